/*
 * One result path belonging to a saved content row, linked by contentId; the default id of 0 lets
 * Room generate it.
 */
package app.content.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SavedContentResultEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val contentId: Long,
    val resultPath: String,
    val sortOrder: Int
)
