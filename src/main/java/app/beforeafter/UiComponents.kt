/*
 * Builds the screen pieces of a photo and video editing flow by driving a UiComposer directly.
 * Each UI function opens a restart group, builds a dirty bitmask from the caller's changed bits
 * and the composer's own change checks, skips its body when every watched slot reads as unchanged,
 * and stores a restart block so the composer can run it again. Callbacks, text styles, permission
 * states and launchers are cached with rememberedValue and updateRememberedValue and rebuilt only
 * when the slot is empty or a key changed, so the order of these calls inside each group must stay
 * fixed. The permission helpers choose Android permission names by API level, hand them to
 * rememberPermissionState or build a group state, and report permanent denial through the
 * callbacks they are given. The rest are standalone helpers: scope merging, ad error builders, a
 * child-directed check, flash lookup, chart data builders, a packed viewport split and a
 * main-thread test.
 */
package app.beforeafter

import app.camera.ValueAction
import alerts.AlertDialogs
import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Looper
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import animation.Specs
import binding.LauncherLambda
import buttons.LabeledActionButtonRestart
import callbacks.PermissionResultCallback
import camera.CharacteristicsCompat
import chart.StackBuilder
import chart.StackStrategies
import chartdata.ChartData
import chartdata.LineChartData
import chartinput.BarEntries
import chartinput.LineEntries
import chartkit.MinSpacingStrategy
import checks.Preconditions
import clicks.TapHandler
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.MobileAds
import compat.ActivityResults
import compat.TextUnits
import config.ChartConfig
import contracts.PermissionContract
import decay.DecaySpecs
import dialogs.ConfirmDialogRestart
import draw.BlurElement
import draw.Clipping
import drawables.Painters
import easing.Animations
import editor.EditorSlots
import effects.Effects
import errors.NoBranchException
import filterbar.FilterSelectorRestart
import filters.FilterOptionRestart
import fonts.FontFamilies
import fonts.Weight
import foundation.BasicModifiers
import foundation.LayoutUpdaters
import geometry.DpCompare
import geometry.ScreenDensity
import gestures.Axis
import grants.GrantResultHandler
import graphics.Colors
import graphics.GraphicsModifiers
import groups.GroupCloser
import home.MediaFilter
import imaging.Images
import actions2.ComposeLambdaHolder
import java.nio.BufferUnderflowException
import java.util.Arrays
import kotlin.math.max
import labels.IntensityEditorRestart
import app.wellevex.ToolbarContent
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.BoxScopeImpl
import layout.RowPolicies
import layout.Sizing
import layout.Spacing
import layout.WeightElement
import lazylist.ListLayoutInfo
import lazylist.ListState
import lists.ScopeList
import locals.Locals
import locals.PointerKeys
import logging.CameraLog
import measure.Scales
import messages.ErrorMessageSink
import modifier.Alignments
import modifier.EmptyModifier
import modifier.ModifierOps
import modifier.UiModifier
import node.NodeSetters
import overlays.BlurredImageRestart
import overlays.SectionTitleRestart
import painter.PermissionResultLambda
import pairs.ValuePair
import palette.Palette
import permissions.DeniedStatus
import permissions.GrantedStatus
import permissions.LauncherBinding
import permissions.PermissionGroupState
import permissions.PermissionRequestState
import quirks.DeviceQuirkRegistry
import resources.Strings
import runtime.ComposerConstants
import runtime.StateHolder
import runtime.UiComposer
import runtime.Updaters
import saving.Saveables
import scaffold.ScaffoldLayout
import scopes.ScopeBase
import scopes.ScopeComposite
import scopes.ScopeEmpty
import selection.SelectionToolbarRestart
import series.Series
import app.state3.OpenAppSettingsAction
import settings.SliderRange
import shapes.RoundedShapes
import snapping.SnapDefaults
import snapping.SnapFling
import snapping.SnapLayoutProvider
import snapping.SnapProvider
import state.RememberedStateLambda
import tabactions.TabClickAction
import tabdata.TabItem
import tabs.TabRowRestart
import tap.photo.boost.restoration.R
import textalign.TextAlignValue
import theme.Decorations
import toolbar.SettingsBarLambda
import typography.TextStyleData
import typography.Themes

const val FLAG_A = 0
const val FLAG_B = 0

/**
 * Returns a permission state for WRITE_EXTERNAL_STORAGE on API 28 and below, and null on newer
 * releases, where no request is made. Both results run inside one replace group that is closed at
 * the end, so the slot layout differs between the two branches but stays balanced.
 */
fun rememberWriteStoragePermission(
    context: Context,
    toaster: ErrorMessageSink,
    onGranted: () -> Unit,
    composer: UiComposer,
    changed: Int,
): PermissionRequestState? {
    composer.startReplaceGroup(1614645725)
    val sdkInt = Build.VERSION.SDK_INT
    var state: PermissionRequestState? = null
    // Writing to shared storage only needs a runtime permission up to API 28.
    val permission: String? = if (sdkInt <= 28) {
        "android.permission.WRITE_EXTERNAL_STORAGE"
    } else {
        null
    }
    if (permission != null) {
        composer.startReplaceGroup(-1633490746)
        // The settings action captures toaster and context, so it is rebuilt whenever either
        // instance differs from the one seen on the previous pass.
        val invalid = composer.changedInstance(toaster) or composer.changedInstance(context)
        var remembered = composer.rememberedValue()
        val empty = ComposerConstants.empty
        if (invalid || remembered === empty) {
            remembered = OpenAppSettingsAction(toaster, context, 0)
            composer.updateRememberedValue(remembered)
        }
        val onPermanentlyDenied = remembered as () -> Unit
        composer.end(false)
        composer.startReplaceGroup(5004770)
        // Reads the two bits for the third parameter, onGranted. With changed = 0, (0 xor 0x180) =
        // 384 > 256, so the composer is asked. With changed = 256 the caller has already reported
        // a change, so the action is rebuilt. With changed = 128 the caller reports no change: 128
        // xor 384 = 256 is not above 256 and 128 is not 256, so the cached action is kept.
        val grantedChanged = ((changed and 0x380 xor 0x180) > 256 && composer.changed(onGranted)) ||
            (changed and 0x180) == 256
        var rememberedGranted = composer.rememberedValue()
        if (grantedChanged || rememberedGranted === empty) {
            rememberedGranted = ValueAction(13, onGranted)
            composer.updateRememberedValue(rememberedGranted)
        }
        val onResult = rememberedGranted as (Boolean) -> Unit
        composer.end(false)
        // Passes 0 as changed, so rememberPermissionState cannot rely on caller bits and asks the
        // composer about each of its own keys.
        state = rememberPermissionState(permission, onPermanentlyDenied, onResult, composer, 0)
    }
    composer.end(false)
    return state
}

/**
 * Draws a tappable surface whose content shows an optional icon and a label in a fixed 15 sp
 * style. The three timing parameters are not read while drawing. They are only handed on to the
 * restart block.
 */
