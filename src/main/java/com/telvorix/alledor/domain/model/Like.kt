/*
 * Holds one like flag, false by default, plus two string constants.
 */
package com.telvorix.alledor.domain.model

data class Like(
    val like: Boolean = false
){
    companion object {
        const val CREATION_TIME = "creationTime"
        const val LIKE = "like"
    }
}
