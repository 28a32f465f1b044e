/*
 * Keeps references to the home screen's views as final fields set once in the constructor. After
 * storing each argument under its own name, the constructor stores several views a second time,
 * grouped by section. Flights, blog and hotels each get a section layout, content layout, shimmer
 * and list; events get a shimmer, a relative layout and a list. Because every field is final, two
 * names for one view always hold the same reference. getRoot returns the coordinator root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;
import com.synnapps.carouselview.CarouselView;

/**
 * Views of fragment_home, in the order HomeFragment.onCreateView passes them. HomeResponseHandler
 * reads the same views under its own names (section, content, retry shimmer and list of each home
 * section), so those names are kept as second references to the same views.
 */
public final class FragmentHomeBinding {
  /**
   * The root of the screen, returned by getRoot.
   */
  public final CoordinatorLayout rootView;
  public final LinearLayout attraction, carRentals, event, flight, flightHotel, hotel;
  public final ShimmerFrameLayout blogShimmer, expenShimmer, homeShimmer, hotelShimmer;
  public final TextView btnPromo, tvLogin, tvSearch;
  /**
   * carousel holds the same view as carouselHome, and chipGroup the same as cgRecom1.
   */
  public final CarouselView carouselHome, carousel;
  public final ChipGroup cgRecom1, chipGroup;
  public final RelativeLayout homeLayout;
  public final ImageView ivNotification, ivSaved;
  public final LinearLayout layBlog, layBlogItem, layExpenItem, layExpenRecom, layHotelItem, layHotelRecom, layNotif;
  public final RecyclerView rvBlog, rvExpen, rvHomePopularEvent, rvHotel, rvMenuHome;
  public final SwipeRefreshLayout swpReload;

  // HomeResponseHandler's names for the same views
  public final LinearLayout flightSection, flightContent, blogSection, blogContent, hotelSection, hotelContent;
  /**
   * eventLoading is homeShimmer rather than a shimmer of its own, so turning off event loading
   * through it also affects homeShimmer.
   */
  public final ShimmerFrameLayout flightRetry, blogRetry, hotelRetry, eventLoading;
  /**
   * Holds homeLayout, the only RelativeLayout argument.
   */
  public final RelativeLayout eventContent;
  public final RecyclerView flightList, blogList, hotelList, eventList;
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Arguments are matched by position, and many share a type (thirteen LinearLayouts, five
   * RecyclerViews, four shimmers), so passing two of them in swapped order compiles but binds the
   * wrong view to both names.
   */
  public FragmentHomeBinding(CoordinatorLayout root, LinearLayout attraction, ShimmerFrameLayout blogShimmer,
      TextView btnPromo, LinearLayout carRentals, CarouselView carouselHome, ChipGroup cgRecom1, LinearLayout event,
      ShimmerFrameLayout expenShimmer, LinearLayout flight, LinearLayout flightHotel, RelativeLayout homeLayout,
      ShimmerFrameLayout homeShimmer, LinearLayout hotel, ShimmerFrameLayout hotelShimmer, ImageView ivNotification,
      ImageView ivSaved, LinearLayout layBlog, LinearLayout layBlogItem, LinearLayout layExpenItem,
      LinearLayout layExpenRecom, LinearLayout layHotelItem, LinearLayout layHotelRecom, LinearLayout layNotif,
      RecyclerView rvBlog, RecyclerView rvExpen, RecyclerView rvHomePopularEvent, RecyclerView rvHotel,
      RecyclerView rvMenuHome, SwipeRefreshLayout swpReload, TextView tvLogin, TextView tvSearch) {
    this.rootView = root;
    this.attraction = attraction;
    this.blogShimmer = blogShimmer;
    this.btnPromo = btnPromo;
    this.carRentals = carRentals;
    this.carouselHome = carouselHome;
    this.cgRecom1 = cgRecom1;
    this.event = event;
    this.expenShimmer = expenShimmer;
    this.flight = flight;
    this.flightHotel = flightHotel;
    this.homeLayout = homeLayout;
    this.homeShimmer = homeShimmer;
    this.hotel = hotel;
    this.hotelShimmer = hotelShimmer;
    this.ivNotification = ivNotification;
    this.ivSaved = ivSaved;
    this.layBlog = layBlog;
    this.layBlogItem = layBlogItem;
    this.layExpenItem = layExpenItem;
    this.layExpenRecom = layExpenRecom;
    this.layHotelItem = layHotelItem;
    this.layHotelRecom = layHotelRecom;
    this.layNotif = layNotif;
    this.rvBlog = rvBlog;
    this.rvExpen = rvExpen;
    this.rvHomePopularEvent = rvHomePopularEvent;
    this.rvHotel = rvHotel;
    this.rvMenuHome = rvMenuHome;
    this.swpReload = swpReload;
    this.tvLogin = tvLogin;
    this.tvSearch = tvSearch;
    // The section names are set from the constructor arguments, so they hold the same objects as
    // the fields above.
    this.flightSection = layExpenRecom;
    this.flightContent = layExpenItem;
    this.flightRetry = expenShimmer;
    this.flightList = rvExpen;
    this.blogSection = layBlog;
    this.blogContent = layBlogItem;
    this.blogRetry = blogShimmer;
    this.blogList = rvBlog;
    this.hotelSection = layHotelRecom;
    this.hotelContent = layHotelItem;
    this.hotelRetry = hotelShimmer;
    this.hotelList = rvHotel;
    // The event group reuses the home shimmer and layout together with rvHomePopularEvent.
    this.eventLoading = homeShimmer;
    this.eventContent = homeLayout;
    this.eventList = rvHomePopularEvent;
    this.carousel = carouselHome;
    this.chipGroup = cgRecom1;
    this.swipeRefresh = swpReload;
  }

  /**
   * Returns the CoordinatorLayout passed as the first argument.
   */
  public View getRoot() {
    return rootView;
  }
}
