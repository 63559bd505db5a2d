/*
 * Single-method interface that produces a Coil image loader from an Android Context.
 */
package app.render;

import android.content.Context;

public interface ComponentFactory {
    coil3.ImageLoader create(Context context);
}
