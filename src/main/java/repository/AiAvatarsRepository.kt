package repository

import dao.AiAvatarsDao
import presets.Gender
import tap.photo.boost.restoration.features.ai_avatars.data.service.TalneRixService
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel

/**
 * AI avatar themes and presets: fetched from the back end (cdn/avatars_v2.json) and cached in
 * Room, from where the screens read them.
 */
class AiAvatarsRepository(
    private val talneRixService: TalneRixService,
    private val dao: AiAvatarsDao,
) {
    /** The cache; the view models read it under these names. */
    val presetThemesDao: AiAvatarsDao get() = dao
    val themeDao: AiAvatarsDao get() = dao
    val dataSource: AiAvatarsDao get() = dao

    /**
     * Fetches the themes and replaces the cache with them. A failed request or a body without
     * themes leaves the cache as it is; returns whether the cache was replaced.
     */
    suspend fun refreshThemes(): Boolean {
        val themes = try {
            val response = talneRixService.getAiPresetThemes()
            if (!response.isSuccessful) return false
            response.body()?.themes ?: return false
        } catch (e: java.io.IOException) {
            return false
        }
        dao.replaceAll(themes)
        return true
    }

    /** The cached theme of that name; fetched first when the cache lacks it. */
    suspend fun getPresetTheme(themeName: String): AiPresetThemeModel {
        dao.getByName(themeName)?.let { return it }
        refreshThemes()
        return dao.getByName(themeName) ?: throw NoSuchElementException("No AI avatar theme $themeName")
    }

    fun mapTheme(theme: AiPresetThemeModel, gender: Gender?): AiPresetThemeModel =
        if (gender == null) theme else themeForGender(theme, gender)

    companion object {
        /** Keeps the items made for that gender and those made for any gender. */
        @JvmStatic
        fun themeForGender(theme: AiPresetThemeModel, gender: Gender): AiPresetThemeModel =
            theme.copy(items = theme.items?.filter { item -> item.findGender().let { it == null || it == gender } })
    }
}
