package sqlite

/** A Room query as the paging query wraps it: its SQL and how many arguments it binds. */
class RoomQuery(val sql: String, val argCount: Int)
