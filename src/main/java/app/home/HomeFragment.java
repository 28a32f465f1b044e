/*
 * Builds and runs the home screen. onCreateView inflates the layout, checks that each required
 * view exists and wraps the kept views in a FragmentHomeBinding; a missing view stops inflation
 * with its resource name. onStart reads the session and device data, attaches click and refresh
 * listeners that carry numeric codes, sets up the horizontal lists and the six-entry menu, and
 * starts four section loads. Each load shows a shimmer and queues a request on the shared
 * VolleySingleton queue. onResume reads the same data again and, for a logged-in user, also queues
 * a profile request. State lives in public fields, and every listener, handler and request built
 * here is given this instance, so the binding must exist before onStart or onResume runs.
 */
package app.home;

import app.adapter.HotelAdapter;
import app.adapter.CertificateAdapter;
import app.binding.FragmentHomeBinding;
import network.VolleySingleton;
import prefs.AppPreferences;
import prefs.PrefsEditor;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.synnapps.carouselview.CarouselView;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.model.ModelMenuHome;
import id.obtalor.android.app.utils.ClassLib;
import id.obtalor.android.app.utils.DeviceInformation.DataDeviceInformation;
import id.obtalor.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most state is kept in public fields. Every listener, response handler and request built in this
 * class receives `this`, so those objects can reach the binding, the session strings and the lists
 * of this one instance instead of receiving copies through their constructors.
 */
public class HomeFragment extends Fragment
{
    /**
     * This is a public static final int, so it is a compile-time constant of 0. Any class that
     * reads it gets the value inlined when it compiles, which means changing it here also requires
     * recompiling those classes.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * The framework recreates fragments through a public no-argument constructor, so the fixed
     * paging values are set here rather than passed in. Because this is the only constructor, the
     * three blank final fields below are assigned in every instance before any lifecycle method
     * can read them.
     */
    public HomeFragment ( )
    {
        // This category is used for the first events load in onStart. loadEventsByCategory
        // concatenates it into the query string exactly as written, so it must be a value the
        // events endpoint accepts.
        defaultCategory = "Attraction";
        // The events, expenses and blog URLs all share this first page and the page size on the
        // next line. With the values 1 and 6, each of those requests carries `page=1&per_page=6`.
        firstPage = 1;
        pageSize = 6;
    }

    /**
     * This field is null until onCreateView returns. onStart, onResume and the four load methods
     * all dereference it without a check. They rely on the fragment lifecycle running onCreateView
     * before onStart. Each onCreateView call replaces the binding with a new one tied to the newly
     * inflated views.
     */
    public FragmentHomeBinding binding;

    /**
     * This is a boxed Boolean read from the `login_status` preference with a false default. Both
     * `if` tests unbox it, so it must be assigned before those tests run. onStart and onResume
     * each assign it at their start.
     */
    public Boolean loggedIn;
    /**
     * Both onStart and onResume build a new instance from Config.PREF_NAME, so neither method
     * depends on an AppPreferences object left over from an earlier visit.
     */
    public AppPreferences prefs;

    /**
     * It holds a PrefsEditor wrapping prefs. The assignment compiles only because PrefsEditor is a
     * SharedPreferences.Editor. It is rebuilt together with prefs on every onStart and onResume.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * The token is read with an empty-string default, so a logged-out session holds `` rather than
     * null. onResume appends it as the id_user value of the profile URL.
     */
    public String userToken;
    /**
     * The email is read with an empty-string default, like the token, and is refreshed on each
     * onStart and onResume.
     */
    public String userEmail;
    
    /**
     * ClassLib.ramdon regenerates this value on every onStart and onResume, called with a length
     * argument of 20 and a string of the ten digits. The value does not survive from one visit to
     * the next.
     */
    public String randomCode;
    /**
     * This is the value of Utils.getUniqueID with every non-digit character removed. For example,
     * `ab-12:3` becomes `123`, and a value with no digits becomes an empty string.
     */
    public String uniqueId;
    /**
     * This is the string form of the DataDeviceInformation.dataDeviceInfo2 result. It is kept so
     * it can be parsed back into a JSONArray, which requires the text to be a JSON array whose
     * first element is an object.
     */
    public String deviceInfoJson;
    /**
     * These come from the `imei` and `imsi` keys of that first object. If parsing fails partway,
     * they keep what they held before. For example, when `imei` is present but `imsi` is not, imei
     * is updated and imsi keeps its old value, or null on the first run.
     */
    public String imei, imsi;
    public HotelAdapter callback;

    /**
     * The final keyword only fixes each list reference; code holding the fragment can still clear
     * and refill the contents. As raw ArrayLists they accept elements of any type without a
     * compile-time check, so whoever reads an element must cast it.
     */
    public final ArrayList eventItems       = new ArrayList<>();
    public final ArrayList attractionItems  = new ArrayList<>();
    public final ArrayList hotelItems       = new ArrayList<>();
    public final ArrayList streamingItems   = new ArrayList<>();
    public final ArrayList carItems         = new ArrayList<>();
    public final ArrayList flightItems      = new ArrayList<>();
    public final ArrayList blogItems        = new ArrayList<>();
    
    /**
     * This field is not final, because onStart replaces it with a new list on every call. Any
     * object that kept the previous list sees it emptied by the clear in onStart and never
     * receives the new entries.
     */
    public ArrayList<ModelMenuHome> menuItems= new ArrayList<>();

    /**
     * These three blank finals are assigned only in the constructor. They stay fixed for the life
     * of the fragment, so every load uses the same first page, page size and starting category.
     */
    public final String defaultCategory;
    public final int firstPage;
    public final int pageSize;

