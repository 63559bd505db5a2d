/*
 * Mutable holder for one boxed int, null until a value is assigned.
 */
package app.ui2;

public final class IntHolder {
    public Integer value;
}
