/*
 * Groups the account, preferences store, track info and label provider behind one interface that
 * also extends MemberEntry and SourceHolder.
 */
package release;

import app.account.Account;
import app.core.MemberEntry;
import app.core.SourceHolder;
import androidx.datastore.preferences.core.Preferences;
import app.track.TrackInfo;

public interface ReleaseSettings extends MemberEntry, SourceHolder {

        Account getAccount();

        Preferences getPreferences();

        TrackInfo getTrackInfo();

        ReleaseLabel getLabelProvider();

}
