/*
 * Renders one entry of items each time it is invoked with a row scope, an index, a composer and
 * flag bits. Kind 0 casts items[index] to ListEntry and draws it with ListEntryViews.ListEntryRow.
 * Every other kind wraps the index around the list and hands that item to
 * CarouselContent.itemContent. Both paths first merge composer checks into the incoming flags and
 * call composer.S() instead of drawing when the bits and the composer say so.
 */
package app.purchase

import a3.B
import a3.P
import a3.S
import a3.Y
import a3.d
import a3.f
import a3.p
import carousel.CarouselContent
import entries.ListEntry
import entryviews.ListEntryViews

class ItemListRenderer(
    val items: List<Any?>,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    init {
        if (kind == 1) {
            // Forces class initialization of CarouselContent.
            CarouselContent.itemContent
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (kind) {
            0 -> {
                val row = p1 as z1.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as a3.w_2
                val flags = (p4 as Number).toInt()
                var changedFlags: Int
                // When bits 2 and 4 are both clear, the result of composer.f(row) picks 4 over 2;
                // flags 0 with a true result give 4.
                if (flags and 6 == 0) {
                    changedFlags = (if (composer.f(row)) 4 else 2) or flags
                }
                else {
                    changedFlags = flags
                }
                if (flags and 0x30 == 0) {
                    changedFlags = changedFlags or (if (composer.d(index)) 32 else 16)
                }
                // The second argument is false only when the masked bits equal 146, that is 128,
                // 16 and 2 set and 1 clear. Flags 0 with both checks false give 18, whose masked
                // value is 18, so the argument is true.
                if (composer.P(changedFlags and 1, (changedFlags and 0x93) != 146)) {
                    // Indexing throws if index is outside the list, and the cast throws if the
                    // entry is not a ListEntry.
                    val entry = items[index] as ListEntry
                    composer.Y(-27317392)
                    ListEntryViews.ListEntryRow(entry, composer, 0)
                    composer.p(false)
                }
                else {
                    composer.S()
                }
                return Unit
            }
            else -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as a3.w_2
                val flags = (p4 as Number).toInt()
                val dirty: Int
                if (flags and 0x30 == 0) {
                    dirty = flags or (if (composer.d(index)) 32 else 16)
                }
                else {
                    dirty = flags
                }
                // Drawing is skipped only when bits 128 and 16 are set, bit 1 is clear and
                // composer.B() returns true.
                if ((dirty and 0x91) == 144 && composer.B()) {
                    composer.S()
                }
                else {
                    val size = items
                    // The index may run past the list: 5 items and index 7 give slot 2. An empty
                    // list makes the modulo throw ArithmeticException.
                    val wrapped = index % size.size
                    val item = size[wrapped]
                    CarouselContent.itemContent.invoke(item, composer, 0)
                }
                return Unit
            }
        }
    }
}
