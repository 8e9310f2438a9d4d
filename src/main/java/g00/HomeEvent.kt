package g00

/** Events of home's gallery block (gallery row click, filter pick, settings, links). */
abstract class HomeEvent
