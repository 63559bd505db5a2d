/*
 * Declares an empty final class with no fields or methods.
 */
package app.ui.compose;

public final class ComposableStub {}
