package t40

import android.net.Uri
import androidx.navigation.NavType

/** The Uri argument type of the route destinations: the app's UriNavType (its text in the entry's arguments). */
object a_2 {
    @JvmField
    val l: NavType<Uri?> = app.fensaro.UriNavType.instance
}
