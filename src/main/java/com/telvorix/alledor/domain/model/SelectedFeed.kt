package com.telvorix.alledor.domain.model

/**
 * The feed shown on the personal profile: the user's published, public or private images.
 */
enum class SelectedFeed {
    /**
     * Published comes first, so it has ordinal 0.
     */
    Published,
    Public,
    Private
}
