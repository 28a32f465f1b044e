/*
 * Lists payment methods grouped under category headers. Each list element decides its row. A
 * PaymentMethodItem becomes a header showing its category name, and anything else is treated as a
 * ModelMethodPayment shown with a logo, a name and an availability state. getItemViewType and
 * onCreateViewHolder agree through view type 0 for headers, while onBindViewHolder tests the
 * holder class. Clicks on method rows go to a ClickDispatcher built with this adapter, code 20 and
 * the method.
 */
package app.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickDispatcher;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelMethodPayment;
import id.obtalor.android.app.utils.ClassLib;
import prefs.AppPreferences;
import prefs.PrefsEditor;

import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.view.ViewGroup;

public final class PaymentMethodAdapter extends RecyclerView.Adapter {
    /**
     * Created afresh, along with editor and loader, in each method-row onCreateViewHolder call, so
     * these hold the instances from the latest call.
     */
    public AppPreferences session;
    public SharedPreferences.Editor editor;
    public AlertDialog loader;
    public float baseValue = 0.0f;
    public String label = "";
    public final Context context;
    /**
     * Mixed list of PaymentMethodItem headers and ModelMethodPayment methods; any other element
     * type fails with ClassCastException when bound.
     */
    public final List items;
    public final ImageView logoView;
    public final TextView titleView;
    public final AlertDialog progress;
    public final TextView statusView;
    public final TextView priceView;
    public final float scale;

    /**
     * The caller's list is stored as it is, not copied, so its order is the on-screen order.
     */
    public PaymentMethodAdapter(AppCompatActivity context, ArrayList arrayList, ImageView imageView, TextView textView, AlertDialog progress, TextView textView2, TextView textView3, float baseValue, String label, float scale) {
        this.context = context;
        this.items = arrayList;
        this.logoView = imageView;
        this.titleView = textView;
        this.progress = progress;
        this.statusView = textView2;
        this.priceView = textView3;
        this.baseValue = baseValue;
        this.label = label;
        this.scale = scale;
    }

    @Override
    public final int getItemViewType(int position) {
        // Headers get type 0 and every other element gets type 1, matching the branch in
        // onCreateViewHolder.
        if (this.items.get(position) instanceof PaymentMethodItem) {
            return 0;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder class rather than the element, so a header holder must always
        // pair with a PaymentMethodItem at that position.
        if (holder instanceof PaymentMethodHeaderViewHolder) {
            ((PaymentMethodHeaderViewHolder) holder).titleView.setText(((PaymentMethodItem) this.items.get(position)).getCategory_name());
            return;
        }
        ModelMethodPayment modelMethodPayment = (ModelMethodPayment) this.items.get(position);
        PaymentMethodViewHolder paymentMethodViewHolder = (PaymentMethodViewHolder) holder;
        // Only a status_on of exactly "1" makes a method selectable. Any other value shows the
        // not_available label, greys the image area and disables the row view.
        if (modelMethodPayment.getStatus_on().equals("1")) {
            ClassLib.konv_string_double(modelMethodPayment.getLimit_min());
            ClassLib.konv_string_double(modelMethodPayment.getLimit_max());
            paymentMethodViewHolder.offlineLabel.setVisibility(View.GONE);
            paymentMethodViewHolder.itemLayout.setBackgroundResource(R.drawable.form_background);
            // Clearing the image background with 0 removes the grey left by a disabled row when
            // this holder is recycled.
            paymentMethodViewHolder.imageLayout.setBackgroundResource(0);
            paymentMethodViewHolder.itemView.setEnabled(true);
        } else {
            paymentMethodViewHolder.offlineLabel.setText(this.context.getString(R.string.not_available));
            paymentMethodViewHolder.offlineLabel.setVisibility(View.VISIBLE);
            paymentMethodViewHolder.itemLayout.setBackgroundResource(R.drawable.form_background);
            paymentMethodViewHolder.imageLayout.setBackgroundResource(R.color.soft_disable);
            paymentMethodViewHolder.itemView.setEnabled(false);
        }
        // The logo is read from disk cache, never from the memory cache, with the outline colour
        // shown while it loads or on error.
        RequestBuilder requestBuilder = Glide.with(this.context).load(modelMethodPayment.getImg());

        RequestOptions requestOptions = RequestOptions.placeholderOf(R.color.outline).error(R.color.outline).diskCacheStrategy(DiskCacheStrategy.ALL);

        RequestOptions requestOptions2 = requestOptions.skipMemoryCache(true);

        requestBuilder.apply(requestOptions2.dontTransform()).into(paymentMethodViewHolder.logo);
        paymentMethodViewHolder.title.setText(modelMethodPayment.getPayment_name());
        // A new dispatcher on each bind keeps the click tied to the method now at this position.
        paymentMethodViewHolder.itemView.setOnClickListener(new ClickDispatcher(this, 20, modelMethodPayment));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Type 0 inflates header_recycler; every other type inflates item_metod_bayar for a method
        // row.
        if (viewType == 0) {
            return new PaymentMethodHeaderViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.header_recycler, recyclerView, false));
        }
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_metod_bayar, recyclerView, false);
        new ProgressDialog(this.context).setCancelable(false);
        // Preferences are opened under Config.SHARED_PREF_NAME, and the editor wraps that same
        // session.
        this.session = new AppPreferences(this.context, Config.SHARED_PREF_NAME);
        this.editor = new PrefsEditor(this.session);
        this.session.getString(Config.KEY_PAYMENT_METHOD, "");
        this.session.getString(Config.KEY_BALANCE, "");
        this.session.getString(Config.KEY_MODE, "");
        this.session.getString("language", "");
        new BottomSheetDialog(this.context);
        this.loader = new AlertDialog.Builder(this.context).create();
        return new PaymentMethodViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
