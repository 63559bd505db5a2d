/*
 * Holds one ProducerScope, given at construction, in the final field flow.
 */
package app.core;

import kotlinx.coroutines.channels.ProducerScope;

public final class ResultHolder {
    public final ProducerScope flow;

    public ResultHolder(ProducerScope flow) {
        this.flow = flow;
    }
}
