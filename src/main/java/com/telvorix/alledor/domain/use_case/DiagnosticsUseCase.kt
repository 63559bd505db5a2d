/*
 * Checks whether DNS works by resolving a configurable host on the IO dispatcher and wrapping the
 * outcome in a Result.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.DnsStatus

import java.net.InetAddress
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiagnosticsUseCase {

    suspend fun checkDns(): Result<DnsStatus> =
        try {
            val inetAddress = withContext(Dispatchers.IO) {
                InetAddress.getByName(DNS_SERVER)
            }
            Result.success(DnsStatus(inetAddress.hostAddress != UNREACHABLE_ADDRESS))
        } catch (_: UnknownHostException) {
            // An unresolvable host is an expected outcome, so it is a false status, not a failure.
            Result.success(DnsStatus(false))
        } catch (e: Exception) {
            Result.failure(e)
        }

    companion object {
        // The system property alledor.dns_check_host points the check at another name (tests: this machine).
        private val DNS_SERVER = System.getProperty("alledor.dns_check_host") ?: "admob.com"
        private const val UNREACHABLE_ADDRESS = "0.0.0.0"
    }
}
