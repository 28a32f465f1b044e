// Stand-in for RangeSeekBar's listener (com.jaygoo.widget, JitPack only): no registry serves it. The
// methods have the shapes the app's implementations use.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    /** The thumbs now stand at left and right (values in the bar's range). */
    void onRangeChanged(float left, float right);

    void onStartTrackingTouch();

    void onStopTrackingTouch();
}
