/*
 * Holds one shared FqName constant naming the java.lang.Class type.
 */
package app.meta;

import app.names.FqName;

public abstract class JavaClassIds {
    public static final FqName javaClass = new FqName("java.lang.Class");
}
