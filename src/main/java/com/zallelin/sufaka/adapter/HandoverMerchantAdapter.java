/*
 * Binds a list of EnterpriseList.results on top of MultiTypeBaseAdapter, where a null entry
 * becomes the header layout (view type 0) and any other entry becomes an item row. For item rows,
 * convert shows the enterprise name, a role label image and a selection flag.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.EnterpriseList;

import java.util.List;

/**
 * 交接商户查询
 */

public class HandoverMerchantAdapter  extends MultiTypeBaseAdapter<EnterpriseList.results> {

    private Context mCtx;

    public HandoverMerchantAdapter(Context context, List<EnterpriseList.results> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
        mCtx = context;
    }

    @Override
    protected void convert(CommonViewHolder holder, EnterpriseList.results data, int viewType) {
        // Header rows, view type 0, come from null entries and get no binding.
        if (viewType != 0) {
            // Concatenating with an empty string turns a null name into the text "null" instead of
            // failing.
            String id = data.getEnterpriseName()+"";
            String type = data.getRole();
            holder.setText(R.id.textview1, id);

            ImageView iv_type = holder.getView(R.id.iv_type);
            // Only the one role literal gets the employee label; any other role, null included,
            // gets the founder label.
            if("普通员工".equals(type)){
                iv_type.setBackgroundResource(R.drawable.change_label_employee);
            }else {
                iv_type.setBackgroundResource(R.drawable.change_label_founder);
            }

            ImageView iv = holder.getView(R.id.flag);
            String ac = data.getIsSelected();
            Log.i("ac === > ", ""+ac);
            // The flag shows only when isSelected is the string "1"; null or any other value sets
            // GONE, which also removes its space from the layout.
            if ("1".equals(ac)) {
                iv.setVisibility(View.VISIBLE);
            }else {
                iv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return viewType == 0 ? R.layout.handover_recycleview_header : R.layout.handover_recycleview_item;
    }

    @Override
    protected int getViewType(int position, EnterpriseList.results data) {
        return data == null ? 0 : 1;
    }
}
