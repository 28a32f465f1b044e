/*
 * Shows a logged-in user's orders as a paged list under a row of category tabs and a chip group,
 * and switches among a loading panel, the list panel, an empty or offline panel and a login
 * prompt. onCreateView binds every required view or throws an exception naming the first one
 * missing. onStart runs on each start: it reads the login flag and user id from preferences, loads
 * page 1 with no filter when logged in, rebuilds the six chips and attaches all listeners.
 * loadPage and loadCategory queue Volley requests whose outcomes go to OrderResponseHandler
 * instances, as chip and scroll events do; each handler holds this fragment and a numeric code.
 * The public fields page, filter and counter carry state between these calls: page 1 selects the
 * full-panel branches of loadPage, showEmptyState and showNoInternet, and page and filter must be
 * set before loadPage runs.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.binding.MyOrderBinding;
import app.callbacks.CommonUtils;
import network.VolleySingleton;
import prefs.AppPreferences;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.model.ModelChipGroup;
import id.obtalor.android.app.ui.order.MyorderHistory;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;

/**
 * The fragment itself is the View.OnClickListener for the five category tabs and tvHistory,
 * registered in onStart; that setter replaces the previous listener, so repeated starts do not
 * stack listeners.
 */
public class MyOrderFragment extends Fragment implements View.OnClickListener{
    /**
     * Assigned only when every required view is found in onCreateView; onStart and the other
     * methods use it without a null check, so they rely on the framework calling onCreateView
     * before onStart.
     */
    public MyOrderBinding binding;
    public final ArrayList orders = new ArrayList<>();
    /**
     * Rebuilt from scratch on each onStart with six entries whose ids equal their list positions,
     * 0 to 5.
     */
    public ArrayList chipGroups = new ArrayList<>();
    /**
     * Sent as per_page in every order page URL, so each request carries per_page=8.
     */
    public final int perPage = 8;
    /**
     * One-based page of the current load; 1 selects the full-panel branch in loadPage,
     * showEmptyState and showNoInternet, and any larger value touches only the paging spinner.
     * onStart (logged in) and loadCategory set it to 1, and loadPage only reads it.
     */
    public int page = 1;
    /**
     * In this class only loadCategory writes it, resetting it to 0 together with page.
     */
    public int counter;
    /**
     * Boxed, and unboxed by the if in onStart; it is assigned from preferences just before that
     * test, so it is not null there.
     */
    public Boolean loggedIn;
    /**
     * A new AppPreferences is created on each onStart rather than kept from onCreate.
     */
    public AppPreferences prefs;
    /**
     * Base for the chip ids and the index of the chip checked by default: id 0 and position 0 are
     * both the All chip.
     */
    public static final int STATE_NONE = 0;
    /**
     * loadPage reads filter into the request URL, and onStart resets it to empty, which is also
     * the All chip's slug. userId and token are read again from preferences on each start, so a
     * login made on another screen takes effect when this fragment starts again.
     */
    public String userId, token, filter = "";

