package app.adapter;

import app.binding.f_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that uses fragment.e() as its item view.
 */
public final class FragmentHolder3 extends RecyclerView.ViewHolder {
   public final f_2 fragment;

   public FragmentHolder3(f_2 fragment) {
      super(fragment.e());
      this.fragment = fragment;
   }
}
