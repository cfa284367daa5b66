/*
 * The same list-and-search fragment as DJHHYGLActivity, except that it requests the list with
 * false as the first flag and opens HYGNewLDetailActivity with type "1". The first onCreateView
 * inflates and caches the layout, issues one presenter request, and binds the views; later calls
 * return the cached view. Here the search listeners are attached inside initViews, so initDatas
 * has nothing to do. Results arrive through getData, and a search string comes back from
 * SearchActivity in onActivityResult.
 */
package com.zallelin.sufaka.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.HYGLRecyclerAdapter;
import com.zallelin.sufaka.adapter.OnRecyclerViewCheckItemClickListener;
import com.zallelin.sufaka.adapter.OnRecyclerViewItemClickListener;
import com.zallelin.sufaka.adapter.RecycleViewItemData;
import com.zallelin.sufaka.fragment.MVPFragment;
import com.zallelin.sufaka.model.StockCards;
import com.zallelin.sufaka.presenter.IDJHHYGLPresenter;
import com.zallelin.sufaka.presenter.impl.DJHHYGLPresenter;
import com.zallelin.sufaka.uiview.IDJHHYGLView;
import com.zallelin.sufaka.utils.ActivityTransitionManager;
import com.zallelin.sufaka.utils.KeyBoardUtils;
import com.zallelin.sufaka.utils.StrHelper;

import java.util.ArrayList;

public class DJUNHHYGLActivity extends MVPFragment<IDJHHYGLPresenter> implements IDJHHYGLView, View.OnClickListener,OnRecyclerViewCheckItemClickListener , TextView.OnEditorActionListener {
    /**
     * Declared for item data but not filled anywhere in this class.
     */
    private ArrayList<RecycleViewItemData> dataList;
    private View view;
    private RecyclerView mRecyclerView;
    private HYGLRecyclerAdapter mAdapter;
    private String keyWord = "";
    /**
     * Page number and page size passed to getList; currentPage returns to 1 when a new keyword is
     * taken.
     */
    private int currentPage =1,totalPage = 10;
    private ArrayList<StockCards> mList = new ArrayList<StockCards>();
    EditText etSearch;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caching the view means the request and the bindings below run once per fragment
        // instance, not on every view recreation.
        if (view==null) {
            view = inflater.inflate(R.layout.djhhygl_activity, container, false);
            // false as the first argument is the only difference from DJHHYGLActivity's request.
            presenter.getList(false,"", currentPage, totalPage);
            initViews(view);
            initDatas();
        }
        return view;
    }

    @Override
    public void initViews(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        etSearch = (EditText) view.findViewById(R.id.et_search);
        // Attached here rather than in initDatas, so the listeners exist as soon as the views are
        // found.
        etSearch.setOnEditorActionListener(this);
        etSearch.setOnClickListener(this);
    }

    public void initDatas() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_search:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("keyWord",keyWord);
                intent.putExtra("inputType",InputType.TYPE_CLASS_PHONE);
                intent.putExtra("hintContent","手机号/预付卡");
                // Request code 9999 must match the check in onActivityResult, or the keyword is
                // dropped.
                ActivityTransitionManager.with(getActivity()).from(etSearch).launchForResult(intent,9999);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // An empty search box keeps the earlier keyWord; the keyboard closes either way.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(v.getText().toString())) {
                keyWord = v.getText().toString();
                currentPage = 1;
            }
            KeyBoardUtils.closeKeybord(etSearch, getActivity());
            presenter.getList(false, keyWord, currentPage, totalPage);
        }
        return false;
    }

    @Override
    public void getData(StockCards object) {
        // A response with no result clears the list; a null response is ignored. Each accepted
        // response replaces mList, and the layout manager and adapter are recreated over it.
        if(object != null && object.getResults().size()>0){
            mList.clear();
            mList.add(object);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mAdapter = new HYGLRecyclerAdapter(getActivity(),mList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, Object data) {
                    // Detail screens opened from here always get type "1"; usrId is the toString()
                    // of the clicked row data.
                    startActivity(new Intent(getActivity(),HYGNewLDetailActivity.class).putExtra("type","1").putExtra("usrId",data.toString()));
                }
            });
        } else if (object != null) {
            mList.clear();
            mRecyclerView.setAdapter(null);
        }
    }

    @Override
    protected IDJHHYGLPresenter createPresenter() {
        return new DJHHYGLPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared before the checks, so a cancelled or unrelated result empties the search field.
        keyWord ="";
        Activity act = getActivity();
        if (resultCode == act.RESULT_OK && requestCode == 9999) {
            if (data != null) {
                keyWord = data.getStringExtra("keyWords");
                // A non-empty keyword resets paging to the first page.
                if (!StrHelper.isEmpty(keyWord)) {
                    currentPage = 1;
                }
            }
        }
        etSearch.setText(keyWord);
        presenter.getList(false, keyWord, currentPage, totalPage);
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        // Same target and extras as the adapter listener, used for check-item clicks.
        startActivity(new Intent(getActivity(),HYGNewLDetailActivity.class).putExtra("type","1").putExtra("usrId",data.toString()));
    }
}
