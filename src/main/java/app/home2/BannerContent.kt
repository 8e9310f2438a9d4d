package app.home2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ads2.AdManager
import app.banner.HomeVideoBanner
import app.banner.bannerStateOf
import app.content.model.ContentStatus
import app.home.HomeViewModel
import app.support.composeIn
import app.transformation.video.TransformationState
import banners.VideoBannerState
import inappupdate.InAppUpdateViewModel
import inappupdate.UpdateStateViewModel
import java.io.File
import tap.photo.boost.restoration.R

/**
 * Home's banner of its running jobs ([banners], newest first): an AI video run shows the first
 * commit's MivoViaBannerContent (progress, then Play; Retry after a failure; Save), a video upscale
 * its progress. Play opens the video, Retry starts the run again (or says three run already,
 * [videoLimitDialog]), Save puts the video into the device's videos; each ends the run's banner.
 */
class BannerContent(
    private val banners: VideoBannerState,
    private val videoRuns: a3.o3_2<*>,
    private val videoBanners: InAppUpdateViewModel,
    private val homeViewModel: HomeViewModel,
    private val adManager: AdManager,
    private val homeScreen: HomeScreen,
    private val upscaleRuns: a3.o3_2<*>,
    private val upscaleBanners: UpdateStateViewModel,
    private val videoLimitDialog: a3.i1_2<Boolean>,
    private val upscaleLimitDialog: a3.i1_2<Boolean>,
    private val kind: Int,
) : (x1.t_2.BoxAlign, Composer, Int) -> Unit {
    /** Drawn at the top of home's content (MediaHomeScreen's footer slot, which keeps room above the list while it shows). */
    override fun invoke(scope: x1.t_2.BoxAlign, composer: Composer, changed: Int) = composeIn(composer) {
        // No ground while no job's banner shows: it would cover the top of the list.
        if (banners.items.getOrNull(banners.shownIndex) != null) Box(scope.a(Modifier, Alignment.TopCenter).fillMaxWidth().background(Color.DarkGray).padding(16.dp)) { Banner() }
    }

    @Composable
    private fun Banner() {
        val item = banners.items.getOrNull(banners.shownIndex) ?: return
        val run = (videoRuns.value as? Map<*, *>)?.values?.filterIsInstance<TransformationState>()
            ?.map { it.entity }?.firstOrNull { it.id == item.id }
        // An upscale's item stays equal when it fails: reading its runs here recomposes the banner then.
        upscaleRuns.value
        upscaleBanners.failedBanner(item)?.let { return HomeVideoBanner(it, { upscaleBanners.retry(item) }, {}, {}) }
        if (run == null) {
            Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                Text(stringResource(R.string.home_banner_upscale_running), color = Color.White)
                LinearProgressIndicator(Modifier.fillMaxWidth().padding(top = 6.dp))
            }
            return
        }
        val manager = homeScreen.mivoViaTransformationManager
        HomeVideoBanner(
            bannerStateOf(run, System.currentTimeMillis()),
            onRetry = {
                if (!manager.canStartTransformation()) {
                    videoLimitDialog.value = true
                } else {
                    videoBanners.dismiss(run.id)
                    val photo = run.firstContentPath?.let { if (it.startsWith("/")) android.net.Uri.fromFile(File(it)) else android.net.Uri.parse(it) }
                    if (photo != null) {
                        manager.startImageToVideo(
                            photo, run.model, null, run.presetName, run.presetThemeName, run.presetBoostCost, run.prompt, run.presetId, run.themeId,
                        )
                    }
                }
            },
            onPlay = {
                videoBanners.dismiss(run.id)
                homeScreen.homeDirections.navigationChannel.navigate(navgraph.ai.mivoViaRoute(run)) { _: Any? -> }
            },
            onSave = {
                videoBanners.dismiss(run.id)
                if (run.currentStatus == ContentStatus.Downloaded) run.resultPath?.let { homeViewModel.saveVideo(android.net.Uri.fromFile(File(it))) }
            },
        )
    }
}
