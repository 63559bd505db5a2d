/*
 * Holds an Unsplash user's name and links; invoke builds it from UnsplashUser, converting links
 * through UnsplashDataUserLinks.
 */
package com.telvorix.alledor.domain.model

import com.telvorix.alledor.unsplash.UnsplashUser

data class UnsplashDataUser(
    val name: String = "",
    val links: UnsplashDataUserLinks = UnsplashDataUserLinks()
) {
    companion object {
        operator fun invoke(user: UnsplashUser): UnsplashDataUser {
            return UnsplashDataUser(user.name, UnsplashDataUserLinks(user.links))
        }
    }
}
