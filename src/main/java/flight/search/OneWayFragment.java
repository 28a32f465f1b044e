/*
 * Hosts the one-way flight search form: onCreateView checks and binds seven views, creates
 * placeholder dialogs and attaches FlightClickListener with codes 0 to 4. Those listeners call
 * back into the public fields and methods here. showDestinationSearch builds a full-screen
 * destination picker filled by loadDestinations. The seat-class sheet fills sortList and receives
 * this fragment as its PositionCallback, and onPositionSelected then stores the chosen slug and
 * title. bottomSheetDialog and searchDialog are shared with the listeners and are replaced each
 * time a new sheet or dialog is shown.
 */
package flight.search;

import app.adapter.MultiItemAdapter;
import app.adapter.PositionCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelDestinationFlight;
import id.obtalor.android.app.model.ModelSort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.callbacks.CommonUtils;

import app.hotel.listeners.SearchTextWatcher;

public class OneWayFragment extends Fragment implements PositionCallback {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Raw list of ModelSort entries, replaced each time the class sheet opens; onPositionSelected
     * indexes it directly and casts each element.
     */
    public ArrayList sortList = new ArrayList<>();
    /**
     * Slug of the selected seat class; it stays empty until a class is chosen and is handed to the
     * sort adapter whenever the sheet is built.
     */
    public String sortSlug = "";
    /**
     * Reassigned whenever a passenger or class sheet opens; the close handlers dismiss whichever
     * instance is current.
     */
    public BottomSheetDialog bottomSheetDialog;
    public app.binding.SevenViewBinding binding;

    /**
     * Raw list of ModelDestinationFlight, rebuilt by loadDestinations every time the picker opens.
     */
    public ArrayList destinationList = new ArrayList<>();
    public MultiItemAdapter destinationAdapter;

    /**
     * Created empty in onCreateView so that isShowing and dismiss can be called before any real
     * picker exists.
     */
    public AlertDialog searchDialog;
    public RecyclerView recomRecycler, searchRecycler;
    public EditText searchEditText;
    public Timer searchTimer;


    /**
     * Replaces any open picker with a new full-screen one whose result goes to textView, the field
     * the user tapped.
     */
    public final void showDestinationSearch(TextView textView) {
        // The old dialog is closed before the field is overwritten, since afterwards no reference
        // to it remains here.
        if (searchDialog.isShowing()) {
            searchDialog.dismiss();
        }

        FragmentActivity activity = requireActivity();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // The builder is passed along with the layout, and every child below is looked up from the
        // returned view; this happens before create(), because settings applied to a builder after
        // create() do not reach the created dialog.
        View view = CommonUtils.inflateAndBind((LayoutInflater) requireActivity().getSystemService("layout_inflater"), R.layout.dialog_search_destination_flight, null, dialogBuilder, false);
        searchDialog = dialogBuilder.create();

        LinearLayout lay_recommended = view.findViewById(R.id.lay_recommended),
                lay_search = view.findViewById(R.id.lay_search),
                lay_destination_recom = view.findViewById(R.id.lay_destination_recom);

        recomRecycler = view.findViewById(R.id.rv_recom);
        searchRecycler = view.findViewById(R.id.rv_search);
        searchEditText = view.findViewById(R.id.et_search);
        ImageView iv_back = view.findViewById(R.id.iv_back);
        LinearLayout lay_ada = view.findViewById(R.id.lay_ada),
                lay_tidak_ada = view.findViewById(R.id.lay_tidak_ada),
                lay_load = view.findViewById(R.id.lay_load);
        ImageView iv_empty = view.findViewById(R.id.iv_empty);
        Button btn_reload = view.findViewById(R.id.btn_reload);
        ImageView iv_load = view.findViewById(R.id.iv_lost_connection);
        TextView tv_head_message = view.findViewById(R.id.tv_head_message),
                tv_message = view.findViewById(R.id.tv_message);

        recomRecycler.setHasFixedSize(true);
        recomRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recomRecycler.setLayoutManager(linearLayoutManager);

        // Runs after the recycler has its layout manager and after searchDialog holds the new
        // dialog, so the adapter receives this dialog rather than the old one.
        loadDestinations(textView, searchDialog);

        searchRecycler.setHasFixedSize(true);
        searchRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        searchRecycler.setLayoutManager(linearLayoutManager1);

        // Typing is handled by SearchTextWatcher, which is given both panels, the target text view
        // and code 1.
        searchEditText.addTextChangedListener(new SearchTextWatcher(this, lay_recommended, lay_search, textView, 1));

        recomRecycler.requestFocus();


        // Code 7 matches none of FlightClickListener's numbered cases, so it reaches the default
        // branch and dismisses searchDialog.
        iv_back.setOnClickListener(new FlightClickListener(this, 7));

        searchDialog.show();
    }

