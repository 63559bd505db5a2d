/*
 * A single callable that performs one main-activity action, chosen by the index fixed at
 * construction, and casts its argument to what that action needs. Index 0 opens a result image in
 * a viewer. Indices 1 and any index not listed launch the in-app review flow. Index 2 starts the
 * Unsplash image picker. Index 3 restarts the app through the ProcessPhoenix activity, which
 * reopens MainActivity at a route. A wrong argument type for the chosen index throws
 * ClassCastException.
 */
package app.core

import android.content.Intent
import android.net.Uri
import android.os.Process

import app.ui.compose.ScreenRoute
import com.jakewharton.processphoenix.PhoenixActivity
import com.telvorix.alledor.MainActivity
import com.telvorix.alledor.unsplash.UnsplashImagePickerActivity

import java.util.ArrayList

class MainActivityActions(private val activity: MainActivity, private val i: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (i) {
            0 -> {
            val outUri = value as Uri
            val composeEditor: ActivityNavigator = activity.activityNavigator
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(outUri, "image/*")
                // Assigning flags replaces them, so the viewer gets only read access to the URI.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
                    composeEditor.activity.startActivity(intent)
                }
            1 -> {
                val callback = value as (Any?) -> Unit
                activity.inAppReviewLauncher.launch(callback)
            }
            2 -> {
                val callback = value as (Any?, Any?) -> Unit
                val cameraLauncher: UserProvider = activity.camera
                // The adapter that will receive the picker result is stored on the launcher before
                // the intent is launched.
                cameraLauncher.callback = CallbackAdapter(0, callback)
                val intent = UnsplashImagePickerActivity.createIntent(cameraLauncher.activity as MainActivity)
                cameraLauncher.launcher.launch(intent)
            }
            3 -> {
                val route = value as ScreenRoute
                val intents = arrayOf(Intent(activity, MainActivity::class.java).apply {
                    putExtra("navigation", route.route)
                })
                // NEW_TASK plus CLEAR_TASK makes the relaunched MainActivity start in a fresh
                // task, with the route in its navigation extra.
                intents.first().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                val putParcelableArrayListExtra = Intent(activity, PhoenixActivity::class.java)
                    .apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putParcelableArrayListExtra(
                            "phoenix_restart_intents",
                            ArrayList(intents.toList())
                        )
                        // ProcessPhoenix uses this pid to end the old process before it starts the
                        // listed restart intents.
                        putExtra("phoenix_main_process_pid", Process.myPid())
                    }
                activity.startActivity(putParcelableArrayListExtra)
            }
            else -> {
                val callback = value as (Any?) -> Unit
                activity.inAppReviewLauncher.launch(callback)
            }
        }
    }
}
