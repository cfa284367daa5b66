/*
 * Binds template items into a checkable list, showing each item's image through Glide or a
 * placeholder, and opens a full-screen picture dialog when a loaded image is tapped. The image
 * click stores the tapped URL in mListPicPath and then calls showPictureDialog, which reads that
 * list to build the pager, so the list must be set before the dialog is built. Checkbox taps go to
 * the listener registered through setOnRecyclerViewItemClickListener, with the item and its
 * position.
 */
package com.zallelin.sufaka.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.Temlate;
import com.zallelin.sufaka.utils.ImageUtil;
import com.zallelin.sufaka.view.ViewPagerFixed;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MoBanAdapter extends MultiTypeCheckBaseAdapter<Temlate.results> {
    private OnRecyclerViewCheckItemClickListener onRecyclerViewItemClickListener;
    private Dialog mDialog;
    /**
     * Holds the URLs for the preview pager; replaced with a new one-element list on every image
     * tap.
     */
    private ArrayList<String> mListPicPath;
    private Activity mCtx;
    private ViewPagerFixed pager;

    public MoBanAdapter(Activity context, List<Temlate.results> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
        mCtx = context;
    }


    @Override
    protected void convert(CommonViewHolder holder, final Temlate.results data, int viewType, final int postion) {
        CheckBox checkBox = holder.getView(R.id.ck);
        ImageView mb = holder.getView(R.id.mb);

        // A null URL makes the equals call return false, so the null check still runs and both
        // null and empty strings fall to the placeholder branch.
        if (!"".equals(data.getImgUrl()) && data.getImgUrl() != null) {
            ImageUtil.displayWithGlide(mCtx, mb, data.getImgUrl());

            holder.setOnClickListener(R.id.mb, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.i("下标 = ", " === " + data.getImgUrl());
                    Log.i("下标 = 2", " === " + postion);
                    // A fresh list per tap means the pager holds only the tapped image.
                    mListPicPath = new ArrayList<String>();

                    mListPicPath.add(data.getImgUrl());

                    showPictureDialog(postion);


                }
            });


        } else {
            mb.setImageResource(R.drawable.iv_banner_empty);
            // Clears any image listener left on a recycled row, so a placeholder row does not open
            // the dialog.
            mb.setOnClickListener(null);
        }

        // The checkbox listener is attached only if one was registered before this row was bound;
        // rows bound earlier get it only when rebound.
        if (onRecyclerViewItemClickListener != null) {
            holder.setOnClickListener(R.id.ck, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onItemClick(v, data, postion);
                }
            });
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.moban_item;
    }

    @Override
    protected int getViewType(int position, Temlate.results data) {
        // Null items get type 0 and all others type 1; getItemLayoutId ignores the type, so both
        // use the same layout.
        if (data == null) {
            return 0;
        } else {
            return 1;
        }
    }


    public void setOnRecyclerViewItemClickListener(OnRecyclerViewCheckItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }


    /*
     *    全屏显示图片预览对话框
     * */
    public void showPictureDialog(final int mPosition) {

        mDialog = new Dialog(mCtx, R.style.PictureDialog); //实例化Dialog，使用style样式

        final Window window = mDialog.getWindow();
        WindowManager wManager = mCtx.getWindowManager();
        Display display = wManager.getDefaultDisplay();// 获取屏幕宽、高
        WindowManager.LayoutParams params = window.getAttributes();
        // Multiplying by 1.0 keeps the full display size, so the dialog window covers the whole
        // screen.
        params.height = (int) (display.getHeight() * 1.0); //高度设置为屏幕高度
        params.width = (int) (display.getWidth() * 1.0); //宽度设置为屏幕宽度
        window.setAttributes(params); //设置生效
        View inflate = View.inflate(mCtx, R.layout.picture_dialog, null);
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        int mScreenWidth = dm.widthPixels;
        // Content width is the screen width in pixels and the height fills the dialog.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                mScreenWidth, ViewGroup.LayoutParams.MATCH_PARENT);

        mDialog.setContentView(inflate, layoutParams);


        pager = (ViewPagerFixed) inflate.findViewById(R.id.gallery01);
        PicturePageAdapter adapter = new PicturePageAdapter(mListPicPath, mCtx);

        Gson gson = new Gson();


        Log.i(" ==== ", "" + gson.toJson(mListPicPath).toString());
        pager.setAdapter(adapter);
        pager.setPageMargin(0);//页面之间的间距
        // mPosition is the list position of the tapped row, used here as the pager page.
        pager.setCurrentItem(mPosition);//设置当前加载的页码

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mDialog.show();

        adapter.setOnPictureClickListener(new PicturePageAdapter.OnPictureClickListener() {
            @Override
            public void OnClick() {
                // 1024 is the value of FLAG_FULLSCREEN, so tapping a picture undoes the flag set
                // before show and then closes the dialog.
                window.clearFlags(1024);
                mDialog.dismiss();
            }
        });

    }
}
