/*
 * Click event that carries the chosen image and its album name. Equality and hashing use both
 * fields, so two clicks on the same image in the same album compare equal and hash alike.
 */
package app.handler

import media.picker.MediaPickerImageModel

public class OnImageClicked(
    public val image: MediaPickerImageModel,
    public val albumName: String
) : Handler2() {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnImageClicked) return false
        if (this.image != other.image) return false
        if (this.albumName != other.albumName) return false
        return true
    }

    public override fun hashCode(): Int {
        var result: Int = this.image.hashCode()
        // Standard 31-multiplier combination, so two events with swapped field values usually hash
        // differently.
        result = 31 * result + this.albumName.hashCode()
        return result
    }

    public override fun toString(): String {
        return "OnImageClicked(image=${this.image}, albumName=${this.albumName})"
    }
}
