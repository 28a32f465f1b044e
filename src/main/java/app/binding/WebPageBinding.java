/*
 * Holds a web page screen's back image, top bar, progress bar, two texts and WebView.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class WebPageBinding {
  public final ImageView ivBackImage;
  public final LinearLayout layoutTop;
  public final ProgressBar progressBar;
  public final TextView tvDescProvider;
  public final TextView tvProvider;
  public final WebView webView;

  /**
   * All six fields are final and set only here, so each binding refers to one inflated layout for
   * its whole lifetime.
   */
  public WebPageBinding(CoordinatorLayout rootView, ImageView ivBackImage, LinearLayout layoutTop,
      ProgressBar progressBar, TextView tvDescProvider, TextView tvProvider, WebView webView,
      int variant) {
    this.ivBackImage = ivBackImage;
    this.layoutTop = layoutTop;
    this.progressBar = progressBar;
    this.tvDescProvider = tvDescProvider;
    this.tvProvider = tvProvider;
    this.webView = webView;
  }
}
