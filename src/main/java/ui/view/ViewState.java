/*
 * Captures a snapshot of one Android view. It records the visible area, the enabled and clickable
 * flags, scrolling in four directions, and whether a listener is attached. The view itself is kept
 * only through a weak reference. isInteractable combines the captured flags to judge whether the
 * view responds to touches.
 */
package ui.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;

import java.lang.ref.WeakReference;

import reflection.ReflectionUtils;

public class ViewState {

    public final Rect visibleRect;
    public boolean clickable;
    public boolean enabled;
    public boolean canScrollDown;
    public boolean canScrollUp;
    public boolean canScrollLeft;
    public boolean canScrollRight;
    public boolean hasChildren;
    public boolean scrollContainer;
    public boolean hasClickListener;

    public float scale;

    public WeakReference<View> viewRef;
    public int pressState;
    public String tag = "";
    public boolean selected;
    public int position = -1;

    /**
     * Nothing is marked clickable or enabled, and viewRef holds no view, so isInteractable judges
     * by the flags alone.
     */
    public ViewState() {
        visibleRect = new Rect();
        this.viewRef = new WeakReference<>(null);
        this.clickable = false;
        this.enabled = false;
        this.hasChildren = false;
        this.scrollContainer = false;
        this.hasClickListener = false;
    }

    /**
     * The caller's Rect is filled by getGlobalVisibleRect and kept as visibleRect itself, so later
     * changes to that Rect show up here.
     */
    public ViewState(View view, Rect rect) {
        this.visibleRect = rect;
        view.getGlobalVisibleRect(rect);
        this.enabled = view.isEnabled();
        this.clickable = view.isClickable();
        // A positive direction means down or right and a negative one means up or left, as
        // canScrollVertically and canScrollHorizontally define them.
        this.canScrollDown = view.canScrollVertically(1);
        this.canScrollUp = view.canScrollVertically(-1);
        this.canScrollLeft = view.canScrollHorizontally(-1);
        this.canScrollRight = view.canScrollHorizontally(1);
        this.hasChildren = view instanceof ViewGroup;

        // A CompoundButton or SeekBar counts as having a listener when its private checked-change
        // or seek-bar listener field, read by reflection, is non-null.
        if (view instanceof CompoundButton) {
            this.hasClickListener = ReflectionUtils.getFieldValue(view, "mOnCheckedChangeListener") != null;
        } else if (view instanceof SeekBar) {
            this.hasClickListener = ReflectionUtils.getFieldValue(view, "mOnSeekBarChangeListener") != null;
        } else {
            this.hasClickListener = view.hasOnClickListeners();
        }
        this.scrollContainer = view.isScrollContainer();
        this.viewRef = new WeakReference<>(view);
    }

    public final boolean isInteractable() {
        // ListView and GridView need both a click listener and the enabled flag, so clickable
        // alone is not enough. For other views, clickable or a listener, together with enabled, is
        // enough. A view that has been garbage-collected is judged as an other view.
        if (!(this.viewRef.get() instanceof ListView) && !(this.viewRef.get() instanceof GridView)) {
            if (this.clickable || this.hasClickListener) {
                return this.enabled;
            } else {
                return false;
            }
        } else if (this.hasClickListener && this.enabled) {
            return true;
        } else {
            return false;
        }
    }

}
