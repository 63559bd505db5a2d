package app.ui.compose;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerHandler
    implements PointerInputEventHandler
{

    public static final PointerHandler INSTANCE = new PointerHandler();

    @Override
    public final Object invoke(PointerInputScope pointerinputscope, Continuation continuation)
    {
        Object obj = A.Y1_2.e(pointerinputscope, null, new A.c0_2(3, null, 4), new X.v_2(13), continuation, 3);
        // The suspension marker must be returned unchanged so the coroutine can resume later. Any
        // other result is replaced by Unit.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED)
            return obj;
        else
            return Unit.INSTANCE;
    }
}
