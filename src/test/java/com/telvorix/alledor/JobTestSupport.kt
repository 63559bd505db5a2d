package com.telvorix.alledor

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.lifecycle.lifecycleScope
import app.core.MainActivityStartCollector
import app.links.LinkGenerator
import app.ui.compose.BaseViewModels
import org.robolectric.Shadows.shadowOf

/** Waits for the condition, running what the stores post to the main looper in between. */
fun AndroidComposeTestRule<*, MainActivity>.until(timeout: Long = 60_000, condition: () -> Boolean) =
    waitUntil(timeout) { shadowOf(Looper.getMainLooper()).idle(); condition() }

/** The start signs the user in; the id of that user. */
fun AndroidComposeTestRule<*, MainActivity>.signedInUser(): String {
    val auth = activity.viewModelRegistry.homeViewModel
    until(60_000) { auth.authStatusState.value.user.id.isNotEmpty() }
    return auth.authStatusState.value.user.id
}

/** The UI's handler, built as MainActivity builds the one it hands to every screen (permission asked as granted). */
fun MainActivity.uiHandler(): BaseViewModels = BaseViewModels(
    context = this,
    eventLogger = viewModelRegistry.billingViewModel,
    viewModelProvider = viewModelRegistry,
    lifecycleScope = lifecycleScope,
    linkGenerator = LinkGenerator(this),
    onOpenGallery = { uri -> startActivity(Intent(Intent.ACTION_VIEW, uri)) },
    onTermsDecline = MainActivityStartCollector(this),
    requestNotificationPermission = { it() },
)
