package stub.server;

import java.util.Map;

/**
 * One endpoint of the stand-in backend. params holds the form body of a POST and the query string
 * (both, one map); headers is case-insensitive. The return value is the reply body: a Gson
 * JsonElement, a Map/List (turned into JSON) or a String sent as it is. Build envelopes with Reply.
 */
public interface Handler {
    Object handle(Map<String, String> params, Map<String, String> headers) throws Exception;
}
