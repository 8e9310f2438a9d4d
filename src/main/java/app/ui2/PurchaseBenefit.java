/*
 * Immutable value that pairs two int identifiers, image and text, with equality, hashing and text
 * form all based on both.
 */
package app.ui2;

import app.compose.util.ComposerKt;

public final class PurchaseBenefit {
    public final int image;
    public final int text;

    public PurchaseBenefit(int image, int text) {
        this.image = image;
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Two benefits are equal only when both ints match; null or an object of another type
            // gives false.
            return other instanceof PurchaseBenefit && this.image == ((PurchaseBenefit) other).image && this.text == ((PurchaseBenefit) other).text;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: image 2 and text 3 give 2 * 31 + 3 = 65.
        int result = Integer.hashCode(this.image) * 31;
        return result + Integer.hashCode(this.text);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PurchaseBenefit(image=").append(this.image).append(", text=");
        return ComposerKt.appendField(sb, this.text, ")");
    }
}
