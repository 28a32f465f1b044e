/*
 * Filters one of three adapters by a text query, chosen by mode. Mode 0 matches ModelBank
 * bank_name, mode 1 matches ModelFollowing name_profile, and any other mode matches ModelHotel
 * regency or regency_slug. Every match is a case-insensitive substring test. Android's Filter runs
 * performFiltering off the main thread and then passes its result to publishResults on the main
 * thread. publishResults stores the list on the adapter and calls notifyDataSetChanged. In modes 0
 * and 1 the field that is read and the field that is written are swapped, so each mode keeps its
 * full list in the field it reads from.
 */
package app.adapter;

import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import id.obtalor.android.app.model.ModelBank;
import id.obtalor.android.app.model.ModelFollowing;
import id.obtalor.android.app.model.ModelHotel;

import java.util.ArrayList;
import java.util.List;

public final class ListFilter extends Filter {
    public final int mode;
    public final RecyclerView.Adapter adapter;

    public ListFilter(RecyclerView.Adapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence constraint) {
        FilterResults results;

        switch (this.mode) {
            case 0: {
                Object shown;
                String query = constraint.toString();

                // An empty query returns the source list object itself, so after publishResults
                // the shown field and the source field refer to the same list.
                if (query.isEmpty()) {
                    BankFollowingAdapter bankAdapter = (BankFollowingAdapter) this.adapter;
                    shown = bankAdapter.items;
                } else {
                    ArrayList filtered = new ArrayList();
                    BankFollowingAdapter bankAdapter = (BankFollowingAdapter) this.adapter;
                    for (ModelBank bank : (List<ModelBank>) bankAdapter.items) {
                        // Both sides are lower-cased, so "CEN" matches a bank named "Bank
                        // Central".
                        if (bank.getBank_name().toLowerCase().contains(query.toLowerCase())) {
                            filtered.add(bank);
                        }
                    }
                    shown = filtered;
                }

                FilterResults results2 = new FilterResults();
                results2.values = shown;
                results = results2;
                break;
            }
            case 1: {
                Object shown;
                String query = constraint.toString();

                if (query.isEmpty()) {
                    BankFollowingAdapter bankAdapter = (BankFollowingAdapter) this.adapter;
                    // Mode 1 reads from filteredItems, the reverse of mode 0, and publishResults
                    // writes the result into items.
                    shown = bankAdapter.filteredItems;
                } else {
                    ArrayList filtered = new ArrayList();
                    BankFollowingAdapter bankAdapter = (BankFollowingAdapter) this.adapter;
                    for (ModelFollowing following : (List<ModelFollowing>) bankAdapter.filteredItems) {
                        if (following.getName_profile().toLowerCase().contains(query.toLowerCase())) {
                            filtered.add(following);
                        }
                    }
                    shown = filtered;
                }

                FilterResults results2 = new FilterResults();
                results2.values = shown;
                results = results2;
                break;
            }
            default: {
                Object shown;
                String query = constraint.toString();

                if (query.isEmpty()) {
                    HotelAdapter hotelAdapter = (HotelAdapter) this.adapter;
                    shown = hotelAdapter.items;
                } else {
                    ArrayList filtered = new ArrayList();
                    HotelAdapter hotelAdapter = (HotelAdapter) this.adapter;
                    for (ModelHotel hotel : hotelAdapter.items) {
                        // A hotel passes if either field contains the query. For example, "jak"
                        // matches regency "Jakarta" after lower-casing, whatever the slug is.
                        if (hotel.getRegency().toLowerCase().contains(query.toLowerCase()) ||
                                hotel.getRegency_slug().toLowerCase().contains(query.toLowerCase())) {
                            filtered.add(hotel);
                        }
                    }
                    shown = filtered;
                }

                FilterResults results2 = new FilterResults();
                results2.values = shown;
                results = results2;
                break;
            }
        }

        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, Filter.FilterResults results) {
        switch (this.mode) {
            case 0: {
                BankFollowingAdapter bankAdapter = (BankFollowingAdapter) this.adapter;
                // Mode 0 writes the result to filteredItems and leaves items, its source,
                // unchanged, so later queries still search the full list.
                bankAdapter.filteredItems = (ArrayList) results.values;
                bankAdapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                BankFollowingAdapter bankAdapter = (BankFollowingAdapter) this.adapter;
                // Mode 1 overwrites items, not the filteredItems list it reads from.
                bankAdapter.items = (ArrayList) results.values;
                bankAdapter.notifyDataSetChanged();
                break;
            }
            default: {
                HotelAdapter hotelAdapter = (HotelAdapter) this.adapter;
                // Hotels keep their full list in items and show visibleItems.
                hotelAdapter.visibleItems = (ArrayList) results.values;
                hotelAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
