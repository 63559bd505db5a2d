package app.core

import com.telvorix.alledor.MainActivity
import kotlinx.coroutines.withContext

/**
 * Runs InstallAiEditorJob with the activity's editor installer and view-model provider under
 * AppCoroutineDefaults.scope, suspending until the job returns.
 */
suspend fun MainActivity.initMainActivity() {
    val installer = editorInstaller
    val viewModelProvider = viewModelProvider
    withContext(AppCoroutineDefaults.scope) { InstallAiEditorJob(installer, viewModelProvider).run() }
}
