package app.viewmodel

import androidx.lifecycle.ViewModel
import com.telvorix.alledor.domain.model.AppRemoteData
import com.telvorix.alledor.domain.model.BlockedWords
import com.telvorix.alledor.domain.model.ModelData
import com.telvorix.alledor.domain.model.StyleTemplate
import com.telvorix.alledor.domain.model.Suggestion
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the remote app data, models, style templates and suggestions that AppRemoteDataManager
 * publishes, and relays refresh requests to it.
 */
class ApiService : ViewModel() {
    /**
     * The default AppRemoteData until the cache or the cloud has delivered the data once.
     */
    val appRemoteDataFlow = MutableStateFlow(AppRemoteData())
    /**
     * Each list stays empty until AppRemoteDataManager publishes, so an empty list may also mean
     * not loaded yet.
     */
    val models = MutableStateFlow<List<ModelData>>(emptyList())
    val styleTemplates = MutableStateFlow<List<StyleTemplate>>(emptyList())
    val suggestions = MutableStateFlow<List<Suggestion>>(emptyList())
    val blockedWords = MutableStateFlow(BlockedWords())

    /**
     * Read-only views handed to AppLaunchObserver: remote data, models and suggestions.
     */
    val apiUrlKey: StateFlow<AppRemoteData> = appRemoteDataFlow.asStateFlow()
    /**
     * Read-only views over models and suggestions; only the mutable flows above can change them.
     */
    val apiRetryKey: StateFlow<List<ModelData>> = models.asStateFlow()
    val apiTimeoutKey: StateFlow<List<Suggestion>> = suggestions.asStateFlow()

    /**
     * No replay: a refresh asked for while nobody collects is lost.
     */
    val triggers = MutableSharedFlow<Unit>()
    /**
     * Collectors subscribe here. An emit on triggers suspends until every current collector has
     * taken it.
     */
    val refreshRequests: SharedFlow<Unit> = triggers.asSharedFlow()
}
