/*
 * Singleton key named "InputValidationManager". Equals accepts any InputValidationManager, so
 * every instance matches, including ones built through the public constructor, and the fixed
 * hashCode keeps hashing consistent with that equality.
 */
package app.core;

public final class InputValidationManager extends ManagerKey {
    public static final InputValidationManager instance = new InputValidationManager("InputValidationManager");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputValidationManager)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -322154937;
    }

    @Override
    public final String toString() {
        return "InputValidationManager";
    }

    public InputValidationManager(String name) {
        super(name);
    }
}
