package app.ui.compose

/**
 * How a screen arranges its slots: the single scrolling column used in portrait
 * (DefaultOnboardingLayout) or the side-by-side panes used in any other orientation
 * (LandscapeOnboardingLayout). DeviceInfo.getBestViewLayout picks one; the view states carry it.
 */
sealed interface PredictionSlot

/** Portrait layout: one scrolling column; the default of every view state. */
data object DefaultOnboardingLayout : PredictionSlot

/** Landscape layout: slots placed in panes side by side. */
data object LandscapeOnboardingLayout : PredictionSlot
