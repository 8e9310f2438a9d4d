package com.bumptech.glide

import android.content.Context
import android.os.LocaleList
import androidx.core.app.LocaleManagerCompat
import locale.LocaleListWrapper
import locale.LocaleWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.composeIn
import media.picker.MediaPickerImageModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.compose.lambda.AvatarsIntent
import app.images.ImageSource
import app.mivovia.flow.VideoResultAction
import common.ImmutableHolder
import components.PrimaryButton
import tap.photo.boost.restoration.R

/**
 * [v]: the app's own language setting (empty when the app follows the system). [g] and [d]: the
 * picker's grid tiles (SharedUtils.AlbumGridItem / GridActionItem), as the lowered picker grid calls them. [c] and [b]: the
 * AI video result and its edit-prompt sheet, and the video trimmer's "too long" dialog.
 */
object d_2 {
    // d_2 is ComposeScreenHelpers' shrunk name: these members are its composables under the letters the
    // lowered restarts call.

    /** ComposeScreenHelpers.ShowLabelText: a spinner with the optional [text] beside it. */
    @JvmStatic
    fun c(modifier: Modifier?, text: String?, composer: Composer, changed: Int) =
        ComposeScreenHelpers.ShowLabelText(modifier ?: Modifier, text, composer, changed)

    /** ComposeScreenHelpers.QuestionScreen. */
    @JvmStatic
    fun p(question: questionnaire.QuestionModel, showInfo: Boolean, onAnswered: Function1<*, *>, composer: Composer, changed: Int) =
        ComposeScreenHelpers.QuestionScreen(question, showInfo, onAnswered, composer, changed)

