/*
 * Renders one of thirteen screen fragments that Compose invokes with a composer and changed flags,
 * each built around the single onNavigate callback. kind picks the fragment. Most fragments pair
 * onNavigate with a fixed event object through UiBindings.bindEvent, so each button or title bar
 * gets its own binding of the same callback. Kinds 0 and 11 build layout nodes directly on the
 * composer, and kinds 0 and 9 keep a cached callback object. Every branch first tests the skip
 * condition on the flags and returns Unit.
 */
package app.wellevex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.actions.ActionRow;
import app.mivovia.VideoAction;
import app.mivovia.VideoPlay;
import app.background.tasks.TaskStart;
import app.background.tasks.TaskStop;
import app.beforeafter.BeforeAfterKt;
import app.beforeafter.EventCallback;
import app.beforeafter.IconButtons;
import app.beforeafter.PrimaryTarget;
import app.beforeafter.ScreenHelpersKt;
import app.beforeafter.SecondaryTarget;
import app.beforeafter.ToolUiComponents;
import app.boost.coroutine.BoxComposables;
import app.devconfig.DevOptions;
import app.dialogs.DialogButtons;
import app.dispatch.AttributeMap;
import app.dispatch.ComposeRuntime;
import app.dispatch.ComposerEmpty;
import app.drawing.BackEvent;
import app.drawing.ContinueEvent;
import app.encoding.AbstractEncoder;
import app.events2.AvatarsEvent;
import app.export.ExportAction;
import app.export.ShareAction;
import app.layouthelper.ComposeLayoutHelper;
import app.resources.UiBindings;
import app.saved.SavedFirst;
import app.saved.SavedSecond;
import app.settings.SettingsTarget;
import app.support.ComposeHelpers;
import app.toolbar.AppToolbar;
import app.ui.compose.CallbackAdapter;
import app.ui.compose.ConstantFunction0;
import app.ui.compose.PanelContentLambda;
import app.ui.editor.PanelEvent;
import app.ui.shape.CornerShapes;
import app.widgets.InputWidgets;
import colors.ColorTokens;
import graphics.ColorConstants;
import graphics.ColorValues;
import layout.ArrangementSpec;
import layout.Arrangements;
import layout.BoxLayoutKt;
import layout.LayoutModifiers;
import layout.RowLayouts;
import layout.RowPolicy;
import layout.SizeModifiers;
import modifier.Alignment2;
import modifier.AlignmentCompanion;
import modifier.Modifier2;
import modifier.ModifierCompanion;
import modifier.VerticalAlignment;
import node.ComposeNodeHolder;
import node.ComposeSetter;
import node.ComposeSetterBlock;
import node.ComposeUiNodeSetters;
import node.NodeFactory;
import pointer.PointerInputs;
import pointer.PointerKey;
import tap.photo.boost.restoration.R;
import textlayout.TextAlignment;
import typeface.FontWeightHolder;

public final class SettingsScreenContent implements Function2 {
    /**
     * Selects the branch of invoke; values 0 to 11 have their own case, and any other value draws
     * the avatars title bar.
     */
    public final int kind;
    /**
     * The only callback any branch uses; every event binding, adapter and lambda below is built
     * from it.
     */
    public final Function1 onNavigate;

