/*
 * Packs three unrelated one-argument actions selected by kind. Kind 0 is a placement step for a
 * horizontally scrolling text field: it measures the cursor rectangle, updates the scroller
 * position, and places the content shifted left by the scroll offset. Kind 1 handles a new float
 * value by storing it, storing its formatted text and then notifying a callback. Any other kind
 * runs a followers query on the connection it receives.
 */
package app.ui2;

import base.Unit;
import com.telvorix.alledor.feature.followers.data.local.FollowersDao_Impl;
import database.Connection;
import editing.TextMetrics;
import app.core.PromptDialogs;
import functions.Function1;
import geometry.Rect;
import gestures.Orientation;
import layout.IntrinsicMeasureScope;
import layout.ItemConstraints;
import layout.MeasureScope;
import layout.PlaceableScope;
import runtime.MutableState;
import text.TextLayout;
import units.LayoutDirection;

public final class ValueUpdateAction implements Function1 {
    public final Object first;
    public final int kind;
    /**
     * Meaning depends on kind: it goes to the scroller update in kind 0, to formatFloat for values
     * below 100 in kind 1, and to the query in kind 2.
     */
    public final int maxValue;
    public final Object second;
    public final Object third;

    public ValueUpdateAction(int maxValue, Function1 onValueChange, MutableState valueState, MutableState textState) {
        this.kind = 1;
        this.maxValue = maxValue;
        this.first = onValueChange;
        this.second = valueState;
        this.third = textState;
    }

    public ValueUpdateAction(int maxValue, String first, String second, String third) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.maxValue = maxValue;
        this.third = third;
    }

    public ValueUpdateAction(TextLayoutSource textLayoutSource, MeasureScope measureScope, ItemConstraints itemConstraints, int maxValue) {
        this.kind = 0;
        this.first = textLayoutSource;
        this.second = measureScope;
        this.third = itemConstraints;
        this.maxValue = maxValue;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0: {
                TextLayoutSource textLayoutSource = (TextLayoutSource) this.first;
                IntrinsicMeasureScope measureScope = (MeasureScope) this.second;
                ItemConstraints itemConstraints = (ItemConstraints) this.third;
                PlaceableScope layout = (PlaceableScope) argument;
                int cursorOffset = textLayoutSource.cursorOffset;
                ScrollerPosition scrollerPosition = textLayoutSource.scrollerPosition;
                TextMetrics textMetrics = textLayoutSource.transformedText;
                // The provider may return null, in which case a null text layout is passed to
                // measureSelection.
                TextOffsetMapper textOffsetMapper = (TextOffsetMapper) textLayoutSource.textLayoutProvider.invoke();
                TextLayout textLayout = textOffsetMapper != null ? textOffsetMapper.textLayout : null;
                Rect rectMeasureSelection = KeyUtils.measureSelection(layout, cursorOffset, textMetrics, textLayout,
                        measureScope.getLayoutDirection() == LayoutDirection.Rtl, itemConstraints.crossAxisSize);
                Orientation orientation = Orientation.Horizontal;
                int crossAxisSize = itemConstraints.crossAxisSize;
                // The scroller is updated before placing because the placement reads its new
                // offset.
                scrollerPosition.update(orientation, rectMeasureSelection, this.maxValue, crossAxisSize);
                // The offset is negated and rounded, so an offset of 12.6 places the content at x
                // = -13.
                PlaceableScope.place(layout, itemConstraints, Math.round(-scrollerPosition.offset.getFloatValue()), 0);
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 onValueChange = (Function1) this.first;
                MutableState valueState = (MutableState) this.second;
                MutableState textState = (MutableState) this.third;
                Float value = (Float) argument;
                float floatValue = value;
                // Both states are written before onValueChange runs, so the callback sees the
                // updated value and text.
                valueState.setValue(value);
                // Values under 100 pass maxValue as the second formatFloat argument and others
                // pass 0, so 42.5 uses maxValue while 100.0 uses 0.
                textState.setValue(PromptDialogs.formatFloat(floatValue, floatValue < 100.0f ? this.maxValue : 0));
                onValueChange.invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) this.first;
                String str2 = (String) this.second;
                String str3 = (String) this.third;
                Connection connection = (Connection) argument;
                // The strings go in as first, maxValue, second, third, and the query result is
                // returned as is.
                return FollowersDao_Impl.queryFollowers(str, this.maxValue, str2, str3, connection);
            }
        }
    }
}
