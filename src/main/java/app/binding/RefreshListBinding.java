/*
 * Holds the views of a list screen with pull-to-refresh in eleven final fields, set from the
 * constructor's eleven view arguments. Each view is then copied to exactly one alias field under
 * another name. The mapping is one-to-one: rvReview is listView, swpReload is refreshLayout, and
 * no two aliases share a view.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final Button actionButton;

  @NonNull public final ImageView primaryImage;

  @NonNull public final ImageView secondaryImage;

  @NonNull public final LinearLayout filterLayout;

  @NonNull public final LinearLayout sortLayout;

  @NonNull public final LinearLayout footerLayout;

  @NonNull public final RecyclerView listView;

  @NonNull public final SwipeRefreshLayout refreshLayout;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  // The names the callers read, set from the constructor argument at the same place.
  public Button btnReload;
  public ImageView ivEmpty;
  public ImageView ivLostConnection;
  public LinearLayout layAda;
  public LinearLayout layLoad;
  public LinearLayout layTidakAda;
  public LinearLayout root;
  public RecyclerView rvReview;
  public SwipeRefreshLayout swpReload;
  public TextView tvHeadMessage;
  public TextView tvMessage;

  /**
   * Arguments bind by position. The two ImageViews go to primaryImage and then secondaryImage,
   * which ivEmpty and ivLostConnection mirror, so swapping them at the call site would swap those
   * aliases too.
   */
  public RefreshListBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage,
      @NonNull LinearLayout filterLayout, @NonNull LinearLayout sortLayout,
      @NonNull LinearLayout footerLayout, @NonNull RecyclerView listView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, int variant) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.filterLayout = filterLayout;
    this.sortLayout = sortLayout;
    this.footerLayout = footerLayout;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    // The alias fields are not final. Reassigning one afterwards breaks its link to the final
    // field without changing that field.
    btnReload = actionButton;
    ivEmpty = primaryImage;
    ivLostConnection = secondaryImage;
    layAda = filterLayout;
    layLoad = sortLayout;
    layTidakAda = footerLayout;
    root = rootView;
    rvReview = listView;
    swpReload = refreshLayout;
    tvHeadMessage = titleText;
    tvMessage = subtitleText;
  }
}
