/*
 * Singleton ScreenRoute for the crop-image screen, with route string crop_image. Any two CropImage
 * instances compare equal and share a fixed hash, so equality does not depend on the route passed
 * to the constructor.
 */
package app.ui.compose;

public final class CropImage extends ScreenRoute {
    public static final CropImage INSTANCE = new CropImage("crop_image");

    public CropImage(String route) {
        super(route);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropImage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -197207451;
    }

    @Override
    public final String toString() {
        return "CropImage";
    }
}
