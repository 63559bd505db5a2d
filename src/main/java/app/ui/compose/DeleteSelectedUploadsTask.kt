package app.ui.compose

import com.telvorix.alledor.domain.model.AuthStatus
import com.telvorix.alledor.domain.use_case.FirebaseDatasource
import com.telvorix.alledor.feature.uploads.domain.UploadsFeedUseCase
import kotlinx.coroutines.flow.first

class DeleteSelectedUploadsTask(
  private val viewModel: BaseViewModels
) {
  suspend operator fun invoke() {
    // Waits for the first datasource the flow emits, suspending until one is available.
    val firebaseDatasource: FirebaseDatasource = viewModel.viewModelProvider.get().firebaseFlow.first()
    val ufuc = UploadsFeedUseCase(viewModel.activity, viewModel.eventLogger, firebaseDatasource)
    val selected = viewModel.getUploadsViewModel().selectedUploads.value.keys.toList()
    // Does nothing if no uploads are selected; selection is cleared only after deleteUploads
    // returns without throwing.
    if (selected.isNotEmpty()) {
      val authStatus = viewModel.authViewModel.authState.value as AuthStatus
      ufuc.deleteUploads(authStatus.user.id, selected)
      viewModel.getUploadsViewModel().unselectAll()
    }
  }
}
