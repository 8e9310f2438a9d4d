package previewresults

import androidx.compose.runtime.MutableState
import app.coroutines.caseThirteen
import app.coroutines.caseTwelve
import app.home.HomeViewModel
import app.home.compose.SuspendEffect
import app.home2.HomeScreen
import kotlinx.coroutines.CoroutineScope

/**
 * Home's keyed effects on results handed back to its entry (HomeScreen builds them); each kind is the first commit's
 * PhotoActionContinuation case of the same number, over the same values. Kind 12 (holder, gender result, view model,
 * ads): caseTwelve, the photo examples' gender pick came back: the result is consumed and home's interstitial runs.
 * Kind 13 (pack camera result, back-stack entry, view model, home screen): caseThirteen, the pack camera's photo is
 * kept by home's view model and the gender selection opens.
 */
class ArgumentEffect(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : SuspendEffect {
    @Suppress("UNCHECKED_CAST")
    override suspend fun run(scope: CoroutineScope) {
        when (kind) {
            12 -> caseTwelve(
                second as MutableState<Boolean?>,
                // The case consumes the result through the nav host's holder of the same controller.
                app.navigation.host.NavHostControllerHolder((first as avatarsetup.NavHostControllerHolder).navHostController),
                third as HomeViewModel,
                fourth as app.flags.AnalyticsFlag,
            )
            else -> caseThirteen(first as MutableState<String?>, second as ja.k, third as HomeViewModel, fourth as HomeScreen)
        }
    }
}
