package facedata

/** A marked point of a face (a pupil): its centre and radius, in the photo's pixels. */
class FaceMarker {
    var x = 0
    var y = 0
    var radius = 0
}
