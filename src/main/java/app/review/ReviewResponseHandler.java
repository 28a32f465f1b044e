/*
 * Serves as the Volley, Dexter and ChipGroup callback for the hotel review screen, with mode
 * choosing what a callback does. Mode 0 handles the load of hotel details. It fills the name,
 * location, star rating and image, adds a row to the rating store for each review type, and builds
 * the visit type chips and list. Other response modes handle a submitted review by closing the
 * progress dialog and showing a result dialog. Error mode 1 swaps in a retry layout, while other
 * error modes show a toast. The chip callback copies the checked chip's server id into
 * tvVisitTypeId, which the submit click requires.
 */
package app.review;

import app.adapter.MultiItemAdapter2;
import app.adapter.CertificateAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelChipGroup;
import id.obtalor.android.app.model.ModelReviewType;
import id.obtalor.android.app.model.ModelVisitType;
import id.obtalor.android.app.ui.review.WriteReviewHotel;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class ReviewResponseHandler implements Response.Listener, Response.ErrorListener, PermissionRequestErrorListener, ChipGroup.OnCheckedChangeListener
{
    // selects which request or callback this handler serves
    public final int mode;
    public final WriteReviewHotel hotel;

    /**
     * Called when Dexter fails to run a permission request. Both branches show the same error
     * toast, so every mode behaves alike.
     */
    @Override
    public final void onError(final DexterError dexterError) {
        switch (mode) {
            case 4: {
                ClassLib.ToastShow(this.hotel.getApplicationContext(), this.hotel.getString(R.string.error_occurred), "error");
                break;
            }
            default:
                ClassLib.ToastShow(this.hotel.getApplicationContext(), this.hotel.getString(R.string.error_occurred), "error");
        }
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        switch (mode) {
            // Mode 1 is the failed load of hotel details. The content, loading, review and submit
            // layouts are hidden, and the error layout with its retry button is shown.
            case 1: {
                this.hotel.binding.layoutContent.setVisibility(View.GONE);
                this.hotel.binding.layoutMain.setVisibility(View.VISIBLE);
                this.hotel.binding.layoutLoading.setVisibility(View.GONE);
                this.hotel.binding.layoutReview.setVisibility(View.GONE);
                this.hotel.binding.btnRetry.setVisibility(View.VISIBLE);
                this.hotel.binding.layoutError.setVisibility(View.VISIBLE);
                this.hotel.binding.tvErrorTitle.setText(R.string.no_internet_connection);
                this.hotel.binding.tvErrorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
                this.hotel.binding.layoutSubmit.setVisibility(View.GONE);
                break;
            }
            // Used by every other mode. It toasts a lost connection and closes the progress dialog
            // only if it is showing, since a dialog that is not showing needs no dismissal.
            default:
                ClassLib.ToastShow(this.hotel.getApplicationContext(), this.hotel.getString(R.string.connection_lost), "error");
                if (this.hotel.progressDialog.isShowing()) {
                    this.hotel.progressDialog.dismiss();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onResponse(final Object o) {
        // Volley's StringRequest delivers the body as a String, which is why this cast holds for
        // every mode.
        final String response = (String)o;
        switch (mode) {
            case 0: {
                // A reply that comes after the screen is gone finds its rating store closed.
                if (this.hotel.isDestroyed()) {
                    return;
                }
                // The loader is swapped for the main content before parsing, so the content area
                // is already visible when any of the failure paths below call showLoadFailed.
                this.hotel.binding.layoutLoading.setVisibility(View.GONE);
                this.hotel.binding.layoutContent.setVisibility(View.VISIBLE);
                this.hotel.binding.layoutMain.setVisibility(View.VISIBLE);
                this.hotel.binding.layoutContent.setVisibility(View.VISIBLE);
                try {
                    final JSONObject jsonObject = new JSONObject(response);
                    // A missing "success" key throws JSONException, which lands in the catch and
                    // shows the load failure.
                    if (jsonObject.getBoolean("success")) {
                        this.hotel.binding.layoutSubmit.setVisibility(View.VISIBLE);
                        if (jsonObject.has("data")) {
                            final JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // Each item writes the same header views, so with several items the
                            // last one's name, location, rating and image remain. Review types and
                            // visit types from every item pile up in the shared lists.
                            for (int i = 0; i < jsonArray.length(); ++i) {
                                final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                final String string = jsonObject2.getString("title");
                                final String string2 = jsonObject2.getString("star");
                                final String string3 = jsonObject2.getString("location");
                                // The value is never kept, but getString throws if "type_order" is
                                // absent, so an item without it fails the whole load.
                                jsonObject2.getString("type_order");
                                final String string4 = jsonObject2.getString("img");
                                this.hotel.binding.tvHotelName.setText(string);
                                this.hotel.binding.tvLocation.setText(string3);
                                // The star count arrives as a string, so "4" becomes a rating of
                                // 4.0.
                                this.hotel.binding.ratingHotel.setRating(Float.parseFloat(string2));
                                // Glide shows the placeholder while loading and again on failure,
                                // then crops the hotel image to a circle.
                                Glide.with(this.hotel.getApplicationContext()).load(string4).apply(new RequestOptions().placeholder(R.drawable.placeholder_obtalor).error(R.drawable.placeholder_obtalor)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(this.hotel.binding.ivHotel);
                                if (jsonObject2.has("review_type")) {
                                    final JSONArray jsonArray2 = jsonObject2.getJSONArray("review_type");
                                    for (int j = 0; j < jsonArray2.length(); ++j) {
                                        final JSONObject jsonObject3 = jsonArray2.getJSONObject(j);
                                        final ModelReviewType modelReviewType = new ModelReviewType();
                                        modelReviewType.setId(jsonObject3.getString("id"));
                                        modelReviewType.setTitle(jsonObject3.getString("title"));
                                        // Each review type starts unrated at "0" until the user
                                        // rates it in the list.
                                        modelReviewType.setRating("0");
                                        // One rating store row is inserted for each review type
                                        // id, under a key produced by ClassLib.ramdon(20, ...).
                                        // This is why the destroyed check above must come first.
                                        this.hotel.ratingStore.insertReviewRating(ClassLib.ramdon(20, "1596320478QAZXSWEDCVFRTGBNHYUJMKIOLP", ""), jsonObject3.getString("id"));
                                        this.hotel.reviewTypes.add(modelReviewType);
                                    }
                                    // reviewTypes is not cleared in this method, so this size also
                                    // counts entries added earlier.
                                    if (this.hotel.reviewTypes.size() > 0) {
                                        this.hotel.binding.rvReviewType.setAdapter(new CertificateAdapter(this.hotel.getApplicationContext(), this.hotel.reviewTypes, 13));
                                        this.hotel.binding.layoutReviewType.setVisibility(View.VISIBLE);
                                    }
                                    else {
                                        this.hotel.binding.layoutReviewType.setVisibility(View.GONE);
                                    }
                                }
                                if (jsonObject2.has("visit_type")) {
                                    // Only the chip models are reset here. visitTypes and the chip
                                    // views already in the group keep what they hold.
                                    this.hotel.visitTypeChips.clear();
                                    final JSONArray jsonArray3 = jsonObject2.getJSONArray("visit_type");
                                    for (int k = 0; k < jsonArray3.length(); ++k) {
                                        final JSONObject jsonObject4 = jsonArray3.getJSONObject(k);
                                        final ModelVisitType modelVisitType = new ModelVisitType();
                                        modelVisitType.setId(jsonObject4.getString("id"));
                                        modelVisitType.setTitle(jsonObject4.getString("title"));
                                        this.hotel.visitTypes.add(modelVisitType);
                                        final ModelChipGroup modelChipGroup = new ModelChipGroup();
                                        // The chip's view id is its index k, and onCheckedChanged
                                        // relies on this to use the checked id as a list index.
                                        // For example, the third chip gets id 2, so checking it
                                        // reads visitTypeChips.get(2).
                                        modelChipGroup.setId(k);
                                        modelChipGroup.set_id(jsonObject4.getString("id"));
                                        modelChipGroup.setName(jsonObject4.getString("title"));
                                        modelChipGroup.setSlug(jsonObject4.getString("slug"));
                                        this.hotel.visitTypeChips.add(modelChipGroup);
                                        final Chip chip = new Chip(this.hotel, null, R.attr.CustomChipChoiceStyle3);
                                        chip.setText(((ModelChipGroup)this.hotel.visitTypeChips.get(k)).getName());
                                        chip.setId(((ModelChipGroup)this.hotel.visitTypeChips.get(k)).getId());
                                        // Both branches leave the chip unchecked, so no visit type
                                        // is preselected and tvVisitTypeId stays empty until the
                                        // user picks one.
                                        if (k == 0) {
                                            chip.setChecked(false);
                                        }
                                        else {
                                            chip.setChecked(false);
                                        }
                                        this.hotel.binding.chipGroupVisitType.addView(chip);
                                    }
                                    // The listener's mode, 5, has no branch in onCheckedChanged,
                                    // which works the same for any mode.
                                    this.hotel.binding.chipGroupVisitType.setOnCheckedChangeListener(new ReviewResponseHandler(this.hotel, 5));
                                    if (this.hotel.visitTypes.size() > 0) {
                                        // The adapter is also given tvVisitTypeId, the same view
                                        // that the chip selection fills.
                                        this.hotel.binding.rvVisitType.setAdapter(new MultiItemAdapter2(this.hotel.getApplicationContext(), this.hotel.visitTypes, this.hotel.binding.tvVisitTypeId));
                                        this.hotel.binding.layoutVisitType.setVisibility(View.VISIBLE);
                                    }
                                    else {
                                        this.hotel.binding.layoutVisitType.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                        else {
                            // A successful reply that carries no "data" array is treated as a
                            // failed load.
                            this.hotel.showLoadFailed();
                        }
                    }
                    else {
                        this.hotel.showLoadFailed();
                    }
                    // Mode 0 ends here on every path, so it never falls into the submission branch
                    // below.
                    break;
                }
                catch (JSONException ex) {
                    this.hotel.showLoadFailed();
                    break;
                }
            }
            // Handles the reply to a submitted review. The progress dialog is closed first so that
            // the result dialog is not shown beneath it.
            default: {
                if (this.hotel.progressDialog.isShowing()) {
                    this.hotel.progressDialog.dismiss();
                }
                try {
                    final JSONObject jsonObject5 = new JSONObject(response);
                    // On success the submit layout is hidden, so the form cannot be sent again
                    // from this screen.
                    if (jsonObject5.getBoolean("success")) {
                        this.hotel.showResultDialog("Thank you for giving a review", true);
                        this.hotel.binding.layoutSubmit.setVisibility(View.GONE);
                    }
                    else {
                        // A failure shows the server's "message". If that key is missing,
                        // getString throws and the catch shows "Failed review" instead.
                        this.hotel.showResultDialog(jsonObject5.getString("message"), false);
                    }
                }
                catch (JSONException ex2) {
                    ex2.printStackTrace();
                    ex2.getMessage();
                    this.hotel.showResultDialog("Failed review", false);
                }
            }
        }
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, final int position) {
        // ChipGroup reports -1 when no chip is checked, and then tvVisitTypeId keeps its earlier
        // value. Any other value is a chip id, which is also its index in visitTypeChips.
        if (position != -1) {
            this.hotel.binding.tvVisitTypeId.setText(((ModelChipGroup)this.hotel.visitTypeChips.get(position)).get_id());
        }
    }

    public ReviewResponseHandler(final WriteReviewHotel hotel, final int n) {
        this.mode = n;
        this.hotel = hotel;
    }
}
