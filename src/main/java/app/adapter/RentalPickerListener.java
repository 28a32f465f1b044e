/*
 * NumberPicker change listener whose branch is fixed by the index given at construction; each
 * change reads one static field of a car rental screen and keeps nothing.
 */
package app.adapter;

import android.widget.NumberPicker;

import id.obtalor.android.app.ui.carrental.FindCarRental;
import id.obtalor.android.app.ui.carrental.MainCarRental;

public final class RentalPickerListener implements NumberPicker.OnValueChangeListener {
    /**
     * Index 0 reads nothing, 1 to 3 read FindCarRental.DEFAULT_SORT_INDEX, and every other value,
     * negatives included, reads MainCarRental.defaultFlag.
     */
    public final int index;

    public RentalPickerListener(int i) { this.index = i; }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        // Only reads the screens' static fields; the picked value itself is not used here.
        switch (index) {
            case 0: break;
            case 1: { int value = FindCarRental.DEFAULT_SORT_INDEX; break; }
            case 2: { int value = FindCarRental.DEFAULT_SORT_INDEX; return; }
            case 3: { int value = FindCarRental.DEFAULT_SORT_INDEX; return; }
            case 4: { int value = MainCarRental.defaultFlag; return; }
            case 5: { int value = MainCarRental.defaultFlag; return; }
            default: { int value = MainCarRental.defaultFlag; return; }
        }
    }
}
