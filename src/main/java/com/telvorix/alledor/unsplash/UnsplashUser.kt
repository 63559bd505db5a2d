/*
 * Holds the name, username and link of the user attached to a photo. The user is decoded from JSON
 * and flattened into a Parcel as two strings followed by the links fields written inline.
 */
package com.telvorix.alledor.unsplash

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnsplashUser(
    val name: String,
    val username: String,
    val links: UnsplashLinks
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(username)
        links.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UnsplashUser> {
        override fun createFromParcel(parcel: Parcel): UnsplashUser {
            // Reads in write order: name, username, then the nested links string. Null strings
            // become empty ones.
            return UnsplashUser(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                UnsplashLinks.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UnsplashUser?> {
            return arrayOfNulls(size)
        }
    }
}
