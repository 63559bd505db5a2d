/*
 * Bundles a placement id with optional products and localized view configuration. DEFAULT leaves
 * products and viewConfig null.
 */
package app.ui.compose

data class PaywallHolder(
    val placementId: String = "",
    val products: List<*>? = null,
    val viewConfig: com.selnodex.ui.SelnodexUI.LocalizedViewConfiguration? = null
) {
    companion object {
        val DEFAULT = PaywallHolder()
    }
}
