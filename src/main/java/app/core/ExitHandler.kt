package app.core

import androidx.activity.ComponentActivity

/**
 * Holds the activity that leaves the app for the home screen, or moves its task back.
 */
class ExitHandler(val activity: ComponentActivity)
