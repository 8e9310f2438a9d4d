/*
 * Turns a corner size into a float from a packed size and density.
 */
package ui.shape;

import androidx.compose.ui.unit.Density;

public interface CornerSize {
    float resolve(long size, Density density);
}
