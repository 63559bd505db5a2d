package app.links

import android.content.Context
import com.telvorix.alledor.R

/**
 * Builds the public web links that the app shares, from the link base in the app's resources.
 */
class LinkGenerator(val context: Context) {
    /**
     * The link to a user's public profile page.
     */
    fun getShareUrl(userId: String): String =
        context.getString(R.string.copy_link_value) + "users/" + userId
}
