package eventhandlers

import app.home.PlayerPool
import app.home2.HomeScreen
import g00.HomeEvent
import g00.OnOpenSettings

/**
 * Home's event callbacks: kind 25 (pool, home view model) hands the preset players out again when
 * home comes back to the screen; kind 26 (home screen, plan state) acts on an event of the home view
 * model (settings opens the settings screen).
 */
class EventHandler(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (kind) {
            25 -> (first as PlayerPool).requestRefresh()
            else -> if (event is HomeEvent) {
                val screen = first as HomeScreen
                if (event is OnOpenSettings) {
                    screen.homeDirections.navigationChannel.navigate("SettingsScreenDestination") { _: Any? -> }
                }
            }
        }
    }
}
