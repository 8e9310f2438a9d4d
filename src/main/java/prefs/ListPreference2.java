/*
 * Adds no behaviour; the constructor passes the provider, preferences, key, default list, extra
 * string and store unchanged to the BaseRemoteValue constructor.
 */
package prefs;

import android.content.SharedPreferences;

import app.remoteconfig.BaseRemoteValue;
import app.store2.TrackingStore;

import provider.RemoteConfigProvider;

import java.util.List;

public final class ListPreference2 extends BaseRemoteValue {

    public ListPreference2(RemoteConfigProvider context, SharedPreferences prefs, String key,
                           List defaults, String extra, TrackingStore store) {
        super(context, prefs, key, defaults, extra, store);
    }
}
