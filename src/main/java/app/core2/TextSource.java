/*
 * Contract for a source that can be prepared and opened as a BufferedReader.
 */
package app.core2;

import java.io.BufferedReader;
import java.io.IOException;

public interface TextSource {
    BufferedReader openReader()
            throws IOException;

    void prepare();
}
