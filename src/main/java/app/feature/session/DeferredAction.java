/*
 * Packs one of four deferred operations into a single zero-argument function. Each constructor
 * sets kind to 0, 1, 2 or 3 and stores its arguments in the shared first, second, third and flag
 * fields, and invoke casts them back in the branch for that kind. Kind 0 saves a purchase and
 * reports confirmation, kind 1 forwards a recording-permission result, kind 2 picks a selected
 * image from a list, and kind 3 builds a new d2_2.
 */
package app.feature.session;

import app.dispatch.q1_2;

import app.camera.DestinationContent;

import app.billing2.PremiumPurchaseManager;

import app.billing.model.PurchaseModel;

import app.session3.WebSessionViewModel;

import app.analytics.ProcessingViewModel;

import app.preview.ImageSelected;

import android.net.Uri;

import app.layout.e0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.home.loader.j_2;
import app.home.loader.v1_2;

import app.compose.ui.d2_2;
import app.compose.ui.e2_2;

public final class DeferredAction implements Function0 {
    public final int kind;
    /**
     * These fields have no fixed type, and their meaning depends on kind. A constructor and its
     * invoke branch must agree on which field holds which argument, or the casts in invoke fail.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    public DeferredAction(PurchaseUpdateHandler handler, PurchaseModel purchase, boolean acknowledged, List items) {
        this.kind = 0;
        this.first = handler;
        this.second = purchase;
        this.flag = acknowledged;
        this.third = items;
    }

    public DeferredAction(WebSessionViewModel viewModel, DestinationContent destination, ProcessingViewModel processingViewModel, boolean granted) {
        this.kind = 1;
        this.first = viewModel;
        this.second = destination;
        this.third = processingViewModel;
        this.flag = granted;
    }

    public DeferredAction(boolean enabled, List uris, c2.c_2 state, Function1 onSelected) {
        this.kind = 2;
        this.flag = enabled;
        this.third = uris;
        this.first = state;
        this.second = onSelected;
    }

    public DeferredAction(l5.c_2 density, Function1 callback, v1_2 spec, boolean value) {
        this.kind = 3;
        e2_2 initialValue = e2_2.Hidden;
        this.first = density;
        this.second = callback;
        this.third = spec;
        this.flag = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                PurchaseUpdateHandler handler = (PurchaseUpdateHandler) this.first;
                PurchaseModel purchase = (PurchaseModel) this.second;
                List items = (List) this.third;
                PremiumPurchaseManager manager = handler.billingPurchasePremiumHandler;
                // The purchase is saved whatever the acknowledged flag is. Products are removed
                // and the success event is recorded with items only when the flag is true, and
                // onPurchaseConfirmed runs afterwards in both cases.
                manager.savePurchase(purchase);
                boolean acknowledged = this.flag;
                if (acknowledged) {
                    manager.removeProducts(purchase.products);
                    handler.billingPurchaseSuccessEvent.record(items);
                }
                handler.onPurchaseConfirmed(purchase, acknowledged);
                return Unit.INSTANCE;
            }
            case 1: {
                DestinationContent.handleRecordingPermissionResult((WebSessionViewModel) this.first, (DestinationContent) this.second, (ProcessingViewModel) this.third, this.flag, false);
                return Unit.INSTANCE;
            }
            case 2: {
                List uris = (List) this.third;
                e0_2 state = (e0_2) this.first;
                Function1 onSelected = (Function1) this.second;
                Uri uri;
                // getOrNull returns null when the index from state falls outside the list. With
                // two URIs and an index of 5, the callback receives an ImageSelected holding null,
                // the same result as when flag is false.
                if (this.flag) uri = (Uri) CollectionsKt.getOrNull(uris, ((q1_2) state.d.d).h());
                else uri = null;

                onSelected.invoke(new ImageSelected(uri));
                return Unit.INSTANCE;
            }
            // Kind 3 reaches this default branch, and every call builds a new d2_2 starting at
            // e2_2.Hidden.
            default: {
                e2_2 initialValue = e2_2.Hidden;
                l5.c_2 density = (l5.c_2) this.first;
                Function1 callback = (Function1) this.second;
                j_2 spec = (j_2) this.third;
                return new d2_2(initialValue, density, callback, spec, this.flag);
            }
        }
    }
}
