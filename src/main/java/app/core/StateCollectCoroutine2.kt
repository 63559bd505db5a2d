package app.core

/** Combines device and navigation state and forwards each pair to the view model. */
private suspend fun collectDeviceAndNavigation(vm: MainScreenObserver) = kotlinx.coroutines.flow.combine(
    vm.deviceViewModel.state,
    vm.navigationViewModel.state
) { device, nav ->
    device to nav
}.collect { (dev, nav) ->
    vm.viewModel.onDeviceAndNavigationChange(dev, nav)
}
