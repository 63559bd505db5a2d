/*
 * Shared Wrapper instances, each holding one fixed value with variant 0.
 */
package app.render;

import request.RequestDefaults;

public abstract class Constants {
    public static final Wrapper FOUR = new Wrapper(4, 0);
    public static final Wrapper DEFAULT = new Wrapper(RequestDefaults.DEFAULT, 0);
    public static final Wrapper TRUE = new Wrapper(Boolean.TRUE, 0);
    public static final Wrapper ONE = new Wrapper(1.0, 0);
}
