/*
 * Uploaded image record with a default for every field, where createdAt defaults to the moment the
 * object is built.
 */
package com.telvorix.alledor.domain.model

import com.google.firebase.Timestamp

import java.util.Date

data class FirebaseImageUploadDto(
    val id: String = "",
    val url: String = "",
    val tags: List<String> = listOf(),
    val createdAt: Timestamp = Timestamp(Date())
){
}
