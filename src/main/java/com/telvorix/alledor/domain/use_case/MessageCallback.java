package com.telvorix.alledor.domain.use_case;

import io.socket.emitter.Emitter;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Forwards each incoming socket message with its use case and scope; holds no state of its own.
 */
public final class MessageCallback implements Emitter.Listener {
    public final MessageRelayUseCase useCase;
    public final ProducerScope scope;

    public MessageCallback(MessageRelayUseCase messageRelayUseCase, ProducerScope coroutineScopeWrapper) {
        this.useCase = messageRelayUseCase;
        this.scope = coroutineScopeWrapper;
    }

    @Override // io.socket.emitter.Emitter.Listener
    public final void call(Object[] objArr) {
        MessageRelayUseCase$observeMessages$1.handleMessage(this.useCase, this.scope, objArr);
    }
}
