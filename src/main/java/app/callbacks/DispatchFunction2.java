/*
 * Adapts many composable calls to a single two-argument function of a composer and an int mask,
 * with the call chosen by the kind field set at construction. invoke casts target and payload to
 * the types the chosen branch expects, forwards them with the composer to one composable, and
 * returns Unit. Most branches derive the changed value from flags with its low bit forced on, so
 * there flags acts as the caller's changed bits, while the bindContent branches pass flags through
 * as data. Only kind 3 reads the mask argument; every other branch ignores it.
 */
package app.callbacks;

import android.net.Uri;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposeRuntime;
import app.dispatch.StateBinding;
import app.codec.AbstractDecoder;
import app.layout.PagerItemProvider;
import app.camera.DestinationContent;
import app.messaging.MessagingUtils;
import app.util.AppUtils;
import app.boost.coroutine.BoxComposables;
import app.home.loader.ScreenController;
import app.banner.ThumbnailBoxState;
import app.presets.ui.ToolSheets;
import app.work.ArgumentsHelper;
import app.flow2.FlowContent;
import app.mescreen.pager.MeLazyPagerItems;
import androidx.core.util.Preconditions;
import app.analytics.ProcessingViewModel;
import app.compose.ui.TextComposable;
import app.media.parse.ItemContentProvider;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import app.style.ColorValue;
import androidx.compose.ui.text.TextStyle;
import questionnaire.QuestionnaireState;

/**
 * Invokes one of several composable content functions, selected by {@code kind}.
 */
public final class DispatchFunction2 implements Function2 {

    /**
     * Selects the branch in invoke; 0 to 16 have their own cases, and any other value falls to the
     * MeLazyPagerItems branch.
     */
    public final int kind;
    /**
     * First object handed to the branch, cast to that branch's expected type; a mismatch throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Second object handed to the branch; for the bindContent branches it is forwarded unchanged
     * as their second argument.
     */
    public final Object payload;
    /**
     * Either changed bits for the callee or, in kinds 0, 3, 4 and the default branch, the first
     * argument of bindContent.
     */
    public final int flags;

    /**
     * Fixes kind at 3, so the instance always takes the ItemContentProvider branch that consults
     * the mask.
     */
    public DispatchFunction2(int flags, ItemContentProvider target, Object payload) {
        this.kind = 3;
        this.target = target;
        this.flags = flags;
        this.payload = payload;
    }

    /**
     * The fourth int argument is not stored; callers choose kind explicitly here.
     */
    public DispatchFunction2(ItemContentProvider target, int flags, Object payload, int ignored, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
        this.payload = payload;
    }

