/*
 * Flattens a list of StockCards pages into one list of StockCardDetail in page order when the
 * adapter is built, then shows each card as a row with name, mobile and balance. Because the cards
 * are copied into the adapter's own list, pages added to the caller's list later do not appear
 * unless a new adapter is made. A row click hands the card number, not the position, to the
 * listener.
 */
package com.zallelin.sufaka.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.StockCardDetail;
import com.zallelin.sufaka.model.StockCards;

import java.util.ArrayList;
import java.util.List;

/**
 * 存量卡会员列表：把已加载的各页结果依次排成一行一张卡（姓名、手机号、余额），点击时交出卡号。
 */
public class HYGLRecyclerAdapter extends RecyclerView.Adapter<HYGLRecyclerAdapter.CardHolder> {

    private Activity mActivity;
    private List<StockCardDetail> mCards = new ArrayList<>();
    private OnRecyclerViewItemClickListener onItemClickListener;

    /**
     * pages must not be null, or the loop throws; pages whose results are null are skipped, so
     * pages of 10, null and 3 results give 13 rows.
     */
    public HYGLRecyclerAdapter(Activity activity, ArrayList<StockCards> pages) {
        this.mActivity = activity;
        for (StockCards page : pages) {
            if (page.getResults() != null) {
                mCards.addAll(page.getResults());
            }
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(mActivity).inflate(R.layout.hygl_item_for_recycler_view, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        // final so the listener set below captures this row's card; rebinding a recycled holder
        // replaces the listener with one for the new card.
        final StockCardDetail card = mCards.get(position);
        holder.name.setText(card.getCustUserName());
        holder.tel.setText(card.getMobile());
        holder.balance.setText(card.getCardBalance());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, card.getCardNo());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCards.size();
    }

    /**
     * Static holder that looks up the three TextViews once per inflated row.
     */
    static class CardHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView tel;
        private TextView balance;

        CardHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            tel = (TextView) itemView.findViewById(R.id.tel);
            balance = (TextView) itemView.findViewById(R.id.balance);
        }
    }
}
