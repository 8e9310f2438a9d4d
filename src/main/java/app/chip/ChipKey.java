/*
 * Pairs a string with an int by handing both to LabeledEntry's constructor.
 */
package app.chip;

import model.LabeledEntry;

public final class ChipKey extends LabeledEntry {
    public ChipKey(String str, int i) {
        super(str, i);
    }
}
