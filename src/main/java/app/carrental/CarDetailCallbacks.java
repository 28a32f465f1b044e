/*
 * Handles the car-detail server reply and drives the photo carousel and full-screen preview.
 * onResponse parses the JSON body, swaps the loading placeholder for the content, and fills the
 * title, vendor and price views. It also appends each image to the activity's imageUrls and photos
 * lists, then registers new instances of this class as carousel image and click listeners.
 * setImageForPosition and onClick both index into those lists, so they only work after onResponse
 * has filled them. All state lives on the shared activity; each instance holds only that
 * reference.
 */
package app.carrental;

import app.adapter.AlertDialogDismissListener;
import app.adapter.ImagePreviewPagerAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.CommonUtils;


import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.synnapps.carouselview.CarouselView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelPhotos;
import id.obtalor.android.app.ui.carrental.DetailCarRental;
import id.obtalor.android.app.utils.ClassLib;

import app.hotel.listeners.PageCounterListener;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.request.RequestOptions;
import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class CarDetailCallbacks implements Response.Listener<String>, Response.ErrorListener, com.synnapps.carouselview.ImageListener, com.synnapps.carouselview.ImageClickListener {
    /**
     * Shared by every instance created in onResponse; its binding, photos and imageUrls are read
     * and written here.
     */
    public final DetailCarRental activity;

    @Override
    public final void onClick(int position) {
        DetailCarRental activity = this.activity;
        AlertDialog.Builder DB = new AlertDialog.Builder(activity, R.style.FullScreenDialogStyle);
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = CommonUtils.inflateAndBind(inflater, R.layout.dialog_image_preview, null, DB,true);
        AlertDialog myDialog = DB.create();
        CircleIndicator indicator = (CircleIndicator)dialogLayout.findViewById(R.id.indicator);
        ViewPager viewPager = (ViewPager)dialogLayout.findViewById(R.id.viewPager);
        LinearLayout lay_close = (LinearLayout)dialogLayout.findViewById(R.id.lay_close);
        TextView tv_banner_page = (TextView)dialogLayout.findViewById(R.id.tv_banner_page);
        PagerAdapter adapter = new ImagePreviewPagerAdapter(activity.getApplicationContext(), activity.photos, 0);
        viewPager.setAdapter(adapter);
        // Opens the preview on the photo that was tapped in the carousel rather than on the first
        // one.
        viewPager.setCurrentItem(position);
        indicator.setViewPager(viewPager);
        // Keeps the indicator's dot count in step with the adapter if its data set changes.
        adapter.registerDataSetObserver(indicator.getDataSetObserver());
        // The label is 1-based: tapping position 2 with five photos shows "3/5".
        tv_banner_page.setText(position + 1 + "/" + activity.photos.size());
        viewPager.addOnPageChangeListener(new PageCounterListener(activity, tv_banner_page, 2));
        lay_close.setOnClickListener(new AlertDialogDismissListener(myDialog, 9));
        myDialog.show();
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Context activity = this.activity;
        ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.connection_lost), "error");
    }

    @Override
    public final void onResponse(String response) {
        DetailCarRental activity = this.activity;
        try {
            // A malformed body or any missing key read with a get method throws JSONException,
            // which ends at the catch below with the data-not-found toast.
            JSONObject jObject = new JSONObject(response);
            if (jObject.getBoolean("success")) {

                // The loading state is replaced and the booking buttons are enabled as soon as
                // success is true, before "data" is read. A missing "data" key or a later parse
                // error therefore leaves the content visible alongside the toast.
                activity.binding.shimmerLayout.stopShimmer();
                activity.binding.shimmerLayout.setVisibility(View.GONE);
                activity.binding.layContent.setVisibility(View.VISIBLE);
                activity.binding.layBottomLoading.setVisibility(View.GONE);
                activity.binding.layBottom.setVisibility(View.VISIBLE);
                activity.binding.btnBook.setEnabled(true);
                activity.binding.btnPickup.setEnabled(true);

                if (jObject.has("data")){
                    JSONArray jsonArray = jObject.getJSONArray("data");
                    // Each entry writes to the same title, vendor and price views, so the last
                    // entry's values remain shown. Images from every entry accumulate in the
                    // lists.
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        obj.getString("id");
                        String title = obj.getString("title");
                        String vendor_name = obj.getString("vendor_name");
                        obj.getString("passenger");
                        obj.getString("baggage");
                        obj.getString("transmission");
                        String price = obj.getString("price");
                        String discount = obj.getString("discount");
                        String vendor_img = obj.getString("vendor_img");

                        activity.binding.tvTitle.setText(title);
                        activity.binding.tvToolbarTitle.setText(title);
                        activity.binding.tvVendorName.setText(vendor_name);

                        // Example: price "150000" and discount "20000" give 130000, shown as "Rp "
                        // followed by the formatted amount. A discount equal to or above the price
                        // gives 0 or less, shown as "FREE".
                        int total = ClassLib.konv_str_int(price) - ClassLib.konv_str_int(discount);

                        String str_total = "";
                        if (total > 0){
                            str_total = "Rp " + ClassLib.currencyFormat(ClassLib.konv_int_str(total));
                        } else {
                            str_total = "FREE";
                        }

                        activity.binding.tvPrice.setText(str_total);
                        // Uses the outline colour both while the vendor image loads and if loading
                        // fails.
                        Glide.with(activity.getApplicationContext()).load(vendor_img).apply(new RequestOptions().placeholder(R.color.outline).error(R.color.outline)).into(activity.binding.ivVendor);

                        if (obj.has("list_img")){
                            JSONArray list_img = obj.getJSONArray("list_img");
                            for (int j = 0; j < list_img.length(); j++) {
                                JSONObject list_obj = list_img.getJSONObject(j);
                                // imageUrls and photos are appended in step, so one index refers
                                // to the same image in both. That keeps the carousel position and
                                // the preview position aligned. Items are added to whatever the
                                // lists already hold.
                                activity.imageUrls.add(list_obj.getString("img"));

                                ModelPhotos modelPhotos = new ModelPhotos();
                                modelPhotos.setId(list_obj.getString("id"));
                                modelPhotos.setImg(list_obj.getString("img"));
                                activity.photos.add(modelPhotos);
                            }

                            // The page label stays hidden unless at least one image URL was
                            // collected.
                            activity.binding.tvImagePage.setVisibility(View.GONE);
                            if (activity.imageUrls.size() > 0){
                                // The new instances share this activity, so they read the lists
                                // filled above.
                                com.synnapps.carouselview.ImageListener imageListener = new CarDetailCallbacks(activity);
                                activity.binding.carouselView.setImageListener(imageListener);
                                activity.binding.carouselView.setPageCount(activity.imageUrls.size());
                                // Starts at the first page; with four images the label reads
                                // "1/4".
                                activity.binding.tvImagePage.setText("1/"+ activity.imageUrls.size());
                                activity.binding.tvImagePage.setVisibility(View.VISIBLE);
                                activity.binding.carouselView.setImageClickListener(new CarDetailCallbacks(activity));
                                activity.binding.carouselView.addOnPageChangeListener(new PageCounterListener(activity, activity.binding.tvImagePage, 2));
                            }
                        }
                    }
                } else {
                    ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.data_not_found), "error");
                }
            } else {
                ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.data_not_found), "error");
            }
        } catch (JSONException e) {
            ClassLib.ToastShow(activity.getApplicationContext(), activity.getString(R.string.data_not_found), "error");
        }
    }

    @Override
    public final void setImageForPosition(int position, ImageView imageView) {
        DetailCarRental activity = this.activity;
        // The URL is picked by carousel position, which relies on imageUrls having at least
        // position + 1 entries.
        imageView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        RequestOptions options = RequestOptions.placeholderOf(R.color.outline).centerCrop();
        // Combines an outline-colour placeholder and error image, full disk caching, immediate
        // priority, PNG encoding and a size override taken from the view's current width and
        // height.
        Glide.with(activity.getApplicationContext()).load(activity.imageUrls.get(position))
                .apply(options.error(R.color.outline).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).dontTransform().dontAnimate().priority(Priority.IMMEDIATE).encodeFormat(Bitmap.CompressFormat.PNG).centerInside().override(imageView.getWidth(), imageView.getHeight())).into(imageView);
    }

    /**
     * Stores only the activity; every callback reads and writes state through it.
     */
    public CarDetailCallbacks(DetailCarRental activity) {
        this.activity = activity;
    }
}
