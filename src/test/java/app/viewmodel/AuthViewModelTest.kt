/*
 * Checks that one UserUpdated action carrying an id, an email and a claims map leaves the view
 * model's user with that id and email, counted as alpha and not anonymous. Robolectric supplies
 * the application context the view model is built from.
 */
package app.viewmodel

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthViewModelTest {
    @Test
    fun userUpdatedFoldsIdEmailAndClaimsIntoTheUser() {
        val authViewModel = AuthViewModel(ApplicationProvider.getApplicationContext())
        // As AuthCoordinator applies a signed-in account and then its token claims.
        authViewModel.applyAuthActions(
            listOf(
                UserUpdated(
                    listOf(
                        IdUpdate("uid-1"),
                        EmailUpdate("ann@example.com"),
                        ClaimsUpdated(mapOf("alpha" to "true")),
                    )
                )
            )
        )
        // The state is read right after applyAuthActions returns, with no looper idling, so the
        // whole update must be applied within that call.
        val user = authViewModel.authStatusState.value.user
        assertEquals("uid-1", user.id)
        assertEquals("ann@example.com", user.email)
        assertTrue(user.isAlpha())
        assertFalse(user.isAnonymous())
    }
}
