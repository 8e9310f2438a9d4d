/*
 * Links incoming intents to navigation: at construction the intent handler's stream is passed to
 * navigator.collectIntents inside e_2.c1, the same stream is exposed as this IntentSource, and
 * start passes StartNavigation to c_2.w0.
 */
package tap.photo.boost.restoration.navigator.internal.model

import androidx.lifecycle.ViewModel
import bb.e_2
import com.bumptech.glide.c_2
import intenthandling.IntentHandler
import intenthandling.IntentHandlerOwner
import intentsource.IntentSource
import navigation.Navigator
import navigatormodel.StartNavigation

internal class NavigatorViewModel(
    private val navigator: Navigator,
    override val intentHandler: IntentHandler,
) : ViewModel(), IntentHandlerOwner, IntentSource {

    init {
        e_2.c1(c_2.e0(this)) { navigator.collectIntents(intentHandler.incomingIntents()) }
    }

    override fun intents() = intentHandler.incomingIntents()

    fun start() {
        c_2.w0(this, StartNavigation)
    }
}
