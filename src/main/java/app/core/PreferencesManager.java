/*
 * ManagerType marker with a shared INSTANCE named "PreferencesManager". All instances compare
 * equal and share one fixed hashCode, and toString always returns that name.
 */
package app.core;

public final class PreferencesManager extends ManagerType {
    public static final PreferencesManager INSTANCE = new PreferencesManager("PreferencesManager");

    public PreferencesManager(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreferencesManager)) {
            return false;
        }
        // Equality rests on the class alone, so a second instance from the public constructor
        // still equals INSTANCE.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1565428754;
    }

    @Override
    public final String toString() {
        return "PreferencesManager";
    }
}
