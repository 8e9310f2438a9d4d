package tap.photo.boost.restoration.features.ai_avatars.data.db

import dao.AiAvatarsDao

import androidx.room.RoomDatabase

/**
 * Room implements this class. Callers reach the DAO only through getTalneRixDao.
 */
abstract class TalneRixDatabase : RoomDatabase() {
    abstract fun getTalneRixDao(): AiAvatarsDao
}
