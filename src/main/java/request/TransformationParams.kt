// The transformation uploader's names of the app's classes, joined to them.
package request

typealias TransformationParams = app.loader.TransformationRequest
typealias TransformationStatus = status.TransformationStatus
