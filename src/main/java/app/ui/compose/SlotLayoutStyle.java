package app.ui.compose;

/* Base type of the style passed to SlotLayouts.SixSlotLayout. */
public abstract class SlotLayoutStyle {}