    /**
     * Inflates the layout without attaching it and checks each required view in a fixed order,
     * building MyOrderBinding only when all of them are present. viewId is assigned just before
     * each lookup, so when a check fails and control falls out of the nested ifs, viewId still
     * holds the id of the first missing view and the exception names it. For example, if iv_empty
     * is absent, the message ends with that resource's name.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(id.obtalor.android.app.R.layout.fragment_myorder, container, false);
        int viewId = id.obtalor.android.app.R.id.avi_load;
        SpinKitView aviLoad = (SpinKitView) c_2.i(id.obtalor.android.app.R.id.avi_load, rootView);
        if (aviLoad != null) {
            viewId = id.obtalor.android.app.R.id.btn_login;
            TextView btnLogin = (TextView) c_2.i(id.obtalor.android.app.R.id.btn_login, rootView);
            if (btnLogin != null) {
                viewId = id.obtalor.android.app.R.id.btn_register;
                Button btnRegister = (Button) c_2.i(id.obtalor.android.app.R.id.btn_register, rootView);
                if (btnRegister != null) {
                    viewId = id.obtalor.android.app.R.id.btn_reload;
                    Button btnReload = (Button) c_2.i(id.obtalor.android.app.R.id.btn_reload, rootView);
                    if (btnReload != null) {
                        viewId = id.obtalor.android.app.R.id.cgRecom1;
                        ChipGroup cgRecom1 = (ChipGroup) c_2.i(id.obtalor.android.app.R.id.cgRecom1, rootView);
                        if (cgRecom1 != null) {
                            // The root is cast rather than looked up, so a layout whose root
                            // element is not a CoordinatorLayout throws ClassCastException here,
                            // before the remaining checks.
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                            viewId = id.obtalor.android.app.R.id.iv_empty;
                            ImageView ivEmpty = (ImageView) c_2.i(id.obtalor.android.app.R.id.iv_empty, rootView);
                            if (ivEmpty != null) {
                                viewId = id.obtalor.android.app.R.id.iv_lost_connection;
                                ImageView ivLostConnection = (ImageView) c_2.i(id.obtalor.android.app.R.id.iv_lost_connection, rootView);
                                if (ivLostConnection != null) {
                                    viewId = id.obtalor.android.app.R.id.lay_ada;
                                    LinearLayout layAda = (LinearLayout) c_2.i(id.obtalor.android.app.R.id.lay_ada, rootView);
                                    if (layAda != null) {
                                        viewId = id.obtalor.android.app.R.id.lay_adad;
                                        LinearLayout layAdad = (LinearLayout) c_2.i(id.obtalor.android.app.R.id.lay_adad, rootView);
                                        if (layAdad != null) {
                                            viewId = id.obtalor.android.app.R.id.lay_load;
                                            LinearLayout layLoad = (LinearLayout) c_2.i(id.obtalor.android.app.R.id.lay_load, rootView);
                                            if (layLoad != null) {
                                                viewId = id.obtalor.android.app.R.id.lay_notlogin;
                                                LinearLayout layNotLogin = (LinearLayout) c_2.i(id.obtalor.android.app.R.id.lay_notlogin, rootView);
                                                if (layNotLogin != null) {
                                                    viewId = id.obtalor.android.app.R.id.lay_tidak_ada;
                                                    LinearLayout layTidakAda = (LinearLayout) c_2.i(id.obtalor.android.app.R.id.lay_tidak_ada, rootView);
                                                    if (layTidakAda != null) {
                                                        viewId = id.obtalor.android.app.R.id.ns_main;
                                                        NestedScrollView nsMain = (NestedScrollView) c_2.i(id.obtalor.android.app.R.id.ns_main, rootView);
                                                        if (nsMain != null) {
                                                            viewId = id.obtalor.android.app.R.id.placesList;
                                                            HorizontalScrollView placesList = (HorizontalScrollView) c_2.i(id.obtalor.android.app.R.id.placesList, rootView);
                                                            if (placesList != null) {
                                                                viewId = id.obtalor.android.app.R.id.rv_order;
                                                                RecyclerView rvOrder = (RecyclerView) c_2.i(id.obtalor.android.app.R.id.rv_order, rootView);
                                                                if (rvOrder != null) {
                                                                    viewId = id.obtalor.android.app.R.id.skv_load_pg;
                                                                    SpinKitView skvLoadPg = (SpinKitView) c_2.i(id.obtalor.android.app.R.id.skv_load_pg, rootView);
                                                                    if (skvLoadPg != null) {
                                                                        viewId = id.obtalor.android.app.R.id.toolbar;
                                                                        AppBarLayout toolbar = (AppBarLayout) c_2.i(id.obtalor.android.app.R.id.toolbar, rootView);
                                                                        if (toolbar != null) {
                                                                            viewId = id.obtalor.android.app.R.id.toolbar3;
                                                                            LinearLayout toolbar3 = (LinearLayout) c_2.i(id.obtalor.android.app.R.id.toolbar3, rootView);
                                                                            if (toolbar3 != null) {
                                                                                viewId = id.obtalor.android.app.R.id.tv_all;
                                                                                TextView tvAll = (TextView) c_2.i(id.obtalor.android.app.R.id.tv_all, rootView);
                                                                                if (tvAll != null) {
                                                                                    viewId = id.obtalor.android.app.R.id.tv_attraction;
                                                                                    TextView tvAttraction = (TextView) c_2.i(id.obtalor.android.app.R.id.tv_attraction, rootView);
                                                                                    if (tvAttraction != null) {
                                                                                        viewId = id.obtalor.android.app.R.id.tv_end_pg;
                                                                                        TextView tvEndPg = (TextView) c_2.i(id.obtalor.android.app.R.id.tv_end_pg, rootView);
                                                                                        if (tvEndPg != null) {
                                                                                            viewId = id.obtalor.android.app.R.id.tv_event;
                                                                                            TextView tvEvent = (TextView) c_2.i(id.obtalor.android.app.R.id.tv_event, rootView);
                                                                                            if (tvEvent != null) {
                                                                                                viewId = id.obtalor.android.app.R.id.tv_flight;
                                                                                                TextView tvFlight = (TextView) c_2.i(id.obtalor.android.app.R.id.tv_flight, rootView);
                                                                                                if (tvFlight != null) {
                                                                                                    viewId = id.obtalor.android.app.R.id.tv_head_message;
                                                                                                    TextView tvHeadMessage = (TextView) c_2.i(id.obtalor.android.app.R.id.tv_head_message, rootView);
                                                                                                    if (tvHeadMessage != null) {
                                                                                                        viewId = id.obtalor.android.app.R.id.tv_history;
                                                                                                        TextView tvHistory = (TextView) c_2.i(id.obtalor.android.app.R.id.tv_history, rootView);
                                                                                                        if (tvHistory != null) {
                                                                                                            viewId = id.obtalor.android.app.R.id.tv_hotel;
                                                                                                            TextView tvHotel = (TextView) c_2.i(id.obtalor.android.app.R.id.tv_hotel, rootView);
                                                                                                            if (tvHotel != null) {
                                                                                                                viewId = id.obtalor.android.app.R.id.tv_message;
                                                                                                                TextView tvMessage = (TextView) c_2.i(id.obtalor.android.app.R.id.tv_message, rootView);
                                                                                                                if (tvMessage != null) {
                                                                                                                    viewId = id.obtalor.android.app.R.id.tv_tittle_event_appbar;
                                                                                                                    TextView tvTitleEventAppbar = (TextView) c_2.i(id.obtalor.android.app.R.id.tv_tittle_event_appbar, rootView);
                                                                                                                    if (tvTitleEventAppbar != null) {
                                                                                                                        // Reached only when every lookup above returned
                                                                                                                        // non-null; the field is assigned before returning
                                                                                                                        // so that onStart can use it.
                                                                                                                        binding = new MyOrderBinding(coordinatorLayout, aviLoad, btnLogin, btnRegister, btnReload, cgRecom1, ivEmpty, ivLostConnection, layAda, layAdad, layLoad, layNotLogin, layTidakAda, nsMain, placesList, rvOrder, skvLoadPg, toolbar3, tvAll, tvAttraction, tvEndPg, tvEvent, tvFlight, tvHeadMessage, tvHistory, tvHotel, tvMessage, tvTitleEventAppbar);
                                                                                                                        return binding.getRoot();
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric id into its
        // package:type/name form, so the error says which view is missing.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Everything here depends on binding from onCreateView. Because the method runs on each start,
     * including a return from MyorderHistory, it rereads login data, rebuilds the chips and
     * reattaches listeners every time.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // Uses getActivity as the context and the preferences named by Config.PREF_NAME. With the
        // defaults false and empty strings, a device with no saved login takes the logged-out
        // branch.
        prefs = new AppPreferences(getActivity(), Config.PREF_NAME);
        // The login flag is read under the literal key login_status, while token and user id use
        // Config constants; whatever writes the flag must use the same string.
        loggedIn = prefs.getBoolean("login_status", false);
        token = prefs.getString(Config.TOKEN_KEY, "");
        userId = prefs.getString(Config.USER_ID_KEY, "");
        // The RecyclerView declares that its contents do not change its own size, and it stays out
        // of nested scrolling; scroll position is watched on nsMain instead, through the listener
        // set at the end of onStart.
        binding.rvOrder.setHasFixedSize(true);
        binding.rvOrder.setNestedScrollingEnabled(false);
        // A vertical LinearLayoutManager stacks the orders one per row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvOrder.setLayoutManager(layoutManager);
        // Hidden at each start; loadPage hides it again for every first page.
        binding.tvTitleEventAppbar.setVisibility(View.GONE);
        // A logged-in user gets the first page at once. Otherwise only layNotLogin is shown and
        // the five category tabs are drawn neutral and disabled.
        // This runs on each start, so on a return too: the list starts again from page 1 of the
        // All chip, which the rebuild below checks.
        if (loggedIn) {
            // page and filter must be set before loadPage, which reads both into the request URL;
            // setting them afterwards would request the previous page or category. Here the URL
            // asks for page 1 with an empty filter.
            page = 1;
            filter = "";
            loadPage();
            // The tabs are enabled again here because a logged-out start disables them, and an
            // earlier start of this fragment may have been logged out.
            binding.tvAll.setEnabled(true);
            binding.tvEvent.setEnabled(true);
            binding.tvAttraction.setEnabled(true);
            binding.tvHotel.setEnabled(true);
            binding.tvFlight.setEnabled(true);
            // This styling matches the tv_all case in onClick; change the two together so the tab
            // highlighted at start agrees with a click on All.
            binding.tvAll.setBackgroundResource(id.obtalor.android.app.R.drawable.button_category_background_primary);
            binding.tvAll.setTextColor(Color.WHITE);
            binding.tvEvent.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
            CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvEvent);
            binding.tvAttraction.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
            CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvAttraction);
            binding.tvHotel.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
            CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvHotel);
            binding.tvFlight.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
            CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvFlight);
        } else {
            binding.layLoad.setVisibility(View.GONE);
            binding.layAda.setVisibility(View.GONE);
            binding.layTidakAda.setVisibility(View.GONE);
            binding.layNotLogin.setVisibility(View.VISIBLE);
            binding.tvAll.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
            CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.search_layover_bg, binding.tvAll);
            binding.tvAll.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
            binding.tvEvent.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
            binding.tvAttraction.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
            binding.tvHotel.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
            binding.tvFlight.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
            // A disabled view does not deliver clicks, so although the listener is attached below,
            // onClick is not reached from these tabs until a logged-in start enables them again.
            binding.tvAll.setEnabled(false);
            binding.tvEvent.setEnabled(false);
            binding.tvAttraction.setEnabled(false);
            binding.tvHotel.setEnabled(false);
            binding.tvFlight.setEnabled(false);
        }
        binding.tvAll.setOnClickListener(this);
        binding.tvEvent.setOnClickListener(this);
        binding.tvAttraction.setOnClickListener(this);
        binding.tvHotel.setOnClickListener(this);
        binding.tvFlight.setOnClickListener(this);
        // tvHistory is never disabled in this class, so its click opens the history screen whether
        // or not the user is logged in.
        binding.tvHistory.setOnClickListener(this);
        // Login and reload each get their own AuthClickListener, with codes 0 and 1, so they
        // never reach the switch in onClick. onClick's default branch covers any other view.
        binding.btnLogin.setOnClickListener(new AuthClickListener(this, 0));
        binding.btnReload.setOnClickListener(new AuthClickListener(this, 1));
        // The chip listener of an earlier start is let go first: re-adding the checked All chip
        // would fire it and load the list a second time, showing each order twice.
        binding.cgRecom1.setOnCheckedChangeListener(null);
        // Old chips are removed before six new ones are added, so repeated starts do not pile up
        // chips in cgRecom1.
        binding.cgRecom1.removeAllViews();
        chipGroups.clear();
        chipGroups = new ArrayList<>();
        // Each entry pairs a display name from string resources, passed through
        // ClassLib.ucFirstWord, with a slug. The All entry's slug is empty, the same value onStart
        // gives filter, so the checked chip and the filter agree at start.
        ModelChipGroup chipGroup = new ModelChipGroup();
        chipGroup.setId(STATE_NONE);
        chipGroup.setName(ClassLib.ucFirstWord(getString(id.obtalor.android.app.R.string.all)));
        chipGroup.setSlug("");
        chipGroups.add(chipGroup);
        chipGroup = new ModelChipGroup();
        chipGroup.setId(STATE_NONE + 1);
        chipGroup.setName(ClassLib.ucFirstWord(getString(id.obtalor.android.app.R.string.events)));
        chipGroup.setSlug("event");
        chipGroups.add(chipGroup);
        chipGroup = new ModelChipGroup();
        chipGroup.setId(STATE_NONE + 2);
        chipGroup.setName(ClassLib.ucFirstWord(getString(id.obtalor.android.app.R.string.streaming)));
        chipGroup.setSlug("streaming");
        chipGroups.add(chipGroup);
        chipGroup = new ModelChipGroup();
        chipGroup.setId(STATE_NONE + 3);
        chipGroup.setName(ClassLib.ucFirstWord(getString(id.obtalor.android.app.R.string.attraction)));
        // The attraction chip's slug is expen, the same string the attraction tab sends to
        // loadCategory, not attraction.
        chipGroup.setSlug("expen");
        chipGroups.add(chipGroup);
        chipGroup = new ModelChipGroup();
        chipGroup.setId(STATE_NONE + 4);
        chipGroup.setName(ClassLib.ucFirstWord(getString(id.obtalor.android.app.R.string.hotel)));
        chipGroup.setSlug("hotel");
        chipGroups.add(chipGroup);
        chipGroup = new ModelChipGroup();
        chipGroup.setId(STATE_NONE + 5);
        chipGroup.setName(ClassLib.ucFirstWord(getString(id.obtalor.android.app.R.string.flight)));
        chipGroup.setSlug("flight");
        chipGroups.add(chipGroup);
        Chip chip;
        // Chips are created in list order, so a chip's position in cgRecom1 equals its index and
        // its id. For example, the chip with id 4 is the fourth after All and maps to
        // chipGroups.get(4), whose slug is hotel.
        for (int n = 0; n < chipGroups.size(); n++) {
            // requireActivity throws IllegalStateException if the fragment is not attached, but
            // during onStart it is attached. The third argument picks the chip style from the
            // theme attribute.
            chip = new Chip(requireActivity(), null, id.obtalor.android.app.R.attr.CustomChipChoiceStyle8);
            chip.setText(((ModelChipGroup) chipGroups.get(n)).getName());
            chip.setText(((ModelChipGroup) chipGroups.get(n)).getName());
            chip.setId(((ModelChipGroup) chipGroups.get(n)).getId());
            // Only position 0, the All chip, is checked; every other chip is explicitly unchecked,
            // so the group starts with a single selection.
            if (n == STATE_NONE) {
                chip.setChecked(true);
            } else {
                chip.setChecked(false);
            }
            binding.cgRecom1.addView(chip);
        }
        // Code 5 marks this handler as the chip group's listener. The same OrderResponseHandler
        // class also serves as scroll listener (0), for the category request (1 and 2) and for the
        // page request (3 and 4); the instances differ only by this number, and each holds the
        // fragment.
        binding.cgRecom1.setOnCheckedChangeListener(new OrderResponseHandler(this, 5));
        // setOnScrollChangeListener replaces any listener from an earlier start, so only one
        // scroll handler is active.
        binding.nsMain.setOnScrollChangeListener(new OrderResponseHandler(this, 0));
    }

    /**
     * Issues one request for the current page and filter without changing either, so callers set
     * them first. Volley runs the request in the background and delivers its outcome on the main
     * thread to the handlers with codes 3 and 4, so this method returns while the loading panel or
     * paging spinner is still showing.
     */
    public final void loadPage() {
        // A first page calls nestedscrollToViewTop with nsMain and rvOrder, then shows layLoad and
        // hides layAda, layTidakAda, layNotLogin and skvLoadPg. A later page leaves the panels as
        // they are and only shows skvLoadPg.
        if (page == 1){
            ClassLib.nestedscrollToViewTop((binding.nsMain), binding.rvOrder);
            binding.layLoad.setVisibility(View.VISIBLE);
            binding.layAda.setVisibility(View.GONE);
            binding.layTidakAda.setVisibility(View.GONE);
            binding.layNotLogin.setVisibility(View.GONE);
            binding.skvLoadPg.setVisibility(View.GONE);
            binding.tvTitleEventAppbar.setVisibility(View.GONE);
        }else {
            binding.skvLoadPg.setVisibility(View.VISIBLE);
        }
        // The filter value is appended last to the paged order list URL
        String url = CommonUtils.buildValidUrl(new StringBuilder().append(Config.ORDER_URL).append("?page=").append(page).append("&per_page=")
                .append(perPage).append("&id_user=").append(userId).append("&filter="), filter);
        // Example: page 2, userId 42 and filter hotel give a builder ending in
        // ?page=2&per_page=8&id_user=42&filter=, with hotel handed to buildValidUrl as its second
        // argument. The fragment itself is also passed to the request.
        UserDataRequest userDataRequest = new UserDataRequest(this, url, new OrderResponseHandler(this, 3), new OrderResponseHandler(this, 4)
        );
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(userDataRequest);
    }

