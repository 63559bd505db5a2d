/*
 * Immutable value holding one expanded or collapsed flag per advanced-options section: init image,
 * negative prompt, size, model, general, paint by example, ControlNet, LoRA and IP adapter. A
 * change is made by building a new instance, usually through copy$default, which takes a full set
 * of new flags plus a bit mask choosing which of them to keep from the old instance. equals,
 * hashCode and toString all cover the same nine fields, so two instances with equal flags compare
 * equal and hash alike.
 */
package app.ui.compose;

public final class AdvancedOptionsExpandedSectionsState {
    /**
     * Fields are declared in a different order from the constructor, so pass arguments in
     * constructor order, initImageView first and ipAdapterView last.
     */
    public final boolean controlnetView;
    public final boolean generalView;
    public final boolean initImageView;
    public final boolean ipAdapterView;
    public final boolean loraView;
    public final boolean modelView;
    public final boolean negativePrompt;
    public final boolean paintByExampleView;
    public final boolean sizeView;

    // Each set bit of mask keeps the value of state instead of the given one.
    public static AdvancedOptionsExpandedSectionsState copy$default(AdvancedOptionsExpandedSectionsState state, boolean initImageView, boolean negativePrompt, boolean sizeView, boolean modelView, boolean generalView, boolean paintByExampleView, boolean controlnetView, boolean loraView, boolean ipAdapterView, int mask) {
        // Bits follow the constructor's argument order, from 1 for initImageView up to 256 for
        // ipAdapterView. Example: mask 511 sets all nine bits and returns a copy equal to state,
        // ignoring every given flag, while mask 0 uses all given flags.
        if ((mask & 1) != 0) {
            initImageView = state.initImageView;
        }
        if ((mask & 2) != 0) {
            negativePrompt = state.negativePrompt;
        }
        if ((mask & 4) != 0) {
            sizeView = state.sizeView;
        }
        if ((mask & 8) != 0) {
            modelView = state.modelView;
        }
        if ((mask & 16) != 0) {
            generalView = state.generalView;
        }
        if ((mask & 32) != 0) {
            paintByExampleView = state.paintByExampleView;
        }
        if ((mask & 64) != 0) {
            controlnetView = state.controlnetView;
        }
        if ((mask & 128) != 0) {
            loraView = state.loraView;
        }
        if ((mask & 256) != 0) {
            ipAdapterView = state.ipAdapterView;
        }
        // A new object is always returned, even when every flag is kept, so a reference comparison
        // sees a change while equals still reports the two as equal.
        return new AdvancedOptionsExpandedSectionsState(initImageView, negativePrompt, sizeView, modelView, generalView, paintByExampleView, controlnetView, loraView, ipAdapterView);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdvancedOptionsExpandedSectionsState)) {
            return false;
        }
        AdvancedOptionsExpandedSectionsState advancedOptionsExpandedState = (AdvancedOptionsExpandedSectionsState) obj;
        // Compares all nine flags; the class holds no other state, so this is full structural
        // equality.
        if (this.initImageView != advancedOptionsExpandedState.initImageView || this.negativePrompt != advancedOptionsExpandedState.negativePrompt || this.sizeView != advancedOptionsExpandedState.sizeView || this.modelView != advancedOptionsExpandedState.modelView || this.generalView != advancedOptionsExpandedState.generalView || this.paintByExampleView != advancedOptionsExpandedState.paintByExampleView || this.controlnetView != advancedOptionsExpandedState.controlnetView || this.loraView != advancedOptionsExpandedState.loraView || this.ipAdapterView != advancedOptionsExpandedState.ipAdapterView) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the flags in constructor order with the usual multiply-by-31 scheme, adding
        // ipAdapterView last without a further multiply. Boolean.hashCode gives 1231 for true and
        // 1237 for false, so instances that differ in a flag usually, though not always, hash
        // differently.
        return Boolean.hashCode(this.ipAdapterView) + (((((((Boolean.hashCode(this.initImageView) * 31 + Boolean.hashCode(this.negativePrompt)) * 31 + Boolean.hashCode(this.sizeView)) * 31 + Boolean.hashCode(this.modelView)) * 31 + Boolean.hashCode(this.generalView)) * 31 + Boolean.hashCode(this.paintByExampleView)) * 31 + Boolean.hashCode(this.controlnetView)) * 31 + Boolean.hashCode(this.loraView)) * 31;
    }

    @Override
    public final String toString() {
        // Lists the flags in constructor order, giving text of the form
        // AdvancedOptionsExpandedSectionsState(initImageView=true, negativePrompt=false, ...).
        StringBuilder builder = new StringBuilder("AdvancedOptionsExpandedSectionsState(initImageView=");
        builder.append(this.initImageView);
        builder.append(", negativePrompt=");
        builder.append(this.negativePrompt);
        builder.append(", sizeView=");
        builder.append(this.sizeView);
        builder.append(", modelView=");
        builder.append(this.modelView);
        builder.append(", generalView=");
        builder.append(this.generalView);
        builder.append(", paintByExampleView=");
        builder.append(this.paintByExampleView);
        builder.append(", controlnetView=");
        builder.append(this.controlnetView);
        builder.append(", loraView=");
        builder.append(this.loraView);
        builder.append(", ipAdapterView=");
        return builder.append(this.ipAdapterView).append(")").toString();
    }

    /**
     * Arguments run in section order from initImageView to ipAdapterView, the same order
     * copy$default uses for its mask bits.
     */
    public AdvancedOptionsExpandedSectionsState(boolean initImageView, boolean negativePrompt, boolean sizeView, boolean modelView, boolean generalView, boolean paintByExampleView, boolean controlnetView, boolean loraView, boolean ipAdapterView) {
        this.initImageView = initImageView;
        this.negativePrompt = negativePrompt;
        this.sizeView = sizeView;
        this.modelView = modelView;
        this.generalView = generalView;
        this.paintByExampleView = paintByExampleView;
        this.controlnetView = controlnetView;
        this.loraView = loraView;
        this.ipAdapterView = ipAdapterView;
    }
}
