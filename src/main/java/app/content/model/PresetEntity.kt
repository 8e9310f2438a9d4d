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
)
