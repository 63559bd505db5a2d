/*
 * Contract for an object with a size and a readiness flag that can paint itself onto an Android
 * Canvas.
 */
package app.render;

import android.graphics.Canvas;

public interface Paintable {
    int getHeight();

    long getSize();

    int getWidth();

    boolean isReady();

    void paint(Canvas canvas);
}
