/*
 * Handles the plus and minus buttons of a voucher price row, keeping the displayed quantity, the
 * local order_ticket_expen_table rows and the subtotal label in step. Each unit of quantity is one
 * database row with qty 1, so increasing inserts a row and decreasing deletes one. After a
 * successful write the subtotal text is rebuilt from the database total and the adapter's button
 * state is refreshed.
 */
package app.adapter;

import android.content.ContentValues;
import android.view.View;
import android.widget.TextView;

import app.service.LocalDatabaseAccess;
import app.binding.TenViewBinding;
import id.obtalor.android.app.model.ModelVoucherPriceExpen;
import id.obtalor.android.app.utils.ClassLib;

// kind 0 increases the voucher quantity and stores a cart row; any other kind decreases it.
public final class QuantityClickListener implements View.OnClickListener {
    public final int kind;
    public final ExpenVoucherPriceViewHolder holder;
    public final MultiItemAdapter owner;
    public final ModelVoucherPriceExpen model;

    @Override
    public final void onClick(View view) {
        int k = this.kind;
        ModelVoucherPriceExpen m = this.model;
        MultiItemAdapter adapter = this.owner;
        ExpenVoucherPriceViewHolder holder = this.holder;
        TenViewBinding b = holder.binding;
        switch (k) {
            case 0:
                // The current count is read back from the quantity label, so the label is what the
                // limits below are checked against.
                final int qs = Integer.parseInt((String) b.quantityText.getText());
                // The next value must fit both limits: at 3 with max_qty 5 and stock 3, the next
                // value 4 exceeds stock and the click does nothing.
                if (qs + 1 <= ClassLib.konv_str_int(m.getMax_qty()) &&
                        qs + 1 <= ClassLib.konv_str_int(m.getStock())) {
                    // The label is raised before the insert, so it changes even if the insert then
                    // fails.
                    app.util.StringUtils.setNumberText("", qs + 1, b.quantityText);
                    // extraValue holds the LocalDatabaseAccess and auxHelper the subtotal
                    // TextView; both are cast where used.
                    LocalDatabaseAccess dbAccess = (LocalDatabaseAccess) adapter.extraValue;
                    String unik = ClassLib.ramdon(13, "159632478", "");
                    String price = m.getPrice();
                    String discount = m.getDiscount();

                    ContentValues values = new ContentValues();
                    values.put("id", unik);
                    values.put("id_voucher", m.getId_voucher());
                    values.put("id_ticket", m.getId());
                    values.put("title", m.getTitle());
                    values.put("description", m.getDescription());
                    values.put("price_net_rate", m.getPrice_net_rate());
                    values.put("price", price);
                    values.put("disc", discount);
                    values.put("qty", "1");
                    values.put("category", m.getCategory());
                    // sub_total is (price - disc) times 1, e.g. price 50000 and disc 5000 give
                    // 45000.
                    int qtyValue = ClassLib.konv_str_int("1");
                    values.put("sub_total",
                            Integer.valueOf((ClassLib.konv_str_int(price) - ClassLib.konv_str_int(discount)) * qtyValue));
                    // SQLiteDatabase.insert returns -1 on failure, so only a stored row updates
                    // the subtotal and buttons.
                    boolean cekInsert = dbAccess.database.insert("order_ticket_expen_table", null, values) != -1L;

                    if (cekInsert) {
                        TextView tvSubTot = (TextView) adapter.auxHelper;
                        tvSubTot.setText("Rp " + ClassLib.currencyFormat(String.valueOf(((LocalDatabaseAccess) adapter.extraValue).getTotalSubtotal())));

                        adapter.updateButtonState();
                        adapter.setButtonStyle(b.actionButton, true);
                    }
                }
                break;
            default:
                final int qs0 = Integer.parseInt((String) b.quantityText.getText());
                // At one, setButtonStyle is called with false once the row is deleted.
                if (qs0 == 1) {
                    app.util.StringUtils.setNumberText("", qs0 - 1, b.quantityText);
                    // A result above zero means a row matching m.getId() was removed; otherwise
                    // the lowered label stays but nothing else is updated.
                    boolean cekDel = ((LocalDatabaseAccess) adapter.extraValue).deleteFirstOrderByKey(m.getId()).intValue() > 0;

                    if (cekDel) {
                        TextView tvSubTot = (TextView) adapter.auxHelper;
                        tvSubTot.setText("Rp " + ClassLib.currencyFormat(String.valueOf(((LocalDatabaseAccess) adapter.extraValue).getTotalSubtotal())));

                        adapter.updateButtonState();
                        adapter.setButtonStyle(b.actionButton, false);
                    }
                } else if (qs0 > 0) {
                    app.util.StringUtils.setNumberText("", qs0 - 1, b.quantityText);
                    boolean cekDel = ((LocalDatabaseAccess) adapter.extraValue).deleteFirstOrderByKey(m.getId()).intValue() > 0;

                    if (cekDel) {
                        TextView tvSubTot = (TextView) adapter.auxHelper;
                        tvSubTot.setText("Rp " + ClassLib.currencyFormat(String.valueOf(((LocalDatabaseAccess) adapter.extraValue).getTotalSubtotal())));

                        adapter.updateButtonState();
                    }
                }
        }
    }

    public QuantityClickListener(MultiItemAdapter adapter, ExpenVoucherPriceViewHolder holder, ModelVoucherPriceExpen model, int k) {
        this.kind = k;
        this.owner = adapter;
        this.holder = holder;
        this.model = model;
    }
}
