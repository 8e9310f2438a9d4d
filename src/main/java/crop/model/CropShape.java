/*
 * Declares seven shape constants, whose ordinals follow this order.
 */
package crop.model;

public enum CropShape {
    Rect,
    RoundedRect,
    CutCorner,
    Oval,
    Polygon,
    Custom,
    ImageMask
}
