/*
 * Packs many small callbacks into one (Any?) -> Any? object: kind picks a branch of invoke, and
 * each branch casts captureOne, captureTwo and captureThree to the types it needs, usually casting
 * the call argument too. Kinds 0 through 28 each have their own branch, and every other kind falls
 * to the final else branch. A kind paired with captures of other types fails with
 * ClassCastException at the first cast. The secondary constructors fix the kind and the order in
 * which the captures are stored. Most branches return Unit; some return a built value, such as the
 * rewritten range of kind 6 or the query result of kind 17. State that lasts between calls lives
 * only in the captured Ref and state objects, never in fields of this class.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.dispatch5

import access.AccessLevel
import app.beforeafter.ActionRunner
import android.app.RemoteAction
import android.content.Context
import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer
import app.questionnaire.OnQuestionValueSelected
import buildtype.BuildFlags
import deletionlambdas.DeleteActionLambda
import app.devconfig.ActivateActionItem
import devactions.CloseDevOptions
import app.devconfig.DevConfigAction
import devactions.ReloadHome
import app.devconfig.SetBoolDevConfigValue
import app.devconfig.SetDebugRemoteValue
import app.devconfig.SetIntDevConfigValue
import app.devconfig.SetMockMainJsonUrl
import app.devconfig.SetTextDevConfigValue
import devconfig.DevConfigStore
import devflags.BooleanDevOption
import devflags.IntDevOption
import devflags.TextDevOption
import devoptions.DevOptionsLaunch
import app.devoptions.DevOptionsViewModel
import app.ui.compose.ComposeContentLambda
import app.ui.compose.DeferredAction
import flags.FlagStore
import holders.NavigatorBox
import intentlisteners.IntentListenerLambda
import app.callbacks2.ItemContentLambda
import java.util.concurrent.CancellationException
import keylambdas.ItemKeyLambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import app.settings.AppLanguage
import app.recharge.ui.SettingsRowLambda
import menulambdas.MenuClickLambda
import app.camera.DestinationContent
import app.navigation3.ArgumentValue
import navigation.Navigator
import navstate.NavigatorRef
import permissions.AccessViewModel
import playback.PlayerStateListener
import purchaseboost.BoostEvent
import purchaseboost.BoostInfoClicked
import purchaseboost.BoostPurchased
import app.purchase.boost.PurchaseBoostUiState
import questionnaire.OptionModel
import questionnaire.QuestionPage
import remoteactions.RemoteActionLambda
import app.remoteconfig.BaseRemoteValue
import app.state3.ResultBox
import results.ResultRow
import app.codec.AbstractDecoder
import routing.Navigation
import storage.StoreExtensions
import tap.photo.boost.restoration.R
import app.content.actions.PresetLoader
import home.sections.ThemeWithPresets
import app.content.model.PresetThemeEntity
import videos.VideoItem

/** One function object for many call sites: [kind] picks the body, the three captures are its inputs. */
class DispatchingFunction(@JvmField val captureOne: Any?, @JvmField val captureTwo: Any?, @JvmField val captureThree: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Stores viewModel first, destinationContent second and navController third, with kind 11. The
     * kind 11 branch reads the slots in that order, so changing one side alone breaks its casts.
     */
    constructor(navController: ja.z_2, viewModel: DevOptionsViewModel, destinationContent: DestinationContent) : this(viewModel, destinationContent, navController, 11)

    /**
     * Kind 24 reads previousValue, scrollHandler and velocity from the first three slots in this
     * order; marker is not stored.
     */
    constructor(previousValue: Ref.FloatRef, scrollHandler: t1.k2_2, velocity: Ref.FloatRef, marker: t1.k) : this(previousValue, scrollHandler, velocity, 24)

    /**
     * Kind 23 reads scrollNode, job and scrollScope in this order. scrollLogic is not stored; the
     * branch reads the scroll logic from scrollNode.p instead.
     */
    constructor(scrollNode: t1.h_2, scrollLogic: t1.z2_2, job: oq.e1_2, scrollScope: t1.l2_2) : this(scrollNode, job, scrollScope, 23)

    /**
     * Copies the captures into locals, then runs the branch for kind. arg is cast to a different
     * type in each branch, and branches 2, 10, 14, 16, 25 and 26 do not read it at all.
     */
    override fun invoke(arg: Any?): Any? {
        val third = this.captureThree
        val second = this.captureTwo
        val first = this.captureOne
        when (kind) {
            0 -> {
                val destinationContent = first as DestinationContent
                val flagStore = second as FlagStore
                val navController = third as ja.z_2
                val event = arg as BoostEvent
                // BoostInfoClicked is matched by equality and BoostPurchased by type; any other
                // event throws NoWhenBranchMatchedException.
                if (event == BoostInfoClicked) {
                    // Navigates through the navigator held in destinationContent.directions, which
                    // must be a NavigatorBox holding a Navigator.
                    Navigation.addDefaultItem((destinationContent.directions as NavigatorBox).navigator as Navigator, "BoostInfoDestination")
                } else {
                    if (event !is BoostPurchased) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Stores true under SHOW_CONFETTI_ANIMATION in flagStore before
                    // navController.b() is called, so the flag is already in place when that call
                    // runs.
                    StoreExtensions.putValue(flagStore, "SHOW_CONFETTI_ANIMATION", true)
                    navController.b()
                }
                return Unit
            }
            1 -> {
                val uiState = first as PurchaseBoostUiState
                val onSectionClick = second as Function1<*, *>
                val context = third as Context
                val gridScope = arg as a2.k
                // Adds one grid item per section. The key lambda (tag 1) and the content lambda
                // (tag 0) both read the same sections list, so the item count and the keys stay in
                // step.
                val sections = uiState.sections
                val size = sections.size
                val keyLambda = ItemKeyLambda(sections, 1)
                val itemContent = ItemContentLambda(sections, onSectionClick, context, 0)
                gridScope.q(size, null, keyLambda, i3.r_2(-1117249557, itemContent, true))
                return Unit
            }
            2 -> {
                val readAccess = first as Function0<*>
                val viewModel = second as AccessViewModel
                val accessState = third as a3.i1_2<Any?>
                // readAccess is invoked on every call, so the level is read fresh each time rather
                // than cached.
                val access = readAccess.invoke() as AccessLevel
                // PARTIAL always passes, so a repeated PARTIAL reading rewrites the state and
                // calls onAccessChanged(true) again. Any other level acts only when it differs
                // from the stored one. Example: stored NONE and read PARTIAL stores PARTIAL and
                // notifies; stored NONE and read NONE does nothing.
                if (access == AccessLevel.PARTIAL || accessState.value as AccessLevel != access) {
                    accessState.value = access
                    // The state is read back after the write, so a change to NONE updates the
                    // state without notifying the view model.
                    if (accessState.value as AccessLevel != AccessLevel.NONE) {
                        viewModel.onAccessChanged(true)
                    }
                }
                return Unit
            }
            3 -> {
                val onCheckedChange = first as Function1<Any?, Any?>
                val onDone = second as Function0<*>
                val checkedState = third as a3.i1_2<Any?>
                val checked = arg as Boolean
                // The state updates first, then onCheckedChange gets the same value, and onDone
                // runs last.
                checkedState.value = checked
                onCheckedChange.invoke(checked)
                onDone.invoke()
                return Unit
            }
            4 -> {
                val onTextChange = first as Function1<Any?, Any?>
                val valueState = second as a3.i1_2<Any?>
                val textState = third as a3.i1_2<Any?>
                val value = arg as e5.u_2
                valueState.value = value
                // unchanged compares the old text with the new one before textState is
                // overwritten; comparing after the write would always match. A new value with the
                // same text still updates both states but skips onTextChange.
                val unchanged = (textState.value as String?) == value.a.b
                val text = value.a
                textState.value = text.b
                if (!unchanged) {
                    onTextChange.invoke(text.b)
                }
                return Unit
            }
            5 -> {
                // Draws the selection or highlight background, then the text, clipped when it overflows.
                val fieldState = first as g2.w0_2
                val textValue = second as e5.u_2
                val offsetMapping = third as e5.o_2
                val drawScope = arg as x3.d_2
                // The library's own draw of a text field (TextFieldDelegate.draw, with TextPainter's paint).
                val layoutHolder = fieldState.layoutResult
                // Nothing is drawn while layoutResult is null.
                if (layoutHolder != null) {
                    androidx.compose.foundation.text.TextFieldDelegate.draw(drawScope.drawContext.canvas, textValue,
                        fieldState.selectionPreviewHighlightRange, fieldState.deletionPreviewHighlightRange, offsetMapping,
                        layoutHolder.value, fieldState.highlightPaint, fieldState.selectionBackgroundColor)
                }
                return Unit
            }
            6 -> {
                val matchedPrevious = first as Ref.BooleanRef
                val targetRange = second as z4.e_2<*>
                val replacementStyle = third as z4.g0_2?
                val range = arg as z4.e_2<*>
                // Runs once per range of a list, in order. matchedPrevious carries across calls
                // whether the previous range equalled targetRange, so only the range right after a
                // match can be replaced.
                val result: z4.e_2<*>
                if (matchedPrevious.element) {
                    val item = range.a
                    val end = range.c
                    val start = range.b
                    // A range is replaced only when its item is a z4.g0_2 and its start and end
                    // equal targetRange's b and c. Example: for the ranges T(2,5) then S(2,5),
                    // with T equal to targetRange, T comes back unchanged and sets the flag. S is
                    // then rebuilt with replacementStyle over 2..5.
                    if (item is z4.g0_2 && start == targetRange.b && end == targetRange.c) {
                        // When replacementStyle is null, a new z4.g0_2 built from zeros and nulls
                        // is used instead.
                        result = z4.e_2(replacementStyle
                            ?: z4.g0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535), start, end)
                    } else {
                        result = range
                    }
                } else {
                    result = range
                }
                // The flag is updated after the result is picked, so it always describes the
                // previous range for the next call. Any range that does not equal targetRange
                // clears it.
                matchedPrevious.element = targetRange == range
                return result
            }
            7 -> {
                val processor = first as androidx.compose.ui.text.input.EditProcessor
                val onValueChange = second as Function1<Any?, Any?>
                val sessionRef = third as Ref.ObjectRef<*>
                val commands = arg as List<androidx.compose.ui.text.input.EditCommand>
                // session may be null. When present, it gets the new value before onValueChange
                // sees it (the library's own TextFieldDelegate.onEditCommand).
                val session = sessionRef.element as androidx.compose.ui.text.input.TextInputSession?
                androidx.compose.foundation.text.TextFieldDelegate.onEditCommand(commands, processor, onValueChange, session)
                return Unit
            }
            8 -> {
                val command = first as g2.o0_2
                val keyInput = second as g2.j1_2
                val consumed = third as Ref.BooleanRef
                val selection = arg as r2.f1_2
                // Dispatches on the enum's ordinal, so the case numbers depend on the declaration
                // order of g2.o0_2; reordering that enum changes which action each command runs.
                // Ordinals 12 and 48 do nothing, and any ordinal above 48 throws
                // NoWhenBranchMatchedException.
                when (command.ordinal) {
                    // A selection collapses to its left (0) or right (1) end, else the cursor moves.
                    0 -> selection.collapseLeftOr { moveCursorLeft() }
                    1 -> selection.collapseRightOr { moveCursorRight() }
                    2 -> selection.r()
                    3 -> selection.j()
                    4 -> selection.l()
                    5 -> selection.o()
                    6 -> selection.w()
                    7 -> selection.t()
                    8 -> selection.u()
                    9 -> selection.v()
                    10 -> selection.moveCursorUpByLine()
                    11 -> selection.moveCursorDownByLine()
                    12, 48 -> {
                    }
                    13 -> selection.moveCursorUpByPage()
                    14 -> selection.moveCursorDownByPage()
                    15 -> {
                        // Clears selection.e.a, then calls y(0, 0) only when the text is
                        // non-empty. Ordinal 33 repeats these steps and then calls x().
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            selection.y(0, 0)
                        }
                    }
                    16 -> selection.s()
                    17 -> {
                        keyInput.b.d(false)
                    }
                    18 -> keyInput.b.p()
                    19 -> keyInput.b.f()
                    20 -> {
                        // Cases 20 to 25 differ only in the DeleteActionLambda tag, 15 to 20. Only
                        // a non-null result of selection.a reaches keyInput.a.
                        val commands = selection.a(DeleteActionLambda(15))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    21 -> {
                        val commands = selection.a(DeleteActionLambda(16))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    22 -> {
                        val commands = selection.a(DeleteActionLambda(17))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    23 -> {
                        val commands = selection.a(DeleteActionLambda(18))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    24 -> {
                        val commands = selection.a(DeleteActionLambda(19))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    25 -> {
                        val commands = selection.a(DeleteActionLambda(20))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    26 -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.b.length > 0) {
                            // Calls y(0, length) with the full text length, for example y(0, 12)
                            // for a 12-character text; empty text skips the call.
                            selection.y(0, text.b.length)
                        }
                    }
                    // Ordinals 27 to 42 run one cursor step and then x(). Ordinals 29 to 32 repeat
                    // 10, 11, 13 and 14; 33 repeats 15; 34 repeats 16; and 35 to 42 repeat j, r,
                    // l, o, w, t, u and v from ordinals 3, 2 and 4 to 9. Ordinals 27 and 28 use
                    // i() and q(), which have no case of their own.
                    27 -> {
                        selection.i()
                        selection.x()
                    }
                    28 -> {
                        selection.q()
                        selection.x()
                    }
                    29 -> selection.moveCursorUpByLine().x()
                    30 -> selection.moveCursorDownByLine().x()
                    31 -> selection.moveCursorUpByPage().x()
                    32 -> selection.moveCursorDownByPage().x()
                    33 -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            selection.y(0, 0)
                        }
                        selection.x()
                    }
                    34 -> {
                        selection.s()
                        selection.x()
                    }
                    35 -> {
                        selection.j()
                        selection.x()
                    }
                    36 -> {
                        selection.r()
                        selection.x()
                    }
                    37 -> {
                        selection.l()
                        selection.x()
                    }
                    38 -> {
                        selection.o()
                        selection.x()
                    }
                    39 -> {
                        selection.w()
                        selection.x()
                    }
                    40 -> {
                        selection.t()
                        selection.x()
                    }
                    41 -> {
                        selection.u()
                        selection.x()
                    }
                    42 -> {
                        selection.v()
                        selection.x()
                    }
                    43 -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            val range = selection.f
                            // end is the low 32 bits of selection.f. Example: f = (3L shl 32) or
                            // 7L gives an end of 7, and y(7, 7) runs.
                            val end = (range and 0xffffffffL).toInt()
                            selection.y(end, end)
                        }
                    }
                    44 -> {
                        // When keyInput.e is false, a newline is sent as text through keyInput.a.
                        // Otherwise, the result of onImeActionPerformedWithResult decides
                        // consumed.
                        if (!keyInput.e) {
                            keyInput.a(listOf(e5.a_2("\n", 1)))
                        } else {
                            consumed.element = keyInput.state.onImeActionPerformedWithResult.invoke(keyInput.l)
                        }
                    }
                    45 -> {
                        if (!keyInput.e) {
                            // Tab follows the same test as Enter, but when keyInput.e is true it
                            // sends nothing and sets consumed to false.
                            keyInput.a(listOf(e5.a_2("\t", 1)))
                        } else {
                            consumed.element = false
                        }
                    }
                    46 -> {
                        // Undo: remember the current value, then step back one entry.
                        keyInput.h?.makeSnapshot(selection.value)
                        // A null keyInput.h skips both the snapshot and the undo; keyInput.k runs
                        // only when undo returns a value.
                        keyInput.h?.undo()?.let { keyInput.k.invoke(it) }
                    }
                    47 -> {
                        // Redo: move the newest redo entry back onto the undo stack.
                        keyInput.h?.redo()?.let { keyInput.k.invoke(it) }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            9 -> {
                val context = first as Context
                val selectedLanguage = second as AppLanguage
                val onLanguageSelected = third as Function1<*, *>
                val listScope = arg as z1.e_2
                // Every AppLanguage entry gets one row, in declaration order. The row lambda gets
                // the context, the current selection and the callback, and the key lambda uses tag
                // 9.
                val languages = AppLanguage.entries
                val count = languages.size
                val keyLambda = ItemKeyLambda(languages, 9)
                val rowContent = SettingsRowLambda(languages, context, selectedLanguage, onLanguageSelected)
                listScope.q(count, null, keyLambda, i3.r_2(802480018, rowContent, true))
                return Unit
            }
            10 -> {
                val dialogsToDispose = first as m3.o_2
                val backStackEntry = second as ja.k
                val dialogNavigator = third as ka.o_2
                // The entry is added to dialogsToDispose as soon as this runs, before the ka.l_2
                // (tag 0) built from the same three objects is returned.
                dialogsToDispose.add(backStackEntry)
                return ka.l_2(dialogNavigator, backStackEntry, dialogsToDispose, 0)
            }
            11 -> {
                // The captures come from the kind 11 secondary constructor: viewModel first,
                // destinationContent second and navController third.
                val navController = third as ja.z_2
                val viewModel = first as DevOptionsViewModel
                val devConfig = viewModel.devConfig
                val navigatorRef = (second as DestinationContent).directions as NavigatorRef
                // Each DevConfigAction is handled in its own branch. An action that matches none
                // of the listed cases throws NoWhenBranchMatchedException, while an unknown
                // ActivateActionItem id is ignored.
                val intent = arg as DevConfigAction
                if (intent == CloseDevOptions) {
                    navController.b()
                } else if (intent is SetDebugRemoteValue) {
                    val remoteKey = intent.remoteKey
                    val value = intent.value
                    var found: BaseRemoteValue? = null
                    // Linear search for the first remote value whose key matches; any later value
                    // with the same key is never reached.
                    for (item in viewModel.remoteValues as Iterable<*>) {
                        if ((item as BaseRemoteValue).key == remoteKey) {
                            found = item
                            break
                        }
                    }
                    // When nothing matches, only an error message is shown: nothing is written and
                    // refresh is not called.
                    if (found == null) {
                        viewModel.messages.show(R.string.error_occurred_try_again)
                    } else {
                        val debugKey = found.debugKey
                        val debugPreferences = found.debugPreferences
                        val buildInfo = found.buildInfo
                        // A non-null value is written under the item's debugKey, and null removes
                        // that key. In release builds, both paths throw IllegalStateException
                        // before the preferences are edited.
                        if (value != null) {
                            if (BuildFlags.isRelease(buildInfo)) {
                                throw IllegalStateException("Debug values can't be set in release builds")
                            }
                            debugPreferences.edit().putString(debugKey, value).apply()
                        } else {
                            if (BuildFlags.isRelease(buildInfo)) {
                                throw IllegalStateException("Debug values can't be cleared in release builds")
                            }
                            debugPreferences.edit().remove(debugKey).apply()
                        }
                        // apply updates the in-memory preferences at once, so refresh already sees
                        // the edit.
                        viewModel.refresh()
                    }
                } else if (intent is SetBoolDevConfigValue) {
                    val key = intent.key
                    val enabled = intent.enabled
                    // valueOf throws IllegalArgumentException for a key that names no
                    // BooleanDevOption, before anything is written.
                    val option = BooleanDevOption.valueOf(key)
                    // ensureLoaded runs before preferences is read here, and in each setter below
                    // as well.
                    devConfig.ensureLoaded()
                    val editor = devConfig.preferences.edit()
                    // The stored key comes from DevConfigStore.prefKey applied to the option name,
                    // not from the raw key.
                    editor.putBoolean(DevConfigStore.prefKey(option.name), enabled)
                    editor.apply()
                    viewModel.refresh()
                    // MOCK_MAIN_JSON also hands DevOptionsLaunch with tag 0 to oq.b0_2.w, after
                    // the value has been stored and refresh has run.
                    if (key == "MOCK_MAIN_JSON") {
                        oq.b0_2.w(androidx.lifecycle.w0_2.h(viewModel), null, null, DevOptionsLaunch(viewModel, null, 0), 3)
                    }
                } else if (intent is SetTextDevConfigValue) {
                    val key = intent.key
                    val value = intent.value
                    val option = TextDevOption.valueOf(key)
                    devConfig.ensureLoaded()
                    val editor = devConfig.preferences.edit()
                    editor.putString(DevConfigStore.prefKey(option.name), value)
                    editor.apply()
                    viewModel.refresh()
                } else if (intent is SetIntDevConfigValue) {
                    val value = intent.value
                    // The option is always MOCK_NETWORK_DURATION_SECONDS; the intent supplies only
                    // the value.
                    val option = IntDevOption.valueOf("MOCK_NETWORK_DURATION_SECONDS")
                    devConfig.ensureLoaded()
                    val editor = devConfig.preferences.edit()
                    editor.putInt(DevConfigStore.prefKey(option.name), value)
                    editor.apply()
                    viewModel.refresh()
                } else if (intent is SetMockMainJsonUrl) {
                    val url = intent.url
                    devConfig.ensureLoaded()
                    val editor = devConfig.preferences.edit()
                    // This key is written as a literal, not through DevConfigStore.prefKey.
                    editor.putString("DEV_CONFIG_MOCK_MAIN_JSON_URL", url)
                    editor.apply()
                    viewModel.refresh()
                } else if (intent == ReloadHome) {
                    viewModel.reloadHome()
                } else {
                    if (intent !is ActivateActionItem) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Unknown ids fall to the empty else branch and do nothing. Both ReloadHome
                    // and the "Load JSON & Reload Home" id end in reloadHome.
                    when (intent.actionId) {
                        "CLEAR_MAIN_DATA" -> {
                            // Same path as MOCK_MAIN_JSON, but with DevOptionsLaunch tag 1.
                            oq.b0_2.w(androidx.lifecycle.w0_2.h(viewModel), null, null, DevOptionsLaunch(viewModel, null, 1), 3)
                        }
                        "OPEN_WALKTHROUGH" -> {
                            Navigation.addDefaultItem(navigatorRef.navigator as Navigator, "WalkthroughGraph")
                        }
                        "OPEN_SESSION_RECORDING" -> {
                            // Builds the destination path through AbstractDecoder.buildQueryPath,
                            // with isComingFromWalkthrough set to true.
                            Navigation.addDefaultItem(navigatorRef.navigator as Navigator,
                                AbstractDecoder.buildQueryPath("SessionRecordingPermissionDestination",
                                    ArgumentValue("isComingFromWalkthrough", a.a_2.o(true))))
                        }
                        "Load JSON & Reload Home" -> {
                            viewModel.reloadHome()
                        }
                        else -> {
                        }
                    }
                }
                return Unit
            }
            12 -> {
                val resultBox = first as ResultBox
                val onItemClick = second as Function1<*, *>
                val selectedState = third as a3.i1_2<*>
                val listScope = arg as z1.e_2
                // resultBox.value must be a List. Each element gets one item, with key lambda tag
                // 16 and content lambda tag 5, which gets the click callback and selectedState.
                val items = resultBox.value as List<*>
                val size = items.size
                val keyLambda = ItemKeyLambda(items, 16)
                val itemContent = ItemContentLambda(items, onItemClick, selectedState, 5)
                listScope.q(size, null, keyLambda, i3.r_2(2039820996, itemContent, true))
                return Unit
            }
            13 -> {
                val menuState = first as j2.c_2
                val context = second as Context?
                val session = third as j2.g_2
                val menuScope = arg as s1.d_2
                // Walks the components by index and adds one menu entry for each j2.d_2 or j2.h_2
                // and a separator for each j2.f_2; a component of any other type adds nothing.
                val components = menuState.a
                val size = (components as Collection<*>).size
                for (index in 0 until size) {
                    val component = components.get(index) as j2.b_2
                    if (component is j2.d_2) {
                        val label = a3.y_2(component, 9)
                        // A j2.d_2 gets a leading icon only when its c is non-zero.
                        val leadingIcon: i3.r_2?
                        if (component.c == 0) {
                            leadingIcon = null
                        } else {
                            val iconContent = ComposeContentLambda(component, 1)
                            leadingIcon = i3.r_2(-1930700965, iconContent, true)
                        }
                        menuScope.b(label, leadingIcon, MenuClickLambda(17, component, session))
                    } else if (component is j2.h_2) {
                        // A j2.h_2 needs a non-null context and is skipped without one.
                        if (context != null) {
                            val actionIndex = component.c
                            val classification = component.b
                            // A negative actionIndex builds one entry from the whole
                            // classification, with an icon only when classification.icon is
                            // non-null. Any other index builds the entry from the RemoteAction at
                            // that index.
                            if (actionIndex < 0) {
                                val label = a3.y_2(classification, 10)
                                val icon = classification.icon
                                val leadingIcon: i3.r_2?
                                if (icon != null) {
                                    val iconContent = ComposeContentLambda(icon, 2)
                                    leadingIcon = i3.r_2(-1123224187, iconContent, true)
                                } else {
                                    leadingIcon = null
                                }
                                menuScope.b(label, leadingIcon, MenuClickLambda(18, context, classification))
                            } else {
                                val action = classification.actions.get(actionIndex) as RemoteAction
                                // The action at index 0 always gets an icon; any later action gets
                                // one only when shouldShowIcon() is true. Example: index 2 with
                                // shouldShowIcon false is listed without an icon.
                                val isPrimary = actionIndex == 0
                                val label = a3.y_2(action, 11)
                                val leadingIcon: i3.r_2?
                                if (!isPrimary && !action.shouldShowIcon()) {
                                    leadingIcon = null
                                } else {
                                    val iconContent = ComposeContentLambda(action, 3)
                                    leadingIcon = i3.r_2(-1261173016, iconContent, true)
                                }
                                menuScope.b(label, leadingIcon, RemoteActionLambda(action, 10))
                            }
                        }
                    } else if (component is j2.f_2) {
                        menuScope.separator()
                    }
                }
                return Unit
            }
            14 -> {
                val holder = first as l3.b_2
                val key = second
                val entry = third as l3.h_2
                val registry = holder.b
                // A key already present in registry throws IllegalArgumentException, with the key
                // in the message, before holder.a is touched.
                if (registry.b(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ".toString())
                }
                // holder.a drops the key before registry.m stores entry under it. The returned
                // ka.l_2 (tag 1) holds the same holder, key and entry.
                holder.a.remove(key)
                registry.m(key, entry)
                return ka.l_2(holder, key, entry, 1)
            }
            15 -> {
                val onValueSelected = first as Function1<Any?, Any?>
                val page = second as QuestionPage
                val onDismiss = third as Function0<*>
                val option = arg as OptionModel
                // The event carries the page's pageId and questionId together with the option's
                // value. onDismiss runs only after onValueSelected returns.
                onValueSelected.invoke(OnQuestionValueSelected(page.pageId, page.questionId, option.value()))
                onDismiss.invoke()
                return Unit
            }
            16 -> {
                val activity = first as d.n_2
                val onNewIntent = second as Function2<*, *, *>
                val navController = third as ja.z_2
                // The listener is added to activity.l, and the returned DeferredAction (tag 8)
                // holds the same activity and listener instance.
                val listener = IntentListenerLambda(1, onNewIntent, navController)
                activity.l.add(listener)
                return DeferredAction(8, activity, listener)
            }
            17 -> {
                val presetLoader = first as PresetLoader
                val sql = second as String
                val ids = third as ArrayList<*>
                val connection = arg as ib.a_2
                // The statement opened here is closed in finally, even when binding, reading or
                // fetchPresetsByTheme throws.
                val statement = connection.w0(sql)
                val result: ArrayList<ThemeWithPresets>
                try {
                    var bindIndex = 1
                    // Binds the ids to parameters in list order, starting at 1; a null id is bound
                    // through g and a value through c. Example: [5, null, 7] binds 5 to parameter
                    // 1, null to 2 and 7 to 3.
                    for (id in ids) {
                        val boxedId = id as Long?
                        if (boxedId == null) {
                            statement.g(bindIndex)
                        } else {
                            statement.c(bindIndex, boxedId)
                        }
                        bindIndex++
                    }
                    // Column indexes are looked up by name once, before either pass over the rows.
                    val idIndex = a.a_2.E(statement, "id")
                    val homeSectionIdIndex = a.a_2.E(statement, "homeSectionId")
                    val boostCostIndex = a.a_2.E(statement, "boostCost")
                    val titleIndex = a.a_2.E(statement, "title")
                    val modelIndex = a.a_2.E(statement, "model")
                    val presetsByTheme = l1.r_2<Any?>(null)
                    // First pass: collect each theme id into presetsByTheme with an empty list.
                    // Duplicate ids keep the first list. The statement is then reset so
                    // fetchPresetsByTheme can fill the lists before the rows are read again.
                    while (statement.s0()) {
                        val themeId = statement.getLong(idIndex)
                        if (!presetsByTheme.b(themeId)) {
                            presetsByTheme.g(themeId, ArrayList<Any?>())
                        }
                    }
                    statement.reset()
                    presetLoader.fetchPresetsByTheme(connection, presetsByTheme)
                    result = ArrayList()
                    while (statement.s0()) {
                        val id = statement.getLong(idIndex)
                        val homeSectionId = statement.getLong(homeSectionIdIndex)
                        // Nullable columns are checked with isNull first. boostCost is read as a
                        // Long and narrowed with toInt, so a value outside the Int range wraps.
                        val boostCost = if (statement.isNull(boostCostIndex)) null else statement.getLong(boostCostIndex).toInt()
                        val title = if (statement.isNull(titleIndex)) null else statement.d0(titleIndex)
                        val model = if (statement.isNull(modelIndex)) null else statement.d0(modelIndex)
                        val theme = PresetThemeEntity(id, homeSectionId, boostCost, title, model)
                        // Each row gets the list collected for its id, so rows that share an id
                        // share one list object.
                        val presets = presetsByTheme.c(statement.getLong(idIndex)) as ArrayList<app.content.model.PresetEntity>
                        result.add(ThemeWithPresets(theme, presets))
                    }
                } finally {
                    statement.close()
                }
                return result
            }
            18 -> {
                val rowState = first as ResultRow
                val selectedRow = second as ResultRow
                val onSelect = third as Function1<*, *>
                val listScope = arg as z1.e_2
                // Adds one item per element of rowState.items. This branch calls r without the
                // null argument that the q calls of kinds 1, 9 and 12 pass, and its key lambda is
                // app.r8.n0_2 with tag 17.
                val size = (rowState.items as List<*>).size
                val keyLambda = app.r8.n0_2(rowState, 17)
                val itemContent = ItemContentLambda(6, rowState, selectedRow, onSelect)
                listScope.r(size, keyLambda, i3.r_2(1689664435, itemContent, true))
                return Unit
            }
            19 -> {
                val selectionManager = first as r2.m_2
                val anchor = second as r2.y_2
                val consumed = third as Ref.BooleanRef
                val change = arg as i4.u_2
                // The change's a() is called and consumed is set only when selectionManager.h
                // accepts the change's c with this anchor; otherwise consumed keeps its earlier
                // value.
                if (selectionManager.h(change.c, anchor)) {
                    change.a()
                    consumed.element = true
                }
                return Unit
            }
            20 -> {
                val manager = first as r2.m1_2
                val scope = second as oq.z_2
                val context = third as Context
                val menuBuilder = arg as i2.a_2
                // menuBuilder.a() runs both before and after the items are added.
                menuBuilder.a()
                val items = menuBuilder.a
                // Items are added in the order cut, copy, paste, select all, autofill, each only
                // when its condition holds. Cut and copy need z4.o0_2.c on the current b to be
                // false, while autofill needs it to be true, so autofill never shows together with
                // cut or copy.
                val canCut = !z4.o0_2.c(manager.n().b) && manager.j() && manager.g != null
                // The task and action objects are built for every item, even when the item itself
                // is not added.
                val cutTask = r2.h1_2(manager, null, 1)
                val cutRunner = ActionRunner(scope, cutTask)
                val cutResources = context.resources
                val cutAction = r2.y0_2(cutRunner, null, 1)
                if (canCut) {
                    val label = cutResources.getString(android.R.string.cut)
                    // Labels come from Android's own string resources, and icons from the platform
                    // action-mode attributes.
                    items.a(j2.d_2(j2.e_2.a, label, android.R.attr.actionModeCutDrawable, cutAction))
                }
                val canCopy = !z4.o0_2.c(manager.n().b) && manager.g != null
                val copyTask = r2.h1_2(manager, null, 2)
                val copyRunner = ActionRunner(scope, copyTask)
                val copyResources = context.resources
                val copyAction = r2.y0_2(copyRunner, null, 1)
                if (canCopy) {
                    val label = copyResources.getString(android.R.string.copy)
                    items.a(j2.d_2(j2.e_2.b, label, android.R.attr.actionModeCopyDrawable, copyAction))
                }
                val canPaste = manager.j() && manager.canPaste() && manager.g != null
                val pasteTask = r2.h1_2(manager, null, 3)
                val pasteRunner = ActionRunner(scope, pasteTask)
                val pasteResources = context.resources
                val pasteAction = r2.y0_2(pasteRunner, null, 1)
                if (canPaste) {
                    val label = pasteResources.getString(android.R.string.paste)
                    items.a(j2.d_2(j2.e_2.c, label, android.R.attr.actionModePasteDrawable, pasteAction))
                }
                // Select all is offered when z4.o0_2.d on the current b differs from the text
                // length. Its action is the only one built with a second argument, selectAllCheck.
                val canSelectAll = z4.o0_2.d(manager.n().b) != manager.n().a.b.length
                val selectAllCheck = r2.p1_2(manager, 0)
                val selectAllTask = r2.p1_2(manager, 1)
                val selectAllResources = context.resources
                val selectAllAction = r2.y0_2(selectAllTask, selectAllCheck, 1)
                if (canSelectAll) {
                    val label = selectAllResources.getString(android.R.string.selectAll)
                    items.a(j2.d_2(j2.e_2.d, label, android.R.attr.actionModeSelectAllDrawable, selectAllAction))
                }
                val canAutofill = manager.j() && z4.o0_2.c(manager.n().b)
                val autofillTask = r2.p1_2(manager, 2)
                val autofillResources = context.resources
                val autofillAction = r2.y0_2(autofillTask, null, 1)
                if (canAutofill) {
                    val label = autofillResources.getString(android.R.string.autofill)
                    // Autofill passes 0 as its icon attribute.
                    items.a(j2.d_2(j2.e_2.e, label, 0, autofillAction))
                }
                menuBuilder.a()
                return Unit
            }
            21 -> {
                val measureScope: m4.t_2 = first as m4.x0_2
                val pagerState = second as s2.t0_2
                val placeable = third as m4.i1_2
                val placementScope = arg as m4.h1_2
                val offset: Float
                // measureScope.B() chooses between c(...) on the stored value and f() as the
                // source of the offset.
                if (measureScope.B()) {
                    offset = pagerState.o.d().c(pagerState.o.h.value)
                } else {
                    offset = pagerState.o.f()
                }
                val orientation = pagerState.q
                // The offset goes to x for a Horizontal orientation and to y for a Vertical one,
                // and the other axis stays 0. Example: Vertical with offset 40 places at (0, 40),
                // after each coordinate passes through vn.c_2.b.
                val x = if (orientation == t1.l1_2.Horizontal) offset else 0.0f
                val y = if (orientation == t1.l1_2.Vertical) offset else 0.0f
                with(placementScope) { placeable.place(vn.c_2.b(x), vn.c_2.b(y)) }
                return Unit
            }
            22 -> {
                val originState: a3.o3_2<*> = first as a3.i1_2<*>
                val scaleState = second as a3.o3_2<*>
                val alphaState = third as a3.o3_2<*>
                val layer = arg as v3.j0_2
                // The same scale value goes to both layer.r and layer.t. The states are read on
                // each call, so every call applies the latest values.
                layer.r((scaleState.value as Number).toFloat())
                layer.t((scaleState.value as Number).toFloat())
                layer.d((alphaState.value as Number).toFloat())
                // originState must hold a v3.p0, whose a is passed on to the layer.
                layer.y((originState.value as v3.p0).a)
                return Unit
            }
            23 -> {
                val scrollNode = first as t1.h_2
                val job = second as oq.e1_2
                val scrollScope = third as t1.l2_2
                val delta = arg as Float
                // sign is +1 when scrollNode.q is true and -1 otherwise. It flips the delta before
                // scrolling and flips the consumed amount back, so consumedDelta is measured in
                // the caller's direction.
                val sign = if (scrollNode.q) 1.0f else -1.0f
                val signedDelta = sign * delta
                val scrollLogic = scrollNode.p
                // The delta passes through scrollLogic.h and then e before scrollBy, with
                // UserInput as the source. The result comes back through e and then g.
                val offset = scrollLogic.e(scrollLogic.h(signedDelta))
                val consumedDelta = scrollLogic.g(scrollLogic.e(scrollScope.scrollBy(offset, androidx.compose.ui.input.nestedscroll.NestedScrollSource.UserInput))) * sign
                // Magnitudes are compared, so the direction cannot hide a shortfall. Example: a
                // delta of 10 with a consumedDelta of 6 cancels job with a message ending (6.0 <
                // 10.0).
                if (abs(consumedDelta) < abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed (" + consumedDelta + " < " + delta + ")"
                    val cancellation = CancellationException(message)
                    cancellation.initCause(null)
                    job.a(cancellation)
                }
                return Unit
            }
            24 -> {
                val previousValue = first as Ref.FloatRef
                val scrollHandler = second as androidx.compose.foundation.gestures.ScrollScope
                val velocity = third as Ref.FloatRef
                val animation = arg as androidx.compose.animation.core.AnimationScope<Float, *>
                // Each frame scrolls by the change since the previous frame. previousValue must
                // start at the animation's initial value, or the first frame jumps by the gap.
                val delta = animation.value - previousValue.element
                val consumed = scrollHandler.scrollBy(delta)
                // previousValue advances to the animation value even when scrollBy consumed less,
                // so a shortfall is not retried on the next frame.
                previousValue.element = animation.value
                velocity.element = animation.velocity
                // More than 0.5 left unconsumed cancels the animation. Example: previous 100 and
                // value 130 give a delta of 30. Consuming 29.8 leaves 0.2 and continues; consuming
                // 20 leaves 10 and cancels.
                if (abs(delta - consumed) > 0.5f) {
                    animation.cancelAnimation()
                }
                return Unit
            }
            25 -> {
                val owner = first as androidx.lifecycle.x_2
                val event = second as androidx.lifecycle.o_2
                val state = third as a3.i1_2<*>
                // The observer built from event and state is passed to owner.lifecycle.a, and the
                // returned DeferredAction (tag 15) holds the same owner and observer.
                val observer = d.g_2(3, event, state)
                owner.lifecycle.a(observer)
                return DeferredAction(15, owner, observer)
            }
            26 -> {
                val video = first as VideoItem
                val player = second as ExoPlayer
                val playingState = third as a3.i1_2<*>
                val url = video.videoUrl
                // A null videoUrl leaves the player untouched and returns o1.q1_2(1) instead of a
                // DeferredAction.
                if (url != null) {
                    val uri = Uri.parse(url)
                    if (uri != null) {
                        val mediaItem = b8.h0_2.a(uri)
                        val playerImpl = player as j8.a0_2
                        // The player gets a one-item list, then O1() and V1(true) are called in
                        // this order, before the listener is attached.
                        val mediaItems = th.i0.s(mediaItem)
                        playerImpl.T1(mediaItems)
                        playerImpl.O1()
                        playerImpl.V1(true)
                        // PlayerStateListener is given playingState, and the returned
                        // DeferredAction (tag 17) holds the same player and listener.
                        val listener = PlayerStateListener(playingState)
                        playerImpl.n.a(listener)
                        return DeferredAction(17, player, listener)
                    }
                }
                return o1.q1_2(1)
            }
            27 -> {
                val scope = first as oq.z_2
                val sheetState = second as x2.q1_2
                val onFinished = third as Function0<*>
                val target = arg as Float
                // sheetState and target go into s2.b_2, which is passed to oq.b0_2.w together with
                // scope. onFinished is wrapped with sheetState in x2.h0_2 and passed to p on the
                // object that call returns.
                oq.b0_2.w(scope, null, null, s2.b_2(sheetState, target, null, 2), 3).p(x2.h0_2(sheetState, onFinished, 1))
                return Unit
            }
            28 -> {
                val label = first as String
                val scope = second as oq.z_2
                val tooltipState = third as x2.r2_2
                val semantics = arg as w4.z_2
                // ActionRunner (tag 18) holds scope and tooltipState. The label and this action
                // are stored in the semantics under w4.l_2.c.
                val action = ActionRunner(18, scope, tooltipState)
                semantics.a(w4.l_2.c, w4.a_2(label, action))
                return Unit
            }
            else -> {
                // Every kind not listed above, including negative ones, lands here. Placement
                // works as in kind 21 but for a y2.t_2, using d(...) in place of c(...) to get the
                // offset.
                val measureScope: m4.t_2 = first as m4.x0_2
                val scrollState = second as y2.t_2
                val placeable = third as m4.i1_2
                val placementScope = arg as m4.h1_2
                val offset: Float
                if (measureScope.B()) {
                    offset = scrollState.o.d().d(scrollState.o.h.value)
                } else {
                    offset = scrollState.o.f()
                }
                val orientation = scrollState.q
                val x = if (orientation == t1.l1_2.Horizontal) offset else 0.0f
                // Same axis rule as kind 21: Horizontal sets x, Vertical sets y, and any other
                // orientation leaves both at 0.
                val y = if (orientation != t1.l1_2.Vertical) 0.0f else offset
                // placementScope.a is set to true only around the l call and is reset right after
                // it.
                placementScope.a = true
                placementScope.l(placeable, vn.c_2.b(x), vn.c_2.b(y), 0.0f)
                placementScope.a = false
                return Unit
            }
        }
    }
}
