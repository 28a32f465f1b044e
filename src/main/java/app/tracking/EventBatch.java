/*
 * Groups a list of events with a boolean stored as isCompressed.
 */
package app.tracking;

import java.util.List;

public final class EventBatch {
    public final boolean isCompressed;
    public final List events;

    public EventBatch(List list, boolean compressed) {
        this.isCompressed = compressed;
        this.events = list;
    }
}
