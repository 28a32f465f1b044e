/*
 * Opens a detail screen when a listed item is tapped, passing an id from the ModelPopulerExpen as
 * an intent extra. Modes 0, 1 and 2 each start DetailExpen with the item's id under id_expen. Any
 * other mode chooses by the item's type title. "expen" opens DetailExpen, "merchant" opens the
 * partner profile screen with id_merchant, and any other title opens nothing.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.model.ModelPopulerExpen;
import id.obtalor.android.app.ui.expen.DetailExpen;
import id.obtalor.android.app.ui.expen.PartnerProfileExpenNew;

public final class ExpenClickListener implements View.OnClickListener {
    public final int mode;
    public final ModelPopulerExpen expen;

    @Override 
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Each branch takes its context from the clicked view, so the listener stores no
                // context of its own.
                Context context = view.getContext();
                Intent intent = new Intent(context, DetailExpen.class);
                intent.putExtra("id_expen", this.expen.getId());
                context.startActivity(intent);
                return;
            case 1:
                int i = ExpenPartnerViewHolder.VIEW_TYPE;
                Context context2 = view.getContext();
                Intent intent2 = new Intent(context2, DetailExpen.class);
                intent2.putExtra("id_expen", this.expen.getId());
                context2.startActivity(intent2);
                return;
            case 2:
                Context context3 = view.getContext();
                Intent intent3 = new Intent(context3, DetailExpen.class);
                intent3.putExtra("id_expen", this.expen.getId());
                context3.startActivity(intent3);
                return;
            default:
                // Matching is exact and case-sensitive, so a title like "Expen" falls through to
                // the branch that does nothing.
                if (this.expen.getType_title().equals("expen")) {
                    Context context4 = view.getContext();
                    Intent intent4 = new Intent(context4, DetailExpen.class);
                    intent4.putExtra("id_expen", this.expen.getId());
                    context4.startActivity(intent4);
                    return;
                } else if (this.expen.getType_title().equals("merchant")) {
                    Context context5 = view.getContext();
                    Intent intent5 = new Intent(context5, PartnerProfileExpenNew.class);
                    intent5.putExtra("id_merchant", this.expen.getId_merchant());
                    context5.startActivity(intent5);
                    return;
                } else {
                    // Unknown type titles are ignored and no screen opens.
                    return;
                }
        }
    }

    public ExpenClickListener(ModelPopulerExpen modelPopulerExpen, int i) {
        this.mode = i;
        this.expen = modelPopulerExpen;
    }
}
