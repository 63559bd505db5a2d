package app.ui.compose;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Handshake;

/**
 * Kinds 0 to 3 just run the block. The default kind runs it as a peer-certificate supplier and
 * returns a list instead of unit.
 */
public final class PeerCertificatesLambda implements U9.a_2 {
    public final int kind;
    public final U9.a_2 block;

    public PeerCertificatesLambda(int i, U9.a_2 function0) {
        this.kind = i;
        this.block = function0;
    }

    @Override
    public final Object invoke() {
        D9.v_2 unit = D9.v_2.a;
        U9.a_2 block = this.block;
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
                Handshake.Companion companion = Handshake.e;
                List list;
                try {
                    // The block may throw this checked exception without declaring it
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    list = (List) block.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    // An unverified peer produces the empty list from E9.x_2.a rather than
                    // propagating the exception.
                    list = E9.x_2.a;
                }
                return list;
        }
    }
}
