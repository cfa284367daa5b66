/*
 * Shows a fetched list in an expandable list view, or a no-data background when the list is empty.
 * Each onResume asks the presenter for page 1 with 10 rows, and the presenter answers through
 * showtTransmissionInfo. That callback builds a new adapter every time, expands every group and
 * consumes group clicks, so the groups can never collapse. The inflated root view is kept in a
 * field, so onCreateView and initViews do their work only once per fragment instance. The handler
 * reads isPull and loadCount to decide how to finish a refresh or a load.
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
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.UnTransmissionExpandableAdapter;
import com.zallelin.sufaka.fragment.MVPFragment;
import com.zallelin.sufaka.model.Expandmember;
import com.zallelin.sufaka.presenter.IUnTransmissionFragmentPresenter;
import com.zallelin.sufaka.presenter.impl.UnTransmissionFragmentPresenter;
import com.zallelin.sufaka.uiview.IUnTransmissionFragmentView;
import com.zallelin.sufaka.view.SExpandableListView;

public class UnTransmissionFragment extends MVPFragment<IUnTransmissionFragmentPresenter> implements IUnTransmissionFragmentView {
    /**
     * onResume sends these as page 1 with 10 rows, and nothing in this class changes them.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Set by the loading listener: true after a refresh and false after a load-more. The handler
     * reads it to decide whether to call refreshComplete.
     */
    private boolean isPull;
    private UnTransmissionExpandableAdapter mAdapter;
    /**
     * When the handler sees a value above 6, it ends the refresh and marks the list as having no
     * more data.
     */
    private int loadCount;
    private SExpandableListView expandableListView;
    private View view;
    private RelativeLayout no_data_bg;

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to the fragment fetches the data again and
        // rebuilds the list.
        presenter.getExpandmember(false, pageNo, pageSize);
    }

    @Override
    protected IUnTransmissionFragmentPresenter createPresenter() {
        return new UnTransmissionFragmentPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached root view is reused when the fragment's view is recreated. Because of this,
        // initViews runs only on the first inflation and the list and background fields keep
        // pointing at the same views.
        if (view == null) {
            view = inflater.inflate(R.layout.limit_unenable_fragment, container, false);
            initViews(view);
        }
        return view;
    }

    @Override
    public void initViews(View view) {
        expandableListView = (SExpandableListView) view.findViewById(R.id.expandableListView);
        no_data_bg = (RelativeLayout) view.findViewById(R.id.no_data_bg);
    }

    @Override
    public void showtTransmissionInfo(Expandmember expandmember) {
        // A non-empty result shows the list and hides the background. For example, 3 results give
        // 3 groups, all of them expanded. An empty result does the reverse and leaves the last
        // adapter in place.
        if (expandmember.getResults().size() > 0) {
            expandableListView.setVisibility(View.VISIBLE);
            no_data_bg.setVisibility(View.GONE);
            mAdapter = new UnTransmissionExpandableAdapter(getActivity(), expandmember.getResults());
            // Load-more and pull-refresh are both switched off before the adapter is attached.
            expandableListView.setLoadingMoreEnabled(false);
            expandableListView.setPullRefreshEnabled(false);
            expandableListView.setAdapter(mAdapter);
            // Every group is expanded right after the adapter is set, so all child rows are
            // visible from the start.
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                expandableListView.expandGroup(i);
            }
            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Returning true marks the click as handled, so the list never toggles the
                    // group.
                    return true;
                }
            });
            expandableListView.setmLoadingListener(new SExpandableListView.LoadingListener() {
                @Override
                public void onRefresh() {
                    isPull = true;
                }

                @Override
                public void onLoadMore() {
                    isPull = false;
                }
            });
        } else {

            expandableListView.setVisibility(View.GONE);
            no_data_bg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With the no-argument Handler constructor, messages are delivered on the looper of the thread
     * that creates the fragment. mAdapter is set only by a non-empty showtTransmissionInfo call.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (loadCount > 6) {
                expandableListView.refreshComplete();
                expandableListView.setNoMore(true);
            } else {
                if (isPull) {
                    expandableListView.refreshComplete();
                }
                mAdapter.notifyDataSetChanged();
            }
            Log.e("TAG---收到消息:", loadCount + "-->");

        }
    };
}
