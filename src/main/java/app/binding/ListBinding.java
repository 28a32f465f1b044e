/*
 * Holds the widgets of a list screen through two constructors. Each stores every argument in the
 * same-named final field and then copies some of them into mutable fields under further names. The
 * first constructor receives a SpinKitView, a NestedScrollView, a RecyclerView and a
 * SwipeRefreshLayout. The second receives only LinearLayouts, ImageViews, TextViews and one plain
 * View, including TextViews for scrollView and listView. The two constructors fill different
 * aliases and share only root and rootLayout, so an alias the chosen constructor skips stays null.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.ybq.android.spinkit.SpinKitView;

public final class ListBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * A SpinKitView from the first constructor, a LinearLayout from the second; progressLayout
   * splits the same way.
   */
  @NonNull public final View loadingView;

  @NonNull public final TextView actionButton;

  @NonNull public final ImageView emptyImage;

  @NonNull public final ImageView errorImage;

  @NonNull public final LinearLayout filterLayout;

  @NonNull public final LinearLayout sortLayout;

  @NonNull public final LinearLayout footerLayout;

  @NonNull public final View scrollView;

  /**
   * A RecyclerView from the first constructor but a TextView from the second, so a cast to
   * RecyclerView is valid only for objects built by the first. scrollView likewise holds a
   * TextView when built by the second.
   */
  @NonNull public final View listView;

  @NonNull public final View progressLayout;

  /**
   * A SwipeRefreshLayout from the first constructor; the second accepts any View here.
   */
  @NonNull public final View refreshLayout;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView countText;
  // The names the callers read, set from the constructor argument at the same place.
  public Button btnReload;
  public LinearLayout claimLayout;
  public TextView emailText;
  public LinearLayout expandedLayout;
  public ImageView ivEmpty;
  public ImageView ivLostConnection;
  public LinearLayout layAda;
  public LinearLayout layContent;
  public LinearLayout layEmpty;
  public LinearLayout layLoad;
  public LinearLayout layTidakAda;
  public TextView nameText;
  public NestedScrollView nsMain;
  public TextView phoneText;
  public LinearLayout root;
  public LinearLayout rootLayout;
  public RecyclerView rvCertificate;
  public SpinKitView skvLoadPage;
  public SpinKitView skvLoadPg;
  public LinearLayout statusLayout;
  public TextView statusText;
  public SwipeRefreshLayout swpReload;
  public TextView tvEndPage;
  public TextView tvEndPg;
  public TextView tvHeadMessage;
  public TextView tvMessage;
  public TextView claimLink;
  public View dividerView;
  public ImageView expandIcon;
  public LinearLayout headerLayout;
  public RecyclerView rvList;
  public ImageView statusIcon;
  public LinearLayout ticketLayout;
  public TextView ticketText;



  /**
   * The Button argument fits the TextView field actionButton because Button extends TextView, and
   * it is also kept as btnReload.
   */
  public ListBinding(@NonNull LinearLayout rootView, @NonNull SpinKitView loadingView,
      @NonNull Button actionButton, @NonNull ImageView emptyImage,
      @NonNull ImageView errorImage, @NonNull LinearLayout filterLayout,
      @NonNull LinearLayout sortLayout, @NonNull LinearLayout footerLayout,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView listView,
      @NonNull SpinKitView progressLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView countText, int variant) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.actionButton = actionButton;
    this.emptyImage = emptyImage;
    this.errorImage = errorImage;
    this.filterLayout = filterLayout;
    this.sortLayout = sortLayout;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.listView = listView;
    this.progressLayout = progressLayout;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    // Several aliases share one view: layAda and layContent are filterLayout, layEmpty and
    // layTidakAda are footerLayout, skvLoadPage and skvLoadPg are progressLayout, tvEndPage and
    // tvEndPg are titleText, and rvCertificate and rvList are listView.
    btnReload = actionButton;
    ivEmpty = emptyImage;
    ivLostConnection = errorImage;
    layAda = filterLayout;
    layContent = filterLayout;
    layEmpty = footerLayout;
    layLoad = sortLayout;
    layTidakAda = footerLayout;
    nsMain = scrollView;
    root = rootView;
    rootLayout = rootView;
    rvCertificate = listView;
    skvLoadPage = progressLayout;
    skvLoadPg = progressLayout;
    swpReload = refreshLayout;
    tvEndPage = titleText;
    tvEndPg = titleText;
    tvHeadMessage = subtitleText;
    tvMessage = countText;
    rvList = listView;
  }

  /**
   * None of the first constructor's aliases, such as btnReload, swpReload or rvList, is assigned
   * here, so they read null on objects built this way.
   */
  public ListBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImage,
      @NonNull ImageView errorImage, @NonNull LinearLayout filterLayout,
      @NonNull LinearLayout sortLayout, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout loadingView, @NonNull LinearLayout progressLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText,
      @NonNull TextView actionButton, @NonNull TextView scrollView, @NonNull TextView listView,
      @NonNull View refreshLayout) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.errorImage = errorImage;
    this.filterLayout = filterLayout;
    this.sortLayout = sortLayout;
    this.footerLayout = footerLayout;
    this.loadingView = loadingView;
    this.progressLayout = progressLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.actionButton = actionButton;
    this.scrollView = scrollView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    claimLayout = loadingView;
    emailText = titleText;
    expandedLayout = filterLayout;
    nameText = subtitleText;
    phoneText = countText;
    root = rootView;
    rootLayout = rootView;
    statusLayout = progressLayout;
    // statusText and ticketText take the TextViews stored in scrollView and listView, so for this
    // constructor those two fields hold text views.
    statusText = scrollView;
    claimLink = actionButton;
    dividerView = refreshLayout;
    expandIcon = emptyImage;
    headerLayout = sortLayout;
    statusIcon = errorImage;
    ticketLayout = footerLayout;
    ticketText = listView;
  }

  /**
   * Both constructors assign rootView, so this method and getRootLayout return the same
   * LinearLayout, which root and rootLayout also reference.
   */
  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /** The same root, under the name ParticipantViewHolder uses. */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }
}
