package com.telvorix.alledor.util

import com.google.firebase.Timestamp
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * The Moshi adapter that UploadConvertersKt names (missing from the first commit, written from that
 * caller): a Firebase Timestamp is stored in the uploads cache as its seconds and nanoseconds.
 */
class FirebaseTimestampAdapter {
    /**
     * The stored form, for example {"seconds":10,"nanoseconds":500}.
     */
    class TimestampJson(val seconds: Long, val nanoseconds: Int)

    @ToJson
    fun toJson(timestamp: Timestamp) = TimestampJson(timestamp.seconds, timestamp.nanoseconds)

    /**
     * The Timestamp constructor rejects nanoseconds outside 0 to 999,999,999, so such JSON fails
     * here.
     */
    @FromJson
    fun fromJson(json: TimestampJson) = Timestamp(json.seconds, json.nanoseconds)
}
