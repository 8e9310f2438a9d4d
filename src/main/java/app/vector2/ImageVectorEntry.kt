/*
 * Pairs an ImageVector with the configuration flags stored alongside it.
 */
package app.vector2

import vectors.ImageVector

data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)