    // Reloads the session and device data and refreshes the profile when logged in
    @Override
    public final void onResume()
    {
        // Fragment requires this superclass call. If onResume does not reach it, the framework
        // throws SuperNotCalledException when the method returns.
        super.onResume();
        // Preferences are read again on every resume, not only in onStart. This refreshes the
        // login flag, email and token each time the fragment comes back to the front.
        prefs = new AppPreferences( getContext(), Config.PREF_NAME );
        loggedIn = prefs.getBoolean( "login_status", false );

        userEmail = prefs.getString( Config.KEY_EMAIL, "" );
        userToken = prefs.getString( Config.KEY_TOKEN, "" );
        // A new editor wraps the new prefs, so the editor field always refers to the
        // AppPreferences created in this same call.
        prefsEditor = new PrefsEditor( prefs );

        // When the fragment first appears, onStart runs and then onResume, so this value is drawn
        // twice in a row and the second draw replaces the first.
        randomCode = ClassLib.ramdon( 20, "1234567890", "" );
        // The regex `[\\D]` matches any single non-digit character, and replaceAll removes every
        // match, leaving only the digits in their original order.
        uniqueId = Utils.getUniqueID( ).replaceAll( "[\\D]", "" );
        
        // dataDeviceInfo2 needs a Context. getContext() is non-null here because a fragment stays
        // attached to its host from onAttach until onDetach, and onResume falls inside that span.
        deviceInfoJson = DataDeviceInformation.dataDeviceInfo2( getContext() ).toString( );

        try
        {
            // Each step can throw JSONException. The JSONArray constructor throws if the text is
            // not an array, getJSONObject(0) throws if the array is empty or its first element is
            // not an object, and getString throws if a key is absent. Each of these cases jumps to
            // the catch below.
            JSONArray json_arr = new JSONArray( deviceInfoJson );
            JSONObject json_temp = json_arr.getJSONObject( 0 );
            // The two keys are read in order. If `imei` is absent, the jump to the catch also
            // skips reading imsi, so both fields keep their earlier values.
            imei = json_temp.getString( "imei" );
            imsi = json_temp.getString( "imsi" );
        }
        catch ( JSONException e )
        {
            // The failure is only printed. The method continues, so the login check and the
            // visibility changes still run with imei and imsi left as they were.
            e.printStackTrace( );
        }

        // This unboxes the Boolean assigned a few lines above from getBoolean.
        if ( loggedIn )
        {
            // The profile request is sent only for a logged-in session. The token becomes the
            // id_user query value, so a token of `abc` gives Config.URL_PROFILE followed by
            // `?id_user=abc`. The request also receives HomeResponseHandler code 0 and a
            // NoOpCallback built with 11.
            UserProfileRequest request = new UserProfileRequest( this, Config.URL_PROFILE + "?id_user=" + userToken, new HomeResponseHandler( this, 0 ), new com.google.firebase.NoOpCallback( 11 ) );
            // The request goes onto the app-wide VolleySingleton queue. addToRequestQueue returns
            // at once, and nothing below waits for the profile response.
            VolleySingleton.getInstance( getContext() ).addToRequestQueue( request );
            
            // This is the logged-in state. GONE removes the login text from the layout so it takes
            // no space, whereas INVISIBLE would keep its space. The notification icon is shown
            // instead.
            binding.tvLogin.setVisibility( View.GONE );
            binding.ivNotification.setVisibility( View.VISIBLE );
        }
        else
        {
            // This is the logged-out state, the reverse of the branch above. The login text is
            // shown and the notification icon is removed from the layout.
            binding.tvLogin.setVisibility( View.VISIBLE );
            binding.ivNotification.setVisibility( View.GONE );
        }
    }

