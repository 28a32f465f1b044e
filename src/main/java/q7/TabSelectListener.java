package q7;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener that captures its owner and a kind (R8 merged the app's tab lambdas into one class).
 * Its one caller, MainAccommodation's category tabs (kind 1), hands it no data to act on and nothing
 * reads the chosen tab, so a selection changes nothing beyond the tab strip itself.
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final Object owner;
    public final int kind;

    public TabSelectListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
