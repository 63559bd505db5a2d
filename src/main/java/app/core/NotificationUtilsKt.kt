/*
 * Gathers notification helpers: fixed sample layouts of notification items and cards, JSON
 * building for an AI edit job, channel setup, and navigation to the system notification settings.
 * The settings helpers choose between the app-level and channel-level pages based on the API
 * level, whether notifications are enabled, and the channel's importance. A StateFlow operator
 * hands collection to a freshly built inner flow for as long as the state stays within a given
 * set. A date helper counts whole days between two dates.
 */
package app.core

import com.telvorix.alledor.R
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.telvorix.alledor.domain.model.AIEditData
import com.telvorix.alledor.domain.model.AIEditJob
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Lays out five fixed notification items with a 20 dp spacer after each one, including the last.
 * Item 2 passes a null image, and items 1 to 4 have empty subtitles.
 */
internal val NotificationComposable: @Composable () -> Unit = {
    NotificationItem(
        notification = UserNotification(
            0,
            "Image is ready",
            "Delicious gingerbread masterpiece",
            R.drawable.notification
        ),
        modifier = Modifier
    )
    Spacer(modifier = Modifier.height(20.dp))
    NotificationItem(
        notification = UserNotification(
            1,
            "Free trail for 7 days",
            "",
            R.drawable.premium
        ),
        modifier = Modifier
    )
    Spacer(modifier = Modifier.height(20.dp))
    NotificationItem(
        notification = UserNotification(
            2,
            "You have 0 credits left",
            "",
            null
        ),
        modifier = Modifier
    )
    Spacer(modifier = Modifier.height(20.dp))
    NotificationItem(
        notification = UserNotification(
            3,
            "You have 0 credits left",
            "",
            R.drawable.hour_glass
        ),
        modifier = Modifier
    )
    Spacer(modifier = Modifier.height(20.dp))
    NotificationItem(
        notification = UserNotification(
            4,
            "Try advanced AI Sorcerer?",
            "",
            R.drawable.magic
        ),
        modifier = Modifier
    )
    Spacer(modifier = Modifier.height(20.dp))
}

/**
 * Two fixed cards with the same title and image, differing only in that the second subtitle is
 * empty.
 */
internal val SecondNotificationComposable: @Composable () -> Unit = {
    UserNotificationCard(title = "Image is ready", subtitle = "awesome image", image = R.drawable.a_guy, modifier = Modifier)
    UserNotificationCard(title = "Image is ready", subtitle = "", image = R.drawable.a_guy, modifier = Modifier)
}

/**
 * Builds the job from the edit data, serializes it to JSON with Moshi, and then percent-encodes
 * the whole JSON string with Uri.encode.
 */
internal fun buildAiEditJson(
    aiEditData: AIEditData,
    authToken: String,
    userId: String
): String {
    // A new Moshi instance with the reflective Kotlin adapter factory is built on every call.
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    val moshiAdapter = moshi.adapter(AIEditJob::class.java)
    // The edit URL is encoded on its own before being appended as one path segment, so its slashes
    // become %2F. After the outer encoding at the return, these end up as %252F.
    val job = AIEditJob(
        imageUrl = aiEditData.uri.toString(),
        callbackUrl = "${aiEditData.callback}/${android.net.Uri.encode(aiEditData.aiEditAction.editUrl)}",
        userId = userId,
        authToken = authToken,
        prompt = aiEditData.prediction.prompt
    )
    return android.net.Uri.encode(moshiAdapter.toJson(job))
}

/**
 * Registers the channel named by R.string.channel_id at low importance, and does nothing below API
 * 26. Registering the same id again does not change the importance a user has set.
 */
internal fun createNotificationChannel(context: Context) {
    // Create the NotificationChannel, but only on API 26+
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        // The compat manager is obtained from the application context rather than the passed
        // context.
        val compatManager = NotificationManagerCompat.from(context.applicationContext)
        val channelId = context.getString(R.string.channel_id)
        val name = context.getString(R.string.channel_name)
        val descriptionText = context.getString(R.string.channel_description)
        val channel =
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(name)
                .setDescription(descriptionText)
                .build()

        compatManager.createNotificationChannel(channel)
    }
}

internal fun Date.daysBetween(other: Date): Int {
    val differenceMs: Long = abs(this.time - other.time)
    // The difference is absolute, so the argument order does not matter. The conversion truncates,
    // so 47 hours gives 1 day.
    return TimeUnit.DAYS.convert(differenceMs, TimeUnit.MILLISECONDS).toInt()
}

// Open app specific notification settings page on device
internal fun openAppNotificationSettings(context: Context) {
    // The package extra tells the settings page which app's notification settings to show.
    val intent = Intent(
        Settings.ACTION_APP_NOTIFICATION_SETTINGS
    )
    intent.apply {
        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    }
    context.startActivity(intent)
}

/**
 * Opens the channel settings page only when the device is on API 26 or newer, notifications are
 * enabled app-wide, and the channel exists but is blocked. Every other case falls back to the
 * app-level page.
 */
internal fun openChannelSettings(context: Context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        openAppNotificationSettings(context)
        return
    }
    // get NotificationManager system service
    val nm = NotificationManagerCompat.from(context)
    // When notifications are off app-wide, this goes to the app page before the channel is looked
    // at.
    if (!nm.areNotificationsEnabled()) {
        openAppNotificationSettings(context)
        return
    }
    val manager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val channel = manager.getNotificationChannel(context.getString(R.string.channel_id))
    // A missing channel gives null here, which never equals IMPORTANCE_NONE, so it falls through
    // to the app-level page.
    if (channel?.importance == NotificationManager.IMPORTANCE_NONE) {
        // get NotificationManager system service
        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // get notification channel object
        val channel = manager.getNotificationChannel(context.getString(R.string.channel_id))
        // create intent for open channel settings page
        val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            putExtra(Settings.EXTRA_CHANNEL_ID, channel.id)
        }
        context.startActivity(intent)
        return
    }
    openAppNotificationSettings(context)
}

// Switches to the initializer's flow whenever the current value is one of the given values
@OptIn(ExperimentalCoroutinesApi::class)
internal fun <T, V> StateFlow<T>.launchInScope(list: List<T>, initializer: () -> Flow<V>): Flow<V> =
    transformLatest { value ->
        if (value in list) {
            // transformLatest cancels this emitAll whenever a new state arrives. The inner flow
            // therefore stops when the state leaves the list, and initializer is called again to
            // build a new flow for each new matching state.
            emitAll(initializer())
        }
    }
