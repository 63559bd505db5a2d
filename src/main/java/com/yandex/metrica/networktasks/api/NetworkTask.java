/*
 * Tracks a network task's lifecycle as an int state, guarded by the object's monitor. trySetState
 * writes a new state only when isTransitionAllowed accepts it. finishTask and removeTask use it to
 * move to 8 and 9 and then notify the underlying task. canRetry combines the state, the underlying
 * task's host list and response code, and the configured conditions to decide whether another host
 * may be tried.
 */
package com.yandex.metrica.networktasks.api;

import com.yandex.metrica.impl.ob.DefaultBackoffPolicy;
import com.yandex.metrica.impl.ob.DefaultExecutionPolicy;
import com.yandex.metrica.impl.ob.TaskExecutor;

import enums.EnumOrdinals;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public class NetworkTask {
    public final ExponentialBackoffPolicy backoffPolicy;
    public final String name;
    public final UnderlyingNetworkTask underlyingTask;
    public final Executor executor;
    public final IExecutionPolicy executionPolicy;
    /**
     * Starts at 1, the only state from which a target with ordinal 1 is accepted.
     */
    public int state = 1;
    public final List shouldTryNextHostConditions;

    public NetworkTask(TaskExecutor executor, DefaultExecutionPolicy executionPolicy, DefaultBackoffPolicy backoffPolicy, UnderlyingNetworkTask underlyingTask, List conditions, String name) {
        this.executor = executor;
        this.executionPolicy = executionPolicy;
        this.backoffPolicy = backoffPolicy;
        this.underlyingTask = underlyingTask;
        shouldTryNextHostConditions = conditions;
        this.name = name;
    }

    public final boolean trySetState(int newState) {
        synchronized (this) {
            if (!isTransitionAllowed(newState)) {
                return false;
            }
            state = newState;
            return true;
        }
    }

    /**
     * Each target is mapped through EnumOrdinals.ordinal, but the table compares that ordinal with
     * the raw current state. Once state is 9, no target passes. For example, with state 2, a
     * target of ordinal 2 or 6 passes, while ordinal 3 gives null and fails.
     */
    public final boolean isTransitionAllowed(int... states) {
        Boolean allowed;
        synchronized (this) {
            Boolean result = Boolean.TRUE;
            int current = state;
            for (int target : states) {
                // null marks an undecided transition; any answer other than TRUE ends the check
                int ordinal = EnumOrdinals.ordinal(target);
                if (ordinal == 0) {
                    allowed = null;
                } else if (ordinal == 1) {
                    allowed = Boolean.valueOf(current == 1);
                } else if (ordinal == 2) {
                    if (current == 2) {
                        allowed = Boolean.TRUE;
                    } else if (current == 9) {
                        allowed = Boolean.FALSE;
                    } else {
                        allowed = null;
                    }
                } else if (ordinal == 3) {
                    if (current == 3 || current == 5 || current == 6) {
                        allowed = Boolean.TRUE;
                    } else if (current == 9) {
                        allowed = Boolean.FALSE;
                    } else {
                        allowed = null;
                    }
                } else if (ordinal == 4) {
                    if (current == 4) {
                        allowed = Boolean.TRUE;
                    } else if (current == 9) {
                        allowed = Boolean.FALSE;
                    } else {
                        allowed = null;
                    }
                } else if (ordinal == 5) {
                    if (current == 4) {
                        allowed = Boolean.TRUE;
                    } else if (current == 9) {
                        allowed = Boolean.FALSE;
                    } else {
                        allowed = null;
                    }
                } else if (ordinal == 6) {
                    if (current == 2) {
                        allowed = Boolean.TRUE;
                    } else if (current == 9) {
                        allowed = Boolean.FALSE;
                    } else {
                        allowed = null;
                    }
                } else if (ordinal != 7) {
                    // Ordinals outside 0 to 8 are always rejected.
                    if (ordinal != 8) {
                        allowed = Boolean.FALSE;
                    } else if (current == 1) {
                        allowed = null;
                    } else {
                        allowed = Boolean.valueOf(current != 9);
                    }
                } else if (current == 5 || current == 6 || current == 7 || current == 2 || current == 3 || current == 4) {
                    allowed = Boolean.TRUE;
                } else if (current == 9) {
                    allowed = Boolean.FALSE;
                } else {
                    allowed = null;
                }
                if (!Boolean.TRUE.equals(allowed)) {
                    result = allowed;
                    break;
                }
            }
            // With no targets, result keeps its initial TRUE, so the check passes.
            return Boolean.TRUE.equals(result);
        }
    }

    /**
     * Reading the old state and switching to 8 under one lock makes previousState exactly the
     * state that was replaced. The callbacks then run outside the lock.
     */
    public final void finishTask() {
        int previousState;
        boolean finished;
        synchronized (this) {
            previousState = state;
            finished = trySetState(8);
        }
        if (finished) {
            underlyingTask.onTaskFinished();
            // State 5 adds the success callback, states 6 and 7 add the failure callback, and any
            // other prior state gets only onTaskFinished.
            if (previousState == 5) {
                underlyingTask.onSuccessfulTaskFinished();
            } else if (previousState == 6 || previousState == 7) {
                underlyingTask.onUnsuccessfulTaskFinished();
            }
        }
    }

    public final void removeTask() {
        // A second removal is a no-op, because no transition is allowed from state 9.
        if (trySetState(9)) {
            underlyingTask.onTaskRemoved();
        }
    }

    public final boolean canRetry() {
        boolean result;
        synchronized (this) {
            FullUrlFormer fullUrlFormer = underlyingTask.getFullUrlFormer();
            // For example, hostIndex 0 with two hosts gives 1 < 2, so a next host exists. With
            // hostIndex 1 there is none.
            boolean hasNextHost = fullUrlFormer.hostIndex + 1 < fullUrlFormer.hosts.size();
            int responseCode = this.underlyingTask.getResponseDataHolder().responseCode;
            Iterator iterator = shouldTryNextHostConditions.iterator();
            // Every condition must accept the response code; an empty list accepts it.
            boolean allConditionsMet = true;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                } else if (!((NetworkTask$ShouldTryNextHostCondition) iterator.next()).shouldTryNextHost(responseCode)) {
                    allConditionsMet = false;
                    break;
                }
            }
            result = false;
            // Retry is refused once the task is finished or removed, when no host is left, or when
            // any condition declines.
            if (!(state == 9 || state == 8 || !hasNextHost || !allConditionsMet)) {
                result = true;
            }
        }
        return result;
    }
}
