/*
 * Shared singletons: the default loader factory and the Wrapper key under which the local provider
 * is registered.
 */
package app.render;

import core.UnitValue;

public abstract class Providers {
    public static final DefaultComponentFactory FACTORY = new DefaultComponentFactory();
    public static final Wrapper LOCAL_PROVIDER = new Wrapper(UnitValue.INSTANCE, 0);
}
