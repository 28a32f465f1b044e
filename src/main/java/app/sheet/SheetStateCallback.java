package app.sheet;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.adapter.FilterAdapter;
import app.adapter.MultiViewAdapter;

/**
 * State callback of an adapter's answer sheet: BottomSheetShowListener stores the sheet's behavior in
 * the adapter (kind 1: FilterAdapter.defaultCategories, otherwise MultiViewAdapter.actionButton), and
 * a drag puts that behavior back to expanded, so the list sheet is closed by its buttons only.
 */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int kind;
    public final Object target;

    public SheetStateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState != BottomSheetBehavior.STATE_DRAGGING) {
            return;
        }
        Object behavior = this.kind == 1 ? ((FilterAdapter) this.target).defaultCategories : ((MultiViewAdapter) this.target).actionButton;
        ((BottomSheetBehavior) behavior).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