    /**
     * Fills the recommended list with nine fixed destinations and binds them through a new
     * MultiItemAdapter, which receives the target text view and the dialog.
     */
    public final void loadDestinations(TextView destination, AlertDialog dialog) {
        destinationList.clear();
        destinationList = new ArrayList<>(Arrays.asList(new ModelDestinationFlight("1", "Jakarta", "JKTA - Semua Bandara Jakarta"),
                new ModelDestinationFlight("2", "Bali Denpasar", "DPS - Bandara Internasional Ngurah Rai"),
                new ModelDestinationFlight("3", "Surabaya", "SUB - Bandara Internasional Juanda"),
                new ModelDestinationFlight("4", "Medan", "KNO - Bandara Internasional Kualanamu"),
                new ModelDestinationFlight("5", "Yogyakarta", "JOGA - Semua Bandara Yogyakarta"),
                new ModelDestinationFlight("6", "Makassar", "UPG - Bandara Internasional Sultan Hasanuddin"),
                new ModelDestinationFlight("7", "Bandung", "BDO - Bandara Internasional Husein Sastranegara"),
                new ModelDestinationFlight("8", "Lombok Praya", "LOP - Bandara Internasional Zainuddin Abdul Madjid"),
                new ModelDestinationFlight("9", "Pekanbaru", "PKU- Bandara Internasional Sultan Syarif Kasim II")));

        destinationAdapter = new MultiItemAdapter(requireActivity(), destinationList, destination, dialog);
        // The layout manager is set again here, so this method also works on a recycler that has
        // none yet.
        recomRecycler.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        recomRecycler.setAdapter(destinationAdapter);
    }

    @Override
    public final void onPositionSelected(int position) {
        // position indexes sortList as it was last built; for example, 0 stores the slug "economy"
        // and sets the text of binding.i to "Economy".
        sortSlug = ((ModelSort) sortList.get(position)).getSlug();
        ((TextView) binding.i).setText(((ModelSort) sortList.get(position)).getTitle());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_one_way, container, false);
        // missingId tracks the view currently being looked up, so the exception below names the
        // first of the seven that is absent.
        int missingId = R.id.btn_search;
        Button btn_search = (Button) com.bumptech.glide.c_2.i(R.id.btn_search, rootView);
        if (btn_search != null) {
            missingId = R.id.iv_change;
            ImageView iv_change = (ImageView) com.bumptech.glide.c_2.i(R.id.iv_change, rootView);
            if (iv_change != null) {
                missingId = R.id.tv_city_from;
                TextView tv_city_from = (TextView) com.bumptech.glide.c_2.i(R.id.tv_city_from, rootView);
                if (tv_city_from != null) {
                    missingId = R.id.tv_city_to;
                    TextView tv_city_to = (TextView) com.bumptech.glide.c_2.i(R.id.tv_city_to, rootView);
                    if (tv_city_to != null) {
                        missingId = R.id.tv_departure_date;
                        TextView tv_departure_date = (TextView) com.bumptech.glide.c_2.i(R.id.tv_departure_date, rootView);
                        if (tv_departure_date != null) {
                            missingId = R.id.tv_passenger;
                            TextView tv_passenger = (TextView) com.bumptech.glide.c_2.i(R.id.tv_passenger, rootView);
                            if (tv_passenger != null) {
                                missingId = R.id.tv_seat_class;
                                TextView tv_seat_class = (TextView) com.bumptech.glide.c_2.i(R.id.tv_seat_class, rootView);
                                if (tv_seat_class != null) {
                                    binding = new app.binding.SevenViewBinding((LinearLayout) rootView, btn_search,
                                            iv_change, tv_city_from, tv_city_to, tv_departure_date, tv_passenger, tv_seat_class, 5);

                                    // The placeholder sheet and dialog are created before the
                                    // listeners are attached, because codes 1 to 4 dismiss or
                                    // check these fields on their first click.
                                    bottomSheetDialog = new BottomSheetDialog(requireActivity());

                                    searchDialog = new AlertDialog.Builder(requireActivity()).create();

                                    ((Button) binding.c).setOnClickListener(new FlightClickListener(this, 0));
                                    ((TextView) binding.h).setOnClickListener(new FlightClickListener(this, 1));
                                    ((TextView) binding.i).setOnClickListener(new FlightClickListener(this, 2));
                                    ((TextView) binding.f).setOnClickListener(new FlightClickListener(this, 3));
                                    ((TextView) binding.e).setOnClickListener(new FlightClickListener(this, 4));


                                    return binding.a();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the exception carries that view's resource
        // name.
        String altIds = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(altIds));
    }
}
