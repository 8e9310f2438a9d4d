// The cropper's style (grid, stroke, colours) under the shrunk name the crop screen's content takes.
package j8

typealias c_2 = cropimage.CropStyle
