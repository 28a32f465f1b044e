package app.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k0_2;
import androidx.recyclerview.widget.l1_2;

import app.clicks.ClickDispatcher;
import helpers.StringUtils;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelMethodPayment;
import id.obtalor.android.app.utils.ClassLib;
import prefs.AppPreferences;
import prefs.PrefsEditor;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists payment methods under category headers. Entries that are PaymentMethodItem become headers,
 * and every other entry must be a ModelMethodPayment row.
 */
public final class PaymentMethodAdapter extends k0_2 {
    public AppPreferences session;
    public SharedPreferences.Editor editor;
    public e.o_2 loader;
    public float baseValue = 0.0f;
    public String label = "";
    public final Context context;
    public final List items;
    public final ImageView logoView;
    public final TextView titleView;
    public final e.o_2 progress;
    public final TextView statusView;
    public final TextView priceView;
    public final float scale;

    public PaymentMethodAdapter(androidx.appcompat.app.a_2 context, ArrayList arrayList, ImageView imageView, TextView textView, e.o_2 progress, TextView textView2, TextView textView3, float baseValue, String label, float scale) {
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
    public final int c(int position) {
        if (this.items.get(position) instanceof PaymentMethodItem) {
            return 0;
        }
        return 1;
    }

    @Override
    public final void g(l1_2 holder, int position) {
        if (holder instanceof HeaderViewHolder5) {
            ((HeaderViewHolder5) holder).titleView.setText(((PaymentMethodItem) this.items.get(position)).getCategory_name());
            return;
        }
        ModelMethodPayment modelMethodPayment = (ModelMethodPayment) this.items.get(position);
        PaymentMethodViewHolder paymentMethodViewHolder = (PaymentMethodViewHolder) holder;
        // Only methods with status_on "1" are clickable. Others show the not-available label over
        // a disabled-colour image background. Each branch sets every property, so a recycled
        // holder does not keep the previous row's state.
        if (modelMethodPayment.getStatus_on().equals("1")) {
            ClassLib.konv_string_double(modelMethodPayment.getLimit_min());
            ClassLib.konv_string_double(modelMethodPayment.getLimit_max());
            paymentMethodViewHolder.offlineLabel.setVisibility(8);
            paymentMethodViewHolder.itemLayout.setBackgroundResource(R.drawable.form_background);
            paymentMethodViewHolder.imageLayout.setBackgroundResource(0);
            paymentMethodViewHolder.n.setEnabled(true);
        } else {
            paymentMethodViewHolder.offlineLabel.setText(this.context.getString(R.string.not_available));
            paymentMethodViewHolder.offlineLabel.setVisibility(0);
            paymentMethodViewHolder.itemLayout.setBackgroundResource(R.drawable.form_background);
            paymentMethodViewHolder.imageLayout.setBackgroundResource(R.color.soft_disable);
            paymentMethodViewHolder.n.setEnabled(false);
        }
        com.bumptech.glide.l_2 requestBuilder = com.bumptech.glide.b_2.e(this.context).r(modelMethodPayment.getImg());

        z2.e_2 requestOptions = (z2.e_2) ((z2.e_2) ((z2.e_2) q3.e_2.l(R.color.outline)).k(R.color.outline)).f(m2.q.a);

        z2.e_2 requestOptions2 = (z2.e_2) requestOptions.z(true);

        requestBuilder.H_2(requestOptions2.g()).M(paymentMethodViewHolder.logo);
        paymentMethodViewHolder.title.setText(modelMethodPayment.getPayment_name());
        // The dispatcher receives code 20 and this row's method. The listener is replaced on each
        // bind.
        paymentMethodViewHolder.n.setOnClickListener(new ClickDispatcher(this, 20, modelMethodPayment));
    }

    @Override
    public final l1_2 i(RecyclerView recyclerView, int viewType) {
        // Headers inflate header_recycler and all other types inflate item_metod_bayar. Each
        // payment row created here also rebuilds session, editor and loader, replacing the
        // previous ones.
        if (viewType == 0) {
            return new HeaderViewHolder5(StringUtils.inflate(recyclerView, R.layout.header_recycler, recyclerView, false));
        }
        View itemView = StringUtils.inflate(recyclerView, R.layout.item_metod_bayar, recyclerView, false);
        new ProgressDialog(this.context).setCancelable(false);
        this.session = new AppPreferences(this.context, Config.SHARED_PREF_NAME);
        this.editor = new PrefsEditor(this.session);
        this.session.getString(Config.KEY_PAYMENT_METHOD, "");
        this.session.getString(Config.KEY_BALANCE, "");
        this.session.getString(Config.KEY_MODE, "");
        this.session.getString("language", "");
        new z6.h_2(this.context);
        this.loader = new e.n_2(this.context).a();
        return new PaymentMethodViewHolder(itemView);
    }

    @Override
    public final int a() {
        return this.items.size();
    }
}
