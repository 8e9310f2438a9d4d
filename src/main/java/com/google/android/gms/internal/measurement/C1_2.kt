// App composables and Compose calls the tree makes under this shrunk name (an R8-merged class; the
// package is the shrinker's): rememberSaveable, the fading visibility, the AI avatars' exit dialog and a label
// row with its menu. Lowered callers pass the composer and flags; composable callers don't.
package com.google.android.gms.internal.measurement

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.paywall.screens.PaywallColumn
import app.paywall.screens.PaywallHeader
import app.paywall.screens.PurchaseButton
import app.support.composeIn
import app.support.composeValue
import app.wellevex.DialogContentLambda
import ai.avatars.screen.ButtonLambda
import tap.photo.boost.restoration.R
import theme.AppColors

object C1_2 {
    /** rememberSaveable(*inputs, saver) { init() }. */
    @Composable
    @JvmStatic
    @JvmName("rememberSaveableValue")
    fun <T : Any> F0(inputs: Array<out Any?>, saver: Saver<T, out Any> = autoSaver(), init: () -> T): T =
        rememberSaveable(*inputs, saver = saver, init = init)

    /** rememberSaveable from lowered code; default bit 2 is the key (never passed), bit 1 the auto saver. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun F0(inputs: Array<out Any?>, saver: Saver<*, *>?, init: Function0<*>, composer: Composer, changed: Int, defaults: Int): Any =
        composeValue(composer) {
            val s = if (defaults and 2 != 0 || saver == null) autoSaver<Any>() else saver as Saver<Any, Any>
            F0(inputs, s, init as () -> Any)
        }

    /** The content fades in while [visible] and fades out when it turns false. */
    @Composable
    @JvmStatic
    @JvmName("fadingVisibility")
    fun b(modifier: Modifier?, visible: Boolean, content: @Composable AnimatedVisibilityScope.() -> Unit) {
        AnimatedVisibility(visible, modifier ?: Modifier, enter = fadeIn(), exit = fadeOut(), content = content)
    }

    /** The same, with its content as a lowered holder (HomeScreenEntry's progress and info dialogs: MultiCaseLambda, DialogLambdas). */
    @Composable
    @JvmStatic
    @JvmName("fadingVisibilityContent")
    fun b(modifier: Modifier?, visible: Boolean, content: Function3<*, *, *, *>) =
        b(modifier, visible, app.editor.asFunction<@Composable AnimatedVisibilityScope.() -> Unit>(content))

    /** The fading visibility from lowered code; default bit 1 is the plain modifier. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(modifier: Modifier?, visible: Boolean, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) {
            b(if (defaults and 1 != 0) null else modifier, visible, app.editor.asFunction<@Composable AnimatedVisibilityScope.() -> Unit>(content))
        }

    /**
     * The AI avatars' exit dialog while a generation runs (the tree's showDismissDialog): the first commit's
     * DialogContentLambda, its avatars exit variant; Stay runs [onStay], Leave [onLeave]. Restarted by the first
     * commit's ai/avatars/screen/ButtonLambda mode 0.
     */
    @Composable
    @JvmStatic
    @JvmName("exitDialog")
    @NonRestartableComposable
    fun a(onLeave: () -> Unit, onStay: () -> Unit) = a(onLeave as Function0<*>, onStay as Function0<*>, currentComposer, 0)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(onLeave: Function0<*>, onStay: Function0<*>, composer: Composer, changed: Int) {
        val scope = composer.startRestartGroup(-1_315_724_503)
        DialogContentLambda(onLeave as () -> Unit, onStay as () -> Unit, 7).invoke(Unit, scope, 0)
        scope.endRestartGroup()?.updateScope(ButtonLambda(onLeave, onStay, changed, 0) as (Composer, Int) -> Unit)
    }

    /**
     * A label row: the label (highlighted when [highlighted], dimmed unless [enabled]) runs [onClick];
     * the menu mark, shown when [showMenu], runs [onMenu]. Default bits 1, 2, 3 leave the flags false.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun k(
        labelRes: Int, highlighted: Boolean, showMenu: Boolean, enabled: Boolean, onMenu: Function0<*>?, onClick: Function0<*>,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        val isHighlighted = defaults and 2 == 0 && highlighted
        val hasMenu = defaults and 4 == 0 && showMenu
        val isEnabled = defaults and 8 == 0 && enabled
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (isHighlighted) AppColors.Highlight else Color.White, RoundedCornerShape(12.dp))
                .clickable(enabled = isEnabled) { (onClick as () -> Unit)() }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(labelRes), color = if (isEnabled) Color.Black else AppColors.SecondaryText)
            if (hasMenu && onMenu != null) {
                Icon(
                    Icons.Filled.MoreVert, null,
                    Modifier.clickable { (onMenu as () -> Unit)() },
                    tint = AppColors.SecondaryText,
                )
            }
        }
    }

    /** rememberSaveable(init): a value (such as a state) kept across recreation, as the AI avatar and style entries keep their flags. */
    @Composable
    @JvmStatic
    @JvmName("rememberSaveableInit")
    fun <T : Any> F0(init: () -> T): T = androidx.compose.runtime.saveable.rememberSaveable(init = init)

