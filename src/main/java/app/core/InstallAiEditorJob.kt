/*
 * Reads the device ad id and, when the launcher holds edit data, may save an auth JSON for that ad
 * id as ephemeral cloud data, then opens the editor's store details page. The upload gathers the
 * signed-in user, a datasource and a login token in that order, since the JSON needs both the
 * token and the user id.
 */
package app.core

import aiedit.AiEditLauncher
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.telvorix.alledor.domain.use_case.AuthUseCase
import com.telvorix.alledor.domain.use_case.EphemeralCloudDataUseCase
import kotlinx.coroutines.flow.first

/** Uploads the edit data for an ai editor app and opens the app's Play Store page. */
class InstallAiEditorJob(
    private val launcher: AiEditLauncher,
    private val dependencies: AppDependencies
) {
    suspend fun run() {
        val adId = launcher.getAdIdUseCase.getAdId(launcher.activity, dependencies.errorReporter())
        launcher.aiEditData?.let {
            // Skip the upload for an all-zero ad id
            if (adId != "00000000-0000-0000-0000-000000000000") {
                // first() takes the current signed-in user and stops collecting, so the job does
                // not wait for later emissions.
                val userData = dependencies.authViewModel().userAsSignedInUdcFlow.first()
                val datasource = dependencies.datasourceViewModel().datasource(dependencies.errorReporter()).first()
                val authUseCase = AuthUseCase(datasource)
                val uploadEphemeralDataUseCase =
                    EphemeralCloudDataUseCase(datasource)
                // A failed token request does not stop the upload; the JSON is built with a
                // fallback token instead.
                val loginToken = authUseCase.getLoginToken(
                    userData.id,
                    userData.token
                ).let { result ->
                    if (result.isFailure) "" else result.getOrThrow().loginToken
                }

                val authJson = buildAiEditJson(
                    it,
                    loginToken,
                    userData.id
                )

                uploadEphemeralDataUseCase.saveEphemeralData(
                    userData.id,
                    userData.token,
                    adId,
                    authJson
                )
            }
            // The store page opens whether or not the upload ran.
            val packageName = it.aiEditAction.packageName
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")
            }
            try {
                launcher.activity.startActivity(intent)
            } catch (notFoundException: ActivityNotFoundException) {
                // Only a missing activity is caught; it is reported under installAiEditor and the
                // job returns normally.
                dependencies.errorReporter().reportError(notFoundException, "installAiEditor")
            }
        }
    }
}
