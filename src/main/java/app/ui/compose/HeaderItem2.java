/*
 * Abstract base for header items that carries a fixed header id string.
 */
package app.ui.compose;

public abstract class HeaderItem2 {
    public final String headerId;

    public HeaderItem2(String headerId) {
        this.headerId = headerId;
    }
}
