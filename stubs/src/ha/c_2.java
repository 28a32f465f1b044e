// Stand-in for the Snowplow analytics tracker built into the card-payment SDK (seen under this renamed
// name; the app keeps copies of its event classes in app/tracking and analytics/screenview): the served
// Snowplow tracker has another API, so this holds only what those copies use. A payload of key/value pairs (b).
package ha;

import java.util.HashMap;
import java.util.Map;

public final class c_2 implements a_2 {
    public final HashMap b = new HashMap();

    /** Adds every pair of map. */
    public void c(Map map) {
        if (map != null) {
            b.putAll(map);
        }
    }
}
