/*
 * Fetches users for an id, reporting failures through Result instead of throwing.
 */
package com.telvorix.alledor.feature.users.data.remote

import com.telvorix.alledor.feature.users.remote.dto.UsersDto

interface UsersApi {
    suspend fun getUsers(userId: String): Result<UsersDto>
}
