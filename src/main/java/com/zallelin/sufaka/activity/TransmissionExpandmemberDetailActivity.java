/*
 * Shows a promotional activity detail screen in one of two template layouts, A or B, and passes
 * its data on to the AddMoBan screen. On each onResume the activity asks the presenter for the
 * detail. The presenter's callback, getDetail, stores the result in mData and posts a message to a
 * Handler. The Handler's handleMessage calls initDate for template A or initDate_B for any other
 * template. Those methods show one of two scroll containers, hide the other, and fill its banner,
 * bonus, record, rule, QR code and button views; a later button tap reads mData and TemplateType
 * to build the AddMoBan intent.
 */
package com.zallelin.sufaka.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.ExpandmemberDetail;
import com.zallelin.sufaka.presenter.IExpandmemberDetailPresenter;
import com.zallelin.sufaka.presenter.impl.ExpandmemberDetailPresenter;
import com.zallelin.sufaka.uiview.IExpandmemberDetailView;
import com.zallelin.sufaka.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IExpandmemberDetailView so the presenter can deliver results through getDetail, and
 * OnClickListener for both template buttons and the action-bar text.
 */
public class TransmissionExpandmemberDetailActivity extends MVPActivity<IExpandmemberDetailPresenter> implements
		IExpandmemberDetailView, View.OnClickListener {
	/**
	 * Template A views. Each field with the _B suffix further down is its counterpart inside
	 * scrollView_B, and the two sets are filled by parallel code in initDate and initDate_B.
	 */
	@BindView(R.id.bannerImgUrl)
	ImageView bannerImgUrl;
	@BindView(R.id.bonusImgUrl)
	ImageView bonusImgUrl;
	@BindView(R.id.bonusImg_left_tv)
	TextView bonusImg_left_tv;
	@BindView(R.id.bonusImg_right_tv)
	TextView bonusImg_right_tv;
	@BindView(R.id.hdxq_tv)
	TextView hdxq_tv;
	@BindView(R.id.recordImgUrl)
	ImageView recordImgUrl;
	@BindView(R.id.hdji_tv1)
	TextView hdji_tv1;
	@BindView(R.id.hdji_tv2)
	TextView hdji_tv2;
	@BindView(R.id.hdji_tv3)
	TextView hdji_tv3;
	@BindView(R.id.ruleImgUrl)
	ImageView ruleImgUrl;
	@BindView(R.id.hdyh_tv1)
	TextView hdyh_tv1;
	@BindView(R.id.hdyh_tv2)
	TextView hdyh_tv2;
	@BindView(R.id.hdyh_tv3)
	TextView hdyh_tv3;
	@BindView(R.id.hdyh_tv4)
	TextView hdyh_tv4;
	@BindView(R.id.hdyh_tv5)
	TextView hdyh_tv5;
	@BindView(R.id.mchQrcodeUrl)
	ImageView mchQrcodeUrl;
	@BindView(R.id.mchQrcodeTV)
	TextView mchQrcodeTV;
	@BindView(R.id.btn)
	ImageView btn;
	@BindView(R.id.btn_tv)
	TextView btn_tv;
	@BindView(R.id.bannerType_title)
	TextView bannerType_title;
	@BindView(R.id.bannerType_name)
	TextView bannerType_name;
	@BindView(R.id.bannerType_time)
	TextView bannerType_time;
	@BindView(R.id.bannerImgUrl_B)
	ImageView bannerImgUrl_B;
	@BindView(R.id.bonusImgUrl_B)
	ImageView bonusImgUrl_B;
	@BindView(R.id.bonusImg_left_tv_B)
	TextView bonusImg_left_tv_B;
	@BindView(R.id.bonusImg_right_tv_B)
	TextView bonusImg_right_tv_B;
	@BindView(R.id.hdxq_tv_B)
	TextView hdxq_tv_B;
	@BindView(R.id.recordImgUrl_B)
	ImageView recordImgUrl_B;
	@BindView(R.id.hdji_tv1_B)
	TextView hdji_tv1_B;
	@BindView(R.id.hdji_tv2_B)
	TextView hdji_tv2_B;
	@BindView(R.id.hdji_tv3_B)
	TextView hdji_tv3_B;
	@BindView(R.id.ruleImgUrl_B)
	ImageView ruleImgUrl_B;
	@BindView(R.id.hdyh_tv1_B)
	TextView hdyh_tv1_B;
	@BindView(R.id.hdyh_tv2_B)
	TextView hdyh_tv2_B;
	@BindView(R.id.hdyh_tv3_B)
	TextView hdyh_tv3_B;
	@BindView(R.id.hdyh_tv4_B)
	TextView hdyh_tv4_B;
	@BindView(R.id.hdyh_tv5_B)
	TextView hdyh_tv5_B;
	@BindView(R.id.mchQrcodeUrl_B)
	ImageView mchQrcodeUrl_B;
	@BindView(R.id.mchQrcodeTV_B)
	TextView mchQrcodeTV_B;
	@BindView(R.id.btn_B)
	ImageView btn_B;
	@BindView(R.id.btn_tv_B)
	TextView btn_tv_B;
	/**
	 * Holds the last detail passed to getDetail. It stays null until the first non-null result,
	 * and button listeners are attached only after it is assigned, so onClick can read it.
	 */
	private ExpandmemberDetail mData;
	/**
	 * Outer containers of the two templates; each fill makes one visible and hides the other. The
	 * AA and BB scroll views are handled as inner scroll views in the touch listeners below.
	 */
	@BindView(R.id.scrollView_A)
	ScrollView scrollView_A;
	@BindView(R.id.scrollView_B)
	ScrollView scrollView_B;
	@BindView(R.id.bannerType_title_B)
	TextView bannerType_title_B;
	@BindView(R.id.bannerType_name_B)
	TextView bannerType_name_B;
	@BindView(R.id.bannerType_time_B)
	TextView bannerType_time_B;
	@BindView(R.id.scrollView_AA)
	ScrollView scrollView_AA;
	@BindView(R.id.scrollView_BB)
	ScrollView scrollView_BB;
	private List<View> views=new ArrayList<View>();
	private List<View> views_B=new ArrayList<View>();
	 /**
	  * Template code from the latest detail: "A" picks layout A, and any other value, including
	  * null, picks layout B. It is also forwarded as an intent extra.
	  */
	 private String TemplateType;
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not just the first, so returning to the screen refetches the
		// detail and refills the visible template.
		presenter.reqDetail();
	}
	@Override
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both templates' views are bound from this one layout, so the content view must be set
		// before binding, and binding must happen before initView or any fill method touches a
		// view.
		setContentView(R.layout.expandmember_detail_a);
		ButterKnife.bind(this);
		initView();
	}
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	public void initDate() {
		// Visibility is set on every fill, so a later detail with the other template hides this
		// container again.
		scrollView_A.setVisibility(View.VISIBLE);
		scrollView_B.setVisibility(View.GONE);
		// Touching the outer container clears the no-intercept request made by the inner scroll
		// view, so the outer one can scroll again. Returning false keeps normal ScrollView
		// handling.
		scrollView_A.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				View view = findViewById(R.id.scrollView_AA);
				// 允许内层ScrollView的父view拦截事件
				 view.getParent().requestDisallowInterceptTouchEvent(false);
				return false;
			}
		});
		// On every touch event, the inner scroll view asks its parent not to intercept, so drags
		// that start inside it scroll the inner content rather than the page.
		scrollView_AA.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 告诉它的父view（ScrollView）不要拦截我的事件
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		// Color fields are hex digits without a leading '#', e.g. "FF6600" is parsed as "#FF6600".
		// Color.parseColor throws IllegalArgumentException on any text it cannot parse.
		scrollView_A.setBackgroundColor(Color.parseColor("#" + mData.getBgColor()));
		bannerType_title.setText(mData.getTitle());
		bannerType_name.setText(mData.getEnterpriseName());
		bannerType_time.setText(mData.getTime());
		ImageUtil.displayWithGlide(this, bannerImgUrl, mData.getBannerImgUrl());
		ImageUtil.displayWithGlide(this, bonusImgUrl, mData.getBonusImgUrl());
		ImageUtil.displayWithGlide(this, recordImgUrl, mData.getRecordImgUrl());
		ImageUtil.displayWithGlide(this, ruleImgUrl, mData.getRuleImgUrl());
		bonusImg_left_tv.setTextColor(Color.parseColor("#" + mData.getBonusColor()));
		bonusImg_right_tv.setTextColor(Color.parseColor("#" + mData.getBonusColor()));
		// Amounts get the currency character appended, e.g. a BkBonus of 20 is shown as "20元".
		bonusImg_left_tv.setText(mData.getBkBonus() + "元");
		bonusImg_right_tv.setText(mData.getHyscBonus() + "元");
		hdxq_tv.setText(mData.getDetail());
		// Fills rows in order, one per entry, when there are one to five entries; any other length
		// changes no row, and rows beyond the entry count keep their previous text.
		if (mData.getBonuses().length != 0) {
			if (mData.getBonuses().length == 1) {
				hdyh_tv1.setText(mData.getBonuses()[0]);
			} else if (mData.getBonuses().length == 2) {
				hdyh_tv1.setText(mData.getBonuses()[0]);
				hdyh_tv2.setText(mData.getBonuses()[1]);
			} else if (mData.getBonuses().length == 3) {
				hdyh_tv1.setText(mData.getBonuses()[0]);
				hdyh_tv2.setText(mData.getBonuses()[1]);
				hdyh_tv3.setText(mData.getBonuses()[2]);
			} else if (mData.getBonuses().length == 4) {
				hdyh_tv1.setText(mData.getBonuses()[0]);
				hdyh_tv2.setText(mData.getBonuses()[1]);
				hdyh_tv3.setText(mData.getBonuses()[2]);
				hdyh_tv4.setText(mData.getBonuses()[3]);
			} else if (mData.getBonuses().length == 5) {
				hdyh_tv1.setText(mData.getBonuses()[0]);
				hdyh_tv2.setText(mData.getBonuses()[1]);
				hdyh_tv3.setText(mData.getBonuses()[2]);
				hdyh_tv4.setText(mData.getBonuses()[3]);
				hdyh_tv5.setText(mData.getBonuses()[4]);
			}
		}

		// There are three record rows. The else branch covers four or more entries and shows only
		// the first three.
		if (mData.getBonusRecords().length != 0) {
			if (mData.getBonusRecords().length == 1) {
				hdji_tv1.setText(mData.getBonusRecords()[0]);
			} else if (mData.getBonusRecords().length == 2) {
				hdji_tv1.setText(mData.getBonusRecords()[0]);
				hdji_tv2.setText(mData.getBonusRecords()[1]);
			} else if (mData.getBonusRecords().length == 3) {
				hdji_tv1.setText(mData.getBonusRecords()[0]);
				hdji_tv2.setText(mData.getBonusRecords()[1]);
				hdji_tv3.setText(mData.getBonusRecords()[2]);
			} else {
				hdji_tv1.setText(mData.getBonusRecords()[0]);
				hdji_tv2.setText(mData.getBonusRecords()[1]);
				hdji_tv3.setText(mData.getBonusRecords()[2]);
			}
		}
		ImageUtil.displayWithGlide(this, mchQrcodeUrl, mData.getMchQrcodeUrl());
		// Clears the QR label when a URL is present, and shows a placeholder label when the URL is
		// null, empty or the literal text "null".
		if(mData.getMchQrcodeUrl()!=null&&!"".equals(mData.getMchQrcodeUrl())&&!"null".equals(mData.getMchQrcodeUrl())){
			mchQrcodeTV.setText("");
		}else{
			mchQrcodeTV.setText("商户微信号");
		}
		ImageUtil.displayWithGlide(this, btn, mData.getBtnImgUrl());
		btn_tv.setText("立即生成");
		btn_tv.setTextColor(Color.parseColor("#" + mData.getBtnColor()));
		// The listener is attached only here, after mData is set, so onClick cannot run before a
		// detail has arrived.
		btn_tv.setOnClickListener(this);
	}
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	public void initDate_B() {
		scrollView_A.setVisibility(View.GONE);
		scrollView_B.setVisibility(View.VISIBLE);
		scrollView_B.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				View view = findViewById(R.id.scrollView_BB);
				// 允许内层ScrollView的父view拦截事件
				view.getParent().requestDisallowInterceptTouchEvent(false);
				return false;
			}
		});
		scrollView_BB.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 告诉它的父view（ScrollView）不要拦截我的事件
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		scrollView_B.setBackgroundColor(Color.parseColor("#" + mData.getBgColor()));
		bannerType_title_B.setText(mData.getTitle());
		bannerType_name_B.setText(mData.getEnterpriseName());
		bannerType_time_B.setText(mData.getTime());
		ImageUtil.displayWithGlide(this, bannerImgUrl_B, mData.getBannerImgUrl());
		ImageUtil.displayWithGlide(this, bonusImgUrl_B, mData.getBonusImgUrl());
		ImageUtil.displayWithGlide(this, recordImgUrl_B, mData.getRecordImgUrl());
		ImageUtil.displayWithGlide(this, ruleImgUrl_B, mData.getRuleImgUrl());
		bonusImg_left_tv_B.setTextColor(Color.parseColor("#" + mData.getBonusColor()));
		bonusImg_right_tv_B.setTextColor(Color.parseColor("#" + mData.getBonusColor()));
		bonusImg_left_tv_B.setText(mData.getBkBonus() + "元");
		bonusImg_right_tv_B.setText(mData.getHyscBonus() + "元");
		hdxq_tv_B.setText(mData.getDetail());
		if (mData.getBonuses().length != 0) {
			if (mData.getBonuses().length == 1) {
				hdyh_tv1_B.setText(mData.getBonuses()[0]);
			} else if (mData.getBonuses().length == 2) {
				hdyh_tv1_B.setText(mData.getBonuses()[0]);
				hdyh_tv2_B.setText(mData.getBonuses()[1]);
			} else if (mData.getBonuses().length == 3) {
				hdyh_tv1_B.setText(mData.getBonuses()[0]);
				hdyh_tv2_B.setText(mData.getBonuses()[1]);
				hdyh_tv3_B.setText(mData.getBonuses()[2]);
			} else if (mData.getBonuses().length == 4) {
				hdyh_tv1_B.setText(mData.getBonuses()[0]);
				hdyh_tv2_B.setText(mData.getBonuses()[1]);
				hdyh_tv3_B.setText(mData.getBonuses()[2]);
				hdyh_tv4_B.setText(mData.getBonuses()[3]);
			} else if (mData.getBonuses().length == 5) {
				hdyh_tv1_B.setText(mData.getBonuses()[0]);
				hdyh_tv2_B.setText(mData.getBonuses()[1]);
				hdyh_tv3_B.setText(mData.getBonuses()[2]);
				hdyh_tv4_B.setText(mData.getBonuses()[3]);
				hdyh_tv5_B.setText(mData.getBonuses()[4]);
			}
		}
		Log.i("mData ====== ", mData.getBonusRecords()+"");

		if (mData.getBonusRecords().length != 0) {
			if (mData.getBonusRecords().length == 1) {
				hdji_tv1_B.setText(mData.getBonusRecords()[0]);
			} else if (mData.getBonusRecords().length == 2) {
				hdji_tv1_B.setText(mData.getBonusRecords()[0]);
				hdji_tv2_B.setText(mData.getBonusRecords()[1]);
			} else if (mData.getBonusRecords().length == 3) {
				hdji_tv1_B.setText(mData.getBonusRecords()[0]);
				hdji_tv2_B.setText(mData.getBonusRecords()[1]);
				hdji_tv3_B.setText(mData.getBonusRecords()[2]);
			} else {
				hdji_tv1_B.setText(mData.getBonusRecords()[0]);
				hdji_tv2_B.setText(mData.getBonusRecords()[1]);
				hdji_tv3_B.setText(mData.getBonusRecords()[2]);
			}
		}
		ImageUtil.displayWithGlide(this, mchQrcodeUrl_B, mData.getMchQrcodeUrl());
		if(mData.getMchQrcodeUrl()!=null&&!"".equals(mData.getMchQrcodeUrl())&&!"null".equals(mData.getMchQrcodeUrl())){
			mchQrcodeTV_B.setText("");
		}else{
			mchQrcodeTV_B.setText("商户微信号");
		}
		ImageUtil.displayWithGlide(this, btn_B, mData.getBtnImgUrl());
		btn_tv_B.setText("立即生成");
		btn_tv_B.setTextColor(Color.parseColor("#" + mData.getBtnColor()));
		btn_tv_B.setOnClickListener(this);
	}

	private Drawable drawable;

	/**
	 * Created during activity construction on the main thread, so posted messages run the fill on
	 * that thread's looper. A what of 0 means template A, 1 means template B, and other values are
	 * ignored.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				initDate();
				break;
			case 1:
				initDate_B();
				break;
			}
		};
	};

	@Override
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	public void getDetail(ExpandmemberDetail object) {
	// A null detail is ignored, leaving mData, TemplateType and the shown template as they were.
	if(object!=null){
		TemplateType=object.getTemplateType();
		mData = object;
		// Calling equals on the literal means a null template falls to the B branch instead of
		// throwing.
		if ("A".equals(TemplateType)) {
			Message msg = new Message();
			msg.what = 0;
			handler.sendMessage(msg);
		} else {
			Message msg = new Message();
			msg.what = 1;
			handler.sendMessage(msg);
		}
	}
	}
	@Override
	protected IExpandmemberDetailPresenter createPresenter() {
		// Passes this activity to the presenter as its view, so results come back through
		// getDetail.
		return new ExpandmemberDetailPresenter(this);
	}
	@Override
	protected void initView() {
		setTitle("热门活动");
	}
	@Override
	public void onClick(View view) {
		// Both template buttons start AddMoBan with identical extras. Each value is concatenated
		// onto an empty string, so a null field arrives as the text "null" and a number arrives as
		// its decimal text.
		switch (view.getId()) {
		case R.id.btn_tv:
			startActivity(new Intent(this, AddMoBan.class)
			.putExtra("TemplateType", ""+TemplateType)
			.putExtra("BgColor", ""+mData.getBgColor())
			.putExtra("BannerImgUrl", ""+mData.getBannerImgUrl())
			.putExtra("Title", ""+mData.getTitle())
			.putExtra("EnterpriseName",""+mData.getEnterpriseName())
			.putExtra("TimeTime",""+mData.getTime())
			.putExtra("BonusImg", ""+mData.getBonusImgUrl())
			.putExtra("BonusColor", ""+mData.getBonusColor())
			.putExtra("BkBonus", "" +mData.getBkBonus())
			.putExtra("HyscBonus", ""+mData.getHyscBonus())
			.putExtra("WxaQrcodeUrl", ""+mData.getMchQrcodeUrl())
			.putExtra("mchQrcodeUrl", ""+mData.getWxaQrcodeUrl())
			.putExtra("BtnImgUrl",""+mData.getBtnImgUrl())
			.putExtra("BtnColor", ""+mData.getBtnColor())
			);
			break;
		case R.id.btn_tv_B:
			Log.i("TemplateType == ", TemplateType+"");
			startActivity(new Intent(this, AddMoBan.class)
					.putExtra("TemplateType", ""+TemplateType)
					.putExtra("BgColor", ""+mData.getBgColor())
					.putExtra("BannerImgUrl", ""+mData.getBannerImgUrl())
					.putExtra("Title", ""+mData.getTitle())
					.putExtra("EnterpriseName",""+mData.getEnterpriseName())
					.putExtra("TimeTime",""+mData.getTime())
					.putExtra("BonusImg", ""+mData.getBonusImgUrl())
					.putExtra("BonusColor", ""+mData.getBonusColor())
					.putExtra("BkBonus", "" +mData.getBkBonus())
					.putExtra("HyscBonus", ""+mData.getHyscBonus())
					.putExtra("WxaQrcodeUrl", ""+mData.getMchQrcodeUrl())
					.putExtra("mchQrcodeUrl", ""+mData.getWxaQrcodeUrl())
					.putExtra("BtnImgUrl",""+mData.getBtnImgUrl())
					.putExtra("BtnColor", ""+mData.getBtnColor())
			);
			break;
		// A click on the action-bar text closes this screen.
		case R.id.actionbar_text:
			finish();
			break;
		}
	}
}
