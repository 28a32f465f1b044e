package app.reports;

import org.json.JSONException;
import org.json.JSONObject;

/** A crash report read from its JSON text: message, timestamp and the file it is kept in. */
public final class ErrorReport {
    public final String message;
    public final String timestamp;
    public final String fileName;
    private final JSONObject json;

    public ErrorReport(String text) throws JSONException {
        json = new JSONObject(text);
        message = json.optString("message", null);
        timestamp = json.has("timestamp") ? json.getString("timestamp") : null;
        fileName = "error_report_" + timestamp + ".json";
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
