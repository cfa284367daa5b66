/*
 * Shows a mixed RecyclerView list of unreviewed-staff headings, reviewed-staff rows and divider
 * rows, all kept in one dataList of RecycleViewItemData. Each item's getDataType() is returned as
 * its view type and must equal an ITEM_TYPE ordinal. onCreateViewHolder uses it to pick the layout
 * and holder, and onBindViewHolder casts the item's payload to the bean that holder expects.
 * Callers fill the list through getData() and then notify the adapter. A click listener set before
 * binding receives taps on reviewed-staff rows.
 */
package com.zallelin.sufaka.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.ExamineBean;
import com.zallelin.sufaka.model.UnExamineBean;

import java.util.ArrayList;

public class HYGLHeaderFootRecyclerAdapter extends RecyclerView.Adapter {

    private ArrayList<RecycleViewItemData> dataList;

    /**
     * Returns the live list, not a copy; callers add or remove items here and must notify the
     * adapter themselves.
     */
    public ArrayList<RecycleViewItemData> getData() {
        return dataList;
    }

    public HYGLHeaderFootRecyclerAdapter() {
        dataList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null when viewType matches none of the three ITEM_TYPE ordinals.
        RecyclerView.ViewHolder holder = null;

        if (viewType == ITEM_TYPE.TYPE_UNEXAMINE.ordinal()){
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hygl_head_for_recyclerview, parent, false);
            holder = new UnExamine(itemView);
        }else if (viewType == ITEM_TYPE.TYPE_EXAMINE.ordinal()){
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hygl_item_for_recycler_view, parent, false);
            holder = new Examine(itemView);
        }else if (viewType == ITEM_TYPE.ITEM_DAVIDING.ordinal()){
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.divding_for_recycler_view, parent, false);
            holder = new Davding(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof UnExamine) {
            // The payload must be an UnExamineBean, because its data type chose this holder; any
            // other payload throws ClassCastException.
            UnExamineBean titleBean = (UnExamineBean) dataList.get(position).getT();
            ((UnExamine) holder).title.setText(titleBean.getName());
        }

        if (holder instanceof Examine) {
            // Declared final so the click handler below can use it; the handler still reads the
            // name again from dataList when tapped.
            final ExamineBean accBean = (ExamineBean) dataList.get(position).getT();
            ((Examine) holder).name.setText(accBean.getName());
            ((Examine) holder).tel.setText(accBean.getTel());
            ((Examine) holder).balance.setText(accBean.getBalance());
            // The handler is attached only if a listener was set before this row was bound; rows
            // bound earlier get none until they are bound again.
            if (onRecyclerViewItemClickListener != null) {
                ((Examine) holder).layout_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is fixed at bind time, so a row bound at 3 reports the name at
                        // dataList index 3 even if the list later changed without a rebind.
                        onRecyclerViewItemClickListener.onItemClick(v, ((ExamineBean) dataList.get(position).getT()).getName(), position);
                    }
                });
            }
        }

        if (holder instanceof Davding) {

        }

    }

    @Override
    public int getItemViewType(int position) {
        // The stored int is returned as is; for example a value of 1 equals TYPE_EXAMINE's ordinal
        // and so selects the reviewed-staff row layout.
        return dataList.get(position).getDataType();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Declaration order sets the ordinals 0, 1 and 2 that item data types are compared with, so
     * reordering these constants changes which layout each item gets.
     */
    public enum ITEM_TYPE {
        TYPE_UNEXAMINE,
        TYPE_EXAMINE,
        ITEM_DAVIDING
    }

    /**
     * RecyclerView 未审核员工的ViewHolder
     */
    private class UnExamine extends RecyclerView.ViewHolder {
        private TextView title;

        public UnExamine(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }

    /**
     * RecyclerView 下面已审核员工的ViewHolder
     */
    private class Examine extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView tel;
        private TextView balance;
        private LinearLayout layout_click;

        public Examine(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            tel = (TextView) itemView.findViewById(R.id.tel);
            balance = (TextView) itemView.findViewById(R.id.balance);
            layout_click = (LinearLayout) itemView.findViewById(R.id.layout_click);
        }
    }

    /**
     * RecyclerView 分割线
     */
    private class Davding extends RecyclerView.ViewHolder {
        /**
         * Divider rows have no views to fill; onBindViewHolder leaves them as inflated.
         */
        public Davding(View itemView) {
            super(itemView);
        }
    }


    /**
     * RecyclerView 点击item事件
     */
    private OnRecyclerHYGLClickListener onRecyclerViewItemClickListener;

    /**
     * Affects only rows bound after this call, since the listener is wired in onBindViewHolder.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerHYGLClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }


}
