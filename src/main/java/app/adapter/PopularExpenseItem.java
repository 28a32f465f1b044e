/*
 * Adds nothing to ModelPopulerExpen; it inherits all state and behavior.
 */
package app.adapter;

import id.obtalor.android.app.model.ModelPopulerExpen;

public final class PopularExpenseItem extends ModelPopulerExpen {
}
