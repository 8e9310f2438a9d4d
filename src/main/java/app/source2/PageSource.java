/*
 * A DataSource that loads a Descriptor by FqName and lists its items.
 */
package app.source2;

import java.util.Collection;

import descriptors.Descriptor;

import names.FqName;

public interface PageSource extends DataSource {

    Descriptor load(FqName symbol);
    Collection items();
}
