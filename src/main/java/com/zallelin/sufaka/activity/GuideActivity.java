/*
 * First-run guide that FlashActivity opens while IS_FIRST is still true: a few pages that swipe
 * sideways; the last one shows the start button, which marks the guide seen (IS_FIRST false, as
 * FlashActivityPresenter reads it) and goes on to LoginActivity.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.utils.Config;
import com.zallelin.sufaka.utils.SharedPreferencesUtil;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {

    /**
     * The pager shows one page per entry, and the start button appears only on the last index, so
     * adding a page moves the button with it.
     */
    private static final String[] PAGES = {
            "会员管理\n\n开卡、充值、消费，会员信息一目了然",
            "收款记账\n\n现金、扫码收款，每笔流水随时可查",
            "营销推广\n\n营销方案与海报分享，轻松留住顾客"
    };

    private TextView startView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initView();
    }

    @Override
    protected void initView() {
        hideActionBar();
        ViewPager pager = (ViewPager) findViewById(R.id.guide_pager);
        startView = (TextView) findViewById(R.id.guide_start);
        // Each page is a plain centred TextView built when the pager asks for it.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity comparison
                // is enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(GuideActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(18);
                page.setText(PAGES[position]);
                // The adapter must add the page to the container itself; the pager only keeps the
                // returned key.
                container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes pages the pager has dropped, matching the addView above.
                container.removeView((View) object);
            }
        });
        // 只有最后一页显示"立即体验"
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages, selecting index 2 shows the button and swiping back to 1 hides
                // it. ViewPager does not call this for the initial page, so the layout sets the
                // button's starting visibility.
                startView.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        startView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // IS_FIRST is set to false before leaving, and finish removes the guide so Back
                // from LoginActivity does not return to it.
                SharedPreferencesUtil.set(Config.IS_FIRST, false);
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                finish();
            }
        });
    }
}
