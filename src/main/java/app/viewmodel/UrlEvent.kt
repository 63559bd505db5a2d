package app.viewmodel

data class UrlEvent(val url: String) : Event() {
    /**
     * Overridden so logs read Url(url=...) instead of UrlEvent(url=...).
     */
    override fun toString(): String = "Url(url=$url)"
}
