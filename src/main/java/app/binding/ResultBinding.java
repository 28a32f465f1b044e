/*
 * Holds sixteen views in final fields and copies them into twenty-one mutable alias fields, so
 * callers can reach one view under several names. Its single constructor takes the views
 * positionally and assigns each to the same-named field before setting the aliases.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

public final class ResultBinding {
  @NonNull public final Button actionButton;

  @NonNull public final ImageView primaryImage;

  @NonNull public final ImageView secondaryImage;

  @NonNull public final ImageView tertiaryImage;

  @NonNull public final LinearLayout headerLayout;

  @NonNull public final LinearLayout formLayout;

  @NonNull public final LinearLayout buttonLayout;

  @NonNull public final LinearLayout footerLayout;

  @NonNull public final LinearLayout sectionLayout;

  @NonNull public final NestedScrollView scrollView;

  @NonNull public final RecyclerView listView;

  @NonNull public final SpinKitView progressView;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView messageText;

  @NonNull public final TextView footerText;

  // The names the callers read, set from the constructor argument at the same place.
  public Button btnAdjustFilter;
  public LinearLayout contentView;
  public RecyclerView eventListView;
  public ImageView ivBack;
  public ImageView ivEmpty;
  public ImageView ivLostConnection;
  public LinearLayout layAda;
  public LinearLayout layFilter;
  public LinearLayout layLoad;
  public LinearLayout laySort;
  public LinearLayout layTidakAda;
  public NestedScrollView nsMain;
  public RecyclerView rvEvent;
  public SpinKitView skvLoadPg;
  public TextView tvEndPg;
  public TextView tvHeadMessage;
  public TextView tvMessage;
  public TextView tvSearch;
  public SpinKitView loadMoreProgress;
  public LinearLayout loadingView;
  public TextView noMoreDataView;

  /**
   * The three ImageViews bind in order to primaryImage, secondaryImage and tertiaryImage, which
   * become ivBack, ivEmpty and ivLostConnection.
   */
  public ResultBinding(@NonNull CoordinatorLayout rootView, @NonNull Button actionButton,
      @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage,
      @NonNull ImageView tertiaryImage, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout formLayout, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout sectionLayout,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView listView,
      @NonNull SpinKitView progressView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView messageText,
      @NonNull TextView footerText, int variant) {
    this.actionButton = actionButton;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.tertiaryImage = tertiaryImage;
    this.headerLayout = headerLayout;
    this.formLayout = formLayout;
    this.buttonLayout = buttonLayout;
    this.footerLayout = footerLayout;
    this.sectionLayout = sectionLayout;
    this.scrollView = scrollView;
    this.listView = listView;
    this.progressView = progressView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.footerText = footerText;
    // Five views get two names each: headerLayout is contentView and layAda, listView is
    // eventListView and rvEvent, progressView is skvLoadPg and loadMoreProgress, buttonLayout is
    // layLoad and loadingView, and titleText is tvEndPg and noMoreDataView.
    btnAdjustFilter = actionButton;
    contentView = headerLayout;
    eventListView = listView;
    ivBack = primaryImage;
    ivEmpty = secondaryImage;
    ivLostConnection = tertiaryImage;
    layAda = headerLayout;
    layFilter = formLayout;
    layLoad = buttonLayout;
    laySort = footerLayout;
    layTidakAda = sectionLayout;
    nsMain = scrollView;
    rvEvent = listView;
    skvLoadPg = progressView;
    tvEndPg = titleText;
    tvHeadMessage = subtitleText;
    tvMessage = messageText;
    // formLayout and footerLayout become layFilter and laySort, and footerText becomes tvSearch,
    // so the layout field names and their aliases do not line up.
    tvSearch = footerText;
    loadMoreProgress = progressView;
    loadingView = buttonLayout;
    noMoreDataView = titleText;
  }
}
