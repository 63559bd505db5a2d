/*
 * Holds two shared coroutine dispatchers that are set once when the class is first loaded.
 * dispatcher is Dispatchers.getIO() and scope is Dispatchers.getDefault(), and neither changes
 * after that.
 */
package app.core;

public abstract class AppCoroutineDefaults {
    public static final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public static final kotlinx.coroutines.CoroutineDispatcher scope;

    static {
        kotlinx.coroutines.CoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        dispatcher = kotlinx.coroutines.Dispatchers.getIO();
        scope = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.MainCoroutineDispatcher mainHandlerDispatcher = kotlinx.coroutines.Dispatchers.getMain();
    }
}
