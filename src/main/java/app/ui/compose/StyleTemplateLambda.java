/*
 * Restartable composable lambda shared by three screens, which stores its five arguments as
 * untyped Objects and recasts them per variant when invoke runs. Variant 0 shows the style
 * selector, variant 1 the profile content, and any other variant the template section. Each branch
 * passes the captured changed flags, with bit 0 set, through updateChangedFlags. Because the casts
 * happen only in invoke, a wrong argument order at construction fails with ClassCastException on
 * the first redraw, not when the object is made.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import chat.ChatMessageList;
import com.telvorix.alledor.domain.model.StyleTemplate;
import com.telvorix.alledor.domain.model.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import template.TemplateItems;
import template.TemplateOption;
import template.TemplateSection;
import template.TemplateState;

public final class StyleTemplateLambda implements Function2 {
    /**
     * Slot roles depend on variant: subject is the template, route or option; source is the
     * categories, profile or template items; extra is the confirm function, content lambda or
     * template state; callback and action hold the select and dismiss functions in variants 0 and
     * 1.
     */
    public final Object subject;
    public final Object source;
    public final Object callback;
    public final Object action;
    public final Object extra;
    public final int changed;
    public final int variant;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                StyleTemplate template = (StyleTemplate) this.subject;
                ChatMessageList categories = (ChatMessageList) this.source;
                Function1 onSelect = (Function1) this.callback;
                Function0 onDismiss = (Function0) this.action;
                Function0 onConfirm = (Function0) this.extra;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                StyleSelectors.styleSelector(template, categories, onSelect, onDismiss, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 1: {
                ScreenRoute route = (ScreenRoute) this.subject;
                Function1 onSelect = (Function1) this.callback;
                UserProfile profile = (UserProfile) this.source;
                ComposableLambda content = (ComposableLambda) this.extra;
                Function0 onDismiss = (Function0) this.action;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComposeComponents.ProfileContent(route, onSelect, profile, content, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            default: {
                TemplateOption option = (TemplateOption) this.subject;
                TemplateItems templateItems = (TemplateItems) this.source;
                TemplateState templateState = (TemplateState) this.extra;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // callback and action are handed over uncast, so only this call's parameter types
                // constrain them.
                TemplateSection.show(option, templateItems, this.callback, this.action, templateState, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Profile-only constructor: fixes variant 1 and fills the same slots that invoke reads for
     * that variant, with the profile in source and the content in extra.
     */
    public StyleTemplateLambda(ScreenRoute screenRoute, Function1 onSelect, UserProfile userProfile, ComposableLambda content, Function0 onDismiss, int changed) {
        this.variant = 1;
        this.subject = screenRoute;
        this.callback = onSelect;
        this.source = userProfile;
        this.extra = content;
        this.action = onDismiss;
        this.changed = changed;
    }

    /**
     * Arguments land in subject, source, callback, action and extra in that order, so callers must
     * order them to match what invoke casts for the chosen variant.
     */
    public StyleTemplateLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int changed, int variant) {
        this.variant = variant;
        this.subject = obj;
        this.source = obj2;
        this.callback = obj3;
        this.action = obj4;
        this.extra = obj5;
        this.changed = changed;
    }
}
