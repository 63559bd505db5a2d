/*
 * An empty final class with no fields, constructors or methods.
 */
package app.ui.compose;

public final class ComposableSingletons {}
