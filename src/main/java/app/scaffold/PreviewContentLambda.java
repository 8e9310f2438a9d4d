/*
 * Seven small composable contents in one two-argument function, selected by the kind passed to the
 * constructor: 0 to 5, with any other value taking the last branch. Each branch follows the same
 * pattern: unless the composer may skip, it builds callbacks by pairing the captured $content
 * function with a fixed intent object through MiscUtils.wrapWithParam, then hands them to a
 * composable. Only branch 3 differs, remembering a ForwardingLambda around $content instead.
 */
package app.scaffold;

import com.google.android.gms.internal.measurement.C1_2;

import app.welratro.SaveIntent;
import app.welratro.ShareIntent;
import app.mivovia.MivoViaAction;
import app.mivovia.MivoViaContent;
import app.compose.lambda.LabelLambda;
import app.devconfig.DevConfigLabel;
import app.share.ShareFooter;
import app.share.ShareHeader;
import app.ui.util.MiscUtils;
import app.ui4.ActionButtonHelper;

import bound.BoundCallback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer.Companion;

import host.ContentHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PreviewContentLambda implements Function2 {
    public final int switching_field;
    public final Function1 $content;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (this.switching_field) {
            case 0:
                Composer $composer2 = (Composer) $composer;
                // Composes unless the low two bits of $changed are 2 and the composer is skipping;
                // $changed = 2 while skipping goes to skipToGroupEnd, while $changed = 0 always
                // composes.
                if ((((Number) $changed).intValue() & 3) != 2 || !$composer2.skipping()) {
                    // The first callback passes FilterOption.Alternate to $content and the second
                    // passes FilterOption.Default; wrapWithParam is called again on each
                    // composition of this branch, without remember.
                    ActionButtonHelper.ActionButtonRow(null, MiscUtils.wrapWithParam(this.$content, FilterOption.Alternate), MiscUtils.wrapWithParam(this.$content, FilterOption.Default), $composer2, 0);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer $composer3 = (Composer) $composer;
                if ((((Number) $changed).intValue() & 3) != 2 || !$composer3.skipping()) {
                    // The first wrapped callback carries ShareIntent.INSTANCE and the second
                    // carries SaveIntent.INSTANCE.
                    com.bumptech.glide.d_2.m(MiscUtils.wrapWithParam(this.$content, ShareIntent.INSTANCE), MiscUtils.wrapWithParam(this.$content, SaveIntent.INSTANCE), $composer3, 0);
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer $composer4 = (Composer) $composer;
                if ((((Number) $changed).intValue() & 3) != 2 || !$composer4.skipping()) {
                    // Passes R.string.details and 0L, with a callback that passes
                    // LabelLambda.INSTANCE to $content.
                    com.bumptech.glide.c_2.i(R.string.details, 0L, MiscUtils.wrapWithParam(this.$content, LabelLambda.INSTANCE), $composer4, 0);
                } else {
                    $composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer $composer5 = (Composer) $composer;
                if ((((Number) $changed).intValue() & 3) != 2 || !$composer5.skipping()) {
                    $composer5.startReplaceableGroup(1275926646);
                    final Function1 function1 = this.$content;
                    // The ForwardingLambda is kept across recompositions and rebuilt only when
                    // $content changes or the remembered slot is still empty.
                    boolean changedInstance = $composer5.changed(function1);
                    Object it$iv = $composer5.rememberedValue();
                    if (changedInstance || it$iv == Companion.Empty) {
                        it$iv = new ForwardingLambda(function1, 3);
                        $composer5.updateRememberedValue(it$iv);
                    }
                    Function1 onBuild = (Function1) it$iv;
                    $composer5.endGroup(false);
                    ContentHost.show(onBuild, $composer5, 0);
                } else {
                    $composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer $composer6 = (Composer) $composer;
                if ((((Number) $changed).intValue() & 3) != 2 || !$composer6.skipping()) {
                    // The action callback carries MivoViaAction.INSTANCE and the content callback
                    // carries MivoViaContent.INSTANCE; both are passed after the string resource
                    // and three false flags.
                    BoundCallback action = MiscUtils.wrapWithParam(this.$content, MivoViaAction.INSTANCE);
                    C1_2.k(R.string.proxy, false, false, false, MiscUtils.wrapWithParam(this.$content, MivoViaContent.INSTANCE), action, $composer6, 0, 14);
                } else {
                    $composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer $composer7 = (Composer) $composer;
                if ((((Number) $changed).intValue() & 3) != 2 || !$composer7.skipping()) {
                    // Same shape as branch 2, with R.string.resolution_error and
                    // DevConfigLabel.INSTANCE.
                    com.bumptech.glide.c_2.i(R.string.resolution_error, 0L, MiscUtils.wrapWithParam(this.$content, DevConfigLabel.INSTANCE), $composer7, 0);
                } else {
                    $composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer $composer8 = (Composer) $composer;
                if ((((Number) $changed).intValue() & 3) != 2 || !$composer8.skipping()) {
                    // Same call as branch 1, but with ShareHeader and ShareFooter as the values
                    // passed to $content.
                    com.bumptech.glide.d_2.m(MiscUtils.wrapWithParam(this.$content, ShareHeader.INSTANCE), MiscUtils.wrapWithParam(this.$content, ShareFooter.INSTANCE), $composer8, 0);
                } else {
                    $composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * kind selects the branch, and $content is the single function shared by all branches.
     */
    public PreviewContentLambda(Function1 function1, int kind) {
        this.switching_field = kind;
        this.$content = function1;
    }
}
