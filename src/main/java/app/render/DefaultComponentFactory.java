/*
 * Creates the loader by building a LoaderBuilder for the context and registering
 * Providers.LOCAL_PROVIDER with the Unit value in its extras before build.
 */
package app.render;

import android.content.Context;

import core.UnitValue;

import loader.LoaderBuilder;

public final class DefaultComponentFactory implements ComponentFactory {
    @Override // app.render.ComponentFactory
    public Loader create(Context context) {
        LoaderBuilder componentBuilder = new LoaderBuilder(context);
        ((Registry) componentBuilder.extras).put(Providers.LOCAL_PROVIDER, UnitValue.INSTANCE);
        return componentBuilder.build();
    }
}
