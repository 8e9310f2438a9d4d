/*
 * Exposes DEFAULT_INDEX, set to 0 in a static initializer that also creates four ThreadLocal
 * objects in a local array.
 */
package app.core.threads;

public abstract class ThreadLocals {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        ThreadLocal[] threadLocals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            threadLocals[i] = new ThreadLocal();
        }
    }
}
