package app.beforeafter;

import app.drawing.FilterEvent;

/**
 * The start of the blur's hold that shows the original (kind 28): the first commit's blur panel (ToggleGroupContent
 * mode 2) hands it where sharpen's hands DrawStart (16) and smooth's TaskStarted (18). BlurViewModel takes it.
 */
public final class FilterNone extends FilterEvent {
    public static final FilterNone instance = new FilterNone();

    private FilterNone() {
    }
}
