/*
 * Passes the arguments of each incoming socket message, with the captured use case and coroutine
 * scope, to the observe-messages handler. There is no kind switch, so every call takes this one
 * path.
 */
package com.telvorix.alledor.domain.use_case;

import socket.SocketListener;

import coroutines.CoroutineScopeWrapper;

public final class MessageCallback implements SocketListener {
    public final MessageRelayUseCase useCase;
    public final CoroutineScopeWrapper scope;

    public MessageCallback(MessageRelayUseCase messageRelayUseCase, CoroutineScopeWrapper coroutineScopeWrapper) {
        this.useCase = messageRelayUseCase;
        this.scope = coroutineScopeWrapper;
    }

    @Override // socket.SocketListener
    public final void call(Object[] objArr) {
        MessageRelayUseCase$observeMessages$1.handleMessage(this.useCase, this.scope, objArr);
    }
}
