/*
 * Declares no behaviour of its own; the constructor passes the provider, preferences, key, enum
 * class, default and store unchanged to EnumRemoteValue.
 */
package prefs;

import android.content.SharedPreferences;

import app.remoteconfig.EnumRemoteValue;
import app.store2.TrackingStore;

import provider.RemoteConfigProvider;

public final class EnumPreference extends EnumRemoteValue {

    public EnumPreference(RemoteConfigProvider context, SharedPreferences prefs, String key,
                          Class enumClass, Enum defaultValue, TrackingStore store) {
        super(context, prefs, key, enumClass, defaultValue, store);
    }
}
