/*
 * Adapts socket events to connection-status handling. Each call passes the event arguments and the
 * captured coroutine scope to a handler. Kind 0 goes to the connect handler, kind 1 to the
 * disconnect handler and any other kind to the error handler.
 */
package com.telvorix.alledor.domain.use_case;

import socket.SocketListener;

import coroutines.CoroutineScopeWrapper;

public final class ConnectionStatusCallback implements SocketListener {
    // Selects the branch taken in call()
    public final int kind;
    /**
     * Handed unchanged to whichever handler runs.
     */
    public final CoroutineScopeWrapper scope;

    public ConnectionStatusCallback(CoroutineScopeWrapper coroutineScopeWrapper, int i) {
        this.kind = i;
        this.scope = coroutineScopeWrapper;
    }

    @Override // socket.SocketListener
    public final void call(Object[] objArr) {
        switch (this.kind) {
            case 0:
                MessageRelayUseCase$observeConnectionStatus$1.handleConnect(this.scope, objArr);
                return;
            case 1:
                MessageRelayUseCase$observeConnectionStatus$1.handleDisconnect(this.scope, objArr);
                return;
            default:
                MessageRelayUseCase$observeConnectionStatus$1.handleError(this.scope, objArr);
                return;
        }
    }
}
