/*
 * Module descriptor of type 1 whose string value compares and hashes ignoring case, so keys
 * differing only in letter case match in hash-based collections.
 */
package app.core2;

import java.util.Locale;

public final class CaseInsensitiveKey implements ModuleDescriptor {
    public final String value;

    public @Override int getType() {
        return 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CaseInsensitiveKey && ((CaseInsensitiveKey) obj).value.equalsIgnoreCase(this.value)) {
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Locale.ROOT keeps the hash independent of the default locale, so "Key" and "KEY" hash
        // alike.
        return this.value.toLowerCase(Locale.ROOT).hashCode();
    }

    public CaseInsensitiveKey(String str) {
        this.value = str;
    }
}
