/*
 * Shows the merchant's card-issuing records as a pinned-header list, loaded page by page through
 * the presenter. onCreate asks for page 1, the scroll listener asks for later pages, and refresh
 * merges each returned page into mList, which the adapter shares. Across pages, records for the
 * same day are kept in one group.
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.KaihuListAdapter;
import com.zallelin.sufaka.model.Kaihu;
import com.zallelin.sufaka.model.QrCode;
import com.zallelin.sufaka.presenter.IKaiHuActivityPresenter;
import com.zallelin.sufaka.presenter.impl.KaiHuActivityPresenter;
import com.zallelin.sufaka.uiview.IKaiHuActivityView;
import com.zallelin.sufaka.view.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

public class KaihuListActivity extends MVPActivity<IKaiHuActivityPresenter> implements IKaiHuActivityView, View.OnClickListener {

    /**
     * Holds the groups the adapter draws. The adapter keeps this same instance, so the list must
     * be changed in place and never reassigned.
     */
    private List<Kaihu.ResultsBean> mList = new ArrayList<>();
    private List<Kaihu> amList = new ArrayList<>();

    /**
     * Starts at 1 and goes up by one for each extra page requested. refresh treats 1 as a fresh
     * load that replaces the list.
     */
    private int curPage = 1;// 基数从1开始
    /**
     * Set from getPageCount on every response. While it is 0, before the first response, it never
     * equals curPage, so paging is not blocked.
     */
    private int toatalPage = 0;// 总页数
    private int pageSize = 20;// 每页条数
    /**
     * Set by onScroll when the user nears the end, and used up by onScrollStateChanged so each
     * scroll stop starts at most one request.
     */
    private boolean loading = false;// 正在加载标志

    private PinnedHeaderListView pinnedHeaderListView;
    private KaihuListAdapter adatper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaihu_list);
        initView();
        presenter.getKaiHuList(curPage, pageSize);
    }

    @Override
    protected IKaiHuActivityPresenter createPresenter() {
        return new KaiHuActivityPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("办卡记录");
        pinnedHeaderListView = (PinnedHeaderListView) findViewById(R.id.pinnedListView);
        adatper=new KaihuListAdapter(mList);
        pinnedHeaderListView.setAdapter(adatper);

        // listview滚动事件
        pinnedHeaderListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A page is fetched only once scrolling stops, the near-end flag is set and the
                // last page is not yet reached. Clearing the flag stops the next idle event from
                // asking again.
                if (toatalPage != curPage && loading && scrollState == SCROLL_STATE_IDLE) {
                    presenter.getKaiHuList(++curPage, pageSize);
                    loading = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Fires only when the last visible row sits exactly 8 rows before the end. For
                // example, with 20 items, 5 as the first visible and 7 visible, 5+7 equals
                // 20−8=12. With 8 items or fewer, the second test never passes.
                if (firstVisibleItem + visibleItemCount ==
                        totalItemCount - 8 && totalItemCount - 8 > 0) {
                    loading = true;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void refreshQrCode(QrCode qrCode) {

    }

    @Override
    public void refresh(Kaihu kaihu) {
        toatalPage = kaihu.getPageCount();
        // An empty or null page changes nothing, not even the list's visibility.
        if (kaihu.getResults()!=null&&kaihu.getResults().size()!=0){
            if (curPage==1){
                mList.clear();
                mList.addAll(kaihu.getResults());
            }else {
                // A later page may begin with the same day the list ended on. In that case its
                // first group's entries are added to the last existing group and that group is
                // dropped from the page, so one day never shows two headers.
                int len=mList.size() - 1;
                String day=mList.get(len).getDay();
                if (!kaihu.getResults().isEmpty()&&kaihu.getResults().size()!=0){
                    String day1 = kaihu.getResults().get(0).getDay();
                    if (day.equals(day1)) {
                        mList.get(len).getData().addAll(kaihu.getResults().get(0).getData());
                        kaihu.getResults().remove(0);
                        mList.addAll(kaihu.getResults());
                    } else {
                        mList.addAll(kaihu.getResults());
                    }
                }
            }
            if (mList.size()==0) pinnedHeaderListView.setVisibility(View.GONE);
            else pinnedHeaderListView.setVisibility(View.VISIBLE);

            adatper.notifyDataSetChanged();
        }

    }

}
