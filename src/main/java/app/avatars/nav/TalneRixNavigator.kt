package app.avatars.nav

import android.content.Context
import android.net.Uri
import app.codec.AbstractDecoder
import app.navigation3.ArgumentValue
import encoding.ArgEncoder
import options.SelectedOption
import destinations.AppDestination
import app.navigation.DestinationSpec
import app.navigation2.ScreenDestination
import app.navigation4.NavDestinationSender
import app.navigator.NavigatorActions
import app.purchase.PurchaseRoute

/**
 * Both constructors store the same six fields, so every method below works whichever constructor
 * built the instance.
 */
class TalneRixNavigator {
    @JvmField val navigator: NavDestinationSender
    val context: Context
    private val purchaseSubscriptionDestination: PurchaseRoute
    private val mediaPickerDestination: ScreenDestination
    private val imagePreviewDestination: AppDestination
    private val upgradeTierDialogDestination: DestinationSpec

    constructor(
        navigator: NavDestinationSender,
        context: Context,
        talneRixDestination: AppDestination,
        talneRixCoupleSelectionDestination: AppDestination,
        photoExamplesDestination: ScreenDestination,
        genderSelectionDestination: ScreenDestination,
        purchaseSubscriptionDestination: PurchaseRoute,
        boostBalanceErrorDestination: DestinationSpec,
        mediaPickerDestination: ScreenDestination,
        imagePreviewDestination: AppDestination,
        retryDestination: DestinationSpec,
        upgradeTierDialogDestination: DestinationSpec,
        profilePhotosUploadDestination: AppDestination,
        profilePhotosCameraDestination: AppDestination,
    ) {
        this.navigator = navigator
        this.context = context
        this.purchaseSubscriptionDestination = purchaseSubscriptionDestination
        this.mediaPickerDestination = mediaPickerDestination
        this.imagePreviewDestination = imagePreviewDestination
        this.upgradeTierDialogDestination = upgradeTierDialogDestination
    }

    constructor(
        navigator: NavDestinationSender,
        context: Context,
        purchaseSubscriptionDestination: PurchaseRoute,
        mediaPickerDestination: ScreenDestination,
        imagePreviewDestination: AppDestination,
        retryDestination: DestinationSpec,
        boostBalanceErrorDestination: DestinationSpec,
        dynamicToolChangeImageDialogDestination: DestinationSpec,
        upgradeTierDialogDestination: DestinationSpec,
    ) {
        this.navigator = navigator
        this.context = context
        this.purchaseSubscriptionDestination = purchaseSubscriptionDestination
        this.mediaPickerDestination = mediaPickerDestination
        this.imagePreviewDestination = imagePreviewDestination
        this.upgradeTierDialogDestination = upgradeTierDialogDestination
    }

    fun openMediaPicker(
        count: Int,
        analyticsLocation: String,
    ) {
        // Only count and analyticsLocation vary per call. The "ai_avatars" tag and the remaining
        // arguments are fixed for every media picker opened from here.
        NavigatorActions.navigate(
            navigator,
            mediaPickerDestination.buildMediaPickerRoute(count, "ai_avatars", analyticsLocation, true, null, 33),
        )
    }

    /**
     * A null titleRes or textRes passes null for that text. A non-null id goes through
     * context.getString, which throws Resources.NotFoundException for an unknown resource id.
     */
    fun showErrorDialog(
        titleRes: Int?,
        textRes: Int?,
    ) {
        NavigatorActions.navigate(
            navigator,
            DestinationSpec.buildRetryDestinationWithTitle(9, titleRes?.let { context.getString(it) }, textRes?.let { context.getString(it) }),
        )
    }

    /** The retry dialog with these texts (the dynamic tool's name of [showErrorDialog]). */
    fun showError(titleRes: Int?, textRes: Int?) = showErrorDialog(titleRes, textRes)

    // The members the AI avatars' entries and view models call.

    /** The app's navigator, as the entries' helpers name it. */
    val navController: NavDestinationSender get() = navigator

    /** The same navigator, as the pack's camera step names it. */
    val channel: NavDestinationSender get() = navigator

    /** The paywall opened for a user without premium. */
    val premiumRoutes = app.navigation.PaywallRoutes

    /** The retry dialog (DestinationSpec variant 0) after a failed generation. */
    val retryDestination = DestinationSpec(0)

    /** The media picker for [count] selfies of the themes screen. */
    fun openMediaPicker(count: Int) = openMediaPicker(count, "ai_avatars_theme_screen")

