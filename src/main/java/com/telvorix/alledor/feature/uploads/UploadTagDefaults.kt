/*
 * Default upload tag selection, which starts with no tags selected.
 */
package com.telvorix.alledor.feature.uploads

object UploadTagDefaults {
    val defaultSelectedTags: List<String> = emptyList()
}
