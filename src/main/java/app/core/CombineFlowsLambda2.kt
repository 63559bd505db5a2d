/*
 * Gathers eleven state sources into updateState calls and hands the results to
 * MainScreenCollector. Ten view-model flows are split into two groups of five, StartupData and
 * StartupData2, because the typed combine overloads take at most five flows; the two groups are
 * then combined again. flowOnScreens, given MainScreen, supplies the selected subscription state,
 * and for each value it passes, the inner combine produces updateState calls. combine emits
 * nothing until every source has emitted at least once.
 */
package app.core

import app.screens.MainScreen
import kotlinx.coroutines.flow.combine

internal class CombineFlowsLambda2(
    private val viewModel: MainScreenObserver
) {
    suspend operator fun invoke() {
        // The arguments are positional, so StartupData's parameters must run auth, preferences,
        // config, user state, device settings for the named reads further down to get the right
        // values.
        val startupFlow = combine(
            viewModel.authViewModel.authStatus,
            viewModel.uiStateViewModel.userState,
            viewModel.preferencesViewModel.preferencesFlow,
            viewModel.deviceViewModel.deviceState,
            viewModel.remoteConfigViewModel.configFlow
        ) { auth, userState, preferences, deviceSettings, configData ->
            StartupData(
                auth,
                preferences,
                configData,
                userState,
                deviceSettings
            )
        }
        // adViewModel supplies two of these five flows, adState and diagnosticsState.
        val startupFlow2 = combine(
            viewModel.ephemeralDataViewModel.dataState,
            viewModel.profileViewModel.profileState,
            viewModel.adViewModel.adState,
            viewModel.chatViewModel.chatState,
            viewModel.adViewModel.diagnosticsState,
        ) { ephemeralData, profile, adData, chatData, diagnosticData ->
            StartupData2(
                ephemeralData,
                profile,
                adData,
                chatData,
                diagnosticData
            )
        }
        // updateState interleaves fields from both groups; its argument order must match its
        // parameter list, since several arguments may share types.
        flowOnScreens(viewModel.subscriptionStatusViewModel.selectedState, listOf(MainScreen)) { subscriptionProductIds ->
            combine(startupFlow, startupFlow2) { startup1, startup2 ->
                viewModel.updateState(
                    startup1.authStatus,
                    startup1.userState,
                    startup1.preferences,
                    startup2.ephemeralData,
                    startup2.profile,
                    startup2.adData,
                    startup2.diagnosticData,
                    startup1.deviceSettings,
                    startup1.configData,
                    startup2.chatData,
                    subscriptionProductIds
                )
            }
        }.collect(MainScreenCollector(viewModel))
    }
}
