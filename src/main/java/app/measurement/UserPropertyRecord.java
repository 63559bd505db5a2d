/*
 * Holds a named user property with its origin, creation time, override flag and time to live. Only
 * active can change after construction, and it always starts false.
 */
package app.measurement;

public final class UserPropertyRecord {
    public final long creationTimestamp;
    public final long timeToLive;
    public final boolean overrideEnabled;
    public final String name;
    public final String origin;
    public boolean active;

    /**
     * The short form turns override off and sets the time to live to 0.
     */
    public UserPropertyRecord(String name, String origin, long creationTimestamp) {
        this(name, origin, creationTimestamp, false, 0L);
    }

    public UserPropertyRecord(String name, String origin, long creationTimestamp, boolean overrideEnabled, long timeToLive) {
        this.name = name;
        this.origin = origin;
        this.creationTimestamp = creationTimestamp;
        this.active = false;
        this.overrideEnabled = overrideEnabled;
        this.timeToLive = timeToLive;
    }
}
