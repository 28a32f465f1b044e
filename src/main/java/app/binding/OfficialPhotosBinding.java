/*
 * Inflates the fragment_official_photos layout and wraps its required views in one object. If a
 * view is missing, it fails with a NullPointerException that names the first view id it cannot
 * find. inflate is the entry point: it looks up each id in a fixed order, stops at the first miss,
 * and otherwise hands the found views to the constructor. The constructor stores them in final
 * fields and copies them into many mutable aliases, several of which point at the same view, so
 * callers written against different names all reach these widgets.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.bumptech.glide.c_2;

import id.obtalor.android.app.R;

public final class OfficialPhotosBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final Button reloadButton;

  @NonNull public final ImageView emptyImage;

  @NonNull public final ImageView lostConnectionImage;

  @NonNull public final LinearLayout adLayout;

  @NonNull public final LinearLayout loadLayout;

  @NonNull public final LinearLayout noDataLayout;

  @NonNull public final NestedScrollView mainScroll;

  @NonNull public final RecyclerView expenseList;

  @NonNull public final SpinKitView loadProgress;

  @NonNull public final TextView endText;

  @NonNull public final TextView headMessageText;

  @NonNull public final TextView messageText;

  @NonNull
  public static OfficialPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the view is returned detached even when parent is given. The
    // parent only supplies layout parameters, and the caller must add the view to a hierarchy
    // itself.
    View rootView = inflater.inflate(R.layout.fragment_official_photos, parent, false);
    // id holds the identifier tried last, which lets the code after the labeled block name the
    // view that was missing.
    int id;
    // Each step assigns id, looks the view up under rootView, casts it and breaks out on null. A
    // view found with the wrong class fails at its cast with a ClassCastException instead. The
    // order decides the report: if iv_empty and tv_message are both missing, the message names
    // iv_empty.
    missingId: {
      // The loading view only has to be present; it is not kept.
      id = R.id.avi_load;
      if ((SpinKitView) c_2.i(id, rootView) == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      Button reloadButton = (Button) c_2.i(id, rootView);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView emptyImage = (ImageView) c_2.i(id, rootView);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.iv_lost_connection;
      ImageView lostConnectionImage = (ImageView) c_2.i(id, rootView);
      if (lostConnectionImage == null) {
        break missingId;
      }

      id = R.id.lay_ada;
      LinearLayout adLayout = (LinearLayout) c_2.i(id, rootView);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.lay_load;
      LinearLayout loadLayout = (LinearLayout) c_2.i(id, rootView);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.lay_tidak_ada;
      LinearLayout noDataLayout = (LinearLayout) c_2.i(id, rootView);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.ns_main;
      NestedScrollView mainScroll = (NestedScrollView) c_2.i(id, rootView);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.rv_expen;
      RecyclerView expenseList = (RecyclerView) c_2.i(id, rootView);
      if (expenseList == null) {
        break missingId;
      }

      id = R.id.skv_load_pg;
      SpinKitView loadProgress = (SpinKitView) c_2.i(id, rootView);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.tv_end_pg;
      TextView endText = (TextView) c_2.i(id, rootView);
      if (endText == null) {
        break missingId;
      }

      id = R.id.tv_head_message;
      TextView headMessageText = (TextView) c_2.i(id, rootView);
      if (headMessageText == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = (TextView) c_2.i(id, rootView);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The inflated root must be a LinearLayout,
      // or this cast throws.
      return new OfficialPhotosBinding((LinearLayout) rootView, reloadButton, emptyImage,
          lostConnectionImage, adLayout, loadLayout, noDataLayout, mainScroll, expenseList,
          loadProgress, endText, headMessageText, messageText, 2);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  // The names the callers read, set from the constructor argument at the same place.
  public LinearLayout contentLayout;
  public LinearLayout contentView;
  public ImageView emptyIcon;
  public LinearLayout emptyLayout;
  public ImageView emptyView;
  public RecyclerView eventList;
  public LinearLayout mainLayout;
  public RecyclerView reviewList;
  public LinearLayout rootLayout;
  public SpinKitView bottomLoader;
  public LinearLayout containerLayout;
  public LinearLayout dataLayout;
  public TextView endOfListLayout;
  public TextView endOfListView;
  public TextView endOfPageText;
  public LinearLayout errorLayout;
  public TextView errorMessage;
  public TextView errorTitle;
  public SpinKitView loadMoreLayout;
  public SpinKitView loadMoreSpinner;
  public SpinKitView loadMoreView;
  public LinearLayout loadingLayout;
  public LinearLayout loadingView;
  public LinearLayout messageLayout;
  public ImageView offlineIcon;
  public SpinKitView pageLoader;
  public LinearLayout retryContainer;
  public LinearLayout topLayout;



  /**
   * Takes the views in the same order that inflate passes them. The root is also exposed under the
   * alias names mainLayout and rootLayout.
   */
  public OfficialPhotosBinding(@NonNull LinearLayout rootView, @NonNull Button reloadButton,
      @NonNull ImageView emptyImage, @NonNull ImageView lostConnectionImage,
      @NonNull LinearLayout adLayout, @NonNull LinearLayout loadLayout,
      @NonNull LinearLayout noDataLayout, @NonNull NestedScrollView mainScroll,
      @NonNull RecyclerView expenseList, @NonNull SpinKitView loadProgress,
      @NonNull TextView endText, @NonNull TextView headMessageText,
      @NonNull TextView messageText, int variant) {
    this.rootView = rootView;
    this.reloadButton = reloadButton;
    this.emptyImage = emptyImage;
    this.lostConnectionImage = lostConnectionImage;
    this.adLayout = adLayout;
    this.loadLayout = loadLayout;
    this.noDataLayout = noDataLayout;
    this.mainScroll = mainScroll;
    this.expenseList = expenseList;
    this.loadProgress = loadProgress;
    this.endText = endText;
    this.headMessageText = headMessageText;
    this.messageText = messageText;
    // loadProgress gets five extra names and adLayout five, noDataLayout gets four, and eventList
    // and reviewList both point at expenseList. errorTitle and errorMessage are simply
    // headMessageText and messageText.
    contentLayout = adLayout;
    contentView = adLayout;
    emptyIcon = emptyImage;
    emptyLayout = noDataLayout;
    emptyView = emptyImage;
    eventList = expenseList;
    mainLayout = rootView;
    reviewList = expenseList;
    rootLayout = rootView;
    bottomLoader = loadProgress;
    containerLayout = adLayout;
    dataLayout = adLayout;
    endOfListLayout = endText;
    endOfListView = endText;
    endOfPageText = endText;
    errorLayout = noDataLayout;
    errorMessage = messageText;
    errorTitle = headMessageText;
    loadMoreLayout = loadProgress;
    loadMoreSpinner = loadProgress;
    loadMoreView = loadProgress;
    loadingLayout = loadLayout;
    loadingView = loadLayout;
    messageLayout = noDataLayout;
    offlineIcon = lostConnectionImage;
    pageLoader = loadProgress;
    retryContainer = noDataLayout;
    topLayout = adLayout;
  }
}
