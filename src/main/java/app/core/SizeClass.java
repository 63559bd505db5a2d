/*
 * Abstract base for size classes that keeps the name each subclass passes in.
 */
package app.core;

public abstract class SizeClass {
    public final String name;

    public SizeClass(String name) {
        this.name = name;
    }
}
