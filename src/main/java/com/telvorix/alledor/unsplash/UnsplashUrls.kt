/*
 * Holds four URL strings for sizes of one photo. They are decoded from JSON and flattened into a
 * Parcel as four consecutive strings in the order thumb, small, regular, full.
 */
package com.telvorix.alledor.unsplash

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnsplashUrls(
    val thumb: String,
    val small: String,
    val regular: String,
    val full: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumb)
        parcel.writeString(small)
        parcel.writeString(regular)
        parcel.writeString(full)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UnsplashUrls> {
        override fun createFromParcel(parcel: Parcel): UnsplashUrls {
            // Reads must follow the write order in writeToParcel, and any null read becomes an
            // empty string so that all four fields stay non-null.
            return UnsplashUrls(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<UnsplashUrls?> {
            return arrayOfNulls(size)
        }
    }
}
