/*
 * Shows a bottom-anchored, full-screen popup holding a 3-column grid of selectable cash labels,
 * filled from ConfigUtils.getCashLabelDatas(). It keeps only a SoftReference to the owning
 * Activity and hands the application context to the PopupWindow itself. Callers set a
 * ResultCallBackListener, can preselect labels with setSelectData, then call show(). Tapping the
 * top area, the confirm text or the edit text always closes the popup, and confirm and edit first
 * report to the listener.
 */
package com.zallelin.sufaka.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.LabelAdapter;
import com.zallelin.sufaka.model.CashLabelBean;
import com.zallelin.sufaka.utils.ConfigUtils;
import com.zallelin.sufaka.utils.DisplayUtil;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * Acts as its own dismiss listener and click listener for the three clickable views.
 */
public class RecycleViewPopuwindow extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {

    private TextView mTopView;
    /**
     * The Activity is needed only to inflate views, size the grid and anchor the window.
     */
    private SoftReference<Activity> activitySoftReference ;
    private RecyclerView recyclerView;
    private TextView sureTv;
    private TextView eidtTextView;
    private TextView promptTextView;
    private LabelAdapter labelAdapter ;
    private ResultCallBackListener callBackListener ;
    public RecycleViewPopuwindow(Activity context) {
        super(context.getApplicationContext());
        activitySoftReference = new SoftReference<>(context);
        // The views must be built before initListener runs, because that method attaches listeners
        // to them.
        initPoppuWindow();
        initListener();
    }

    private void initListener(){
        setOnDismissListener(this);
        mTopView.setOnClickListener(this);
        eidtTextView.setOnClickListener(this);
        sureTv.setOnClickListener(this);
    }

    private void initPoppuWindow(){
        labelAdapter = new LabelAdapter(activitySoftReference.get(),R.layout.label_item);
        View view = LayoutInflater.from(activitySoftReference.get()).inflate(R.layout.select_label_pop_view,null);
        sureTv = (TextView) view.findViewById(R.id.sureTv) ;
        eidtTextView = (TextView) view.findViewById(R.id.eidtTextView) ;
        mTopView = (TextView) view.findViewById(R.id.topView);
        promptTextView = (TextView) view.findViewById(R.id.promptTextView);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new GridLayoutManager(activitySoftReference.get(), 3));  //设置GridLayoutManager
        // Label data is loaded once here, so show() can already pick between the grid and the
        // prompt.
        labelAdapter.setDatas(ConfigUtils.getCashLabelDatas());
        labelAdapter.setItemCanClick(true);
        recyclerView.setAdapter(labelAdapter);
        int screenWidth = DisplayUtil.getScreenWidth(activitySoftReference.get()) ;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth,screenWidth) ;

        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A fully transparent background lets the dimmed or empty area of the layout show through.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(android.R.style.Animation_InputMethod);
        setOutsideTouchable(true);
    }

    /**
     * Must be called while the owning Activity is still alive, because its decor view anchors the
     * window.
     */
    public void show(){
        List<CashLabelBean> selects = labelAdapter.getDatas();
        // A null or empty label list hides the grid and shows the prompt text instead.
        if(selects != null && selects.size() > 0){
            promptTextView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            promptTextView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // The guard stops a second showAtLocation on a window that is already open.
        if(!isShowing()){
            showAtLocation(activitySoftReference.get().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.topView:
                dismiss();
                break;
            case R.id.sureTv:
                if(callBackListener != null){
                    callBackListener.finishResult(labelAdapter.getSelectData());
                }
                break;
            case R.id.eidtTextView:
                if(callBackListener != null){
                    callBackListener.editClick(v);
                }
                break;
        }
        // Runs after every case, so the window closes after confirm, after edit and after any
        // unmatched id.
        dismiss();
    }

    public void setSelectData(List<LabelAdapter.CashLabel> selectData) {
        // The label list is reloaded before the selection is applied, so the selection is matched
        // against current data.
        labelAdapter.setDatas(ConfigUtils.getCashLabelDatas());
        labelAdapter.setSelectData(selectData);
    }

    public void setCallBackListener(ResultCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public interface ResultCallBackListener{
         void finishResult(List<LabelAdapter.CashLabel> result);

         void editClick(View view) ;
    }
}
