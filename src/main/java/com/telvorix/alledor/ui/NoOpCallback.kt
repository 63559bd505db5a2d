/*
 * Stateless () -> Unit singleton whose invoke does nothing when called.
 */
package com.telvorix.alledor.ui

object NoOpCallback: () -> Unit {
    override fun invoke() {
    }
}
