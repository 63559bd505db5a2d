/*
 * Singleton size class whose stored name is "large" while toString gives "Large"; any two
 * LargeSize objects are equal and share one constant hash.
 */
package app.core;

public final class LargeSize extends SizeClass {
    public static final LargeSize instance = new LargeSize("large");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LargeSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 199004786;
    }

    @Override
    public final String toString() {
        return "Large";
    }

    /**
     * The name passed here is what SizeClass keeps.
     */
    public LargeSize(String name) {
        super(name);
    }
}
