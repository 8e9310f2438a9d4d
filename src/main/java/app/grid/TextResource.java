/*
 * Value wrapper around an int text resource id, equal and hashed by that id alone.
 */
package app.grid;

import camera.zoom.StringFormatter;

public final class TextResource {
    public final int textRes;

    public TextResource(int textRes) {
        this.textRes = textRes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TextResource) {
                if (this.textRes == ((TextResource) obj).textRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.textRes);
    }

    @Override
    public String toString() {

        // Passes the id, the prefix and the closing parenthesis to StringFormatter.wrap to build
        // the debug text.
        return StringFormatter.wrap(this.textRes,"Resource(textRes=", ")");
    }
}
