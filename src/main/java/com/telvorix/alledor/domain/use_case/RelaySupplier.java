/*
 * Builds one of two objects from a pair of captured values when invoked. Kind 0 creates a message
 * observer from a RelayChannel and a MessageCallback. Any other kind creates a work manager from a
 * Context and an AnalyticsTracker.
 */
package com.telvorix.alledor.domain.use_case;

import functions.Function0;

import android.content.Context;

import app.viewmodel.AnalyticsTracker;

import relay.RelayChannel;

public final class RelaySupplier implements Function0 {
    // Selects the branch taken in invoke()
    public final int kind;
    public final Object first;
    /**
     * Cast to MessageCallback or AnalyticsTracker according to the kind, alongside the matching
     * type of first.
     */
    public final Object second;

    public RelaySupplier(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.first;
        switch (i) {
            case 0:
                return MessageRelayUseCase$observeMessages$1.createMessageObserver((RelayChannel) obj, (MessageCallback) this.second);
            default:
                return NotificationWorkerUseCase.createWorkManager((Context) obj, (AnalyticsTracker) this.second);
        }
    }
}
