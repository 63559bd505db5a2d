package app.ui.compose

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.telvorix.alledor.R

/**
 * Asks before deleting while showDialog is true. Confirming closes the dialog and then calls
 * onDelete; cancelling or dismissing only closes it.
 */
@Composable
fun DeleteConfirmation(showDialog: MutableState<Boolean>, onDelete: () -> Unit) {
    // The caller owns showDialog and sets it true; this composable only ever sets it false.
    if (showDialog.value) {
        // Confirming clears the flag before calling onDelete, so the dialog is already closed when
        // onDelete runs.
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            title = { Text(stringResource(R.string.delete_image)) },
            confirmButton = {
                TextButton(onClick = {
                    showDialog.value = false
                    onDelete()
                }) { Text(stringResource(R.string.dialog_confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { showDialog.value = false }) { Text(stringResource(R.string.cancel)) }
            },
        )
    }
}