fun LabeledActionButton(
    modifier: UiModifier,
    icon: Int?,
    text: String,
    animationDurationMillis: Int,
    initialDelayMillis: Long,
    repeatDelayMillis: Long,
    onClick: ActionRunner,
    composer: UiComposer,
    changed: Int,
) {
    var durationMillis = animationDurationMillis
    var initialDelay = initialDelayMillis
    var repeatDelay = repeatDelayMillis
    composer.startRestartGroup(-1448296487)
    // Each parameter owns a bit field in dirty. The higher value means the composer saw a change,
    // and the lower one means it saw the same value: 32 or 16 for icon, 256 or 128 for text,
    // 8388608 or 4194304 for onClick. The lowest bits come only from the caller's changed value.
    val dirty = changed or
        (if (composer.changed(icon)) 32 else 16) or
        (if (composer.changed(text)) 256 else 128) or
        (if (composer.changedInstance(onClick)) 8388608 else 4194304)
    // 4194450 is 0x400092. It matches only when the modifier bits from the caller read 2, icon
    // reads 16, text reads 128 and onClick reads 4194304, that is, when every watched slot reports
    // no change. Only then can the body be skipped while the composer is skipping.
    if ((0x400093 and dirty) == 4194450 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val context = composer.consume(androidx.compose.ui.platform.b) as Context
        val typeScale = Themes.typeScale(composer)
        composer.startReplaceGroup(1849434622)
        var remembered = composer.rememberedValue()
        // The text style has no keys. It is built the first time this call site is composed and
        // reused from then on, so changes to the colour or font objects it reads do not rebuild
        // it.
        if (remembered === ComposerConstants.empty) {
            val textColor = Colors.foreground
            val weight = Weight(510)
            val fontSize = TextUnits.sp(15)
            val lineHeight = TextUnits.fromPacked(8589934592L, 1)
            val letterSpacing = TextUnits.sp(0)
            val textStyle = TextStyleData(
                textColor, fontSize, weight, FontFamilies.defaultFamily, letterSpacing, null, 3,
                lineHeight, 16613208
            )
            composer.updateRememberedValue(textStyle)
            remembered = textStyle
        }
        val textStyle = remembered as TextStyleData
        composer.end(false)
        // The flags move onClick's change bits into the slot that surface uses for its third
        // argument. For example, 8388608 shr 15 = 256 and 4194304 shr 15 = 128, and both fall
        // inside the 0x380 mask.
        ActionSurfaces.surface(
            modifier, 0L, onClick,
            ComposableLambdas.create(
                2065208699,
                ToolbarContent(icon, modifier, text, typeScale, context, textStyle, 2),
                composer
            ),
            composer,
            0xc06 or (dirty shr 15 and 0x380)
        )
        // These assignments run only after the body has been composed. The restart block then
        // carries 1000, 700 and 500. After a skipped pass it carries the values the caller passed
        // in.
        initialDelay = 700L
        repeatDelay = 500L
        durationMillis = 1000
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = LabeledActionButtonRestart(
            modifier, icon, text, durationMillis, initialDelay, repeatDelay, onClick, changed
        )
    }
}

/**
 * Shows an image loaded from imageUri, blurred by a radius that shrinks as fraction grows. The
 * radius is (1 - fraction) × maskRadius, clamped at zero, and maskRadius defaults to 25 when bit 8
 * of defaults is set.
 */
fun BlurredImage(
    imageUri: Any,
    fraction: Float,
    modifier: UiModifier,
    maskRadius: Float,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    var radius = maskRadius
    composer.startRestartGroup(114819479)
    // The composer is asked about fraction and maskRadius only when the caller left that slot's
    // bits at zero. Otherwise the caller's own report is trusted as it is.
    var dirty = (if (composer.changedInstance(imageUri)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedFloat(fraction)) 32 else 16)
    }
    val radiusDefault = defaults and 8
    if (radiusDefault != 0) {
        // A defaulted radius is marked 0xc00, which is outside both the "changed" value 2048 and
        // the "unchanged" value 1024. This pushes the skip test below into running the body, so
        // the default can be applied.
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedFloat(radius)) 2048 else 1024)
    }
    // 1170 is 0x492. It holds only when the imageUri, fraction, modifier and radius slots all read
    // as unchanged.
    if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        if (radiusDefault != 0) {
            radius = 25.0f
        }
        composer.startReplaceGroup(-1633490746)
        // The cached radius is recomputed only when fraction (32) or radius (2048) was reported
        // changed, or when the slot is empty.
        val invalid = ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048)
        var remembered = composer.rememberedValue()
        if (invalid || remembered === ComposerConstants.empty) {
            // For example, fraction 0.6 with radius 25 gives 0.4 × 25 = 10. A fraction of 1 or
            // more gives a value of 0 or below, and max turns that into 0, so the image is drawn
            // unblurred.
            remembered = max(0.0f, (1.0f - fraction) * radius)
            composer.updateRememberedValue(remembered)
        }
        val blurRadius = (remembered as Number).toFloat()
        composer.end(false)
        val zero = 0f
        if (DpCompare.compare(blurRadius, zero) > 0) {
            DpCompare.compare(blurRadius, zero)
        }
        // (dirty and 0xe) passes imageUri's change bits on as the first argument's bits. The blur
        // element uses the same radius on both axes.
        Images.asyncImage(
            imageUri, null,
            Effects.decorate(
                GraphicsModifiers.withRenderEffect(modifier, BlurElement(blurRadius, blurRadius, 0, true))
            ),
            Scales.defaultScale, 0.0f, Images.defaultQuality, null, composer,
            (dirty and 0xe) or 0x30006030, 1512
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block stores radius after any default has been applied, so the next call
        // passes 25 explicitly.
        scope.block = BlurredImageRestart(imageUri, fraction, modifier, radius, changed, defaults)
    }
}

/**
 * Lays out an editor screen in a scaffold with a header slot, a top settings bar wired to the back
 * and done callbacks, and a body built from the image and intensity providers, the slider range
 * and the change callback.
 */
