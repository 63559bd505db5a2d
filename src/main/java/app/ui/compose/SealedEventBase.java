/*
 * Empty abstract base type with no members; being abstract, it cannot be instantiated directly.
 */
package app.ui.compose;

public abstract class SealedEventBase {
}
