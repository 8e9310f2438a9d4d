@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package openhelper

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Creates and checks the schema of the main database (Room's open delegate, written against the
 * Room runtime as its generated code would be). Enum columns hold the enum's name.
 */
class OpenHelperImpl(private val database: RoomDatabase) :
    RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        CREATE_STATEMENTS.forEach { connection.execSQL(it) }
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        TABLES.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
    }

    override fun onCreate(connection: SQLiteConnection) {}

    /** Sets up change tracking on the opened connection (Room's generated onOpen does the same). */
    override fun onOpen(connection: SQLiteConnection) {
        database.invalidationTracker.internalInit(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {}

    /** Each table must hold at least the columns this build writes. */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        for ((table, columns) in COLUMNS) {
            val existing = TableInfo.read(connection, table)
            val missing = columns.filterNot { existing.columns.containsKey(it) }
            if (missing.isNotEmpty()) {
                return ValidationResult(false, "$table: missing columns $missing")
            }
        }
        return ValidationResult(true, null)
    }

    companion object {
        const val IDENTITY_HASH = "main_database_v1"

        val TABLES = listOf("home_sections", "preset_themes", "presets", "saved_content", "saved_content_results", "media_files")

        private val CREATE_STATEMENTS = listOf(
            "CREATE TABLE IF NOT EXISTS `home_sections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tool` TEXT NOT NULL, `title` TEXT, `model` TEXT, `analyticsName` TEXT, `uiType` TEXT NOT NULL, `cropFace` INTEGER, `boostCost` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `preset_themes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `homeSectionId` INTEGER NOT NULL, `boostCost` INTEGER, `title` TEXT, `model` TEXT)",
            "CREATE TABLE IF NOT EXISTS `presets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `themeId` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageFileName` TEXT NOT NULL, `image2FileName` TEXT, `videoFileName` TEXT, `gender` TEXT, `model` TEXT, `promptId` TEXT, `boostCost` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `saved_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `remoteId` TEXT, `firstContentPath` TEXT, `secondContentPath` TEXT, `resultPath` TEXT, `currentStatus` TEXT NOT NULL, `type` TEXT NOT NULL, `promptId` TEXT, `prompt` TEXT, `model` TEXT, `presetId` INTEGER, `themeId` INTEGER, `wasViewed` INTEGER NOT NULL, `serviceType` TEXT, `localTransformationId` TEXT, `requestId` TEXT, `presetName` TEXT, `presetThemeName` TEXT, `presetBoostCost` INTEGER, `isDismissed` INTEGER NOT NULL, `isRegeneration` INTEGER NOT NULL, `estimatedDurationMs` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `saved_content_results` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contentId` INTEGER NOT NULL, `resultPath` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `media_files` (`id` INTEGER PRIMARY KEY NOT NULL, `contentUri` TEXT, `displayName` TEXT, `dateAdded` INTEGER, `dateModified` INTEGER, `size` INTEGER, `width` INTEGER, `height` INTEGER, `albumId` INTEGER NOT NULL, `albumName` TEXT, `hasValidFace` INTEGER NOT NULL, `isFaceChecked` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `durationMs` INTEGER, `mediaType` TEXT NOT NULL)"
        )

        private val COLUMNS = mapOf(
            "home_sections" to listOf("id", "tool", "title", "model", "analyticsName", "uiType", "cropFace", "boostCost"),
            "preset_themes" to listOf("id", "homeSectionId", "boostCost", "title", "model"),
            "presets" to listOf("id", "themeId", "name", "imageFileName", "image2FileName", "videoFileName", "gender", "model", "promptId", "boostCost"),
            "saved_content_results" to listOf("id", "contentId", "resultPath", "sortOrder"),
            "media_files" to listOf("id", "mediaType", "hasValidFace", "isFaceChecked", "isFavorite", "dateModified", "albumName")
        )
    }
}