    /** The batch gallery's leave with results not saved: save them all, leave (discard them), or stay. */
    @JvmStatic
    fun f(onSaveAll: Function0<*>, onLeave: Function0<*>, onDismiss: Function0<*>, composer: Composer, changed: Int) = composeIn(composer) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            confirmButton = { androidx.compose.material3.TextButton(onClick = { onSaveAll.invoke() }) { Text(androidx.compose.ui.res.stringResource(R.string.seedream_exit_save_all)) } },
            dismissButton = { androidx.compose.material3.TextButton(onClick = { onLeave.invoke() }) { Text(androidx.compose.ui.res.stringResource(R.string.seedream_exit_discard_all)) } },
            title = { Text(androidx.compose.ui.res.stringResource(R.string.seedream_exit_title)) },
            text = { Text(androidx.compose.ui.res.stringResource(R.string.seedream_exit_message)) },
        )
    }

    /**
     * ComposeScreenHelpers.PhotoSourceSheet (its restart, SwitchFunction2 kind 0, calls it by this letter): the
     * photo library or the camera, or dismiss.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(onDismiss: Function0<*>, onPhotoLibraryClick: Function0<*>, onCameraClick: Function0<*>, composer: Composer, changed: Int) =
        ComposeScreenHelpers.PhotoSourceSheet(onDismiss as () -> Unit, onPhotoLibraryClick as () -> Unit, onCameraClick as () -> Unit, composer, changed)

    /**
     * The onboarding paywall (the merged nav renderer's): the compact paywall with its trial
     * switch, price, terms and privacy links (the paywall entry's MiscUtils.CompactPaywall).
     */
    @JvmStatic
    fun m(
        showClose: Boolean, trialOn: Boolean, price: String?, onTrialToggle: Function1<*, *>, openTerms: Function0<*>, openPrivacy: Function0<*>,
        onClose: Function0<*>, onPurchase: Function0<*>, composer: Composer, changed: Int,
    ) = app.ui.util.MiscUtils.CompactPaywall(showClose, trialOn, price, onTrialToggle, openTerms, openPrivacy, onClose, onPurchase, composer, changed)

    @JvmStatic
    fun v(context: Context): LocaleWrapper {
        val locales = LocaleManagerCompat.getApplicationLocales(context)
        return LocaleWrapper(LocaleListWrapper(LocaleList.forLanguageTags(locales.toLanguageTags())))
    }

    /**
     * A photo tile [itemSize] dp wide: SharedUtils.AlbumGridItem, under the shrunk name the lowered picker grid calls
     * (ItemContent, ListItemContentLambda, its restart ItemContentLambda): the photo, with [multiSelect] its place in
     * the selection ([selectionIndex] + 1) in a badge; a tap hands the photo to [onSelect]; with no [image], an empty tile.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(
        modifier: Modifier?,
        itemSize: Float,
        image: MediaPickerImageModel?,
        multiSelect: Boolean,
        selectionIndex: Int?,
        label: String,
        onSelect: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ) = SharedUtils.AlbumGridItem(modifier, itemSize, image, multiSelect, selectionIndex, label, onSelect as (Any?) -> Unit, composer, changed)

    /**
     * The couple's two photo slots ([first], [second]; a tap picks that person's photo) and Generate,
     * enabled when [canContinue]; each tap hands its intent to [onAction].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(first: ImageSource?, second: ImageSource?, canContinue: Boolean, onAction: Function1<*, *>, composer: Composer, changed: Int) =
        composeIn(composer) { CouplePhotoSlots(first?.uri, second?.uri, canContinue, onAction as (AvatarsIntent) -> Any?) }

    /** The app's full-width call-to-action button: [label], a tap runs [onClick]. */
    @JvmStatic
    fun g(label: String, onClick: () -> Unit, composer: Composer, changed: Int) =
        composeIn(composer) { PrimaryButton(label, onClick = onClick) }

    /** The header tile ([itemSize] dp wide) before the photos: SharedUtils.GridActionItem, whose tap runs [onClick]. */
    @JvmStatic
    fun d(modifier: Modifier?, itemSize: Float, onClick: () -> Unit, composer: Composer, changed: Int) =
        SharedUtils.GridActionItem(modifier, itemSize, onClick, composer, changed)

    /**
     * The AI video result: SharedUtils.VideoPreview, under the shrunk name MivoViaNavEntry calls (the video, the
     * plan, the saves, the action handler).
     */
    @Composable
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(video: ImmutableHolder<Any?>, isPremium: Boolean, savedCount: Int, onAction: (VideoResultAction) -> Unit) =
        SharedUtils.VideoPreview(video, isPremium, savedCount, onAction as (Any?) -> Unit, currentComposer, 0)

    /**
     * The AI video's edit-prompt sheet: SharedUtils.BlockedWordsInput, under the shrunk name MivoViaNavEntry calls
     * (its Regenerate hands [onConfirm] whether the prompt holds a forbidden word).
     */
    @Composable
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        prompt: String, isPremium: Boolean, forbiddenWords: List<String>, onPromptChange: (String) -> Unit,
        onConfirm: (Boolean) -> Unit, onUpgrade: () -> Unit, onDismiss: () -> Unit,
    ) = SharedUtils.BlockedWordsInput(
        prompt, isPremium, forbiddenWords.toSet(), onPromptChange, onConfirm as (String) -> Unit, onUpgrade, onDismiss, currentComposer, 0,
    )

    /**
     * The video trimmer's "too long" dialog: ComposeScreenHelpers.ShowDismissDialog (its InfoDialog, ComposableContentLambda
     * case 11, in PurchaseUi's sheet); OK runs [onDismiss].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(onDismiss: Function0<*>, composer: Composer, changed: Int) =
        ComposeScreenHelpers.ShowDismissDialog(onDismiss as () -> Unit, composer, changed)

    /**
     * The redeem-code screen (DestinationScreen kind 6): the [icon], [title] and optional [message]; when [showInput], a code
     * field, whose text the button [button] in [buttonColor] (a spinner in its place while [loading]) hands to [onAction].
     */
    @Composable
    @JvmStatic
    fun k(
        icon: Int,
        title: Int,
        message: Int?,
        showInput: Boolean,
        buttonColor: Color,
        button: Int,
        loading: Boolean,
        onAction: (String?) -> Unit,
    ) = k(icon, title, message, showInput, buttonColor.value.toLong(), button, loading, onAction, currentComposer, 0)

    /** [k] composed in [composer] ([buttonColor] packed); restarted by the first commit's ComposeSizeLambda. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun k(
        icon: Int, title: Int, message: Int?, showInput: Boolean, buttonColor: Long, button: Int, loading: Boolean,
        onAction: Function1<*, *>, composer: Composer, changed: Int,
    ) {
        val scope = composer.startRestartGroup(-1_350_418_277)
        app.support.composeIn(scope) {
            RedeemCodeCard(icon, title, message, showInput, Color(buttonColor.toULong()), button, loading, onAction as (String?) -> Unit)
        }
        scope.endRestartGroup()?.updateScope(
            app.compose.lambda2.ComposeSizeLambda(icon, title, message, showInput, buttonColor, button, loading, onAction, changed)
                as (Composer, Int) -> Unit,
        )
    }

    @Composable
    private fun RedeemCodeCard(
        icon: Int,
        title: Int,
        message: Int?,
        showInput: Boolean,
        buttonColor: Color,
        button: Int,
        loading: Boolean,
        onAction: (String?) -> Unit,
    ) {
        var code by androidx.compose.runtime.saveable.rememberSaveable { androidx.compose.runtime.mutableStateOf("") }
        Column(
            Modifier.fillMaxWidth().background(Color(0xFF23232B), androidx.compose.foundation.shape.RoundedCornerShape(16.dp)).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            androidx.compose.foundation.Image(androidx.compose.ui.res.painterResource(icon), null, Modifier.size(64.dp))
            Text(stringResource(title), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            if (message != null) Text(stringResource(message), color = Color.LightGray, fontSize = 15.sp)
            if (showInput) {
                androidx.compose.material3.OutlinedTextField(
                    value = code, onValueChange = { code = it }, singleLine = true, enabled = !loading, modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.redeem_code_hint)) },
                    colors = androidx.compose.material3.OutlinedTextFieldDefaults.colors(
                        focusedTextColor = Color.White, unfocusedTextColor = Color.White, disabledTextColor = Color.LightGray,
                        focusedLabelColor = Color.White, unfocusedLabelColor = Color.LightGray,
                    ),
                )
            }
            if (loading) {
                androidx.compose.material3.CircularProgressIndicator(color = buttonColor)
            } else {
                androidx.compose.material3.Button(
                    onClick = { onAction(code) },
                    colors = androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = buttonColor),
                ) { Text(stringResource(button), color = if (buttonColor == Color.White) Color.Black else Color.White) }
            }
        }
    }

    /** ComposeScreenHelpers.PresetPreviewCard, its media handed in held stable (ItemContentLambda's preset cards). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun o(modifier: Modifier, preset: presets.Preset, media: ImmutableHolder<*>?, onClick: Function0<*>, composer: Composer, changed: Int) =
        ComposeScreenHelpers.PresetPreviewCard(modifier, preset, media?.value as media.MediaSource?, onClick as () -> Unit, composer, changed)

    /** Compose's packing of two floats into one Long (a Size's width in the high 32 bits, its height in the low). */
    @JvmStatic
    fun a(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
}
