/*
 * One adapter serves several lists, chosen by the type passed at construction, which picks the
 * item layout and how rows are tagged. Every row gets its entry as binding variable 3. Every row
 * registers the adapter as its click listener, which passes the row's tag to
 * ViewOnClickListener.onItemViewClick. Type 3 also reports phone icon taps through viewOnClick.
 * removed deletes an entry and rebinds the list.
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

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.EmployeeList;
import com.zallelin.sufaka.model.HYGL;

import java.util.List;

/**
 * 简单Adapter
 */
public class SimpleAdapter extends RecyclerView.Adapter<BindingViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List mList;
    /**
     * mType is fixed for the adapter's life. onCreateViewHolder ignores viewType, so all rows
     * share the layout this type selects.
     */
    private int mType;
    private ViewOnClickListener viewOnClickListener;
    private ViewDataBinding mBinding;

    public SimpleAdapter(Context context, List list, int type) {
        this.mList = list;
        this.mType = type;
        this.mContext = context;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1, 2, 3, 4 and 4674 each inflate their own layout: message, people, store list,
        // manual and member management.
        switch (mType) {
            case 1:
                mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_message, parent, false);
                break;
            case 2:
                mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_manage_people, parent, false);
                break;
            case 3:
                //门店列表
                mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.store_list_item, parent, false);
                break;
            case 4:
                //操作手册列表
                mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_manual, parent, false);
                break;
            case 4674:
                //会员管理
                mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_hygl, parent, false);
                break;
            default:
                break;
        }
        return new BindingViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, final int position) {
        // Variable 3 is set for every type before the switch, and some cases set it again.
        holder.getmViewDataBinding().setVariable(3, mList.get(position));
        switch (mType) {
            case 2:
                holder.getmViewDataBinding().setVariable(3, mList.get(position));
                ImageView view = (ImageView) holder.getmViewDataBinding().getRoot().findViewById(R.id.iv_heard);
                ImageView rightArrow = (ImageView) holder.getmViewDataBinding().getRoot().findViewById(R.id.rightArrow);

                // The role is read from the application instance at each bind, so a role change
                // shows only when rows are rebound.
                if ("01".equals(MyApplication.getInstance().userRole)) {
                    //只有管理员显示右边的箭头
                    rightArrow.setVisibility(View.VISIBLE);
                } else {
                    rightArrow.setVisibility(View.GONE);
                }

                EmployeeList.results results = (EmployeeList.results) mList.get(position);

                holder.getmViewDataBinding().getRoot().setTag(mList.get(position));
                holder.getmViewDataBinding().getRoot().setOnClickListener(this);
                break;
            case 3:
                //绑定门店列表Item的数据
                holder.getmViewDataBinding().setVariable(3, mList.get(position));

                holder.getmViewDataBinding().getRoot().setTag(mList.get(position));
                holder.getmViewDataBinding().getRoot().setOnClickListener(this);


                // A phone icon tap reports mType, the position captured at this bind and the icon
                // view, not the row's tag. Nothing is called while no listener is set.
                holder.getmViewDataBinding().getRoot().findViewById(R.id.phoneImageView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewOnClickListener != null) {
                            viewOnClickListener.viewOnClick(mType, position, v);
                        }
                    }
                });
                break;
            case 4674:
                //绑定会员管理数据
                HYGL.ResultsBean resultsBean = (HYGL.ResultsBean) mList.get(position);

                // For this type the tag is the custUserId, not the entry, so onItemViewClick
                // receives that id.
                holder.getmViewDataBinding().getRoot().setTag(resultsBean.getCustUserId());
                holder.getmViewDataBinding().getRoot().setOnClickListener(this);

                break;
            // Types 1 and 4 land here: the row is tagged with its entry and made clickable.
            default:
                holder.getmViewDataBinding().setVariable(3, mList.get(position));
                holder.getmViewDataBinding().getRoot().setTag(mList.get(position));
                holder.getmViewDataBinding().getRoot().setOnClickListener(this);
                break;
        }
        holder.getmViewDataBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // The tag is passed on uncast, so the listener must cast it to match the adapter's type.
        if (viewOnClickListener != null) {
            viewOnClickListener.onItemViewClick(v, v.getTag());
        }
    }

    public void setViewOnClickListener(ViewOnClickListener viewOnClickListener) {
        this.viewOnClickListener = viewOnClickListener;
    }

    public interface ViewOnClickListener {
        void onItemViewClick(View view, Object o);

        void viewOnClick(int type, int position, View view);
    }

    public List getList() {
        return mList;
    }

    /**
     * Deletes the entry at position from the list and rebinds all rows, and a null or empty list
     * does nothing. position must lie between 0 and size - 1, or List.remove throws
     * IndexOutOfBoundsException.
     */
    public void removed(int position) {

        if (mList != null && mList.size() > 0) {
            mList.remove(position);
            notifyDataSetChanged();
        }
    }
}
