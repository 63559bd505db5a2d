/*
 * Measures a layout that takes the full maximum width and height of its constraints and never
 * measures its children. It reports no alignment lines, places through one shared placement block,
 * and is exposed as a single shared instance.
 */
package app.ui2;

import collections.EmptyMaps;
import layout.MeasurePolicy;
import layout.MeasureResult;
import layout.MeasureScope;
import text.PlacementBlock;
import units.Constraints;

import java.util.List;

public final class LayoutMeasurePolicy implements MeasurePolicy {
    public static final LayoutMeasurePolicy instance = new LayoutMeasurePolicy();
    public static final PlacementBlock placement = new PlacementBlock(28);

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List measurables, long constraints) {
        return measureScope.layout(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), EmptyMaps.INSTANCE, placement);
    }
}
