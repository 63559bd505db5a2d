/*
 * Singleton subclass of ComposeComponents, reached through INSTANCE.
 */
package app.ui.compose;

public final class PromptDefaults
extends ComposeComponents {
    public static final PromptDefaults INSTANCE = new PromptDefaults();
}
