/*
 * ManagerType marker with a shared INSTANCE named "RatingPromptManager". Equality checks only the
 * class, hashCode is fixed, and toString returns the name string.
 */
package app.core;

public final class RatingPromptManager extends ManagerType {
    public static final RatingPromptManager INSTANCE = new RatingPromptManager("RatingPromptManager");

    public RatingPromptManager(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingPromptManager)) {
            return false;
        }
        // Every RatingPromptManager equals every other one, which the constant hashCode keeps
        // consistent.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1223376849;
    }

    @Override
    public final String toString() {
        return "RatingPromptManager";
    }
}