fun IntensityEditor(
    provideImage: () -> Any,
    provideIntensity: () -> Float,
    sliderValueRange: SliderRange,
    onIntensityChange: (Float) -> Unit,
    onBackClick: () -> Unit,
    onDoneClick: () -> Unit,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(1572796429)
    // The six parameters take the bit fields 2/4 up to 65536/131072. 74898 is 0x12492, which
    // requires every one of them to read as unchanged before the body is skipped.
    if (((changed or
            (if (composer.changedInstance(provideImage)) 4 else 2) or
            (if (composer.changedInstance(provideIntensity)) 32 else 16) or
            (if (composer.changed(sliderValueRange)) 256 else 128) or
            (if (composer.changedInstance(onIntensityChange)) 2048 else 1024) or
            (if (composer.changedInstance(onBackClick)) 16384 else 8192) or
            (if (composer.changedInstance(onDoneClick)) 131072 else 65536)) and 0x12493) == 74898 &&
        composer.isSkipping()
    ) {
        composer.skipToGroupEnd()
    } else {
        ScaffoldLayout.scaffold(
            Decorations.decorate(Sizing.fillWidth), null, EditorSlots.header,
            ComposableLambdas.create(-425837945, SettingsBarLambda(onBackClick, onDoneClick, 3), composer),
            null, null, 0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
            ComposableLambdas.create(
                1921582991,
                ComposeLambdaHolder(provideImage, provideIntensity, sliderValueRange, onIntensityChange),
                composer
            ),
            composer, 3456, 131058
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = IntensityEditorRestart(
            provideImage, provideIntensity, sliderValueRange, onIntensityChange, onBackClick, onDoneClick, changed
        )
    }
}

/**
 * Draws a padded horizontal row with one pill per MediaFilter entry. Each pill is labelled with
 * that entry's text and marked selected when it equals selectedFilter. Tapping a pill passes its
 * entry to onFilterSelected.
 */
fun FilterSelector(
    modifier: UiModifier,
    selectedFilter: MediaFilter,
    onFilterSelected: (MediaFilter) -> Unit,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(-1151708099)
    // Or-ing in 6 sets the first slot to 2 after masking with 0x3, so the modifier parameter never
    // prevents a skip.
    val dirty = changed or 6 or
        (if (composer.changedInt(selectedFilter.ordinal)) 32 else 16) or
        (if (composer.changedInstance(onFilterSelected)) 256 else 128)
    val usedModifier: UiModifier
    // 146 is 0x92, the value when all three slots read as unchanged. Any other value, or a
    // composer that is not skipping, runs the body.
    if ((dirty and 0x93) != 146 || !composer.isSkipping()) {
        val horizontal = 16f
        val vertical = 12f
        val root = EmptyModifier.instance
        // 16 horizontal and 12 vertical padding are applied to the empty modifier, not to the
        // modifier parameter. The pills are spaced 8 apart and aligned to the top.
        val padded = Spacing.paddingDefault(root, horizontal, vertical, 0.0f, 0.0f, 12)
        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(8f), Alignments.top, composer, 6)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierOps.materialize(composer, padded)
        val factory = NodeSetters.factory
        // The row node is reused when composing over existing content and created only while
        // inserting. Its measure policy, locals, key hash and modifier are then written through
        // the setters.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updaters.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
        Updaters.set(composer, localMap, NodeSetters.setLocalMap)
        Updaters.setKeyHash(composer, keyHash, NodeSetters.setKeyHash)
        Updaters.applyInitial(composer, NodeSetters.applyKeyHash)
        Updaters.set(composer, materialized, NodeSetters.setModifier)
        composer.startReplaceGroup(54330624)
        for (filter in MediaFilter.entries) {
            var selectionChanged = true
            val isSelected = filter == selectedFilter
            val ordinal = filter.ordinal
            val labelRes: Int
            // Ordinal 0 maps to the photos label and 1 to the videos label. Any further
            // MediaFilter entry reaches NoBranchException, so a new entry needs its own branch
            // here.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw NoBranchException(0)
                }
                labelRes = R.string.home_screen_filter_videos
            } else {
                labelRes = R.string.home_screen_filter_photos
            }
            val label = Strings.stringResource(labelRes, composer)
            composer.startReplaceGroup(-1633490746)
            // 256 in onFilterSelected's bit field means the caller or composer reported a new
            // callback. Only then, or when the ordinal check reports a change, is the cached click
            // action rebuilt.
            if ((dirty and 0x380) != 256) {
                selectionChanged = false
            }
            val invalid = selectionChanged or composer.changedInt(filter.ordinal)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === ComposerConstants.empty) {
                remembered = ActionRunner(6, onFilterSelected, filter)
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as () -> Unit
            composer.end(false)
            FilterOption(label, isSelected, onClick, composer, 0)
        }
        composer.end(false)
        // end(true) closes the row node opened above. The replace group around the loop has just
        // been closed with end(false).
        composer.end(true)
        // After a full pass the restart block receives the empty modifier. After a skipped pass it
        // receives the modifier that was passed in.
        usedModifier = root
    } else {
        composer.skipToGroupEnd()
        usedModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = FilterSelectorRestart(usedModifier, selectedFilter, onFilterSelected, changed, 11)
    }
}

/**
 * Draws one pill: fully rounded, accent background with bold foreground text when selected,
 * surface background with medium secondary text otherwise. The pill is padded 20 by 8, and a tap
 * handler on its pointer input calls onClick.
 */
fun FilterOption(text: String, isSelected: Boolean, onClick: () -> Unit, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1984528982)
    val dirty = changed or
        (if (composer.changed(text)) 4 else 2) or
        (if (composer.changedBoolean(isSelected)) 32 else 16) or
        (if (composer.changedInstance(onClick)) 256 else 128)
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val backgroundColor = if (isSelected) Palette.accent else Palette.surface
        val fontSize = TextUnits.sp(14)
        val textColor = if (isSelected) Colors.foreground else Palette.secondaryText
        val weight = if (isSelected) Weight.bold else Weight.medium
        val shape = RoundedShapes.percent(50)
        val background = BasicModifiers.background(
            Clipping.clip(EmptyModifier.instance, shape), backgroundColor, GraphicsModifiers.rectangleShape
        )
        val tapHandler = TapHandler(2, onClick)
        // (dirty and 0xe) passes the text parameter's change bits into the text call's first slot.
        TextViews.text(
            text,
            Spacing.paddingSymmetric(ModifierOps.pointerInput(background, PointerKeys.unitKey, tapHandler), 20f, 8f),
            textColor, fontSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            (dirty and 0xe) or 0xc00, 0, 131024
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = FilterOptionRestart(text, isSelected, onClick, changed, 1)
    }
}

/**
 * Shows a confirm dialog with the given title and forwards the dismiss and confirm callbacks to
 * AlertDialogs.confirm.
 */
fun ConfirmDialog(
    title: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(460766717)
    // Only title and onConfirm are checked with the composer. The onDismiss slot (0x30) takes
    // whatever the caller put in changed.
    val dirty = (if (composer.changed(title)) 4 else 2) or changed or
        (if (composer.changedInstance(onConfirm)) 256 else 128)
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // Masking with 0x3fe passes the three parameter slots on to the dialog.
        AlertDialogs.confirm(title, onDismiss, onConfirm, composer, dirty and 0x3fe)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ConfirmDialogRestart(title, onDismiss, onConfirm, changed, 0)
    }
}

/**
 * Draws a 48-tall, full-width bar on the background colour with its two groups spread apart.
 * Cancel shows a close icon, a gap and text. Select all shows text, a gap and an empty-selection
 * icon. Each group has its own tap handler.
 */
