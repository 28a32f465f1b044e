package app.transport;

import java.net.URL;

/** A request of the event transport: where it goes, its key and its body. */
public final class HttpRequest {
    public final URL url;
    public final String apiKey;
    public final Object body;

    public HttpRequest(URL url, Object body, String apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }
}
