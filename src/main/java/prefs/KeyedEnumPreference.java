/*
 * Declares no behaviour of its own; the constructor passes the provider, preferences, key, enum
 * class, default, extra string and store unchanged to EnumRemoteValue.
 */
package prefs;

import android.content.SharedPreferences;

import app.remoteconfig.EnumRemoteValue;
import app.store2.TrackingStore;

import provider.RemoteConfigProvider;

public final class KeyedEnumPreference extends EnumRemoteValue {

    public KeyedEnumPreference(RemoteConfigProvider context, SharedPreferences prefs, String key,
                               Class enumClass, Enum defaultValue, String extra, TrackingStore store) {
        super(context, prefs, key, enumClass, defaultValue, extra, store);
    }
}
