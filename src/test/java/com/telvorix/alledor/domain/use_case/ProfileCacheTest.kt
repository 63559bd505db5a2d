/*
 * Stores a profile through ProfileUseCase, backed by CacheDatabaseImpl on the Robolectric
 * application context, and reads it back by id.
 */
package com.telvorix.alledor.domain.use_case

import androidx.test.core.app.ApplicationProvider
import com.telvorix.alledor.domain.model.UserProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile cache: Room's cache_db (opened from its bundled asset) keeps a profile that a later read finds. */
@RunWith(RobolectricTestRunner::class)
class ProfileCacheTest {

    @Test
    fun aCachedProfileReadsBackFromTheCacheDatabase() = runBlocking {
        val profiles = ProfileUseCase(cacheDatabase = CacheDatabaseImpl(ApplicationProvider.getApplicationContext()))
        val profile = UserProfile(id = "u1", displayName = "Ada", userName = "ada", premium = true)
        profiles.cacheProfile(profile)

        // Premium comes from the isPremium argument, not the stored row: it is cached as true and
        // read back as false.
        assertEquals(profile.copy(premium = false), profiles.getCachedProfile("u1", isPremium = false).getOrThrow())
        // An id never cached yields a failed Result.
        assertEquals(true, profiles.getCachedProfile("u2", isPremium = false).isFailure)
    }
}
