/*
 * Turns flow values into analytics calls on the owner's eventLogger, with kind choosing how each
 * value is read: a ManagerKey becomes a CompletedManager event, a PredictionAction may become a
 * LandingPage event, a ScreenRoute becomes a NavigateEvent with its route, a count may become a
 * PredictionMilestoneEvent, and a string is set as the user id. emit never suspends and always
 * returns Unit.
 */
package app.core;

import app.ui.compose.ScreenRoute;
import app.viewmodel.AnalyticsTracker;
import app.viewmodel.CompletedManager;
import app.viewmodel.LandingPage;
import app.viewmodel.NavigateEvent;
import app.viewmodel.PredictionMilestoneEvent;
import com.telvorix.alledor.domain.logic.PredictionAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class AnalyticsCollector implements FlowCollector {
    public final int kind;
    public final ViewModelLifecycleObserver owner;

    public AnalyticsCollector(ViewModelLifecycleObserver owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    public final Object emit(Object obj, Continuation c) {
        switch (this.kind) {
            case 0:
                this.owner.eventLogger.logEvent(new CompletedManager((ManagerKey) obj));
                return Unit.INSTANCE;
            case 1:
                PredictionAction pa = (PredictionAction) obj;
                AnalyticsTracker analyticsTracker = this.owner.eventLogger;
                // Only Edit and RatePrediction actions are logged; any other action passes without
                // an event.
                if (pa instanceof PredictionAction.Edit) {
                    analyticsTracker.logEvent(new LandingPage("edit"));
                } else if (pa instanceof PredictionAction.RatePrediction) {
                    analyticsTracker.logEvent(new LandingPage("rate"));
                }
                return Unit.INSTANCE;
            case 2:
                this.owner.eventLogger.logEvent(
                        new NavigateEvent(((ScreenRoute) obj).route));
                return Unit.INSTANCE;
            case 3:
                int intValue = ((Number) obj).intValue();
                // Log only milestone counts: every value up to 10, then round tens, hundreds, thousands and ten-thousands
                if ((intValue > 10 && ((intValue > 100 || intValue % 10 != 0) && ((intValue > 1000 || intValue % 100 != 0) && ((intValue > 10000 || intValue % 1000 != 0) && intValue % 10000 != 0))))) {
                    return Unit.INSTANCE;
                }
                // Examples: 7 and 300 are logged, 250, 1500 and 15000 are skipped, and 20000 is
                // logged; zero and negative counts are always logged.
                this.owner.eventLogger.logEvent(new PredictionMilestoneEvent(intValue));
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                AnalyticsTracker tracker = this.owner.eventLogger;
                // The same string goes both to the user_id key and to setUserId.
                tracker.setKey("user_id", str);
                tracker.setUserId(str);
                return Unit.INSTANCE;
        }
    }
}
