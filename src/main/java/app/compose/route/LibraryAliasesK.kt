// Other names of the app's own classes that the tree uses (part K).
package app.compose.route

/** A me-tab content item, as the selection intents (OnDelete, OnExport, OnImport) name it. */
typealias MediaEntity = ui.model.MeContentUI
