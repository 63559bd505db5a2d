/*
 * Singleton key named "PaywallManager". Any two instances are equal and hash to the same fixed
 * constant, and each prints as that name, so only the type matters.
 */
package app.core;

public final class PaywallManagerKey extends EditorState {
    public static final PaywallManagerKey instance = new PaywallManagerKey("PaywallManager");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PaywallManagerKey;
    }

    @Override
    public final int hashCode() {
        return 1354499544;
    }

    @Override
    public final String toString() {
        return "PaywallManager";
    }

    public PaywallManagerKey(String name) {
        super(name);
    }
}
