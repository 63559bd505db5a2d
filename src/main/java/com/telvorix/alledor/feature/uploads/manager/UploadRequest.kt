/*
 * Pairs an upload with a user profile, and `NONE` builds one from `UserProfile.default`.
 */
package com.telvorix.alledor.feature.uploads.manager

import com.telvorix.alledor.domain.model.UserProfile

data class UploadRequest(
    val userProfile: UserProfile,
) {
    companion object {
        val NONE = UploadRequest(UserProfile.default)
    }
}
