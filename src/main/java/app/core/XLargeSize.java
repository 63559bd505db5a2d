/*
 * Singleton size class whose stored name is "xlarge" while toString gives "XLarge"; any two
 * XLargeSize objects are equal and share one constant hash.
 */
package app.core;

public final class XLargeSize extends SizeClass {
    public static final XLargeSize instance = new XLargeSize("xlarge");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof XLargeSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2097126068;
    }

    @Override
    public final String toString() {
        return "XLarge";
    }

    public XLargeSize(String name) {
        super(name);
    }
}
