package app.beforeafter;

import app.drawing.FilterEvent;

/** The end of the blur's hold that shows the original (kind 29 and others), as FilterNone is its start. */
public final class FilterAll extends FilterEvent {
    public static final FilterAll instance = new FilterAll();

    private FilterAll() {
    }
}
