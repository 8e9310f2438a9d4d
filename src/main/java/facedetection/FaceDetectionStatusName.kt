// The face-check result under the name the gallery face scan uses.
package facedetection

typealias FaceDetectionStatus = app.face.mnn.DetectResult
