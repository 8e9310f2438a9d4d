/*
 * Describes a reader that exposes named, indexed values, flags, a color and nested readers of the
 * same type through childAt, so one reader can be walked as a tree.
 */
package app.theme;

import java.util.List;

public abstract interface ThemeReader {
    public abstract List values();
    public abstract List valuesAt(int index);

    public abstract boolean isEnabled();
    public abstract boolean isEmpty();
    public abstract int indexOf(String value);

    public abstract boolean hasFlag(int index);
    public abstract com.bumptech.glide.c_2 color();
    public abstract ThemeReader childAt(int index);

    public abstract int size();
    public abstract String nameAt(int index);
    public abstract String name();
}
