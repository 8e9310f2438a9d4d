package app.screens

import app.camera.DestinationContent
import app.items.ResultItem

/**
 * Opens a result on its screen (app.camera.ActionRunner kind 2, through DestinationContent.open, once the flag that
 * asked for it is cleared). Written from that one call: no file of the tree builds that kind or says more of it.
 */
fun interface ScreenNavigator {
    fun open(item: ResultItem, content: DestinationContent)
}
