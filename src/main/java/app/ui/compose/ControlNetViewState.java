/*
 * Immutable value holding four flags for the ControlNet view: canny, depth, openpose and init
 * image. New states come from copy$default, which keeps from the old instance each flag whose mask
 * bit is set. equals, hashCode and toString use all four fields.
 */
package app.ui.compose;

public final class ControlNetViewState {
    public final boolean canny;
    public final boolean depth;
    public final boolean initImage;
    public final boolean openpose;

    // Each set bit of mask keeps the value of state instead of the given one.
    public static ControlNetViewState copy$default(ControlNetViewState controlNetViewState, boolean canny, boolean depth, boolean openpose, boolean initImage, int mask) {
        // Bits follow argument order: 1 canny, 2 depth, 4 openpose, 8 initImage. Example: mask 14
        // keeps depth, openpose and initImage from the old state and takes only the given canny.
        if ((mask & 1) != 0) {
            canny = controlNetViewState.canny;
        }
        if ((mask & 2) != 0) {
            depth = controlNetViewState.depth;
        }
        if ((mask & 4) != 0) {
            openpose = controlNetViewState.openpose;
        }
        if ((mask & 8) != 0) {
            initImage = controlNetViewState.initImage;
        }
        return new ControlNetViewState(canny, depth, openpose, initImage);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ControlNetViewState)) {
            return false;
        }
        ControlNetViewState controlNetViewState = (ControlNetViewState) obj;
        if (this.canny != controlNetViewState.canny || this.depth != controlNetViewState.depth || this.openpose != controlNetViewState.openpose || this.initImage != controlNetViewState.initImage) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the fields in constructor order with the multiply-by-31 scheme, adding initImage
        // last without a further multiply.
        return Boolean.hashCode(this.initImage) + ((Boolean.hashCode(this.canny) * 31 + Boolean.hashCode(this.depth)) * 31 + Boolean.hashCode(this.openpose)) * 31;
    }

    @Override
    public final String toString() {
        return "ControlNetViewState(canny=" + this.canny + ", depth=" + this.depth + ", openpose=" + this.openpose + ", initImage=" + this.initImage + ")";
    }

    /**
     * The argument order canny, depth, openpose, initImage differs from the field declaration
     * order but matches the mask bits.
     */
    public ControlNetViewState(boolean canny, boolean depth, boolean openpose, boolean initImage) {
        this.canny = canny;
        this.depth = depth;
        this.openpose = openpose;
        this.initImage = initImage;
    }
}
