/*
 * Describes one walkthrough journey entry as read from JSON: display texts, media references for
 * compact and full-size views, and optional prompt ids, including separate woman and man variants.
 * The companion maps exact English label, title and description strings to Android string
 * resources. A lookup only hits when the text matches a key character for character, so any change
 * in case, spacing or punctuation returns null.
 */
package tap.photo.boost.restoration.features.walkthrough.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tap.photo.boost.restoration.R

/**
 * The three prompt ids default to null, so entries can omit them, while the other seven string
 * fields have no default and must be supplied.
 */
@JsonClass(generateAdapter = true)
data class OnboardingJourneyItem(
    val label: String,
    val title: String,
    val description: String,
    val image: String,
    val video: String,
    @Json(name = "full_image")
    val fullImage: String,
    @Json(name = "full_video")
    val fullVideo: String,
    @Json(name = "prompt_id")
    val promptId: String? = null,
    @Json(name = "prompt_id_woman")
    val promptIdWoman: String? = null,
    @Json(name = "prompt_id_man")
    val promptIdMan: String? = null
) {
    companion object {
        /**
         * The map has 24 keys: 6 upper-case labels such as "AI STYLE", then 9 title and
         * description pairs in sentence case. For example, stringResourceIds["COLORIZE"] gives
         * R.string.walkthrough_tag_colorize, while stringResourceIds["Colorize"] gives null.
         */
        val stringResourceIds = mapOf<String, Int>(
            "ENHANCE" to R.string.walkthrough_tag_enhance,
            "AI STYLE" to R.string.journey_label_ai_style,
            "COLORIZE" to R.string.walkthrough_tag_colorize,
            "AI VIDEO" to R.string.journey_label_ai_video,
            "AI IMAGE" to R.string.journey_label_ai_image,
            "EDIT" to R.string.journey_label_edit,
            "Make my photo sharp and clear" to R.string.journey_title_sharp_clear,
            "Fix blurry, dark or low-quality shots" to R.string.journey_desc_sharp_clear,
            "Turn myself into anime or art" to R.string.journey_title_anime_art,
            "Toons, manga, pixel art and more" to R.string.journey_desc_anime_art,
            "Restore and colorize old photos" to R.string.journey_title_colorize,
            "Bring faded or b&w photos back to life" to R.string.journey_desc_colorize,
            "Bring my photos to life" to R.string.journey_title_photos_to_life,
            "Animate any still into a moving moment" to R.string.journey_desc_photos_to_life,
            "Try a brand new hairstyle" to R.string.journey_title_hairstyle,
            "See yourself with any look before committing" to R.string.journey_desc_hairstyle,
            "Put yourself in an epic scene" to R.string.journey_title_epic_scene,
            "Fantasy, adventure, transformation" to R.string.journey_desc_epic_scene,
            "Edit and retouch a photo" to R.string.journey_title_retouch,
            "Adjust colors, skin, background and more" to R.string.journey_desc_retouch,
            "Create a cinematic moment" to R.string.journey_title_cinematic,
            "Film-grade looks for any photo" to R.string.journey_desc_cinematic,
            "Explore hundreds of AI styles" to R.string.journey_title_ai_styles,
            "Browse and try anything from the full catalog" to R.string.journey_desc_ai_styles,
        )
    }
}
