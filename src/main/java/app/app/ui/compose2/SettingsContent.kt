/*
 * Wraps three composable renderings in one function object, and the private contentId picks which
 * one runs. Each public constructor fixes the contentId and the types behind data and clickAction.
 * Id 0 takes a ValueHolder of albums with a MutableIntState selection. Id 1 takes an EnhanceOption
 * with a callback, and id 2 takes a Tool with a callback. The casts in invoke depend on that
 * pairing. Every branch skips drawing when the flags show no change and the composer is skipping.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.u1_2
import app.editor.enhance.EnhanceOption
import enhance.OptionClick
import lambdas.StaticAction
import app.ui.misc.ValueHolder
import media.picker.MediaPickerAlbumModel
import app.ui.theme.ThemeColors
import toolbar.ActionClick
import toolbar.DropdownClick
import app.bottombar.ToolsHeader
import app.tools.EditTools
import tools.LockedTool
import app.tools.Tool
import app.ui.util.MiscUtils

/**
 * data and clickAction are stored untyped, so only contentId tells invoke what to cast them to.
 */
class SettingsContent private constructor(
    val contentId: Int,
    val isActive: Boolean,
    val data: Any,
    val clickAction: Any
) : (Composer, Int) -> Unit {

    constructor(
        data: EnhanceOption,
        isActive: Boolean,
        clickAction: (Any?) -> Unit
    ) : this(1, isActive, data, clickAction)

    constructor(
        data: Tool,
        clickAction: (Any?) -> Unit,
        isActive: Boolean
    ) : this(2, isActive, data, clickAction)

    /**
     * For id 0, isActive true means ten placeholder entries are drawn instead of the album list.
     */
    constructor(
        isActive: Boolean,
        data: ValueHolder,
        clickAction: MutableIntState
    ) : this(0, isActive, data, clickAction)

    override fun invoke(composer: Composer, i10: Int) {
        when (contentId) {
            0 -> {
                // With (i10 and 3) equal to 2 the branch may skip, while values 0, 1 or 3 always
                // redraw.
                if ((i10 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (!isActive) {
                        composer.startReplaceGroup(-39977643)
                        ((data as ValueHolder).value as Iterable<*>).forEachIndexed { i, item ->
                            val model = item as MediaPickerAlbumModel

                            val state = clickAction as MutableIntState
                            // The album at position i is highlighted when the state holds i. For
                            // example, intValue 2 selects the third album.
                            val selected = state.intValue == i
                            val planName = model.displayName

                            val contentColor = if (selected) ThemeColors.selectedColor else ThemeColors.neutralColor
                            val iconColor = if (selected) p0.q_2.e else ThemeColors.mutedColor

                            composer.startReplaceGroup(-1311728146)
                            // The IndexedAction is rebuilt only when i changes or nothing is
                            // remembered yet.
                            val key = composer.changed(i)
                            var obj = composer.rememberedValue()
                            if (key || obj === Composer.Empty) {
                                obj = IndexedAction(i, state)
                                composer.updateRememberedValue(obj)
                            }
                            val function = obj as () -> Unit
                            composer.endReplaceGroup()
                            u1_2.f(
                                planName,
                                contentColor,
                                iconColor,
                                function,
                                composer,
                                0,
                            )
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-39422371)
                        // Ten placeholder entries.
                        for (i in 1..10) {
                            // Every placeholder reads the same string resource and uses the
                            // neutral color for both text and icon.
                            val label = z0.c_2.q0(2131951917, composer)
                            val brand = ThemeColors.neutralColor
                            composer.startReplaceGroup(-1663830305)
                            var obj = composer.rememberedValue()
                            // The StaticAction is remembered with no key, so one instance is
                            // reused on every recomposition.
                            if (obj === Composer.Empty) {
                                obj = StaticAction(25)
                                composer.updateRememberedValue(obj)
                            }
                            val function = obj as () -> Unit
                            composer.endReplaceGroup()
                            u1_2.f(
                                label,
                                brand,
                                brand,
                                function,
                                composer,
                                3072,
                            )
                        }
                        composer.endReplaceGroup()
                    }
                }
            }
            1 -> {
                if ((i10 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val enhanceOption = data as EnhanceOption
                    // The button is enabled only when the option is enabled and isActive is false.
                    // For example, isEnabled true with isActive true gives false.
                    val state = enhanceOption.isEnabled && !isActive
                    val modifier = OptionClick(enhanceOption)

                    // The callback is handed to MiscUtils.wrapWithParam together with an
                    // OptionClick for this option.
                    val actionWrapper = MiscUtils.wrapWithParam(clickAction as (Any?) -> Unit, modifier)
                    ToolsHeader.ToolButton(null, state, enhanceOption.label, enhanceOption.icon, actionWrapper, composer, 0)
                }
            }
            else -> {
                // This branch handles contentId 2 and any other value not matched above.
                if ((i10 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val tool = data as Tool
                    // EditTools gets its own label resource, and every other tool shares the
                    // second one.
                    val label = if (tool == EditTools) 2131952331 else 2131951804
                    // isError is true for every tool except a LockedTool.
                    val isError = tool !is LockedTool
                    val action = clickAction as (Any?) -> Unit
                    // Both wrappers share one callback but carry different click objects. The
                    // ActionClick wrapper is passed first and the DropdownClick wrapper second.
                    val actionWrapper = MiscUtils.wrapWithParam(action, DropdownClick)
                    val menuActionWrapper = MiscUtils.wrapWithParam(action, ActionClick)

                    C1_2.k(
                        label,
                        isError,
                        false,
                        isActive,
                        menuActionWrapper,
                        actionWrapper,
                        composer,
                        0,
                        4
                    )
                }
            }
        }
    }
}
