package app.animation2;

import graphics.Surface;

public abstract class Colors {
    public static final long WHITE = Surface.colorOf(4294967295L);
    public static final long LIGHT_GRAY = Surface.colorOf(4291546059L);
}
