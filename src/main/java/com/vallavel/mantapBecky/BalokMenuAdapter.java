/*
 * Binds menu entries to rows inflated from balok_item, showing each entry's title in the item_text
 * view.
 */
package com.vallavel.mantapBecky;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class BalokMenuAdapter extends RecyclerView.Adapter<BalokMenuAdapter.viewHolder> {
	private List<BaloklItem> menuList;

	public class viewHolder extends RecyclerView.ViewHolder {
		public TextView title;
		public String pageurl;
		public viewHolder(View itemView) {
			super(itemView);
			title = itemView.findViewById(R.id.item_text);
		}
	}
	/**
	 * Keeps the caller's list itself rather than a copy, so rows added to it later show up once
	 * the caller notifies the adapter.
	 */
	public BalokMenuAdapter(List<BaloklItem> menuList) {
		this.menuList = menuList;
	}
	@Override
	public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.balok_item, parent, false);
		return new viewHolder(view);
	}
	@Override
	public void onBindViewHolder(viewHolder holder, int position) {
		BaloklItem menuItem = menuList.get(position);
		holder.title.setText(menuItem.getTitle());
	}
	@Override
	public int getItemCount() {
		// The row count follows the shared list's current size.
		return menuList.size();
	}
}
