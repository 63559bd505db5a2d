package app.util;

/**
 * Builds the toString text of a class with one boolean property: prefix, the value, suffix.
 */
public final class BooleanStringFormat {
    private BooleanStringFormat() {
    }

    /**
     * For example, format("Flag(on=", ")", true) gives "Flag(on=true)".
     */
    public static String format(String prefix, String suffix, boolean value) {
        return prefix + value + suffix;
    }
}
