/*
 * Shows a checkable list of stores fetched through the presenter, with a header checkbox that sets
 * every row and taps that toggle one row. The presenter's reply arrives in setStoreList, which
 * points the static mStoreList at it and gives it to NewStoreOrPeopelAdapter once that exists. One
 * second after onCreate, initList also gives the current list over, and pull-to-refresh repeats
 * only this hand-off. Each
 * StoreList.RecordsBean carries its check state as "1" or "0", so all changes are made on
 * mStoreList and followed by a notifyDataSetChanged.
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
import com.zallelin.sufaka.adapter.NewStoreOrPeopelAdapter;
import com.zallelin.sufaka.adapter.OnRecyclerViewCheckItemClickListener;
import com.zallelin.sufaka.model.StoreList;
import com.zallelin.sufaka.presenter.ISXActivityPresenter;
import com.zallelin.sufaka.presenter.impl.SXActivityPresenter;
import com.zallelin.sufaka.uiview.ISXActivityView;

import java.util.ArrayList;
import java.util.List;

public class NewStore_Activity extends MVPActivity<ISXActivityPresenter> implements ISXActivityView,CompoundButton.OnCheckedChangeListener,View.OnClickListener, OnRecyclerViewCheckItemClickListener {
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private NewStoreOrPeopelAdapter mAdapter;
    /**
     * Static, so its contents survive this activity and are shared by all its instances.
     * setStoreList swaps the reference instead of refilling the list.
     */
    public static ArrayList<StoreList.RecordsBean> mStoreList = new ArrayList<>();
    private CheckBox allCheckBox;
    /**
     * Every non-empty reply is appended here, while mStoreList keeps only the newest.
     */
    private List storeList=new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newstore_activity);
        // The bound views are needed by initDates, so binding has to happen first.
        ButterKnife.bind(this);
        allCheckBox = (CheckBox) findViewById(R.id.all_ck);
        allCheckBox.setOnCheckedChangeListener(this);
        // Called before initDates creates mAdapter. setStoreList gives the list to the adapter
        // only once mAdapter exists, so a reply that comes back early does not need it.
        presenter.getList();
        initView();
        initDates();
        initList();
    }

    @Override
    protected ISXActivityPresenter createPresenter() {
        return new SXActivityPresenter(this);
    }

    public  void initList(){

        // Created on the UI thread, so the posted Runnable also runs there and can update the
        // views.
        Handler handler = new Handler();
        // After one second the adapter receives whatever mStoreList refers to at that moment; a
        // later reply reaches the adapter through setStoreList.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if ("".equals(mStoreList) || mStoreList == null){

                }else {
                    mAdapter.setInitData(mStoreList);
                    //停止刷新
                    mSwipeRefreshLayout.setRefreshing(false);
                    //显示加载更多的布局
                    mAdapter.setLoadingView(R.layout.load_loading);
                }

            }
        }, 1000);
    }
    public void initDates() {
        //设置进度条颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED);

        //适配器
        mAdapter = new NewStoreOrPeopelAdapter(this, null, false);
        mAdapter.setAddHaed(false);

        //刷新列表
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.i("刷新数据事件 ---------- ","--ALL--");
                // Pulling only hands the current mStoreList to the adapter again;
                // presenter.getList is not called, so the data changes only if a reply arrived
                // since.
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
    @Override
    protected void initView() {
        //标题
        setTitle("门店");

    }

    @Override
    public void onItemClick(View v, Object data,int postion) {
        Log.i("点击哪个门店？ ==== ",""+data.toString());
        Log.i("点击哪个下标？ ==== ",""+postion);
        // postion is used directly as an index into mStoreList. "1" becomes "0", and any other
        // value, including null, becomes "1".
        if ("1".equals(mStoreList.get(postion).getIsCheck())){
            mStoreList.get(postion).setIsCheck("0");
        }else{
            mStoreList.get(postion).setIsCheck("1");
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only btn finishes the activity; clicks on other ids are ignored.
        switch (v.getId()){
            case R.id.btn:
                finish();
                break;
        }
    }


    @Override
    public void setStoreList(List List) {
        // Null or empty replies leave both lists as they were.
        if(null!=List&&List.size()!=0){
            storeList.addAll(List);
            // The cast to ArrayList requires the reply to be an ArrayList. Afterwards the static
            // field refers to the presenter's own list object.
            mStoreList=(ArrayList)List;
            if (mAdapter != null) {
                mAdapter.setInitData(mStoreList);
            }

        }
    }

    @Override
    public void setPeopleList(List List) {

    }

    @Override
    public void againPeople() {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.all_ck:
                // Checking sets every store to "1" and unchecking sets every store to "0",
                // overriding rows chosen one by one; a single notifyDataSetChanged then redraws
                // all rows.
                if (isChecked){
                    for (int i =0;i < mStoreList.size();i++){
                        mStoreList.get(i).setIsCheck("1");
                    }
                }else {
                    for (int i =0;i < mStoreList.size();i++){
                        mStoreList.get(i).setIsCheck("0");
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            default:break;
        }
    }
}
