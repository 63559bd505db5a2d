/*
 * Holds one object and hands it out through four interfaces. value and get both return the stored
 * instance whatever the variant. of and ofNonNull reject null with a NullPointerException and tag
 * the wrapper with variant 3 or 6, while the constructor accepts null.
 */
package app.render;

import holders.ValueHolder;

import injection.InstanceProvider;

import instances.InstanceSource;

import sources.ValueSource;

public final class Wrapper implements ValueSource, ValueHolder, InstanceSource, InstanceProvider {
    public final int variant;
    public final Object instance;

    public Wrapper(Object obj, int i) {
        this.variant = i;
        this.instance = obj;
    }

    /**
     * of and ofNonNull check null the same way and differ only in the variant they record.
     */
    public static Wrapper of(Object obj) {
        if (obj == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new Wrapper(obj, 3);
    }

    public static Wrapper ofNonNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new Wrapper(obj, 6);
    }

    @Override // sources.ValueSource, holders.ValueHolder, instances.InstanceSource
    public Object value() {
        return this.instance;
    }

    @Override // injection.InstanceProvider
    public Object get() {
        // Every case, including the default, returns the same instance.
        switch (this.variant) {
            case 2:
                return this.instance;
            case 3:
                return this.instance;
            default:
                return this.instance;
        }
    }
}
