/*
 * Base type for listeners that take a result map from a dispatch.
 */
package app.callback;

import java.util.HashMap;

public abstract class MapCallback {

    public abstract void onResult(HashMap result);

}
