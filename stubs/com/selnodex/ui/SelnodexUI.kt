// Stand-in for the Selnodex paywall and billing SDK, which Maven Central does not serve:
// the paywall UI's view configuration and the actions its screen reports.
package com.selnodex.ui

import com.selnodex.models.SelnodexPaywall
import com.selnodex.utils.SelnodexResult

object SelnodexUI {
    /** The layout would come from the server; here it only names its paywall, and the screen draws a plain one. */
    @JvmStatic
    fun getViewConfiguration(paywall: SelnodexPaywall, callback: (SelnodexResult<LocalizedViewConfiguration>) -> Unit) {
        callback(SelnodexResult.Success(LocalizedViewConfiguration(paywall)))
    }

    class LocalizedViewConfiguration internal constructor(val paywall: SelnodexPaywall)

    sealed class Action {
        object Close : Action()

        class Custom(val customId: String) : Action()

        class OpenUrl(val url: String) : Action()
    }
}
