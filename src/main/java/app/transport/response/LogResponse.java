/*
 * Parses a log-upload reply: the whole body is read as text, then its JSON wait before the next
 * upload becomes nextRequestMillis.
 */
package app.transport.response;

import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

/** The body of a log upload answer: when the next upload may be sent. */
public final class LogResponse {
    public final long nextRequestMillis;

    private LogResponse(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }

    public static LogResponse parse(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[1024];
        for (int n; (n = reader.read(buffer)) > 0; ) {
            text.append(buffer, 0, n);
        }
        try {
            // A missing nextRequestWaitMillis key gives 0; text that is not a JSON object,
            // including an empty body, is rethrown as IOException.
            return new LogResponse(new JSONObject(text.toString()).optLong("nextRequestWaitMillis", 0L));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
