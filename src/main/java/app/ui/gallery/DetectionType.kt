package app.ui.gallery

/**
 * A lazy row's content type of the item at an index (kind 0): the profile's photo slots, [items] holding a slot's
 * photo or null for an empty one; an empty slot (the add tile) is type 0, a photo type 1.
 */
class DetectionType(val kind: Int, val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = if (items[index] == null) 0 else 1
}
