package avatars

import app.avatars.nav.TalneRixNavigator
import examples.PhotoExamplesPreferences
import usage.AiAvatarsUsageManager

/**
 * The couple selection's view model as its intent handler (ShareIntentHandler kind 0) sees it: the preset the two
 * photos are for, the AI avatars' [navigator], the usage [limitChecker] and the photo examples' preferences.
 */
interface AvatarsViewModel {
    val presetName: String?
    val navigator: TalneRixNavigator
    val limitChecker: AiAvatarsUsageManager
    val photoExamples: PhotoExamplesPreferences?
}
