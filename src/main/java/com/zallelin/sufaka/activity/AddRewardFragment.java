/*
 * Shows a vertical RecyclerView of coupon entries through RewardRecyclerAdapter. The view is
 * inflated once and reused. On that first inflation a new list holding one blank couponss is
 * created and given to the adapter. The list, the blank coupon and the adapter sit in static
 * fields, so they are shared by all instances. saveOk closes the host activity.
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.RewardRecyclerAdapter;
import com.zallelin.sufaka.fragment.MVPFragment;
import com.zallelin.sufaka.model.couponss;
import com.zallelin.sufaka.presenter.IAddRewardPresenter;
import com.zallelin.sufaka.presenter.impl.AddRewardPresenter;
import com.zallelin.sufaka.uiview.IAddRewardView;

import java.util.ArrayList;

public class AddRewardFragment extends MVPFragment<IAddRewardPresenter> implements IAddRewardView {

    public static ArrayList<couponss> mList = new ArrayList<>();
    /**
     * Recreated with a single blank entry on first inflation, so the adapter starts with one row.
     */
    public static ArrayList<couponss> mList_temp ;//存放优惠的集合
    private RecyclerView mRecyclerView;
    public static RewardRecyclerAdapter mAdapter;
    private View view;
    public static couponss coupons;
    public static couponss coupons_temp;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached, so a later onCreateView neither rebuilds it nor resets the static
        // list.
        if (view == null) {
            view = inflater.inflate(R.layout.add_reward_activity, container, false);
            mList_temp = new ArrayList<>();
            coupons_temp = new couponss();
            mList_temp.add(coupons_temp);
            initViews(view);// 叫init（）对控件进行定义，
        }
        return view;
    }

    @Override
    protected IAddRewardPresenter createPresenter() {
        return new AddRewardPresenter(this);
    }

    @Override
    public void adminPsd() {

    }

    @Override
    public void saveOk() {
        getActivity().finish();
    }

    @Override
    public void initViews(View view) {

        mRecyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//竖直上下滑动
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new RewardRecyclerAdapter(getActivity(), mList_temp);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static adapter is cleared only while this fragment's RecyclerView still shows it, so
        // an adapter set up by another instance is left alone.
        if (mRecyclerView != null && mAdapter != null && mRecyclerView.getAdapter() == mAdapter) {
            mAdapter = null;
        }
    }

}
