package questionnaire

// The names under which the view models use the option kinds.
typealias OptionWithText = OptionModelWithText
typealias OptionWithEmoji = OptionModelWithEmoji
typealias OptionWithTextImage = OptionModelWithTextImage
