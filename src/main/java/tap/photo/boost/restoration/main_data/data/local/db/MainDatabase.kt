package tap.photo.boost.restoration.main_data.data.local.db

import app.content.actions.ParamHolder
import app.content.actions.PresetLoader
import app.content.actions.PresetThemeLoader
import app.content.actions.PresetThemeStore
import dao.ThumbnailCache
import room.RoomDatabase

/**
 * Accessors are abstract, so a subclass supplies each one; changing a return type changes what
 * every implementer must return.
 */
abstract class MainDatabase : RoomDatabase() {
    abstract fun getMainDataDao(): PresetThemeLoader
    abstract fun getHomeSectionDao(): ThumbnailCache
    abstract fun getThemeDao(): PresetLoader
    abstract fun getPresetDao(): PresetThemeStore
    abstract fun getPresetThemeDao(): ParamHolder
}
