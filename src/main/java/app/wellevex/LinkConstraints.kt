package app.wellevex

/** The AI generation screen's constraint blocks under the name its body builds them by (ConstraintLambda). */
typealias LinkConstraints = ConstraintLambda

/** The image picker's click modifier factory under the name the AI generation screen's body builds it by. */
typealias ImagePickerClickFactory = ComposedModifier

/** The prompt field's transformation (blocked words in red) under the name the AI generation screen's body builds it by. */
typealias PromptTransformation = HighlightWordsTransformer
