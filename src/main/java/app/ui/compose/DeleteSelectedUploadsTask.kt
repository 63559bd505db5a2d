/*
 * Deletes the uploads selected in the uploads view model. It waits for the first datasource value,
 * builds an UploadsFeedUseCase with it, deletes the selected keys for the current user, and then
 * clears the selection.
 */
package app.ui.compose

import com.telvorix.alledor.domain.use_case.FirebaseDatasource
import com.telvorix.alledor.feature.uploads.domain.UploadsFeedUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class DeleteSelectedUploadsTask(
  private val viewModel: BaseViewModels
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    val firebaseDatasource: FirebaseDatasource =
      viewModel.viewModelProvider.historyViewModel.datasource(viewModel.eventLogger).first()
    val ufuc = UploadsFeedUseCase(viewModel.context, viewModel.eventLogger, firebaseDatasource)
    val selected = viewModel.uploadsViewModel.selectedUploads.value.keys.toList()
    // With nothing selected, no delete call is made and the selection stays as it is.
    if (selected.isNotEmpty()) {
      val authStatus = viewModel.viewModelProvider.homeViewModel.authStatusState.value
      ufuc.deleteUploads(authStatus.user.id, selected)
      viewModel.uploadsViewModel.unselectAll()
    }
  }
}
