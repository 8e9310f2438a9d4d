/*
 * Defers building a context-bound object until invoke, with kind choosing what is built. Kind 0
 * creates AnalyticsParams from the context and LoaderStatus.secondaryName, kind 1 uses primaryName
 * instead, and any other kind yields an image loader from AppUtils.
 */
package app.ui.providers;

import android.content.Context;

import app.functional.AbstractLambda;
import app.support.util.AppUtils;

import params.AnalyticsParams;

import kotlin.jvm.functions.Function0;

public final class ContextSupplier extends AbstractLambda implements Function0 {

    public final int kind;
    public final Context context;

    public ContextSupplier(Context context, int kind) {
        super(0);
        this.kind = kind;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AnalyticsParams.create(this.context, LoaderStatus.secondaryName);
            case 1:
                return AnalyticsParams.create(this.context, LoaderStatus.primaryName);
            // Any kind other than 0 or 1, for example 2, falls through to the image loader.
            default:
                return AppUtils.createImageLoader(this.context);
        }
    }
}
