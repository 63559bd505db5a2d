package app.core;

import app.channels.CoroutineScopeWrapper;

/**
 * Holds a single CoroutineScopeWrapper, set at construction and never changed.
 */
public final class ResultHolder {
    public final CoroutineScopeWrapper flow;

    public ResultHolder(CoroutineScopeWrapper flow) {
        this.flow = flow;
    }
}
