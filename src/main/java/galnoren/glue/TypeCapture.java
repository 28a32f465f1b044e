/*
 * A generic type-token subclass that also carries an arbitrary value.
 */
package galnoren.glue;

import com.google.gson.reflect.TypeToken;

public final class TypeCapture<T> extends TypeToken<T> {
  public final Object value;
  public TypeCapture(Object value) {
    this.value = value;
  }
}
