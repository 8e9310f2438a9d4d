package a3

import android.net.Uri
import app.home2.HomeScreen

/**
 * Home's enhance of a picked photo (kind 28: home screen, photo, album name): the enhance dialog
 * over it, from home.
 */
class r_2(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val screen = first as HomeScreen
        val album = (third as String?)?.takeIf { it.isNotEmpty() }
        screen.restorationDirections.openEnhanceDialog(second as Uri, album, "home_screen")
    }
}
