/*
 * Keeps listeners grouped by tag and, when a tag is dispatched, calls each live one with a copy of
 * the result map. register wraps the callback in a CallbackRef, files it under the tag, and
 * records it in refsByCallback. Registering the same callback again, or unregistering it,
 * deactivates its earlier ref. dispatch walks a snapshot of the tag's list, calls the active refs
 * and drops refs that were deactivated or whose callback was collected. All three methods
 * synchronize on the class, so the two static maps are only touched under that one lock.
 */
package app.callback;


import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class CallbackRegistry {

    public static final HashMap<String, List<CallbackRef>> listenersByName = new HashMap<>();
    public static final WeakHashMap<MapCallback, CallbackRef> refsByCallback = new WeakHashMap<>();

    public static synchronized void register(String tag, MapCallback callback) {

        CallbackRef ref = new CallbackRef(callback);
        // put returns the ref from a prior registration of this callback, under whatever tag it
        // used; deactivating it stops that old entry firing, and the next dispatch of its tag
        // removes it from the list.
        CallbackRef previous = refsByCallback.put(callback, ref);

        if (previous != null) {
            previous.deactivate();
        }

        List<CallbackRef> list = listenersByName.get(tag);
        if (list == null) {
            list = new LinkedList<>();
            listenersByName.put(tag, list);
        }

        list.add(ref);
    }

    /**
     * Listeners run while the class lock is held. A listener that registers for the same tag
     * inside onResult is only reached by later dispatches.
     */
    public static synchronized void dispatch(String tag, HashMap result) {
        
        final List<CallbackRef> list = listenersByName.get(tag);
        
        if (list == null || list.isEmpty()) {
            return;
        }

        // Iterating a copy lets the loop remove dead refs from the live list without breaking the
        // iterator.
        Iterator<CallbackRef> iter = new LinkedList<>(list).iterator();
        
        while (iter.hasNext()) {
            CallbackRef ref = iter.next();
            MapCallback callback = ref.get();
            if (callback != null && ref.isActive()) {
                // every listener gets its own copy of the result
                HashMap safeResult = new HashMap(result);
                callback.onResult(safeResult);
            } else {
                synchronized (CallbackRegistry.class) {
                    list.remove(ref);
                }
            }
        }

        list.isEmpty();

    }

    public static synchronized void unregister(final MapCallback applicationTag) {
        // Removing the map entry leaves the ref in its tag list; deactivating it makes the next
        // dispatch of that tag remove it.
        final CallbackRef ref = refsByCallback.remove(applicationTag);
        if (ref != null) {
            ref.deactivate();
        }
    }

}
