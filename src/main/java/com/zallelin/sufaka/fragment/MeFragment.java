/*
 * Profile tab that creates its data-binding layout once and registers with the default EventBus at
 * that same moment. It asks the presenter for user info every time its view is created. The
 * presenter answers through showMeInfo, which stores the role and admin-password flag on the
 * application singleton, fills the header, and attaches tags to buttons for their click handlers
 * to read. Avatar changes arrive on the main thread as type 9 MessageEvents and update both the
 * image and its tag. onDestroy unregisters, pairing with the single registration made when the
 * binding was first created.
 */
package com.zallelin.sufaka.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.BaseActivity;
import com.zallelin.sufaka.databinding.FragmentMeBinding;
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
public class MeFragment extends MVPFragment<IMeFragmentPresenter> implements IMeFragmentView {

    /**
     * Binding kept across view recreation. Non-null means the layout and the EventBus registration
     * already exist.
     */
    private FragmentMeBinding view;

    @Override
    protected IMeFragmentPresenter createPresenter() {
        return new MeFragmentPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (view == null) {
            view = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_me, container, false);
            EventBus.getDefault().register(this);
            initViews(view.getRoot());
        }


        // This call sits outside the null check, so user info reloads on every onCreateView, even
        // when the cached binding is reused.
        presenter.userInfo();

        return view.getRoot();
    }

    @Override
    public void showMeInfo(MeInfo meInfo) {


        // A null result leaves both the views and the application fields as they were.
        if (meInfo != null) {


            // 设置用户角色
            MyApplication.getInstance().userRole = meInfo.getUserRole();

            // 设置是否设置了管理员密码
            MyApplication.getInstance().isManagePwdSet = meInfo.getIsManagePwdSet();

            ImageUtil.displayWithGlide(mContext, view.logo, meInfo.getEnterpriseAvatarSrc(), R.drawable.iv_qy_empty);

            view.qyName.setText(meInfo.getEnterpriseName());
            view.storeName.setText(meInfo.getStoreName());

            view.userName.setText(meInfo.getMobile());

            // The whole MeInfo object is stored as the tag of meBtnH1, for that button's click
            // handler to read.
            view.meBtnH1.setTag(meInfo);

            // 只有角色 01 显示这些按钮
            if ("01".equals(meInfo.getUserRole())) {
                view.meBtnV2.setVisibility(View.VISIBLE);

                view.meBtnV4.setVisibility(View.VISIBLE);
                view.meBtnV5.setVisibility(View.VISIBLE);
            } else {
                view.meBtnV2.setVisibility(View.GONE);

                view.meBtnV4.setVisibility(View.GONE);
                view.meBtnV5.setVisibility(View.GONE);
            }

            // The name and phone go in a Bundle under the keys "name" and "phone", stored as the
            // tag of meBtnV1.
            Bundle bundle = new Bundle();
            bundle.putString("name", meInfo.getUserName());
            bundle.putString("phone", meInfo.getMobile());

            view.meBtnV1.setTag(bundle);

            view.meBtnHeard.setTag(meInfo.getEnterpriseAvatarSrc());


            // enterpriseStatus is read from the application singleton and is not set by this
            // method, so the icon reflects whatever value was stored earlier. Any status other
            // than "03" leaves the icon unchanged.
            if ("03".equals(MyApplication.getInstance().enterpriseStatus)) {

                view.rechargeIcon.setImageResource(R.mipmap.recharge_icon_selected);

            }


        }
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public void showMsgRed() {

        ((BaseActivity) getActivity()).showMsgRed();
    }

    //在主线程执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(MessageEvent e) {


        // Only type 9 is handled. The new avatar path comes from the event intent's "imagePath"
        // extra and replaces both the image and the meBtnHeard tag.
        if (e.getType() == 9) {

            String imageSrc = e.getIntent().getStringExtra("imagePath");

            //设置用户头像
            ImageUtil.displayWithGlide(mContext, view.logo, imageSrc, R.drawable.iv_qy_empty);

            view.meBtnHeard.setTag(imageSrc);

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreateView so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
