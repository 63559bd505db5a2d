/*
 * Renders the auth error screen from the auth status state held by the handler's state holder.
 * AuthScreen reads only authStatus.state and passes it to AuthStateContent. AuthStateContent shows
 * the network-restored column for LoggedIn and the connection-error column for every other state.
 * Both columns call the same onClickBack, which AuthScreen wires to handler.back().
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.AuthStatus

/**
 * The auth error route: while signing in fails (no connection), the error and a hint; once the
 * user is signed in again, that the network is back. Either way the button goes back.
 */
object AuthScreens {

    @Composable
    fun AuthScreen(handler: PredictionHandler) {
        // The handler must also be a BaseViewModels, or the cast throws ClassCastException. Only
        // authStatus.state is taken from the holder's state.
        val state = (handler as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.authStatus.state }
        AuthStateContent(state) { handler.back() }
    }

    @Composable
    fun AuthStateContent(authState: AuthStatus.State, onClickBack: () -> Unit) {
        // LoggedIn is the only state treated as recovered. Any other state, Failed or not, goes to
        // LoggedOutContent with the state passed along.
        if (authState is AuthStatus.State.LoggedIn) {
            NetworkRestoredContent(onClickBack)
        } else {
            LoggedOutContent(authState, onClickBack)
        }
    }

    /**
     * Shown once the state is LoggedIn. It takes no state, so it looks the same every time.
     */
    @Composable
    fun NetworkRestoredContent(onClickBack: () -> Unit) {
        Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
            Image(painterResource(R.drawable.network_ok), null, Modifier.size(100.dp))
            Spacer(Modifier.height(16.dp))
            Text("The network is back up!!", style = MaterialTheme.typography.titleLarge)
            ActionButton(Modifier.fillMaxWidth(0.8f), enabled = true, onClick = onClickBack) { Text(stringResource(R.string.ok)) }
        }
    }

    /**
     * The image, title and hint are the same for every non-LoggedIn state; only the message line
     * between them depends on the state.
     */
    @Composable
    fun LoggedOutContent(authState: AuthStatus.State, onClickBack: () -> Unit) {
        Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
            Image(painterResource(R.drawable.image_error), null, Modifier.size(100.dp))
            Spacer(Modifier.height(16.dp))
            Text(stringResource(R.string.connection_error_title), style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(8.dp))
            // Only a failed state shows the error message.
            if (authState is AuthStatus.State.Failed) {
                Text(authState.message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
            }
            Text(stringResource(R.string.connection_error_hint), style = MaterialTheme.typography.bodyLarge)
            ActionButton(Modifier.fillMaxWidth(0.8f), enabled = true, onClick = onClickBack) { Text(stringResource(R.string.ok)) }
        }
    }
}
