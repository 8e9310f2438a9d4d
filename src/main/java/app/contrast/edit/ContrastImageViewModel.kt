// The contrast tool's view model under the name the merged tasks use.
package app.contrast.edit

typealias ContrastImageViewModel = tap.photo.boost.restoration.features.editing_tools.contrast.data.ContrastViewModel