    /**
     * loadCategory always shows the full loading panel and starts again from page 1 with no page
     * to follow (counter 0): an empty category shows the empty panel, and a swipe to the end of
     * the tab's whole list shows its end rather than loading a page of the chip's filter. It does
     * not reset filter. The tabs send "all", "event", "expen", "hotel" and "flight". No
     * tab sends "streaming", which only the chip list defines.
     */
    public final void loadCategory(String category) {
        // Setting page to 1 makes showEmptyState and showNoInternet take their full-panel branch
        // for this category's result.
        page = 1;
        counter = 0;
        // Unlike loadPage, it does not call nestedscrollToViewTop and does not touch skvLoadPg or
        // tvTitleEventAppbar; it only swaps the four panels.
        binding.layLoad.setVisibility(View.VISIBLE);
        binding.layAda.setVisibility(View.GONE);
        binding.layTidakAda.setVisibility(View.GONE);
        binding.layNotLogin.setVisibility(View.GONE);
        // The URL is always Config.CATEGORY_URL. The category string goes to OrderCategoryRequest
        // as its own argument rather than into the URL, and the outcome reaches the handlers with
        // codes 1 and 2.
        OrderCategoryRequest orderCategoryRequest = new OrderCategoryRequest(this, Config.CATEGORY_URL, new OrderResponseHandler(this, 1), new OrderResponseHandler(this, 2), category);
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(orderCategoryRequest);
    }

