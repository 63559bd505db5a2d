/*
 * Opens the editor app at its edit URL with an auth JSON appended as a path segment, built from
 * the signed-in user and a login token. If the package is not installed, the job sets a flag in
 * the ephemeral data view model and returns before any user data or token is fetched. The intent
 * starts only if some activity resolves it; otherwise nothing happens.
 */
package app.core

import aiedit.AiEditLauncher
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.telvorix.alledor.domain.model.AIEditData
import com.telvorix.alledor.domain.use_case.AuthUseCase
import kotlinx.coroutines.flow.first

/** Opens the ai editor app with the edit data, if the app is installed. */
class OpenAiEditJob(
    private val launcher: AiEditLauncher,
    private val aiEditData: AIEditData,
    private val dependencies: AppDependencies
) {
    suspend fun run() {
        val packageName: String = aiEditData.aiEditAction.packageName
        val pm: PackageManager = launcher.activity.packageManager
        try {
            // Used only as an existence check: the returned info is ignored, and
            // NameNotFoundException means the package is absent.
            pm.getPackageInfo(packageName, 0)
        } catch (notFoundException: PackageManager.NameNotFoundException) {
            dependencies.ephemeralDataViewModel().putValue("show_upscaler_install_dialog", "true")
            return
        }
        val userData = dependencies.authViewModel().userAsSignedInUdcFlow.first()
        val datasource = dependencies.datasourceViewModel().datasource(dependencies.errorReporter()).first()
        val authUseCase =
            AuthUseCase(datasource)
        val loginToken = authUseCase.getLoginToken(
            userData.id,
            userData.token
        ).let { result ->
            if (result.isFailure) "" else result.getOrThrow().loginToken
        }

        val authJson = buildAiEditJson(
            aiEditData, loginToken, userData.id
        )

        val urlForSpace = "${aiEditData.aiEditAction.editUrl}/$authJson"

        val intent = Intent(
            Intent.ACTION_VIEW
        ).apply {
            // NEW_TASK lets the editor start in its own task, and SINGLE_TOP reuses its activity
            // if that activity is already on top.
            flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse(urlForSpace)
        }

        if (intent.resolveActivity(
                launcher.activity.packageManager
            ) != null
        ) {
            launcher.activity.startActivity(intent)
        }
    }
}