fun SelectionToolbar(
    changed: Int,
    composer: UiComposer,
    onCancelClick: () -> Unit,
    onSelectAll: () -> Unit,
    modifier: UiModifier,
) {
    composer.startRestartGroup(-653990964)
    val usedModifier: UiModifier
    // The forced 6 makes the modifier slot read as unchanged, so only the two callbacks decide
    // whether the body is skipped.
    if (((changed or 6 or
            (if (composer.changedInstance(onCancelClick)) 32 else 16) or
            (if (composer.changedInstance(onSelectAll)) 256 else 128)) and 0x93) == 146 &&
        composer.isSkipping()
    ) {
        composer.skipToGroupEnd()
        usedModifier = modifier
    } else {
        val backgroundColor = Colors.background
        val shape = GraphicsModifiers.rectangleShape
        val root = EmptyModifier.instance
        val barModifier = Spacing.paddingSymmetricDefault(
            Sizing.height(BasicModifiers.background(root, backgroundColor, shape).then(Sizing.fillWidth), 48f),
            16f, 0.0f, 2
        )
        val centerVertically = Alignments.centerVertically
        // The outer row places the two groups at opposite ends and centres them vertically. The
        // inner rows pack their children at the start.
        val barPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedApart, centerVertically, composer, 54)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierOps.materialize(composer, barModifier)
        val factory = NodeSetters.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        Updaters.set(composer, barPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        Updaters.set(composer, localMap, setLocalMap)
        val setKeyHash = NodeSetters.setKeyHash
        Updaters.setKeyHash(composer, keyHash, setKeyHash)
        val applyKeyHash = NodeSetters.applyKeyHash
        Updaters.applyInitial(composer, applyKeyHash)
        val setModifier = NodeSetters.setModifier
        Updaters.set(composer, materialized, setModifier)
        val spacing = 8f
        val cancelPadding = Spacing.paddingSymmetricDefault(root, spacing, 0.0f, 2)
        // The numbers passed to TapHandler select which callback wrapper is built. Each tap
        // handler is created anew on every pass through the body.
        val cancelTap = TapHandler(17, onCancelClick)
        val unitKey = PointerKeys.unitKey
        val cancelModifier = ModifierOps.pointerInput(cancelPadding, unitKey, cancelTap)
        val itemArrangement = Arrangements.packedStart
        val cancelPolicy = RowPolicies.rowMeasurePolicy(itemArrangement, centerVertically, composer, 54)
        val cancelKeyHash = composer.compoundKeyHash.hashCode()
        val cancelLocalMap = composer.currentLocalMap()
        val cancelMaterialized = ModifierOps.materialize(composer, cancelModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updaters.set(composer, cancelPolicy, setMeasurePolicy)
        Updaters.set(composer, cancelLocalMap, setLocalMap)
        LayoutUpdaters.applyKeyHash(cancelKeyHash, composer, setKeyHash, composer, applyKeyHash)
        Updaters.set(composer, cancelMaterialized, setModifier)
        val closeIcon = Painters.painterResource(R.drawable.close_x, 0, composer)
        val contentColor = Colors.foreground
        val iconSize = 24f
        Icons.icon(closeIcon, null, Sizing.size(root, iconSize), contentColor, composer, 3512, 0)
        Spacing.spacer(composer, Sizing.width(root, spacing))
        val cancelText = Strings.stringResource(R.string.cancel, composer)
        val fontSize = TextUnits.sp(15)
        val weight = Weight.regular
        TextViews.text(
            cancelText, null, contentColor, fontSize, weight, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0,
            null, null, composer, 200064, 0, 130514
        )
        // Closes the cancel row node. The select-all row is then opened as a sibling inside the
        // outer bar.
        composer.end(true)
        val selectAllModifier = ModifierOps.pointerInput(
            Spacing.paddingSymmetricDefault(root, spacing, 0.0f, 2), unitKey, TapHandler(18, onSelectAll)
        )
        val selectAllPolicy = RowPolicies.rowMeasurePolicy(itemArrangement, centerVertically, composer, 54)
        val selectAllKeyHash = composer.compoundKeyHash.hashCode()
        val selectAllLocalMap = composer.currentLocalMap()
        val selectAllMaterialized = ModifierOps.materialize(composer, selectAllModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updaters.set(composer, selectAllPolicy, setMeasurePolicy)
        Updaters.set(composer, selectAllLocalMap, setLocalMap)
        LayoutUpdaters.applyKeyHash(selectAllKeyHash, composer, setKeyHash, composer, applyKeyHash)
        Updaters.set(composer, selectAllMaterialized, setModifier)
        TextViews.text(
            Strings.stringResource(R.string.me_select_all, composer), null, contentColor, TextUnits.sp(15), weight,
            0L, null, TextAlignValue(3), 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130514
        )
        Spacing.spacer(composer, Sizing.width(root, spacing))
        Icons.icon(
            Painters.painterResource(R.drawable.selection_empty, 0, composer), null, Sizing.size(root, iconSize),
            contentColor, composer, 3512, 0
        )
        // The first end closes the select-all row and the second closes the outer bar. Both must
        // run before endRestartGroup.
        composer.end(true)
        composer.end(true)
        usedModifier = root
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SelectionToolbarRestart(usedModifier, onCancelClick, onSelectAll, changed, 2)
    }
}

/**
 * Draws a rounded, padded strip of equally wide tabs. The tab at selectedIndex takes the selected
 * colour and the others the unselected colour, and clicking a tab passes its index to
 * onTabSelected.
 */
fun TabRow(
    modifier: UiModifier,
    tabs: List<TabItem>,
    selectedIndex: Int,
    selectedColor: Long,
    unselectedColor: Long,
    onTabSelected: (Int) -> Unit,
    composer: UiComposer,
    changed: Int,
) {
    var selected = selectedColor
    var unselected = unselectedColor
    composer.startRestartGroup(110180198)
    // 0x2400 sets the two colour slots to their "unchanged" values (1024 and 8192), so the colours
    // never trigger a recompose by themselves.
    val dirty = changed or 6 or
        (if (composer.changedInstance(tabs)) 32 else 16) or
        (if (composer.changedInt(selectedIndex)) 256 else 128) or
        0x2400 or
        (if (composer.changedInstance(onTabSelected)) 131072 else 65536)
    val usedModifier: UiModifier
    // 74898 is 0x12492: all six parameter slots must read as unchanged for a skip.
    if ((0x12493 and dirty) == 74898 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        usedModifier = modifier
    } else {
        composer.startDefaults()
        val root = EmptyModifier.instance
        val dirtyDefaults: Int
        // When bit 1 of changed is set and the defaults are still valid, the passed modifier is
        // kept. In every other case the colours are replaced by Palette.tabSelected and
        // Palette.surface and the empty modifier is used, so the colour arguments the caller
        // passed are not used on that path.
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            // Clearing 0xfc00 drops the colour slots' bits, which are not read again.
            dirtyDefaults = dirty and 0xfc00.inv()
            usedModifier = modifier
        } else {
            selected = Palette.tabSelected
            unselected = Palette.surface
            dirtyDefaults = dirty and 0xfc00.inv()
            usedModifier = root
        }
        composer.endDefaults()
        val backgroundColor = Colors.background
        val shape = GraphicsModifiers.rectangleShape
        val backed = BasicModifiers.background(usedModifier, backgroundColor, shape)
        val fillWidth = Sizing.fillWidth
        // The padding and clip are applied after the height, so the 48-tall strip is inset 40.5 on
        // each side before being rounded at 90 percent and filled with the surface colour.
        val containerModifier = BasicModifiers.background(
            Clipping.clip(
                Spacing.paddingSymmetricDefault(Sizing.height(backed.then(fillWidth), 48f), 40.5f, 0.0f, 2),
                RoundedShapes.percent(90)
            ),
            Palette.surface, shape
        )
        val containerPolicy = RowPolicies.rowMeasurePolicy(Arrangements.horizontalStart, Alignments.top, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierOps.materialize(composer, containerModifier)
        val factory = NodeSetters.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        Updaters.set(composer, containerPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        Updaters.set(composer, localMap, setLocalMap)
        val setKeyHash = NodeSetters.setKeyHash
        Updaters.setKeyHash(composer, keyHash, setKeyHash)
        val applyKeyHash = NodeSetters.applyKeyHash
        Updaters.applyInitial(composer, applyKeyHash)
        val setModifier = NodeSetters.setModifier
        Updaters.set(composer, materialized, setModifier)
        val innerModifier = Spacing.paddingSymmetric(fillWidth, 6f, 4f)
        val innerPolicy = RowPolicies.rowMeasurePolicy(
            Arrangements.packedStart, Alignments.centerVertically, composer, 54
        )
        val innerKeyHash = composer.compoundKeyHash.hashCode()
        val innerLocalMap = composer.currentLocalMap()
        val innerMaterialized = ModifierOps.materialize(composer, innerModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updaters.set(composer, innerPolicy, setMeasurePolicy)
        Updaters.set(composer, innerLocalMap, setLocalMap)
        LayoutUpdaters.applyKeyHash(innerKeyHash, composer, setKeyHash, composer, applyKeyHash)
        Updaters.set(composer, innerMaterialized, setModifier)
        composer.startReplaceGroup(1511884641)
        // Each tab is a box centred in a 40-tall slot with weight 1. Equal weights split the row
        // evenly, so three tabs each take a third of the width.
        tabs.forEachIndexed { index, tab ->
            val color = if (index == selectedIndex) selected else unselected
            val label = tab.label
            composer.startReplaceGroup(2138160385)
            val title = Strings.stringResource(label.textRes, composer)
            composer.end(false)
            val tabHeight = Sizing.height(root, 40f)
            // The weight is the literal 1.0, so this check never fails. It only guards a value
            // that must stay above zero if it is ever changed.
            if (!(1.0f > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero")
            }
            val tabBackground = BasicModifiers.background(
                Clipping.clip(tabHeight.then(WeightElement(1.0f, true)), RoundedShapes.percent(90)), color, shape
            )
            composer.startReplaceGroup(-1633490746)
            // 131072 in onTabSelected's bit field means a new callback was reported. The cached
            // click action is also rebuilt when this tab's index differs from the one cached in
            // the slot.
            val invalid = ((dirtyDefaults and 0x70000) == 131072) or composer.changedInt(index)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === ComposerConstants.empty) {
                remembered = TabClickAction(onTabSelected, index, 3)
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as () -> Unit
            composer.end(false)
            val tabModifier = BasicModifiers.clickable(15, null, onClick, tabBackground, false)
            val boxPolicy = BoxPolicies.boxPolicy(Alignments.center, false)
            val tabKeyHash = composer.compoundKeyHash.hashCode()
            val tabLocalMap = composer.currentLocalMap()
            val tabMaterialized = ModifierOps.materialize(composer, tabModifier)
            val tabFactory = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(tabFactory)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
            Updaters.set(composer, tabLocalMap, NodeSetters.setLocalMap)
            Updaters.setKeyHash(composer, tabKeyHash, NodeSetters.setKeyHash)
            Updaters.applyInitial(composer, NodeSetters.applyKeyHash)
            Updaters.set(composer, tabMaterialized, NodeSetters.setModifier)
            val text = title.toString()
            val fontSize = TextUnits.sp(15)
            val weight = Weight.regular
            TextViews.text(
                text, null, Colors.foreground, fontSize, weight, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0,
                null, null, composer, 200064, 0, 130514
            )
            composer.end(true)
        }
        // At this point the replace group around the loop and the inner and outer row nodes are
        // still open, and all three must be closed before endRestartGroup.
        GroupCloser.close(composer, false, true, true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = TabRowRestart(usedModifier, tabs, selectedIndex, selected, unselected, onTabSelected, changed)
    }
}

/**
 * Draws a full-width surface box with 18 vertical padding and the string for titleResId centred in
 * it at 18 sp semi-bold.
 */
fun SectionTitle(titleResId: Int, changed: Int, composer: UiComposer) {
    composer.startRestartGroup(1528078781)
    // Only one slot is watched: the check passes when the title id reads 2 (unchanged) and the
    // composer is skipping.
    if ((((if (composer.changedInt(titleResId)) 4 else 2) or changed) and 3) == 2 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val root = EmptyModifier.instance
        val padded = Spacing.paddingSymmetricDefault(
            BasicModifiers.background(Sizing.fillMaxWidth(root, 1.0f), Palette.surface, GraphicsModifiers.rectangleShape),
            0.0f, 18f, 1
        )
        val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierOps.materialize(composer, padded)
        val factory = NodeSetters.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updaters.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
        Updaters.set(composer, localMap, NodeSetters.setLocalMap)
        Updaters.setKeyHash(composer, keyHash, NodeSetters.setKeyHash)
        Updaters.applyInitial(composer, NodeSetters.applyKeyHash)
        Updaters.set(composer, materialized, NodeSetters.setModifier)
        val title = Strings.stringResource(titleResId, composer)
        val center = Alignments.center
        // Aligning inside the box scope centres the text within the padded box.
        val aligned = BoxScopeImpl.instance.align(root, center)
        val fontSize = TextUnits.sp(18)
        val weight = Weight.semiBold
        TextViews.text(
            title, aligned, Colors.foreground, fontSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 200064, 0, 131024
        )
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SectionTitleRestart(titleResId, changed)
    }
}

/**
 * Merges scopes into one. The empty scope is dropped, and a composite is replaced by its members,
 * flattened one level only. For example, [empty, A, composite(B, C)] becomes composite(A, B, C).
 */
fun combineScopes(scopes: Iterable<ScopeBase>, debugName: String): ScopeBase {
    val list = ScopeList<ScopeBase>()

    // Nested composite scopes are flattened into one list.
    for (scope in scopes) {
        if (scope !== ScopeEmpty.instance) {
            if (scope is ScopeComposite) {
                list.addAll(scope.scopes)
            } else {
                list.add(scope)
            }
        }
    }

    // No scopes gives the shared empty instance and one scope is returned as it is, so a composite
    // is only built when two or more remain.
    return when (list.count) {
        0 -> ScopeEmpty.instance
        1 -> list[0] as ScopeBase
        else -> ScopeComposite(debugName, list.toArray(arrayOfNulls<ScopeBase>(0)) as Array<ScopeBase>)
    }
}

/**
 * Builds an ad error with the given code and message under the mediation adapter's domain string.
 */
fun createPangleError(code: Int, message: String): AdError {
    return AdError(code, message, "com.google.ads.mediation.pangle")
}

/**
 * Fixed error with code 103, used when the request configuration marks the user as a child.
 */
fun createChildUserError(): AdError {
    return AdError(
        103,
        "MobileAds.getRequestConfiguration() indicates the user is a child. Pangle SDK V71 or higher does not support child users.",
        "com.google.ads.mediation.pangle"
    )
}

/**
 * Same as createPangleError but tagged with the SDK's own domain string, so callers can tell the
 * two error sources apart.
 */
fun createSdkError(code: Int, message: String): AdError {
    return AdError(code, message, "com.pangle.ads")
}

/**
 * The viewport size is packed into one Long with width in the high 32 bits and height in the low
 * 32 bits. A vertical list takes the low half and a horizontal one the high half. For example,
 * 1080 wide by 1920 tall gives 1920 for vertical and 1080 for horizontal.
 */
fun mainAxisSize(constraints: ListLayoutInfo): Int {
    return (if (constraints.orientation == Axis.Vertical) {
        constraints.viewportSize() and 0xffffffffL
    } else {
        constraints.viewportSize() shr 32
    }).toInt()
}

/**
 * True when either the child-directed tag or the under-age-of-consent tag is set to the TRUE
 * value, 1. Unspecified and false values both give false.
 */
fun isChildDirected(): Boolean {
    val requestConfiguration = MobileAds.getRequestConfiguration()
    return requestConfiguration.tagForChildDirectedTreatment == 1 ||
        requestConfiguration.tagForUnderAgeOfConsent == 1
}

/**
 * Reads FLASH_INFO_AVAILABLE and treats both a missing key and a read failure as no flash, so the
 * result is true only when the key is present and true.
 */
fun isFlashAvailable(cameraCharacteristics: CharacteristicsCompat): Boolean {
    var isAvailable: Boolean?
    try {
        val key = CameraCharacteristics.FLASH_INFO_AVAILABLE
        isAvailable = cameraCharacteristics.get(key) as Boolean?
    } catch (e: BufferUnderflowException) {
        // When the quirk is registered the failure is expected and logged at info level. Otherwise
        // it is logged as an error with the exception attached. Either way the result falls back
        // to false.
        if (DeviceQuirkRegistry.instance.get(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {
            CameraLog.info(
                "FlashAvailability",
                String.format(
                    "Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                    Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                )
            )
        } else {
            CameraLog.error(
                "FlashAvailability",
                String.format(
                    "Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash is not available.",
                    Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                ),
                e
            )
        }
        isAvailable = false
    }
    // Only a missing key reaches this warning. The exception path has already set false.
    if (isAvailable == null) {
        CameraLog.warn(
            "FlashAvailability",
            "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available."
        )
    }
    return isAvailable ?: false
}

/**
 * Stacks bar entries with the bar strategy at a factor of 1.0 and tags the result with kind 0.
 */
fun createBarChartData(columnChartData: BarEntries, configuration: ChartConfig): ChartData {
    return ChartData(StackBuilder.build(columnChartData, configuration, 1.0f, StackStrategies.bar, false), 0)
}

fun createLineChartData(lineChartData: LineEntries, configuration: ChartConfig, crossFade: Boolean): LineChartData {
    // With crossFade the factor is the current animation progress, otherwise 1.0. The result is
    // built with the line strategy and tagged 11.
    val columnWidth = if (crossFade) Animations.progress() else 1.0f
    return LineChartData(StackBuilder.build(lineChartData, configuration, columnWidth, StackStrategies.line, false), 11)
}

/**
 * Stacks bar entries using a strategy with spacing set to min. Then every pair of series whose x
 * values differ is resampled onto the sorted, distinct union of both x arrays, so both sides share
 * one x axis. The result is tagged kind 1.
 */
fun mergeDistinctValues(columnChartData: BarEntries, configuration: ChartConfig, min: Int): ChartData {
    val strategy = MinSpacingStrategy()
    strategy.value = min
    val list = StackBuilder.build(columnChartData, configuration, 1.0f, strategy, false)
    // The list is rewritten in place at the same index, so its size and order stay as the builder
    // produced them.
    for (index in 0 until list.size) {
        var pair = list[index] as ValuePair
        val first = pair.first as Series?
        val second = pair.second as Series?
        if (first != null && second != null) {
            val firstValues = first.xs
            val length = firstValues.size
            val secondValues = second.xs
            // Only pairs whose x arrays differ are resampled. Pairs with identical x arrays, and
            // pairs where either side is null, are stored back unchanged.
            if (length != secondValues.size || !Arrays.equals(firstValues, secondValues)) {
                // Both series are resampled onto the sorted union of their x values.
                val total = firstValues.size + secondValues.size
                val merged = FloatArray(total)
                System.arraycopy(firstValues, 0, merged, 0, firstValues.size)
                System.arraycopy(secondValues, 0, merged, firstValues.size, secondValues.size)
                Arrays.sort(merged)
                // Starting from NaN makes sure the first sorted value is kept, because NaN
                // compares unequal to every number. For example, xs [0, 2, 4] and [1, 2] merge to
                // [0, 2, 4, 1, 2], which sorts to [0, 1, 2, 2, 4] and compacts to [0, 1, 2, 4],
                // with count = 4.
                var previous = Float.NaN
                var count = 0
                for (position in 0 until total) {
                    val value = merged[position]
                    if (value != previous) {
                        // count never passes position, so the compacted prefix is written without
                        // overwriting values the loop has not yet read.
                        merged[count] = value
                        count++
                        previous = merged[position]
                    }
                }
                // Only the first count entries are distinct. The tail of merged still holds
                // leftovers and is discarded here.
                val distinct = Arrays.copyOfRange(merged, 0, count)
                val newFirst = first.resample(distinct)
                val newSecond = second.resample(distinct)
                pair = ValuePair(newFirst, newSecond)
            }
        }
        list[index] = pair
    }
    return ChartData(list, 1)
}

/**
 * Stacks line entries with the area strategy at a factor of 1.0 and tags the result with kind 2.
 */
fun createAreaChartData(lineChartData: LineEntries, configuration: ChartConfig): ChartData {
    return ChartData(StackBuilder.build(lineChartData, configuration, 1.0f, StackStrategies.area, false), 2)
}

/**
 * Uses the animation progress as the factor and passes true as the last flag, unlike the other
 * builders. The result is tagged kind 3.
 */
fun createPieChartData(columnChartData: BarEntries, configuration: ChartConfig): ChartData {
    return ChartData(
        StackBuilder.build(columnChartData, configuration, Animations.progress(), StackStrategies.pie, true), 3
    )
}

/**
 * Compares thread identity with the main looper's thread, so the result is exact for the calling
 * thread.
 */
fun isMainThread(): Boolean {
    return Thread.currentThread() === Looper.getMainLooper().thread
}

/**
 * Returns a snapping fling for the list. The snap layout provider is rebuilt when the list state
 * changes, and the fling is rebuilt when the provider, the decay spec or the screen density
 * changes.
 */
fun rememberAnimationState(constraints: ListState, composer: UiComposer): SnapFling {
    val stateChanged = composer.changed(constraints)
    var remembered = composer.rememberedValue()
    val empty = ComposerConstants.empty
    // Both cached values use consecutive slots in the caller's group, so the provider must be read
    // before the fling on every pass.
    if (stateChanged || remembered === empty) {
        remembered = SnapProvider(constraints)
        composer.updateRememberedValue(remembered)
    }
    val layoutProvider = remembered as SnapLayoutProvider
    val velocityThreshold = SnapDefaults.velocityThreshold
    val density = composer.consume(Locals.density) as ScreenDensity
    val decaySpec = DecaySpecs.remember(composer)
    val providerChanged = composer.changed(layoutProvider) or composer.changed(decaySpec)
    val invalid = composer.changed(density) or providerChanged
    var fling = composer.rememberedValue()
    if (invalid || fling === empty) {
        // The spring is created only when the fling is rebuilt, so its settings stay fixed between
        // rebuilds.
        val spring = Specs.spring(0.0f, 400.0f, null, 5)
        fling = SnapFling(layoutProvider, decaySpec, spring)
        composer.updateRememberedValue(fling)
    }
    return fling as SnapFling
}

/**
 * Creates and remembers the request state for one permission and binds an activity-result launcher
 * to it. It keeps two saveable flags, request pending and rationale visible, and after each pass
 * checks a denied status to decide whether to call onPermanentlyDenied.
 */
fun rememberPermissionState(
    permission: String,
    onPermanentlyDenied: () -> Unit,
    onGranted: (Boolean) -> Unit,
    composer: UiComposer,
    changed: Int,
): PermissionRequestState {
    composer.startReplaceGroup(-1602617372)
    val noInputs = arrayOf<Any>()
    composer.startReplaceGroup(1849434622)
    var remembered = composer.rememberedValue()
    val empty = ComposerConstants.empty
    if (remembered === empty) {
        remembered = RememberedStateLambda(15)
        composer.updateRememberedValue(remembered)
    }
    val requestPendingInit = remembered as () -> Any?
    composer.end(false)
    // rememberSaveable with no inputs keeps the flag across recreation. The init lambda is cached
    // once, so the same initializer is used each time.
    val requestPending = Saveables.rememberSaveable(noInputs, requestPendingInit, composer, 48) as StateHolder<Boolean>
    val noInputs2 = arrayOf<Any>()
    composer.startReplaceGroup(1849434622)
    var remembered2 = composer.rememberedValue()
    if (remembered2 === empty) {
        remembered2 = RememberedStateLambda(16)
        composer.updateRememberedValue(remembered2)
    }
    val rationaleInit = remembered2 as () -> Any?
    composer.end(false)
    val rationaleVisible = Saveables.rememberSaveable(noInputs2, rationaleInit, composer, 48) as StateHolder<Boolean>
    composer.startReplaceGroup(-1224400529)
    // The onGranted slot follows the same 0x380 test as the caller's. The result callback is also
    // rebuilt when either saveable holder or onPermanentlyDenied changes, because it captures all
    // four.
    val invalid = (((changed and 0x380 xor 0x180) > 256 && composer.changed(onGranted)) ||
        (changed and 0x180) == 256) or
        composer.changed(requestPending) or
        composer.changed(rationaleVisible) or
        composer.changed(onPermanentlyDenied)
    var rememberedCallback = composer.rememberedValue()
    if (invalid || rememberedCallback === empty) {
        val callback = PermissionResultCallback(onGranted, onPermanentlyDenied, requestPending, rationaleVisible, 15)
        composer.updateRememberedValue(callback)
        rememberedCallback = callback
    }
    val onResult = rememberedCallback as (Boolean) -> Unit
    composer.end(false)
    composer.startReplaceableGroup(923020361)
    composer.startReplaceableGroup(1424240517)
    val context = composer.consume(androidx.compose.ui.platform.b) as Context
    composer.startReplaceableGroup(-1903070007)
    // This test uses the first slot (0xe). A caller passing 6 has declared the permission stable:
    // (6 xor 6) = 0 is not above 4 and 6 is not 4, so the state is created only when the slot is
    // empty. A caller passing 0 makes the composer compare the string.
    val permissionChanged = ((changed and 0xe xor 6) > 4 && composer.changed(permission)) || (changed and 6) == 4
    var rememberedState = composer.rememberedValue()
    if (permissionChanged || rememberedState === empty) {
        rememberedState = PermissionRequestState(permission, context, com.bumptech.glide.d_2.t(context))
        composer.updateRememberedValue(rememberedState)
    }
    val state = rememberedState as PermissionRequestState
    composer.end(false)
    com.bumptech.glide.d_2.j(state, null, composer, 0)
    val contract = PermissionContract(1)
    composer.startReplaceableGroup(-1903069605)
    // The launcher callback captures both the state and the result callback, so a new instance of
    // either rebuilds it.
    val launcherInvalid = composer.changed(state) or composer.changedInstance(onResult)
    var rememberedLauncherCallback = composer.rememberedValue()
    if (launcherInvalid || rememberedLauncherCallback === empty) {
        rememberedLauncherCallback = LauncherLambda(5, state, onResult)
        composer.updateRememberedValue(rememberedLauncherCallback)
    }
    val onLauncherResult = rememberedLauncherCallback as (Boolean) -> Unit
    composer.end(false)
    val launcher = ActivityResults.rememberLauncher(contract, onLauncherResult, composer, 8)
    // The effect is keyed on both state and launcher, so replacing either one runs the binding
    // again.
    Updaters.disposableEffectPair(state, launcher, LauncherBinding(state, launcher, 1), composer)
    composer.end(false)
    composer.end(false)
    val status = state.status()
    // Runs on every pass, so rationaleVisible is rewritten from the current denied status each
    // time, not only after a request.
    if (status is DeniedStatus) {
        rationaleVisible.value = com.bumptech.glide.d_2.w(state.status())
        // A pending request that ends denied without a rationale counts as permanently denied.
        if (requestPending.value && !com.bumptech.glide.d_2.w(state.status())) {
            onPermanentlyDenied.invoke()
            // Clearing pending makes sure onPermanentlyDenied fires once per request, not on every
            // later pass that still sees the same denial.
            requestPending.value = false
            rationaleVisible.value = true
        }
    } else if (status != GrantedStatus.INSTANCE) {
        // The status is expected to be either denied or granted. Any other status ends in
        // NoBranchException.
        throw NoBranchException(0)
    }
    composer.end(false)
    return state
}

/**
 * Returns a POST_NOTIFICATIONS request state on API 33 and above and null below. On API 33 and
 * above a denied request opens the app settings action built from toaster and context.
 */
fun rememberNotificationPermission(
    context: Context,
    toaster: ErrorMessageSink,
    onGranted: () -> Unit,
    composer: UiComposer,
): PermissionRequestState? {
    composer.startReplaceGroup(-390688073)
    val state: PermissionRequestState?
    if (Build.VERSION.SDK_INT >= 33) {
        composer.startReplaceGroup(-1633490746)
        val invalid = composer.changedInstance(toaster) or composer.changedInstance(context)
        var remembered = composer.rememberedValue()
        val empty = ComposerConstants.empty
        if (invalid || remembered === empty) {
            remembered = OpenAppSettingsAction(toaster, context, 1)
            composer.updateRememberedValue(remembered)
        }
        val onPermanentlyDenied = remembered as () -> Unit
        composer.end(false)
        composer.startReplaceGroup(5004770)
        // Unlike the storage helper, there are no caller bits to trust here, so the composer
        // always compares onGranted.
        val grantedChanged = composer.changed(onGranted)
        var rememberedGranted = composer.rememberedValue()
        if (grantedChanged || rememberedGranted === empty) {
            rememberedGranted = ValueAction(14, onGranted)
            composer.updateRememberedValue(rememberedGranted)
        }
        val onResult = rememberedGranted as (Boolean) -> Unit
        composer.end(false)
        // Passing 6 declares the permission string unchanged, so rememberPermissionState builds
        // its state once and does not compare the string again.
        state = rememberPermissionState(
            "android.permission.POST_NOTIFICATIONS", onPermanentlyDenied, onResult, composer, 6
        )
    } else {
        state = null
    }
    composer.end(false)
    return state
}

/**
 * Builds a remembered group state for the media read permissions of the running API level, with
 * one launcher per permission and one for the whole group. If none is granted while a request is
 * pending and the rationale is not showing, it clears the flag and calls onDenied.
 */
fun rememberMultiplePermissionsState(
    onPermanentlyDenied: () -> Unit,
    onResult: ((Boolean) -> Unit)?,
    composer: UiComposer,
    defaults: Int,
): PermissionGroupState {
    var onDenied = onPermanentlyDenied
    var resultHandler = onResult
    composer.startReplaceGroup(-1545542848)
    val empty = ComposerConstants.empty
    // Bit 1 of defaults replaces onPermanentlyDenied with a remembered lambda. Bit 2 drops the
    // result handler, so GrantResultHandler receives null.
    if ((defaults and 1) != 0) {
        composer.startReplaceGroup(1849434622)
        var remembered = composer.rememberedValue()
        if (remembered === empty) {
            remembered = RememberedStateLambda(13)
            composer.updateRememberedValue(remembered)
        }
        onDenied = remembered as () -> Unit
        composer.end(false)
    }
    if ((defaults and 2) != 0) {
        resultHandler = null
    }
    val noInputs = arrayOf<Any>()
    composer.startReplaceGroup(1849434622)
    var rememberedInit = composer.rememberedValue()
    if (rememberedInit === empty) {
        rememberedInit = RememberedStateLambda(14)
        composer.updateRememberedValue(rememberedInit)
    }
    val requestPendingInit = rememberedInit as () -> Any?
    composer.end(false)
    val requestPending = Saveables.rememberSaveable(noInputs, requestPendingInit, composer, 48) as StateHolder<Boolean>
    val sdkInt = Build.VERSION.SDK_INT
    // API 34 and above requests images, video and the user-selected subset. API 33 requests images
    // and video. Older releases request the single external-storage read permission.
    val permissions: List<String> = if (sdkInt >= 34) {
        listOf(
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
        )
    } else if (sdkInt >= 33) {
        listOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
    } else {
        listOf("android.permission.READ_EXTERNAL_STORAGE")
    }
    composer.startReplaceGroup(-1633490746)
    // The handler captures requestPending and the result callback, so it is rebuilt when either
    // differs.
    val invalid = composer.changed(requestPending) or composer.changed(resultHandler)
    var rememberedHandler = composer.rememberedValue()
    if (invalid || rememberedHandler === empty) {
        rememberedHandler = GrantResultHandler(resultHandler, requestPending, 4)
        composer.updateRememberedValue(rememberedHandler)
    }
    val onPermissionsResult = rememberedHandler as (Map<String, Boolean>) -> Unit
    composer.end(false)
    composer.startReplaceableGroup(-57132327)
    composer.startReplaceableGroup(-2044770427)
    composer.startReplaceableGroup(992349447)
    val context = composer.consume(androidx.compose.ui.platform.b) as Context
    val activity: Activity = com.bumptech.glide.d_2.t(context)
    composer.startReplaceableGroup(-1458104306)
    val permissionsChanged = composer.changed(permissions)
    var rememberedStates = composer.rememberedValue()
    if (permissionsChanged || rememberedStates === empty) {
        // One state per permission, in list order. The same context and activity are shared by all
        // of them.
        rememberedStates = permissions.map { PermissionRequestState(it, context, activity) }
        composer.updateRememberedValue(rememberedStates)
    }
    val states = rememberedStates as List<PermissionRequestState>
    composer.end(false)
    for (state in states) {
        // Keying the movable group by permission name keeps each launcher tied to its permission
        // even if the list order changes.
        composer.startMovableGroup(-1458104076, state.permission)
        val contract = PermissionContract(1)
        composer.startReplaceableGroup(-1458103836)
        val stateChanged = composer.changed(state)
        var rememberedCallback = composer.rememberedValue()
        if (stateChanged || rememberedCallback === empty) {
            rememberedCallback = PermissionResultLambda(state, 9)
            composer.updateRememberedValue(rememberedCallback)
        }
        val onStateResult = rememberedCallback as (Boolean) -> Unit
        composer.end(false)
        val launcher = ActivityResults.rememberLauncher(contract, onStateResult, composer, 8)
        // Each launcher is bound to its own state, and the binding runs again when the launcher
        // changes.
        Updaters.disposableEffect(launcher, LauncherBinding(state, launcher, 0), composer)
        composer.end(false)
    }
    composer.end(false)
    com.bumptech.glide.d_2.k(states, composer, 8)
    composer.startReplaceableGroup(-1585748799)
    val groupChanged = composer.changed(permissions)
    var rememberedGroup = composer.rememberedValue()
    if (groupChanged || rememberedGroup === empty) {
        // The group state wraps the same state objects created above, so a status change in one of
        // them is seen through the group as well.
        rememberedGroup = PermissionGroupState(states)
        composer.updateRememberedValue(rememberedGroup)
    }
    val group = rememberedGroup as PermissionGroupState
    composer.end(false)
    val groupContract = PermissionContract(0)
    composer.startReplaceableGroup(-1585748493)
    val groupInvalid = composer.changed(group) or composer.changedInstance(onPermissionsResult)
    var rememberedGroupCallback = composer.rememberedValue()
    if (groupInvalid || rememberedGroupCallback === empty) {
        rememberedGroupCallback = LauncherLambda(4, group, onPermissionsResult)
        composer.updateRememberedValue(rememberedGroupCallback)
    }
    val onGroupResult = rememberedGroupCallback as (Map<String, Boolean>) -> Unit
    composer.end(false)
    val groupLauncher = ActivityResults.rememberLauncher(groupContract, onGroupResult, composer, 8)
    // The group launcher is bound the same way as the single ones, keyed on the group and its
    // launcher.
    Updaters.disposableEffectPair(group, groupLauncher, LauncherLambda(3, group, groupLauncher), composer)
    composer.end(false)
    composer.end(false)
    val groupStates = group.states as Iterable<PermissionRequestState>
    // Once any permission is granted there is nothing to report as permanently denied.
    if (groupStates.any { it.status() == GrantedStatus.INSTANCE }) {
        // This early return must close the outer replace group itself, exactly like the normal
        // exit at the end.
        composer.end(false)
        return group
    }
    // A denial with the rationale hidden while a request is pending clears the flag first, so
    // onDenied fires once per request.
    if (requestPending.value && !group.rationaleState.value) {
        requestPending.value = false
        onDenied.invoke()
    }
    composer.end(false)
    return group
}
