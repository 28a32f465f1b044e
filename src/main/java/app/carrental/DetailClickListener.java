/*
 * Click listener for the car-detail screen, with its action chosen by mode. Mode 0 opens checkout,
 * 1 shows the pickup/drop-off dialog, 2 goes back, and any other value dismisses activity.dialog.
 * Mode 1 stores its new dialog in that field and gives its back icon mode 3, so the default branch
 * is what closes it.
 */
package app.carrental;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.callbacks.CommonUtils;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.carrental.CheckoutCarRental;
import id.obtalor.android.app.ui.carrental.DetailCarRental;
import androidx.appcompat.app.AlertDialog;

public final class DetailClickListener implements View.OnClickListener {
    public final DetailCarRental activity;
    public final int mode;

    public DetailClickListener(DetailCarRental activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DetailCarRental activity = this.activity;
        switch (this.mode) {
            case 0:
                // The intent carries no extras, so checkout receives no car data through it.
                Intent intent = new Intent(activity.getApplicationContext(), CheckoutCarRental.class);
                activity.startActivity(intent);
                return;
            case 1:
                // The previous dialog is closed before activity.dialog is replaced, which requires
                // that field to be non-null already.
                if (activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                AlertDialog.Builder DB = new AlertDialog.Builder(activity, R.style.MyDialog);
                LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogLayout = CommonUtils.inflateAndBind(inflater, R.layout.dialog_pickup_drop_off_car_rental, null, DB, true);
                activity.dialog = DB.create();
                ImageView iv_back = (ImageView)dialogLayout.findViewById(R.id.iv_back);
                iv_back.setOnClickListener(new DetailClickListener(activity, 3));
                activity.dialog.show();
                return;
            case 2:
                activity.onBackPressed();
                return;
            default:
                activity.dialog.dismiss();
                return;
        }
    }
}
