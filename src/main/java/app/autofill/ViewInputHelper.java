/*
 * Pairs a View with a second object whose type depends on the constructor. The one-argument
 * constructor stores a lazily created value that getInputMethodManager reads back as the
 * InputMethodManager. The two-argument constructor stores a ContentCaptureSession instead, which
 * getAutofillId uses. Each method casts the shared field to the type its own constructor stores,
 * so each method goes with one way of building the object.
 */
package app.autofill;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.InputMethodManager;

import app.capture.ContentCaptureCompat;
import app.lazy.LazyFactory;
import app.lazy.LazyMode;
import app.lazy.LazyValue;
import app.providers.Function0Impl;

public final class ViewInputHelper {

    public final View view;

    public final Object inputMethodManagerHolder;

    public ViewInputHelper(View view) {
        this.view = view;
        // Created through LazyFactory with LazyMode.NONE and a kind 24 Function0Impl bound to this
        // helper. getInputMethodManager reads it through getValue.
        this.inputMethodManagerHolder = LazyFactory.create(LazyMode.NONE, new Function0Impl(this, 24));
    }

    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((LazyValue) this.inputMethodManagerHolder).getValue();
    }

    public AutofillId getAutofillId(long j) {
        // Below API 29 the method returns null. Otherwise it builds a child autofill id from the
        // view's own autofill id and the virtual child id j.
        if (Build.VERSION.SDK_INT >= 29) {
            return ContentCaptureCompat.newAutofillId((ContentCaptureSession) this.inputMethodManagerHolder, this.view.getAutofillId(), j);
        }
        return null;
    }

    public ViewInputHelper(ContentCaptureSession contentCaptureSession, View view) {
        this.inputMethodManagerHolder = contentCaptureSession;
        this.view = view;
    }
}
