// The saved generation that the image preview shows (its selected image state), under the name
// app/camera/ActionRunner kind 9 reads its resultUri by.
package app.results

typealias GeneratedResult = ui.model.MeContentUI
