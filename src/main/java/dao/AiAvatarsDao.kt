package dao

import kotlinx.coroutines.flow.Flow
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel

/**
 * The cached AI avatar themes (table ai_preset_themes), one row a theme.
 */
abstract class AiAvatarsDao {
    /** Every cached theme, emitted again whenever the table changes. */
    abstract fun getFlow(): Flow<List<AiPresetThemeModel>>

    abstract suspend fun getAll(): List<AiPresetThemeModel>

    /** The theme of that name, or null. */
    abstract suspend fun getByName(name: String): AiPresetThemeModel?

    /** Replaces the whole cache with the given themes, in one transaction. */
    abstract suspend fun replaceAll(themes: List<AiPresetThemeModel>)
}
