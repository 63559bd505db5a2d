/*
 * Deferred call that renders one of three composables, a Coil image, a prompt text field or a
 * style picker, from arguments captured at construction. Five untyped fields act as slots that
 * each branch casts to the types its composable needs, so what a slot holds depends on the
 * variant. Every branch ignores the incoming flags value and passes the stored changed value with
 * bit 0 set, plus the stored defaults.
 */
package app.ui.compose;

import app.dispatch2.ImageStyle;
import com.telvorix.alledor.domain.model.StyleTemplate;
import draw.DrawState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lists.ChatMessageList;
import runtime.ChangedFlags;
import runtime.Composer;
import text.TextFieldValue;
import ui.Modifier;

/**
 * Field names describe only some variants: for example drawableId holds the image URL, the text
 * field value or the style template, depending on variant.
 */
public final class StyleTemplateSection implements Function2 {
    public final Object expanded;
    public final Object drawableId;
    public final int variant;
    public final Object items;
    public final Modifier modifier;
    public final Object onAction;
    public final Object content;
    public final int changed;
    public final int defaults;

    /**
     * The general form used for variants 0 and 2; the caller must put values in the slots in the
     * order the chosen branch casts them, or invoke() throws ClassCastException.
     */
    public StyleTemplateSection(Modifier modifier, Object drawableId, Object expanded, Object onAction, Object items, Object content, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.drawableId = drawableId;
        this.expanded = expanded;
        this.onAction = onAction;
        this.items = items;
        this.changed = changed;
        this.defaults = defaults;
        this.content = content;
    }

    /**
     * Typed form that always sets variant 1 and places the text-field arguments in the slots that
     * branch reads, with onValueChange stored in expanded and content in content.
     */
    public StyleTemplateSection(Modifier modifier, TextFieldValue textFieldValue, Function2 onValueChange, Function1 onAction, Function1 content, List items, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.drawableId = textFieldValue;
        this.expanded = onValueChange;
        this.onAction = onAction;
        this.content = content;
        this.items = items;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                // Variant 0 slots: drawableId is the URL string, expanded the ImageStyle, onAction
                // the DrawState, items a List, and content is passed on as is.
                String url = (String) this.drawableId;
                ImageStyle imageStyle = (ImageStyle) this.expanded;
                DrawState drawState = (DrawState) this.onAction;
                List list = (List) this.items;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ComposeComponents.CoilImage(this.modifier, url, imageStyle, drawState, list, this.content, composer, ChangedFlags.update(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                // Variant 1 slots match the typed constructor: the text value, the value-change
                // callback, two one-argument callbacks and the list of items.
                TextFieldValue textFieldValue = (TextFieldValue) this.drawableId;
                Function2 onValueChange = (Function2) this.expanded;
                Function1 actionCallback = (Function1) this.onAction;
                Function1 contentCallback = (Function1) this.content;
                List list2 = (List) this.items;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                PromptScreensKt.PromptTextField(this.modifier, textFieldValue, onValueChange, actionCallback, contentCallback, list2, composer2, ChangedFlags.update(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                // Default slots, used for every variant other than 0 and 1: a StyleTemplate, a
                // ChatMessageList, a selection callback, a dismiss callback kept in items, and a
                // two-argument content lambda.
                StyleTemplate styleTemplate = (StyleTemplate) this.drawableId;
                ChatMessageList chatMessageList = (ChatMessageList) this.expanded;
                Function1 onSelect = (Function1) this.onAction;
                Function0 onDismiss = (Function0) this.items;
                Function2 contentLambda = (Function2) this.content;
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                PromptScreensKt.StylePicker(this.modifier, styleTemplate, chatMessageList, onSelect, onDismiss, contentLambda, composer3, ChangedFlags.update(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
