package com.telvorix.alledor.domain.model

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

data class AppUpdateRules(
    val checkForUpdates:Boolean = false,
    /**
     * Maximum number of days for a recommended update to be days since released
     * if days is greater than this - a force update will be suggested
     */
    val maxDaysForFlexibleUpdate:Int = 7,
    /**
     * Installed versions below this get an immediate type app update request
     */
    val maxVersionForFlexibleUpdate:Int = 0,
){
    @AppUpdateType
    fun getAppUpdateType(daysSinceUpdateReleased:Int, currentVersion:Int):Int{
        return when{
            // Checked before the version rule, so an update older than maxDaysForFlexibleUpdate is
            // immediate even for a current version; with the default 7, day 8 is immediate.
            daysSinceUpdateReleased > maxDaysForFlexibleUpdate -> AppUpdateType.IMMEDIATE
            // With the default of 0, no version is below it, so this rule only applies once the
            // value is raised.
            currentVersion < maxVersionForFlexibleUpdate -> AppUpdateType.IMMEDIATE
            else -> AppUpdateType.FLEXIBLE
        }
    }
    companion object{
        fun fromJson(json: String?):AppUpdateRules {
            return try{
                // Null or empty input yields the defaults, which leave checkForUpdates false.
                if(json.isNullOrEmpty()) return AppUpdateRules()
                val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                val jsonAdapter: JsonAdapter<AppUpdateRules> = moshi.adapter(AppUpdateRules::class.java)
                // Any parse failure or null result falls back to the defaults instead of throwing.
                jsonAdapter.fromJson(json) ?: AppUpdateRules()
            }catch (e:Exception){
                AppUpdateRules()
            }
        }
    }
}
