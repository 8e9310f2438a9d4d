// A lazy list's content type at an index, under the name app/ui/gallery/DispatchingLambda kinds 15 and 16 build it
// by: listing.ListItemContentFactory (the same list and kind).
package itemtypes

typealias ItemTypeLambda = listing.ListItemContentFactory
