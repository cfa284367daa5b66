/*
 * Fragment that shows a vertical RecyclerView of reward rows through UnRewardRecyclerAdapter. Its
 * inflated view is cached, so repeated onCreateView calls return the same view and run the setup
 * only once per fragment instance. The adapter is always backed by mList_temp, a fresh list
 * holding a single blank couponss, so it starts with one empty row. The adapter is kept in a
 * static field where other code can reach it, and saveOk closes the host activity.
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
import com.zallelin.sufaka.adapter.UnRewardRecyclerAdapter;
import com.zallelin.sufaka.fragment.MVPFragment;
import com.zallelin.sufaka.model.couponss;
import com.zallelin.sufaka.presenter.IAddRewardPresenter;
import com.zallelin.sufaka.presenter.impl.AddRewardPresenter;
import com.zallelin.sufaka.uiview.IAddRewardView;

import java.util.ArrayList;

public class AddUnRewardFragment extends MVPFragment<IAddRewardPresenter> implements IAddRewardView {

    /**
     * Static, so it is replaced by each new instance's initViews call.
     */
    public static UnRewardRecyclerAdapter mAdapter;
    public static ArrayList<couponss> mList  = new ArrayList<couponss>();
    private RecyclerView mRecyclerView;

    private View view;

    public static ArrayList<couponss> mList_temp;

    public static couponss coupons;
    public static couponss coupons_temp;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates and initialises the view; later calls return the same view, so
        // the blank coupon and the adapter are not rebuilt.
        if(view==null){
            view = inflater.inflate(R.layout.add_reward_activity, container, false);

            mList_temp = new ArrayList<couponss>();
            coupons_temp = new couponss();
            // The one blank coupon is what the adapter first shows.
            mList_temp.add(coupons_temp);

            initViews(view);
        }
        return view;
    }
    @Override
    protected IAddRewardPresenter createPresenter() {
        return new AddRewardPresenter(this);
    }

    @Override
    public void saveOk() {
        // A successful save ends the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    public void adminPsd() {

    }


    @Override
    public void initViews(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new UnRewardRecyclerAdapter(getActivity(),mList_temp);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRecyclerView != null && mAdapter != null && mRecyclerView.getAdapter() == mAdapter) {
            mAdapter = null;
        }
    }

}
