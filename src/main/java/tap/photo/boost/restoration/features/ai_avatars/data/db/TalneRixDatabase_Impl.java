package tap.photo.boost.restoration.features.ai_avatars.data.db;

import S1.f_2;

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

import z3.j;

/**
 * Database implementation. The DAO is created lazily, and a single instance is kept per database.
 */
public final class TalneRixDatabase_Impl extends TalneRixDatabase {

    public volatile AiAvatarsDao _talneRixDao;

    @Override
    public final z3.j d() {
        final HashMap _shadowTablesMap = new HashMap<>(0);
        final HashMap _viewTables = new HashMap<>(0);
        // Change tracking covers the ai_preset_themes table, with no shadow tables and no views.
        return new z3.j(this, _shadowTablesMap, _viewTables, "ai_preset_themes");
    }

    @Override
    public final f_2 e() {
        final f_2 _openHelper = new AiAvatarsOpenHelper(this);
        return _openHelper;
    }

    @Override
    public final List g(final LinkedHashMap map) {
        // Returns a new empty list on every call, whatever map is passed.
        return new ArrayList();
    }

    @Override
    public final Set j() {
        // Returns a new empty set on every call.
        return new HashSet();
    }

    @Override
    public final Map k() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        final Class<?>[] _converters = {AiAvatarsConverters.class};
        // AiAvatarsConverters is the only converter registered for AiAvatarsDao.
        _typeConvertersMap.put(AiAvatarsDao.class, Arrays.asList(_converters));
        return _typeConvertersMap;
    }

    @Override
    public final AiAvatarsDao getTalneRixDao() {
        // The volatile field lets this unlocked read see a fully built DAO. The second check under
        // the lock prevents two instances from being created.
        if (_talneRixDao != null) {
            return _talneRixDao;
        } else {
            synchronized(this) {
                if(_talneRixDao == null) {
                    _talneRixDao = new AiAvatarsDao(this);
                }
                return _talneRixDao;
            }
        }
    }
}
