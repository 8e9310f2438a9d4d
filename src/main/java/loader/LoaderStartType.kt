// Another name under which the transformation uploader uses the app's class.
package loader

typealias LoaderStartType = loading.StartType
