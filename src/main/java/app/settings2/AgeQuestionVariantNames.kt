package app.settings2

// The resolver names its value initializer by this name.
typealias AgeQuestionVariantInitializer = VariantLabelProvider
