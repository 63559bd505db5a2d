package app.ui2;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.Shape;
import graphics.ShapeOutline;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Ignores size, layout direction and density, and always wraps the same shape in an outline.
 */
public final class ShapeOutlineFactory implements Shape {
    public final Shape shape;

    public ShapeOutlineFactory(Shape shape) {
        this.shape = shape;
    }

    @Override
    public final Outline createOutline_Pq9zytI(long size, LayoutDirection layoutDirection, Density density) {
        return new ShapeOutline(this.shape);
    }
}
