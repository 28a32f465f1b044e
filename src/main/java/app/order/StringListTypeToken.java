/*
 * Gson type token for List<String>, used to parse special request JSON arrays.
 */
package app.order;

import com.google.gson.reflect.TypeToken;

public final class StringListTypeToken extends TypeToken<java.util.List<String>> {
}
