/*
 * Adapts a captured Function0 into a two-argument Kotlin function whose behavior is picked by the
 * int kind fixed at construction. For most kinds, invoke treats its first argument as a Composer
 * and hands the block, that composer and ComposeRuntime.changedFlags of a small constant to one
 * static composable method. Kind 5 instead treats both arguments as numbers and only runs the
 * block. Every branch returns Unit.INSTANCE.
 */
package app.carousel;

import ads.AdHost;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import data.DataConverter;

import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.messaging.MessagingUtils;

import app.presets.ui.PresetComponents;
import app.presets.ui.ToolSheets;

import app.support.ClassReferences;

import app.ui2.PremiumUpsellComponents;

import app.util4.ComposeUtils;

import app.ui.util.UiHelpers;

public final class ActionDispatcher implements Function2 {
    public final int kind;
    public final Function0 block;

    /**
     * The one-argument form always yields kind 5, the branch that runs the block directly without
     * any composer.
     */
    public ActionDispatcher(Function0 block) {
        this.kind = 5;
        this.block = block;
    }

    /**
     * The middle int is not stored; only kind decides which branch invoke takes.
     */
    public ActionDispatcher(Function0 block, int ignored, int kind) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch except 5 ignores the second argument. Any kind outside 0 to 11 falls
        // through to the default SeeMoreRow call.
        switch (this.kind) {
            case 0:
                d_2.b(this.block, (Composer) obj, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            case 1:
                DataConverter.ConverterContent(this.block, (Composer) obj, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            case 2:
                AdHost.AdContent(this.block, (Composer) obj, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            case 3:
                MessagingUtils.RateUsScreen(this.block, (Composer) obj, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            case 4:
                // Unlike the other composer branches, this one passes 7 rather than 1 to
                // ComposeRuntime.changedFlags.
                UiHelpers.CloseButton(this.block, (Composer) obj, ComposeRuntime.changedFlags(7));
                return Unit.INSTANCE;
            case 5:
                ((Number) obj).intValue();
                ((Number) obj2).intValue();
                this.block.invoke();
                return Unit.INSTANCE;
            case 6:
                c_2.b(this.block, (Composer) obj, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            case 7:
                ComposeUtils.showDismissible(this.block, (Composer) obj, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            case 8:
                ClassReferences.ReferenceContent(this.block, (Composer) obj, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            case 9:
                PremiumUpsellComponents.SecondaryActionButton(this.block, (Composer) obj, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            case 10:
                PremiumUpsellComponents.PrimaryActionButton(this.block, (Composer) obj, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            case 11:
                ToolSheets.DismissableDialog(this.block, (Composer) obj, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
            default:
                PresetComponents.SeeMoreRow(this.block, (Composer) obj, ComposeRuntime.changedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
