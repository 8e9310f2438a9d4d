package app.support.util

import app.navigation4.ArgumentValue
import app.photo.openStoreListing
import app.zenrono.openAppSettings

/** Builds the routes of the app's destinations. */
object AppUtils {
    /** The result [key] that a screen above handed back to [entry] (null until it does). */
    @JvmStatic
    fun getArgument(entry: app.args.ArgumentBundle, key: String): Any? = entry.savedStateHandle.get<Any?>(key)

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
    /**
     * The tier selector (Pro / Max, Max while [checked]), composed in [composer]: the first commit's TierSelector
     * (app.ui.purchase). Restarted by the first commit's app/ui2/ToggleContent kind 0.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TierSelector(
        modifier: androidx.compose.ui.Modifier, checked: Boolean, onToggle: Function1<Boolean, Unit>,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
        val scope = composer.startRestartGroup(-402_118_537)
        app.support.composeIn(scope) { app.ui.purchase.TierSelector(modifier, checked, onToggle) }
        scope.endRestartGroup()?.updateScope(
            app.ui2.ToggleContent(modifier, checked, onToggle, changed, 0) as (androidx.compose.runtime.Composer, Int) -> Unit,
        )
    }

    /** A benefit's picture over its caption, composed in [composer]; restarted by the first commit's app/ui2/NavigationContent kind 0. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ImageCaption(benefit: app.ui2.PurchaseBenefit, composer: androidx.compose.runtime.Composer, changed: Int) {
        val scope = composer.startRestartGroup(1_130_562_204)
        app.support.composeIn(scope) {
            androidx.compose.foundation.layout.Column(horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
                androidx.compose.foundation.Image(androidx.compose.ui.res.painterResource(benefit.image), null)
                androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(benefit.text), color = androidx.compose.ui.graphics.Color.Black)
            }
        }
        scope.endRestartGroup()?.updateScope(app.ui2.NavigationContent(benefit, changed, 0) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }

    /** The paywall's design B (app.compose.ext.ComposeExtensions.PaywallVariantB), under the name the first commit's app/ui2/TextFieldContent restarts it by. */
    @JvmStatic
    fun TierPickerScreen(
        expanded: Boolean, trialOn: Boolean, trialPrice: String, mainPrice: String, weeklyPrice: String, trialDays: Int?,
        setExpanded: Function1<*, *>, onTrialToggle: Function1<*, *>, onClose: Function0<*>, onPurchase: Function0<*>,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = app.compose.ext.ComposeExtensions.PaywallVariantB(
        expanded, trialOn, trialPrice, mainPrice, weeklyPrice, trialDays, setExpanded, onTrialToggle, onClose, onPurchase, composer, changed,
    )

    /**
     * A plan's card, composed in [composer]: the first commit's TierCard (app.ui.purchase: title, subtitle, the trial's
     * days as its badge, selected, tap). Restarted by the first commit's app/ui2/TitleContent.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PriceHeader(
        modifier: androidx.compose.ui.Modifier, title: String, subtitle: String, freeTrialDays: Int?, selected: Boolean,
        onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
        val scope = composer.startRestartGroup(688_190_417)
        app.support.composeIn(scope) { app.ui.purchase.TierCard(modifier, title, subtitle, freeTrialDays, selected, onClick) }
        scope.endRestartGroup()?.updateScope(
            app.ui2.TitleContent(modifier, title, subtitle, freeTrialDays, selected, onClick, changed) as (androidx.compose.runtime.Composer, Int) -> Unit,
        )
    }
}
