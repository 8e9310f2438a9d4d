// Room's raw query (SQL and the binding of its arguments) under the name ActionRunner uses.
package app.query

typealias BoundQuery = androidx.room.RoomRawQuery
