/*
 * Holds one layout's input field, button, progress bar, results RecyclerView and supporting
 * images, layouts and texts in public final fields assigned once by the only constructor.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Holds the views of a search layout. */
public final class SearchResultViews {
    public final Button searchButton;
    public final EditText searchInput;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final ProgressBar loadingIndicator;
    public final RecyclerView resultsList;
    public final TextView firstText;
    public final TextView secondText;

    /**
     * The three ImageViews, three LinearLayouts and two TextViews each arrive as adjacent
     * same-typed runs. A swapped argument within a run therefore compiles and goes unnoticed until
     * the wrong widget gets updated.
     */
    public SearchResultViews(ConstraintLayout root, Button searchButton, EditText searchInput, ImageView firstImage,
            ImageView secondImage, ImageView thirdImage, LinearLayout firstLayout, LinearLayout secondLayout,
            LinearLayout thirdLayout, ProgressBar loadingIndicator, RecyclerView resultsList, TextView firstText,
            TextView secondText, int layoutVariant) {
        this.searchButton = searchButton;
        this.searchInput = searchInput;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.loadingIndicator = loadingIndicator;
        this.resultsList = resultsList;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
