/*
 * Finds the shown views in an activity's windows by reading window-manager internals through
 * reflection. findVisibleViews reads a global object from the activity's window manager and then
 * its parallel root and params lists. It filters the entries by window type, visibility, owning
 * activity and size, and returns each match with its screen bounds; readField does every
 * reflective read.
 */
package window;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class WindowViewScanner {
    public static final WindowViewScanner instance = new WindowViewScanner();

    /**
     * Only fields that were found are cached, so a missing name is searched again on every call.
     */
    public final HashMap fieldCache = new HashMap();
    public final int[] locationBuffer = new int[2];
    /**
     * Read from the first activity's window manager and then reused for every activity; the read
     * is retried while it is still null.
     */
    public Object globalWindowManager;

    // Reads a field by name through reflection, searching superclasses and caching the lookup.
    public final Object readField(String fieldName, Object target) {
        if (target == null) return null;
        // Keyed by runtime class, so each subclass gets its own entry even for an inherited field.
        FieldKey key = new FieldKey(target.getClass(), fieldName);
        Field cached = (Field) fieldCache.get(key);
        if (cached == null) {
            Class cls = target.getClass();
            Field field = null;
            // Walks up to Object; the first class declaring the name wins, which hides same-named
            // superclass fields.
            while (cls != null) {
                for (Field f : cls.getDeclaredFields()) {
                    if (f.getName().equals(fieldName)) {
                        field = f;
                        break;
                    }
                }
                if (field != null) break;
                cls = cls.getSuperclass();
            }
            if (field != null) {
                field.setAccessible(true);
                fieldCache.put(key, field);
                cached = field;
            }
        }
        if (cached != null) {
            try {
                return cached.get(target);
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    public final ArrayList findVisibleViews(Activity activity) {
        int[] location = locationBuffer;
        if (globalWindowManager == null) {
            globalWindowManager = readField("mGlobal", activity.getWindowManager());
        }
        if (globalWindowManager == null) {
            return new ArrayList();
        }
        List<?> mRoots = (List) readField("mRoots", globalWindowManager);
        List<?> mParams = (List) readField("mParams", globalWindowManager);
        if (mRoots == null || mParams == null) {
            if (mRoots != null) mRoots.toString();
            if (mParams != null) mParams.toString();
            return new ArrayList();
        }
        ArrayList result = new ArrayList();
        // Each entry has its own try, so a bad cast or a params list shorter than the roots skips
        // only that entry.
        for (int i = 0; i < mRoots.size(); i++) {
            try {
                WindowManager.LayoutParams wp = (WindowManager.LayoutParams) mParams.get(i);
                int type = wp.type;
                // Only window types 2, 1000, 1002 and 1003 pass; type 1 or 2038, for example, is
                // skipped.
                if (type != 1 && (type == 2 || type == 1000 || type == 1003 || type == 1002)) {
                    View view = (View) readField("mView", mRoots.get(i));
                    if (view != null && view.isShown()) {
                        Context context = view.getContext();
                        Activity owningActivity = null;
                        // Activity is itself a ContextWrapper, so it is tested first; otherwise
                        // the loop would unwrap past it to its base context.
                        while (true) {
                            if (context instanceof Activity) {
                                owningActivity = (Activity) context;
                                break;
                            }
                            if (!(context instanceof ContextWrapper)) break;
                            context = ((ContextWrapper) context).getBaseContext();
                        }
                        // Compared by identity, so only windows of this activity instance count.
                        if (owningActivity == activity) {
                            view.getLocationOnScreen(location);
                            int x = location[0];
                            int y = location[1];
                            // Example: a view at screen position (100, 200) with size 300 by 50
                            // gives Rect(100, 200, 400, 250).
                            Rect rect = new Rect(x, y, view.getWidth() + x, view.getHeight() + y);
                            if (rect.width() > 0 && rect.height() > 0) {
                                result.add(new ViewWindowInfo(view, rect, wp));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // ignore entries we cannot inspect
            }
        }
        return result;
    }
}
