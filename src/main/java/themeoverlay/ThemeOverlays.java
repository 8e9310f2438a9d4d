package themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import theming.ThemeContextWrapper;

/**
 * Static helpers that pick a theme overlay from view attributes and wrap a context with it.
 */
public abstract class ThemeOverlays {
    // android:theme followed by the app's own theme attribute
    public static final int[] themeAttrs = {android.R.attr.theme, 2130969757};
    // the app's theme overlay attribute
    public static final int[] overlayAttrs = new int[]{2130969347};

    /**
     * Wraps the context with the theme overlay declared in the attributes, unless none is set
     * or the context already carries that overlay.
     */
    public static Context wrapWithOverlay(Context base, AttributeSet attr, int defStyleAttr, int defStyleRes) {
        TypedArray overlayValues = base.obtainStyledAttributes(attr, overlayAttrs, defStyleAttr, defStyleRes);
        // An unset overlay reads as 0, which means no wrapping at all.
        int overlayResId = overlayValues.getResourceId(0, 0);
        overlayValues.recycle();
        // The overlay is not stacked twice when the context already carries the same one.
        boolean alreadyWrapped = (base instanceof ThemeContextWrapper)
                && ((ThemeContextWrapper) base).overlayResId == overlayResId;
        if (overlayResId == 0 || alreadyWrapped) {
            return base;
        }
        ThemeContextWrapper wrapper = new ThemeContextWrapper(base);
        wrapper.overlayResId = overlayResId;
        // Read without the default style, so only explicitly given theme attributes count here.
        TypedArray themeResIds = base.obtainStyledAttributes(attr, themeAttrs);
        int themeUrlResId = themeResIds.getResourceId(0, 0);
        int themeResId = themeResIds.getResourceId(1, 0);
        themeResIds.recycle();
        // android:theme takes priority over the app's own theme attribute when both are set.
        if (themeUrlResId != 0) {
            themeResId = themeUrlResId;
        }
        if (themeResId != 0) {
            // Applied with force, so the chosen theme's values replace ones already in the
            // wrapper's theme.
            wrapper.getTheme().applyStyle(themeResId, true);
        }
        return wrapper;
    }
}
