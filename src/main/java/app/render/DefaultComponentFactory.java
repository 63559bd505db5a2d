package app.render;

import android.content.Context;

import kotlin.Unit;

import coil3.ImageLoader;

/**
 * Registers LOCAL_PROVIDER in the builder's extras before building.
 */
public final class DefaultComponentFactory implements ComponentFactory {
    @Override // app.render.ComponentFactory
    public ImageLoader create(Context context) {
        ImageLoader.Builder componentBuilder = new ImageLoader.Builder(context);
        ((Registry) componentBuilder.extras).put(Providers.LOCAL_PROVIDER, Unit.INSTANCE);
        return componentBuilder.build();
    }
}
