/*
 * Single-method callback that delivers one boolean result to its implementer.
 */
package app.webdialog;

public interface BoolCallback {
    void onResult(boolean value);
}
