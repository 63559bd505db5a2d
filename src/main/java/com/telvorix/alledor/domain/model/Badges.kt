/*
 * Picks the badge for a user's prediction count from a threshold list, either the default one in
 * the companion or one passed in. The list is sorted once at construction, highest threshold
 * first, and getBadge scans it against the user's total predictions. It returns the first badge
 * whose threshold is met. If no threshold is met, it returns a Badge built with its own defaults.
 */
package com.telvorix.alledor.domain.model

data class Badges(
    val badges: List<Badge> = DEFAULT_BADGES,
) {
    /**
     * Sorting descending lets getBadge stop at the first match, which is the highest threshold
     * reached, whatever order the input had. sortedBy is stable, so badges with equal thresholds
     * keep their input order and the first listed wins. Being a body property, it is left out of
     * the data class equals, hashCode, toString and copy parameters, and is rebuilt for every
     * instance.
     */
    private val sortedBadges = badges.sortedBy { -it.requiredArtworks }

    /**
     * Example with thresholds 10, 25 and 50: a total of 30 scans 50 (fails), then 25 (passes) and
     * returns that badge. A total of exactly 10 returns the 10 badge, since the check is
     * inclusive. A total of 5, or an empty list, returns Badge().
     */
    fun getBadge(userProfile: UserProfile): Badge {
        return sortedBadges.firstOrNull { badge ->
            badge.requiredArtworks <= userProfile.userStats.totalPredictions
        } ?: Badge()
    }

    companion object {
        /**
         * Used whenever the constructor gets no list. Its entries are written in ascending order
         * of their first argument, each with a title, an icon link and a style name.
         */
        private val DEFAULT_BADGES = listOf(
            Badge(
                10,
                title = "Apprentice",
                icon = "https://firebasestorage.googleapis.com/v0/b/art-assets.example/o/badges%2Fbadge_1.svg?alt=media&token=YOUR_STORAGE_TOKEN",
                style = "Green Star",
            ),
            Badge(
                25,
                title = "Compagnon",
                icon = "https://firebasestorage.googleapis.com/v0/b/art-assets.example/o/badges%2Fbadge_2.svg?alt=media&token=YOUR_STORAGE_TOKEN",
                style = "Blue Star",
            ),
            Badge(
                50,
                title = "Craftsman",
                icon = "https://firebasestorage.googleapis.com/v0/b/art-assets.example/o/badges%2Fbadge_3.svg?alt=media&token=YOUR_STORAGE_TOKEN",
                style = "Purple Star",
            ),
            Badge(
                150,
                title = "Artisan",
                icon = "https://firebasestorage.googleapis.com/v0/b/art-assets.example/o/badges%2Fbadge_4.svg?alt=media&token=YOUR_STORAGE_TOKEN",
                style = "Red Star",
            ),
            Badge(
                500,
                title = "Shokunin",
                icon = "https://firebasestorage.googleapis.com/v0/b/art-assets.example/o/badges%2Fbadge_5.svg?alt=media&token=YOUR_STORAGE_TOKEN",
                style = "Gold Star",
            ),
            Badge(
                1000,
                title = "Master",
                icon = "https://firebasestorage.googleapis.com/v0/b/art-assets.example/o/badges%2Fbadge_6.svg?alt=media&token=YOUR_STORAGE_TOKEN",
                style = "Rainbow Star",
            ),
            Badge(
                2000,
                title = "Pablo Picasso",
                icon = "https://firebasestorage.googleapis.com/v0/b/art-assets.example/o/badges%2Fbadge_7.svg?alt=media&token=YOUR_STORAGE_TOKEN",
                style = "Wooden Crown",
            ),
            Badge(
                5000,
                title = "Claude Monet",
                icon = "https://firebasestorage.googleapis.com/v0/b/art-assets.example/o/badges%2Fbadge_8.svg?alt=media&token=YOUR_STORAGE_TOKEN",
                style = "Silver Crown",
            ),
            Badge(
                10000,
                title = "Vincent van Gogh",
                icon = "https://firebasestorage.googleapis.com/v0/b/art-assets.example/o/badges%2Fbadge_9.svg?alt=media&token=YOUR_STORAGE_TOKEN",
                style = "Golden Crown",
            ),
            Badge(
                25000,
                title = "Rembrandt",
                icon = "https://firebasestorage.googleapis.com/v0/b/art-assets.example/o/badges%2Fbadge_10.svg?alt=media&token=YOUR_STORAGE_TOKEN",
                style = "Ornate Crown",
            ),
            Badge(
                50000,
                title = "Michelangelo",
                icon = "https://firebasestorage.googleapis.com/v0/b/art-assets.example/o/badges%2Fbadge_11.svg?alt=media&token=YOUR_STORAGE_TOKEN",
                style = "Bejeweled Crown",
            ),
            Badge(
                100000,
                title = "Leonardo da Vinci",
                icon = "https://firebasestorage.googleapis.com/v0/b/art-assets.example/o/badges%2Fbadge_12.svg?alt=media&token=YOUR_STORAGE_TOKEN",
                style = "Royal Crown",
            ),
        )
    }
}