    // Sets up the home screen views and starts loading its sections
    @Override
    public final void onStart()
    {
        // As in onResume, the framework requires this superclass call, and it must be reached
        // before the method returns.
        super.onStart();
        // This repeats the reads done in onResume. onStart runs before onResume, so the session
        // values are already set when the listeners and loads below are created in this same call.
        prefs = new AppPreferences( getContext(), Config.PREF_NAME );
        loggedIn = this.prefs.getBoolean( "login_status", false );

        userEmail = this.prefs.getString( Config.KEY_EMAIL, "" );
        userToken = this.prefs.getString( Config.KEY_TOKEN, "" );
        prefsEditor = new PrefsEditor( prefs );

        // This value is overwritten again moments later by onResume when the fragment first
        // appears. It survives only between this call and that one.
        randomCode = ClassLib.ramdon( 20, "1234567890", "" );
        uniqueId = Utils.getUniqueID( ).replaceAll( "[\\D]", "" );

        deviceInfoJson = DataDeviceInformation.dataDeviceInfo2( getContext() ).toString( );

        try
        {
            // The parsing and the failure handling are the same as in onResume. A malformed device
            // string leaves imei and imsi unchanged and only prints the exception.
            JSONArray json_arr = new JSONArray( deviceInfoJson );
            JSONObject json_temp = json_arr.getJSONObject( 0 );
            imei = json_temp.getString( "imei" );
            imsi = json_temp.getString( "imsi" );
        }
        catch ( JSONException e )
        {
            e.printStackTrace( );
        }

        // This branch toggles the container layNotif, while onResume toggles the icon
        // ivNotification. Both methods run on first display, so after onResume both the container
        // and the icon match the login state.
        if ( this.loggedIn )
        {   binding.tvLogin.setVisibility( View.GONE );
            // The container is shown for a logged-in user. onResume then makes the icon inside it
            // visible for the same state.
            binding.layNotif.setVisibility( View.VISIBLE );
        }
        else
        {   binding.tvLogin.setVisibility( View.VISIBLE );
            // For a logged-out user the container is removed from the layout here, and onResume
            // also hides the icon.
            binding.layNotif.setVisibility( View.GONE );
        }
        
        // Each clickable view gets its own HomeClickListener holding this fragment and a distinct
        // code; across this method the codes run from 0 to 10. setOnClickListener replaces any
        // earlier listener, so registering again on each onStart never stacks two listeners on one
        // view.
        binding.tvLogin.setOnClickListener( new HomeClickListener( this, 0 ) );
        // Code 2 is attached to ivNotification itself, and onStart sets the visibility of its
        // container separately. The icon only receives taps while both the container and the icon
        // are visible.
        binding.ivNotification.setOnClickListener( new HomeClickListener( this, 2 ) );
        binding.ivSaved.setOnClickListener( new HomeClickListener( this, 3 ) );
        binding.event.setOnClickListener( new HomeClickListener( this, 4 ) );

        // With a fixed size, the RecyclerView can skip requesting a full layout when its adapter
        // contents change, because its own size does not depend on them. Disabling nested
        // scrolling stops the list from joining nested scrolling with its parent, so scroll events
        // are not shared with the enclosing coordinator.
        binding.rvHomePopularEvent.setHasFixedSize( true );
        binding.rvHomePopularEvent.setNestedScrollingEnabled( false );
        LinearLayoutManager manager = new LinearLayoutManager( getContext() );
        // The value 0 equals LinearLayoutManager.HORIZONTAL, so popular events scroll sideways.
        // The blog list below passes the same value.
        manager.setOrientation( 0 );
        binding.rvHomePopularEvent.setLayoutManager( manager );

        // The blog list gets the same fixed-size and nested-scrolling settings as the events list,
        // with its own layout manager. One manager cannot be attached to two RecyclerViews.
        binding.rvBlog.setHasFixedSize( true );
        binding.rvBlog.setNestedScrollingEnabled( false );
        LinearLayoutManager manager1 = new LinearLayoutManager( getContext() );
        manager1.setOrientation( 0 );
        binding.rvBlog.setLayoutManager( manager1 );

        // This starts the first of four section loads. Each load changes visibility and queues a
        // request, then returns immediately, so their order does not make one wait for another.
        // Responses can arrive in any order.
        loadRecommended( );
        // These listeners follow the same pattern as those above. The codes continue from 5 to 10
        // in call order, and code 1 is given last, to flightHotel.
        binding.tvSearch.setOnClickListener( new HomeClickListener( this, 5 ) );
        binding.btnPromo.setOnClickListener( new HomeClickListener( this, 6 ) );
        binding.attraction.setOnClickListener( new HomeClickListener( this, 7 ) );
        binding.hotel.setOnClickListener( new HomeClickListener( this, 8 ) );
        binding.flight.setOnClickListener( new HomeClickListener( this, 9 ) );
        binding.carRentals.setOnClickListener( new HomeClickListener( this, 10 ) );
        binding.flightHotel.setOnClickListener( new HomeClickListener( this, 1 ) );

        // Events are first fetched for defaultCategory, which is `Attraction`. The method is
        // public and takes the category as an argument, so the same section can be reloaded with
        // another category.
        loadEventsByCategory( defaultCategory );
        // The expenses load fills the hotel-named views, as loadExpenses shows.
        loadExpenses( );
        loadBlog( );

        // HomeResponseHandler with code 1 serves as the pull-to-refresh listener. This compiles
        // only because HomeResponseHandler implements SwipeRefreshLayout.OnRefreshListener, the
        // same class that receives the network responses under the other codes.
        binding.swpReload.setOnRefreshListener( new HomeResponseHandler( this, 1 ) );

        // The old list is cleared before the field is replaced. Any object still holding the
        // previous list therefore sees it empty rather than stale.
        menuItems.clear();
        // The menu has six fixed entries, each made of an id string, a label and a drawable from
        // the app's resources. Arrays.asList returns a fixed-size view, so it is copied into a new
        // ArrayList, which can grow or shrink later.
        menuItems= new ArrayList<>( Arrays.asList(
                new ModelMenuHome( "event", "Event", getContext().getResources( ).getDrawable( id.obtalor.android.app.R.drawable.event ) ),
                new ModelMenuHome( "attraction", "Attraction", getContext().getResources( ).getDrawable( id.obtalor.android.app.R.drawable.attraction ) ),
                new ModelMenuHome( "hotel", "Hotel", getContext().getResources( ).getDrawable( id.obtalor.android.app.R.drawable.hotel ) ),
                new ModelMenuHome( "streaming", "Streaming", getContext().getResources( ).getDrawable( id.obtalor.android.app.R.drawable.streaming ) ),
                new ModelMenuHome( "car_rentals", "Car Rentals", getContext().getResources( ).getDrawable( id.obtalor.android.app.R.drawable.car ) ),
                new ModelMenuHome( "flight", "Flight", getContext().getResources( ).getDrawable( id.obtalor.android.app.R.drawable.flight ) )
        ) );

        // The list built just above holds six entries, so this branch runs on every onStart.
        if(menuItems.size() > 0)
        {
            // requireContext throws IllegalStateException when the fragment is not attached,
            // whereas getContext returns null. A new adapter is created on each onStart with the
            // current menu list and the value 8.
            CertificateAdapter adapter = new CertificateAdapter( requireContext(), menuItems, 8 );
            binding.rvMenuHome.setAdapter( adapter );
        }
    }

    /**
     * This puts the top of the screen into its loading state and queues the recommended request
     * with handler codes 6 and 7. Nothing in this method makes homeLayout visible again or stops
     * the shimmer.
     */
    public final void loadRecommended ()
    {
        binding.homeShimmer.startShimmer( );
        // The shimmer is shown and the real layout is set to GONE in the same pass, so the two
        // never occupy the screen together during the load.
        binding.homeShimmer.setVisibility( View.VISIBLE );
        binding.homeLayout.setVisibility( View.GONE );

        // Unlike the list loads, this URL has no page or size parameters and is not passed through
        // ClassLib.urlValid.
        EmptyParamsPostRequest rec = new EmptyParamsPostRequest( Config.URL_RECOMMENDED, new HomeResponseHandler( this, 6 ), new HomeResponseHandler( this, 7 ) );
        VolleySingleton.getInstance( getContext() ).addToRequestQueue( rec );
    }

