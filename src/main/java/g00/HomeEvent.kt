package g00

import app.mvi.ComposableFunction

/** Events of home's gallery block (gallery row click, filter pick, settings, links). */
abstract class HomeEvent : ComposableFunction
