/*
 * Header item with the fixed id search_header whose only data is a Function1 held in text.
 * Equality and hash depend only on text, so two headers built from equal functions are equal.
 * toString always shows the fixed id.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function1;

public final class StickyHeader extends HeaderItem2 {
    public final Function1 text;

    public StickyHeader(Function1 text) {
        super("search_header");
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StickyHeader) {
                StickyHeader stickyHeader = (StickyHeader) obj;
                stickyHeader.getClass();
                if (this.text.equals(stickyHeader.text)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode() + 950358908;
    }

    @Override
    public final String toString() {
        return "StickyHeader(headerId=search_header, text=" + this.text + ")";
    }
}
