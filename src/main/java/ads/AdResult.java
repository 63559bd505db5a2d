/*
 * Empty abstract base type that declares no fields or methods of its own.
 */
package ads;

public abstract class AdResult {}
