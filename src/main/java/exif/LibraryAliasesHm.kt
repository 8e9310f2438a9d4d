// The names under which the image helpers use these app classes, joined to one class each.
package exif

typealias ExifReader = app.exif.ExifReader
