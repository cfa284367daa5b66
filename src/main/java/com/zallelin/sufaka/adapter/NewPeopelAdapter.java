/*
 * Binds employee records into a checkable list, showing each name and a checkbox whose state comes
 * from the record's check flag. Checkbox taps are forwarded with the record and its position to
 * the listener set through setOnRecyclerViewItemClickListener.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.EmployeeList;

import java.util.List;

public class NewPeopelAdapter extends MultiTypeCheckBaseAdapter<EmployeeList.results> {
    private OnRecyclerViewCheckItemClickListener onRecyclerViewItemClickListener;
    private Context mCtx;
    public NewPeopelAdapter(Context context, List<EmployeeList.results> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
        mCtx=context;
    }

    @Override
    protected void convert(CommonViewHolder holder,  final EmployeeList.results data, int viewType, final int postion) {
        holder.setText(R.id.md_name, data.getEmployeeName());
        CheckBox checkBox=holder.getView(R.id.ck_box);
        // Only the string "1" ticks the box; both branches set the state so a recycled row never
        // keeps the previous item's tick.
        if ("1".equals(data.getIsCheck())) {
            checkBox.setChecked(true);

        }
        else {
            checkBox.setChecked(false);

        }
        // The listener is attached only if it was registered before this row is bound.
        if (onRecyclerViewItemClickListener != null) {
            holder.setOnClickListener(R.id.ck_box, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onItemClick(v, data, postion);
                }
            });
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.new_sp_item;
    }

    @Override
    protected int getViewType(int position, EmployeeList.results data) {
        // Null items get type 0 and all others type 1; both map to the same layout.
        if(data == null) {
         return 0;
        } else {
            return 1;
        }
    }
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewCheckItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }
}
