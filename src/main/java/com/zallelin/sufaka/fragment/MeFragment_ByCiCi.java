/*
 * Alternative profile tab that inflates a fresh binding on every onCreateView and publishes it
 * through the static field view and the static line layouts. It requests user info on each resume.
 * showMeInfo copies profile fields into the application singleton and static fields, then decides
 * button visibility from role and merchant status and styles the five service icons from their
 * enabled flags. Taps on those icons go through onClick: status "00" or "01" opens a DialogPrompt
 * and records the status in confirmText, and the dialog's confirm callback uses that value to pick
 * the next activity; other statuses go straight to ValueAddServicesActivity. onDestroy clears the
 * static references only while they still point to this instance's binding.
 */
package com.zallelin.sufaka.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.ImproveInfoActivity;
import com.zallelin.sufaka.activity.MerchantInfo;
import com.zallelin.sufaka.activity.user_cici.ValueAddServicesActivity;
import com.zallelin.sufaka.databinding.FragmentMeByCiciNewBinding;
import com.zallelin.sufaka.dialog.DialogPrompt;
import com.zallelin.sufaka.model.MeInfo;
import com.zallelin.sufaka.presenter.IMeFragmentPresenter;
import com.zallelin.sufaka.presenter.impl.MeFragmentPresenter;
import com.zallelin.sufaka.uiview.IMeFragmentView;
import com.zallelin.sufaka.utils.ImageUtil;
import com.zallelin.sufaka.vo.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class MeFragment_ByCiCi extends MVPFragment<IMeFragmentPresenter> implements IMeFragmentView, View.OnClickListener, DialogPrompt.PromptOnClickListener{

    /**
     * Static so other classes can reach the current binding. Each onCreateView overwrites it, and
     * onDestroy clears it only while it still equals this instance's binding.
     */
    public static FragmentMeByCiciNewBinding view;
    /**
     * This instance's own binding, kept so onDestroy can tell whether the static view has since
     * been replaced by another instance's.
     */
    private FragmentMeByCiciNewBinding binding;
    private DialogPrompt dialogPrompt;
    /**
     * Merchant status recorded when a prompt opens, either "00" or "01". confirm reads it to
     * choose between ImproveInfoActivity and MerchantInfo.
     */
    private String confirmText;


    /**
     * Static copies of the last loaded enterprise name and mobile, overwritten by each non-null
     * showMeInfo.
     */
    public static String enterpriseName;
    public static String mobile;
    private String isfer;
    /**
     * Set by initViews from the newest root view and cleared together with view in onDestroy.
     */
    public static LinearLayout layout_line1;
    public static LinearLayout layout_line2;

    @Override
    protected IMeFragmentPresenter createPresenter() {
        return new MeFragmentPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.i("onCreateView ","onCreateView");
        // Both references point to the same new binding. A new layout is inflated on every call,
        // with no caching.
        view = binding = DataBindingUtil.inflate(inflater, R.layout.fragment_me_by_cici_new, container, false);
        // onCreateView can run more than once for the same instance, so the isRegistered check
        // keeps EventBus from registering this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews(view.getRoot());
        return view.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        //初始化个人简介信息
        presenter.userInfo();
    }

    @Override
    public void showMeInfo(MeInfo meInfo) {
        // A null result leaves the views, the static fields and the application state unchanged.
        if (meInfo != null) {

            enterpriseName = meInfo.getEnterpriseName();
            mobile = meInfo.getMobile();


            // 设置用户手机号
            MyApplication.getInstance().mobile = meInfo.getMobile();
            // 设置用户名
            MyApplication.getInstance().userName = meInfo.getUserName();

            // 设置商户状态
            MyApplication.getInstance().enterpriseStatus = meInfo.getEnterpriseStatus();

            // 设置用户角色
            MyApplication.getInstance().userRole = meInfo.getUserRole();

            // 设置是否设置了管理员密码
            MyApplication.getInstance().isManagePwdSet = meInfo.getIsManagePwdSet();

            // 设置公司名称
            MyApplication.getInstance().enterpriseName = meInfo.getEnterpriseName();

            ImageUtil.displayWithGlide(mContext, view.logo, meInfo.getEnterpriseAvatarSrc(), R.drawable.iv_qy_empty);

            // Name and store text are replaced only when the new value is neither empty nor null,
            // so a missing value keeps the previous text. "".equals(null) is false, so null
            // reaches the second test and is rejected there.
            if (!"".equals(meInfo.getEnterpriseName())&&meInfo.getEnterpriseName()!=null){
                view.qyName.setText(meInfo.getEnterpriseName());
            }

            if (!"".equals(meInfo.getStoreName())&&meInfo.getStoreName()!=null){
                view.storeName.setText(meInfo.getStoreName());
            }

            view.userName.setText(meInfo.getMobile());
            view.meBtnH1.setTag(meInfo);
            // 角色 02 只显示 meBtnV11

            if ("02".equals(MyApplication.getInstance().userRole)) {

                // Role "02" hides V8 to V10 and keeps V11. Every other role, including null, shows
                // all four.
                view.meBtnV8.setVisibility(View.GONE);
                view.meBtnV9.setVisibility(View.GONE);
                view.meBtnV10.setVisibility(View.GONE);
                view.meBtnV11.setVisibility(View.VISIBLE);

            } else {

                view.meBtnV8.setVisibility(View.VISIBLE);
                view.meBtnV9.setVisibility(View.VISIBLE);
                view.meBtnV10.setVisibility(View.VISIBLE);
                view.meBtnV11.setVisibility(View.VISIBLE);
            }
                // This check runs after the role check, so status "00" overrides it: any role ends
                // with only meBtnV11 visible, empty header names and a hidden isRz label.
                if ("00".equals(MyApplication.getInstance().enterpriseStatus)) {//未创建商户
                    view.meBtnV8.setVisibility(View.GONE);
                    view.meBtnV9.setVisibility(View.GONE);
                    view.meBtnV10.setVisibility(View.GONE);
                    view.meBtnV11.setVisibility(View.VISIBLE);

                    view.qyName.setText("");
                    view.storeName.setText("");
                    view.isRz.setVisibility(View.GONE);

            }
            Bundle bundle = new Bundle();
            bundle.putString("name", meInfo.getUserName());
            bundle.putString("phone", meInfo.getMobile());

            view.meBtnV1.setTag(bundle);

            // The avatar URL is stored as the logo's tag. onMessageEventMain replaces it when a
            // new avatar arrives.
            view.logo.setTag(meInfo.getEnterpriseAvatarSrc());

            //认证状态  00：未创建商户 01：商户创建成功 待认证状态 03：商户认证通过
            if("03".equals(MyApplication.getInstance().enterpriseStatus)){

                // Statuses "03" and "01" get the same label text and differ only in background
                // color. Any other status leaves isRz's text and color as they were, which for
                // "00" means hidden by the block above.
                view.isRz.setText("商户认证");
                view.isRz.setBackgroundColor(Color.parseColor("#ffff8900"));

            }else if("01".equals(MyApplication.getInstance().enterpriseStatus)) {

                view.isRz.setText("商户认证");
                view.isRz.setBackgroundColor(Color.parseColor("#ffdddddd"));

            }else if("03".equals(MyApplication.getInstance().enterpriseStatus)) {

                view.isRz.setVisibility(View.GONE);

            }
            //0 未开通 1 已开通
            if ("1".equals(meInfo.getIsBook())){
                // SZB_STATE mirrors isBook as "1" or "0". Any value other than "1", including
                // null, counts as not opened.
                MyApplication.getInstance().SZB_STATE ="1";
                view.rechargeIcon.setImageResource(R.mipmap.recharge_icon);
                view.rechargeIconTv.setTextColor(Color.parseColor("#1372D8"));
            }else {
                //sTATE=0表示 未开通
                MyApplication.getInstance().SZB_STATE ="0";
                view.rechargeIcon.setImageResource(R.mipmap.recharge_icon_normal);
                view.rechargeIconTv.setTextColor(Color.parseColor("#ffdddddd"));
            }
                //0 未开通 1 已开通
                if ("1".equals(meInfo.getIsBeian())){
                // This flag, like those below it, follows one pattern: "1" picks the selected icon
                // and the feature's own text color, and anything else picks the normal icon and
                // the color shared by every off state.
                view.CardIcon.setImageResource(R.mipmap.card_icon);
                view.CardIconTv.setTextColor(Color.parseColor("#E44115"));
            }else {
                view.CardIcon.setImageResource(R.mipmap.card_icon_normal);
                view.CardIconTv.setTextColor(Color.parseColor("#ffdddddd"));
            }
                //0 未开通 1 已开通
                if ("1".equals(meInfo.getIsLwfxbs())){
                view.DistributionIcon.setImageResource(R.mipmap.intent_icon);
                view.DistributionIconTv.setTextColor(Color.parseColor("#420BC1"));
            }else {
                view.DistributionIcon.setImageResource(R.mipmap.intent_icon_normal);
                view.DistributionIconTv.setTextColor(Color.parseColor("#ffdddddd"));
            }
                //0 未开通 1 已开通
                if ("1".equals(meInfo.getIsWxcard())){
                view.weChatIcon.setImageResource(R.mipmap.wechat_icon_selected);
                view.weChatIconTv.setTextColor(Color.parseColor("#0F9C7F"));
            }else {
                view.weChatIcon.setImageResource(R.mipmap.wechat_icon_normal);
                view.weChatIconTv.setTextColor(Color.parseColor("#ffdddddd"));
            }
            //0 未开通 1 已开通
            if ("1".equals(meInfo.getIsOnlinePay())){
                view.payOnlineIcon.setImageResource(R.mipmap.pay_online_icon_selected);
                view.payOnlineIconTv.setTextColor(Color.parseColor("#40BB04"));
            }else {
                view.payOnlineIcon.setImageResource(R.mipmap.pay_online_icon_normal);
                view.payOnlineIconTv.setTextColor(Color.parseColor("#ffdddddd"));
            }

            //需要认证的点击事件
            view.rechargeIcon.setOnClickListener(this);
            // The listeners are set inside showMeInfo, so the icons respond to taps only after the
            // first non-null result. Later calls set the same listener again.
            view.payOnlineIcon.setOnClickListener(this);
            view.weChatIcon.setOnClickListener(this);
            view.CardIcon.setOnClickListener(this);
            view.DistributionIcon.setOnClickListener(this);

        }
    }

    @Override
    public void initViews(View view) {
        // Written to static fields, so they always refer to the layout of the most recently
        // created view.
        layout_line1 =(LinearLayout) view.findViewById(R.id.layout_line1);
        layout_line2 =(LinearLayout) view.findViewById(R.id.layout_line2);



    }



    /**
     * Left empty, so this variant never shows the red message marker.
     */
    @Override
    public void showMsgRed() {

    }

    //在主线程执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(MessageEvent e) {


        // Same handling as MeFragment, except the new path is stored as the tag of logo rather
        // than of a separate button.
        if (e.getType() == 9) {

            String imageSrc = e.getIntent().getStringExtra("imagePath");

            //设置用户头像
            ImageUtil.displayWithGlide(mContext, view.logo, imageSrc, R.drawable.iv_qy_empty);

            view.logo.setTag(imageSrc);

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // Clears the statics only if they still hold this instance's binding, so destroying an
        // older instance does not wipe a newer one's references.
        if (view == binding) {
            view = null;
            layout_line1 = null;
            layout_line2 = null;
        }
    }

    @Override
    public void onClick(View v) {

        // All five icon cases branch the same way on the merchant status. "00" shows a create
        // prompt, "01" shows a verify prompt, and any other value, including null, opens
        // ValueAddServicesActivity. Each prompt replaces dialogPrompt with a new dialog shown
        // under the tag "TEST", registering this fragment for its confirm and cancel callbacks.
        switch (v.getId()){

            case R.id.rechargeIcon:

                if ("00".equals(MyApplication.getInstance().enterpriseStatus)) { //跳转至商户创建

                    confirmText = "00";

                    dialogPrompt = new DialogPrompt("您尚未创建商户", false, "去创建", "");
                    dialogPrompt.setPromptOnClickListener(this);
                    dialogPrompt.show(getFragmentManager(), "TEST");

                } else if ("01".equals(MyApplication.getInstance().enterpriseStatus)) {//跳转至商户认证

                    confirmText = "01";

                    dialogPrompt = new DialogPrompt("认证商户后即可开通极速会员卡功能", false, "去认证", "");
                    dialogPrompt.setPromptOnClickListener(this);
                    dialogPrompt.show(getFragmentManager(), "TEST");

                } else {//跳转至增值服务页面

                    startActivity(new Intent(getActivity(), ValueAddServicesActivity.class));

                }


                break;

            case R.id.payOnlineIcon:

                if ("00".equals(MyApplication.getInstance().enterpriseStatus)) { //商户创建

                    confirmText = "00";

                    dialogPrompt = new DialogPrompt("您尚未创建商户", false, "去创建", "");
                    dialogPrompt.setPromptOnClickListener(this);
                    dialogPrompt.show(getFragmentManager(), "TEST");

                } else if ("01".equals(MyApplication.getInstance().enterpriseStatus)) {//商户认证

                    confirmText = "01";

                    dialogPrompt = new DialogPrompt("认证商户后即可开通极速会员卡功能", false, "去认证", "");
                    dialogPrompt.setPromptOnClickListener(this);
                    dialogPrompt.show(getFragmentManager(), "TEST");

                
                } else {//跳转至增值服务页面

                    startActivity(new Intent(getActivity(), ValueAddServicesActivity.class));

                }


                break;

            case R.id.weChatIcon:

                if ("00".equals(MyApplication.getInstance().enterpriseStatus)) { //商户创建

                    confirmText = "00";

                    dialogPrompt = new DialogPrompt("您尚未创建商户", false, "去创建", "");
                    dialogPrompt.setPromptOnClickListener(this);
                    dialogPrompt.show(getFragmentManager(), "TEST");

                } else if ("01".equals(MyApplication.getInstance().enterpriseStatus)) {//商户认证

                    confirmText = "01";

                    dialogPrompt = new DialogPrompt("认证商户后即可开通极速会员卡功能", false, "去认证", "");
                    dialogPrompt.setPromptOnClickListener(this);
                    dialogPrompt.show(getFragmentManager(), "TEST");


                } else {//跳转至增值服务页面

                    startActivity(new Intent(getActivity(), ValueAddServicesActivity.class));

                }

                break;

            case R.id.CardIcon:

                if ("00".equals(MyApplication.getInstance().enterpriseStatus)) { //商户创建

                    confirmText = "00";

                    dialogPrompt = new DialogPrompt("您尚未创建商户", false, "去创建", "");
                    dialogPrompt.setPromptOnClickListener(this);
                    dialogPrompt.show(getFragmentManager(), "TEST");

                } else if ("01".equals(MyApplication.getInstance().enterpriseStatus)) {//商户认证

                    confirmText = "01";

                    dialogPrompt = new DialogPrompt("认证商户后即可开通极速会员卡功能", false, "去认证", "");
                    dialogPrompt.setPromptOnClickListener(this);
                    dialogPrompt.show(getFragmentManager(), "TEST");


                } else {//跳转至增值服务页面

                    startActivity(new Intent(getActivity(), ValueAddServicesActivity.class));

                }


                break;

            case R.id.DistributionIcon:

                if ("00".equals(MyApplication.getInstance().enterpriseStatus)) { //商户创建

                    confirmText = "00";

                    dialogPrompt = new DialogPrompt("您尚未创建商户", false, "去创建", "");
                    dialogPrompt.setPromptOnClickListener(this);
                    dialogPrompt.show(getFragmentManager(), "TEST");

                } else if ("01".equals(MyApplication.getInstance().enterpriseStatus)) {//商户认证

                    confirmText = "01";

                    dialogPrompt = new DialogPrompt("认证商户后即可开通极速会员卡功能", false, "去认证", "");
                    dialogPrompt.setPromptOnClickListener(this);
                    dialogPrompt.show(getFragmentManager(), "TEST");


                }else {//跳转至增值服务页面

                    startActivity(new Intent(getActivity(), ValueAddServicesActivity.class));

                }

                break;

            default:
                break;
        }
    }

    @Override
    public void confirm() {

        // confirmText was set by the onClick that opened this dialog. Any other value opens
        // nothing and only dismisses the dialog.
        if ("00".equals(confirmText)) {

            startActivity(new Intent(getActivity(), ImproveInfoActivity.class));

        } else if ("01".equals(confirmText)) {

            startActivity(new Intent(getActivity(), MerchantInfo.class));

        }

        // Runs on every path after any activity start. It closes the most recent prompt, the one
        // onClick last stored in dialogPrompt.
        dialogPrompt.dismiss();
    }

    @Override
    public void cancel() {

        // Only dismisses the dialog. confirmText keeps its value until the next onClick overwrites
        // it.
        dialogPrompt.dismiss();
    }
}
