/*
 * Marker interface adding no members to core.BaseListener.
 */
package app.contract;

public interface StateListener extends core.BaseListener {
}
