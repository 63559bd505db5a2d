/*
 * Asks the system for one runtime permission, and only when it is not already granted. The user's
 * answer comes back to the activity's permission callback with request code 1001.
 */
package com.telvorix.alledor.domain.use_case

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class RequestPermissionUseCase {

    fun requestPermission(context: Activity, permission: String) {
        if (ContextCompat.checkSelfPermission(context, permission)
            != PackageManager.PERMISSION_GRANTED
        ) {
            context.requestPermissions(
                arrayOf(permission),
                REQUEST_PERMISSION_CODE
            )
        }
    }

    companion object {
        val REQUEST_PERMISSION_CODE = 1001
    }
}
