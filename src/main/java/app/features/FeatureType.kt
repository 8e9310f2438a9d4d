// The transformation services under the name app/camera/ActionRunner kind 10 reads them by (a saved
// generation's service, VIDEO_UPSCALE among them).
package app.features

typealias FeatureType = servicetype.TransformationServiceType
