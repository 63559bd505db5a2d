/*
 * Describes one photo: its id, pixel size, optional alt text, image URLs, link and user. The photo
 * is decoded from JSON, with alt_description mapped to altDescription, and it is Parcelable so the
 * picker screen can return it inside a result Intent extra. The parcel layout is a flat run of
 * fields with the nested objects appended inline, so write order and read order must match
 * exactly.
 */
package com.telvorix.alledor.unsplash

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnsplashPhoto(
    val id: String,
    val width: Int,
    val height: Int,
    @Json(name = "alt_description")
    val altDescription: String?,
    val urls: UnsplashUrls,
    val links: UnsplashLinks,
    val user: UnsplashUser
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(width)
        parcel.writeInt(height)
        // writeString accepts null, so a missing alt description survives the round trip as null.
        parcel.writeString(altDescription)
        urls.writeToParcel(parcel, flags)
        links.writeToParcel(parcel, flags)
        user.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UnsplashPhoto> {
        override fun createFromParcel(parcel: Parcel): UnsplashPhoto {
            // A null id read back becomes an empty string, while altDescription stays nullable.
            return UnsplashPhoto(
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                UnsplashUrls.createFromParcel(parcel),
                UnsplashLinks.createFromParcel(parcel),
                UnsplashUser.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UnsplashPhoto?> {
            return arrayOfNulls(size)
        }
    }
}
