// The merged nav renderer's name of the batch gallery's page actions (the first commit's DeleteItemAction:
// kind 0 a page change, kind 1 the removal of the result at a position).
package batchgallery

typealias GalleryCallback = app.collection.DeleteItemAction
