/*
 * Renders one of two screens from a single Function2 whose eleven generic argument slots are
 * chosen by variant. Variant 0 builds the editor panel: it reads the current ImageEditorState from
 * the first MutableState, creates or reuses eleven callbacks through the Composer's remembered
 * slots, and hands them to PhotoEditorUi.EditorPanel. Variant 1 casts the slots back and forwards
 * them to ProfileComposables.ProfileScreen. Each slot's type is set by the constructor that filled
 * it, so each branch must read only the slots of its own variant.
 */
package app.ui.compose;

import android.content.Context;

import com.telvorix.alledor.domain.logic.ImageSelection;
import com.telvorix.alledor.domain.model.ImageEditorState;
import com.telvorix.alledor.domain.model.Prompt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.animation2.ColorPickerCallback;

public final class  ImageEditorLambda implements Function2 {
    public final int variant;
    /**
     * In variant 0 the slots hold, in order, the editor data, scope, context, handler, selection,
     * prompt and five MutableState values. In variant 1 they hold the slot, the click callback and
     * nine ComposableLambda values.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg8;
    public final Object arg9;
    public final Object arg10;
    public final Object arg11;

    public ImageEditorLambda(
            PhotoEditorData editorData,
            CoroutineScope scope,
            Context context,
            PredictionHandler handler,
            ImageSelection selection,
            Prompt prompt,
            androidx.compose.runtime.MutableState state1,
            androidx.compose.runtime.MutableState state2,
            androidx.compose.runtime.MutableState state3,
            androidx.compose.runtime.MutableState state4,
            androidx.compose.runtime.MutableState state5
    ) {
        this.variant = 0;
        this.arg1 = editorData;
        this.arg2 = scope;
        this.arg3 = context;
        this.arg4 = handler;
        this.arg5 = selection;
        this.arg6 = prompt;
        this.arg7 = state1;
        this.arg8 = state2;
        this.arg9 = state3;
        this.arg10 = state4;
        this.arg11 = state5;
    }

    public ImageEditorLambda(
            PredictionSlot slot,
            Function0 onClick,
            androidx.compose.runtime.internal.ComposableLambda c1,
            androidx.compose.runtime.internal.ComposableLambda c2,
            androidx.compose.runtime.internal.ComposableLambda c3,
            androidx.compose.runtime.internal.ComposableLambda c4,
            androidx.compose.runtime.internal.ComposableLambda c5,
            androidx.compose.runtime.internal.ComposableLambda c6,
            androidx.compose.runtime.internal.ComposableLambda c7,
            androidx.compose.runtime.internal.ComposableLambda c8,
            androidx.compose.runtime.internal.ComposableLambda c9,
            int changedFlag
    ) {
        this.variant = 1;
        this.arg1 = slot;
        this.arg2 = onClick;
        this.arg3 = c1;
        this.arg4 = c2;
        this.arg5 = c3;
        this.arg6 = c4;
        this.arg7 = c5;
        this.arg8 = c6;
        this.arg9 = c7;
        this.arg10 = c8;
        this.arg11 = c9;
    }

    /**
     * Only variant 0 casts to ComposerImpl, because it needs the remember and skip calls. Variant
     * 1 uses the plain Composer interface.
     */
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                int flags = (Integer) changed;

                // shouldExecute receives two values: whether the low two bits of the int differ
                // from 2, and bit 0. For example, flags 2 gives false and 0, while flags 3 gives
                // true and 1. When it returns false, the whole panel is skipped through
                // skipToGroupEnd.
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The state is read on every execution, so the value passed to EditorPanel
                    // always reflects the current contents of the first state.
                    ImageEditorState value = (ImageEditorState) ((androidx.compose.runtime.MutableState) arg7).getValue();
                    // Each rememberedValue call reads the next slot in sequence. The order of the
                    // remember blocks below must therefore stay the same on every execution,
                    // because adding, removing or reordering one shifts every later slot.
                    Object updater = composerImpl.rememberedValue();

