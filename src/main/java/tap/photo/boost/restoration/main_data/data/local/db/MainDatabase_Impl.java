/*
 * Builds and hands out the Room database's data access objects, and tells Room which tables,
 * migrations and type converters the schema has. Room calls the create methods itself when it
 * builds the database. Each DAO getter creates its object lazily on first call and caches it in a
 * volatile field, so later calls return the same instance. All five getters lock on the database
 * object itself, so they share one monitor.
 */
package tap.photo.boost.restoration.main_data.data.local.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import openhelper.OpenHelperImpl;

import dao.HomeSectionDao;
import dao.PresetThemeDao;
import dao.PresetDao;
import dao.MediaFileDao;
import dao.SavedContentDao;
import dao.SavedContentDaoImpl;

public final class MainDatabase_Impl extends MainDatabase {
    /**
     * Cached DAO instances, one per getter. They are volatile so that a DAO published under the
     * lock is seen fully built by threads taking the lock-free fast path.
     */
    public volatile HomeSectionDao _homeSectionDao;

    public volatile PresetThemeDao _presetThemeDao;

    public volatile PresetDao _presetDao;

    public volatile MediaFileDao _mediaFileDao;

    /**
     * Typed as the implementation class, while savedContentDao() hands it out as SavedContentDao.
     */
    public volatile SavedContentDaoImpl _savedContentDao;

    // Tracks changes to the database tables.
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps stay empty: no shadow tables and no views are mapped, so the tracker watches
        // only the six named tables directly.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These table names must match the schema and the list in clearAllTables; Room tracks
        // changes only for tables named here.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "home_sections",
                "preset_themes", "presets", "saved_content", "saved_content_results",
                "media_files");
    }

    // Creates the open delegate that sets up the schema.
    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new OpenHelperImpl(this);
    }

    // No auto migrations.
    @Override
    public final List createAutoMigrations(Map autoMigrationSpecsMap) {
        return new ArrayList<>();
    }

    // No auto migration specs.
    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    // Required type converters for each DAO (none).
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keys are the DAO types as the database exposes them, so the saved-content entry uses
        // SavedContentDao rather than its implementation class. Each empty list means that DAO
        // needs no converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(HomeSectionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PresetThemeDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PresetDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(MediaFileDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SavedContentDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public void clearAllTables() {
        // Empties the same six tables the tracker watches, so a table added to the schema must be
        // added to both lists.
        performClear(false, "home_sections", "preset_themes", "presets", "saved_content",
                "saved_content_results", "media_files");
    }

    @Override
    public final HomeSectionDao homeSectionDao() {
        // Fast path: once the DAO exists, no lock is taken.
        if (_homeSectionDao != null) {
            return _homeSectionDao;
        } else {
            // Re-checking null inside the lock ensures that two racing first calls build only one
            // HomeSectionDao.
            synchronized(this) {
                if(_homeSectionDao == null) {
                    _homeSectionDao = new HomeSectionDao(this);
                }
                return _homeSectionDao;
            }
        }
    }

    @Override
    public final SavedContentDao savedContentDao() {
        if (_savedContentDao != null) {
            return _savedContentDao;
        } else {
            synchronized(this) {
                if(_savedContentDao == null) {
                    // The stored object is the concrete SavedContentDaoImpl; callers see only the
                    // SavedContentDao return type.
                    _savedContentDao = new SavedContentDaoImpl(this);
                }
                return _savedContentDao;
            }
        }
    }

    @Override
    public final PresetDao presetDao() {
        if (_presetDao != null) {
            return _presetDao;
        } else {
            synchronized(this) {
                if(_presetDao == null) {
                    _presetDao = new PresetDao(this);
                }
                return _presetDao;
            }
        }
    }

    @Override
    public final PresetThemeDao presetThemeDao() {
        if (_presetThemeDao != null) {
            return _presetThemeDao;
        } else {
            synchronized(this) {
                if(_presetThemeDao == null) {
                    _presetThemeDao = new PresetThemeDao(this);
                }
                return _presetThemeDao;
            }
        }
    }

    @Override
    public final MediaFileDao mediaFileDao() {
        if (_mediaFileDao != null) {
            return _mediaFileDao;
        } else {
            synchronized(this) {
                if(_mediaFileDao == null) {
                    _mediaFileDao = new MediaFileDao(this);
                }
                return _mediaFileDao;
            }
        }
    }

}
