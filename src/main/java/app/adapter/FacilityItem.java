/*
 * A ModelFacility subtype that adds no fields or methods of its own.
 */
package app.adapter;

import id.obtalor.android.app.model.ModelFacility;

public final class FacilityItem extends ModelFacility {
}
