/*
 * Returns, for a numeric kind, one of the activity's three view-model inputs: the default provider
 * factory, the view-model store or the default creation extras. It works as a zero-argument
 * function, so the value is read from the activity each time it is invoked, not when the provider
 * is built.
 */
package app.core

import com.telvorix.alledor.MainActivity
import kotlin.jvm.functions.Function0

class ActivityStoreProvider(
    private val kind: Int,
    private val activity: MainActivity
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Kinds 0 to 28 do not follow a strict repeat of three: 9 and 10 both give the factory,
        // and 20 and 21 both give the store. Any kind outside the range falls back to the factory,
        // so 4 gives the store while 29 or -1 gives the factory.
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            2 -> activity.defaultViewModelCreationExtras
            3 -> activity.defaultViewModelProviderFactory
            4 -> activity.viewModelStore
            5 -> activity.defaultViewModelCreationExtras
            6 -> activity.defaultViewModelProviderFactory
            7 -> activity.viewModelStore
            8 -> activity.defaultViewModelCreationExtras
            9 -> activity.defaultViewModelProviderFactory
            10 -> activity.defaultViewModelProviderFactory
            11 -> activity.viewModelStore
            12 -> activity.defaultViewModelCreationExtras
            13 -> activity.defaultViewModelProviderFactory
            14 -> activity.viewModelStore
            15 -> activity.defaultViewModelCreationExtras
            16 -> activity.defaultViewModelProviderFactory
            17 -> activity.viewModelStore
            18 -> activity.defaultViewModelCreationExtras
            19 -> activity.defaultViewModelProviderFactory
            20 -> activity.viewModelStore
            21 -> activity.viewModelStore
            22 -> activity.defaultViewModelCreationExtras
            23 -> activity.defaultViewModelProviderFactory
            24 -> activity.viewModelStore
            25 -> activity.defaultViewModelCreationExtras
            26 -> activity.defaultViewModelProviderFactory
            27 -> activity.viewModelStore
            28 -> activity.defaultViewModelCreationExtras
            else -> activity.defaultViewModelProviderFactory
        }
    }
}
