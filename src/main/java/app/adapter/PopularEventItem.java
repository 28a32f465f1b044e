/*
 * Subclass of ModelPopulerEvent with no added fields or behavior.
 */
package app.adapter;

import id.obtalor.android.app.model.ModelPopulerEvent;

public final class PopularEventItem extends ModelPopulerEvent {
}
