package app.core

/**
 * App actions that act on content the user is working with (show a message, crop an image, copy
 * or retry a prediction, ...).
 */
abstract class CallbackCommand : AppAction()
