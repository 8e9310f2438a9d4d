/*
 * Connects a host view to the platform autofill service through focus changes. The constructor
 * marks the view important for autofill and requires its autofill id. onFocusChanged first handles
 * the old focus state, telling the AutofillManager that the view was exited for that node. It then
 * handles the new one by posting a PendingAutofillAction to the view host's handler, keyed by node
 * id. Each node id comes from the sort order found for a focus state, and only nodes whose flags
 * contain TEXT or TOGGLE are acted on.
 */
package app.autofill2;

import android.graphics.Rect;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;

import androidx.media3.common.FlagSet;
import androidx.collection.LongSet;

import app.helpers.HashCombiner;

import app.builders.ViewModelBuilder;

import app.layout.SortOrderUtils;
import app.layout.SortOrders;

import app.hostview.AutofillTarget;

import app.focus.FocusListener;
import androidx.compose.ui.focus.FocusState;

import app.semantics.AutofillBridge;
import app.semantics.FieldTypes;
import app.semantics.OrderInfo;

import app.viewhost.ViewHost;

public final class AutofillViewDelegate extends DetectionType implements FocusListener {
    public final ViewModelBuilder autofillContext;
    public final AutofillBridge autofillBridge;
    public final String hint;
    public final ViewHost viewHost;
    public final Rect bounds;
    public final AutofillTarget view;
    public final AutofillId autofillId;
    public final LongSet pendingIds;
    public boolean isAutofillPending;

    public AutofillViewDelegate(ViewModelBuilder viewModelBuilder, AutofillBridge autofillBridge, AutofillTarget autofillTarget, ViewHost viewHost, String str) {
        this.autofillContext = viewModelBuilder;
        this.autofillBridge = autofillBridge;
        this.hint = str;
        this.viewHost = viewHost;
        this.view = autofillTarget;
        this.bounds = new Rect();
        // 1 matches the platform's View.IMPORTANT_FOR_AUTOFILL_YES, so the autofill framework
        // considers this view.
        autofillTarget.setImportantForAutofill(1);
        AutofillId autofillId = autofillTarget.getAutofillId();
        // Every later notification needs this id, so construction fails at once instead of storing
        // null.
        if (autofillId == null) {
            throw HashCombiner.createException("Required value was null.");
        }
        this.autofillId = autofillId;
        this.pendingIds = new LongSet();
    }

    @Override
    public final void onFocusChanged(FocusState focusState, FocusState focusState2) {
        SortOrders sortOrderFindSortOrder;
        OrderInfo itemOrderInfo;
        // An exit is reported only when the old state has a sort order and that order has order
        // info; if either is missing, this step is skipped and the new state is still handled.
        if (focusState != null && (sortOrderFindSortOrder = SortOrderUtils.findSortOrder(focusState)) != null && (itemOrderInfo = sortOrderFindSortOrder.getOrderInfo()) != null) {
            FlagSet flagSet = itemOrderInfo.flags;
            // Only text and toggle fields get an exit notification; other field types are passed
            // over.
            if (flagSet.contains(FieldTypes.TEXT) || flagSet.contains(FieldTypes.TOGGLE)) {
                int nodeId = sortOrderFindSortOrder.id;
                ((AutofillManager) this.autofillContext.manager).notifyViewExited(this.view, nodeId);
            }
        }
        // This runs after the exit step, so for one focus move the exit for the old node always
        // comes before the entry work for the new one.
        if (focusState2 != null) {
            SortOrders sortOrderFindSortOrder2 = SortOrderUtils.findSortOrder(focusState2);
            if (sortOrderFindSortOrder2 != null) {
                OrderInfo itemOrderInfo2 = sortOrderFindSortOrder2.getOrderInfo();
                // Returning here skips nothing else, because the exit step has already run and
                // this is the last step.
                if (itemOrderInfo2 == null) {
                    return;
                }
                FlagSet flagSet2 = itemOrderInfo2.flags;
                if (flagSet2.contains(FieldTypes.TEXT) || flagSet2.contains(FieldTypes.TOGGLE)) {
                    int nodeId2 = sortOrderFindSortOrder2.id;
                    // Entry is not reported directly; the action is posted under the node id so it
                    // runs later, outside this callback.
                    this.viewHost.handler.post(nodeId2, new PendingAutofillAction(this, nodeId2));
                }
            }
        }
    }
}
