/*
 * Billing client listener for a purchase query. When the response arrives, it forwards the result
 * and the purchase list, together with the stored Ob and callback, to Ob.a for kind 0 or to Ob.b
 * otherwise.
 */
package app.callbacks3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import com.inmobi.media.Jb;
import com.inmobi.media.Ob;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PurchaseQueryListener implements PurchasesResponseListener {
    public final int kind;
    public final Ob billing;
    public final Function1 listener;
    /**
     * The constructor takes a Jb but stores it in a Function1 field, so Jb must be a Function1 for
     * this to compile.
     */
    public PurchaseQueryListener(Ob billing, Jb listener, int kind) {
        this.kind = kind;
        this.billing = billing;
        this.listener = listener;
    }
    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List purchases) {
        switch (this.kind) {
            case 0: {
                Ob.a(this.billing, this.listener, result, purchases);
            } break;
            default: {
                Ob.b(this.billing, this.listener, result, purchases);
            } break;
        }
    }
}
