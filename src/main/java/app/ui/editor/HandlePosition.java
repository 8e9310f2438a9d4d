package app.ui.editor;

/**
 * Six positions: the four corners, Inside and None, with no behavior.
 */
public enum HandlePosition {
    TopLeft,
    TopRight,
    BottomLeft,
    BottomRight,
    Inside,
    None,
}
