/*
 * Wraps an UnsplashDataUser; the companion invoke lets UnsplashData(photo) build one from an
 * UnsplashPhoto's user.
 */
package com.telvorix.alledor.domain.model

import com.telvorix.alledor.unsplash.UnsplashPhoto

data class UnsplashData(
    val user: UnsplashDataUser = UnsplashDataUser()
) {
    companion object {
        operator fun invoke(unsplashPhoto: UnsplashPhoto): UnsplashData {
            return UnsplashData(UnsplashDataUser(unsplashPhoto.user))
        }
    }
}
