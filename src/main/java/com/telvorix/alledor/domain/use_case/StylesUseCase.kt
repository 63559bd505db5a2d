/*
 * Returns style templates from the local cache while CacheDatabase judges its timestamp fresh, and
 * otherwise fetches them from stylesData. A missing cache row is replaced by a default
 * StyleListEntity before the expiry check.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.StyleTemplate
import com.telvorix.alledor.domain.model.StylesSave

class StylesUseCase(
    private val stylesData: FireBaseStylesData = FireBaseStylesData(),
    private val cacheDatabase: CacheDatabase
) {
    fun getStyles(): List<StyleTemplate> {
        val styles = cacheDatabase.dao.getStyles() ?: StyleListEntity()
        return if (CacheDatabase.isCacheExpired(styles.lastUpdated).not()) {
            styles.styleList.styles
        } else {
            val newStyles = stylesData.styles
            if (newStyles.isNotEmpty()) {
                cacheDatabase.dao.insertStyles(
                    StyleListEntity(
                        styleList = StylesSave(newStyles),
                        lastUpdated = System.currentTimeMillis()
                    )
                )
                newStyles
            } else {
                // An empty fetch leaves the stale cache untouched and returns its list instead.
                styles.styleList.styles
            }
        }
    }
}
