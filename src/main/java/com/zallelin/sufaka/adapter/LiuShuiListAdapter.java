/*
 * Shows a day-grouped list of transactions, with the data given at construction. Each ResultsBean
 * section header shows the day with its deposit, gift, consumption and refund totals. Each
 * DataBean row shows the time, mobile and amount, styled by trade type. Child rows cache a
 * ViewHolder in the tag. An optional click listener receives the tapped row's tradeId.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.LiuShui;
import com.zallelin.sufaka.view.SectionedBaseAdapter;

import java.util.List;

public class LiuShuiListAdapter extends SectionedBaseAdapter{
    private List<LiuShui.ResultsBean> mList;
	/**
	 * Optional; while null, rows get no click handler.
	 */
	private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
	
	public LiuShuiListAdapter(List<LiuShui.ResultsBean> data) {
        this.mList = data;
	}

	@Override
	public LiuShui.ResultsBean.DataBean getItem(int section, int position) {
        return mList.get(section).getData().get(position);
	}

	@Override
	public long getItemId(int section, int position) {
		return 0;
	}

	@Override
	public int getSectionCount() {
		return mList!=null? mList.size():0;
	}

	@Override
	public int getCountForSection(int section) {
		return getSectionCount()!=0?mList.get(section).getData().size():0;
	}

	@Override
	public View getItemView(final int section, final int position, View convertView,
			ViewGroup parent) {
		LinearLayout layout = null;
		ViewHolder viewHolder = null;
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = (LinearLayout) inflator.inflate(R.layout.item_kehu_list_child, null);
            viewHolder = new ViewHolder(layout);
			layout.setTag(viewHolder);
		} else {
			layout = (LinearLayout) convertView;
            viewHolder = (ViewHolder) layout.getTag();
		}
		// The listener is checked at bind time, so one set later applies only to rows bound
		// afterwards. section and position are final so the click handler can capture them.
		if(onRecyclerViewItemClickListener != null){
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up again at click time and only its tradeId is passed on.
                    onRecyclerViewItemClickListener.onItemClick(v,getItem(section,position).getTradeId());
                }
            });
		}

        viewHolder.updataView(getItem(section, position));
		return layout;
	}
	
	 public OnRecyclerViewItemClickListener getOnRecyclerViewItemClickListener() {
		return onRecyclerViewItemClickListener;
	}
	public void setOnRecyclerViewItemClickListener(
			OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
		this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
	}

	static class ViewHolder{
		private TextView tvTime;
		private TextView tvPhone;
		private TextView tvMoney;
		private TextView tvZS;
		private ImageView ivType;
        private LinearLayout layout_info;

		public ViewHolder(View view){
			tvTime=(TextView) view.findViewById(R.id.tv_time);
			tvPhone=(TextView) view.findViewById(R.id.tv_phone);
			tvMoney=(TextView) view.findViewById(R.id.tv_money);
			tvZS=(TextView) view.findViewById(R.id.tv_zs);
			ivType=(ImageView) view.findViewById(R.id.iv_type);
			layout_info=(LinearLayout) view.findViewById(R.id.layout_info);
		}
		public void updataView(LiuShui.ResultsBean.DataBean item){
			tvTime.setText(item.getTradeTime());
			tvPhone.setText(item.getCustUserMobile());
			// Trade type picks the styling. "03" gets a red amount and no gift line. "01" gets a
			// gray amount and a gift line. "02" gets a gray amount and no gift line.
			if(item.getTradeType().equals("03")){
				ivType.setImageResource(R.drawable.iv_liushui_item_type_1);
				tvMoney.setTextColor(Color.RED);
				tvZS.setVisibility(View.GONE);
			}else if(item.getTradeType().equals("01")){
				// Text is set first; the check below decides whether the gift line is visible.
				tvZS.setText("赠送￥"+item.getDiscountAmount());
				// Only these three exact spellings count as zero; any other text, such as "0.000",
				// shows the gift line.
				if(item.getDiscountAmount().equals("0.00") || item.getDiscountAmount().equals("0.0")
						|| item.getDiscountAmount().equals("0")){
					tvZS.setVisibility(View.GONE);
				}else{
					tvZS.setVisibility(View.VISIBLE);
				}
				tvMoney.setTextColor(Color.GRAY);
				ivType.setImageResource(R.drawable.iv_liushui_item_type_2);
			}else if(item.getTradeType().equals("02")){
				tvMoney.setTextColor(Color.GRAY);
				tvZS.setVisibility(View.GONE);
				ivType.setImageResource(R.drawable.iv_liushui_item_type_3);
			}
			// The amount is written last, on every bind, whatever the trade type.
			tvMoney.setText("￥"+item.getTradeAmount());
		}
	}

	@Override
	public View getSectionHeaderView(int section, View convertView,
			ViewGroup parent) {
		LinearLayout layout;
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Reuses the item_kaihu_list_parent header layout, and the lookups below expect it to
			// contain chong, zeng, xiao and tui views as well as date.
			layout = (LinearLayout) inflator.inflate(R.layout.item_kaihu_list_parent, null);
		} else {
			layout = (LinearLayout) convertView;
		}
		((TextView) layout.findViewById(R.id.date)).setText(mList.get(section).getDay());
        ((TextView) layout.findViewById(R.id.chong)).setText("充："+mList.get(section).getDepositAmt());
		((TextView) layout.findViewById(R.id.zeng)).setText("赠："+mList.get(section).getDiscountAmt());
		((TextView) layout.findViewById(R.id.xiao)).setText("消："+mList.get(section).getConsumeAmt());
		((TextView) layout.findViewById(R.id.tui)).setText("退："+mList.get(section).getRefundAmt());
		return layout;
	}
}
