// The image-filter renderer (imagefilter.ImageFilterRenderer) under the shrunk name the brighten view model calls.
package en

typealias a_2 = imagefilter.ImageFilterRenderer
