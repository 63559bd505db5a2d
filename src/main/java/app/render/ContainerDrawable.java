/*
 * Drawable that delegates painting to a target chosen by variant. Variant 0 asks a Paintable to
 * paint the canvas. Any other variant draws an ActionBarContainer: drawable f alone when g is set,
 * otherwise d followed by e, with e drawn only when h is set. getOutline makes the same choice for
 * variant 1 only. Alpha and color-filter changes are ignored, and opacity is reported as 0 for
 * both variants.
 */
package app.render;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ContainerDrawable extends Drawable {
    public final int variant;
    public final Object target;

    public ContainerDrawable(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    private final void ignoreAlpha(int alpha) {
    }

    private final void ignoreContainerAlpha(int alpha) {
    }

    private final void ignoreColorFilter(ColorFilter colorFilter) {
    }

    private final void ignoreContainerColorFilter(ColorFilter colorFilter) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        switch (this.variant) {
            case 0:
                ((Paintable) this.target).paint(canvas);
                return;
            default:
                ActionBarContainer actionBarContainer = (ActionBarContainer) this.target;
                // When g is set, d and e are skipped entirely.
                if (actionBarContainer.g) {
                    Drawable drawable = actionBarContainer.f;
                    if (drawable != null) {
                        drawable.draw(canvas);
                        return;
                    }
                    return;
                } else {
                    // d is drawn first, so e, when drawn, paints over it.
                    Drawable drawable2 = actionBarContainer.d;
                    if (drawable2 != null) {
                        drawable2.draw(canvas);
                    }
                    Drawable drawable3 = actionBarContainer.e;
                    if (drawable3 != null && actionBarContainer.h) {
                        drawable3.draw(canvas);
                        return;
                    }
                    return;
                }
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        switch (this.variant) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void getOutline(Outline outline) {
        switch (this.variant) {
            // Only variant 1 matches here, while draw treats every non-zero variant as the
            // container, so a variant above 1 draws the container but gets the default outline.
            case 1:
                ActionBarContainer actionBarContainer = (ActionBarContainer) this.target;
                // e never contributes to the outline; only f or d does.
                if (actionBarContainer.g) {
                    if (actionBarContainer.f != null) {
                        actionBarContainer.f.getOutline(outline);
                        return;
                    }
                    return;
                }
                Drawable drawable = actionBarContainer.d;
                if (drawable != null) {
                    drawable.getOutline(outline);
                    return;
                }
                return;
            default:
                super.getOutline(outline);
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        // The switch is empty, so alpha reaches the target in no variant.
        switch (this.variant) {
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        switch (this.variant) {
        }
    }
}
