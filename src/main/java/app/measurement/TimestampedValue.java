/*
 * Parcels a timestamp, an int code and a sequence number as fields 1, 2 and 3. Each field is
 * written with a header giving its field number and byte size, 8 for the longs and 4 for the int,
 * followed by the raw value.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimestampedValue extends parcels.BaseParcelable {
    public static final Parcelable.Creator<TimestampedValue> CREATOR = new creators.IndexedCreator(9);
    public final long timestamp;
    public final int code;
    public final long sequence;

    public TimestampedValue(long timestamp, int code, long sequence) {
        this.timestamp = timestamp;
        this.code = code;
        this.sequence = sequence;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start position marks the object header, so finishHeader can close it once all three
        // fields are written.
        int start = helpers.ScrollHelpers.beginHeader(20293, dest);
        helpers.ScrollHelpers.writeHeader(dest, 1, 8);
        dest.writeLong(timestamp);
        helpers.ScrollHelpers.writeHeader(dest, 2, 4);
        dest.writeInt(code);
        helpers.ScrollHelpers.writeHeader(dest, 3, 8);
        dest.writeLong(sequence);
        helpers.ScrollHelpers.finishHeader(start, dest);
    }
}
