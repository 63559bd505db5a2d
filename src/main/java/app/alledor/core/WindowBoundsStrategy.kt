package app.alledor.core

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import java.lang.reflect.InvocationTargetException

/**
 * A simple wrapper of the [ViewState] interface that bundles different strategies to compute
 * the [Rect] that bounds an [Activity]
 */
class WindowBoundsStrategy(
    val mode: Int
) : ViewState {

    /**
     * Returns the bounds in pixels; in the DISPLAY mode, outside multi-window, they may include
     * the navigation bar.
     */
    override fun getBounds(activity: Activity): Rect {
        when (mode) {
            // Simply take the display bounds via WindowManager#getDefaultDisplay...
            DISPLAY -> {
                val rect = Rect()
                val wm = activity.windowManager
                val display = wm.defaultDisplay
                display.getRectSize(rect)

                // If the activity is not in multi-window mode, determine whether the navigation
                // bar needs to be added to the bounds
                if (!activity.isInMultiWindowMode) {
                    val size = Point()
                    // Get the real size of device's display
                    display.getRealSize(size)

                    // Look up the navigation bar height
                    val resources = activity.resources
                    var heightId =
                        resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    // A missing resource makes getIdentifier return 0, so the height counts as
                    // zero and no edge is extended.
                    val navigationHeight = if (heightId > 0)
                        resources.getDimensionPixelSize(heightId) else 0

                    // Extend the bounds over the navigation bar when it lies along the
                    // bottom or the right edge of the display
                    when {
                        // Only one edge is extended, bottom checked first; a bar on the left or
                        // top, or bounds that already reach the real size, leave the rect
                        // unchanged.
                        rect.bottom + navigationHeight == size.y -> rect.bottom += navigationHeight
                        rect.right + navigationHeight == size.x -> rect.right += navigationHeight
                    }
                }
                return rect
            }

            // Reflectively read the bounds of Configuration#windowConfiguration...
            else -> {
                // Any mode other than DISPLAY takes this path, so modes 1 and 2 behave the same.
                val configuration = activity.resources.configuration
                // Reflection may fail...
                return try {
                    // Reflectively access #getResources#getConfiguration#windowConfiguration#bounds
                    val windowConfiguration =
                        Configuration::class.java.getDeclaredField("windowConfiguration")
                            .apply { isAccessible = true }[configuration]
                    // The result is copied into a new Rect so callers can modify it without
                    // altering the configuration's own bounds.
                    windowConfiguration.javaClass.getDeclaredMethod("getBounds")
                        .invoke(windowConfiguration)
                        .let { Rect(it as Rect) }
                } catch (e: Exception) {
                    // ...ignoring the error unless it's one we know would occur if the
                    // reflective calls fail (in which case we fall back to another strategy)
                    when (e) {
                        is NoSuchFieldException,
                        is NoSuchMethodException,
                        is IllegalAccessException,
                        is InvocationTargetException -> FallbackWindowBounds.computeBounds(activity)

                        else -> throw e
                    }
                }
            }
        }
    }

    /**
     * All three instances are stateless and can be shared; only the mode value differs.
     */
    companion object {
        /**
         * A simple approach to return the current [Display] bounds
         */
        val DISPLAY_BOUNDS = WindowBoundsStrategy(DISPLAY)

        /**
         * Reads the bounds reflectively from the window configuration
         */
        val WINDOW_BOUNDS = WindowBoundsStrategy(WINDOW)

        /**
         * Uses the same reflective approach as [WINDOW_BOUNDS]
         */
        val ALTERNATE_BOUNDS =
            WindowBoundsStrategy(2)

        /** basic display */
        private const val DISPLAY = 0

        /** window configuration */
        private const val WINDOW = 1
    }
}
