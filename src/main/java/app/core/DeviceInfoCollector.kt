/*
 * One collector class with two roles, chosen by kind. With kind 0, each emitted configuration is
 * combined with the activity's display metrics into a DeviceInfo. That DeviceInfo is published to
 * the device view model, and then the ad manager view model is switched to the device manager.
 * With any other kind, the value is wrapped as a Boolean StateValue in the device view model's
 * valueState.
 */
package app.core

import android.content.Context
import android.content.res.Configuration
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import app.alledor.core.ModelHolder2
import app.viewmodel.DeviceViewModel
import app.viewmodel.StateValue
import com.telvorix.alledor.domain.model.DeviceInfo
import com.telvorix.alledor.domain.model.Landscape
import com.telvorix.alledor.domain.model.Portrait
import kotlinx.coroutines.flow.FlowCollector

class DeviceInfoCollector(
    private val host: ModelHolder2,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // With kind 0, the value must be a ConfigHolder, or the cast throws.
                val screenConfig = (value as ConfigHolder).configuration
                val displayMetrics = (host.activity as Context).resources.displayMetrics
                val screenWidth = displayMetrics.widthPixels
                val screenHeight = displayMetrics.heightPixels
                // The value is truncated to whole dp. For example, 1080 px at density 2.75 gives
                // 392.7, which becomes 392 and falls in Compact. 700 dp is Medium, and 840 dp or
                // more is Expanded.
                val widthDp = (screenWidth / displayMetrics.density).toInt()
                val screenType =
                    when {
                        widthDp < 600 -> WindowWidthSizeClass.Compact
                        widthDp < 840 -> WindowWidthSizeClass.Medium
                        else -> WindowWidthSizeClass.Expanded
                    }
                // The mask keeps only the screen-size bits of screenLayout. The checks below run
                // from largest to smallest, so the first bucket reached is the largest one the
                // device meets. An undefined size falls through to Small.
                val screenLayoutSize = screenConfig.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
                val size =
                    when {
                        screenLayoutSize >= Configuration.SCREENLAYOUT_SIZE_XLARGE -> XLargeSize.instance
                        screenLayoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE -> LargeSize.instance
                        screenLayoutSize >= Configuration.SCREENLAYOUT_SIZE_NORMAL -> NormalSize.instance
                        else -> SmallSize.instance
                    }
                val deviceInfo =
                    DeviceInfo(
                        height = screenHeight,
                        width = screenWidth,
                        screenSize = size,
                        windowWidthSizeClass = screenType,
                        orientation =
                            when (screenConfig.orientation) {
                                // Any other orientation, including undefined, is reported as
                                // Portrait.
                                Configuration.ORIENTATION_LANDSCAPE -> Landscape
                                else -> Portrait
                            },
                    )
                ((host as ModelHolder2).deviceViewModel as DeviceViewModel).infoState.value = deviceInfo
                (host.adManagerViewModel as AdManagerViewModel).setManager(DeviceManagerTag.DEVICE_MANAGER)
            }

            else -> {
                ((host as ModelHolder2).deviceViewModel as DeviceViewModel).valueState.value =
                    StateValue(
                        value as Boolean,
                    )
            }
        }
    }
}
