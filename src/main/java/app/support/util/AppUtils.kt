package app.support.util

import app.navigation4.ArgumentValue
import app.photo.openStoreListing
import app.zenrono.openAppSettings

/** Builds the routes of the app's destinations. */
object AppUtils {
    /** The route pattern of a destination whose arguments are all query parameters: "name?a={a}&b={b}". */
    @JvmStatic
    fun buildRouteOptionalQuery(name: String, vararg argumentNames: String): String =
        if (argumentNames.isEmpty()) name
        else argumentNames.joinToString("&", "$name?") { "$it={$it}" }

    /** A route whose arguments are path segments: "name/value1/value2" of encoded [values]. */
    @JvmStatic
    fun buildPathRoute(name: String, vararg values: String): String = listOf(name, *values).joinToString("/")

    /** A route that fills a destination's query parameters: "name?a=1&b=2"; null values are left out. */
    @JvmStatic
    fun buildQueryRoute(name: String, vararg arguments: ArgumentValue): String {
        val query = arguments.filter { it.value != null }
        return if (query.isEmpty()) name else query.joinToString("&", "$name?") { "${it.name}=${it.value}" }
    }

    /** The forced update's button (DestinationScreen kind 9): the app's page in the store. */
    @JvmStatic
    fun openSettings(context: android.content.Context) = context.openStoreListing()

    /** The permission-denied dialog's button: the app's settings page opens and the dialog closes. */
    @JvmStatic
    fun openAppSettings(context: android.content.Context, controller: androidx.navigation.NavController) {
        context.openAppSettings()
        controller.navigateUp()
    }

    /**
     * The integrity issue's button: an account issue opens the add-account settings, the others Google
     * Play services in the store; the dialog closes either way (a missing store is ignored).
     */
    @JvmStatic
    fun reportIssue(context: android.content.Context, controller: androidx.navigation.NavController, issueType: app.issues.IssueType) {
        runCatching {
            context.startActivity(
                if (issueType == app.issues.IssueType.PlayStoreAccountNotFound) android.content.Intent("android.settings.ADD_ACCOUNT_SETTINGS")
                else android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=com.google.android.gms"))
                    .setPackage("com.android.vending"),
            )
        }
        controller.popBackStack()
    }
}
