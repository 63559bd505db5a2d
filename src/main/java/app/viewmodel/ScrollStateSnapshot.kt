/*
 * Stores a scroll position as an index and an offset and parcels it as two ints, index first;
 * CREATOR reads them back in that same order through the private factory at the bottom.
 */
package app.viewmodel

import android.os.Parcel
import android.os.Parcelable

/**
 * Wrapper class that implements the Parcelable methods.
 */
data class ScrollStateSnapshot(val index: Int, val offset: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in the factory below, or index and offset would
     * come back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeInt(offset)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScrollStateSnapshot?> =
            object : Parcelable.Creator<ScrollStateSnapshot?> {
                override fun createFromParcel(parcel: Parcel): ScrollStateSnapshot? {
                    return ScrollStateSnapshot(parcel)
                }

                override fun newArray(size: Int): Array<ScrollStateSnapshot?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

/**
 * Reconstruct the object from the Parcel.
 */
private fun ScrollStateSnapshot(parcel: Parcel): ScrollStateSnapshot {
    // Reads index before offset, mirroring writeToParcel.
    val index = parcel.readInt()
    val offset = parcel.readInt()
    return ScrollStateSnapshot(
        index = index,
        offset = offset
    )
}
