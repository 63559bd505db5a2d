/*
 * Keeps only the html value of an UnsplashLinks; the companion invoke copies it across.
 */
package com.telvorix.alledor.domain.model

import com.telvorix.alledor.unsplash.UnsplashLinks

data class UnsplashDataUserLinks(
    val html: String = "",
) {
    companion object {
        operator fun invoke(links: UnsplashLinks): UnsplashDataUserLinks =
            UnsplashDataUserLinks(links.html)
    }
}
