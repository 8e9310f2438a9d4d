/*
 * Room database implementation backed by one table, ai_preset_themes. The invalidation tracker
 * watches that table with no shadow or view tables, and AiAvatarsOpenHelper supplies the open
 * delegate. No auto-migrations or specs are declared, and AiAvatarsConverters is registered as the
 * type converter AiAvatarsDao requires. The DAO is built lazily, once per database instance.
 */
package tap.photo.boost.restoration.features.ai_avatars.data.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import avatars.AiAvatarsConverters;
import avatars.AiAvatarsDao;
import avatars.AiAvatarsOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TalneRixDatabase_Impl extends TalneRixDatabase {

    /**
     * volatile so a DAO assigned inside the lock is seen fully by threads that read it on the
     * unlocked fast path.
     */
    public volatile AiAvatarsDao _talneRixDao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        final HashMap _shadowTablesMap = new HashMap<>(0);
        final HashMap _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ai_preset_themes");
    }

    @Override
    protected final RoomOpenDelegateMarker createOpenDelegate() {
        final RoomOpenDelegateMarker _openHelper = new AiAvatarsOpenHelper(this);
        return _openHelper;
    }

    @Override
    public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // A new empty list on each call, so the spec map is not consulted.
        return new ArrayList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        final Class<?>[] _converters = {AiAvatarsConverters.class};
        _typeConvertersMap.put(AiAvatarsDao.class, Arrays.asList(_converters));
        return _typeConvertersMap;
    }

    /** Sets up change tracking on each newly opened connection. */
    public final void onConnectionOpened(final androidx.sqlite.SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final void clearAllTables() {
        // Clears only ai_preset_themes, the one table this database tracks.
        performClear(false, "ai_preset_themes");
    }

    @Override
    public final AiAvatarsDao getTalneRixDao() {
        if (_talneRixDao != null) {
            return _talneRixDao;
        } else {
            synchronized(this) {
                // Checked again under the lock so two threads racing past the first check still
                // share one DAO.
                if(_talneRixDao == null) {
                    _talneRixDao = new AiAvatarsDao(this);
                }
                return _talneRixDao;
            }
        }
    }
}
