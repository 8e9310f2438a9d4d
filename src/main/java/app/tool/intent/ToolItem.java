package app.tool.intent;

/**
 * Base of all tool entries. icon and title hold the resource ids passed by subclasses.
 */
public abstract class ToolItem {
    public final boolean pro;
    public final int icon;
    public final int title;
    /** The icon and the label of the item in the result's tool bar. */
    public final int iconRes;
    public final int labelRes;

    public ToolItem(int i, int i2, boolean z) {
        this.icon = i;
        this.title = i2;
        this.pro = z;
        this.iconRes = i;
        this.labelRes = i2;
    }

    /**
     * Returns null unless this item is a ModeSource.
     */
    public final Toggleable getMode() {
        ModeSource source = null;
        if ((this instanceof ModeSource)) {
            source = (ModeSource) this;
        }
        if (source != null) {
            return source.resolveMode();
        }
        return null;
    }

    /**
     * True when the item itself is Marked or its mode is. HighBokeh is marked through BokehEntry;
     * SlimBeautify is not, since BeautifyEntry is unmarked.
     */
    public final boolean isMarked() {
        if ((this instanceof Marked)) return true;
        ModeSource source = null;
        if ((this instanceof ModeSource)) {
            source = (ModeSource) this;
        }
        if (source != null) {
            Toggleable t = source.resolveMode();
            if ((t instanceof Marked)) return true;
            return false;
        }
        return false;
    }

    /** The group this item belongs to (its mode), as the result view model asks; null for none. */
    public final Toggleable group() {
        return getMode();
    }

    public final int getTitleRes() {
        return this.title;
    }

    /** Whether the item opens a row of options (the groups: face, bokeh, beautify, edit). */
    public final boolean getHasOptions() {
        return this instanceof Toggleable;
    }
}
