/*
 * Shows an invitation sample image and its explanation, both taken from the launching intent along
 * with a download link. Tapping the download button starts DownloadService with the link, a title
 * and a file name, or shows an error toast when the link is empty. Tapping the image opens
 * ZoomImageActivity for the same image, using the tapped view as the origin of the transition.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivityInvitationBinding;
import com.zallelin.sufaka.service.DownloadService;
import com.zallelin.sufaka.utils.ActivityTransitionManager;
import com.zallelin.sufaka.utils.ImageUtil;
import com.zallelin.sufaka.utils.StrHelper;

public class InvitationActivity extends BaseActivity implements View.OnClickListener {
    ActivityInvitationBinding invitationBinding;
    private String imagePath = "";
    private String protocolExplain;
    /**
     * Replaced in initView by the "protocolDownloadUrl" extra; onClick checks it before starting
     * any download.
     */
    private String mDownloadUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        invitationBinding = DataBindingUtil.setContentView(this, R.layout.activity_invitation);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        setTitle("邀请函下载");
        // Uses the inherited intent field; the three extras fill the image, the explanation text
        // and the download link.
        mDownloadUrl = intent.getStringExtra("protocolDownloadUrl");
        imagePath = intent.getStringExtra("protocolExampleImgUrl");
        protocolExplain = intent.getStringExtra("protocolExplain");
        ImageUtil.displayWithGlide(this, invitationBinding.invitationImage, imagePath);
        invitationBinding.protocolExplain.setText(StrHelper.ToDBC(protocolExplain));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.downloadFile:
                //启动下载服务下载邀请函
                if (StrHelper.isEmpty(mDownloadUrl)) {
                    Toast.makeText(this, "下载错误！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this, DownloadService.class);
                    // These "service.intent.*" keys are how the download title, link and file name
                    // reach DownloadService.
                    intent.putExtra("service.intent.version_name", "下载邀请函");
                    intent.putExtra("service.intent.download_url", mDownloadUrl);
                    intent.putExtra("service.intent.download_file_name", "invitation.pdf");
                    startService(intent);
                }
                break;
            case R.id.invitationImage:
                Intent targetIntent = new Intent(this, ZoomImageActivity.class);
                targetIntent.putExtra("imageUrl", imagePath);
                // The tapped view is passed as the transition origin, and the zoom screen is
                // launched for a result with request code 9999.
                ActivityTransitionManager.with(this).from(v).launchForResult(targetIntent, 9999);
                break;
        }
    }
}
