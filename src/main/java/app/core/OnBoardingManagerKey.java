/*
 * Singleton key named "OnBoardingManager". Equality depends only on the type, the hash code is a
 * fixed constant, and toString returns the name, so separate instances act as one key.
 */
package app.core;

public final class OnBoardingManagerKey extends EditorState {
    public static final OnBoardingManagerKey instance = new OnBoardingManagerKey("OnBoardingManager");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnBoardingManagerKey;
    }

    @Override
    public final int hashCode() {
        return -1296738603;
    }

    @Override
    public final String toString() {
        return "OnBoardingManager";
    }

    public OnBoardingManagerKey(String name) {
        super(name);
    }
}
