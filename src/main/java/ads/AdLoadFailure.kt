package ads

import com.google.android.gms.ads.LoadAdError

/**
 * Load outcome that carries the LoadAdError; toString prints it under the label Error.
 */
data class AdLoadFailure(val error: LoadAdError) : AdEvent() {
    override fun toString(): String = "Error(error=$error)"
}
