/*
 * Drag callback for a SwipeDismissBehavior that moves a view only sideways and fades it as it
 * leaves its start. b0 gates capture and S records the pointer and start left. t and u bound each
 * move, U updates alpha, and V chooses between snapping back and sliding out. t, U and V all
 * measure from the startLeft that S records.
 */
package swipedismiss;

import G1.N_2;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Field;

import app.core.s0_2;

public final class SwipeDismissCallback extends g2.a_2 {

    public final SwipeDismissBehavior behavior;
    /**
     * -1 means no pointer holds the view. S sets it and V clears it.
     */
    public int activePointerId;
    public int startLeft;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        this.activePointerId = -1;
    }

    /**
     * Accepts a pointer only when none is held or the same one asks again, and only if behavior.r
     * also accepts the view.
     */
    @Override
    public final boolean b0(int pointerId, View eligible) {
        return (activePointerId == -1 || activePointerId == pointerId)
                && behavior.r(eligible);
    }

    /**
     * behavior.c is true only for the duration of the parent request. Without a parent, only the
     * pointer and left edge are recorded.
     */
    @Override
    public final void S(int activePointerId, View view) {
        this.activePointerId = activePointerId;
        startLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            behavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.c = false;
        }
    }

    @Override
    public final void T(int state) {
    }

    // Limits the horizontal drag to the side(s) allowed by the swipe direction.
    @Override
    public final int t(int proposed, View child) {
        int min;
        int max;
        Field f = N_2.a;
        boolean isRtl = child.getLayoutDirection() == 1;
        int swipeDirection = behavior.d;
        if (swipeDirection == 0) {
            if (isRtl) {
                min = startLeft - child.getWidth();
                max = startLeft;
            } else {
                min = startLeft;
                max = startLeft + child.getWidth();
            }
        } else if (swipeDirection == 1) {
            if (!isRtl) {
                min = startLeft - child.getWidth();
                max = startLeft;
            } else {
                min = startLeft;
                max = startLeft + child.getWidth();
            }
        } else {
            min = startLeft - child.getWidth();
            max = startLeft + child.getWidth();
        }

        // Example: startLeft 0, width 300 and value 0 in a left-to-right layout give the range
        // 0..300, so a proposed -50 becomes 0 and 400 becomes 300. Values other than 0 and 1 allow
        // -300..300.
        return Math.min(Math.max(min, proposed), max);
    }

    @Override
    public final int O(View child) {
        return child.getWidth();
    }

    /**
     * Returns the current top whatever is proposed, so the view never moves vertically.
     */
    @Override
    public final int u(int top, View child) {
        return child.getTop();
    }

    /**
     * Alpha is 1 up to width times behavior.e, 0 from width times behavior.f, and linear between.
     * With width 200 and factors 0.1 and 0.6, the bounds are 20 and 120, so a distance of 70 gives
     * alpha 0.5.
     */
    @Override
    public final void U(View child, int left, int top) {
        float alphaStart = (float) child.getWidth() * behavior.e;
        float alphaEnd = (float) child.getWidth() * behavior.f;
        float distance = (float) Math.abs(left - startLeft);
        if (distance <= alphaStart) {
            child.setAlpha(1.0F);
        } else if (distance >= alphaEnd) {
            child.setAlpha(0.0F);
        } else {
            float fraction = (distance - alphaStart) / (alphaEnd - alphaStart);
            float alpha = Math.min(Math.max(0.0F, 1.0F - fraction), 1.0F);
            child.setAlpha(alpha);
        }
    }

    // Settles the view back to its start or slides it out by its full width.
    @Override
    public final void V(View child, float xVel, float yVel) {
        // Cleared first so b0 accepts a new pointer from here on.
        activePointerId = -1;
        int width = child.getWidth();
        boolean dismiss = true;
        int targetLeft;
        settle:
        {
            // With velocity, only direction counts. Value 2 accepts either sign, while 0 and 1
            // accept opposite signs, mirrored under right-to-left; any other value snaps back.
            if (xVel != 0.0F) {
                Field f = N_2.a;
                boolean isRtl = child.getLayoutDirection() == 1;
                int swipeDirection = behavior.d;
                boolean towardsDismiss;
                if (swipeDirection == 2) {
                    towardsDismiss = true;
                } else if (swipeDirection == 0) {
                    towardsDismiss = isRtl ? xVel < 0.0F : xVel > 0.0F;
                } else if (swipeDirection == 1) {
                    towardsDismiss = isRtl ? xVel > 0.0F : xVel < 0.0F;
                } else {
                    towardsDismiss = false;
                }
                if (!towardsDismiss) {
                    targetLeft = startLeft;
                    dismiss = false;
                    break settle;
                }
            } else {
                int distance = child.getLeft() - startLeft;
                // Without velocity, the view must have moved half its width: width 300 gives 150,
                // so a 149 px drag snaps back.
                int threshold = Math.round((float) child.getWidth() * 0.5F);
                if (Math.abs(distance) < threshold) {
                    targetLeft = startLeft;
                    dismiss = false;
                    break settle;
                }
            }

            // A leftward fling or a position left of start slides out to startLeft minus width;
            // otherwise the view slides to startLeft plus width.
            if (!(xVel < 0.0F) && child.getLeft() >= startLeft) {
                targetLeft = startLeft + width;
            } else {
                targetLeft = startLeft - width;
            }
        }

        // Only when behavior.a.o returns true is s0_2 built with the behavior, view and dismiss
        // flag and posted for the next animation frame.
        if (behavior.a.o(targetLeft, child.getTop())) {
            s0_2 runnable = new s0_2(
                    behavior,
                    child,
                    dismiss
            );

            Field f = N_2.a;
            child.postOnAnimation(runnable);
        }
    }
}
