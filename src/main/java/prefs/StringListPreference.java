/*
 * Declares no behaviour of its own; all six constructor arguments, including the default list and
 * extra string, go unchanged to BaseRemoteValue in the same order.
 */
package prefs;

import android.content.SharedPreferences;

import app.remoteconfig.BaseRemoteValue;
import app.store2.TrackingStore;

import provider.RemoteConfigProvider;

import java.util.List;

public final class StringListPreference extends BaseRemoteValue {

    public StringListPreference(RemoteConfigProvider context, SharedPreferences prefs, String key,
                                List defaults, String extra, TrackingStore store) {
        super(context, prefs, key, defaults, extra, store);
    }
}
