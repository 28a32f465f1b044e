/*
 * Handles the network replies, permission errors and visit type chip changes of the write-review
 * screen, with the kind given at construction choosing the behaviour. Kind 0 handles the submit
 * reply and kind 1 the submit error; other kinds take the fetch paths. A successful fetch fills
 * the title, venue and image. It also builds the review type list, where each type starts at
 * rating 0 and is recorded in the rating store, and it builds the visit type chips and list. Chip
 * ids are set equal to positions in chipGroupList, which is how onCheckedChanged turns a checked
 * chip back into the visit type id that ReviewSubmitRequest sends.
 */
package app.review;

import app.adapter.MultiItemAdapter2;
import app.adapter.CertificateAdapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelChipGroup;
import id.obtalor.android.app.model.ModelReviewType;
import id.obtalor.android.app.model.ModelVisitType;
import id.obtalor.android.app.ui.review.WriteReview;
import id.obtalor.android.app.utils.ClassLib;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class WriteReviewListener implements Response.Listener, Response.ErrorListener, PermissionRequestErrorListener, ChipGroup.OnCheckedChangeListener {
    // Selects which callback behaviour this instance provides.
    public final int kind;
    public final WriteReview review;

    public WriteReviewListener(WriteReview review, int i) {
        this.kind = i;
        this.review = review;
    }

    @Override
    public final void onResponse(Object obj) {
        int i = this.kind;
        WriteReview review = this.review;
        switch (i) {
            case 0:
                // The progress dialog closes before parsing, so it is gone whatever the reply
                // contains.
                String s = (String) obj;
                if (review.progressDialog.isShowing()) {
                    review.progressDialog.dismiss();
                }
                try {
                    JSONObject jSONObject = new JSONObject(s);
                    // A missing or non-boolean success field throws and is reported as Failed
                    // review. So is a failure reply that has no message.
                    if (jSONObject.getBoolean("success")) {
                        review.showMessage("Thank you for giving a review", true);
                        review.binding.submitLayout.setVisibility(View.GONE);
                    } else {
                        String message = jSONObject.getString("message");
                        review.showMessage(message, false);
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    e.getMessage();
                    review.showMessage("Failed review", false);
                    return;
                }
            default:
                // A reply that comes after the screen is gone finds its rating store closed
                // (onDestroy).
                if (review.isDestroyed()) {
                    return;
                }
                String response = (String) obj;
                // Loading gives way to content before parsing, so the content area is shown even
                // when the reply then fails.
                review.binding.loadingLayout.setVisibility(View.GONE);
                review.binding.contentLayout.setVisibility(View.VISIBLE);
                review.binding.rootLayout.setVisibility(View.VISIBLE);
                review.binding.contentLayout.setVisibility(View.VISIBLE);
                try {
                    JSONObject jSONObject2 = new JSONObject(response);
                    // A reply with success false, or a success reply without data, ends in
                    // showLoadFailed. The submit area is made visible only once success is true.
                    if (!jSONObject2.getBoolean("success")) {
                        review.showLoadFailed();
                        return;
                    }
                    review.binding.submitLayout.setVisibility(View.VISIBLE);
                    if (!jSONObject2.has("data")) {
                        review.showLoadFailed();
                        return;
                    }
                    JSONArray jSONArray = jSONObject2.getJSONArray("data");
                    // Each data entry rewrites the title, venue and image, so with several entries
                    // the last one is what stays on screen.
                    for (int i4 = 0; i4 < jSONArray.length(); i4++) {
                        JSONObject jsonObject = jSONArray.getJSONObject(i4);
                        // title, name_venue, type_order and img must all be present. A missing one
                        // throws, and the whole load ends in showLoadFailed even if earlier
                        // entries were already shown.
                        String title = jsonObject.getString("title");
                        String string2 = jsonObject.getString("name_venue");
                        jsonObject.getString("type_order");
                        String string3 = jsonObject.getString("img");
                        review.binding.titleText.setText(title);
                        review.binding.venueText.setText("by " + string2);
                        // Glide keeps the placeholder while loading and when the load fails, and
                        // crops the image to a circle.
                        Glide.with(review.getApplicationContext()).load(string3).apply(new RequestOptions().placeholder(R.drawable.placeholder_obtalor).error(R.drawable.placeholder_obtalor)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(review.binding.productImage);
                        if (jsonObject.has("review_type")) {
                            JSONArray jSONArray2 = jsonObject.getJSONArray("review_type");
                            for (int i5 = 0; i5 < jSONArray2.length(); i5++) {
                                // Each review type starts at rating 0 and gets a row in the rating
                                // store under a key from ClassLib.ramdon plus the type's id. Types
                                // are appended to reviewTypeList, which is then handed to
                                // CertificateAdapter.
                                JSONObject jSONObject3 = jSONArray2.getJSONObject(i5);
                                ModelReviewType modelReviewType = new ModelReviewType();
                                modelReviewType.setId(jSONObject3.getString("id"));
                                modelReviewType.setTitle(jSONObject3.getString("title"));
                                modelReviewType.setRating("0");
                                review.ratingStore.insertReviewRating(ClassLib.ramdon(20, "1596320478QAZXSWEDCVFRTGBNHYUJMKIOLP", ""), jSONObject3.getString("id"));
                                review.reviewTypeList.add(modelReviewType);
                            }
                            // The review type label shows only when at least one type exists. An
                            // empty review_type array with an empty list hides it.
                            if (review.reviewTypeList.size() > 0) {
                                // The adapter receives the whole list, which is not cleared here,
                                // so types added by earlier replies stay in it.
                                CertificateAdapter multiViewAdapter = new CertificateAdapter(review.getApplicationContext(), review.reviewTypeList, 13);
                                review.binding.reviewTypeRecycler.setAdapter(multiViewAdapter);
                                review.binding.reviewTypeLabel.setVisibility(View.VISIBLE);
                            } else {
                                review.binding.reviewTypeLabel.setVisibility(View.GONE);
                            }
                        }
                        if (jsonObject.has("visit_type")) {
                            // chipGroupList is cleared so that positions restart at 0 and match
                            // the chip ids set below.
                            review.chipGroupList.clear();
                            JSONArray jSONArray3 = jsonObject.getJSONArray("visit_type");
                            for (int i6 = 0; i6 < jSONArray3.length(); i6++) {
                                JSONObject jSONObject4 = jSONArray3.getJSONObject(i6);
                                ModelVisitType modelVisitType = new ModelVisitType();
                                modelVisitType.setId(jSONObject4.getString("id"));
                                modelVisitType.setTitle(jSONObject4.getString("title"));
                                review.visitTypeList.add(modelVisitType);
                                ModelChipGroup modelChipGroup = new ModelChipGroup();
                                // The chip's id is its position i6. For example, the third chip
                                // gets id 2, which selects chipGroupList entry 2 in
                                // onCheckedChanged. _id keeps the server's visit type id.
                                modelChipGroup.setId(i6);
                                modelChipGroup.set_id(jSONObject4.getString("id"));
                                modelChipGroup.setName(jSONObject4.getString("title"));
                                modelChipGroup.setSlug(jSONObject4.getString("slug"));
                                review.chipGroupList.add(modelChipGroup);
                                // Chips are styled through the CustomChipChoiceStyle3 theme
                                // attribute and are added unchecked.
                                Chip chip = new Chip(review, null, R.attr.CustomChipChoiceStyle3);
                                chip.setText(((ModelChipGroup) review.chipGroupList.get(i6)).getName());
                                chip.setId(((ModelChipGroup) review.chipGroupList.get(i6)).getId());
                                if (i6 == 0) {
                                    chip.setChecked(false);
                                } else {
                                    chip.setChecked(false);
                                }
                                review.binding.visitTypeChipGroup.addView(chip);
                            }
                            // The group's listener is a new instance of this class;
                            // onCheckedChanged does not look at its kind.
                            review.binding.visitTypeChipGroup.setOnCheckedChangeListener(new WriteReviewListener(review, 5));
                            // The visit type label shows only when visitTypeList holds at least
                            // one item.
                            if (review.visitTypeList.size() > 0) {
                                // MultiItemAdapter2 receives the same visitTypeIdText field that
                                // the chip listener writes into.
                                MultiItemAdapter2 multiItemAdapter = new MultiItemAdapter2(review.getApplicationContext(), review.visitTypeList, review.binding.visitTypeIdText);
                                review.binding.visitTypeRecycler.setAdapter(multiItemAdapter);
                                review.binding.visitTypeLabel.setVisibility(View.VISIBLE);
                            } else {
                                review.binding.visitTypeLabel.setVisibility(View.GONE);
                            }
                        }
                    }
                    return;
                } catch (JSONException e) {
                    review.showLoadFailed();
                    return;
                }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Kind 1 is the submit error: it shows a lost-connection toast, then closes the dialog if
        // it is open. Every other kind is a fetch error. It puts the screen in its no-internet
        // state, showing the retry button and error text and hiding the content, data and submit
        // areas.
        int i = this.kind;
        WriteReview review = this.review;
        switch (i) {
            case 1:
                ClassLib.ToastShow(review.getApplicationContext(), review.getString(R.string.connection_lost), "error");
                if (review.progressDialog.isShowing()) {
                    review.progressDialog.dismiss();
                    return;
                }
                return;
            default:
                review.binding.contentLayout.setVisibility(View.GONE);
                review.binding.rootLayout.setVisibility(View.VISIBLE);
                review.binding.loadingLayout.setVisibility(View.GONE);
                review.binding.dataLayout.setVisibility(View.GONE);
                review.binding.retryButton.setVisibility(View.VISIBLE);
                review.binding.errorImage.setVisibility(View.VISIBLE);
                review.binding.errorTitle.setText(R.string.no_internet_connection);
                review.binding.errorMessage.setText(R.string.please_check_you_internet_connection_and_try_again);
                review.binding.submitLayout.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onError(DexterError dexterError) {
        // Both branches show the same error-occurred toast, so the kind makes no difference for
        // permission request errors.
        int i = this.kind;
        Context context = this.review;
        switch (i) {
            case 4:
                ClassLib.ToastShow(context.getApplicationContext(), context.getString(R.string.error_occurred), "error");
                return;
            default:
                ClassLib.ToastShow(context.getApplicationContext(), context.getString(R.string.error_occurred), "error");
                return;
        }
    }

    // Writes the id of each checked visit type chip into the visit type field.
    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
        WriteReview review = this.review;
        {
            int ii = checkedId;
            // ChipGroup passes -1 when no chip is checked, which leaves the field unchanged. Any
            // other id is a chipGroupList position, because chip ids were set from positions. For
            // example, checking the chip with id 1 writes the _id of chipGroupList entry 1.
            if (ii != -1) {
                ModelChipGroup modelChipGroup = (ModelChipGroup) review.chipGroupList.get(ii);
                review.binding.visitTypeIdText.setText(modelChipGroup.get_id());
            }
        }
    }
}
