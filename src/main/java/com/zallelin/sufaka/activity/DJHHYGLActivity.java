/*
 * A fragment that lists stock card data fetched through DJHHYGLPresenter, with a search field that
 * opens SearchActivity instead of being edited in place. The first onCreateView inflates and
 * caches the view, requests the list with true as the first flag, and then wires the views. Later
 * calls reuse the cached view, so none of that repeats. The presenter answers through getData,
 * which replaces the list with the result and rebuilds the RecyclerView adapter. Tapping a row
 * opens HYGNewLDetailActivity with type "0" and the row data as usrId.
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
import android.util.Log;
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
import com.zallelin.sufaka.fragment.MVPFragment;
import com.zallelin.sufaka.model.StockCards;
import com.zallelin.sufaka.presenter.IDJHHYGLPresenter;
import com.zallelin.sufaka.presenter.impl.DJHHYGLPresenter;
import com.zallelin.sufaka.uiview.IDJHHYGLView;
import com.zallelin.sufaka.utils.ActivityTransitionManager;
import com.zallelin.sufaka.utils.KeyBoardUtils;
import com.zallelin.sufaka.utils.StrHelper;

import java.util.ArrayList;

public class DJHHYGLActivity extends MVPFragment<IDJHHYGLPresenter> implements IDJHHYGLView, View.OnClickListener,OnRecyclerViewCheckItemClickListener , TextView.OnEditorActionListener {
    private View view;
    private RecyclerView mRecyclerView;
    private HYGLRecyclerAdapter mAdapter;
    /**
     * Search text taken from the keyboard action or from SearchActivity; starts empty.
     */
    private String keyWord = "";
    /**
     * Passed as the last two arguments of getList; currentPage is reset to 1 whenever a new
     * non-empty keyword is taken.
     */
    private int currentPage =1,totalPage = 10;
    private ArrayList<StockCards> mList = new ArrayList<StockCards>();
    private EditText etSearch;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached across onCreateView calls, so the first request and the listener
        // wiring happen only once per fragment instance.
        if (view==null) {
            view = inflater.inflate(R.layout.djhhygl_activity, container, false);
            presenter.getList(true,"", currentPage, totalPage);
            initViews(view);
            initDatas();
        }
        return view;
    }

    @Override
    public void initViews(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        etSearch = (EditText) view.findViewById(R.id.et_search);
    }

    public void initDatas() {
        etSearch.setOnEditorActionListener(this);
        // A tap opens SearchActivity through onClick, while the editor listener handles the search
        // key from the keyboard.
        etSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_search:
                Log.i("et_search == ","et_search ");
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("keyWord",keyWord);
                // SearchActivity gets the current keyword, a phone input type and the hint text;
                // request code 9999 is matched in onActivityResult.
                intent.putExtra("inputType",InputType.TYPE_CLASS_PHONE);
                intent.putExtra("hintContent","手机号/预付卡");
                ActivityTransitionManager.with(getActivity()).from(etSearch).launchForResult(intent,9999);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled; an empty field keeps the previous keyWord, but the
        // keyboard is still closed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(v.getText().toString())) {
                keyWord = v.getText().toString();
                currentPage = 1;
            }
            KeyBoardUtils.closeKeybord(etSearch, getActivity());
            presenter.getList(true, keyWord, currentPage, totalPage);
        }
        // Returning false leaves the action unconsumed, so the default handling still runs.
        return false;
    }

    @Override
    public void getData(StockCards mObject) {
        // A response with no entries in getResults() clears the list; a null response leaves it
        // untouched. Each accepted response replaces the list, and a new layout manager and adapter
        // are built over it.
        if(mObject != null && mObject.getResults().size()>0){
            mList.clear();
            mList.add(mObject);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mAdapter = new HYGLRecyclerAdapter(getActivity(),mList);
            mRecyclerView.setAdapter(mAdapter);
            // The adapter passes the row data, whose toString() becomes usrId for the detail
            // screen.
            mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, Object data) {
                    startActivity(new Intent(getActivity(), HYGNewLDetailActivity.class).putExtra("type", "0").putExtra("usrId", data.toString()));
                }
            });
        } else if (mObject != null) {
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
        // keyWord is cleared first, so any result other than an OK reply to request 9999 leaves
        // the search field empty.
        keyWord ="";
        Activity act = getActivity();
        if (resultCode == act.RESULT_OK && requestCode == 9999) {
            if (data != null) {
                keyWord = data.getStringExtra("keyWords");
                if (!StrHelper.isEmpty(keyWord)) {
                    // A non-empty keyword from SearchActivity starts again from page 1.
                    currentPage = 1;
                }
            }
        }
        etSearch.setText(keyWord);
        presenter.getList(true, keyWord, currentPage, totalPage);
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        Log.i("点击哪个item === > ",data.toString()+" , "+position);
        startActivity(new Intent(getActivity(), HYGNewLDetailActivity.class).putExtra("type", "0").putExtra("usrId", data.toString()));
    }
}
