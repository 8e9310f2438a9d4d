/*
 * A cancellation listener that reacts to an Android CancellationSignal in one of two ways, chosen
 * by kind. Kind 0 treats the target as a SelectionListener and resets both the selection and the
 * deletion preview highlights on its controller to LongValue.ZERO. Any other kind treats the
 * target as a Job2 and cancels it.
 */
package app.autofill;

import android.os.CancellationSignal;

import app.flow2.SelectionController;

import app.dispatch6.Job2;

import app.work2.SelectionListener;

import app.text.LongValue;

public final class CancelHandler implements CancellationSignal.OnCancelListener {

    public final int kind;

    public final Object target;

    public CancelHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                SelectionListener selectionListener = (SelectionListener) this.target;
                if (selectionListener != null) {
                    // Each step is null-checked, so a null listener or controller skips that
                    // reset. The controller field is read again before the second reset.
                    SelectionController selectionController = selectionListener.controller;
                    if (selectionController != null) {
                        selectionController.setSelectionPreviewHighlight(LongValue.ZERO);
                    }
                    SelectionController selectionController2 = selectionListener.controller;
                    if (selectionController2 != null) {
                        selectionController2.setDeletionPreviewHighlight(LongValue.ZERO);
                    }
                }
                return;
            default:
                ((Job2) this.target).cancel(null);
                return;
        }
    }
}
