package app.walkthrough

/** Route of the photo-access rationale, with its argument. */
const val PHOTOS_PERMISSION_RATIONALE_ROUTE = "PhotosPermissionRationaleDestination?isComingFromWalkThrough={isComingFromWalkThrough}"

fun photosPermissionRationaleRoute(isComingFromWalkThrough: Boolean) =
    "PhotosPermissionRationaleDestination?isComingFromWalkThrough=$isComingFromWalkThrough"
