/*
 * Supplies an outline for a fixed shape, ignoring the size, layout direction and density it is
 * given and allocating a new shape outline on every call.
 */
package app.ui2;

import graphics.Outline;
import graphics.OutlineFactory;
import graphics.Shape;
import graphics.ShapeOutline;
import units.Density;
import units.LayoutDirection;

public final class ShapeOutlineFactory implements OutlineFactory {
    public final Shape shape;

    public ShapeOutlineFactory(Shape shape) {
        this.shape = shape;
    }

    @Override
    public final Outline createOutline_Pq9zytI(long size, LayoutDirection layoutDirection, Density density) {
        return new ShapeOutline(this.shape);
    }
}
