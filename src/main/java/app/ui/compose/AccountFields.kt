/*
 * Provides Compose pieces for an account editing screen, plus a helper that decodes an image from
 * a content URI at reduced size. The field composables show the values passed in, report edits
 * through callbacks and take their error text from ProfileValidation data. EmailField alone keeps
 * a local draft, which reaches the caller only through its confirm button. QuadrantLayout splits
 * the screen into two equal columns and gives each slot a width modifier. decodeSampledBitmap
 * opens the URI twice: first to read the image size, then to decode it with a computed sample size
 * and pixel format.
 */
package app.ui.compose

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.ProfileValidation
import com.telvorix.alledor.domain.model.ProfileValidationError
import java.io.IOException
import kotlinx.collections.immutable.ImmutableList

@Composable
fun UsernameField(
    username: String,
    usernameValid: Boolean,
    onNext: () -> Unit,
    validation: ProfileValidation,
    onUsernameChange: (String) -> Unit
) {
    Column {
        Text(
            text = stringResource(R.string.username),
            modifier = Modifier.padding(4.dp),
            style = MaterialTheme.typography.labelLarge
        )
        // The label slot shows only the first username error message, or nothing when that list is
        // empty. isError follows the caller's usernameValid flag and does not depend on that list.
        OutlinedTextField(
            value = username,
            onValueChange = { input -> onUsernameChange(input) },
            textStyle = MaterialTheme.typography.labelLarge,
            label = { validation.userNameErrors.firstOrNull()?.let { Text(it.msg.orEmpty()) } },
            isError = !usernameValid,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { onNext() }),
            colors = TextFieldDefaults.colors().copy(
                focusedContainerColor = MaterialTheme.colorScheme.primaryContainer,
                unfocusedContainerColor = MaterialTheme.colorScheme.primaryContainer
            )
        )
    }
    // Help text
    Text(
        text = if (isValidUserName(username)) "" else stringResource(R.string.username_invalid),
        modifier = Modifier.padding(4.dp),
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.labelMedium
    )
}

@Composable
fun EmailField(
    email: String,
    emailValidation: ImmutableList<ProfileValidationError>,
    onEmailChange: (String) -> Unit
) {
    Column {
        Text(
            text = stringResource(R.string.email),
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(4.dp))
        // Keyed on emailValidation, so each new error list from the caller resets the flag to true
        // if the list is empty and false otherwise. Local typing then overrides it.
        var isEmailValid by remember(emailValidation) { mutableStateOf(emailValidation.isEmpty()) }
        // Keyed on email, so the local draft is thrown away and reset whenever the email argument
        // changes.
        var emailInput by remember(email) { mutableStateOf(email) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            ProfileTextField(
                Modifier
                    .weight(1f)
                    .autofill(AutofillType.EmailAddress) { filled -> emailInput = filled },
                emailInput,
                { input ->
                    emailInput = input
                    // Local validity is only a non-blank check. For example, typing "   " hides
                    // the confirm button until some non-space text is entered.
                    isEmailValid = input.isNotBlank()
                },
                stringResource(R.string.email_hint),
                emailValidation.firstOrNull()?.msg
            )
            // Confirm button appears only for a changed address that is still valid
            if (emailInput != email && isEmailValid) {
                // This button is the only path that sends the draft to the caller. Typing alone
                // never calls onEmailChange.
                ConfirmButton({ onEmailChange(emailInput) })
            }
        }
    }
}

/**
 * Places a decorative person icon beside the username field. Pressing Next calls requestFocus on
 * nextFocusRequester, so that requester must be attached to a composable elsewhere on screen.
 */
@Composable
fun AvatarNameRow(
    modifier: Modifier,
    focusRequester: FocusRequester,
    userName: String,
    state: EditProfileViewState,
    nextFocusRequester: FocusRequester,
    onUserNameChange: (String) -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_person),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
        )
        Spacer(Modifier.width(16.dp))
        ProfileTextField(
            Modifier
                .weight(1f)
                .focusRequester(focusRequester),
            userName,
            onUserNameChange,
            stringResource(R.string.username),
            state.profileValidation.userNameErrors.firstOrNull()?.msg,
            KeyboardOptions(imeAction = ImeAction.Next),
            KeyboardActions(onNext = { nextFocusRequester.requestFocus() })
        )
    }
}

/**
 * Each column takes half the width through weight 0.5f. The start column stacks its slots centered
 * vertically. The end column spaces its slots evenly, and bottomEnd gets only 80% of the column
 * width.
 */
@Composable
fun QuadrantLayout(
    topEnd: @Composable (Modifier) -> Unit,
    topStart: @Composable (Modifier) -> Unit,
    bottomStart: @Composable (Modifier) -> Unit,
    bottomEnd: @Composable (Modifier) -> Unit,
) {
    Row(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .weight(0.5f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            topStart(Modifier.fillMaxWidth(1f))
            bottomStart(Modifier.fillMaxWidth(1f))
        }
        Column(
            modifier = Modifier
                .weight(0.5f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            topEnd(Modifier.fillMaxWidth(1f))
            bottomEnd(Modifier.fillMaxWidth(0.8f))
        }
    }
}

// Memory-efficient decode to reduce OOM risk
@Throws(IOException::class)
fun decodeSampledBitmap(context: android.content.Context, uri: Uri, reqWidth: Int, reqHeight: Int): Bitmap? {
    // With inJustDecodeBounds set, this first pass fills outWidth and outHeight but does not
    // allocate the pixels.
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    context.contentResolver.openInputStream(uri)?.use { stream ->
        BitmapFactory.decodeStream(stream, null, options)
    }
    val height = options.outHeight
    val width = options.outWidth
    var inSampleSize = 1
    if (height > reqHeight || width > reqWidth) {
        val halfHeight: Int = height / 2
        val halfWidth: Int = width / 2
        // Doubles the sample size while the halved size still meets both requested sizes. Example:
        // a 4000x3000 image with a 1000x750 request gives halves of 2000x1500. The loop passes at
        // 1 and at 2, then stops at 4 because 2000/4 < 1000. The result is 4, which decodes to
        // 1000x750.
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }
    val mime = context.contentResolver.getType(uri)?.lowercase()
    // The listed formats decode to ARGB_8888 at 4 bytes per pixel. All others use RGB_565 at 2
    // bytes per pixel, which has no alpha channel.
    val preferredConfig: Bitmap.Config = when {
        mime != null && mime in setOf("image/png", "image/webp", "image/gif", "image/heic", "image/heif", "image/avif") ->
            Bitmap.Config.ARGB_8888
        else -> {
            // Use Android framework MimeTypeMap to guess by extension
            val ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString())?.lowercase()
            when (ext) {
                "png", "webp", "gif", "heic", "heif", "avif" -> Bitmap.Config.ARGB_8888
                else -> Bitmap.Config.RGB_565
            }
        }
    }
    // The same Options object is reused, so inJustDecodeBounds must be set back to false.
    // Otherwise the second decode would again return no bitmap.
    options.apply {
        this.inSampleSize = inSampleSize
        this.inPreferredConfig = preferredConfig
        inJustDecodeBounds = false
    }
    // A fresh stream is needed because the first one was read and closed. The result is null if
    // the resolver gives no stream or decoding fails. An IOException from opening the stream
    // propagates to the caller.
    return context.contentResolver.openInputStream(uri)?.use { stream ->
        BitmapFactory.decodeStream(stream, null, options)
    }
}
