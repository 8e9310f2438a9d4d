/*
 * A Room row for one preset theme, tied to a home section by homeSectionId.
 */
package app.content.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PresetThemeEntity(
    @PrimaryKey
    val id: Long,
    val homeSectionId: Long,
    val boostCost: Int?,
    val title: String?,
    val model: String?
)
