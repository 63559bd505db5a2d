/*
 * Wraps a MainActivity and an integer kind as a no-argument function, so code that takes a
 * Function0 can fetch one of the activity's view-model objects at the moment invoke runs.
 */
package app.core

import com.telvorix.alledor.MainActivity
import kotlin.jvm.functions.Function0

// Supplies the store, creation extras or factory of the activity, chosen by kind.
class ActivityViewModelAccessor(
    private val activity: MainActivity,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * Each call reads the property again rather than keeping a value, and the result is typed
     * Any?, so callers must cast it. The mapping has no fixed stride: kinds 1 and 2 both give the
     * creation extras, 12 and 13 both the factory, 23 and 24 both the store, and any kind outside
     * 0 to 28, negatives included, falls to the factory.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> activity.viewModelStore
        1 -> activity.defaultViewModelCreationExtras
        2 -> activity.defaultViewModelCreationExtras
        3 -> activity.defaultViewModelProviderFactory
        4 -> activity.viewModelStore
        5 -> activity.defaultViewModelCreationExtras
        6 -> activity.defaultViewModelProviderFactory
        7 -> activity.viewModelStore
        8 -> activity.defaultViewModelCreationExtras
        9 -> activity.defaultViewModelProviderFactory
        10 -> activity.viewModelStore
        11 -> activity.defaultViewModelCreationExtras
        12 -> activity.defaultViewModelProviderFactory
        13 -> activity.defaultViewModelProviderFactory
        14 -> activity.viewModelStore
        15 -> activity.defaultViewModelCreationExtras
        16 -> activity.defaultViewModelProviderFactory
        17 -> activity.viewModelStore
        18 -> activity.defaultViewModelCreationExtras
        19 -> activity.defaultViewModelProviderFactory
        20 -> activity.viewModelStore
        21 -> activity.defaultViewModelCreationExtras
        22 -> activity.defaultViewModelProviderFactory
        23 -> activity.viewModelStore
        24 -> activity.viewModelStore
        25 -> activity.defaultViewModelCreationExtras
        26 -> activity.defaultViewModelProviderFactory
        27 -> activity.viewModelStore
        28 -> activity.defaultViewModelCreationExtras
        else -> activity.defaultViewModelProviderFactory
    }
}
