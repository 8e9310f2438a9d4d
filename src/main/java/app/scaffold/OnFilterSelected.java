/*
 * Value-style event holding a selected filter index; two instances are equal exactly when their
 * indices match.
 */
package app.scaffold;

import strings.ComposerKt;

public final class OnFilterSelected extends FilterEvent {
    public final int selectedFilterIndex;

    public OnFilterSelected(int selectedFilterIndex) {
        this.selectedFilterIndex = selectedFilterIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnFilterSelected)) {
            return false;
        }
        OnFilterSelected onFilterSelected = (OnFilterSelected) other;
        return this.selectedFilterIndex == onFilterSelected.selectedFilterIndex;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the index itself, so index 3 hashes to 3.
        return Integer.hashCode(this.selectedFilterIndex);
    }

    @Override
    public final String toString() {
        // Builds the text from the fixed prefix, the index and a closing parenthesis via
        // ComposerKt.appendValue.
        return ComposerKt.appendValue(new StringBuilder("OnFilterSelected(selectedFilterIndex="), this.selectedFilterIndex, ")");
    }
}
