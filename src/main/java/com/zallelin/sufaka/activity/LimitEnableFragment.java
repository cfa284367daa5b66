/*
 * Shows the first page of coupons returned by LimitEnableFragmentPresenter as a fully expanded
 * list, or a no-data placeholder when the result is empty. Each onResume asks the presenter for
 * page 1 with a true flag. The presenter answers through showtEnableInfo, which builds a new
 * adapter and stores it both in shownAdapter and in the public static mAdapter. A main-thread
 * Handler ends the refresh state and redraws the adapter when it receives a message. onDestroy
 * drops the Handler's pending messages and clears the static adapter only if this instance set it.
 */
package com.zallelin.sufaka.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.LimitEnableExpandableAdapter;
import com.zallelin.sufaka.fragment.MVPFragment;
import com.zallelin.sufaka.model.ConsumeCoupon;
import com.zallelin.sufaka.presenter.ILimitEnableFragmentPresenter;
import com.zallelin.sufaka.presenter.impl.LimitEnableFragmentPresenter;
import com.zallelin.sufaka.uiview.ILimitEnableFragmentView;
import com.zallelin.sufaka.view.SExpandableListView;

public class LimitEnableFragment extends MVPFragment<ILimitEnableFragmentPresenter> implements ILimitEnableFragmentView{

    private View view;
    private SExpandableListView expandableListView;
    /**
     * Static, so it outlives the fragment; onDestroy compares it with shownAdapter so that an
     * adapter published by another instance is not cleared.
     */
    public static  LimitEnableExpandableAdapter mAdapter;
    private RelativeLayout no_data_bg;
    private LimitEnableExpandableAdapter shownAdapter;
    /**
     * Only assigned here, so every resume reloads the same first page of 10 entries.
     */
    private int pageNo=1;
    private int pageSize=10;
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back to the fragment replaces the
        // list with freshly fetched data.
        presenter.getLimitEnableList(true,pageNo,pageSize);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is kept across view recreation, so initViews runs once per fragment
        // instance and later calls return the same View.
        if (view == null) {
            view = inflater.inflate(R.layout.limit_enable_fragment, container,false);
            initViews(view);
        }
        return view;
    }

    @Override
    public void initViews(View view) {
        expandableListView = (SExpandableListView)view.findViewById(R.id.expandableListView);
        no_data_bg =(RelativeLayout)view.findViewById(R.id.no_data_bg);
    }

    @Override
    public void stop() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing queued messages first keeps handleMessage from touching the list or the static
        // adapter after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (mAdapter == shownAdapter) {
            mAdapter = null;
        }
        shownAdapter = null;
    }


    private boolean isPull;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 刷新完成，更新列表状态
            if(loadCount>6)
            {
                // With loadCount of 7 or more, the list stops its refresh indicator and is told
                // there is no more data. From 0 to 6, the indicator is stopped only after a pull,
                // and the static adapter is redrawn.
                expandableListView.refreshComplete();
                expandableListView.setNoMore(true);
            }else {
                if (isPull) {
                    expandableListView.refreshComplete();
                }
                mAdapter.notifyDataSetChanged();
            }
            Log.e("TAG---收到消息:", loadCount + "-->");
        }
    };
    private int loadCount;
    @Override
    public void showtEnableInfo(final ConsumeCoupon object) {
        // getResults() must be non-null because size() is called on it directly; a size of 0 takes
        // the placeholder branch.
        if (object.getResults().size()>0){
            expandableListView.setVisibility(View.VISIBLE);
            no_data_bg.setVisibility(View.GONE);
            // Assigning both fields at once is what lets onDestroy recognise the static adapter as
            // its own.
            mAdapter = shownAdapter = new LimitEnableExpandableAdapter(getActivity(),object.getResults());
            // Pull-to-refresh and load-more are both switched off, so the listener below only
            // records which gesture fired.
            expandableListView.setLoadingMoreEnabled(false);
            expandableListView.setPullRefreshEnabled(false);
            expandableListView.setAdapter(mAdapter);
            // Expands every group, for example indices 0, 1 and 2 for 3 groups, so children show
            // without a tap.
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                expandableListView.expandGroup(i);
            }
            expandableListView.setmLoadingListener(new SExpandableListView.LoadingListener() {
                @Override
                public void onLoadMore() {
                    isPull=false;
                }

                @Override
                public void onRefresh() {
                    isPull=true;
                }
            });
        }else {
            expandableListView.setVisibility(View.GONE);
            no_data_bg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ILimitEnableFragmentPresenter createPresenter() {
        return new LimitEnableFragmentPresenter(LimitEnableFragment.this);
    }

}
