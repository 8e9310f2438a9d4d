// App composables the tree calls under this shrunk name (an R8-merged class; the package is the
// shrinker's, not the measurement SDK's): the message dialog, the regenerate dialog, the premium
// sheet and a preset row. Lowered callers pass the composer and flags; composable callers don't.
package com.google.android.gms.internal.measurement

import androidx.compose.foundation.Image
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.composeIn
import app.support.textUnitOf
import components.PrimaryButton
import tap.photo.boost.restoration.R
import theme.AppColors

object w1_2 {
    /** The index of the statement's result column [name] (Room's getColumnIndexOrThrow). */
    @JvmStatic
    fun N(statement: androidx.sqlite.SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndexOrThrow(statement, name)

    /**
     * The message dialog's card: an optional icon, the title, the message, the confirm button and an
     * optional dismiss button (each shown only when its text is given).
     */
    @Composable
    @JvmStatic
    @JvmName("messageDialog")
    fun e(
        icon: Int? = null,
        iconModifier: Any? = null,
        title: String,
        titleFontSize: TextUnit = 20.sp,
        message: CharSequence,
        messageFontSize: TextUnit = 16.sp,
        confirmText: String? = null,
        dismissText: String? = null,
        onConfirm: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (icon != null) {
                Image(painterResource(icon), null, (iconModifier as? Modifier ?: Modifier).size(56.dp))
            }
            Text(title, color = Color.Black, fontSize = titleFontSize, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            if (message is AnnotatedString) {
                Text(message, color = AppColors.SecondaryText, fontSize = messageFontSize, textAlign = TextAlign.Center)
            } else {
                Text(message.toString(), color = AppColors.SecondaryText, fontSize = messageFontSize, textAlign = TextAlign.Center)
            }
            if (confirmText != null) {
                PrimaryButton(text = confirmText, onClick = { onConfirm?.invoke() })
            }
            if (dismissText != null) {
                TextButton(onClick = { onDismiss?.invoke() }) { Text(dismissText, color = AppColors.SecondaryText) }
            }
        }
    }

    /** The message dialog from lowered code; default bits 1, 3, 5, 7, 8, 9 leave the icon modifier, sizes, dismiss text and actions out. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(
        icon: Int?, iconModifier: Any?, title: String, titleFontSize: Long, message: CharSequence, messageFontSize: Long,
        confirmText: String?, dismissText: String?, onConfirm: Function0<*>?, onDismiss: Function0<*>?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        composeIn(composer) {
            e(
                icon = if (default(0)) null else icon,
                iconModifier = if (default(1)) null else iconModifier,
                title = title,
                titleFontSize = if (default(3)) 20.sp else textUnitOf(titleFontSize),
                message = message,
                messageFontSize = if (default(5)) 16.sp else textUnitOf(messageFontSize),
                confirmText = if (default(6)) null else confirmText,
                dismissText = if (default(7)) null else dismissText,
                onConfirm = if (default(8)) null else onConfirm as (() -> Unit)?,
                onDismiss = if (default(9)) null else onDismiss as (() -> Unit)?,
            )
        }
    }

    /** "Regenerate?": confirm starts a new result, dismiss keeps the current one. */
    @Composable
    @JvmStatic
    @JvmName("regenerateDialog")
    fun d(onConfirm: () -> Unit, onDismiss: () -> Unit) {
        // A dialog window: it shows over the screen that opens it, whatever that screen draws after it.
        androidx.compose.ui.window.Dialog(onDismissRequest = onDismiss) {
            e(
                title = stringResource(R.string.kit_regenerate_title),
                message = stringResource(R.string.kit_regenerate_message),
                confirmText = stringResource(R.string.kit_regenerate),
                dismissText = stringResource(R.string.kit_cancel),
                onConfirm = onConfirm,
                onDismiss = onDismiss,
            )
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(onConfirm: Function0<*>, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        composeIn(composer) { d(onConfirm as () -> Unit, onDismiss as () -> Unit) }

    /** The premium sheet: watch an ad for one use, go Premium, or close. */
    @Composable
    @JvmStatic
    @JvmName("premiumSheet")
    fun l(onDismiss: () -> Unit, onWatchAd: () -> Unit, onUpgrade: () -> Unit) {
        // A dialog window: it shows over the screen that opens it, whatever that screen draws after it.
        androidx.compose.ui.window.Dialog(onDismissRequest = onDismiss) {
            Column(
                Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(16.dp)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                e(
                    title = stringResource(R.string.kit_premium_title),
                    message = stringResource(R.string.kit_premium_message),
                    confirmText = stringResource(R.string.kit_watch_ad),
                    onConfirm = onWatchAd,
                )
                Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    PrimaryButton(text = stringResource(R.string.kit_go_premium), onClick = onUpgrade)
                    TextButton(onClick = onDismiss) { Text(stringResource(R.string.kit_not_now), color = AppColors.SecondaryText) }
                }
            }
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun l(onDismiss: Function0<*>, onWatchAd: Function0<*>, onUpgrade: Function0<*>, composer: Composer, changed: Int) =
        composeIn(composer) { l(onDismiss as () -> Unit, onWatchAd as () -> Unit, onUpgrade as () -> Unit) }

    /**
     * A preset chip: [title] (with the preset's gender or second line, when it has one), highlighted
     * when [selected]; a tap calls [onClick] while [enabled].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(title: String, gender: Any?, selected: Boolean, enabled: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        composeIn(composer) {
            Row(
                Modifier
                    .padding(4.dp)
                    .background(if (selected) Color(0xFF6C4DFF) else Color(0xFF2A2A2E), RoundedCornerShape(12.dp))
                    .clickable(enabled) { (onClick as () -> Unit)() }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val second = if (gender is presets.Gender) gender.value else gender?.toString()
                Text(if (second == null) title else "$title · $second", color = Color.White)
            }
        }

    /**
     * A preset's chip: its name and gender, highlighted when it is the preset [selection] holds; a tap hands
     * the preset to [onClick] while [enabled].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(
        selection: common.ImmutableHolder<*>, preset: tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel,
        enabled: Boolean, onClick: Function1<*, *>, composer: Composer, changed: Int,
    ) = a(preset.name, preset.findGender(), selection.value == preset, enabled, { (onClick as (Any?) -> Any?)(preset) }, composer, changed)

    /** A theme tab: [title], highlighted (and marked selected) when [selected]; a tap calls [onClick]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(title: String, selected: Boolean, onClick: kotlin.jvm.functions.Function0<Unit>, composer: Composer, changed: Int) =
        composeIn(composer) {
            Text(
                title,
                Modifier
                    .padding(4.dp)
                    .background(if (selected) Color(0xFF6C4DFF) else Color(0xFF2A2A2E), RoundedCornerShape(16.dp))
                    .selectable(selected = selected, onClick = { onClick.invoke() })
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                color = Color.White,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            )
        }

    /**
     * The message dialog's card for the string resources [title] and [message]: Yes runs [onConfirm],
     * Cancel runs [onDismiss].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun m(title: Int, message: Int, onConfirm: Function0<*>, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        composeIn(composer) {
            e(
                title = stringResource(title),
                message = stringResource(message),
                confirmText = stringResource(R.string.avatars_confirm_yes),
                dismissText = stringResource(R.string.kit_cancel),
                onConfirm = onConfirm as () -> Unit,
                onDismiss = onDismiss as () -> Unit,
            )
        }

    /**
     * The limit error dialog: an optional icon, the title, the description and the info line. With an
     * [actionText] (the dismiss label that the app's other dialogs share) it offers the upgrade, which calls
     * [onAction], beside that label; without one only Close. Dismissing it calls [onClose].
     */
    @Composable
    fun e(
        icon: Int?,
        title: String,
        description: String,
        info: String,
        actionText: String?,
        onClose: () -> Unit,
        onAction: () -> Unit,
    ) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = onClose,
            icon = icon?.let { { androidx.compose.foundation.Image(androidx.compose.ui.res.painterResource(it), contentDescription = null) } },
            title = { androidx.compose.material3.Text(title) },
            text = {
                androidx.compose.foundation.layout.Column {
                    androidx.compose.material3.Text(description)
                    androidx.compose.material3.Text(info, modifier = Modifier.padding(top = 8.dp), color = Color(0xFF6E6E7A))
                }
            },
            confirmButton = {
                if (actionText != null) {
                    androidx.compose.material3.TextButton(onClick = onAction) {
                        androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(tap.photo.boost.restoration.R.string.limit_error_upgrade))
                    }
                }
            },
            dismissButton = {
                androidx.compose.material3.TextButton(onClick = onClose) {
                    androidx.compose.material3.Text(actionText ?: androidx.compose.ui.res.stringResource(tap.photo.boost.restoration.R.string.purchase_close))
                }
            },
        )
    }

    /**
     * The AI avatars home's body (HomeScreenEntry's w1_2.h, its 18 values in order; [onIntent] is the entry's
     * TalneRixIntentHandler): the crown while the premium badge shows (CrownClicked), the user's gender
     * (GenderSelectionClicked; its tooltip while not yet closed, CloseClicked), the avatar themes of that gender
     * drawn as the running home's theme row (ThemeClicked), the AI video's loading message, then the gallery:
     * without access the empty banner and Allow access (RequestPermission), with partial access its note and
     * Open settings (OnSettingsClicked), the first [galleryRowCount] albums of the picker's images as rows of the
     * running home's thumbnails (OnImageClicked with the album's name), a spinner while they load.
     * The feature lists (homeFeatures, featureIconPairs, featureTitleIcons) hold resource ids that this build's
     * resources do not declare, the dialog state declares no member and the result's player needs a result URI
     * the running home shows on its own banner, so those values are not drawn.
     */
    @Composable
    @JvmStatic
    fun h(
        mediaLoading: Boolean,
        isPremium: Boolean,
        showPremiumBadge: Boolean,
        genderTooltipShown: Boolean,
        gender: Any?,
        homeFeatures: List<*>,
        mediaItems: common.ImmutableHolder<Any?>,
        galleryRowCount: Int,
        featureIconPairs: List<*>,
        videoPlayer: common.ImmutableHolder<Any?>,
        featureTitleIcons: List<*>,
        themes: common.ImmutableHolder<Any?>?,
        dialog: app.ui.dialog.HomeDialogState?,
        resultUri: common.ImmutableHolder<Any?>?,
        resultMessage: String?,
        hasMediaAccess: Boolean,
        hasPartialMediaAccess: Boolean,
        onIntent: (events.Callback) -> Unit,
    ) {
        androidx.compose.foundation.layout.Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                val genderLabel = when (gender) {
                    "male" -> R.string.gender_male
                    "female" -> R.string.gender_female
                    else -> R.string.gender_other
                }
                TextButton(onClick = { onIntent(talnerix.event.GenderSelectionClicked) }) { Text(stringResource(genderLabel)) }
                if (genderTooltipShown) {
                    androidx.compose.material3.IconButton(onClick = { onIntent(talnerix.event.CloseClicked) }) { androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Default.Close, contentDescription = null) }
                }
                if (showPremiumBadge && !isPremium) {
                    TextButton(onClick = { onIntent(talnerix.event.CrownClicked) }) { Text(stringResource(R.string.home_crown)) }
                }
            }
            @Suppress("UNCHECKED_CAST")
            val themeList = themes?.value as? List<tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel>
            if (!themeList.isNullOrEmpty()) {
                androidx.compose.foundation.lazy.LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(themeList.size) { index ->
                        val theme = themeList[index]
                        androidx.compose.foundation.layout.Box(
                            Modifier.size(96.dp, 40.dp).background(Color(0xFF3A3F58), RoundedCornerShape(8.dp))
                                .clickable { onIntent(talnerix.event.ThemeClicked(theme)) },
                            contentAlignment = Alignment.Center,
                        ) { Text(theme.name, color = Color.White) }
                    }
                }
            }
            resultMessage?.let { Text(it) }
            if (!hasMediaAccess) {
                Text(stringResource(R.string.home_gallery_empty))
                TextButton(onClick = { onIntent(talnerix.event.RequestPermission) }) { Text(stringResource(R.string.home_gallery_allow)) }
            } else {
                if (hasPartialMediaAccess) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.home_gallery_limited), Modifier.weight(1f))
                        TextButton(onClick = { onIntent(app.handler.OnSettingsClicked) }) { Text(stringResource(R.string.home_gallery_settings)) }
                    }
                }
                if (mediaLoading) androidx.compose.material3.CircularProgressIndicator()
                val albums = (mediaItems.value as? List<*>).orEmpty().filterIsInstance<media.picker.MediaPickerAlbumModel>()
                albums.take(galleryRowCount).forEach { album ->
                    Text(album.displayName)
                    androidx.compose.foundation.lazy.LazyRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        items(album.images.size) { index ->
                            val image = album.images[index]
                            homecontent.HomeContentScreen.GalleryThumbnail(image.contentUri, { onIntent(app.handler.OnImageClicked(image, album.displayName)) })
                        }
                    }
                }
            }
        }
    }
}
