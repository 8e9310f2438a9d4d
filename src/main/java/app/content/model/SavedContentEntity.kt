/*
 * A Room row for one saved piece of content, holding its input and result paths, status, type,
 * prompt and preset fields, and the viewed, dismissed and regeneration flags.
 */
package app.content.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate set, Room treats an id of 0 as unset and assigns a new one on insert.
 */
@Entity
data class SavedContentEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val date: Long,
    val remoteId: String?,
    val firstContentPath: String?,
    val secondContentPath: String?,
    val resultPath: String?,
    val currentStatus: ContentStatus,
    val type: ContentType,
    val promptId: String?,
    val prompt: String?,
    val model: String?,
    val presetId: Long?,
    val themeId: Long?,
    val wasViewed: Boolean,
    val serviceType: ServiceType?,
    val localTransformationId: String?,
    val requestId: String?,
    val presetName: String?,
    val presetThemeName: String?,
    val presetBoostCost: Int?,
    val isDismissed: Boolean,
    val isRegeneration: Boolean,
    val estimatedDurationMs: Int?
)
