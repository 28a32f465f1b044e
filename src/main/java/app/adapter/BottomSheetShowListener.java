/*
 * When a bottom-sheet dialog appears, finds the BottomSheetBehavior of the sheet view's parent and
 * stores it on the owning adapter, in defaultCategories or in actionButton. It then registers a
 * SheetStateCallback built with that adapter. The mode picks both the adapter class and the
 * callback code: 0 means FilterAdapter with code 1, and any other value means MultiViewAdapter
 * with code 2.
 */
package app.adapter;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import app.sheet.SheetStateCallback;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final RecyclerView.Adapter owner;
    public final View sheetView;
    /**
     * Must match the class of owner, because onShow casts owner without a check and a mismatch
     * throws ClassCastException.
     */
    public final int mode;

    public BottomSheetShowListener(RecyclerView.Adapter owner, View sheetView, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.sheetView = sheetView;
    }

    @Override
    public void onShow(final DialogInterface di) {
        switch (mode) {
            case 0: {
                FilterAdapter filter = (FilterAdapter) owner;
                // Throws NullPointerException here if owner is null, before any behavior is
                // stored.
                filter.getClass();
                // from() throws IllegalArgumentException when the parent's layout params carry no
                // BottomSheetBehavior.
                BottomSheetBehavior behavior = BottomSheetBehavior.from((View) this.sheetView.getParent());
                filter.defaultCategories = behavior;
                SheetStateCallback callback = new SheetStateCallback(1, filter);
                // Registers the callback only once
                behavior.addBottomSheetCallback(callback);
                break;
            }
            default: {
                MultiViewAdapter presenter = (MultiViewAdapter) owner;
                presenter.getClass();
                BottomSheetBehavior behavior = BottomSheetBehavior.from((View) this.sheetView.getParent());
                presenter.actionButton = behavior;
                SheetStateCallback callback = new SheetStateCallback(2, presenter);
                behavior.addBottomSheetCallback(callback);
                break;
            }
        }
    }
}
