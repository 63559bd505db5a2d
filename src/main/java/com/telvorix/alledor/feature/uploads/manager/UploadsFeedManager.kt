/*
 * Ties a lifecycle owner to the uploads feed. On ON_CREATE it registers under a manager key, then
 * watches the view model's user id. For each new non-empty id, it points the uploads list at a
 * feed that follows the selected tag and restarts tag collection. Every action uses the latest use
 * case built from the history datasource.
 */
package com.telvorix.alledor.feature.uploads.manager

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telvorix.alledor.feature.uploads.domain.UploadsFeedUseCase
import com.telvorix.alledor.feature.uploads.presentation.UploadsViewModel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.core.ViewModelRegistry as AppViewModelProvider
import app.core.AdManagerViewModel as ServiceManagerViewModel
import app.core.UploadsManagerKey
import com.telvorix.alledor.domain.model.UserProfile
import kotlinx.coroutines.flow.distinctUntilChanged

class UploadsFeedManager(private val context: Context, private val viewModelProvider: AppViewModelProvider) :
    LifecycleEventObserver {

    private val uploadsViewModel: UploadsViewModel = viewModelProvider.uploadsViewModel
    private var tagsJob: Job? = null
    private val serviceManagerViewModel: ServiceManagerViewModel = viewModelProvider.adManagerViewModel
    /**
     * Builds a fresh use case each time the datasource emits; distinctUntilChanged drops equal
     * consecutive ones.
     */
    private val uploadsFeedUseCaseFlow = viewModelProvider.historyViewModel.datasource(viewModelProvider.billingViewModel).map { datasource ->
        UploadsFeedUseCase(
            context,
            viewModelProvider.billingViewModel,
            datasource
        )
    }.distinctUntilChanged()


    private suspend fun handleUploadRequest(request: UploadRequest, lifecycleOwner: LifecycleOwner) {
        // first() fixes this request to the current use case, so later datasource changes do not
        // reach this feed.
        val ufuc = uploadsFeedUseCaseFlow.first()
        // flatMapLatest cancels the previous tag's feed whenever the selected tag changes.
        uploadsViewModel.setUploads(uploadsViewModel.selectedTag.flatMapLatest {
            ufuc.getUploadsFeed(request.userProfile.id, lifecycleOwner.lifecycleScope, it)
        })
        // Cancels the earlier user's tag collection so only the newest user's tags reach setTags.
        tagsJob?.cancel()
        tagsJob = lifecycleOwner.lifecycleScope.launch {
            ufuc.getTags(request.userProfile.id).collect {
                uploadsViewModel.setTags(it)
            }
        }
    }

    private suspend fun observeUploadRequests(lifecycleOwner: LifecycleOwner) {
        // Empty ids are filtered out and repeats of the same id are skipped, so one user never
        // resets the feed twice in a row.
        uploadsViewModel.userId.map { UploadRequest(UserProfile(id = it)) }
            .filter { it.userProfile.id.isNotEmpty() }.distinctUntilChanged()
            .collect {
            handleUploadRequest(it, lifecycleOwner)
        }
    }

    private fun onCreate(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            serviceManagerViewModel.collectManager(UploadsManagerKey.key) {
                serviceManagerViewModel.setManager(UploadsManagerKey.key)
                // Collection runs while the owner is at least CREATED and restarts if that state
                // is re-entered.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    launch { observeUploadRequests(lifecycleOwner) }
                }
            }
        }
    }

    suspend fun deleteSelectedUploads(userId: String, uploadIds: List<String>) {
        val ufuc = uploadsFeedUseCaseFlow.first()
        ufuc.deleteUploads(userId, uploadIds)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_CREATE) onCreate(source)
    }
}
