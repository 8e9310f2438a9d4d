// Another name under which the tree uses the app's class.
package facedetection

typealias MnnFaceDetector = app.face.mnn.MnnFaceDetector
