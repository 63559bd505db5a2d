package app.viewmodel

/**
 * Boolean flag published by DeviceViewModel.valueState; DeviceInfoCollector builds it from the
 * emitted Boolean.
 */
data class StateValue(val value: Boolean)
