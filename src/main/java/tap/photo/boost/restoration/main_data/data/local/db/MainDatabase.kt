/*
 * Declares the local database as a set of data access objects, one each for home sections, media
 * files, preset themes, presets and saved content.
 */
package tap.photo.boost.restoration.main_data.data.local.db

import dao.HomeSectionDao
import dao.MediaFileDao
import dao.PresetDao
import dao.PresetThemeDao
import dao.SavedContentDao
import room.RoomDatabase

/**
 * Abstract, so a concrete subclass supplies every accessor.
 */
abstract class MainDatabase : RoomDatabase() {
    abstract fun homeSectionDao(): HomeSectionDao
    abstract fun mediaFileDao(): MediaFileDao
    abstract fun presetThemeDao(): PresetThemeDao
    abstract fun presetDao(): PresetDao
    abstract fun savedContentDao(): SavedContentDao
}