    public SettingsScreenContent(int i, Function1 function1) {
        this.kind = i;
        this.onNavigate = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // Each branch casts the first argument to a3.w_2, so a composer of another type
                // throws ClassCastException.
                a3.w_2 composer = (a3.w_2) obj;
                // The body is bypassed only when the low two bits of the flags equal 2 and B()
                // returns true, and then S() is the sole call. Flags of 6 give 6 & 3 = 2 and can
                // skip, while flags of 7 give 3 and always draw.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.S();
                } else {
                    ModifierCompanion modifierCompanion = ModifierCompanion.instance;
                    // The outer box fills the whole area at factor 1.0 and paints black over the
                    // rectangle shape.
                    Modifier2 h = BoxComposables.background(SizeModifiers.fillMaxSize(modifierCompanion, 1.0f), ColorValues.black, ColorConstants.rectangle);
                    // Children default to the top-start corner; the back button and the title
                    // override this with their own alignments below.
                    m4.v0_2 d = BoxLayoutKt.boxPolicy(AlignmentCompanion.topStart, false);
                    // Long.hashCode folds T by XORing its high and low halves, so T = 0x100000002
                    // gives 1 ^ 2 = 3.
                    int hashCode = Long.hashCode(composer.T);
                    AttributeMap l = composer.l();
                    Modifier2 c = o3.a_2.c(composer, h);
                    // The companion value is unused; the call only fails if it is null.
                    ComposeNodeHolder.companion.getClass();
                    NodeFactory factory = ComposeUiNodeSetters.factory;
                    composer.c0();
                    // The S field decides between passing the node factory to k and calling m0;
                    // the setters below run in either case.
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.m0();
                    }
                    // Measure policy, locals, key hash, init block and modifier are applied in
                    // this order for every node built in this class.
                    ComposeRuntime.applySetter(composer, d, ComposeUiNodeSetters.measurePolicySetter);
                    ComposeRuntime.applySetter(composer, l, ComposeUiNodeSetters.localsSetter);
                    ComposeRuntime.applyKeyHash(composer, hashCode, ComposeUiNodeSetters.keyHashSetter);
                    ComposeRuntime.applyBlock(composer, ComposeUiNodeSetters.modifierInit);
                    ComposeRuntime.applySetter(composer, c, ComposeUiNodeSetters.modifierSetter);
                    Alignment2 alignment2 = AlignmentCompanion.centerStart;
                    x1.t_2 scope = x1.t_2.a;
                    // scope.a attaches an alignment to a fresh modifier: centerStart here for the
                    // back button, and center below for the title.
                    Modifier2 contentModifier = scope.a(modifierCompanion, alignment2);
                    composer.Y(5004770);
                    Function1 onNavigate = this.onNavigate;
                    boolean changed = composer.f(onNavigate);
                    Object M = composer.M();
                    // A new ConstantFunction0 is built only when f reports onNavigate changed or M
                    // returns ComposerEmpty.empty. Otherwise the object M returned is reused, so
                    // the button keeps the same callback instance across passes.
                    if (changed || M == ComposerEmpty.empty) {
                        M = new ConstantFunction0(5, onNavigate);
                        composer.j0(M);
                    }
                    Function0 onBack = (Function0) M;
                    // Y(5004770) before the lookup and p(false) after it bracket the cached
                    // callback; kind 9 uses the same pair.
                    composer.p(false);
                    IconButtons.BackButton(contentModifier, onBack, composer, 0);
                    String stringResource = ComposeHelpers.stringResource(R.string.custome_create, composer);
                    long j = ColorValues.white;
                    long fontSize = AbstractEncoder.toPackedInt(18);
                    FontWeightHolder bold = FontWeightHolder.bold;
                    // Title in white at size 18 and bold weight, centred in the box; the trailing
                    // ints pass through unchanged.
                    BeforeAfterKt.StyledText(stringResource, scope.a(modifierCompanion, AlignmentCompanion.center), j, fontSize, bold, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024);
                    // Called once, for the single node opened by c0 in this branch.
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                a3.w_2 composer2 = (a3.w_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.B()) {
                    composer2.S();
                } else {
                    ExportAction exportAction = ExportAction.instance;
                    Function1 function1 = this.onNavigate;
                    // Both buttons get onNavigate, bound to ExportAction for the first and to
                    // ShareAction for the second.
                    DialogButtons.ActionButtons(UiBindings.bindEvent(function1, exportAction), UiBindings.bindEvent(function1, ShareAction.instance), composer2, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                a3.w_2 composer3 = (a3.w_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.B()) {
                    composer3.S();
                } else {
                    SettingsTarget back = SettingsTarget.back;
                    Function1 function1 = this.onNavigate;
                    // ActionRow.Content takes the composer second and the two bindings next, here
                    // SettingsTarget.back and SettingsTarget.next.
                    ActionRow.Content(0, composer3, UiBindings.bindEvent(function1, back), UiBindings.bindEvent(function1, SettingsTarget.next), null);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                a3.w_2 composer4 = (a3.w_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.B()) {
                    composer4.S();
                } else {
                    BackEvent backEvent = BackEvent.instance;
                    Function1 function1 = this.onNavigate;
                    // Same row as kind 2, bound to BackEvent and ContinueEvent.
                    ActionRow.Content(0, composer4, UiBindings.bindEvent(function1, backEvent), UiBindings.bindEvent(function1, ContinueEvent.instance), null);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                a3.w_2 composer5 = (a3.w_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.B()) {
                    composer5.S();
                } else {
                    TaskStart taskStart = TaskStart.instance;
                    Function1 function1 = this.onNavigate;
                    // Same row, with TaskStart bound to the first button and TaskStop to the
                    // second.
                    ActionRow.Content(0, composer5, UiBindings.bindEvent(function1, taskStart), UiBindings.bindEvent(function1, TaskStop.instance), null);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                a3.w_2 composer6 = (a3.w_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.B()) {
                    composer6.S();
                } else {
                    PanelEvent back = PanelEvent.back;
                    Function1 function1 = this.onNavigate;
                    // Same row, bound to PanelEvent.back and PanelEvent.next.
                    ActionRow.Content(0, composer6, UiBindings.bindEvent(function1, back), UiBindings.bindEvent(function1, PanelEvent.next), null);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                a3.w_2 composer7 = (a3.w_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.B()) {
                    composer7.S();
                } else {
                    // Title bar with the developer-options string, its action bound to
                    // DevOptions.instance.
                    ScreenHelpersKt.TitleBar(R.string.settings_QA_dev_options, 0L, UiBindings.bindEvent(this.onNavigate, DevOptions.instance), composer7, 0);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                a3.w_2 composer8 = (a3.w_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.B()) {
                    composer8.S();
                } else {
                    String title = ComposeHelpers.stringResource(R.string.ai_video_title, composer8);
                    VideoAction videoAction = VideoAction.instance;
                    Function1 function1 = this.onNavigate;
                    EventCallback eventCallback = UiBindings.bindEvent(function1, videoAction);
                    // The VideoAction binding is made first but goes in the last callback slot,
                    // after the VideoPlay binding; the trailing 62 passes through unchanged.
                    AppToolbar.Content(title, null, false, false, false, null, UiBindings.bindEvent(function1, VideoPlay.instance), eventCallback, composer8, 0, 62);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                a3.w_2 composer9 = (a3.w_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.B()) {
                    composer9.S();
                } else {
                    SavedFirst savedFirst = SavedFirst.instance;
                    Function1 function1 = this.onNavigate;
                    // Same two-button layout as kind 1, bound to SavedFirst and SavedSecond.
                    DialogButtons.ActionButtons(UiBindings.bindEvent(function1, savedFirst), UiBindings.bindEvent(function1, SavedSecond.instance), composer9, 0);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                a3.w_2 composer10 = (a3.w_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.B()) {
                    composer10.S();
                } else {
                    composer10.Y(5004770);
                    Function1 function1 = this.onNavigate;
                    boolean changed = composer10.f(function1);
                    Object remembered = composer10.M();
                    // Same caching pattern as kind 0, except that the cached object is a
                    // CallbackAdapter(25, onNavigate) used as a Function1.
                    if (changed || remembered == ComposerEmpty.empty) {
                        remembered = new CallbackAdapter(25, function1);
                        composer10.j0(remembered);
                    }
                    Function1 onValue = (Function1) remembered;
                    composer10.p(false);
                    // The selector gets null and 0.0F as its leading arguments and the cached
                    // adapter as its value callback.
                    InputWidgets.ValueSelector(null, 0.0F, onValue, composer10, 0, 3);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                a3.w_2 composer11 = (a3.w_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.B()) {
                    composer11.S();
                } else {
                    PrimaryTarget primaryTarget = PrimaryTarget.instance;
                    Function1 function1 = this.onNavigate;
                    // Same row, bound to PrimaryTarget and SecondaryTarget.
                    ActionRow.Content(0, composer11, UiBindings.bindEvent(function1, primaryTarget), UiBindings.bindEvent(function1, SecondaryTarget.instance), null);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                a3.w_2 composer12 = (a3.w_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.B()) {
                    composer12.S();
                } else {
                    ModifierCompanion modifierCompanion = ModifierCompanion.instance;
                    // Outer row fills the area on the surface color, padded 16 and 10, spreading
                    // its two children to the ends and centring them vertically.
                    Modifier2 rowModifier = LayoutModifiers.padding(BoxComposables.background(SizeModifiers.fillMaxSize(modifierCompanion, 1.0f), ColorTokens.surface, ColorConstants.rectangle), 16, 10);
                    ArrangementSpec spaceBetween = Arrangements.spaceBetween;
                    VerticalAlignment centerVertically = AlignmentCompanion.centerVertically;
                    RowPolicy rowPolicy = RowLayouts.policyFor(spaceBetween, centerVertically, composer12, 54);
                    // Same key-hash folding and node opening as kind 0, with the row policy in
                    // place of the box policy.
                    int hashCode = Long.hashCode(composer12.T);
                    AttributeMap locals = composer12.l();
                    Modifier2 materialized = o3.a_2.c(composer12, rowModifier);
                    ComposeNodeHolder.companion.getClass();
                    NodeFactory factory = ComposeUiNodeSetters.factory;
                    composer12.c0();
                    if (composer12.S) {
                        composer12.k(factory);
                    } else {
                        composer12.m0();
                    }
                    ComposeSetter measurePolicySetter = ComposeUiNodeSetters.measurePolicySetter;
                    ComposeRuntime.applySetter(composer12, rowPolicy, measurePolicySetter);
                    ComposeSetter localsSetter = ComposeUiNodeSetters.localsSetter;
                    ComposeRuntime.applySetter(composer12, locals, localsSetter);
                    Integer keyHash = hashCode;
                    ComposeSetter keyHashSetter = ComposeUiNodeSetters.keyHashSetter;
                    ComposeRuntime.applyKeyHash(composer12, keyHash, keyHashSetter);
                    ComposeSetterBlock modifierInit = ComposeUiNodeSetters.modifierInit;
                    ComposeRuntime.applyBlock(composer12, modifierInit);
                    ComposeSetter modifierSetter = ComposeUiNodeSetters.modifierSetter;
                    ComposeRuntime.applySetter(composer12, materialized, modifierSetter);
                    // Close icon at size 24; its modifier goes through o3.a_2.a together with
                    // PointerInputs.unitKey and PanelContentLambda(15, onNavigate).
                    a4.d_2 closeIcon = UiBindings.painter(R.drawable.close_x, 0, composer12);
                    Modifier2 closeModifier = SizeModifiers.size(modifierCompanion, 24);
                    Function1 onNavigate;
                    // onNavigate is assigned inside this expression so that the share chip's
                    // PanelContentLambda(16) in the next statement reads the same value.
                    PanelContentLambda closeAction = new PanelContentLambda(15, onNavigate = this.onNavigate);
                    PointerKey unitKey = PointerInputs.unitKey;
                    ToolUiComponents.PainterImage(closeIcon, null, o3.a_2.a(closeModifier, unitKey, closeAction), null, null, 0.0F, null, composer12, 56, 120);
                    // The share chip has a white rounded(90) background padded 12 and 7, with
                    // PanelContentLambda(16) attached the same way as on the close icon.
                    Modifier2 shareModifier = o3.a_2.a(LayoutModifiers.padding(BoxComposables.background(modifierCompanion, ColorValues.white, CornerShapes.rounded(90)), 12, 7), unitKey,
                            new PanelContentLambda(16, onNavigate));
                    // The chip is a nested row, arranged from the start and centred vertically,
                    // opened with a second c0 inside the outer one.
                    RowPolicy shareRowPolicy = RowLayouts.policyFor(Arrangements.start, centerVertically, composer12, 48);
                    int shareHashCode = Long.hashCode(composer12.T);
                    AttributeMap shareLocals = composer12.l();
                    Modifier2 shareMaterialized = o3.a_2.c(composer12, shareModifier);
                    composer12.c0();
                    if (composer12.S) {
                        composer12.k(factory);
                    } else {
                        composer12.m0();
                    }
                    ComposeRuntime.applySetter(composer12, shareRowPolicy, measurePolicySetter);
                    ComposeRuntime.applySetter(composer12, shareLocals, localsSetter);
                    // updateKeyAndInit takes the place of the separate key-hash and init-block
                    // calls used for the outer node, keeping the same setter order.
                    ComposeLayoutHelper.updateKeyAndInit(shareHashCode, composer12, keyHashSetter, composer12, modifierInit);
                    ComposeRuntime.applySetter(composer12, shareMaterialized, modifierSetter);
                    a4.d_2 shareIcon = UiBindings.painter(R.drawable.share, 0, composer12);
                    Modifier2 shareIconModifier = SizeModifiers.size(modifierCompanion, 14);
                    long black = ColorValues.black;
                    // Share icon at size 14 tinted black, followed by a 4-wide spacer before the
                    // label.
                    IconButtons.TintedIcon(shareIcon, null, shareIconModifier, black, composer12, 3512, 0);
                    LayoutModifiers.spacer(composer12, SizeModifiers.width(modifierCompanion, 4));
                    // Label in black at size 15 and medium weight; TextAlignment(3) and the
                    // trailing ints pass through unchanged.
                    BeforeAfterKt.StyledText(ComposeHelpers.stringResource(R.string.export_share_title, composer12), null, black,
                            AbstractEncoder.toPackedInt(15), FontWeightHolder.medium, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer12,
                            200064, 0, 130514);
                    // The first p(true) closes the inner share row and the second closes the outer
                    // row, matching the two c0 calls in reverse order.
                    composer12.p(true);
                    composer12.p(true);
                }
                return Unit.INSTANCE;
            }
            // Reached for kind 12 and any other value not listed above.
            default: {
                a3.w_2 composer13 = (a3.w_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.B()) {
                    composer13.S();
                } else {
                    // Title bar with the avatars title string, its action bound to
                    // AvatarsEvent.instance.
                    ScreenHelpersKt.TitleBar(R.string.ai_avatars_title, 0L, UiBindings.bindEvent(this.onNavigate, AvatarsEvent.instance), composer13, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
