/*
 * Callback that receives an adapter position; SelectableViewHolder calls it on a click.
 */
package app.adapter;

public interface PositionCallback {
	void onPositionSelected(int position);
}
