/*
 * Declares one lookup from a string key to a string, given a fallback value.
 */
package app.measurement;

public interface KeyValueResolver {
    String resolve(String key, String fallback);
}
