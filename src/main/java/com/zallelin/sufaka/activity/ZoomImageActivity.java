/*
 * Shows one image, loaded from the "imageUrl" extra, and animates it in and out onto its image
 * view with the ActivityTransition library. onCreate sets the layout, hides the action bar and
 * requests the image. It then starts the enter transition and keeps the returned exit transition,
 * which both the back key and a click on the bottom view replay.
 */
package com.zallelin.sufaka.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivityZoomImageBinding;
import com.zallelin.sufaka.utils.ImageUtil;
import com.zallelin.sufaka.utils.StrHelper;
import com.kogitune.activity_transition.ActivityTransition;
import com.kogitune.activity_transition.ExitActivityTransition;

public class ZoomImageActivity extends BaseActivity implements View.OnClickListener {
    ActivityZoomImageBinding zoomImageBinding;
    private ExitActivityTransition exitTransition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before super.onCreate, so BaseActivity's setup runs with the
        // content view already in place.
        zoomImageBinding = DataBindingUtil.setContentView(this, R.layout.activity_zoom_image);
        super.onCreate(savedInstanceState);
        getActionBar().hide();
        initView();

        // Assigned at the end of onCreate, before back can be pressed, so onBackPressed always
        // finds it set.
        exitTransition = ActivityTransition.with(intent).duration(300).to(zoomImageBinding.imageView).start(savedInstanceState);
    }

    @Override
    protected void initView() {
        String strImageUrl = intent.getStringExtra("imageUrl");
        // With an empty URL no image is requested at all.
        if (!StrHelper.isEmpty(strImageUrl)){
            ImageUtil.displayWithGlide(this, zoomImageBinding.imageView, strImageUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling with the exit animation.
        exitTransition.exit(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bottomView:
                onBackPressed();
                break;
        }
    }
}
