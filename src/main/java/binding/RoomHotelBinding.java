/*
 * Looks up the views of the room list screen once from the inflated root, so callers reach them as
 * typed fields. Each field is found by id anywhere under root, root included.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import id.obtalor.android.app.R;

/** Views of activity_room_hotel_list (RoomHotelList and its listeners). */
public final class RoomHotelBinding {
    public final View root;
    public final View layShimmer;
    public final View layContent;
    public final View layToolbar;
    public final View layRoom;
    public final View layNoData;
    public final View layNoInternet;
    public final View layFilter;
    public final View layEndOfList;
    public final View layBottom;
    public final SpinKitView spinKitLoadMore;
    public final RecyclerView rvRoom;
    public final NestedScrollView nsMain;
    public final TextView tvDestination;
    public final TextView tvSearchInfo;
    public final TextView tvBottomInfo;
    public final TextView tvErrorTitle;
    public final TextView tvErrorMessage;
    public final View ivBack;
    public final View btnReload;
    public final View btnBook;

    /**
     * A field is null when root holds no view with that id, and a found view of another type than
     * the field makes the assignment throw ClassCastException.
     */
    public RoomHotelBinding(View root) {
        this.root = root;
        layShimmer = root.findViewById(R.id.lay_shimmer);
        layContent = root.findViewById(R.id.lay_content);
        layToolbar = root.findViewById(R.id.lay_toolbar);
        layRoom = root.findViewById(R.id.lay_room);
        layNoData = root.findViewById(R.id.lay_tidak_ada);
        layNoInternet = root.findViewById(R.id.lay_no_internet);
        layFilter = root.findViewById(R.id.lay_filter);
        // layEndOfList is bound to tv_end_pg and kept as a plain View, so setting its text needs a
        // cast to TextView.
        layEndOfList = root.findViewById(R.id.tv_end_pg);
        // layBottom and btnBook below both look up btn_book, so they hold the same view object;
        // visibility or a click listener set through one also applies to the other.
        layBottom = root.findViewById(R.id.btn_book);
        spinKitLoadMore = root.findViewById(R.id.skv_load_pg);
        rvRoom = root.findViewById(R.id.rv_room);
        nsMain = root.findViewById(R.id.ns_main);
        tvDestination = root.findViewById(R.id.tv_destination);
        tvSearchInfo = root.findViewById(R.id.tv_search_info);
        tvBottomInfo = root.findViewById(R.id.tv_bottom_info);
        tvErrorTitle = root.findViewById(R.id.tv_head_message);
        tvErrorMessage = root.findViewById(R.id.tv_message);
        ivBack = root.findViewById(R.id.iv_back);
        btnReload = root.findViewById(R.id.btn_reload);
        btnBook = root.findViewById(R.id.btn_book);
    }
}
