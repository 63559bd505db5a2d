/*
 * Wraps one html link string that is decoded from JSON and flattened into a Parcel, so it can
 * travel inside the photo and user objects.
 */
package com.telvorix.alledor.unsplash

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnsplashLinks(
    val html: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(html)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UnsplashLinks> {
        override fun createFromParcel(parcel: Parcel): UnsplashLinks {
            // A null read back becomes an empty string, which keeps html non-null.
            return UnsplashLinks(parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<UnsplashLinks?> {
            return arrayOfNulls(size)
        }
    }
}
