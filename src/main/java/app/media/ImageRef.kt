package app.media

/** An image a screen shows: a content or file Uri, a URL or path string, a File or a Bitmap. */
class ImageRef<T>(val value: T)
