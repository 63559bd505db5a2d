package app.core

import androidx.activity.ComponentActivity

/**
 * Holds the activity from which other screens and apps are started.
 */
class ActivityNavigator(val activity: ComponentActivity)
