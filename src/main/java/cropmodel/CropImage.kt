// The crop frame's shape (its ratio and corner radius) under the name the crop overlay takes.
package cropmodel

typealias CropImage = cropimage.CropShape
