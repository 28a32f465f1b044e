package id.obtalor.android.app.model;

/**
 * A recently searched flight, as MultiItemAdapter's type-5 rows hold it: the adapter only casts
 * the item and keeps it as the row's tag, so no field is read.
 */
public class ModelRecentlySearchedFlight {
}
