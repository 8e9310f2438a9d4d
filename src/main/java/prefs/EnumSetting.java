/*
 * Adds no behaviour; every constructor argument, from the provider to the tracking store, goes
 * unchanged to the EnumRemoteValue constructor in the same order.
 */
package prefs;

import android.content.SharedPreferences;

import app.remoteconfig.EnumRemoteValue;
import app.store2.TrackingStore;

import provider.RemoteConfigProvider;

public final class EnumSetting extends EnumRemoteValue {

    public EnumSetting(RemoteConfigProvider context, SharedPreferences prefs, String key,
                       Class enumClass, Enum defaultValue, TrackingStore store) {
        super(context, prefs, key, enumClass, defaultValue, store);
    }
}