    /**
     * General form; target may be any type as long as it matches the branch that kind selects.
     */
    public DispatchFunction2(Object target, Object payload, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object maskObj) {
        switch (kind) {
            case 0: {
                LazyItemProvider provider = (LazyItemProvider) target;
                Composer2 composer = (Composer2) composerObj;
                // The changed value comes from the constant 1, not from flags; the OR with 0
                // leaves it unchanged.
                int changed = ComposeRuntime.updateChangedFlags(1) | 0;
                provider.bindContent(flags, payload, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                StateBinding binding = (StateBinding) target;
                Function2 content = (Function2) payload;
                Composer2 composer = (Composer2) composerObj;
                // flags is ORed with 1 before conversion, so flags 4 becomes 5 and flags 5 stays
                // 5; the low bit is always set on the value passed to updateChangedFlags.
                ComposeRuntime.bindState(binding, content, composer, ComposeRuntime.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                StateBinding[] bindings = (StateBinding[]) target;
                Function2 content = (Function2) payload;
                Composer2 composer = (Composer2) composerObj;
                ComposeRuntime.bindStates(bindings, content, composer, ComposeRuntime.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                ItemContentProvider provider = (ItemContentProvider) target;
                Composer2 composer = (Composer2) composerObj;
                int mask = (Integer) maskObj;
                // The mask's low bit, and whether its two low bits differ from 2, go to
                // shouldSkip; mask 2 gives (0, false) and mask 3 gives (1, true). A true result
                // binds the content with changed 0, and a false one skips to the end of the
                // composer group.
                if (composer.shouldSkip(mask & 1, (mask & 3) != 2)) {
                    provider.bindContent(flags, payload, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                PagerItemProvider provider = (PagerItemProvider) target;
                Composer2 composer = (Composer2) composerObj;
                // Same pattern as kind 0, but on a PagerItemProvider.
                int changed = ComposeRuntime.updateChangedFlags(1) | 0;
                provider.bindContent(flags, payload, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Modifier2 modifier = (Modifier2) target;
                Integer index = (Integer) payload;
                Composer2 composer = (Composer2) composerObj;
                AbstractDecoder.IndexBadge(modifier, index, composer, ComposeRuntime.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                ColorValue value = (ColorValue) target;
                List list = (List) payload;
                Composer2 composer = (Composer2) composerObj;
                FlowContent.render(value, list, composer, ComposeRuntime.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                // Both callbacks are passed through without being called here.
                Function0 onClear = (Function0) target;
                Function0 onConfirm = (Function0) payload;
                Composer2 composer = (Composer2) composerObj;
                ArgumentsHelper.bindArguments(onClear, onConfirm, composer, ComposeRuntime.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                DestinationContent content = (DestinationContent) target;
                ProcessingViewModel viewModel = (ProcessingViewModel) payload;
                Composer2 composer = (Composer2) composerObj;
                content.renderViewModelEffect(viewModel, composer, ComposeRuntime.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                Function1 snackbarText = (Function1) target;
                String dialogMessage = (String) payload;
                Composer2 composer = (Composer2) composerObj;
                AppUtils.PermissionRationaleScreen(snackbarText, dialogMessage, composer, ComposeRuntime.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                ComposableLambda header = (ComposableLambda) target;
                Composer2 composer = (Composer2) composerObj;
                // Unlike the other branches, the low bit is ORed onto the converted result instead
                // of onto flags before conversion, and payload is passed through uncast.
                header.invoke(payload, composer, ComposeRuntime.updateChangedFlags(flags) | 1);
                return Unit.INSTANCE;
            }
            case 11: {
                QuestionnaireState state = (QuestionnaireState) target;
                Modifier2 modifier = (Modifier2) payload;
                Composer2 composer = (Composer2) composerObj;
                MessagingUtils.RatingWithStars(state, modifier, composer, ComposeRuntime.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                ScreenController controller = (ScreenController) target;
                Composer2 composer = (Composer2) composerObj;
                // payload is passed to render as a plain Object.
                controller.render(payload, composer, ComposeRuntime.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Modifier2 modifier = (Modifier2) target;
                Function1 content = (Function1) payload;
                Composer2 composer = (Composer2) composerObj;
                // Unlike kinds 1 and 2, content here is a one-argument function.
                BoxComposables.Box(modifier, content, composer, ComposeRuntime.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                Modifier2 modifier = (Modifier2) target;
                ThumbnailBoxState state = (ThumbnailBoxState) payload;
                Composer2 composer = (Composer2) composerObj;
                ToolSheets.PromptSheetAction(modifier, state, composer, ComposeRuntime.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                TextStyle style = (TextStyle) target;
                ComposableLambda content = (ComposableLambda) payload;
                Composer2 composer = (Composer2) composerObj;
                TextComposable.Text(style, content, composer, ComposeRuntime.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                Modifier2 modifier = (Modifier2) target;
                Uri uri = (Uri) payload;
                Composer2 composer = (Composer2) composerObj;
                Preconditions2.checkUri(modifier, uri, composer, ComposeRuntime.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Reached for every kind outside 0 to 16, so an unexpected kind throws
                // ClassCastException here unless target is a MeLazyPagerItems.
                MeLazyPagerItems items = (MeLazyPagerItems) target;
                Composer2 composer = (Composer2) composerObj;
                int changed = ComposeRuntime.updateChangedFlags(1) | 0;
                items.bindContent(flags, payload, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
