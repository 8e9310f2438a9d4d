package backhandling

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import app.support.composeIn

/** The system back handler (BackHandler) as the merged nav renderer calls it. */
object BackHandlers {
    @JvmStatic
    fun handle(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, defaults: Int) = composeIn(composer) {
        BackHandler(if (defaults and 1 != 0) true else enabled) { onBack.invoke() }
    }
}
