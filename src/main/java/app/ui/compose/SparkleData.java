/*
 * Immutable value holding one sparkle's position, size, delay and two style flags, with equality,
 * hash and text form derived from all six fields.
 */
package app.ui.compose;

public final class SparkleData {
    public final boolean isDiamond;
    public final boolean isWhite;
    public final int delay;
    public final float posX;
    public final float posY;
    public final float size;

    /**
     * Parameters map in order to posX, posY, delay, size, isWhite and isDiamond.
     */
    public SparkleData(float f, float f2, int i, float f3, boolean z, boolean z2) {
        this.posX = f;
        this.posY = f2;
        this.delay = i;
        this.size = f3;
        this.isWhite = z;
        this.isDiamond = z2;
    }

    public final int getDelay() {
        return this.delay;
    }

    public final float getSize() {
        return this.size;
    }

    public final float getPosX() {
        return this.posX;
    }

    public final float getPosY() {
        return this.posY;
    }

    public final boolean isDiamond() {
        return this.isDiamond;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SparkleData)) {
            return false;
        }
        SparkleData sparkleData = (SparkleData) obj;
        // Floats are compared with Float.compare, so two NaN values count as equal while 0.0f and
        // -0.0f do not.
        return Float.compare(this.posX, sparkleData.posX) == 0 && Float.compare(this.posY, sparkleData.posY) == 0 && this.delay == sparkleData.delay && Float.compare(this.size, sparkleData.size) == 0 && this.isWhite == sparkleData.isWhite && this.isDiamond == sparkleData.isDiamond;
    }

    public final boolean isWhite() {
        return this.isWhite;
    }

    public final int hashCode() {
        // Each of the six fields compared in equals contributes to the hash, starting from
        // Float.hashCode(posX) * 31.
        return Boolean.hashCode(this.isDiamond) + o2.x_2.c(o2.Q_2.h(this.size, o2.x_2.b(this.delay, o2.Q_2.h(this.posY, Float.hashCode(this.posX) * 31, 31), 31), 31), 31, this.isWhite);
    }

    public final String toString() {
        // posX and posY appear under the labels x and y.
        return "SparkleData(x=" + this.posX + ", y=" + this.posY + ", delay=" + this.delay + ", size=" + this.size + ", isWhite=" + this.isWhite + ", isDiamond="
                + this.isDiamond + ")";
    }
}
