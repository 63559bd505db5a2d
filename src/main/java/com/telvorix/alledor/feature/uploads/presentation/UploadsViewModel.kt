/*
 * Holds the uploads screen state: the current paging flow, the user id, the tag list and chosen
 * tag, and the selected uploads keyed by id. The feed flow is not built here but handed in through
 * setUploads.
 */
package com.telvorix.alledor.feature.uploads.presentation

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.paging.PagingData
import com.telvorix.alledor.feature.uploads.data.local.ImageUploadEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update

class UploadsViewModel(app: Application): AndroidViewModel(app) {

    /**
     * Starts as a flow that emits nothing until setUploads replaces it.
     */
    private val _uploads = mutableStateOf(flow<PagingData<ImageUploadEntity>> { })
    val uploads: State<Flow<PagingData<ImageUploadEntity>>> = _uploads
    private val _userId = MutableStateFlow("")
    val userId = _userId.asStateFlow()
    fun onGetUploads(userId: String){
        _userId.value = userId
    }

    private val _selectedTag: MutableStateFlow<String?> = MutableStateFlow(null)
    val selectedTag = _selectedTag.asStateFlow()

    private val _tags: MutableStateFlow<List<String>> = MutableStateFlow(listOf())
    val tags = _tags.asStateFlow()

    fun selectTag(tag: String?) {
        // Choosing the tag that is already selected turns it off: choosing "a" twice brings the
        // value back to null.
        _selectedTag.value = if (_selectedTag.value == tag) null else tag
    }

    fun setTags(tags: List<String>) {
        _tags.value = tags
    }

    fun setUploads(flow: Flow<PagingData<ImageUploadEntity>>){
        _uploads.value = flow
    }

    private val _selectedUploads: MutableStateFlow<Map<String, ImageUploadEntity>> =
        MutableStateFlow(mapOf())
    val selectedUploads = _selectedUploads.asStateFlow()

    fun selectUpload(upload: ImageUploadEntity) {
        _selectedUploads.update {
            // Keyed by id, so selecting the same upload twice keeps one entry, holding the newer
            // object.
            it + Pair(upload.id, upload)
        }
    }

    fun unselectUpload(upload: ImageUploadEntity) {
        _selectedUploads.update {
            // Removing an id that was never selected leaves the map unchanged.
            it - upload.id
        }
    }

    fun unselectAll() {
        _selectedUploads.value = mapOf()
    }
}
