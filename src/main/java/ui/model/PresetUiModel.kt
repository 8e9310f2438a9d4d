package ui.model

/**
 * name, originalName and imageUrl are always set. The second image and the video are optional.
 */
data class PresetUiModel(
    val id: Long,
    val themeId: Long,
    val name: String,
    val originalName: String,
    val imageUrl: String,
    val image2Url: String?,
    val videoUrl: String?,
    val gender: PresetGender?,
    val model: String?,
    val boostCost: Int,
    val promptId: String?,
) {
    /** The preset's title (the name the user sees). */
    val title: String get() = name

    /**
     * The picture and the picture after the preset (when it has one), as UiHelpers.presetCard reads them: their
     * addresses on the content server ([imageUrl] and [image2Url] hold the files' names, as the home document gives them).
     */
    val image: String get() = standin.backend.BackendRedirect.rewrite(app.home.presetMediaUrl(imageUrl))
    val resultImage: String? get() = image2Url?.let { standin.backend.BackendRedirect.rewrite(app.home.presetMediaUrl(it)) }

    /** The preview clip, as the preset sections read it. */
    val videoSource: String? get() = videoUrl

    /** Its theme ([themeId]), its boost cost ([boostCost]) and its prompt's id ([promptId]), as app.avatars.jobs.AvatarSuspendWorker (kind 10) puts them in its request. */
    val categoryId: Long get() = themeId
    val outputCount: Int get() = boostCost
    val prompt: String? get() = promptId

    /** Its picture ([imageUrl]), as the couple selection (AvatarSuspendWorker's else kind) shows it as the cover. */
    val coverUrl: String get() = imageUrl
}
