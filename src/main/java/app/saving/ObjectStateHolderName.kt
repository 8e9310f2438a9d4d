package app.saving

/** The name under which BackgroundTask kind 13 casts the export view model that saves the AI image. */
typealias ObjectStateHolder = app.export.ExportViewModel
