/*
 * Starts authentication handling when the owner is created. On ON_CREATE, it registers an
 * AuthStateListener built from this manager and the owner, and launches the view model's auth flow
 * in the owner's lifecycleScope. It then lets every AuthListener observe the view model's network
 * state flow.
 */
package com.telvorix.alledor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telvorix.alledor.domain.model.LoginInfo
import kotlinx.coroutines.launch
import qd.AuthListener
import qd.AuthStateListener
import qd.EmailLoginHandler
import qd.LogoutHandler
import qd.RegisterHandler
import qd.SocialLoginHandler
import td.AuthViewModel
import td.ProfileViewModel
import xn.z0_2

class AuthManager(
    private val authViewModel: AuthViewModel,
    private val profileViewModel: ProfileViewModel,
    emailLoginHandler: EmailLoginHandler,
    logoutHandler: LogoutHandler,
    registerHandler: RegisterHandler,
    socialLoginHandler: SocialLoginHandler,
    private val authListeners: List<AuthListener>,
) : LifecycleEventObserver {

    /**
     * Each handler parameter is stored through a function type, so each handler class must be
     * assignable to that function type.
     */
    private val emailLoginHandler: (LoginInfo) -> Unit = emailLoginHandler
    private val logoutHandler: () -> Unit = logoutHandler
    private val registerHandler: (LoginInfo) -> Unit = registerHandler
    private val socialLoginHandler: (LoginInfo) -> Unit = socialLoginHandler

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            fa.a_2.a().addAuthStateListener(AuthStateListener(this, owner))
            owner.lifecycleScope.launch(z0_2.a) {
                authViewModel.authFlow(owner.lifecycle)
            }
            // launch returns without waiting, so the listeners begin observing right away, whether
            // or not authFlow has produced anything yet.
            authListeners.forEach {
                it.observe(authViewModel.networkStateFlow)
            }
        }
    }
}
