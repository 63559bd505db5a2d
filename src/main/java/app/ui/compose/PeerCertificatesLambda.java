/*
 * Wraps a Kotlin Function0 and runs it when invoked. Kinds 0 to 3 call the block, drop its result
 * and return Unit. Any other kind returns the block's result as a List, or an empty list when the
 * block throws SSLPeerUnverifiedException.
 */
package app.ui.compose;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Handshake;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class PeerCertificatesLambda implements Function0 {
    public final int kind;
    public final Function0 block;

    public PeerCertificatesLambda(int i, Function0 function0) {
        this.kind = i;
        this.block = function0;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function0 block = this.block;
        switch (this.kind) {
            case 0:
                block.invoke();
                return unit;
            case 1:
                block.invoke();
                return unit;
            case 2:
                block.invoke();
                return unit;
            case 3:
                block.invoke();
                return unit;
            default:
                Handshake.Companion companion = Handshake.Companion;
                List list;
                try {
                    // The block may throw this checked exception without declaring it
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // The result has to be a List or null, because any other type fails this cast
                    // with a ClassCastException that is not caught here; exceptions other than
                    // SSLPeerUnverifiedException also propagate to the caller.
                    list = (List) block.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    // An unverified peer produces the empty list rather than
                    // propagating the exception.
                    list = CollectionsKt.emptyList();
                }
                return list;
        }
    }
}
