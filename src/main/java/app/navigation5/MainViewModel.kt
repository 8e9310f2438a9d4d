/*
 * Keeps a view model that collects the event channel's intent flow in viewModelScope for its
 * lifetime and hands each item to an ActionHandler.
 */
package app.navigation5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation4.NavDestinationSender
import app.save.ActionHandler
import app.source.DataSourceProvider
import data.events.EventChannelHolder
import data.events.IntentSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class MainViewModel(
    private val navigator: NavDestinationSender,
    override val intentHandler: EventChannelHolder,
) : ViewModel() , IntentSource , DataSourceProvider {

    /**
     * This is a getter, so each read returns the holder's current flow.
     */
    override val source: Flow<MviIntent> get() = intentHandler.flow

    init {
        viewModelScope.launch {
            source.collect(ActionHandler(9, this@MainViewModel))
        }
    }
}
