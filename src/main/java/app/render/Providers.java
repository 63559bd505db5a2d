package app.render;

import kotlin.Unit;

/**
 * Shared factory and provider key used by DefaultComponentFactory.
 */
public abstract class Providers {
    public static final DefaultComponentFactory FACTORY = new DefaultComponentFactory();
    public static final Wrapper LOCAL_PROVIDER = new Wrapper(Unit.INSTANCE, 0);
}
