package loader

import sqlite.RoomQuery

/** Runs a query and converts its rows (at most the given count) into the page's items. */
typealias RowLoader = suspend (RoomQuery, Int) -> List<*>
