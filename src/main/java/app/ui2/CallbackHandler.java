/*
 * Serves as a multi-purpose callback whose behaviour is picked by the kind field fixed at
 * construction, with first and second holding whatever objects that kind needs. As a one-argument
 * function it can do one of five things. It can handle a copy shortcut during selection, route
 * direction keys from a physical device to focus movement, cancel an HTTP call, run an item action
 * for a list index, or create an observed snapshot with a fresh id. As an OkHttp callback it
 * resumes the coroutine continuation stored in second with either the response or the failure.
 */
package app.ui2;

import android.view.InputDevice;
import android.view.KeyEvent;

import base.Unit;
import coroutines.Continuation;
import focus.FocusManager;
import focus.FocusOwner;
import functions.Function1;
import input.KeyEvents;
import input.KeyInput;
import platform.DefaultKeyboardController;
import platform.KeyboardController;
import results.Results;
import screens.ItemAction;
import selection.SelectionManager;
import snapshots.InvalidSet;
import snapshots.ObservedSnapshot;
import snapshots.SnapshotIds;
import values.IntValues;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CallbackHandler implements Function1, Callback {
    /**
     * Selects the branch of invoke; every value from 4 upward takes the snapshot branch.
     */
    public final int kind;
    /**
     * Meaning depends on kind: kind 1 keeps the text field state here, kind 2 the HTTP call, kind
     * 3 the item action and kind 4 and above the read observer.
     */
    public final Object first;
    /**
     * Second payload; the OkHttp callback methods cast it to a Continuation, and kind 1 keeps the
     * focus manager here.
     */
    public final Object second;

    public CallbackHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a kind-1 handler; the text field state goes into first and the focus manager into
     * second, the reverse of the parameter order.
     */
    public CallbackHandler(FocusManager focusManager, TextFieldState textFieldState) {
        this.kind = 1;
        this.second = focusManager;
        this.first = textFieldState;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0: {
                KeyEvent event = ((KeyInput) argument).getNativeEvent();
                boolean handled;
                // The copy only fires while the handle state is Selection; the same shortcut in
                // any other mode returns false, so the key is left for other handlers.
                if (((TextFieldState) this.first).getHandleState() == InteractionMode.Selection && KeyEvents.isCopyShortcut(event)) {
                    ((SelectionManager) this.second).copySelection(null);
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                KeyEvent event = ((KeyInput) argument).getNativeEvent();
                FocusManager focusManager = (FocusManager) this.second;
                InputDevice device = event.getDevice();
                boolean handled = false;
                // D-pad keys from a physical device move focus or show the keyboard.
                if (device != null && (device.supportsSource(513)
                        && (!device.isVirtual() && (IntValues.equal(KeyEvents.getEventType(event), 2) && event.getSource() != 257)))) {
                    // The key checks are exclusive, so at most one branch runs, and a key matching
                    // none of them keeps handled false.
                    if (KeyUtils.matchesKey(19, event)) {
                        handled = ((FocusOwner) focusManager).moveFocus(5);
                    } else if (KeyUtils.matchesKey(20, event)) {
                        handled = ((FocusOwner) focusManager).moveFocus(6);
                    } else if (KeyUtils.matchesKey(21, event)) {
                        handled = ((FocusOwner) focusManager).moveFocus(3);
                    } else if (KeyUtils.matchesKey(22, event)) {
                        handled = ((FocusOwner) focusManager).moveFocus(4);
                    } else if (KeyUtils.matchesKey(23, event)) {
                        KeyboardController keyboardController = ((TextFieldState) this.first).keyboardController;
                        if (keyboardController != null) {
                            ((DefaultKeyboardController) keyboardController).show();
                        }
                        // The key is reported handled even when there is no keyboard controller,
                        // so it is consumed either way.
                        handled = true;
                    }
                }
                return handled;
            }
            case 2: {
                Throwable cause = (Throwable) argument;
                // Errors from cancelling are swallowed so this branch always completes and returns
                // Unit.
                try {
                    ((Call) this.first).cancel();
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
            }
            case 3: {
                int index = ((Number) argument).intValue();
                // The argument is a list index; an index outside the list throws from List.get.
                return ((ItemAction) this.first).invoke(((List) this.second).get(index));
            }
            default: {
                InvalidSet invalid = (InvalidSet) argument;
                long id;
                // Reading and incrementing under the shared lock gives each snapshot a distinct id
                // even when snapshots are created from several threads.
                synchronized (SnapshotIds.lock) {
                    id = SnapshotIds.nextId;
                    SnapshotIds.nextId = 1 + id;
                }
                Function1 readObserver = (Function1) this.first;
                Function1 writeObserver = (Function1) this.second;
                return new ObservedSnapshot(id, invalid, readObserver, writeObserver);
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        // A failure on a call that was cancelled is dropped, so the continuation is resumed only
        // for failures of calls that were not cancelled.
        if (call.isCanceled()) {
            return;
        }
        ((Continuation) this.second).resumeWith(Results.createFailure(exception));
    }

    /**
     * The response object itself is the success value; its status code is not checked here.
     */
    @Override
    public void onResponse(Call call, Response response) {
        ((Continuation) this.second).resumeWith(response);
    }
}
