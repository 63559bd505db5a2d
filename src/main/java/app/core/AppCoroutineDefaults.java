package app.core;

public abstract class AppCoroutineDefaults {
    public static final xb.d_2 dispatcher;
    public static final xb.e_2 scope;

    static {
        // The two local values here are assigned but never read.
        xb.e_2 mainDispatcher = qb.O_2.a;
        dispatcher = xb.d_2.c;
        scope = qb.O_2.a;
        rb.c_2 mainHandlerDispatcher = vb.m_2.a;
    }
}
