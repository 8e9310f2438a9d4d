// The crop frame's outline (the cropper's outline property: ratio and corner radius) under the
// shrunk name the crop screen's content takes: the crop tool's shape.
package j8

typealias d_2 = cropimage.CropShape
