// Stands in for the app's content CDN: the home content document (main.json), the AI avatar
// presets (avatars_v2.json) and the backgrounds list, in the shapes of the app's DTOs
// (MainDataDto, AiPresetsData, BackgroundsResponseDto). Asset files they name (thumbnails,
// preview clips) are served as plain placeholders made from the file name.
package standin.backend

object CdnDocuments {

    /** Tool keys, UI types and model keys that the stand-in's home document uses. */
    private val themes = listOf("Portrait", "Fantasy", "Vintage")
    private val genders = listOf("female", "male")

    private fun presets(prefix: String, model: String?, withVideo: Boolean): List<Map<String, Any?>> =
        themes.flatMap { theme ->
            genders.mapIndexed { i, gender ->
                val key = "${prefix}_${theme.lowercase()}_${i + 1}"
                mapOf(
                    "name" to "$theme ${i + 1}",
                    "image" to "$key.jpg",
                    "image2" to null,
                    "video" to if (withVideo) "$key.mp4" else null,
                    "gender" to gender,
                    "model" to model,
                    "prompt_id" to key,
                )
            }
        }

    private fun themed(prefix: String, model: String?, withVideo: Boolean) =
        presets(prefix, model, withVideo).groupBy { (it["name"] as String).substringBefore(' ') }
            .map { (title, items) -> mapOf("title" to title, "items" to items) }

    private fun section(tool: String, title: String, uiType: String, model: String?, boost: Int?, themes: List<Map<String, Any?>>?) =
        mapOf(
            "tool" to tool,
            "title" to title,
            "model" to model,
            "ui_type" to uiType,
            "event_name" to tool,
            "face_crop" to (tool == "ai_avatars"),
            "boost" to boost,
            "themes" to themes,
        )

    /** main.json: the home sections, stamped with the time the stand-in started. */
    fun main(startedAt: Long): Map<String, Any?> = mapOf(
        "last_updated_timestamp" to startedAt,
        "sections" to listOf(
            section("enhance", "Enhance", "tool", "enhance", null, null),
            section("colorize", "Colorize", "tool", "colorize", null, null),
            section("video_upscale", "Video upscale", "tool", "video-upscaler", 10, null),
            section("ai_avatars", "AI avatars", "carousel", "pulid", 5, themed("avatar", "pulid", false)),
            section("ai_image", "AI images", "carousel", "seedream-grid", 5, themed("image", "seedream-grid", false)),
            section("ai_video", "AI video", "carousel", "ai-video", 20, themed("video", "ai-video", true)),
            section("dynamic_image_tool", "Restyle", "grid", "dreamo", 5, themed("style", "dreamo", false)),
        ),
    )

    /** avatars_v2.json: avatar themes with their presets. */
    fun avatars(): Map<String, Any?> = mapOf(
        "negative_prompt" to "blurry, distorted",
        "themes" to themes.map { theme ->
            mapOf(
                "theme" to theme,
                "items" to presets("avatar", "pulid", false)
                    .filter { (it["name"] as String).startsWith(theme) }
                    .map { mapOf("name" to it["name"], "model" to it["model"], "image" to it["image"], "gender" to it["gender"], "prompt_id" to it["prompt_id"]) } +
                    // One couple preset (two photos, one a person), for any gender.
                    listOfNotNull(if (theme == themes[0]) mapOf("name" to "$theme couple", "model" to "dreamo-couple", "image" to "avatar_couple.jpg", "gender" to null, "prompt_id" to "avatar_couple") else null),
            )
        },
    )

    /** The backgrounds list, keyed by background name. */
    fun backgrounds(): Map<String, Any?> = mapOf(
        "filters" to listOf("sunset", "studio", "forest", "city").mapIndexed { i, name ->
            name to mapOf("order" to i, "thumb" to "bg_${name}_thumb.jpg", "img" to "bg_$name.jpg", "blendMode" to "normal")
        }.toMap(),
    )
}
