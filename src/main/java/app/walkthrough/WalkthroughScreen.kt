package app.walkthrough

import analytics3.AnalyticsEvent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.questionnaire.OnQuestionValueSelected
import app.questionnaire.ThumbnailCache
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import questionnaire.BeforeAfterPage
import questionnaire.DetectionType
import questionnaire.ImagePage
import questionnaire.OptionModel
import questionnaire.OptionModelWithEmoji
import questionnaire.OptionModelWithText
import questionnaire.OptionModelWithTextImage
import questionnaire.PageModel
import questionnaire.ProgressAnimation
import questionnaire.QuestionPage
import questionnaire.VideoPage
import tap.photo.boost.restoration.R

private val Accent = Color(0xFF7C4DFF)
private val Background = Color(0xFF101014)
private val Card = Color(0xFF23232B)

/**
 * The first-run walkthrough: one page per [WalkthroughViewModel.pages] entry, moved on by the
 * pages themselves (swiping is off). Each page reports its analytics event when it is shown; a
 * question page records its answer through [onWalkthroughEvent]. After the last page,
 * [onFinish] runs.
 */
@Composable
fun WalkthroughScreen(viewModel: WalkthroughViewModel, onFinish: () -> Unit) {
    val pages by viewModel.pages.collectAsState()
    if (pages.isEmpty()) {
        Box(Modifier.fillMaxSize().background(Background))
        return
    }
    val pagerState = rememberPagerState { pages.size }
    val scope = rememberCoroutineScope()
    val finish = {
        viewModel.walkthroughPreferences.isWalkthroughShown = true
        onFinish()
    }
    val next: () -> Unit = {
        if (pagerState.currentPage < pages.lastIndex) {
            scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
        } else {
            finish()
        }
    }
    LaunchedEffect(pagerState, pages) {
        androidx.compose.runtime.snapshotFlow { pagerState.currentPage }.collect { page ->
            val event = pages[page].analyticsEvent
            viewModel.analytics.logEvent(event.eventName, event.data)
            if (pages[page] is VideoPage) viewModel.walkthroughPreferences.isWelcomeVideoShown = true
        }
    }
    // Back steps to the previous page; on the first page it leaves the walkthrough.
    BackHandler {
        if (pagerState.currentPage > 0) {
            scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
        } else {
            finish()
        }
    }
    Box(Modifier.fillMaxSize().background(Background).safeDrawingPadding()) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize(), userScrollEnabled = false) { index ->
            when (val page = pages[index]) {
                is VideoPage -> VideoPageContent(page, next)
                is BeforeAfterPage -> BeforeAfterPageContent(page, pagerState.currentPage == index, next)
                is ImagePage -> ImagePageContent(page, next)
                is QuestionPage -> QuestionPageContent(viewModel, page) { event ->
                    onWalkthroughEvent(viewModel, event)
                    next()
                }
            }
        }
        // One bar per page, the current one in the accent colour.
        Row(
            Modifier.fillMaxWidth().align(Alignment.TopCenter).padding(top = 16.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            for (page in pages.indices) {
                val color = if (pagerState.currentPage == page) Accent else Color.White
                Box(Modifier.padding(horizontal = 4.dp).size(28.dp, 4.dp).background(color, CircleShape))
            }
        }
    }
}

/**
 * Records an answer: the gender and age go to the preferences and user properties, and every
 * answer is reported with its page's event.
 */
fun onWalkthroughEvent(viewModel: WalkthroughViewModel, event: ThumbnailCache) {
    if (event !is OnQuestionValueSelected) return
    when (event.questionType) {
        DetectionType.GENDER -> viewModel.saveGender(event.value)
        DetectionType.AGE -> viewModel.saveAge(event.value)
        DetectionType.PURPOSE -> viewModel.analytics.setUserProperty(event.value, "purpose")
        DetectionType.VIBE -> viewModel.analytics.setUserProperty(event.value, "vibe")
    }
    event.onValueSelectedAnalyticsEvent?.let { name ->
        viewModel.analytics.logEvent(name, mapOf("value" to event.value))
    }
}

@Composable
private fun ContinueButton(onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(52.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Accent, contentColor = Color.White),
    ) {
        Text(stringResource(R.string.walkthrough_continue), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
private fun PageText(text: String, centered: Boolean = true, size: Int = 24) {
    Text(
        text,
        color = Color.White,
        fontSize = size.sp,
        fontWeight = FontWeight.Bold,
        textAlign = if (centered) TextAlign.Center else TextAlign.Start,
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun VideoPageContent(page: VideoPage, onNext: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Box(Modifier.fillMaxWidth().weight(1f).padding(top = 28.dp).clip(RoundedCornerShape(16.dp)).background(Card)) {
            WelcomeVideo(page.videoUri)
        }
        Spacer(Modifier.height(24.dp))
        PageText(stringResource(page.textRes), page.isTextCentered)
        Spacer(Modifier.height(24.dp))
        ContinueButton(onNext)
    }
}

/** Plays the page's video muted and looped through Media3; released when the page leaves. */
@Composable
private fun WelcomeVideo(uri: Uri) {
    val context = LocalContext.current
    val player = remember(uri) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(uri))
            repeatMode = Player.REPEAT_MODE_ALL
            volume = 0f
            playWhenReady = true
            prepare()
        }
    }
    androidx.compose.runtime.DisposableEffect(player) { onDispose { player.release() } }
    AndroidView(
        factory = { PlayerView(it).apply { useController = false; this.player = player } },
        modifier = Modifier.fillMaxSize(),
    )
}

