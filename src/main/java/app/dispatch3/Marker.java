/*
 * Empty interface with no methods; implementing it only adds a type to check against.
 */
package app.dispatch3;

public interface Marker {
}
