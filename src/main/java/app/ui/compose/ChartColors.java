/*
 * Holds one shared list of four boxed integers, built once when the class loads.
 */
package app.ui.compose;

import java.util.List;

public abstract class ChartColors {
	public static final List palette = kotlin.collections.CollectionsKt.listOf(new Integer[]{10993407, 7764479, 10436816, 15184995});
}
