package app.ui.compose;

/**
 * Stateless singleton; use INSTANCE instead of creating new copies.
 */
public final class DefaultConfig extends ComposeComponents
{

    public static final DefaultConfig INSTANCE = new DefaultConfig();

}