    /** The media picker opened from [analyticsLocation] for [count] photos. */
    fun open(count: Int, analyticsLocation: String) = openMediaPicker(count, analyticsLocation)

    /** A couple preset: the couple selection (TalneRixCoupleSelectionDestination/{presetName}), a photo of each person. */
    fun openCoupleTheme(presetName: String?) =
        NavigatorActions.navigate(navigator, "TalneRixCoupleSelectionDestination/" + encode(presetName))

    /** The AI avatars screen for the preset [presetName] of model [style] with the picked photos. */
    fun openGeneration(presetName: String?, style: String?, imageUris: List<String>) = NavigatorActions.navigate(
        navigator,
        "TalneRixDestination?image1_uri=" + encode(imageUris.getOrNull(0)) + "&image2_uri=" + encode(imageUris.getOrNull(1)) +
            "&image3_uri=" + encode(imageUris.getOrNull(2)) + "&presetId=" + encode(null) + "&presetModel=" + encode(style) +
            "&sourceLocation=" + encode("ai_avatars_theme_screen") + "&themeId=" + encode(null) + "&preset_name=" + encode(presetName),
    )

    /**
     * The AI avatars screen for the picked photos ([image1Uri] and up to two more), the preset [presetId] and its
     * [model] (the route's presetModel, by name); the route's other values are none.
     */
    fun navigateToTalneRix(image1Uri: Uri, image2Uri: Uri?, image3Uri: Uri?, presetId: Long?, model: SelectedOption?) =
        NavigatorActions.navigate(
            navigator,
            AbstractDecoder.buildQueryPath(
                "TalneRixDestination",
                ArgumentValue("image1_uri", ArgEncoder.encodeUri(image1Uri)),
                ArgumentValue("image2_uri", ArgEncoder.encodeUri(image2Uri)),
                ArgumentValue("image3_uri", ArgEncoder.encodeUri(image3Uri)),
                ArgumentValue("presetId", ArgEncoder.encodeLong(presetId)),
                ArgumentValue("presetModel", ArgEncoder.encodeString(model?.name)),
                ArgumentValue("sourceLocation", ArgEncoder.ENCODED_NULL),
                ArgumentValue("themeId", ArgEncoder.ENCODED_NULL),
                ArgumentValue("preset_name", ArgEncoder.ENCODED_NULL),
            ),
        )

    fun navigateToTalneRixFreeLimitDialog() = openLimit("FREE_LIMIT")

    fun navigateToTalneRixLitePremiumLimitDialog() = openLimit("LITE_PREMIUM_LIMIT")

    fun navigateToTalneRixSuperPremiumLimitDialog() = openLimit("SUPER_PREMIUM_LIMIT")

    /** The limit error (LimitErrorDestination/{tool}/{type}) of the AI avatars for the tier's limit [type]. */
    private fun openLimit(type: String) = NavigatorActions.navigate(navigator, "LimitErrorDestination/AI_AVATARS/$type")

    // A route value: the encoded null for none, else URL-encoded.
    private fun encode(value: String?): String = if (value == null) "%02null%03" else android.net.Uri.encode(value)

    /** The paywall opened from [sourceLocation] (e.g. the avatars' high-quality save). */
    fun navigateToTalneRix(sourceLocation: String) = NavigatorActions.navigate(navigator, premiumRoutes.build(sourceLocation))

    /** The AI avatars screen for the picked photos [image1Uri] and [image2Uri], with the theme [themeName] of model [themeModel]. */
    fun openTalneRix(image1Uri: android.net.Uri, image2Uri: android.net.Uri?, themeName: String?, themeModel: String?) = NavigatorActions.navigate(
        navigator,
        "TalneRixDestination?image1_uri=" + encode(image1Uri.toString()) + "&image2_uri=" + encode(image2Uri?.toString()) +
            "&image3_uri=" + encode(null) + "&presetId=" + encode(null) + "&presetModel=" + encode(themeModel) +
            "&sourceLocation=" + encode(null) + "&themeId=" + encode(null) + "&preset_name=" + encode(themeName),
    )

    /** The couple selection's next step ([count] photos): the media picker. */
    fun openNextStep(count: Int) = openMediaPicker(count, "ai_avatars_couple_selection_screen")

    /** The paywall routes, as EntryComposableProvider.navigateFromAvatars reads them. */
    val screenRoutes get() = premiumRoutes

    /** The encoder of this navigator's route arguments (home's theme route encodes the theme name with it). */
    val argumentEncoder get() = ArgEncoder
}
