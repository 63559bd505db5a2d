/*
 * Returns one of the activity's view-model objects on each call: the store, the default creation
 * extras or the default provider factory, picked by the kind fixed at construction.
 */
package app.core

import com.telvorix.alledor.MainActivity

// Supplies the activity's view model store, creation extras or factory, chosen by kind
class ActivityStoreSupplier(private val activity: MainActivity, private val kind: Int) : () -> Any {
    /**
     * Kinds repeat in threes: 0, 3 and 6 give the store, 2 and 5 give the factory, and 1, 4, 7 and
     * any other value give the creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        1 -> activity.defaultViewModelCreationExtras
        2 -> activity.defaultViewModelProviderFactory
        3 -> activity.viewModelStore
        4 -> activity.defaultViewModelCreationExtras
        5 -> activity.defaultViewModelProviderFactory
        6 -> activity.viewModelStore
        7 -> activity.defaultViewModelCreationExtras
        else -> activity.defaultViewModelCreationExtras
    }
}
