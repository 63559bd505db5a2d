package app.ui.compose;

/**
 * Base of the floating-button icon singletons (PromptDefaults, DefaultConfig) that FabData
 * carries; it holds no state, so every subclass keeps one INSTANCE.
 */
public class ComposeComponents {
}
