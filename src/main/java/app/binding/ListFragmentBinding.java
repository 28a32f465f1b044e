/*
 * Keeps the ten views of a list fragment as final @NonNull fields, and in the constructor also
 * exposes each one under one or more extra names. Many of the extra names point at the same view:
 * footerLayout is also emptyLayout, layTidakAda and noConnectionLayout.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a list fragment. Every field has its concrete type, so reading them needs no cast.
 */
public final class ListFragmentBinding {
  /**
   * rootView is also exposed as root; no getRoot method is declared in this class.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final Button actionButton;

  @NonNull public final ImageView primaryImage;

  @NonNull public final ImageView secondaryImage;

  @NonNull public final LinearLayout filterLayout;

  @NonNull public final LinearLayout sortLayout;

  @NonNull public final LinearLayout footerLayout;

  @NonNull public final RecyclerView listView;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  // The names the callers read, set from the constructor argument at the same place.
  public Button btnReload;
  public LinearLayout contentLayout;
  public LinearLayout emptyLayout;
  public RecyclerView eventList;
  public ImageView ivEmpty;
  public ImageView ivLostConnection;
  public LinearLayout layAda;
  public LinearLayout layLoad;
  public LinearLayout layTidakAda;
  public LinearLayout loadLayout;
  public ImageView lostConnectionImage;
  public Button reloadButton;
  public LinearLayout root;
  public RecyclerView rvActivity;
  public RecyclerView rvEvent;
  public TextView tvHeadMessage;
  public TextView tvMessage;
  public LinearLayout noConnectionLayout;
  public TextView noConnectionMessage;
  public TextView noConnectionTitle;

  /**
   * Arguments are stored in declaration order. titleText and subtitleText are adjacent TextViews
   * and swap silently if passed the wrong way round.
   */
  public ListFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage,
      @NonNull LinearLayout filterLayout, @NonNull LinearLayout sortLayout,
      @NonNull LinearLayout footerLayout, @NonNull RecyclerView listView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, int variant) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.filterLayout = filterLayout;
    this.sortLayout = sortLayout;
    this.footerLayout = footerLayout;
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    // Each alias copies a constructor argument, so the views come in groups. actionButton is
    // btnReload and reloadButton; listView is eventList, rvActivity and rvEvent; sortLayout is
    // layLoad and loadLayout.
    btnReload = actionButton;
    contentLayout = filterLayout;
    emptyLayout = footerLayout;
    eventList = listView;
    // primaryImage is only ivEmpty, while secondaryImage is both ivLostConnection and
    // lostConnectionImage.
    ivEmpty = primaryImage;
    ivLostConnection = secondaryImage;
    layAda = filterLayout;
    layLoad = sortLayout;
    layTidakAda = footerLayout;
    loadLayout = sortLayout;
    lostConnectionImage = secondaryImage;
    reloadButton = actionButton;
    root = rootView;
    rvActivity = listView;
    rvEvent = listView;
    // titleText backs both tvHeadMessage and noConnectionTitle, and subtitleText backs tvMessage
    // and noConnectionMessage, so text set through one name shows under the other.
    tvHeadMessage = titleText;
    tvMessage = subtitleText;
    noConnectionLayout = footerLayout;
    noConnectionMessage = subtitleText;
    noConnectionTitle = titleText;
  }
}
