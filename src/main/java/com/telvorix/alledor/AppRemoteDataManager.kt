/*
 * Loads app data for the signed-in user, showing cached data first and then remote data. On
 * ON_CREATE, one coroutine reads the first cached value and publishes it as Success. It then
 * follows the auth network state, fetches remote data for each Success state and writes successful
 * results back to the cache.
 */
package com.telvorix.alledor

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telvorix.alledor.domain.use_case.CacheDatabaseImpl
import com.telvorix.alledor.domain.use_case.RemoteDataUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import td.AppDataViewModel
import td.AuthViewModel

class AppRemoteDataManager(
    private val context: Context,
    private val appDataViewModel: AppDataViewModel,
    private val authViewModel: AuthViewModel,
) : LifecycleEventObserver {

    private val remoteDataUseCase = RemoteDataUseCase(cacheDatabase = CacheDatabaseImpl(context))

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            owner.lifecycleScope.launch {
                // firstOrNull yields null for an empty cache flow, and then nothing is published
                // before the remote fetch.
                val appData = remoteDataUseCase.readAppDataFlow().firstOrNull()
                if (appData != null) appDataViewModel.updateAppStateFlow(UseCaseState.Success(appData))
                authViewModel.networkStateFlow.collectLatest {
                    // collectLatest cancels a fetch that is still running when a new auth state
                    // arrives, and emissions with no user id are dropped.
                    val userId = authViewModel.getUserInfo()?.uid ?: return@collectLatest
                    if (it is UseCaseState.Success) {
                        val remoteDataState = remoteDataUseCase.getAppData(it.response, userId)
                        appDataViewModel.updateAppStateFlow(remoteDataState)
                        if (remoteDataState is UseCaseState.Success<*>) remoteDataUseCase.saveAppData(
                            remoteDataState.response as AppData
                        )
                    }
                }
            }
        }
    }
}
