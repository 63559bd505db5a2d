/*
 * Picks the onboarding layout slot by orientation: the default layout in portrait, the landscape
 * layout otherwise.
 */
@file:JvmName("DeviceInfoKt")

package com.telvorix.alledor.domain.model

import app.ui.compose.DefaultOnboardingLayout
import app.ui.compose.LandscapeOnboardingLayout
import app.ui.compose.PredictionSlot

fun DeviceInfo.getBestViewLayout(): PredictionSlot =
    if (isPortrait()) DefaultOnboardingLayout else LandscapeOnboardingLayout
