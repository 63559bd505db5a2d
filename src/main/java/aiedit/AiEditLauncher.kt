package aiedit

import androidx.activity.ComponentActivity
import com.telvorix.alledor.domain.model.AIEditData
import com.telvorix.alledor.domain.use_case.GetAdIdUseCase

/**
 * Keeps the edit that the user last sent to an ai editor app, for the jobs that open the app
 * (OpenAiEditJob) or its Play Store page (InstallAiEditorJob) from this activity.
 */
class AiEditLauncher(
    val activity: ComponentActivity,
) {
    /**
     * One instance per launcher, shared by the jobs that run from this activity.
     */
    val getAdIdUseCase = GetAdIdUseCase()

    /**
     * Null until an edit has been sent; each new edit replaces the one before.
     */
    var aiEditData: AIEditData? = null
}
