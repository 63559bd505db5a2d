/*
 * Singleton ScreenRoute for the drawing screen, with route string draw_image. All DrawImage
 * instances compare equal and share a fixed hash, whatever route string the constructor received.
 */
package app.ui.compose;

public final class DrawImage extends ScreenRoute {
    public static final DrawImage INSTANCE = new DrawImage("draw_image");

    public DrawImage(String route) {
        super(route);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawImage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1344407503;
    }

    @Override
    public final String toString() {
        return "DrawImage";
    }
}
