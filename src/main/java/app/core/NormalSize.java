/*
 * Singleton size class whose stored name is "normal" while toString gives "Normal"; any two
 * NormalSize objects are equal and share one constant hash.
 */
package app.core;

public final class NormalSize extends SizeClass {
    public static final NormalSize instance = new NormalSize("normal");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NormalSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1944374416;
    }

    @Override
    public final String toString() {
        return "Normal";
    }

    public NormalSize(String name) {
        super(name);
    }
}
