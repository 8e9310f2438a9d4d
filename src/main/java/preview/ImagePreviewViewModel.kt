// The navigation library's built-in argument types under the other name the tree reads them by.
package preview

typealias ImagePreviewViewModel = navigation.ImagePreviewViewModel
