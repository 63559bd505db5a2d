/*
 * Singleton size class whose stored name is "small" while toString gives "Small"; any two
 * SmallSize objects are equal and share one constant hash.
 */
package app.core;

public final class SmallSize extends SizeClass {
    public static final SmallSize instance = new SmallSize("small");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SmallSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 205810750;
    }

    @Override
    public final String toString() {
        return "Small";
    }

    public SmallSize(String name) {
        super(name);
    }
}
