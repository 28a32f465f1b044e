/*
 * Lists either ModelMyVoucher or ModelReward items with one shared row layout, chosen once by the
 * viewType passed to the constructor. With viewType 0 every row is a RowHolder bound from a
 * ModelMyVoucher; with any other value every row is a RewardViewHolder bound from a ModelReward.
 * Both branches show the title, the formatted points, an availability date cut to its first ten
 * characters and an image, and both send row taps to a ClickRouter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRewardBinding;
import app.ui.click.ClickRouter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelMyVoucher;
import id.obtalor.android.app.model.ModelReward;
import id.obtalor.android.app.utils.ClassLib;
import app.callbacks.CommonUtils;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import android.view.ViewGroup;

public final class VoucherRewardAdapter extends RecyclerView.Adapter {
	/**
	 * Fixed for the adapter's whole life, and it alone decides the holder and model types, because
	 * the RecyclerView view-type argument is ignored.
	 */
	public final int viewType;
	public ItemRewardBinding binding;
	public final Context context;
	/**
	 * Every element must match viewType, ModelMyVoucher for 0 and ModelReward otherwise, or
	 * binding throws ClassCastException.
	 */
	public final List items;
	
	@Override
	public int getItemCount() {
		// Both branches return the list size, so the count does not depend on viewType.
		int viewType = this.viewType;
		List items = this.items;
		switch (viewType) {
			case 0:
				return items.size();
			default:
				return items.size();
		}
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		DiskCacheStrategy strategy = DiskCacheStrategy.ALL;
		int viewType = this.viewType;
		List items = this.items;
		switch (viewType) {
			case 0:
				RowHolder p = (RowHolder) holder;
				ModelMyVoucher order = (ModelMyVoucher) items.get(position);
				ItemRewardBinding rb = p.binding;
				rb.titleText.setText(order.getTitle());
				// Voucher rows append a fixed English " Points" label, while reward rows below use
				// the points string resource.
				String pointsText = ClassLib.currencyFormat(order.getPoint()) + " Points";
				rb.pointText.setText(pointsText);
				// Only the first 10 characters of getEnd_period are formatted.
				// For example, "yyyy-MM-dd HH:mm:ss" keeps "yyyy-MM-dd".
				String from = order.getEnd_period().substring(0, Math.min(10, order.getEnd_period().length()));
				String dateText = "available until " + ClassLib.format_date2(from);
				rb.dateText.setText(dateText);
				CommonUtils.applyCircleCrop(Glide.with(p.adapter.context).load(order.getImg())
						.apply((((RequestOptions.placeholderOf(R.color.outline).error(R.color.outline))
						.diskCacheStrategy(strategy)).skipMemoryCache(true)).centerCrop())).into(rb.bannerImage);
				// Voucher taps use ClickRouter code 18 and reward taps use code 26, each with the
				// bound item.
				ClickRouter router = new ClickRouter(18, order);
				p.itemView.setOnClickListener(router);
				break;
			default:
				RewardViewHolder q = (RewardViewHolder) holder;
				ModelReward reward = (ModelReward) items.get(position);
				ItemRewardBinding rb2 = q.binding;
				rb2.titleText.setText(reward.getTitle());
				VoucherRewardAdapter adapter = q.adapter;
				String pointsText2 = ClassLib.currencyFormat(reward.getPoint()) + " " + adapter.context.getString(R.string.points);
				rb2.pointText.setText(pointsText2);
				// Math.min keeps substring in range: a seven-character end period is passed whole,
				// and a longer one is cut to ten characters.
				String from2 = reward.getEnd_period().substring(0, Math.min(10, reward.getEnd_period().length()));
				String dateText2 = adapter.context.getString(R.string.available_until) + " " + ClassLib.format_date2(from2);
				rb2.dateText.setText(dateText2);
				// Unlike the voucher branch, the reward image is loaded without the circle-crop
				// helper.
				Glide.with(adapter.context).load(reward.getImg())
						.apply((((RequestOptions.placeholderOf(R.color.outline).error(R.color.outline))
						.diskCacheStrategy(strategy)).skipMemoryCache(true)).centerCrop()).into(rb2.bannerImage);
				ClickRouter router2 = new ClickRouter(26, reward);
				q.itemView.setOnClickListener(router2);
				break;
		}
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Switches on the field, not the viewType parameter, so both row holders wrap the same
		// newly inflated binding type.
		switch (this.viewType) {
			case 0:
				// The binding field is replaced on each call and so holds only the latest row's
				// binding.
				this.binding = ItemRewardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
				new BottomSheetDialog(this.context);
				return new RowHolder(this, this.binding);
			default:
				this.binding = ItemRewardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
				new BottomSheetDialog(this.context);
				return new RewardViewHolder(this, this.binding);
		}
	}
	
	public VoucherRewardAdapter(Context context, ArrayList items, int viewType) {
		this.viewType = viewType;
		this.context = context;
		this.items = items;
	}
}
