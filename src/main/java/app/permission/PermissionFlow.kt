package app.permission

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.consent.ConsentCallback
import app.consent.ConsentRequest
import app.save.SaveManager

object PermissionFlow {
    /** A denied permission (IntentHandler kind 2): the permission-denied dialog tells the user. */
    @JvmStatic
    fun handleResult(
        handler: SaveManager,
        owner: ConsentRequest,
        config: ConsentCallback,
        navController: NavController,
        extra: MutableState<Any?>,
    ) {
        navController.navigate(app.navigation.destinations.DestinationDescriptor(4).route())
    }
}
