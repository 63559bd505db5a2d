/*
 * Groups reference images into one list, which is empty by default.
 */
package com.telvorix.alledor.domain.model

data class ReferenceImagesData(
    val images: List<ReferenceImage> = emptyList()
)
