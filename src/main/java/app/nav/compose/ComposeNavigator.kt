/*
 * Navigator registered as "navigation" whose createDestination and instantiateDestination both
 * return a new ComposeDestination bound to this navigator, so each call yields a separate
 * instance.
 */
package app.nav.compose

import navigation.Destination
import navigation.DestinationInstance
import navigation.NavigatorBase
import navigation.NavigatorName
import navigation.NavigatorProvider

@NavigatorName("navigation")
class ComposeNavigator(navigatorProvider: NavigatorProvider) : NavigatorBase(navigatorProvider) {

    override fun createDestination(): Destination {
        return ComposeDestination(this)
    }

    override fun instantiateDestination(): DestinationInstance {
        return ComposeDestination(this)
    }
}
