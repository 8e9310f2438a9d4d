package app.preview

/** Where the image preview leads: [navigate] opens a route of the app's NavHost. */
class ImagePreviewDirections(val navigate: (String) -> Unit)
