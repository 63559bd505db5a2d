/*
 * Marker type derived from ManagerType with a shared INSTANCE named "PredictionStatusManager".
 * Equality depends only on the class, and hashCode and toString return fixed values.
 */
package app.core;

public final class PredictionStatusManager extends ManagerType {
    public static final PredictionStatusManager INSTANCE = new PredictionStatusManager("PredictionStatusManager");

    public PredictionStatusManager(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PredictionStatusManager)) {
            return false;
        }
        // Any object of this class is equal to any other, so an instance built through the public
        // constructor still equals INSTANCE.
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hashCode consistent with equals for every instance.
        return -1583602001;
    }

    @Override
    public final String toString() {
        return "PredictionStatusManager";
    }
}