                    // The Empty marker means the slot was never filled. Only then is this
                    // StateUpdater over the first state built and stored; later executions reuse
                    // it.
                    if (updater == Composer.Companion.getEmpty()) {
                        androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) arg7;
                        updater = new StateUpdater(state, 1);
                        composerImpl.updateRememberedValue(updater);
                    }

                    Function1 onValueChange = (Function1) updater;

                    // Undo and redo are keyed on the editor data instance, so a different
                    // PhotoEditorData object causes both to be rebuilt, not just the first run.
                    boolean changedCheck = composerImpl.changedInstance(arg1);
                    updater = composerImpl.rememberedValue();
                    PhotoEditorData editorData = (PhotoEditorData) arg1;

                    if (changedCheck || updater == Composer.Companion.getEmpty()) {
                        updater = new UndoRedoAction(editorData, 0);
                        composerImpl.updateRememberedValue(updater);
                    }

                    Function0 onUndo = (Function0) updater;

                    // Redo runs its own instance check instead of reusing the earlier result,
                    // which keeps one check per remembered value.
                    boolean changedCheck2 = composerImpl.changedInstance(arg1);
                    updater = composerImpl.rememberedValue();

                    if (changedCheck2 || updater == Composer.Companion.getEmpty()) {
                        updater = new UndoRedoAction(editorData, 1);
                        composerImpl.updateRememberedValue(updater);
                    }

                    Function0 onRedo = (Function0) updater;

                    updater = composerImpl.rememberedValue();

                    if (updater == Composer.Companion.getEmpty()) {
                        // The two color callbacks close over the first and second states and
                        // differ only in the trailing 2 or 3. They have no key, so each is created
                        // once and then reused.
                        Function1 colorPicker = new app.animation2.ColorPickerCallback((androidx.compose.runtime.MutableState) arg7, (androidx.compose.runtime.MutableState) arg8, 2);
                        composerImpl.updateRememberedValue(colorPicker);
                        updater = colorPicker;
                    }

                    Function1 onColorChange = (Function1) updater;

                    updater = composerImpl.rememberedValue();

                    if (updater == Composer.Companion.getEmpty()) {
                        Function1 colorPicker2 = new app.animation2.ColorPickerCallback((androidx.compose.runtime.MutableState) arg7, (androidx.compose.runtime.MutableState) arg8, 3);
                        composerImpl.updateRememberedValue(colorPicker2);
                        updater = colorPicker2;
                    }

                    Function1 onBrushChange = (Function1) updater;

                    updater = composerImpl.rememberedValue();

                    if (updater == Composer.Companion.getEmpty()) {
                        // This callback is created once with no key check, and it keeps the third,
                        // fourth and first states it captured at that time.
                        Function0 toggler = new ToggleStateAction((androidx.compose.runtime.MutableState) arg9, (androidx.compose.runtime.MutableState) arg10, (androidx.compose.runtime.MutableState) arg7, 0);
                        composerImpl.updateRememberedValue(toggler);
                        updater = toggler;
                    }

                    Function0 toggleTool = (Function0) updater;

                    // The bitwise or evaluates both changedInstance calls even when the first is
                    // already true. Every check therefore runs on each execution, which the slot
                    // order relies on.
                    boolean changedCheck3 = composerImpl.changedInstance(arg2) | composerImpl.changedInstance(arg1);
                    updater = composerImpl.rememberedValue();

                    if (changedCheck3 || updater == Composer.Companion.getEmpty()) {
                        updater = new ImageEditorActions((CoroutineScope) arg2, (androidx.compose.runtime.MutableState) arg9, (PhotoEditorData) arg1, (androidx.compose.runtime.MutableState) arg10, (androidx.compose.runtime.MutableState) arg11, (androidx.compose.runtime.MutableState) arg7);
                        composerImpl.updateRememberedValue(updater);
                    }

                    Function0 confirmAction = (Function0) updater;

                    Object toggleModel = composerImpl.rememberedValue();

                    if (toggleModel == Composer.Companion.getEmpty()) {
                        // The two StateToggleAction callbacks over the first state differ only in
                        // the trailing 20 or 21, and both are built once.
                        Function0 toggle10 = new StateToggleAction((androidx.compose.runtime.MutableState) arg7, 20);
                        composerImpl.updateRememberedValue(toggle10);
                        toggleModel = toggle10;
                    }

                    Function0 toggleState10 = (Function0) toggleModel;

                    toggleModel = composerImpl.rememberedValue();

                    if (toggleModel == Composer.Companion.getEmpty()) {
                        Function0 toggle21 = new StateToggleAction((androidx.compose.runtime.MutableState) arg7, 21);
                        composerImpl.updateRememberedValue(toggle21);
                        toggleModel = toggle21;
                    }

                    Function0 toggleState21 = (Function0) toggleModel;

                    // onAction is rebuilt if any of five inputs differs from the previous
                    // execution. Handler and selection are compared with changed, while scope,
                    // editor data and context are compared with changedInstance.
                    changedCheck = composerImpl.changedInstance(arg2) | composerImpl.changedInstance(arg1) | composerImpl.changedInstance(arg3) | composerImpl.changed((PredictionHandler) arg4) | composerImpl.changed((ImageSelection) arg5);
                    toggleModel = composerImpl.rememberedValue();
                    if (changedCheck || toggleModel == Composer.Companion.getEmpty()) {
                        toggleModel = new ActionHandler((CoroutineScope) arg2,
                                (PhotoEditorData) arg1,
                                (Context) arg3,
                                (PredictionHandler) arg4,
                                (ImageSelection) arg5,
                                2
                        );
                        composerImpl.updateRememberedValue(toggleModel);
                    }

                    Function0 onAction = (Function0) toggleModel;

                    // The last callback keys on six inputs, adding the prompt to the earlier five.
                    // Its ImageEditorActions takes those inputs in a different order and a
                    // trailing 1.
                    changedCheck = composerImpl.changed(arg5) | composerImpl.changed(arg6) | composerImpl.changedInstance(arg1) | composerImpl.changedInstance(arg2) | composerImpl.changed((PredictionHandler) arg4) | composerImpl.changedInstance(arg3);

                    toggleModel = composerImpl.rememberedValue();

                    if (changedCheck || toggleModel == Composer.Companion.getEmpty()) {
                        ImageEditorActions actions = new ImageEditorActions((ImageSelection) arg5,
                                (Prompt) arg6,
                                (PhotoEditorData) arg1,
                                (CoroutineScope) arg2,
                                (PredictionHandler) arg4,
                                (Context) arg3,
                                1
                        );
                        composerImpl.updateRememberedValue(actions);
                        toggleModel = actions;
                    }

                    // The final argument is a fixed constant, so the incoming flags only decide
                    // whether the panel runs at all.
                    PhotoEditorUi.EditorPanel(value,
                            onValueChange,
                            onUndo,
                            onRedo,
                            onColorChange,
                            onBrushChange,
                            toggleTool,
                            confirmAction,
                            toggleState10,
                            toggleState21,
                            onAction,
                            (Function0) toggleModel,
                            composerImpl,
                            907763760
                    );
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Variant 1 does no remembering: it unwraps the eleven slots and passes ProfileScreen
            // a fixed constant run through updateChangedFlags.
            default: {
                PredictionSlot slot = (PredictionSlot) arg1;
                Function0 onClick = (Function0) arg2;
                androidx.compose.runtime.internal.ComposableLambda c1 = (androidx.compose.runtime.internal.ComposableLambda) arg3;
                androidx.compose.runtime.internal.ComposableLambda c2 = (androidx.compose.runtime.internal.ComposableLambda) arg4;
                androidx.compose.runtime.internal.ComposableLambda c3 = (androidx.compose.runtime.internal.ComposableLambda) arg5;
                androidx.compose.runtime.internal.ComposableLambda c4 = (androidx.compose.runtime.internal.ComposableLambda) arg6;
                androidx.compose.runtime.internal.ComposableLambda c5 = (androidx.compose.runtime.internal.ComposableLambda) arg7;
                androidx.compose.runtime.internal.ComposableLambda c6 = (androidx.compose.runtime.internal.ComposableLambda) arg8;
                androidx.compose.runtime.internal.ComposableLambda c7 = (androidx.compose.runtime.internal.ComposableLambda) arg9;
                androidx.compose.runtime.internal.ComposableLambda c8 = (androidx.compose.runtime.internal.ComposableLambda) arg10;
                androidx.compose.runtime.internal.ComposableLambda c9 = (androidx.compose.runtime.internal.ComposableLambda) arg11;
                ProfileComposables.ProfileScreen(slot, onClick, c1, c2, c3, c4, c5, c6, c7, c8, c9, (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(920350081));
                return Unit.INSTANCE;
            }
        }
    }

}
