/*
 * Wraps an existing Window.Callback and forwards window events to it, observing touches on the
 * way. When a touch tracker was supplied, touch events go first to SamConversionResolver.k and
 * then to the delegate. Key, touch and menu-item dispatch catch any exception, print its stack
 * trace and return false, so a failure reports the event as unhandled instead of propagating. Four
 * callbacks do not forward: pointer-capture and keyboard-shortcut notifications do nothing, the
 * SearchEvent overload of onSearchRequested returns false, and the typed
 * onWindowStartingActionMode returns null.
 */
package app.core2;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

import stacktrace.SamConversionResolver;

public final class WindowCallbackWrapper
        implements Window.Callback {
    /**
     * Methods without a try block would throw NullPointerException if this were null; only
     * dispatchKeyEvent checks it explicitly.
     */
    public final Window.Callback delegate;
    /**
     * Used only as an on/off switch: when it is non-null, each touch event is reported through the
     * static k method.
     */
    public final SamConversionResolver touchTracker;

    public WindowCallbackWrapper(Window.Callback callback, SamConversionResolver touchResolver) {
        this.delegate = callback;
        this.touchTracker = touchResolver;
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        return this.delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // A failure while inspecting the event is swallowed, so the delegate still receives it.
        try {
            if (event.getAction() == 1) {
                event.getKeyCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A null delegate yields false rather than an exception.
            return this.delegate != null && this.delegate.dispatchKeyEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return this.delegate.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return this.delegate.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        try {
            if (this.touchTracker != null) {
                SamConversionResolver.k(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even if the tracking step threw, because that failure is caught above.
        try {
            return this.delegate.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent event) {
        return this.delegate.dispatchTrackballEvent(event);
    }

    @Override
    public final void onActionModeFinished(ActionMode mode) {
        this.delegate.onActionModeFinished(mode);
    }

    @Override
    public final void onActionModeStarted(ActionMode mode) {
        this.delegate.onActionModeStarted(mode);
    }

    @Override
    public final void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    @Override
    public final void onContentChanged() {
        this.delegate.onContentChanged();
    }

    @Override
    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        return this.delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public final View onCreatePanelView(int featureId) {
        return this.delegate.onCreatePanelView(featureId);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        // An exception from the delegate's menu handler is treated as the item not being handled.
        try {
            return this.delegate.onMenuItemSelected(featureId, item);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        return this.delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public final void onPanelClosed(int featureId, Menu menu) {
        this.delegate.onPanelClosed(featureId, menu);
    }

    /**
     * Not forwarded, so the delegate never sees pointer-capture changes.
     */
    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        return this.delegate.onPreparePanel(featureId, view, menu);
    }

    /**
     * Not forwarded, so the delegate adds no shortcut groups to data.
     */
    @Override
    public final void onProvideKeyboardShortcuts(List data, Menu menu, int deviceId) {
    }

    @Override
    public final boolean onSearchRequested() {
        return this.delegate.onSearchRequested();
    }

    /**
     * Returns false without consulting the delegate, unlike the no-argument overload.
     */
    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        return false;
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        this.delegate.onWindowAttributesChanged(attrs);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        this.delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.delegate.onWindowStartingActionMode(callback);
    }

    /**
     * Returns null without forwarding, unlike the single-argument overload, so no action mode is
     * started through the delegate for this variant.
     */
    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return null;
    }
}
