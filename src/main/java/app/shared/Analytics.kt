package app.shared

/** Appends [count] SQL bind placeholders ("?,?,...") to [builder] (the preset DAOs' IN lists). */
fun appendPlaceholders(count: Int, builder: StringBuilder) = androidx.room.util.appendPlaceholders(builder, count)
