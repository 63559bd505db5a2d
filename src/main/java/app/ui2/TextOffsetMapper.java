/*
 * Converts pointer positions between an outer coordinate space and the inner coordinates of a
 * laid-out text, then looks up character offsets and line bounds in that text. Positions are
 * packed longs with x in the high 32 bits and y in the low 32 bits, both as float bits.
 * innerCoordinates starts null and must be assigned, and both coordinate sets must be attached,
 * before positions are actually converted. Otherwise positions pass through unchanged or are
 * clamped against Rect.Zero.
 */
package app.ui2;

import coords.OffsetUtils;
import geometry.Rect;
import layout.LayoutCoordinates;
import text.TextLayout;

public final class TextOffsetMapper {
    public final TextLayout textLayout;
    /**
     * Assigned after construction; while it is null or detached, conversions are skipped.
     */
    public LayoutCoordinates innerCoordinates;
    public LayoutCoordinates outerCoordinates;

    public TextOffsetMapper(LayoutCoordinates layoutCoordinates, TextLayout textLayout) {
        this.textLayout = textLayout;
        this.innerCoordinates = null;
        this.outerCoordinates = layoutCoordinates;
    }

    /**
     * Clamps to the inner bounds as seen from the outer coordinates; when inner is null or
     * detached, or outer is null, the rectangle stays Rect.Zero.
     */
    public final long coerceInVisibleBounds(long position) {
        Rect visibleBounds;
        LayoutCoordinates layoutCoordinates = this.innerCoordinates;
        Rect rect = Rect.Zero;
        if (layoutCoordinates != null) {
            if (layoutCoordinates.isAttached()) {
                LayoutCoordinates layoutCoordinates2 = this.outerCoordinates;
                if (layoutCoordinates2 != null) {
                    visibleBounds = layoutCoordinates2.localBoundingBoxOf(layoutCoordinates, true);
                } else {
                    visibleBounds = null;
                }
            } else {
                visibleBounds = rect;
            }
            if (visibleBounds != null) {
                rect = visibleBounds;
            }
        }
        return OffsetUtils.clampToRect(position, rect);
    }

    /**
     * Maps a position from outer into inner space; if either side is null or detached the position
     * is returned as given.
     */
    public final long adjustOffsetForRange(long position) {
        LayoutCoordinates layoutCoordinates = this.innerCoordinates;
        if (layoutCoordinates != null) {
            boolean isAttached = layoutCoordinates.isAttached();
            LayoutCoordinates layoutCoordinates2 = isAttached ? layoutCoordinates : null;
            if (layoutCoordinates2 != null) {
                LayoutCoordinates layoutCoordinates3 = this.outerCoordinates;
                if (layoutCoordinates3 != null) {
                    if (!layoutCoordinates3.isAttached()) {
                        layoutCoordinates3 = null;
                    }
                    if (layoutCoordinates3 != null) {
                        return layoutCoordinates2.localPositionOf(layoutCoordinates3, position);
                    }
                }
            }
        }
        return position;
    }

    /**
     * Inverse of adjustOffsetForRange, mapping from inner into outer space with the same
     * fallbacks.
     */
    public final long adjustOffsetInverse(long position) {
        LayoutCoordinates layoutCoordinates = this.innerCoordinates;
        if (layoutCoordinates != null) {
            boolean isAttached = layoutCoordinates.isAttached();
            LayoutCoordinates layoutCoordinates2 = isAttached ? layoutCoordinates : null;
            if (layoutCoordinates2 != null) {
                LayoutCoordinates layoutCoordinates3 = this.outerCoordinates;
                if (layoutCoordinates3 != null) {
                    if (!layoutCoordinates3.isAttached()) {
                        layoutCoordinates3 = null;
                    }
                    if (layoutCoordinates3 != null) {
                        return layoutCoordinates3.localPositionOf(layoutCoordinates2, position);
                    }
                }
            }
        }
        return position;
    }

    public final int getOffsetForPosition(long position, boolean coerceInVisibleBounds) {
        if (coerceInVisibleBounds) {
            position = coerceInVisibleBounds(position);
        }
        long adjustedPosition = adjustOffsetForRange(position);
        // The offset is looked up in inner space, so the position is mapped after the optional
        // clamp, not before.
        return this.textLayout.paragraph.getOffsetForPosition(adjustedPosition);
    }

    public final boolean isOffsetInBounds(long position) {
        // Unlike getOffsetForPosition, this always clamps the position first.
        long adjustedPosition = adjustOffsetForRange(coerceInVisibleBounds(position));
        TextLayout textLayout = this.textLayout;
        // The y coordinate from the low 32 bits picks the line; x from the high 32 bits is then
        // tested against that line's left and right edges, inclusive.
        int lineForVerticalPosition = textLayout.paragraph.getLineForVerticalPosition(Float.intBitsToFloat((int) (adjustedPosition & 4294967295L)));
        int xBits = (int) (adjustedPosition >> 32);
        return Float.intBitsToFloat(xBits) >= textLayout.getLineLeft(lineForVerticalPosition)
                && Float.intBitsToFloat(xBits) <= textLayout.getLineRight(lineForVerticalPosition);
    }
}
