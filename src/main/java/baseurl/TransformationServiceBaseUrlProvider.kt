// Another name under which the transformation uploader uses the app's class.
package baseurl

typealias TransformationServiceBaseUrlProvider = urlprovider.TransformationServiceBaseUrlProvider
