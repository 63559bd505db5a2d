/*
 * Result of a DNS check; passed defaults to false.
 */
package com.telvorix.alledor.domain.model

data class DnsStatus(val passed: Boolean = false)
