package app.ui.compose

/**
 * The one dialog the UI shows over the current screen, or NoDialog. The state builder picks at
 * most one per state, the first whose flag is set.
 */
abstract class ActiveDialog

/** Dialogs that ask the user to grant a system permission (NotificationPermission). */
abstract class Permission : ActiveDialog()

/** No dialog is shown. */
data object NoDialog : ActiveDialog()

/** The user's token has expired. */
data object TokenExpiredDialog : ActiveDialog()

/** Asks the user to rate the app. */
data object RatingDialog : ActiveDialog()

/** Asks the user to accept the NSFW content terms. */
data object NsfwAgreementDialog : ActiveDialog()

/** The action needs a signed-in user. */
data object SignInRequiredDialog : ActiveDialog()

/** Offers to install the upscaler app. */
data object UpscalerInstallDialog : ActiveDialog()

/** Asks for the user's birthday. */
data object BirthdayDialog : ActiveDialog()

/** Shows the prediction the user opened. */
data object ViewPredictionDialog : ActiveDialog()
