/*
 * Lists members page by page with keyword search, so one can be picked for recharge.
 * presenter.getList(keyWord, currentPage) requests a page, and refresh receives it. refresh
 * replaces the list for page 1, appends for later pages and records totalPage. A scroll listener
 * calls onLoadMore at the bottom, guarded by a loading flag that refresh clears. The keyword comes
 * from the IME search action, the clear icon or SearchActivity's result, and each of these
 * restarts at page 1. A shared preference value decides how back navigation behaves.
 */
package com.zallelin.sufaka.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.SimpleAdapter;
import com.zallelin.sufaka.databinding.ActivityHyglBinding;
import com.zallelin.sufaka.model.HYGL;
import com.zallelin.sufaka.presenter.IHYGLActivityPresenter;
import com.zallelin.sufaka.presenter.impl.HYGLActivityPresenter;
import com.zallelin.sufaka.uiview.IHYGLActivityView;
import com.zallelin.sufaka.utils.ActivityTransitionManager;
import com.zallelin.sufaka.utils.KeyBoardUtils;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员列表界面
 */
public class HYGLActivity extends MVPActivity<IHYGLActivityPresenter> implements IHYGLActivityView,
        View.OnClickListener, TextView.OnEditorActionListener, SimpleAdapter.ViewOnClickListener {

    /**
     * List type handed to SimpleAdapter to select its item layout.
     */
    public static final int HYGL_LIST = 0x1242;

    /**
     * Backing list shared with the adapter; refresh mutates it and then notifies the adapter.
     */
    private List<Object> mList = new ArrayList<>();
    private SimpleAdapter mAdapter;
    private RecyclerView swipeTarget;
    private EditText etSearch; // 搜索
    private ImageView ivClear; // 搜索为空时清除按钮
    private String keyWord = ""; // 搜索关键字
    /**
     * Page numbers start at 1; every new query resets to 1 so that refresh clears old rows.
     */
    private int currentPage = 1; // 当前第几页
    /**
     * Stays 0 until the first refresh, so a load-more before any response only shows the "all
     * loaded" toast.
     */
    private int totalPage = 0; // 总共页数
    private LinearLayout title;
    private RelativeLayout tips_hygl; // 邀请会员蒙版
    private String isfer;
    private TextView zhanghaoNum;

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Set when a load-more fires and cleared only in refresh, so at most one page request is
     * triggered by scrolling at a time.
     */
    private boolean loading = false;
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;


    private ActivityHyglBinding view;
    private TextView tvPrompt;

    @Override
    protected IHYGLActivityPresenter createPresenter() {
        return new HYGLActivityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = DataBindingUtil.setContentView(this, R.layout.activity_hygl);
        swipeTarget = (RecyclerView) findViewById(R.id.swipe_target);
        etSearch = (EditText) findViewById(R.id.et_search);
        ivClear = (ImageView) findViewById(R.id.iv_clear);
        title = (LinearLayout) findViewById(R.id.title);
        tvPrompt = (TextView) findViewById(R.id.tv_prompt);
        zhanghaoNum = (TextView) findViewById(R.id.zhanghaoNum);
        // Must run before initView, because initView reads isfer.
        isFristYD();
        initView();
    }

    /**
     * 判断是否是新手引导
     */
    private void isFristYD() {
        tips_hygl = (RelativeLayout) findViewById(R.id.tips_hygl);
        // Reads key "isfer" from preference file "is", defaulting to empty. The value "1" changes
        // both the action-bar and hardware back behaviour.
        SharedPreferences preferences = getSharedPreferences("is", Context.MODE_PRIVATE);
        isfer = preferences.getString("isfer", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 获取列表数据
        currentPage = 1;
        presenter.getList(keyWord, currentPage);
    }

    @Override
    protected void initView() {
        setTitle("选择充值会员");
        showRightEditImage(R.drawable.ico_activation_bg, this);
        // Only in the "1" mode does the action-bar back button reach this onClick's actionbar_back
        // case.
        if ("1".equals(isfer)) {
            setBack(this);
        }

        mLinearLayoutManager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(mLinearLayoutManager);

        swipeTarget.setHasFixedSize(true);
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //brush the List if pull up
                if (dy > 0) {
                    visibleItemCount = mLinearLayoutManager.getChildCount();
                    totalItemCount = mLinearLayoutManager.getItemCount();
                    pastVisibleItems = mLinearLayoutManager.findFirstVisibleItemPosition();

                    if (!loading) {
                        // The end is reached when the first visible index plus the visible count
                        // covers all items, e.g. first visible 15, 5 visible, 20 items gives 20 ≥
                        // 20.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            loading = true;
                            onLoadMore();
                        }
                    }
                }
            }
        });

        mAdapter = new SimpleAdapter(this, mList, HYGL_LIST);
        mAdapter.setViewOnClickListener(this);
        swipeTarget.setAdapter(mAdapter);
        etSearch.setOnEditorActionListener(this);
        ivClear.setOnClickListener(this);
    }

    // loadMore RecycleView
    private void onLoadMore() {
        // Example: with totalPage 3, pages 1 and 2 are followed by a request for page 3; from page
        // 3 only the toast appears.
        if (currentPage < totalPage) {
            currentPage++;
            // 获取列表数据
            presenter.getList(keyWord, currentPage);
        } else {
            ToastUtil.showToast("已经是全部信息了");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                startActivity(new Intent(this, YinDaoActivity.class).putExtra("yd_type", "sy_sy_icon"));
                finish();
                break;
            case R.id.editImageView: // 跳转添加会员界面
                Intent activateIntent = new Intent(this, HHYGFragmentActivity.class);
                startActivity(activateIntent);
                break;
            // Request code 9999 is matched in onActivityResult, which applies the returned
            // keyword.
            case R.id.et_search: // 跳转搜索界面
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("keyWord", keyWord);
                intent.putExtra("inputType", 3);
                intent.putExtra("hintContent", "手机号/预付卡");
                ActivityTransitionManager.with(this).from(etSearch).launchForResult(intent, 9999);
                break;
            case R.id.iv_clear: // 清除关键字，重新显示全部会员
                keyWord = "";
                etSearch.setText(keyWord);
                // Resetting to page 1 makes refresh replace the filtered rows instead of appending
                // to them.
                currentPage = 1;
                presenter.getList(keyWord, currentPage);
                break;
            default:
                break;
        }
    }

    @Override
    public void refresh(HYGL object) {
        loading = false;
        // The header shows the server's total count, not the number of loaded rows.
        zhanghaoNum.setText("账户 | " + object.getTotalCount() + " 人");
        totalPage = object.getPageCount();
        // Page 1 replaces the list; later pages are appended below.
        if (currentPage == 1) {
            mList.clear();
        }
        // An empty result hides the list and header. The prompt then distinguishes no members at
        // all from no match for the keyword.
        if (object.getResults() != null && object.getResults().size() != 0) {
            mList.addAll(object.getResults());
            tvPrompt.setVisibility(View.GONE);
            swipeTarget.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(keyWord)) {
                tvPrompt.setText("尚未添加任何会员");
            } else {
                tvPrompt.setText("未找到相关信息");
            }
            tvPrompt.setVisibility(View.VISIBLE);
            swipeTarget.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Blank search text triggers no request, but the keyboard is closed either way, and
            // false lets the IME handle the action further.
            if (!TextUtils.isEmpty(v.getText().toString())) {
                keyWord = v.getText().toString();
                currentPage = 1;
                // 获取列表数据
                presenter.getList(keyWord, currentPage);
            }
            KeyBoardUtils.closeKeybord(etSearch, this);
            return false;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The keyword is reset before the result is checked, so a cancelled search or any other
        // request code reloads the full, unfiltered list.
        keyWord = "";
        currentPage = 1;
        if (resultCode == RESULT_OK && requestCode == 9999 && data != null) {
            keyWord = data.getStringExtra("keyWords");
            if (!StrHelper.isEmpty(keyWord)) {
                currentPage = 1;
            }
        }
        etSearch.setText(keyWord);
        presenter.getList(keyWord, currentPage);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // In "1" mode the back key is consumed without leaving; otherwise the screen finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("1".equals(isfer)) {
                result = true;
            } else {
                finish();
                result = false;
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onItemViewClick(View view, Object data) {
        // The item's toString is passed as the member ID to the detail screen.
        startActivity(new Intent(this, HYGNewLDetailActivity.class).putExtra("usrId", data.toString()).putExtra(
                "type", "2"));// 2选择充值会员从这里进
    }

    @Override
    public void viewOnClick(int type, int position, View view) {

    }

}
