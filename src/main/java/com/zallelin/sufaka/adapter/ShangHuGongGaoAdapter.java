/*
 * RecyclerView adapter for merchant notices that builds each row in code instead of inflating XML.
 * A row is a horizontal LinearLayout holding the notice text, sized to the full screen width,
 * followed by an 80dp delete label. The label carries R.id.deleteTextView so the swipe-to-delete
 * list can find it, and because the text alone fills the screen, the label stays off-screen until
 * the row is slid sideways. The list given to the constructor is stored as is, and removeItem
 * changes it in place before notifying the removal.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.NoticeList;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户公告列表（用于左滑删除的 DeleteRecyclerView）：每行是横向的 [公告内容(占满屏宽) | 删除]，
 * 左滑露出右边的"删除"（id 为 R.id.deleteTextView）。列表与界面共用，removeItem 移除其中一行。
 */
public class ShangHuGongGaoAdapter extends RecyclerView.Adapter<ShangHuGongGaoAdapter.NoticeHolder> {

    private Context mContext;
    private List<NoticeList.results> mList;

    public ShangHuGongGaoAdapter(Context context, ArrayList<NoticeList.results> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Positions outside 0..size-1 are ignored, so a stale or negative position changes nothing and
     * notifies nothing.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
            // Notifying only the removed position keeps the animated removal instead of redrawing
            // the whole list.
            notifyItemRemoved(position);
        }
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // dp sizes are turned into pixels with the screen density; for example, at density 2.0 the
        // padding is 32px and the delete label is 160px wide.
        float density = mContext.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView content = new TextView(mContext);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setTextColor(ContextCompat.getColor(mContext, R.color.blank_color));
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding);
        // The width is the screen's widthPixels, so on a 1080px-wide screen the text takes all
        // 1080px and the label sits beyond the right edge.
        row.addView(content, new LinearLayout.LayoutParams(
                mContext.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView delete = new TextView(mContext);
        // This id is what lets the swiping list locate the delete label inside the row.
        delete.setId(R.id.deleteTextView);
        delete.setText("删除");
        delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        delete.setTextColor(Color.WHITE);
        delete.setGravity(Gravity.CENTER);
        delete.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red_delete_color));
        row.addView(delete, new LinearLayout.LayoutParams((int) (80 * density), ViewGroup.LayoutParams.MATCH_PARENT));

        return new NoticeHolder(row, content);
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, int position) {
        holder.content.setText(mList.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class NoticeHolder extends RecyclerView.ViewHolder {
        /**
         * Kept from creation, so binding only sets text and needs no findViewById.
         */
        private TextView content;

        NoticeHolder(LinearLayout row, TextView content) {
            super(row);
            this.content = content;
        }
    }
}