@Composable
private fun BeforeAfterPageContent(page: BeforeAfterPage, isCurrent: Boolean, onNext: () -> Unit) {
    // The after image is revealed from the left while the page is current.
    val progress = remember { Animatable(0f) }
    LaunchedEffect(isCurrent) {
        if (!isCurrent) return@LaunchedEffect
        delay(page.progressAnimationInitialDelay)
        val target = if (page.progressAnimation == ProgressAnimation.REVEAL_END_ON_CENTER) 0.5f else 1f
        progress.animateTo(target, tween(1200))
    }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Box(Modifier.fillMaxWidth().weight(1f).padding(top = 28.dp).clip(RoundedCornerShape(16.dp))) {
            Image(painterResource(page.beforeImage), stringResource(R.string.walkthrough_before), Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            Image(
                painterResource(page.afterImage),
                stringResource(R.string.walkthrough_after),
                Modifier.fillMaxSize().drawWithContent {
                    clipRect(right = size.width * progress.value) { this@drawWithContent.drawContent() }
                },
                contentScale = ContentScale.Crop,
            )
            if (page.showTooltip) {
                Text(
                    stringResource(R.string.walkthrough_before) + " / " + stringResource(R.string.walkthrough_after),
                    color = Color.White,
                    modifier = Modifier.align(Alignment.BottomCenter).padding(12.dp).background(Color(0x99000000), CircleShape).padding(horizontal = 12.dp, vertical = 4.dp),
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        Text(stringResource(page.tagRes), color = Accent, fontWeight = FontWeight.Bold, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
        PageText(stringResource(page.textRes))
        Spacer(Modifier.height(24.dp))
        ContinueButton(onNext)
    }
}

@Composable
private fun ImagePageContent(page: ImagePage, onNext: () -> Unit) {
    val color = when (page.backgroundImageType) {
        questionnaire.BackgroundImageType.SEE_YOURSELF -> Color(0xFF4527A0)
        questionnaire.BackgroundImageType.ENDLESS_POSSIBILITIES -> Color(0xFF00695C)
    }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Box(Modifier.fillMaxWidth().weight(1f).padding(top = 28.dp).clip(RoundedCornerShape(16.dp)).background(color))
        Spacer(Modifier.height(24.dp))
        PageText(stringResource(page.titleRes))
        Text(stringResource(page.infoRes), color = Color.LightGray, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
        Spacer(Modifier.height(24.dp))
        ContinueButton(onNext)
    }
}

/**
 * Shows the question that the view model builds for the page; tapping an option sends
 * [OnQuestionValueSelected] with its value.
 */
@Composable
private fun QuestionPageContent(viewModel: WalkthroughViewModel, page: QuestionPage, onEvent: (ThumbnailCache) -> Unit) {
    val context = LocalContext.current
    val question = remember(page) { viewModel.buildQuestion(context, page.questionType) }
    Column(Modifier.fillMaxSize().padding(24.dp).verticalScroll(rememberScrollState())) {
        Spacer(Modifier.height(36.dp))
        PageText(stringResource(question.textRes), size = 22)
        Spacer(Modifier.height(24.dp))
        for (option in question.options) {
            OptionButton(option) {
                onEvent(OnQuestionValueSelected(page.questionType, page.onValueSelectedAnalyticsEvent, option.value))
            }
            Spacer(Modifier.height(10.dp))
        }
    }
}

@Composable
private fun OptionButton(option: OptionModel, onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = Card, contentColor = Color.White),
    ) {
        Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            when (option) {
                is OptionModelWithText -> Text(option.text, fontSize = 16.sp)
                is OptionModelWithEmoji -> {
                    Text(option.emoji, fontSize = 22.sp)
                    Spacer(Modifier.size(12.dp))
                    Column {
                        Text(stringResource(option.textRes), fontSize = 16.sp)
                        Text(stringResource(option.tagRes), fontSize = 12.sp, color = Color.LightGray)
                    }
                }
                is OptionModelWithTextImage -> {
                    Image(painterResource(option.iconRes), null, Modifier.size(40.dp).clip(RoundedCornerShape(8.dp)), contentScale = ContentScale.Crop)
                    Spacer(Modifier.size(12.dp))
                    Column {
                        Text(stringResource(option.textRes), fontSize = 16.sp)
                        option.tagRes?.let { Text(stringResource(it), fontSize = 12.sp, color = Color.LightGray) }
                    }
                }
            }
        }
    }
}
