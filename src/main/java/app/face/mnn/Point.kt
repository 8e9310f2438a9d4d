// The point type of the face landmarks (FaceLandmarks.allPoints): a point in the photo's pixels.
package app.face.mnn

typealias Point = android.graphics.PointF
