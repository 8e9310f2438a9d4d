package catalog

import content.ContentRepository

/** Loads the content items of a screen (the merged task 11): images only, or AI videos only. */
interface ContentLoader {
    val contentRepository: ContentRepository
    val configProvider: ConfigProvider
    val mode: Mode

    fun interface ConfigProvider {
        fun current(): Any?
    }

    enum class Mode {
        IMAGES,
        AI_VIDEOS,
    }
}
