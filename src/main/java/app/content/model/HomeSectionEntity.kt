package app.content.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class HomeSectionEntity(
    @PrimaryKey(true)
    val id: Long,
    val tool: String,
    val title: String?,
    val model: String?,
    val analyticsName: String?,
    val uiType: String,
    val cropFace: Boolean?,
    val boostCost: Int?
) {
    /** [cropFace] under the name app.avatars.jobs.AvatarSuspendWorker (kind 10) reads it, for its request's face crop. */
    val isPremium: Boolean? get() = cropFace
}
