/*
 * Names the user and the URL whose uploads are to be deleted.
 */
package com.telvorix.alledor.feature.uploads.presentation

data class DeleteUploadsByUrl(val userId: String, val url: String)