    /** The store's rating prompt while [visible]: [onConfirm] asks for it each time [visible] turns true. */
    @Composable
    @JvmStatic
    fun i(visible: Boolean, onConfirm: () -> Unit) {
        androidx.compose.runtime.LaunchedEffect(visible) { if (visible) onConfirm() }
    }
    /**
     * A walkthrough before/after page (TutorialPagerContent pages 1 to 3): the before image [imageRes] under the after
     * image [secondImageRes], which [revealMode] reveals from the left after [revealDelayMillis] (null: no reveal, the
     * page is not the current one); [animate] shows the Before / After tooltip, [overlay] draws over the images; the
     * tag [titleRes], the text [descriptionRes] and Continue ([onClick]).
     */
    @Composable
    @JvmStatic
    fun l(
        imageRes: Int,
        secondImageRes: Int,
        titleRes: Int,
        descriptionRes: Int,
        revealMode: app.ui.reveal.RevealMode?,
        revealDelayMillis: Long = 0L,
        animate: Boolean = false,
        overlay: app.common.DispatchComposable? = null,
        onClick: () -> Unit,
    ) {
        val progress = androidx.compose.runtime.remember { androidx.compose.animation.core.Animatable(0f) }
        androidx.compose.runtime.LaunchedEffect(revealMode) {
            if (revealMode == null) return@LaunchedEffect
            kotlinx.coroutines.delay(revealDelayMillis)
            val target = if (revealMode == app.ui.reveal.RevealMode.REVEAL_END_ON_CENTER) 0.5f else 1f
            progress.animateTo(target, androidx.compose.animation.core.tween(1200))
        }
        androidx.compose.foundation.layout.Column(
            Modifier.fillMaxSize().background(app.walkthrough.WalkthroughBackground).padding(24.dp),
        ) {
            androidx.compose.foundation.layout.Box(
                Modifier.fillMaxWidth().weight(1f).padding(top = 28.dp)
                    .clip(RoundedCornerShape(16.dp)),
            ) {
                val crop = androidx.compose.ui.layout.ContentScale.Crop
                val full = Modifier.fillMaxSize()
                androidx.compose.foundation.Image(
                    androidx.compose.ui.res.painterResource(imageRes), stringResource(R.string.walkthrough_before), full, contentScale = crop,
                )
                androidx.compose.foundation.Image(
                    androidx.compose.ui.res.painterResource(secondImageRes),
                    stringResource(R.string.walkthrough_after),
                    full.drawWithContent {
                        val content = this
                        clipRect(right = size.width * progress.value) { content.drawContent() }
                    },
                    contentScale = crop,
                )
                overlay?.invoke(Modifier)
                if (animate) {
                    Text(
                        stringResource(R.string.walkthrough_before) + " / " + stringResource(R.string.walkthrough_after),
                        Modifier.align(Alignment.BottomCenter).padding(12.dp)
                            .background(Color(0x99000000), androidx.compose.foundation.shape.CircleShape)
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        color = Color.White,
                    )
                }
            }
            androidx.compose.foundation.layout.Spacer(Modifier.padding(top = 16.dp))
            Text(
                stringResource(titleRes), Modifier.fillMaxWidth(), color = app.walkthrough.WalkthroughAccent,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold, textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            )
            app.walkthrough.WalkthroughPageText(stringResource(descriptionRes))
            androidx.compose.foundation.layout.Spacer(Modifier.padding(top = 24.dp))
            app.walkthrough.WalkthroughContinueButton(onClick)
        }
    }

    /**
     * The daily-limit paywall (the paywall opened with isDailyLimitScreen; the paywall entry, ScreenEntry kind 1, names it
     * ComposeRenderer.DailyLimitContent, the merged renderer's paywall UiScreens.DailyLimitScreen): the limit plan's card
     * (its weekly price and trial days) and the purchase button; close leaves it. Restarted by the first commit's
     * app/ui2/DualActionContent kind 0.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(limitProduct: app.billing6.ProductUiInfoModel?, onClose: Function0<*>, onPurchase: Function0<*>, composer: Composer, changed: Int) {
        val scope = composer.startRestartGroup(-1_588_612_013)
        composeIn(scope) {
            PaywallColumn {
                PaywallHeader(stringResource(R.string.purchase_daily_limit_title), closeShown = true, isMax = false, onClose = { onClose() })
                androidx.compose.foundation.layout.Box(Modifier.weight(1f).padding(24.dp), contentAlignment = Alignment.Center) {
                    Text(
                        stringResource(R.string.purchase_daily_limit_message), color = Color.Black,
                        fontSize = 17.sp,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                    )
                }
                val price = limitProduct?.formatPrice(null).orEmpty()
                val trialDays = limitProduct?.period?.count
                app.support.util.AppUtils.PriceHeader(
                    Modifier.padding(horizontal = 16.dp), stringResource(R.string.purchase_weekly_price_title, price),
                    stringResource(R.string.purchase_weekly_price_info, price), trialDays, true, {}, currentComposer, 0,
                )
                PurchaseButton(trial = trialDays != null, onPurchase = { onPurchase() })
            }
        }
        scope.endRestartGroup()?.updateScope(app.ui2.DualActionContent(limitProduct, onClose, onPurchase, changed, 0) as (Composer, Int) -> Unit)
    }
}
