package app.avatars.nav

import android.content.Context
import app.destinations.AppDestination
import app.navigation.DestinationSpec
import app.navigation2.ScreenDestination
import app.navigation3.NavigationChannel
import app.navigator.NavigatorActions
import app.purchase.PurchaseRoute

/**
 * Both constructors store the same six fields, so every method below works whichever constructor
 * built the instance.
 */
class TalneRixNavigator {
    private val navigator: NavigationChannel
    private val context: Context
    private val purchaseSubscriptionDestination: PurchaseRoute
    private val mediaPickerDestination: ScreenDestination
    private val imagePreviewDestination: AppDestination
    private val upgradeTierDialogDestination: DestinationSpec

    constructor(
        navigator: NavigationChannel,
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
        navigator: NavigationChannel,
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
}
