/*
 * Shows one page of member data in an expandable list, or a no-data background when the page is
 * empty. Each onResume asks the presenter for page pageNo of size pageSize, and the presenter
 * answers through showtTransmissionInfo. That method builds a fresh adapter, opens the first group
 * and locks groups against tapping. onCreateView inflates the layout only once and then reuses the
 * same root view, so initViews also runs only on the first call.
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.TransmissionExpandableAdapter;
import com.zallelin.sufaka.fragment.MVPFragment;
import com.zallelin.sufaka.model.Expandmember;
import com.zallelin.sufaka.presenter.ITransmissionFragmentPresenter;
import com.zallelin.sufaka.presenter.impl.TransmissionFragmentPresenter;
import com.zallelin.sufaka.uiview.ITransmissionFragmentView;
import com.zallelin.sufaka.view.SExpandableListView;

public class TransmissionFragment extends MVPFragment<ITransmissionFragmentPresenter> implements ITransmissionFragmentView{
    private SExpandableListView expandableListView;
    private TransmissionExpandableAdapter mAdapter;
    private RelativeLayout no_data_bg;
    /**
     * Root view kept across onCreateView calls, so the layout is inflated once per fragment
     * instance.
     */
    private View view;
    /**
     * Set only by the list's callbacks: true after a pull to refresh, false after a load-more.
     */
    private boolean isPull;
    private int loadCount;
    private int pageNo =1 ;//默认显示第一页
    private int pageSize = 10;//默认显示条数

    @Override
    public void showtTransmissionInfo(Expandmember object) {
        // Empty results switch the screen to the no-data background. Otherwise a new adapter
        // replaces any earlier one, and both pull-to-refresh and load-more are turned off on the
        // list.
        if (object.getResults().size() > 0)
        {
            expandableListView.setVisibility(View.VISIBLE);
            no_data_bg.setVisibility(View.GONE);
            mAdapter = new TransmissionExpandableAdapter(getActivity(), object.getResults());
            expandableListView.setLoadingMoreEnabled(false);
            expandableListView.setPullRefreshEnabled(false);
            expandableListView.setAdapter(mAdapter);
            // Opens group 0 so the first entry shows without a tap; results is non-empty in this
            // branch, so that group exists.
            expandableListView.expandGroup(0);
            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
            {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
                {
                    // Returning true marks the click as handled, so ExpandableListView does not
                    // expand or collapse the group when it is tapped.
                    return true;
                }
            });
            expandableListView.setmLoadingListener(new SExpandableListView.LoadingListener()
            {
                @Override
                public void onRefresh()
                {
                    isPull = true;
                }

                @Override
                public void onLoadMore()
                {

                    isPull = false;
                }
            });
        }else{
            expandableListView.setVisibility(View.GONE);
            no_data_bg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void stopMark() {

    }

    @Override
    public void MarkInfo(MarketingInfo marketingInfo) {

    }

    @Override
    protected ITransmissionFragmentPresenter createPresenter() {
        return new TransmissionFragmentPresenter(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen fetches the data again. pageNo is
        // never changed in this class, so this is always page 1 with 10 items.
        presenter.getExpandmember(true,pageNo,pageSize);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if(view == null) {

            view = inflater.inflate(R.layout.limit_enable_fragment, container, false);
            initViews(view);
        }
        return view;
    }

    @Override
    public void initViews(View view) {
        expandableListView = (SExpandableListView)view.findViewById(R.id.expandableListView);
        no_data_bg = (RelativeLayout)view.findViewById(R.id.no_data_bg);
    }
}
