/*
 * Holds the colorized and black-and-white images of one comparison; either may be null.
 */
package app.colorize3

import v3.e_2

data class ColorizeComparisonImageState(val colorized: e_2?, val blackAndWhite: e_2?)
