/*
 * Drives a RecyclerView of cash labels in which a bean can act as the add button instead of a
 * label. Two switches decide, in convert, whether labels show delete icons and whether they can be
 * toggled: setShowCloseImg and setItemCanClick. Both take effect for rows bound after they are
 * set. Selection lives in each CashLabelBean's selected flag. changeLabelStatus writes it on a
 * toggle, setSelectData marks beans by name, and getSelectData reads the flags back as CashLabel
 * name wrappers. Clicks on the add button reach the caller only through the CallBackListener.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.common.CallBackListener;
import com.zallelin.sufaka.common.recyclerview.CommonRVAdapter;
import com.zallelin.sufaka.common.recyclerview.RVViewHolder;
import com.zallelin.sufaka.model.CashLabelBean;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.CustormTextView;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends CommonRVAdapter<CashLabelBean> {

	/**
	 * A View visibility constant, GONE by default. When it is VISIBLE it shows delete icons and
	 * also hides the add button.
	 */
	private int showCloseImg = View.GONE;
	private boolean itemCanClick = false;
	private CallBackListener<View> callBackListener;

	public LabelAdapter(Context context, int layoutId) {
		super(context, layoutId);
	}



    @Override
	public void convert(final RVViewHolder holder, CashLabelBean cashLabelBean){
		if(cashLabelBean.isAddBtn()){
			//如果是添加按钮
			holder.setVisible(R.id.labelAddBtnImg,View.VISIBLE);
            holder.setVisible(R.id.labelTextView,View.GONE);
            holder.setVisible(R.id.closeImage,View.GONE);
			// In delete mode the add button disappears, so only removable labels are on screen.
			if(showCloseImg == View.VISIBLE){
				holder.setVisible(R.id.labelAddBtnImg,View.GONE);
			}

			holder.setOnClickListener(R.id.labelAddBtnImg, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(callBackListener != null){
						callBackListener.callBackResult(v);
					}
				}
			});
		}else{
            holder.setVisible(R.id.labelAddBtnImg,View.GONE);
            holder.setVisible(R.id.labelTextView,View.VISIBLE);

			final CustormTextView custormTextView = (CustormTextView)holder.getView(R.id.labelTextView);
			custormTextView.setText(cashLabelBean.getLabelName());
			custormTextView.setChecked(cashLabelBean.isSelected());


			// Set on every bind so a recycled row matches the current mode.
			holder.setVisible(R.id.closeImage,showCloseImg);
			holder.setOnClickListener(R.id.closeImage, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The position is read at click time, so it stays correct after earlier rows
					// have been removed.
					deleteLabel(holder.getAdapterPosition());
				}
			});

			if(itemCanClick){
				custormTextView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						List<CashLabel> selectLabel = getSelectData();
						// Caps selection at 20: a click that would select a 21st label shows a
						// toast and stops. Unchecking is always allowed, because the check applies
						// only while the view is unchecked.
						if(selectLabel != null && selectLabel.size() >= 20 && !custormTextView.isChecked() ){
							ToastUtil.showToast("一笔收银最多同时选中20个标签");
							return;
						}
						// The view toggles first, so its new checked state is what gets written
						// into the bean.
						custormTextView.toggle();
						changeLabelStatus(holder.getAdapterPosition(),custormTextView.isChecked());
					}
				});
			}
		}

	}

	public void setShowCloseImg(int showCloseImg ){
		this.showCloseImg = showCloseImg;
	}

	public void setItemCanClick(boolean itemCanClick){
		this.itemCanClick = itemCanClick;
	}

    /**
	 * 获取当前选中的标签
	 */
	public List<CashLabel> getSelectData(){
		List<CashLabel> results = new ArrayList<>();
		// Walks the beans in list order. Each selected bean yields a new CashLabel holding only
		// its name, and the result is empty when nothing is selected.
		for(CashLabelBean labelBean : getDatas()){
			if(labelBean.isSelected()){
				CashLabel label = new CashLabel(labelBean.getLabelName());
				results.add(label);
			}
		}
		return  results;
	}

	/**
	 *
	 *设置选中,选中数据时，已当做选中状态处理
	 */
	public void setSelectData(List<CashLabel> selectData){
		// Only ever sets flags to true, so labels not named in selectData keep their current
		// state. Every bean whose name matches is marked. Null or empty input skips the loop but
		// still refreshes the list.
		if(selectData != null && selectData.size() >0){
			for(CashLabel labelBean : selectData){
				for(CashLabelBean originBean : getDatas()){
					if(labelBean.getLabel().equals(originBean.getLabelName())){
						originBean.setSelected(true);
					}
				}
			}
		}
		notifyDataSetChanged();
	}

    /**
     * 改变某个标签的选中状态
     */
    public void changeLabelStatus(int position,boolean status){
        List<CashLabelBean> labelList = getDatas();
        // If position matches no index, nothing changes, but the list is still re-set and
        // refreshed.
        for(int i=0;i<labelList.size();i++){
            if(i == position){
                CashLabelBean label = labelList.get(i);
                label.setSelected(status);
                break;
            }
        }
		setDatas(labelList);
        notifyDataSetChanged();
    }

    /**
	 * 删除指定位置的label
	 */
	public void deleteLabel(int position){
		List<CashLabelBean> labelList = getDatas();
		// The bounds check turns a stale position, or -1 from getAdapterPosition, into a no-op;
		// notifyItemRemoved animates just that one row.
		if(position <= labelList.size() - 1 && position >=0 ){
			labelList.remove(position);
			notifyItemRemoved(position);
		}

	}

	/**
	 * 添加标签到列表中显示
	 */
	public void addLabel(CashLabelBean cashLabelBean){
		List<CashLabelBean> labelList = getDatas();
		int dataSize = labelList.size();
		// Inserting at index size appends the label at the end, after any existing add-button
		// entry.
		labelList.add(dataSize,cashLabelBean);
        notifyDataSetChanged();
	}



	/**
	 * Lightweight selection result that carries only a label name; getSelectData fills it and
	 * setSelectData matches on it.
	 */
	public static class CashLabel {
        private String label;

        public CashLabel(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }


	public void setCallBackListener(CallBackListener<View> callBackListener) {
		this.callBackListener = callBackListener;
	}
}
