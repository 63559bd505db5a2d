/*
 * Collector that, for each MessageRelayService it receives, collects that service's messageFlow
 * into a MessageRelayCollector4 bound to the ArtworkViewModel. The collector is wrapped twice: the
 * inner FlowMapper is built with 25 and the outer one, which the flow receives, with 24.
 * Collection runs on the caller's continuation.
 */
package app.core;

import com.telvorix.alledor.MessageRelayService;

import D9.Unit;
import J9.Continuation;
import K9.CoroutineSingletons;
import tb.FlowCollector;
import tb.i_2;

public final class MessageRelayEmitter implements FlowCollector {
    public final ArtworkViewModel owner;

    public MessageRelayEmitter(ArtworkViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object emit(Object service, Continuation continuation) {
        // A value that is not a MessageRelayService fails here with ClassCastException.
        i_2 flow = ((MessageRelayService) service).messageFlow;
        MessageRelayCollector4 relayCollector = new MessageRelayCollector4(owner, 4);
        FlowMapper mapper = new FlowMapper(relayCollector, 25);
        Object result = flow.collect(new FlowMapper(mapper, 24), continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.a;
        // These three checks together return the suspension marker as-is and replace any other
        // collect result with Unit.
        if (result != suspended) {
            result = unit;
        }
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }
}
