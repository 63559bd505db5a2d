/*
 * SubscriptionEvent holding one allow flag. Equality and hash depend only on that flag, and
 * toString passes a fixed prefix, a suffix and the flag to BooleanStringFormat.format.
 */
package app.core;

import app.util.BooleanStringFormat;

public final class ModerateNsfw extends SubscriptionEvent {
    public final boolean allow;

    public ModerateNsfw(boolean allow) {
        this.allow = allow;
    }

    public final boolean getAllow() {
        return this.allow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModerateNsfw)) {
            return false;
        }
        if (this.allow != ((ModerateNsfw) obj).allow) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal events always hash
        // alike.
        return Boolean.hashCode(this.allow);
    }

    @Override
    public final String toString() {
        return BooleanStringFormat.format("ModerateNSFW(allow=", ")", this.allow);
    }
}
