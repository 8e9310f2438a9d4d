/*
 * ViewModel exposing the base domain config's web URL, read once when the view model is created.
 */
package app.session3

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import app.session2.CollectionPreferences
import web.BaseDomainConfig

class WebSessionViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val sessionRecorderCache: CollectionPreferences,
    webUrlProvider: BaseDomainConfig
) : ViewModel() {

    val webUrl = webUrlProvider.webUrl


}
