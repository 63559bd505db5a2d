/*
 * Holds five content-category labels as plain strings, all with defaults.
 */
package com.telvorix.alledor.domain.model

data class Annotations(
    val adult:String = "",
    val medical:String = "",
    val racy:String = "",
    val spoof:String = "",
    val violence:String = "",
)
