/*
 * Fills a bounded cache of up to 20 entries keyed by app id. On a miss, create reads the app's
 * stored config row from the owner's database, parses it and stores it through the owner, then
 * returns whatever the owner's config cache now holds for that id. An id with no stored row yields
 * null.
 */
package app.measurement;

import cache.BoundedCache;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzc;
import util.ProviderJoin;

// Loads an app's config from the database when it is not yet cached.
public final class AppConfigCacheLoader extends BoundedCache {
    public AppConfigCacheLoader(AppConfigStore component) {
        super(20);
        this.owner = component;
    }

    @Override
    public final Object create(Object key) {
            String str = (String) key;
            Preconditions.checkNotEmpty(str);
            AppConfigStore component = this.owner;
            component.checkInitialized();
            Preconditions.checkNotEmpty(str);
            JsReplyPeer database = component.service.database;
            MeasurementService.checkReady(database);
            ProviderJoin row = database.findConfig(str);
            // No stored row means there is nothing to parse, so the lookup reports null.
            if (row == null) {
                return null;
            }
            Diagnostics diagnostics = ((AnalyticsContext) component.host).diagnostics;
            AnalyticsContext.ensureInitialized(diagnostics);
            diagnostics.verbose.log(str, "Populate EES config from database on cache miss. appId");
            // The row's second element holds the raw config bytes. storeConfig must run before the
            // snapshot lookup below so that the parsed entry is present when it is read back.
            component.storeConfig(str, component.parseConfig(str, (byte[]) row.second));
            return (zzc) component.configCache.snapshot().get(str);
    }

    public final AppConfigStore owner;
}
