/*
 * Shows card-face images from a list of CardPZ.CardImagesBean, one ItemCardPzBinding per item,
 * with a thumbnail used when present and the full image otherwise. Each item root gets a small
 * padding whose background colour shows as a blue frame when the bean is selected. A click hands
 * the item's current adapter position to the listener; the adapter never changes the selection
 * itself, so a new frame appears only after the caller updates isSelected and notifies the
 * adapter.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ItemCardPzBinding;
import com.zallelin.sufaka.model.CardPZ;
import com.zallelin.sufaka.utils.ImageUtil;
import com.zallelin.sufaka.utils.StrHelper;

import java.util.List;

/**
 * 会员卡配置：可选卡面图片的网格，选中的卡面带蓝色边框；点击时把位置(Integer)交给监听。
 */
public class CardPZAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemCardPzBinding>> {

    private Context mContext;
    private List<CardPZ.CardImagesBean> mList;
    private OnRecyclerViewItemClickListener onItemClickListener;

    public CardPZAdapter(Context context, List<CardPZ.CardImagesBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BindingViewHolder<ItemCardPzBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCardPzBinding binding = ItemCardPzBinding.inflate(LayoutInflater.from(mContext), parent, false);
        // Converts 3 dp to pixels and truncates: density 2.0 gives 6 px, density 1.5 gives 4.5 and
        // so 4 px; the padding is the strip where the background colour shows.
        int border = (int) (3 * mContext.getResources().getDisplayMetrics().density);
        binding.getRoot().setPadding(border, border, border, border);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder<ItemCardPzBinding> holder, int position) {
        // Only reached when getItemCount is above zero, which requires mList to be non-null.
        CardPZ.CardImagesBean bean = mList.get(position);
        ItemCardPzBinding binding = holder.getmViewDataBinding();
        binding.setItem(bean);
        // An empty thumbnail source falls back to the full image source.
        String src = StrHelper.isEmpty(bean.getThumbImageSrc()) ? bean.getImageSrc() : bean.getThumbImageSrc();
        ImageUtil.displayWithGlide(mContext, binding.image, src);
        // 选中的卡面显示边框
        binding.getRoot().setBackgroundColor(bean.isSelected()
                ? ContextCompat.getColor(mContext, R.color.money_blue_color) : Color.TRANSPARENT);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so a moved item reports where it is now; -1,
                // returned while the item is being removed, is skipped.
                if (onItemClickListener != null && holder.getAdapterPosition() >= 0) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than throwing.
        return mList == null ? 0 : mList.size();
    }
}
