package ui.model

/** What a generation on the Me screen is: its photos tab or its videos tab. */
enum class MeContentType {
    IMAGE,
    VIDEO
}

/** Where a generation on the Me screen stands: the saved content's status. */
typealias MeContentStatus = app.content.model.ContentStatus

/** The Me screen's item: the saved generation as the screen shows it. */
typealias MeContentUiModel = MeContentUI
