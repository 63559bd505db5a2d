/*
 * Pairs an ANR flag with an integer build version.
 */
package com.telvorix.alledor.domain.model

data class AnrRecord(
    val hadAnr:Boolean,
    val buildVersion:Int
)
