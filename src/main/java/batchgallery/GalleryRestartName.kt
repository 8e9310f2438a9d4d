// Another name of the merged nav renderer's screen restart.
package batchgallery

typealias GalleryRestart = stateadapters.RestartAdapter
