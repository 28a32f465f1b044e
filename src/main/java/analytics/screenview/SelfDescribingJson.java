/*
 * Builds a self-describing JSON payload, a map holding a required "schema" string and an optional
 * "data" entry, and renders it as text by wrapping the map in a JSONObject when toString is
 * called.
 */
package analytics.screenview;

import java.util.HashMap;

import checks.NullChecks;

import org.json.JSONObject;

public final class SelfDescribingJson {
    public final HashMap payload = new HashMap();

    public SelfDescribingJson(Object data, String schema) {
        setSchema(schema);
        // Null data leaves the "data" key out, so the rendered text holds only the schema.
        if (data != null) {
            this.payload.put("data", data);
        }
    }

    public final void setSchema(String schema) {
        if (schema == null) {
            throw new NullPointerException("schema cannot be null");
        }
        NullChecks.require("schema cannot be empty.", !schema.isEmpty());
        this.payload.put("schema", schema);
    }

    public SelfDescribingJson(PayloadMap payloadMap) {
        setSchema("iglu:com.snowplowanalytics.mobile/screen/jsonschema/1-0-0");
        this.payload.put("data", payloadMap.data);
    }

    public final String toString() {
        return new JSONObject(this.payload).toString();
    }
}
