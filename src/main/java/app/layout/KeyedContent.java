/*
 * Pairs a key function with a four-argument content function. getKey hands back the stored key
 * function, while content is kept only as a public field.
 */
package app.layout;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class KeyedContent implements Composer {

    /** Computes the key of an item. */
    public final Function1 key;

    /** The item content. */
    public final Function4 content;

    public KeyedContent(Function1 key, Function4 content) {
        this.key = key;
        this.content = content;
    }

    @Override // app.media.parse.Composer
    public final Function1 getKey() {
        return this.key;
    }
}
