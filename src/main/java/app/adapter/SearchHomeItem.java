/*
 * Adds nothing to ModelSearchHome; every member comes from that class.
 */
package app.adapter;

import id.obtalor.android.app.model.ModelSearchHome;

public final class SearchHomeItem extends ModelSearchHome {
}
