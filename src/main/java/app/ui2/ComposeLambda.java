/*
 * Wraps one stored call to a composable as a two-argument function so it can be run later with a
 * composer. The kind field, set by the constructors, selects among fourteen branches, such as
 * navigation host content, a scaffold, an input field, profile and badge views, a steps slider and
 * action items. The fields first, second and third carry that target's arguments and are cast back
 * in invoke. Most branches pass the recorded changed flags with the lowest bit set through
 * updateChangedFlags. Kinds 9 and 12 instead pass a fixed base and hand changed to the target as a
 * separate argument.
 */
package app.ui2;

import actions.ActionComposables;
import actions.ActionParams;
import base.Unit;
import com.telvorix.alledor.domain.model.Badge;
import com.telvorix.alledor.domain.model.Badges;
import com.telvorix.alledor.domain.model.StepRange;
import com.telvorix.alledor.domain.model.StepsSuggestion;
import com.telvorix.alledor.domain.model.UserProfile;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import lambdas.ComposableLambda;
import material.DefaultContent;
import material.ScaffoldComposables;
import modifiers.Alignment;
import modifiers.Modifier;
import runtime.Composer;
import runtime.ComposerUtils;
import runtime.ValueState;
import scaffold.ScaffoldState;
import screens.BadgeComponents;
import app.ui.compose.ComposeScreensKt;
import app.ui.compose.DatePickerParts;
import app.ui.compose.FeedComposablesKt;
import app.ui.compose.PredictionScreens2;
import app.ui.compose.StepsSliderScreen;
import selection.ScrollState;
import selection.SelectionHandles;
import sources.ItemsSource;
import widgets.InputComposables;

import java.util.ArrayList;
import java.util.List;

public final class ComposeLambda implements Function2 {
    /**
     * Chooses the branch in invoke; any value other than 0 to 12 falls to the default branch,
     * which draws an actor composable.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Changed flags recorded when the lambda was built; most branches OR in the lowest bit before
     * calling updateChangedFlags.
     */
    public final int changed;
    public final Object third;

    /**
     * Fixes kind 9; the stored changed value later becomes a plain argument to stepsSlider rather
     * than a flags value, and the flags parameter is not stored.
     */
    public ComposeLambda(StepRange stepRange, StepsSuggestion stepsSuggestion, int changed, Function1 onChange, int flags) {
        this.kind = 9;
        this.first = stepRange;
        this.second = stepsSuggestion;
        this.changed = changed;
        this.third = onChange;
    }

    /**
     * General constructor: the caller picks kind and must supply first, second and third in the
     * types that branch casts to, or invoke throws ClassCastException.
     */
    public ComposeLambda(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes kind 8; the parameter named third is stored in third, which case 8 reads as the select
     * handler, and the one named second as the change handler.
     */
    public ComposeLambda(ArrayList list, Function1 third, Function1 second, int changed) {
        this.kind = 8;
        this.first = list;
        this.third = third;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Fixes kind 2, storing the modifier, value state and content slot that the input field branch
     * casts back.
     */
    public ComposeLambda(Modifier modifier, ValueState state, ComposableLambda content, int changed) {
        this.kind = 2;
        ComposableLambda defaultContent = DefaultContent.content;
        this.first = modifier;
        this.second = state;
        this.third = content;
        this.changed = changed;
    }

    /**
     * Fixes kind 12; changed is later passed to ActionItem after its computed flags argument.
     */
    public ComposeLambda(Modifier modifier, ActionParams actionParams, Function1 onAction, int flags, int changed) {
        this.kind = 12;
        this.first = modifier;
        this.second = actionParams;
        this.third = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fields are copied to locals once so each branch can cast them directly.
        int changed = this.changed;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0: {
                NavigationHost navigationHost = (NavigationHost) first;
                Object[] keys = (Object[]) second;
                Function1 onChange = (Function1) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                navigationHost.Content(keys, onChange, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return unit;
            }
            case 1: {
                ScaffoldState scaffoldState = (ScaffoldState) first;
                ItemsSource itemsSource = (ItemsSource) second;
                Function0 onDismiss = (Function0) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ScaffoldComposables.Scaffold(scaffoldState, itemsSource, onDismiss, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return unit;
            }
            case 2: {
                Modifier modifier = (Modifier) first;
                ValueState state = (ValueState) second;
                ComposableLambda defaultContent = DefaultContent.content;
                ComposableLambda content = (ComposableLambda) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                InputComposables.InputField(modifier, state, content, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return unit;
            }
            case 3: {
                ScrollState scrollState = (ScrollState) first;
                Alignment alignment = (Alignment) second;
                ComposableLambda content = (ComposableLambda) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                SelectionHandles.Handle(scrollState, alignment, content, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return unit;
            }
            case 4: {
                Modifier modifier = (Modifier) first;
                Badge badge = (Badge) second;
                UserProfile profile = (UserProfile) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ComposeScreensKt.ProfileBadgeCard(modifier, badge, profile, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return unit;
            }
            case 5: {
                UserProfile profile = (UserProfile) first;
                Badges badges = (Badges) second;
                Function0 onClick = (Function0) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ComposeScreensKt.ProfileContent(profile, badges, onClick, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return unit;
            }
            case 6: {
                Modifier modifier = (Modifier) first;
                Function0 onClick = (Function0) second;
                ComposableLambda content = (ComposableLambda) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ComposeScreensKt.ChatButton(modifier, onClick, content, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return unit;
            }
            case 7: {
                ComposableLambda content = (ComposableLambda) first;
                Function2 leading = (Function2) second;
                Function2 trailing = (Function2) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                DatePickerParts.PickerLayout(content, leading, trailing, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return unit;
            }
            // Arguments reach BadgeTabs as list, third, then second, matching how the kind-8
            // constructor assigned them.
            case 8: {
                ArrayList list = (ArrayList) first;
                Function1 onSelect = (Function1) third;
                Function1 onChange = (Function1) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                BadgeComponents.BadgeTabs(list, onSelect, onChange, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return unit;
            }
            case 9: {
                StepRange stepRange = (StepRange) first;
                StepsSuggestion stepsSuggestion = (StepsSuggestion) second;
                Function1 onChange = (Function1) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Unlike most branches, the flags come from a fixed base and changed goes in as
                // the third argument.
                int flags = ComposerUtils.updateChangedFlags(1);
                StepsSliderScreen.stepsSlider(stepRange, stepsSuggestion, this.changed, onChange, composer, flags);
                return unit;
            }
            case 10: {
                Modifier modifier = (Modifier) first;
                List list = (List) second;
                Function1 onSelect = (Function1) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                PredictionScreens2.TagList(modifier, list, onSelect, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return unit;
            }
            case 11: {
                Modifier modifier = (Modifier) first;
                String text = (String) second;
                Function1 onClick = (Function1) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                FeedComposablesKt.ActionButton(modifier, text, onClick, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return unit;
            }
            case 12: {
                Modifier modifier = (Modifier) first;
                ActionParams actionParams = (ActionParams) second;
                Function1 onAction = (Function1) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The recorded changed value follows the computed flags as the last argument here.
                ActionComposables.ActionItem(modifier, actionParams, onAction, composer, ComposerUtils.updateChangedFlags(1), this.changed);
                return unit;
            }
            default: {
                // In the default branch first is the action parameters and second the modifier,
                // the reverse of the order used in case 12.
                ActionParams actionParams = (ActionParams) first;
                Modifier modifier = (Modifier) second;
                ComposableLambda content = (ComposableLambda) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ActionComposables.ActorComposable(actionParams, modifier, content, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return unit;
            }
        }
    }
}
