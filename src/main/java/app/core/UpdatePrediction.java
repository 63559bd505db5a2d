/*
 * Subscription event wrapping one PromptUpdate. It is compared and hashed only by that value, so
 * two events with equal updates are equal.
 */
package app.core;

import com.telvorix.alledor.domain.logic.PredictionUpdate;

public final class UpdatePrediction extends SubscriptionEvent {

    public final PredictionUpdate.PromptUpdate promptUpdate;

    public UpdatePrediction(PredictionUpdate.PromptUpdate promptUpdate) {
        this.promptUpdate = promptUpdate;
    }

    public final PredictionUpdate getPromptUpdate() {
        return this.promptUpdate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // A null promptUpdate makes this throw NullPointerException against another
            // UpdatePrediction, and hashCode throws as well; the constructor does not reject null.
            return !(other instanceof UpdatePrediction) ? false : this.promptUpdate.equals(((UpdatePrediction) other).promptUpdate);
        }
    }

    @Override
    public final int hashCode() {
        return this.promptUpdate.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdatePrediction(predictionUpdate=" + this.promptUpdate + ")";
    }
}