    /**
     * This puts the blog section into its loading state. The section container is visible, its
     * item row is GONE and the shimmer runs. Nothing here reverses that state.
     */
    public final void loadBlog ()
    {
        binding.layBlog.setVisibility( View.VISIBLE );
        binding.layBlogItem.setVisibility( View.GONE );

        binding.blogShimmer.setVisibility( View.VISIBLE );
        binding.blogShimmer.startShimmer( );

        // With firstPage 1 and pageSize 6, this is Config.URL_BLOG followed by
        // `?page=1&per_page=6`. The string goes through ClassLib.urlValid before the request is
        // built.
        String urlWithParams = Config.URL_BLOG+"?page="+firstPage+"&per_page="+pageSize;

        // Each section has its own pair of handler codes: 2 and 3 for events, 4 and 5 for the
        // blog, 6 and 7 for recommended items, and 8 and 9 for expenses. Codes 0 and 1 go to the
        // profile request and the refresh listener.
        BlogRequest request = new BlogRequest( this, ClassLib.urlValid( urlWithParams ), new HomeResponseHandler( this, 4 ), new HomeResponseHandler( this, 5 ) );
        VolleySingleton.getInstance( getContext() ).addToRequestQueue( request );
    }

    /**
     * This puts the events section into its loading state and queues a page of popular events in
     * the given category. The category is concatenated unchanged, so a value such as `Car Rentals`
     * reaches ClassLib.urlValid with its space still in it.
     */
    public final void loadEventsByCategory ( final String category )
    {
        // The events load drives the views named layExpenRecom, layExpenItem and expenShimmer,
        // while loadExpenses drives the hotel-named ones. Changing one section's layout therefore
        // means editing the other section's view names.
        binding.layExpenRecom.setVisibility( View.VISIBLE );
        binding.layExpenItem.setVisibility( View.GONE );

        binding.expenShimmer.setVisibility( View.VISIBLE );
        binding.expenShimmer.startShimmer( );

        // For `Attraction`, the URL is Config.URL_EVENT followed by
        // `?page=1&per_page=6&category=Attraction&sort=populer`. The sort value is a fixed
        // literal, and the category is the only part that varies per call.
        String urlWithParams = Config.URL_EVENT+"?page="+firstPage+"&per_page="+pageSize+"&category="+category+"&sort=populer";
        // This is the same request class as loadExpenses uses. Only the URL and the handler codes
        // 2 and 3 differ from the expenses request.
        HomeListRequest request = new HomeListRequest( this, ClassLib.urlValid( urlWithParams ), new HomeResponseHandler( this, 2 ), new HomeResponseHandler( this, 3 ) );
        VolleySingleton.getInstance( getContext() ).addToRequestQueue( request );
    }

    /**
     * This puts the hotel-named section into its loading state and queues the first page of
     * Config.URL_EXPENSES, with `?page=1&per_page=6`, using handler codes 8 and 9.
     */
    public final void loadExpenses ()
    {
        binding.layHotelRecom.setVisibility( View.VISIBLE );
        binding.layHotelItem.setVisibility( View.GONE );

        binding.hotelShimmer.setVisibility( View.VISIBLE );
        binding.hotelShimmer.startShimmer( );

        // There is no category or sort parameter here, unlike the events URL. The request always
        // asks for the same first page.
        String urlWithParams = Config.URL_EXPENSES+"?page="+firstPage+"&per_page="+pageSize;
        HomeListRequest request = new HomeListRequest( this, ClassLib.urlValid( urlWithParams ), new HomeResponseHandler( this, 8 ), new HomeResponseHandler( this, 9 ) );
        VolleySingleton.getInstance( getContext() ).addToRequestQueue( request );
    }

