/*
 * Abstract RecyclerView adapter in which subclasses supply a view type per item, a layout per type
 * and the binding of each item, and this class handles clicks and an optional load-more footer.
 * The constructor copies the first list, setInitData replaces the list and setLoadMoreData appends
 * to it. With load-more on, one extra position after the data holds a FrameLayout footer showing
 * the loading, failed or end layout; binding it in the loading state with data present posts a
 * call to OnLoadMoreListener.onLoadMore(false), and a retry click on the failed layout calls
 * onLoadMore(true). mIsLoading blocks repeat calls until data arrives or the footer state is set,
 * so the caller must answer each request with setLoadMoreData, setLoadFailedView or
 * setLoadEndView.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 多布局 RecyclerView 适配器：子类按 getViewType 给出条目类型、按 getItemLayoutId 给出布局、在 convert 里填数据。
 * setAddHaed(true) 时列表第一项是 null（头部，子类把 null 当作类型 0）。
 * isOpenLoadMore 为 true 时列表末尾有一个加载更多的脚部，显示 加载中 / 加载失败(点击重试) / 没有更多 三种状态。
 */
public abstract class MultiTypeBaseAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    /**
     * Type returned for the footer position, so subclass view types must not use this value.
     */
    private static final int TYPE_FOOTER = 100002;
    private static final int STATE_LOADING = 0, STATE_FAILED = 1, STATE_END = 2;

    private Context mContext;
    /**
     * The adapter's own list; when a head is on, its first element is null.
     */
    private List<T> mDatas = new ArrayList<>();
    private boolean mOpenLoadMore;
    private boolean mAddHead;
    private OnMultiTypeItemClickListeners<T> mItemClickListener;
    private OnLoadMoreListener mLoadMoreListener;

    // 脚部：当前状态与各状态的布局
    private int mFooterState = STATE_LOADING;
    /**
     * A value of 0 means no layout is set, and the footer is then left empty.
     */
    private int mLoadingLayoutId, mFailedLayoutId, mEndLayoutId;
    /**
     * Set by loadMore, and cleared by every data delivery or footer state change.
     */
    private boolean mIsLoading;

    /**
     * mAddHead is still false here, so a head appears only after a later setInitData.
     */
    public MultiTypeBaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        mContext = context;
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mOpenLoadMore = isOpenLoadMore;
    }

    protected abstract void convert(CommonViewHolder holder, T data, int viewType);

    protected abstract int getItemLayoutId(int viewType);

    protected abstract int getViewType(int position, T data);

    /**
     * 绑定一条数据；MultiTypeCheckBaseAdapter 借此把位置也交给子类
     */
    protected void convert(CommonViewHolder holder, T data, int viewType, int position) {
        // The default ignores position and calls the three-argument convert.
        convert(holder, data, viewType);
    }

    /**
     * 是否在列表最前面加一个头部（null 项）
     */
    public void setAddHaed(boolean addHead) {
        // Takes effect at the next setInitData, which is where the null head is inserted.
        mAddHead = addHead;
    }

    /**
     * 用新数据替换列表
     */
    public void setInitData(List<T> datas) {
        // The head is added before the data so it is always at position 0.
        mDatas.clear();
        if (mAddHead) {
            mDatas.add(null);
        }
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // Clearing the flag lets the footer ask for the next page again.
        mIsLoading = false;
        notifyDataSetChanged();
    }

    /**
     * 加载更多得到的数据接在末尾，脚部回到"加载中"
     */
    public void setLoadMoreData(List<T> datas) {
        // Even with null data the footer returns to loading, and its rebind requests another page,
        // so the caller must switch to setLoadEndView when there are no more pages.
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mIsLoading = false;
        mFooterState = STATE_LOADING;
        notifyDataSetChanged();
    }

    public void setLoadingView(int layoutId) {
        // Each of these three setters stores a layout and also switches the footer to that state.
        mLoadingLayoutId = layoutId;
        setFooterState(STATE_LOADING);
    }

    public void setLoadFailedView(int layoutId) {
        mFailedLayoutId = layoutId;
        setFooterState(STATE_FAILED);
    }

    public void setLoadEndView(int layoutId) {
        mEndLayoutId = layoutId;
        setFooterState(STATE_END);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnMultiTypeItemClickListener(OnMultiTypeItemClickListeners<T> listener) {
        mItemClickListener = listener;
    }

    private void setFooterState(int state) {
        mFooterState = state;
        mIsLoading = false;
        if (mOpenLoadMore) {
            // With load-more on, the last position is always the footer.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private boolean isFooter(int position) {
        // The footer sits at the data size: with 5 items, positions 0 to 4 are data, 5 is the
        // footer, and getItemCount returns 6.
        return mOpenLoadMore && position == mDatas.size();
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + (mOpenLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        // The head's null element is passed to getViewType as its data.
        return getViewType(position, mDatas.get(position));
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer is a bare FrameLayout made in code; the layout for its current state is
        // placed in it on each bind.
        if (viewType == TYPE_FOOTER) {
            FrameLayout footer = new FrameLayout(mContext);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CommonViewHolder(footer);
        }
        View view = LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, int position) {
        if (isFooter(position)) {
            bindFooter((FrameLayout) holder.itemView);
            return;
        }
        // Read once at bind time and captured by the click listener below.
        final int viewType = getItemViewType(position);
        convert(holder, mDatas.get(position), viewType, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position read at click time; -1 while the item is being removed is skipped.
                int p = holder.getAdapterPosition();
                // The p < mDatas.size() check keeps the footer position and stale positions out of
                // the callback.
                if (mItemClickListener != null && p >= 0 && p < mDatas.size()) {
                    mItemClickListener.onItemClick(holder, mDatas.get(p), p, viewType);
                }
            }
        });
    }

    /**
     * 脚部显示当前状态的布局；显示"加载中"时即请求下一页，"加载失败"点击后重新请求
     */
    private void bindFooter(FrameLayout footer) {
        // A recycled footer may still hold the previous state's view.
        footer.removeAllViews();
        // Failed picks the failed layout, end picks the end layout, and any other state picks the
        // loading layout.
        int layoutId = mFooterState == STATE_FAILED ? mFailedLayoutId
                : mFooterState == STATE_END ? mEndLayoutId : mLoadingLayoutId;
        if (layoutId != 0) {
            View stateView = LayoutInflater.from(mContext).inflate(layoutId, footer, false);
            footer.addView(stateView);
            if (mFooterState == STATE_FAILED) {
                stateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry sets the state, redraws the footer and then calls loadMore(true);
                        // the redraw's own posted loadMore(false) is then ignored because
                        // mIsLoading is already true.
                        mFooterState = STATE_LOADING;
                        notifyItemChanged(getItemCount() - 1);
                        loadMore(true);
                    }
                });
            }
        }
        // With no data yet there is no automatic request, so the first page must come from
        // setInitData.
        if (mFooterState == STATE_LOADING && !mDatas.isEmpty()) {
            // 布局完成后再通知，监听里可以直接更新数据
            footer.post(new Runnable() {
                @Override
                public void run() {
                    loadMore(false);
                }
            });
        }
    }

    private void loadMore(boolean isReload) {
        // Without a listener nothing happens and mIsLoading stays false.
        if (mLoadMoreListener != null && !mIsLoading) {
            mIsLoading = true;
            mLoadMoreListener.onLoadMore(isReload);
        }
    }
}
