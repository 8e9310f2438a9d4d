package app.analytics

import navhost.NavHostControllerSource

/**
 * Drops five results that another screen handed to the screen shown now (its back-stack entry's saved
 * state), once that screen has handled them: home's custom create from the AI generation
 * ("..._from_ai_generation") and from the image preview ("..._from_image_preview"), actions.PresetAction
 * kinds 5 and 6, after the image or video was started.
 */
fun trackFiveParams(holder: NavHostControllerSource, first: String, second: String, third: String, fourth: String, fifth: String) {
    val results = holder.hostController().currentBackStackEntry?.savedStateHandle ?: return
    for (key in listOf(first, second, third, fourth, fifth)) {
        results.remove<Any?>(key)
    }
}
