// The name under which StateSetterAdapter stores the crop's chosen aspect ratio.
package app.cropimage

typealias AspectRatioOption = cropimage.CropAspectRatio
