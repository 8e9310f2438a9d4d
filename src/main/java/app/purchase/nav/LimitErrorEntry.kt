package app.purchase.nav

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.routes.NavRoute
import app.support.composeIn
import app.wrapper.PurchaseDirections
import limittypes.LimitTool
import limittypes.LimitType
import screens.NavEntry
import tap.photo.boost.restoration.R

/**
 * The limit error dialog, the one entry of LimitErrorDialogGraph (the Dagger module's entry on the dialog
 * destination of index 1, LimitErrorDestination/{tool}/{type}, with the purchase directions), drawn as
 * ScreenNavEntry kind 8 draws it (w1_2.e: icon, title, description, info, the upgrade action) until that entry
 * runs: a max user's limit has no icon and no action; the action opens the paywall for the tool and the limit.
 */
class LimitErrorEntry(
    private val destination: NavRoute,
    private val purchaseDirections: PurchaseDirections,
) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) {
            val tool = entry.arguments?.getSerializable("tool") as LimitTool?
                ?: throw IllegalArgumentException("LimitErrorNavEntryArguments tool should not be null")
            val type = entry.arguments?.getSerializable("type") as LimitType?
                ?: throw IllegalArgumentException("LimitErrorNavEntryArguments type should not be null")
            val avatars = tool == LimitTool.AI_AVATARS
            val (title, description, info) = when (type) {
                LimitType.FREE_LIMIT -> Triple(R.string.limit_error_free_title, R.string.limit_error_free_description, R.string.limit_error_free_info)
                LimitType.LITE_PREMIUM_LIMIT -> if (avatars) {
                    Triple(R.string.limit_error_lite_avatars_title, R.string.limit_error_lite_avatars_description, R.string.limit_error_lite_avatars_info)
                } else if (tool == LimitTool.AI_VIDEO) {
                    Triple(R.string.limit_error_lite_video_title, R.string.limit_error_lite_video_description, R.string.limit_error_lite_video_info)
                } else {
                    Triple(R.string.limit_error_lite_styles_title, R.string.limit_error_lite_styles_description, R.string.limit_error_lite_styles_info)
                }
                LimitType.SUPER_PREMIUM_LIMIT -> if (avatars) {
                    Triple(R.string.limit_error_max_avatars_title, R.string.limit_error_max_avatars_description, R.string.limit_error_max_avatars_info)
                } else if (tool == LimitTool.AI_VIDEO) {
                    Triple(R.string.limit_error_max_video_title, R.string.limit_error_max_video_description, R.string.limit_error_max_video_info)
                } else {
                    Triple(R.string.limit_error_max_styles_title, R.string.limit_error_max_styles_description, R.string.limit_error_max_styles_info)
                }
            }
            val upgradable = type != LimitType.SUPER_PREMIUM_LIMIT
            com.google.android.gms.internal.measurement.w1_2.e(
                icon = if (upgradable) R.drawable.limit_error_icon else null,
                title = stringResource(title),
                description = stringResource(description),
                info = stringResource(info),
                actionText = if (upgradable) stringResource(R.string.limit_error_upgrade) else null,
                onClose = { navController.navigateUp() },
                onAction = {
                    navController.navigateUp()
                    purchaseDirections.open(tool, type)
                },
            )
        }
    }
}
