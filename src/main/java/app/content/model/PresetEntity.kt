package app.content.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PresetEntity(
    @PrimaryKey
    val id: Long,
    val themeId: Long,
    val name: String,
    val imageFileName: String,
    val image2FileName: String?,
    val videoFileName: String?,
    val gender: String?,
    val model: String?,
    val promptId: String?,
    val boostCost: Int?
) {
    /** What the preset costs in boosts (none stored: free). */
    val boostPrice: Int get() = boostCost ?: 0

    /** The key the server knows the preset by (its prompt id). */
    val presetKey: String? get() = promptId
}
