/*
 * Wraps tracker payloads in one of two forms. The first is a single payload with its one event id.
 * The second merges many payloads into one combined payload, whose event ids the caller supplies.
 * Both forms read the "ua" entry from the payload maps into userAgent.
 */
package app.tracking;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TrackerEvent {
    public final List events;
    public final ha.a_2 payload;
    public final boolean isBase64Encoded;
    public final String userAgent;

    public TrackerEvent(ha.a_2 payload2, long eventId, boolean base64Encoded) {
        ArrayList eventIds = new ArrayList();
        eventIds.add(Long.valueOf(eventId));
        this.events = eventIds;
        this.payload = payload2;
        this.isBase64Encoded = base64Encoded;
        this.userAgent = (String) ((ha.c_2) payload2).b.get("ua");
    }

    public TrackerEvent(ArrayList payloads, ArrayList eventIds) {
        ArrayList dataList = new ArrayList();
        Iterator iterator = payloads.iterator();
        String agent = null;
        while (iterator.hasNext()) {
            ha.c_2 payloadMap = (ha.c_2) ((ha.a_2) iterator.next());
            dataList.add(payloadMap.b);
            // Each payload overwrites agent, so the last payload's "ua" value wins, and an empty
            // list leaves it null.
            agent = (String) payloadMap.b.get("ua");
        }
        ha.c_2 combined = new ha.c_2();
        combined.c(new analytics.screenview.SelfDescribingJson(dataList, "iglu:com.snowplowanalytics.snowplow/payload_data/jsonschema/1-0-4").payload);
        this.payload = combined;
        this.events = eventIds;
        this.userAgent = agent;
        // The merged form never sets the Base64 flag.
        this.isBase64Encoded = false;
    }
}
