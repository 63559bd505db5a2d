/*
 * Returns one of many fixed values or newly built objects from a single Function0 class, picked by
 * the integer kind set at construction. An instance never changes its kind, so each invoke on it
 * takes the same branch. Some branches allocate on every call, while others return constants.
 */
package app.lambda

import android.os.Handler
import android.os.Looper
import app.counter.LongHolder
import app.defaults.DefaultValue
import app.host.CallbackHost
import app.layout.IntArrayPair
import app.state.stateOf
import app.unit.PackedLong
import com.telvorix.alledor.feature.feed.data.local.createFeedConverter
import com.telvorix.alledor.feature.feed.data.local.createFeedListConverter
import com.telvorix.alledor.feature.followers.data.local.createFollowersConverter
import com.telvorix.alledor.feature.followers.data.local.createFollowersListConverter
import com.telvorix.alledor.feature.likes.data.local.createLikesConverter
import com.telvorix.alledor.feature.likes.data.local.createLikesListConverter
import com.telvorix.alledor.feature.search.data.local.createSearchConverter
import com.telvorix.alledor.feature.search.data.local.createSearchListConverter
import com.telvorix.alledor.feature.uploads.data.local.createUploadConverter
import com.telvorix.alledor.feature.uploads.data.local.createUploadListConverter
import com.telvorix.alledor.feature.users.data.local.createUserConverter
import com.telvorix.alledor.feature.users.data.local.createUserListConverter
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import kotlin.jvm.functions.Function0

class DragCallback(val kind: Int) : Function0<Any?> {

    /**
     * The host argument is ignored. This constructor always sets kind to 6, so invoke returns
     * false.
     */
    constructor(host: CallbackHost) : this(6)

    override fun invoke(): Any? {
        // Kinds 5 and 10 both give null, and 1, 12 and 16 all give Unit, so a caller can't tell
        // those kinds apart by the result. Any kind outside 0 to 27, negatives included, goes to
        // else.
        return when (kind) {
            0 -> true
            1 -> Unit
            2 -> DefaultValue
            // A new Handler on the main looper is made per call, so work posted to it runs on the
            // main thread.
            3 -> Handler(Looper.getMainLooper())
            4 -> IntArrayPair(intArrayOf(0), intArrayOf(0))
            5 -> null
            6 -> false
            7 -> PackedLong(0L)
            8 -> PackedLong(0L)
            // HeldCertificate.Builder.build makes a new key pair each time, so every invoke
            // returns a different certificate and nothing is cached.
            9 -> {
                // Self-signed localhost certificate that is served and trusted by the same handshake.
                val heldCertificate = HeldCertificate.Builder()
                    .commonName("localhost")
                    .addSubjectAlternativeName("localhost")
                    .addSubjectAlternativeName("localhost.localdomain")
                    .build()
                HandshakeCertificates.Builder()
                    .heldCertificate(heldCertificate)
                    .addTrustedCertificate(heldCertificate.certificate)
                    .build()
            }
            10 -> null
            11 -> LongHolder(1L)
            12 -> Unit
            13 -> stateOf(false)
            14 -> 1
            15 -> stateOf(false)
            16 -> Unit
            17 -> createFeedListConverter()
            18 -> createFeedConverter()
            19 -> createFollowersConverter()
            20 -> createFollowersListConverter()
            21 -> createLikesConverter()
            22 -> createLikesListConverter()
            23 -> createSearchConverter()
            24 -> createSearchListConverter()
            25 -> createUploadConverter()
            26 -> createUploadListConverter()
            // Kind 27 gives the user list converter, and the single-user converter is reached only
            // through else.
            27 -> createUserListConverter()
            else -> createUserConverter()
        }
    }
}
