package app.upscale

import androidx.sqlite.SQLiteConnection

/**
 * The statement of VideoTrimmerSuspendLambda kind 2, the saved content's new start (SavedContentRepository.saveStartedAt):
 * the row [id] gets the date [startedAt].
 */
class TrimRequest(private val startedAt: Long, private val id: Long) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare("UPDATE saved_content SET date = ? WHERE id = ?").use { statement ->
            statement.bindLong(1, startedAt)
            statement.bindLong(2, id)
            statement.step()
        }
    }
}