    // Binds the layout's views; the first missing one is reported by its resource name
    @Override
    public final View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would place it in the container a second
        // time.
        View view = inflater.inflate( id.obtalor.android.app.R.layout.fragment_home, container, false );
        // viewId always holds the ID that failed its check, so the code after the nested blocks
        // can name that view. Down to lay_expen_item, the ID is assigned before each lookup; later
        // lookups pass the ID inline and set viewId in their else branch.
        int viewId = id.obtalor.android.app.R.id.attraction;
        // Each result of c_2.i is cast to the type the layout should have and then compared with
        // null. A view of another type ends in ClassCastException at the cast, not in the
        // missing-view message below.
        LinearLayout LinAttraction = ( LinearLayout ) com.bumptech.glide.c_2.i( viewId, view );
        if ( LinAttraction != null )
        {
            viewId = id.obtalor.android.app.R.id.avi_load;
            // Some views are only checked and not kept. They must still exist in the layout for
            // inflation to succeed, even though nothing in this class reads them afterwards.
            if ( ( SpinKitView ) com.bumptech.glide.c_2.i( viewId, view ) != null )
            {
                viewId = id.obtalor.android.app.R.id.blog_shimmer;
                // Checks run in a fixed sequence, and the first null stops them. If several views
                // are absent, only the earliest in this order is reported, so fixing one may
                // reveal the next.
                ShimmerFrameLayout ShmrBlog = ( ShimmerFrameLayout ) com.bumptech.glide.c_2.i( viewId, view );
                if ( ShmrBlog != null )
                {
                    viewId = id.obtalor.android.app.R.id.btn_promo;
                    // The button is declared as a TextView here. A Button still passes the cast
                    // because Button extends TextView.
                    TextView BtnPromo = ( TextView ) com.bumptech.glide.c_2.i( viewId, view );
                    if ( BtnPromo != null )
                    {
                        viewId = id.obtalor.android.app.R.id.btn_reload;
                        // The reload button is required to be present but is not kept in a local
                        // variable, so the binding never receives it.
                        if ( ( Button ) com.bumptech.glide.c_2.i( viewId, view ) != null )
                        {
                            viewId = id.obtalor.android.app.R.id.car_rentals;
                            // This view is kept in a local variable and later passed to the
                            // binding constructor.
                            LinearLayout LinCarRentals = ( LinearLayout ) com.bumptech.glide.c_2.i( viewId, view );
                            if ( LinCarRentals != null )
                            {
                                viewId = id.obtalor.android.app.R.id.card_attraction;
                                // The five card lookups from here on are checked only for
                                // presence. A layout that drops any of them fails inflation even
                                // though nothing here uses the card.
                                if ( ( CardView ) com.bumptech.glide.c_2.i( viewId, view ) != null )
                                {
                                    viewId = id.obtalor.android.app.R.id.card_car_rentals;
                                    if ( ( CardView ) com.bumptech.glide.c_2.i( viewId, view ) != null )
                                    {
                                        viewId = id.obtalor.android.app.R.id.card_event;
                                        if ( ( CardView ) com.bumptech.glide.c_2.i( viewId, view ) != null )
                                        {
                                            viewId = id.obtalor.android.app.R.id.cardView5;
                                            if ( ( CardView ) com.bumptech.glide.c_2.i( viewId, view ) != null )
                                            {
                                                viewId = id.obtalor.android.app.R.id.cardView6;
                                                if ( ( CardView ) com.bumptech.glide.c_2.i( viewId, view ) != null )
                                                {
                                                    viewId = id.obtalor.android.app.R.id.carousel_home;
                                                    // The carousel is kept for the binding. Its type
                                                    // comes from the carousel library imported above, so
                                                    // the layout must use that same class.
                                                    CarouselView CarouselHome = ( CarouselView ) com.bumptech.glide.c_2.i( viewId, view );
                                                    if ( CarouselHome != null )
                                                    {
                                                        viewId = id.obtalor.android.app.R.id.cgRecom1;
                                                        // The chip group is kept for the binding and must be
                                                        // a Material ChipGroup for the cast to succeed.
                                                        ChipGroup CgRecom1 = ( ChipGroup ) com.bumptech.glide.c_2.i( viewId, view );
                                                        if ( CgRecom1 != null )
                                                        {
                                                            // The inflated root is cast to CoordinatorLayout and
                                                            // becomes the value returned on success. A layout
                                                            // whose top element is of another type fails here
                                                            // with ClassCastException rather than with the
                                                            // missing-view message.
                                                            CoordinatorLayout root = ( CoordinatorLayout ) view;
                                                            viewId = id.obtalor.android.app.R.id.event;
                                                            LinearLayout LinEvent = ( LinearLayout ) com.bumptech.glide.c_2.i( viewId, view );
                                                            if ( LinEvent != null )
                                                            {
                                                                viewId = id.obtalor.android.app.R.id.expen_shimmer;
                                                                // This shimmer is the one the events load drives.
                                                                ShimmerFrameLayout ShmrExpen = ( ShimmerFrameLayout ) com.bumptech.glide.c_2.i( viewId, view );
                                                                if ( ShmrExpen != null )
                                                                {
                                                                    viewId = id.obtalor.android.app.R.id.flight;
                                                                    LinearLayout LinFlight = ( LinearLayout ) com.bumptech.glide.c_2.i( viewId, view );
                                                                    if ( LinFlight != null )
                                                                    {
                                                                        viewId = id.obtalor.android.app.R.id.flight_hotel;
                                                                        LinearLayout LinFlightHotel = ( LinearLayout ) com.bumptech.glide.c_2.i( viewId, view );
                                                                        if ( LinFlightHotel != null )
                                                                        {
                                                                            viewId = id.obtalor.android.app.R.id.home_layout;
                                                                            // home_layout must be a RelativeLayout. It is the
                                                                            // view that loadRecommended hides while the home
                                                                            // shimmer runs.
                                                                            RelativeLayout HomeLayout = ( RelativeLayout ) com.bumptech.glide.c_2.i( viewId, view );
                                                                            if ( HomeLayout != null )
                                                                            {
                                                                                viewId = id.obtalor.android.app.R.id.home_shimmer;
                                                                                // This shimmer is shown in place of home_layout
                                                                                // during the recommended load.
                                                                                ShimmerFrameLayout ShmrHome = ( ShimmerFrameLayout ) com.bumptech.glide.c_2.i( viewId, view );
                                                                                if ( ShmrHome != null )
                                                                                {
                                                                                    viewId = id.obtalor.android.app.R.id.hotel;
                                                                                    LinearLayout LinHotel = ( LinearLayout ) com.bumptech.glide.c_2.i( viewId, view );
                                                                                    if ( LinHotel != null )
                                                                                    {
                                                                                        viewId = id.obtalor.android.app.R.id.hotel_shimmer;
                                                                                        // The hotel shimmer is the one loadExpenses starts.
                                                                                        ShimmerFrameLayout ShmrHotel = ( ShimmerFrameLayout ) com.bumptech.glide.c_2.i( viewId, view );
                                                                                        if ( ShmrHotel != null )
                                                                                        {
                                                                                            viewId = id.obtalor.android.app.R.id.imageView3;
                                                                                            // The six image lookups starting here are checked
                                                                                            // only for presence. Each one still has to be an
                                                                                            // ImageView, or the cast throws first.
                                                                                            if ( ( ImageView ) com.bumptech.glide.c_2.i( viewId, view ) != null )
                                                                                            {
                                                                                                viewId = id.obtalor.android.app.R.id.imageView4;
                                                                                                if ( ( ImageView ) com.bumptech.glide.c_2.i( viewId, view ) != null )
                                                                                                {
                                                                                                    viewId = id.obtalor.android.app.R.id.imageView5;
                                                                                                    if ( ( ImageView ) com.bumptech.glide.c_2.i( viewId, view ) != null )
                                                                                                    {
                                                                                                        viewId = id.obtalor.android.app.R.id.iv_empty;
                                                                                                        if ( ( ImageView ) com.bumptech.glide.c_2.i( viewId, view ) != null )
                                                                                                        {
                                                                                                            viewId = id.obtalor.android.app.R.id.iv_events;
                                                                                                            if ( ( ImageView ) com.bumptech.glide.c_2.i( viewId, view ) != null )
                                                                                                            {
                                                                                                                viewId = id.obtalor.android.app.R.id.iv_lost_connection;
                                                                                                                if ( ( ImageView ) com.bumptech.glide.c_2.i( viewId, view ) != null )
                                                                                                                {
                                                                                                                    viewId = id.obtalor.android.app.R.id.ivNotification;
                                                                                                                    // This is the notification icon whose visibility
                                                                                                                    // onResume sets and which receives listener code 2
                                                                                                                    // in onStart.
                                                                                                                    ImageView IvNotification = ( ImageView ) com.bumptech.glide.c_2.i( viewId, view );
                                                                                                                    if ( IvNotification != null )
                                                                                                                    {
                                                                                                                        viewId = id.obtalor.android.app.R.id.ivSaved;
                                                                                                                        // The saved icon is kept because onStart attaches
                                                                                                                        // listener code 3 to it.
                                                                                                                        ImageView IvSaved = ( ImageView ) com.bumptech.glide.c_2.i( viewId, view );
                                                                                                                        if ( IvSaved != null )
                                                                                                                        {
                                                                                                                            viewId = id.obtalor.android.app.R.id.lay_ada;
                                                                                                                            // These two layouts are checked only for presence
                                                                                                                            // and are not kept.
                                                                                                                            if ( ( LinearLayout ) com.bumptech.glide.c_2.i( viewId, view ) != null )
                                                                                                                            {
                                                                                                                                viewId = id.obtalor.android.app.R.id.lay_adad;
                                                                                                                                if ( ( LinearLayout ) com.bumptech.glide.c_2.i( viewId, view ) != null )
                                                                                                                                {
                                                                                                                                    viewId = id.obtalor.android.app.R.id.lay_blog;
                                                                                                                                    // This is the blog section container that loadBlog
                                                                                                                                    // keeps visible while loading.
                                                                                                                                    LinearLayout LinBlog = ( LinearLayout ) com.bumptech.glide.c_2.i( viewId, view );
                                                                                                                                    if ( LinBlog != null )
                                                                                                                                    {
                                                                                                                                        viewId = id.obtalor.android.app.R.id.lay_blog_item;
                                                                                                                                        // This is the blog item row that loadBlog sets to
                                                                                                                                        // GONE while the shimmer runs.
                                                                                                                                        LinearLayout LinBlogItem = ( LinearLayout ) com.bumptech.glide.c_2.i( viewId, view );
                                                                                                                                        if ( LinBlogItem != null )
                                                                                                                                        {
                                                                                                                                            viewId = id.obtalor.android.app.R.id.lay_event_recom;
                                                                                                                                            // This is the last lookup that assigns viewId before
                                                                                                                                            // its check. A failure here is reported without an
                                                                                                                                            // else branch.
                                                                                                                                            if ( ( LinearLayout ) com.bumptech.glide.c_2.i( viewId, view ) != null )
                                                                                                                                            {
                                                                                                                                                viewId = id.obtalor.android.app.R.id.lay_expen_item;
                                                                                                                                                // This is the item row of the section that the
                                                                                                                                                // events load uses.
                                                                                                                                                LinearLayout LinExpenItem = ( LinearLayout ) com.bumptech.glide.c_2.i( viewId, view );
                                                                                                                                                if ( LinExpenItem != null )
                                                                                                                                                {
                                                                                                                                                    // From this lookup onward the ID is passed inline
                                                                                                                                                    // and viewId is not updated first. Each such check
                                                                                                                                                    // has a matching else near the end that records its
                                                                                                                                                    // ID. Without that else, a failure would report
                                                                                                                                                    // lay_expen_item, the last ID assigned.
                                                                                                                                                    LinearLayout LinExpenRecom = ( LinearLayout ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.lay_expen_recom, view );
                                                                                                                                                    if ( LinExpenRecom != null )
                                                                                                                                                    {
                                                                                                                                                        LinearLayout LinHotelItem = ( LinearLayout ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.lay_hotel_item, view );
                                                                                                                                                        // This is the hotel item row that loadExpenses sets
                                                                                                                                                        // to GONE.
                                                                                                                                                        if ( LinHotelItem != null )
                                                                                                                                                        {
                                                                                                                                                            LinearLayout LinHotelRecom = ( LinearLayout ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.lay_hotel_recom, view );
                                                                                                                                                            if ( LinHotelRecom != null )
                                                                                                                                                            {
                                                                                                                                                                // lay_load is required but only checked. A failure
                                                                                                                                                                // here sets viewId to lay_load in its else branch.
                                                                                                                                                                if ( ( LinearLayout ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.lay_load, view ) != null )
                                                                                                                                                                {
                                                                                                                                                                    LinearLayout LinNotif = ( LinearLayout ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.lay_notif, view );
                                                                                                                                                                    // This is the notification container that onStart
                                                                                                                                                                    // shows or removes according to the login state.
                                                                                                                                                                    if ( LinNotif != null )
                                                                                                                                                                    {
                                                                                                                                                                        if ( ( LinearLayout ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.lay_tidak_ada, view ) != null )
                                                                                                                                                                        {
                                                                                                                                                                            if ( ( LinearLayout ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.linearLayout, view ) != null )
                                                                                                                                                                            {
                                                                                                                                                                                if ( ( LinearLayout ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.linearLayout13, view ) != null )
                                                                                                                                                                                {
                                                                                                                                                                                    // placesList must be a HorizontalScrollView. It is
                                                                                                                                                                                    // checked only for presence.
                                                                                                                                                                                    if ( ( HorizontalScrollView ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.placesList, view ) != null )
                                                                                                                                                                                    {
                                                                                                                                                                                        RecyclerView rvBlog = ( RecyclerView ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.rv_blog, view );
                                                                                                                                                                                        // The five RecyclerViews that follow are all kept.
                                                                                                                                                                                        // The binding holds each one so onStart can set
                                                                                                                                                                                        // layout managers and adapters.
                                                                                                                                                                                        if ( rvBlog != null )
                                                                                                                                                                                        {
                                                                                                                                                                                            RecyclerView rvExpen = ( RecyclerView ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.rv_expen, view );
                                                                                                                                                                                            if ( rvExpen != null )
                                                                                                                                                                                            {
                                                                                                                                                                                                RecyclerView rvPopularEvent = ( RecyclerView ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.rvHomePopularEvent, view );
                                                                                                                                                                                                // This is the popular-events list that onStart sets
                                                                                                                                                                                                // to horizontal with fixed size.
                                                                                                                                                                                                if ( rvPopularEvent != null )
                                                                                                                                                                                                {
                                                                                                                                                                                                    RecyclerView rcyHotel = ( RecyclerView ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.rv_hotel, view );
                                                                                                                                                                                                    if ( rcyHotel != null )
                                                                                                                                                                                                    {
                                                                                                                                                                                                        RecyclerView rvMenuHome = ( RecyclerView ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.rv_menu_home, view );
                                                                                                                                                                                                        // This is the menu list that receives the
                                                                                                                                                                                                        // CertificateAdapter in onStart.
                                                                                                                                                                                                        if ( rvMenuHome != null )
                                                                                                                                                                                                        {
                                                                                                                                                                                                            SwipeRefreshLayout layRefresh = ( SwipeRefreshLayout ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.swp_reload, view );
                                                                                                                                                                                                            // The SwipeRefreshLayout is kept so onStart can
                                                                                                                                                                                                            // attach the refresh listener with code 1.
                                                                                                                                                                                                            if ( layRefresh != null )
                                                                                                                                                                                                            {
                                                                                                                                                                                                                if ( ( TextView ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.textView10, view ) != null )
                                                                                                                                                                                                                {
                                                                                                                                                                                                                    if ( ( TextView ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.textView11, view ) != null )
                                                                                                                                                                                                                    {
                                                                                                                                                                                                                        // The app bar and the toolbar layout are checked
                                                                                                                                                                                                                        // only for presence and are not kept.
                                                                                                                                                                                                                        if ( ( AppBarLayout ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.toolbar, view ) != null )
                                                                                                                                                                                                                        {
                                                                                                                                                                                                                            if ( ( LinearLayout ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.toolbar3, view ) != null )
                                                                                                                                                                                                                            {
                                                                                                                                                                                                                                if ( ( TextView ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.tv_attraction, view ) != null )
                                                                                                                                                                                                                                {
                                                                                                                                                                                                                                    if ( ( TextView ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.tv_car_rentals, view ) != null )
                                                                                                                                                                                                                                    {
                                                                                                                                                                                                                                        if ( ( TextView ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.tv_event, view ) != null )
                                                                                                                                                                                                                                        {
                                                                                                                                                                                                                                            if ( ( TextView ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.tv_head_message, view ) != null )
                                                                                                                                                                                                                                            {
                                                                                                                                                                                                                                                TextView TvLogin = ( TextView ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.tv_login, view );
                                                                                                                                                                                                                                                // The login text is kept because onStart and
                                                                                                                                                                                                                                                // onResume toggle its visibility and attach listener
                                                                                                                                                                                                                                                // code 0.
                                                                                                                                                                                                                                                if ( TvLogin != null )
                                                                                                                                                                                                                                                {
                                                                                                                                                                                                                                                    if ( ( TextView ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.tv_message, view ) != null )
                                                                                                                                                                                                                                                    {
                                                                                                                                                                                                                                                        TextView TvSearch = ( TextView ) com.bumptech.glide.c_2.i( id.obtalor.android.app.R.id.tvSearch, view );
                                                                                                                                                                                                                                                        // This is the last check. When it passes, every
                                                                                                                                                                                                                                                        // required view exists and the binding can be built.
                                                                                                                                                                                                                                                        if ( TvSearch != null )
                                                                                                                                                                                                                                                        {
                                                                                                                                                                                                                                                            // This line is reached only when every check has
                                                                                                                                                                                                                                                            // passed. The binding receives the root and each
                                                                                                                                                                                                                                                            // view held in a local variable, in constructor
                                                                                                                                                                                                                                                            // order. Adding a kept view means adding a lookup
                                                                                                                                                                                                                                                            // here and a matching constructor parameter in
                                                                                                                                                                                                                                                            // FragmentHomeBinding.
                                                                                                                                                                                                                                                            binding = new FragmentHomeBinding( root, LinAttraction, ShmrBlog, BtnPromo, LinCarRentals, CarouselHome, CgRecom1, LinEvent, ShmrExpen, LinFlight, LinFlightHotel, HomeLayout, ShmrHome, LinHotel, ShmrHotel, IvNotification, IvSaved, LinBlog, LinBlogItem, LinExpenItem, LinExpenRecom, LinHotelItem, LinHotelRecom, LinNotif, rvBlog, rvExpen, rvPopularEvent, rcyHotel, rvMenuHome, layRefresh, TvLogin, TvSearch );
                                                                                                                                                                                                                                                            // The root returned is the inflated view itself.
                                                                                                                                                                                                                                                            // Every failed check instead falls through to the
                                                                                                                                                                                                                                                            // throw below, so this method never returns null.
                                                                                                                                                                                                                                                            return root;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                        // This line is reached only when tvSearch was null,
                                                                                                                                                                                                                                                        // because the non-null branch has already returned.
                                                                                                                                                                                                                                                        // It records the tvSearch ID for the message.
                                                                                                                                                                                                                                                        viewId = id.obtalor.android.app.R.id.tvSearch;
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                    else
                                                                                                                                                                                                                                                    {
                                                                                                                                                                                                                                                        // Each else branch in this ladder runs only when its
                                                                                                                                                                                                                                                        // own inline lookup returned null. It records that
                                                                                                                                                                                                                                                        // ID and then exits every enclosing block.
                                                                                                                                                                                                                                                        viewId = id.obtalor.android.app.R.id.tv_message;
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                else
                                                                                                                                                                                                                                                {
                                                                                                                                                                                                                                                    viewId = id.obtalor.android.app.R.id.tv_login;
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                            else
                                                                                                                                                                                                                                            {
                                                                                                                                                                                                                                                viewId = id.obtalor.android.app.R.id.tv_head_message;
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                        else
                                                                                                                                                                                                                                        {
                                                                                                                                                                                                                                            viewId = id.obtalor.android.app.R.id.tv_event;
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    else
                                                                                                                                                                                                                                    {
                                                                                                                                                                                                                                        viewId = id.obtalor.android.app.R.id.tv_car_rentals;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                else
                                                                                                                                                                                                                                {
                                                                                                                                                                                                                                    viewId = id.obtalor.android.app.R.id.tv_attraction;
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            else
                                                                                                                                                                                                                            {
                                                                                                                                                                                                                                viewId = id.obtalor.android.app.R.id.toolbar3;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                        else
                                                                                                                                                                                                                        {
                                                                                                                                                                                                                            viewId = id.obtalor.android.app.R.id.toolbar;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                    else
                                                                                                                                                                                                                    {
                                                                                                                                                                                                                        viewId = id.obtalor.android.app.R.id.textView11;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                                else
                                                                                                                                                                                                                {
                                                                                                                                                                                                                    viewId = id.obtalor.android.app.R.id.textView10;
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                            else
                                                                                                                                                                                                            {
                                                                                                                                                                                                                // For example, if swp_reload is absent, layRefresh
                                                                                                                                                                                                                // is null and this branch sets viewId. Control then
                                                                                                                                                                                                                // leaves all outer blocks, and the message names
                                                                                                                                                                                                                // swp_reload.
                                                                                                                                                                                                                viewId = id.obtalor.android.app.R.id.swp_reload;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                        else
                                                                                                                                                                                                        {
                                                                                                                                                                                                            viewId = id.obtalor.android.app.R.id.rv_menu_home;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                    else
                                                                                                                                                                                                    {
                                                                                                                                                                                                        viewId = id.obtalor.android.app.R.id.rv_hotel;
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                                else
                                                                                                                                                                                                {
                                                                                                                                                                                                    viewId = id.obtalor.android.app.R.id.rvHomePopularEvent;
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                            else
                                                                                                                                                                                            {
                                                                                                                                                                                                viewId = id.obtalor.android.app.R.id.rv_expen;
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                        else
                                                                                                                                                                                        {
                                                                                                                                                                                            // If rv_blog is absent, this branch records rv_blog,
                                                                                                                                                                                            // and none of the later lookups run.
                                                                                                                                                                                            viewId = id.obtalor.android.app.R.id.rv_blog;
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                    else
                                                                                                                                                                                    {
                                                                                                                                                                                        viewId = id.obtalor.android.app.R.id.placesList;
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                                else
                                                                                                                                                                                {
                                                                                                                                                                                    viewId = id.obtalor.android.app.R.id.linearLayout13;
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                            else
                                                                                                                                                                            {
                                                                                                                                                                                viewId = id.obtalor.android.app.R.id.linearLayout;
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                        else
                                                                                                                                                                        {
                                                                                                                                                                            viewId = id.obtalor.android.app.R.id.lay_tidak_ada;
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                    else
                                                                                                                                                                    {
                                                                                                                                                                        viewId = id.obtalor.android.app.R.id.lay_notif;
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                                else
                                                                                                                                                                {
                                                                                                                                                                    viewId = id.obtalor.android.app.R.id.lay_load;
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                            else
                                                                                                                                                            {
                                                                                                                                                                viewId = id.obtalor.android.app.R.id.lay_hotel_recom;
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                        else
                                                                                                                                                        {
                                                                                                                                                            viewId = id.obtalor.android.app.R.id.lay_hotel_item;
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                    else
                                                                                                                                                    {
                                                                                                                                                        // This is the outermost explicit assignment. Lookups
                                                                                                                                                        // above this one set viewId before checking, so
                                                                                                                                                        // their failures need no else branch.
                                                                                                                                                        viewId = id.obtalor.android.app.R.id.lay_expen_recom;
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full name in the form package:type/entry,
        // so the message names the view the same way the resources do. It throws
        // Resources.NotFoundException if the ID has no resource.
        String missingId = view.getResources( ).getResourceName( viewId );
        // A layout without any required view fails here, at inflation time. That happens before
        // onStart could dereference a binding that was never built.
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }


    /**
     * Nothing is done beyond the superclass call. Views are set up in onCreateView and onStart,
     * and no saved state is read from savedInstanceState.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

}
