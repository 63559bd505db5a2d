package ads

/** Where an ad comes from, as analytics events name it. */
interface AdSource {
    /**
     * Changing a returned name splits this source's analytics under two names.
     */
    fun analyticsName(): String
}
