/*
 * Keeps an auth token fresh. renewToken fetches a token via TokenUseCase, stores it, then waits
 * and calls itself, so it loops until its coroutine is cancelled. On ON_CREATE, two coroutines are
 * launched that share one Ref holder for a renewal Job.
 */
package com.telvorix.alledor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.telvorix.alledor.domain.use_case.TokenUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.math.min
import viewmodel.AuthViewModel

class TokenManager(private val authViewModel: AuthViewModel) : LifecycleEventObserver {

    private val tokenUseCase = TokenUseCase()

    private suspend fun renewToken(tokenString: String, delay: Long = 1000L) {
        val token = tokenUseCase.getToken(tokenString)
        // Storing runs in the view model's own scope, so this loop does not wait for the store to
        // finish.
        authViewModel.viewModelScope.launch {
            authViewModel.storeToken(token)
        }
        if (token.expiration > 0) {
            val now = System.currentTimeMillis()
            val expiration = token.expiration - now
            // Example: a token expiring in 40 minutes waits 20 minutes, while one expiring in 2
            // hours waits the 30-minute cap.
            val time = min(1_800_000L, expiration / 2) // 0.5 hours or halfway
            delay(time) // wait half of time to expire
            // This call passes no delay, so the backoff for undated tokens resets to 1 second.
            renewToken(tokenString)
        } else {
            // A token without a positive expiration is retried with doubling waits: 1 s, 2 s, 4 s
            // and so on.
            delay(delay)
            renewToken(tokenString, delay * 2)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            val renewalJob: Ref.ObjectRef<Job?> = Ref.ObjectRef()
            source.lifecycleScope.launch(Dispatchers.Default) {
                source.collectTokenUpdates(renewalJob)
            }
            source.lifecycleScope.launch(Dispatchers.Default) {
                source.scheduleTokenRenewal(renewalJob)
            }
        }
    }
}
