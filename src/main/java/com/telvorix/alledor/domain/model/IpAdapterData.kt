/*
 * Wraps a list of IP adapter images, empty by default.
 */
package com.telvorix.alledor.domain.model

data class IpAdapterData(
    val images: List<IpAdapterImage> = emptyList()
)
