/*
 * Saved state that adds an error text and an end-icon checked flag on top of the b2.b_2 state,
 * parceled through ParcelCreatorFactory kind 0.
 */
package app.dispatch3;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class TextInputSavedState extends b2.b_2 {
    public static final Parcelable.Creator<TextInputSavedState> CREATOR = new ParcelCreatorFactory(0);
    public CharSequence error;
    public boolean endIconChecked;

    public TextInputSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.endIconChecked = parcel.readInt() == 1;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TextInputLayout.SavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" error=");
        sb.append(this.error);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order super, error, flag must mirror the read order in the Parcel constructor;
        // the flag is stored as 1 or 0, and any other int reads back as false.
        super.writeToParcel(parcel, flags);
        TextUtils.writeToParcel(this.error, parcel, flags);
        parcel.writeInt(this.endIconChecked ? 1 : 0);
    }

    /**
     * Fields keep their Java defaults here: error null and endIconChecked false.
     */
    public TextInputSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
