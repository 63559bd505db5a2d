/*
 * Declares a final class with no fields or methods, so its instances carry no state at all.
 */
package app.core;

public final class EmptyStateHolder {}
