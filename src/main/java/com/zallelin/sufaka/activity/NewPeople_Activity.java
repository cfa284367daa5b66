/*
 * Shows a checkable list of employees fetched through the presenter, with a header checkbox that
 * checks or clears every row and taps that toggle one row. The presenter's reply arrives in
 * setPeopleList, which points the static mPeopleList at the received list and hands it to the
 * adapter once that exists. One second after onCreate, initList also hands the current list over.
 * Pull-to-refresh repeats only that hand-off, not the fetch. Check state is kept on each
 * EmployeeList.results as the strings "1" and "0", so every change is made on mPeopleList and
 * followed by notifyDataSetChanged.
 */
package com.zallelin.sufaka.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.NewPeopelAdapter;
import com.zallelin.sufaka.adapter.OnRecyclerViewCheckItemClickListener;
import com.zallelin.sufaka.model.EmployeeList;
import com.zallelin.sufaka.presenter.ISXActivityPresenter;
import com.zallelin.sufaka.presenter.impl.SXActivityPresenter;
import com.zallelin.sufaka.uiview.ISXActivityView;

import java.util.ArrayList;
import java.util.List;

public class NewPeople_Activity extends MVPActivity<ISXActivityPresenter> implements ISXActivityView,CompoundButton.OnCheckedChangeListener,View.OnClickListener, OnRecyclerViewCheckItemClickListener {
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Static, so it outlives this activity and is shared by every instance. setPeopleList replaces
     * the reference instead of filling the existing list.
     */
    public static ArrayList<EmployeeList.results> mPeopleList = new ArrayList<>();
    private NewPeopelAdapter mAdapter;
    /**
     * Collects every non-empty reply through addAll, while mPeopleList holds only the latest one.
     */
    private List peopleList=new ArrayList();
    private CheckBox allCheckBox;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newpeople_activity);
        // Binding has to come before initDates, which configures mSwipeRefreshLayout and
        // mRecyclerView through the bound fields.
        ButterKnife.bind(this);
        allCheckBox = (CheckBox) findViewById(R.id.all_ck);
        allCheckBox.setOnCheckedChangeListener(this);
        // The request goes out before mAdapter exists. setPeopleList hands the list to the adapter
        // only once mAdapter exists, so an early reply needs nothing that is not yet built.
        presenter.getPeopleList("01");
        initView();
        // initDates has to run before initList, because the delayed Runnable calls mAdapter.
        initDates();
        initList();
    }

    @Override
    protected ISXActivityPresenter createPresenter() {
        return new SXActivityPresenter(this);
    }

    public void initDates() {
        //设置进度条颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED);

        //适配器
        mAdapter = new NewPeopelAdapter(this, null, false);
        mAdapter.setAddHaed(false);

        //刷新列表
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.i("刷新数据事件 ---------- ","--ALL--");
                // A pull re-runs only the delayed hand-off of the current mPeopleList and sends no
                // new request to the presenter, so it shows the same data unless a reply has
                // changed the list in the meantime.
                initList();
            }
        });

        //布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);
        //设置适配器
        mRecyclerView.setAdapter(mAdapter);

        //点击事件
        mAdapter.setOnRecyclerViewItemClickListener(this);

    }
    public  void initList(){

        // The no-argument Handler binds to the current thread's Looper, which here is the UI
        // thread, so the Runnable may touch views.
        Handler handler = new Handler();
        // After one second the adapter gets whatever mPeopleList references then; a later reply
        // reaches the adapter through setPeopleList.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if ("".equals(mPeopleList) || mPeopleList == null){

                }else {
                    mAdapter.setInitData(mPeopleList);
                    //停止刷新
                    mSwipeRefreshLayout.setRefreshing(false);
                    //显示加载更多的布局
                    mAdapter.setLoadingView(R.layout.load_loading);
                }

            }
        }, 1000);
    }

    @Override
    protected void initView() {
        //标题
        setTitle("员工");
    }

    @Override
    public void onClick(View v) {
        // Only the btn id closes the screen; every other view id falls through and does nothing.
        switch (v.getId()){
            case R.id.btn:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.all_ck:
                // Checking the header marks every row "1" and unchecking marks every row "0", so
                // clearing it also clears rows picked one by one. A single notifyDataSetChanged
                // then redraws all rows.
                if (isChecked){
                    for (int i =0;i < mPeopleList.size();i++){
                        mPeopleList.get(i).setIsCheck("1");
                    }
                }else {
                    for (int i =0;i < mPeopleList.size();i++){
                        mPeopleList.get(i).setIsCheck("0");
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            default:break;
        }
    }

    @Override
    public void setStoreList(List List) {

    }

    @Override
    public void setPeopleList(List List) {
        // A null or empty reply is ignored, and the previous list stays in place.
        if(null!=List&&List.size()!=0){
            peopleList.addAll(List);
            // The raw List is cast to ArrayList, so the reply must be one. The static field then
            // refers to the same list object the presenter passed in.
            mPeopleList=(ArrayList)List;
            if (mAdapter != null) {
                mAdapter.setInitData(mPeopleList);
            }

        }
    }

    @Override
    public void againPeople() {

    }

    @Override
    public void onItemClick(View v, Object data, int postion) {
        Log.i("点击哪个店员？ ==== ",""+data.toString());
        Log.i("点击哪个下标？ ==== ",""+postion);
        // postion indexes straight into mPeopleList. A row marked "1" becomes "0", and any other
        // value, including null, becomes "1".
        if ("1".equals(mPeopleList.get(postion).getIsCheck())){
            mPeopleList.get(postion).setIsCheck("0");
        }else{
            mPeopleList.get(postion).setIsCheck("1");
        }
        mAdapter.notifyDataSetChanged();
    }
}
