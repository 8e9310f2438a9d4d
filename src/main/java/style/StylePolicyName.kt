package style

/** The app's click-action dispatcher under the name the AI generation screen's modifiers take it by. */
typealias StylePolicy = app.style.StylePolicy
