// Stand-in for the Selnodex paywall and billing SDK, which Maven Central does not serve:
// a plain paywall screen: the products offered, by id (nothing can be bought), and a close button that reports
// SelnodexUI.Action.Close to the listener.
package com.selnodex.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.ui.listeners.SelnodexUiDefaultEventListener

@Composable
fun SelnodexPaywallScreen(
    viewConfiguration: SelnodexUI.LocalizedViewConfiguration,
    products: List<SelnodexPaywallProduct>?,
    eventListener: SelnodexUiDefaultEventListener,
    insets: SelnodexPaywallInsets,
) {
    val context = LocalContext.current
    val padding = with(LocalDensity.current) {
        Modifier.padding(insets.start.toDp(), insets.top.toDp(), insets.end.toDp(), insets.bottom.toDp())
    }
    Column(modifier = Modifier.fillMaxSize().then(padding)) {
        TextButton(onClick = { eventListener.onActionPerformed(SelnodexUI.Action.Close, context) }) {
            Text("Close")
        }
        if (products.isNullOrEmpty()) Text("No products are offered.")
        products?.forEach { Text(it.vendorProductId) }
    }
}
