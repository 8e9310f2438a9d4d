// The names under which the decompiled tree uses these library classes, joined to the real ones.
package media

typealias MediaSource = androidx.media3.exoplayer.source.MediaSource

/** A photo of the media picker (the tree's name for it). */
typealias MediaItem = media.picker.MediaPickerImageModel

/** The gallery files' DAO (Room's generated implementation is the class itself). */
typealias MediaFileDao = dao.MediaFileDao
typealias MediaFileDao_Impl = dao.MediaFileDao

/** The gallery's pages as home's filter item reads them (photos or videos of the device). */
typealias LazyItemSource = app.paging.LazyItemSource<*>