    /**
     * With page 1 it replaces every other panel with layTidakAda, showing the empty icon,
     * btnRegister and the no-data strings. skvLoadPg becomes INVISIBLE rather than GONE, so it
     * keeps its layout space. On a later page it only makes skvLoadPg visible and leaves the list
     * already shown in place.
     */
    public final void showEmptyState() {
        if (page == 1) {
            binding.layAda.setVisibility(View.GONE);
            binding.layTidakAda.setVisibility(View.VISIBLE);
            binding.layLoad.setVisibility(View.GONE);
            binding.layNotLogin.setVisibility(View.GONE);
            binding.ivEmpty.setVisibility(View.VISIBLE);
            binding.btnRegister.setVisibility(View.VISIBLE);
            binding.ivLostConnection.setVisibility(View.GONE);
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
            binding.tvHeadMessage.setText(id.obtalor.android.app.R.string.no_data_found);
            binding.tvMessage.setText(id.obtalor.android.app.R.string.no_data_can_be_displayed_yet);
        } else {
            binding.skvLoadPg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This uses the same layTidakAda panel as showEmptyState and differs only in which icon is
     * visible and which two strings are shown. Keep the visibility settings of both methods in
     * step, or switching from one state to the other leaves the wrong icon showing. btnRegister is
     * made visible in both states. On later pages it hides skvLoadPg, since the failed page is not
     * coming.
     */
    public final void showNoInternet() {
        // It branches on page alone, read when it is called: with page 1 it takes over the screen
        // with the lost-connection panel; otherwise the list already on screen stays.
        if (page == 1) {
            binding.layAda.setVisibility(View.GONE);
            binding.layTidakAda.setVisibility(View.VISIBLE);
            binding.layLoad.setVisibility(View.GONE);
            binding.layNotLogin.setVisibility(View.GONE);
            binding.ivEmpty.setVisibility(View.GONE);
            binding.btnRegister.setVisibility(View.VISIBLE);
            binding.ivLostConnection.setVisibility(View.VISIBLE);
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
            binding.tvHeadMessage.setText(id.obtalor.android.app.R.string.no_internet_connection);
            binding.tvMessage.setText(id.obtalor.android.app.R.string.please_check_you_internet_connection_and_try_again);
        } else {
            binding.skvLoadPg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The lint suppression covers the switch on R.id values, which Android lint flags because
     * resource ids are not compile-time constants in library modules.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Each tab case starts its category load before
        // restyling, and no case touches cgRecom1, so picking a tab leaves the checked chip as it
        // was.
        switch (view.getId()) {
            // The selected tab gets a literal white text color, while the others take
            // colorTextSecondary through CommonUtils.setTextColorFromResources. Every case must reset all
            // four unselected tabs, or a previous selection stays highlighted.
            case id.obtalor.android.app.R.id.tv_all:
                // The All tab sends the string all, not the empty slug that the All chip and
                // onStart's filter use.
                loadCategory("all");
                binding.tvAll.setBackgroundResource(id.obtalor.android.app.R.drawable.button_category_background_primary);
                binding.tvAll.setTextColor(Color.WHITE);
                binding.tvEvent.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvEvent);
                binding.tvAttraction.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvAttraction);
                binding.tvHotel.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvHotel);
                binding.tvFlight.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvFlight);
                break;
            case id.obtalor.android.app.R.id.tv_attraction:
                loadCategory("expen");
                binding.tvAll.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvAll);
                binding.tvEvent.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvEvent);
                binding.tvAttraction.setBackgroundResource(id.obtalor.android.app.R.drawable.button_category_background_primary);
                binding.tvAttraction.setTextColor(Color.WHITE);
                binding.tvHotel.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvHotel);
                binding.tvFlight.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvFlight);
                break;
            case id.obtalor.android.app.R.id.tv_event:
                loadCategory("event");
                binding.tvAll.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvAll);
                binding.tvEvent.setBackgroundResource(id.obtalor.android.app.R.drawable.button_category_background_primary);
                binding.tvEvent.setTextColor(Color.WHITE);
                binding.tvAttraction.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvAttraction);
                binding.tvHotel.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvHotel);
                binding.tvFlight.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvFlight);
                break;
            case id.obtalor.android.app.R.id.tv_flight:
                loadCategory("flight");
                binding.tvAll.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvAll);
                binding.tvEvent.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvEvent);
                binding.tvAttraction.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvAttraction);
                binding.tvHotel.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvHotel);
                binding.tvFlight.setBackgroundResource(id.obtalor.android.app.R.drawable.button_category_background_primary);
                binding.tvFlight.setTextColor(Color.WHITE);
                break;
            case id.obtalor.android.app.R.id.tv_history:
                // Opens MyorderHistory without loading anything here; when the user comes back,
                // onStart runs again and reloads page 1 for a logged-in user.
                startActivity(new Intent(requireContext(), MyorderHistory.class));
                break;
            case id.obtalor.android.app.R.id.tv_hotel:
                loadCategory("hotel");
                binding.tvAll.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvAll);
                binding.tvEvent.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvEvent);
                binding.tvAttraction.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvAttraction);
                binding.tvHotel.setBackgroundResource(id.obtalor.android.app.R.drawable.button_category_background_primary);
                binding.tvHotel.setTextColor(Color.WHITE);
                binding.tvFlight.setBackgroundResource(id.obtalor.android.app.R.drawable.form_background);
                CommonUtils.setTextColorFromResources(this, id.obtalor.android.app.R.color.colorTextSecondary, binding.tvFlight);
                break;
            // Each of the six views that onStart registers with this listener has its own case
            // above.
            default:
                break;
        }
    }
}
