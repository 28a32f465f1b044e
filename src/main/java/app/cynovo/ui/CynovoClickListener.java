/*
 * Picks its click behaviour from an action code given at construction: code 0 asks the Cynovo
 * instance to load its data again, and any other code, such as 1, calls its finish method.
 */
package app.cynovo.ui;

import android.view.View;

import id.obtalor.android.app.ui.cynovo.Cynovo;

public final class CynovoClickListener implements View.OnClickListener {

    public final int action;
    public final Cynovo cynovo;

    public CynovoClickListener(Cynovo cynovo, int i) {
        this.action = i;
        this.cynovo = cynovo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int i = Cynovo.staticMarker;
                this.cynovo.loadData();
                return;
            }
            default: {
                int i = Cynovo.staticMarker;
                this.cynovo.finish();
                return;
            }
        }
    }
}
