package app.enhance

/** The media picker's arguments that EnhanceCollector's kind 2 hands back with the result (its request id). */
typealias EnhanceParams = navigation.ScreenArguments
