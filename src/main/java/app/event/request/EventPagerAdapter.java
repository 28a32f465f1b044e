package app.event.request;

import androidx.fragment.app.a0_2;
import androidx.viewpager2.adapter.e_2;

public final class EventPagerAdapter extends e_2 {
    public final int integer;

    public EventPagerAdapter(a0_2 host, int type) {
        super(host);
        this.integer = type;
    }

    // Number of pages for the given adapter type
    @Override
    public int a() {
        int type = this.integer;
        // Type 0 gives 4 pages, types 1 to 3 give 3, and any other type gives 2.
        if (type != 0) {
            switch (type) {
                case 1:
                case 2:
                case 3:
                    return 3;
                default:
                    return 2;
            }
        }
        return 4;
    }
}
