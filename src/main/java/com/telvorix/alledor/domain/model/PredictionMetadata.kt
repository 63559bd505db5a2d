/*
 * Holds image data attached to a prediction, defaulting to UnsplashData().
 */
package com.telvorix.alledor.domain.model

data class PredictionMetadata(
    val unsplashData: UnsplashData = UnsplashData()
)
