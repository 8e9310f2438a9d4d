/*
 * Adds no behaviour; the provider, preferences, key, default list, extra string and tracking store
 * are passed unchanged to the BaseRemoteValue constructor.
 */
package prefs;

import android.content.SharedPreferences;

import app.remoteconfig.BaseRemoteValue;
import app.store2.TrackingStore;

import provider.RemoteConfigProvider;

import java.util.List;

public final class StringListSetting extends BaseRemoteValue {

    public StringListSetting(RemoteConfigProvider context, SharedPreferences prefs, String key,
                             List defaults, String extra, TrackingStore store) {
        super(context, prefs, key, defaults, extra, store);
    }
}
