package text.selection;

import m4.y_2;

import z4.l0_2;

/**
 * Immutable pair of coordinates and layoutState for a selection; EMPTY holds null for both.
 */
public final class SelectionState {

    public static final SelectionState EMPTY = new SelectionState(null, null);

    public final y_2 coordinates;
    public final l0_2 layoutState;

    public SelectionState(y_2 LayoutCoordinates, l0_2 LayoutStateData) {
        this.coordinates = LayoutCoordinates;
        this.layoutState = LayoutStateData;
    }

    /**
     * Each set flag bit keeps the existing value: bit 1 keeps coordinates and bit 2 keeps
     * layoutState. For example, copy(s, c, null, 2) gives (c, s.layoutState).
     */
    public static SelectionState copy(SelectionState selectionState, y_2 coords, l0_2 stateData, int flags) {
        if ((flags & 1) != 0) {
            coords = selectionState.coordinates;
        }
        if ((flags & 2) != 0) {
            stateData = selectionState.layoutState;
        }
        return new SelectionState(coords, stateData);
    }
}
