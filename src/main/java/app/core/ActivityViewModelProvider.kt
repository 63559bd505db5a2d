/*
 * Wraps a MainActivity and an integer kind as a no-argument function, so code that takes a
 * Function0 can fetch one of the activity's view-model objects when invoke runs.
 */
package app.core

import com.telvorix.alledor.MainActivity
import kotlin.jvm.functions.Function0

// Supplies the store, creation extras or factory of the activity, chosen by kind.
class ActivityViewModelProvider(
    private val activity: MainActivity,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * The table differs from ActivityViewModelAccessor's, so one kind can give a different object
     * in each class. For example, kind 2 gives the factory here but the extras there, and kind 4
     * gives the extras here but the store there. Each call reads the property again, the result
     * needs a cast, and any kind outside 0 to 28 gives the factory.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> activity.viewModelStore
        1 -> activity.defaultViewModelCreationExtras
        2 -> activity.defaultViewModelProviderFactory
        3 -> activity.viewModelStore
        4 -> activity.defaultViewModelCreationExtras
        5 -> activity.defaultViewModelCreationExtras
        6 -> activity.defaultViewModelProviderFactory
        7 -> activity.viewModelStore
        8 -> activity.defaultViewModelCreationExtras
        9 -> activity.defaultViewModelProviderFactory
        10 -> activity.viewModelStore
        11 -> activity.defaultViewModelCreationExtras
        12 -> activity.defaultViewModelProviderFactory
        13 -> activity.viewModelStore
        14 -> activity.defaultViewModelCreationExtras
        15 -> activity.defaultViewModelProviderFactory
        16 -> activity.defaultViewModelProviderFactory
        17 -> activity.viewModelStore
        18 -> activity.defaultViewModelCreationExtras
        19 -> activity.defaultViewModelProviderFactory
        20 -> activity.viewModelStore
        21 -> activity.defaultViewModelCreationExtras
        22 -> activity.defaultViewModelProviderFactory
        23 -> activity.viewModelStore
        24 -> activity.defaultViewModelCreationExtras
        25 -> activity.defaultViewModelProviderFactory
        26 -> activity.viewModelStore
        27 -> activity.viewModelStore
        28 -> activity.defaultViewModelCreationExtras
        else -> activity.defaultViewModelProviderFactory
    }
}
