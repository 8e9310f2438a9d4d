/*
 * Holds the home screen's state: the chosen gender, the themes filtered for it, and fixed lists of
 * feature entries and icon resource pairs. Both themes and genderStateFlow derive from userGender,
 * so writing a new GenderState to it refilters the themes and updates the exposed id. Both are
 * shared in viewModelScope, with f0_2.a(2) as the start policy. Construction starts a theme
 * refresh and may navigate to a session record permission route. The player is created lazily and
 * handed to N1 in onCleared.
 */
package ai.avatars.home

import Va.f0_2
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.config.flags.HomeGalleryRowCountFlag
import app.avatars.nav.TalneRixNavigator
import app.onetimepref.OneTimePrefHolder
import app.remoteconfig2.RemoteConfigHolder
import app.render.FreeLimitPrefs
import app.review.ReviewPreferences
import app.support.util.AppUtils
import app.tooltips.GenderTooltipPrefs as ValueHolder
import avatar.AvatarGender
import consent.ConsentManager
import features.HomeFeature
import features.ToolType
import homenav.HomeDirections as SessionVerifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import lambdas.InteropLambda
import navigation.navigateTo
import o2.A_2
import o2.N1
import repository.AiAvatarsRepository
import resources.readRawResource
import routing.encodeRouteArg
import usage.AiAvatarsUsageManager
import app.review.MivoViaDirections as AiVideoNavigator

class TalneRixHomeViewModel(
    val context: Context,
    val talneRixRepository: AiAvatarsRepository,
    val userGenderProvider: FreeLimitPrefs,
    val photoExamplesPreferences: OneTimePrefHolder,
    val genderTooltipPreferences: ValueHolder,
    val adsConsentManager: ConsentManager,
    val talneRixUsageManager: AiAvatarsUsageManager,
    val mivoViaUsageManager: AiAvatarsUsageManager,
    homeDirections: SessionVerifier,
    val talneRixDirections: TalneRixNavigator,
    val mivoViaDirections: AiVideoNavigator,
    uxCamRemoteValueProvider: RemoteConfigHolder,
    sessionRecordPermissionProvider: ReviewPreferences,
    homeGalleryRowCountRemoteValue: HomeGalleryRowCountFlag,
) : ViewModel() {

    /**
     * The stored gender is read once, at construction; after that, this flow changes only when a
     * value is written to it.
     */
    val userGender = MutableStateFlow(
        userGenderProvider.readGender()
    )

    // Themes adjusted to the selected gender; themes left without items are dropped.
    val themes = combine(
        talneRixRepository.presetThemesDao.getFlow(),
        userGender,
    ) { themes, genderState ->
        val gender = AvatarGender.from(genderState)
        // When AvatarGender.from returns null, themes pass through unchanged. Otherwise each theme
        // is mapped to its variant for that gender, and a variant with null or empty items is
        // removed. The flow starts as null until combine first emits.
        if (gender != null) {
            themes.map { AiAvatarsRepository.themeForGender(it, gender) }
                .filter { !it.items.isNullOrEmpty() }
        } else {
            themes
        }
    }.stateIn(viewModelScope, f0_2.a(2), null)

    /**
     * FlowAdapter kind 0 maps each GenderState to its id, and the current id is the initial value,
     * so readers have an id before any upstream emission.
     */
    val genderStateFlow =
        FlowAdapter(0, userGender).stateIn(
            viewModelScope,
            f0_2.a(2),
            userGender.value.id,
        )

    /**
     * The remote value is read once; later remote changes do not reach this field.
     */
    val galleryRowCount: Int = homeGalleryRowCountRemoteValue.value

    /**
     * Five entries in a fixed order, each pairing two resource ids with a ToolType.
     */
    val homeFeatures = listOf(
        HomeFeature(
            2131231377,
            2131952332,
            ToolType.ENHANCE,
        ),
        HomeFeature(
            2131231362,
            2131952327,
            ToolType.AI_AVATARS,
        ),
        HomeFeature(
            2131231019,
            2131951786,
            ToolType.COLORIZE,
        ),
        HomeFeature(
            2131231376,
            2131952331,
            ToolType.EDIT,
        ),
        HomeFeature(
            2131231022,
            2131951789,
            ToolType.FILTERS,
        )
    )

    /**
     * All six readRawResource calls run eagerly during construction, on the thread that creates
     * the view model.
     */
    val featureTitleIcons = listOf(
        Pair(
            context.readRawResource(2131886080),
            2131230869,
        ),
        Pair(
            context.readRawResource(2131886081),
            2131230870,
        ),
        Pair(
            context.readRawResource(2131886082),
            2131230871,
        ),
        Pair(
            context.readRawResource(2131886083),
            2131230872,
        ),
        Pair(
            context.readRawResource(2131886084),
            2131230873,
        ),
        Pair(
            context.readRawResource(2131886085),
            2131230874
        ),
    )

    val featureIconPairs = listOf(
        Pair(2131230877, 2131230876),
        Pair(2131230879, 2131230878),
        Pair(2131230881, 2131230880),
        Pair(2131230883, 2131230882),
        Pair(2131230885, 2131230884),
        Pair(2131230887, 2131230886)
    )

    /**
     * A var read once from the stored preference; assigning it here changes only this field.
     */
    var genderTooltipShown = genderTooltipPreferences.preference.read()

    /**
     * exoPlayer and videoPlayer share this one Lazy, so the player is built on the first read of
     * value through either.
     */
    val exoPlayer: Lazy<ExoPlayer> = lazy(
        InteropLambda(
            3,
            this
        )
    )

    /** The same player, as home's entry reads it. */
    val videoPlayer: Lazy<ExoPlayer> get() = exoPlayer

    init {
        // Launched in viewModelScope, so the refresh is cancelled if the view model is cleared
        // first.
        viewModelScope.launch {
            talneRixRepository.refreshThemes()
        }
        // Both conditions must hold: the remote flag is on, and the permission has not been asked,
        // where a missing key counts as not asked. Navigation then happens from init, while the
        // view model is still being constructed.
        if (uxCamRemoteValueProvider.remoteConfig.getBoolean("android_uxcam_enabled") &&
            !sessionRecordPermissionProvider.preferences.getBoolean("IS_KEY_SESSION_RECORD_PERMISSION_ASKED", false)
        ) {
            val route = AppUtils.buildPathRoute(
                "SessionRecordPermissionDestination",
                encodeRouteArg(homeDirections.argEncoder, "home"),
            )
            homeDirections.verificationUtil.navigateTo(route)
        }
    }

    /**
     * Reading value here creates the player if nothing used it yet, then calls N1 on it after a
     * cast to A_2.
     */
    override fun onCleared() {
        (exoPlayer.value as A_2).N1()
    }
}
