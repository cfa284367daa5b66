/*
 * Shows a day-grouped list of account-opening records, with the data given once at construction.
 * Each ResultsBean forms a section whose header shows its day, and each DataBean row shows an add
 * time and a customer mobile. Child rows cache a ViewHolder in the view's tag. Headers have no
 * holder and look up their date view on every bind.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.Kaihu;
import com.zallelin.sufaka.view.SectionedBaseAdapter;

import java.util.List;

public class KaihuListAdapter extends SectionedBaseAdapter{
    /**
     * Held by reference from the constructor; a null list yields zero sections.
     */
    private List<Kaihu.ResultsBean> mList;

    public KaihuListAdapter(List<Kaihu.ResultsBean> data) {
		this.mList = data;
	}

	@Override
	public Kaihu.ResultsBean.DataBean getItem(int section, int position) {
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
		// Only checks that sections exist, so the requested section must be in range and carry a
		// data list.
		return getSectionCount()!=0 ? mList.get(section).getData().size():0;
	}

	@Override
	public View getItemView(int section, int position, View convertView,
			ViewGroup parent) {
		LinearLayout layout;
		ViewHolder viewHolder = null;
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The cast requires item_kaihu_list_child to have a LinearLayout root; any other root
            // type throws ClassCastException here or on recycling.
            layout = (LinearLayout) inflator.inflate(R.layout.item_kaihu_list_child, null);
            viewHolder = new ViewHolder(layout);
			layout.setTag(viewHolder);
		} else {
            layout = (LinearLayout) convertView;
            viewHolder = (ViewHolder) layout.getTag();
		}
        viewHolder.updataView(getItem(section, position));
		return layout;
	}

	@Override
	public View getSectionHeaderView(int section, View convertView,
			ViewGroup parent) {
		LinearLayout layout;
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Headers keep no holder, so the date view is searched again on each bind.
            layout = (LinearLayout) inflator.inflate(R.layout.item_kaihu_list_parent, null);
		} else {
            layout = (LinearLayout) convertView;
		}
        ((TextView) layout.findViewById(R.id.date)).setText(mList.get(section).getDay());
		return layout;
	}

    /**
     * Caches the time and phone views of a child row; updataView copies the record's add time and
     * mobile into them.
     */
    static class ViewHolder {
        private TextView tvTime;
        private TextView tvPhone;
        public ViewHolder(View view) {
            tvTime = (TextView) view.findViewById(R.id.time);
            tvPhone = (TextView) view.findViewById(R.id.phone);
        }
        public void updataView(Kaihu.ResultsBean.DataBean item) {
            tvTime.setText(item.getAddTime());
            tvPhone.setText(item.getCustUserMobile());
        }
    }
}
