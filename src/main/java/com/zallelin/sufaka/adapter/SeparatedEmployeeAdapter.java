/*
 * Binds employee entries to the item_manage_people layout through data binding and hides the right
 * arrow and the store name on every row. Each row's root carries its entry as a tag. The adapter
 * is the row's click listener and passes that entry on to the registered ViewOnClickListener. The
 * list comes from setList and may be null, which shows no rows.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.EmployeeList;

import java.util.List;

public class SeparatedEmployeeAdapter extends RecyclerView.Adapter<BindingViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<EmployeeList.results> mList;
    private ViewOnClickListener viewOnClickListener;
    private ViewDataBinding mBinding;

    public SeparatedEmployeeAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_manage_people, parent, false);
        return new BindingViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // The entry goes into binding variable 3. executePendingBindings at the end applies it
        // right away, so a recycled row does not briefly show its previous entry.
        holder.getmViewDataBinding().setVariable(3, mList.get(position));
        ImageView view = (ImageView) mBinding.getRoot().findViewById(R.id.iv_heard);
        ImageView rightArrow = (ImageView) holder.getmViewDataBinding().getRoot().findViewById(R.id.rightArrow);
        rightArrow.setVisibility(View.GONE);//隐藏右边的ImageView箭头
        TextView storeName = (TextView) holder.getmViewDataBinding().getRoot().findViewById(R.id.storeName);
        storeName.setVisibility(View.GONE);//隐藏门店名称

        EmployeeList.results results = mList.get(position);

        // onClick reads this tag back and casts it to EmployeeList.results.
        holder.getmViewDataBinding().getRoot().setTag(mList.get(position));
        holder.getmViewDataBinding().getRoot().setOnClickListener(this);
        holder.getmViewDataBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while no listener is set.
        if (viewOnClickListener != null) {
            viewOnClickListener.onItemViewClick(v, (EmployeeList.results) v.getTag());
        }
    }

    public void setViewOnClickListener(ViewOnClickListener viewOnClickListener) {
        this.viewOnClickListener = viewOnClickListener;
    }

    public interface ViewOnClickListener {
        void onItemViewClick(View view, EmployeeList.results results);
    }

    public List<EmployeeList.results> getList() {
        return mList;
    }

    /**
     * This only replaces the reference, so the caller must notify the adapter for the new list to
     * be drawn.
     */
    public void setList(List<EmployeeList.results> list) {
        mList = list;
    }
}
