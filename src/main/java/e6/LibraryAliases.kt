// Room's connection manager under the shrunk name of ToolActionTask kind 8 (a copy of the manager's driver-wrapper open).
package e6

typealias e_2 = androidx.room.BaseRoomConnectionManager
