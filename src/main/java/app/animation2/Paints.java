/*
 * Builds shared paint objects and two gradient brushes once, when the class is first loaded. Two
 * anti-aliased paints come from Surface.newPaint. The hue brush takes the seven stops below,
 * splitting each Pair2 into a list of colors and a parallel list of positions kept in the same
 * order. A second two-stop brush is built the same way.
 */
package app.animation2;

import core.Pair2;

import graphics.BrushBase;
import graphics.BrushCompanion;
import app.dispatch2.ColorUtils;
import graphics.GradientBrush;
import graphics.PaintWrapper;
import graphics.ShadeBrush;
import graphics.Surface;

import java.util.ArrayList;

public abstract class Paints {
    public static final PaintWrapper fillPaint;
    public static final PaintWrapper strokePaint;
    public static final GradientBrush gradientStops;
    public static final ShadeBrush gradientStopsColors;

    static {
        PaintWrapper paint = Surface.newPaint();
        paint.androidPaint.setAntiAlias(true);
        fillPaint = paint;
        PaintWrapper paint2 = Surface.newPaint();
        paint2.androidPaint.setAntiAlias(true);
        strokePaint = paint2;
        BrushCompanion companion = BrushBase.Companion;
        // Evenly spaced hue stops; the last one repeats the first to close the wheel.
        Pair2[] hueStops = {
            new Pair2(Float.valueOf(0.0f), new ColorUtils(ColorUtils.RED)),
            new Pair2(Float.valueOf(0.166f), new ColorUtils(ColorUtils.YELLOW)),
            new Pair2(Float.valueOf(0.333f), new ColorUtils(ColorUtils.GREEN)),
            new Pair2(Float.valueOf(0.499f), new ColorUtils(ColorUtils.CYAN)),
            new Pair2(Float.valueOf(0.666f), new ColorUtils(ColorUtils.BLUE)),
            new Pair2(Float.valueOf(0.833f), new ColorUtils(ColorUtils.MAGENTA)),
            new Pair2(Float.valueOf(0.999f), new ColorUtils(ColorUtils.RED))
        };
        companion.getClass();
        // Colors and positions go into separate lists of equal length, where index i in one
        // matches index i in the other, so the order of hueStops must be kept.
        ArrayList arrayList = new ArrayList(7);
        // The loop bounds are fixed at 7 here and 2 below, so adding or removing a stop needs the
        // bound changed as well, or stops are dropped or an index goes out of range.
        for (int i = 0; i < 7; i++) {
            arrayList.add(new ColorUtils(((ColorUtils) hueStops[i].second).value));
        }
        ArrayList arrayList2 = new ArrayList(7);
        for (int i2 = 0; i2 < 7; i2++) {
            arrayList2.add(Float.valueOf(((Number) hueStops[i2].first).floatValue()));
        }
        gradientStops = new GradientBrush(arrayList, arrayList2);
        BrushCompanion companion2 = BrushBase.Companion;
        // The stops run from position 0.0 to 1.0, with one color at each end.
        Pair2[] fadeStops = {
            new Pair2(Float.valueOf(0.0f), new ColorUtils(Surface.colorOf(4294967295L))),
            new Pair2(Float.valueOf(1.0f), new ColorUtils(Surface.colorOfInt(16777215)))
        };
        companion2.getClass();
        ArrayList arrayList3 = new ArrayList(2);
        for (int i3 = 0; i3 < 2; i3++) {
            arrayList3.add(new ColorUtils(((ColorUtils) fadeStops[i3].second).value));
        }
        ArrayList arrayList4 = new ArrayList(2);
        for (int i4 = 0; i4 < 2; i4++) {
            arrayList4.add(Float.valueOf(((Number) fadeStops[i4].first).floatValue()));
        }
        gradientStopsColors = new ShadeBrush(arrayList3, arrayList4);
    }
}
