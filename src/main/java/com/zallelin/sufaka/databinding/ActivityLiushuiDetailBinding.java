/*
 * Binds one TradeDetails object to the views of the activity_liushui_detail layout. The static
 * inflate and bind helpers build the binding, and its constructor looks up every view once, clears
 * their binding tags and schedules a first pass. setBean or setVariable stores the bean and marks
 * it dirty, while invalidateAll marks everything dirty. Either way requestRebind leads to
 * executeBindings, which reads the bean and its MoreVO and pushes texts and visibilities onto the
 * views. mDirtyFlags is the only state shared between callers and the binding pass, and every read
 * or write of it synchronizes on this object.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.TradeDetails;
import com.zallelin.sufaka.utils.StrHelper;

public class ActivityLiushuiDetailBinding extends ViewDataBinding {
    /**
     * The layout includes no other binding layouts, so no include table is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to slots 38 to 47. Those slots come
     * after the expression-bound slots 0 to 37 in the 48-slot array filled by the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.yhfs_layout, 38);
        sViewsWithIds.put(R.id.leftLabel, 39);
        sViewsWithIds.put(R.id.btn_more, 40);
        sViewsWithIds.put(R.id.iv_type, 41);
        sViewsWithIds.put(R.id.ll_more, 42);
        sViewsWithIds.put(R.id.btn, 43);
        sViewsWithIds.put(R.id.btn2, 44);
        sViewsWithIds.put(R.id.ll_double_btn, 45);
        sViewsWithIds.put(R.id.btn3, 46);
        sViewsWithIds.put(R.id.btn4, 47);
    }
    /**
     * executeBindings never writes to btn, btn2, btn3, btn4, btnMore, ivType, leftLabel,
     * llDoubleBtn, llMore or yhfsLayout. Their content, visibility and listeners are left to the
     * code holding the binding.
     */
    public final TextView btn;
    public final TextView btn2;
    public final TextView btn3;
    public final TextView btn4;
    public final LinearLayout btnMore;
    public final TextView coupon;
    public final TextView discount;
    public final TextView discountMoney;
    public final ImageView isCoupon;
    public final ImageView isDiscount;
    public final ImageView ivType;
    public final TextView leftLabel;
    public final LinearLayout llDoubleBtn;
    public final LinearLayout llMore;
    /**
     * The bean may be null. executeBindings then leaves every bean-derived value at null or false.
     */
    private TradeDetails mBean;
    /**
     * Bit 0x1 means the bean changed and bit 0x2 means a full invalidation. The starting value -1
     * has all bits set, so hasPendingBindings reports true until the first pass clears the flags.
     */
    private long mDirtyFlags = -1L;
    private final TextView tvTradeAmount;
    private final TextView tvGiftAmount;
    private final LinearLayout llTradeType02A;
    private final TextView tvConsumeAmount;
    private final LinearLayout llTradeType02B;
    private final LinearLayout llTradeType02C;
    private final TextView tvTradeNo;
    private final TextView tvDiscountDetails;
    private final LinearLayout llTradeType03B;
    private final TextView tvTradeAmountYuan;
    private final LinearLayout llTradeType03C;
    private final TextView tvTradeBalance;
    private final LinearLayout llTradeType01B;
    private final TextView tvPayModeDesc;
    private final TextView tvPoundage;
    private final TextView tvStoreName;
    private final TextView tvCustUserMobile;
    private final TextView tvTradeTime;
    private final TextView tvCardNo;
    private final TextView tvBalance;
    private final TextView tvLabelsTitle;
    private final TextView tvLabels;
    private final TextView tvRemarkTitle;
    private final TextView tvRemark;
    private final TextView tvSupplementRemarkTitle;
    private final TextView tvSupplementRemark;
    private final LinearLayout llTradeType03;
    private final TextView tvRelatedTradeNo;
    private final TextView tvBizUserName;
    private final LinearLayout llTradeType01;
    private final TextView tvDepositAmount;
    private final LinearLayout llDeposit;
    private final ScrollView rootScrollView;
    public final RelativeLayout yhfsLayout;

    public ActivityLiushuiDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree and fills 48 slots. Tagged views land at the index encoded in their
        // tag, and views listed in sViewsWithIds land at the mapped index, so each cast below
        // relies on the layout keeping those indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds);
        this.btn = (TextView) bindings[43];
        this.btn2 = (TextView) bindings[44];
        this.btn3 = (TextView) bindings[46];
        this.btn4 = (TextView) bindings[47];
        this.btnMore = (LinearLayout) bindings[40];
        this.coupon = (TextView) bindings[17];
        // Clears the binding tag that mapBindings used to locate this view, leaving the tag free
        // for other uses.
        this.coupon.setTag(null);
        this.discount = (TextView) bindings[15];
        this.discount.setTag(null);
        this.discountMoney = (TextView) bindings[19];
        this.discountMoney.setTag(null);
        this.isCoupon = (ImageView) bindings[16];
        this.isCoupon.setTag(null);
        this.isDiscount = (ImageView) bindings[14];
        this.isDiscount.setTag(null);
        this.ivType = (ImageView) bindings[41];
        this.leftLabel = (TextView) bindings[39];
        this.llDoubleBtn = (LinearLayout) bindings[45];
        this.llMore = (LinearLayout) bindings[42];
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.tvTradeAmount = (TextView) bindings[1];
        this.tvTradeAmount.setTag(null);
        this.tvGiftAmount = (TextView) bindings[10];
        this.tvGiftAmount.setTag(null);
        this.llTradeType02A = (LinearLayout) bindings[11];
        this.llTradeType02A.setTag(null);
        this.tvConsumeAmount = (TextView) bindings[12];
        this.tvConsumeAmount.setTag(null);
        this.llTradeType02B = (LinearLayout) bindings[13];
        this.llTradeType02B.setTag(null);
        this.llTradeType02C = (LinearLayout) bindings[18];
        this.llTradeType02C.setTag(null);
        this.tvTradeNo = (TextView) bindings[2];
        this.tvTradeNo.setTag(null);
        this.tvDiscountDetails = (TextView) bindings[20];
        this.tvDiscountDetails.setTag(null);
        this.llTradeType03B = (LinearLayout) bindings[21];
        this.llTradeType03B.setTag(null);
        this.tvTradeAmountYuan = (TextView) bindings[22];
        this.tvTradeAmountYuan.setTag(null);
        this.llTradeType03C = (LinearLayout) bindings[23];
        this.llTradeType03C.setTag(null);
        this.tvTradeBalance = (TextView) bindings[24];
        this.tvTradeBalance.setTag(null);
        this.llTradeType01B = (LinearLayout) bindings[25];
        this.llTradeType01B.setTag(null);
        this.tvPayModeDesc = (TextView) bindings[26];
        this.tvPayModeDesc.setTag(null);
        this.tvPoundage = (TextView) bindings[27];
        this.tvPoundage.setTag(null);
        this.tvStoreName = (TextView) bindings[28];
        this.tvStoreName.setTag(null);
        this.tvCustUserMobile = (TextView) bindings[29];
        this.tvCustUserMobile.setTag(null);
        this.tvTradeTime = (TextView) bindings[3];
        this.tvTradeTime.setTag(null);
        this.tvCardNo = (TextView) bindings[30];
        this.tvCardNo.setTag(null);
        this.tvBalance = (TextView) bindings[31];
        this.tvBalance.setTag(null);
        this.tvLabelsTitle = (TextView) bindings[32];
        this.tvLabelsTitle.setTag(null);
        this.tvLabels = (TextView) bindings[33];
        this.tvLabels.setTag(null);
        this.tvRemarkTitle = (TextView) bindings[34];
        this.tvRemarkTitle.setTag(null);
        this.tvRemark = (TextView) bindings[35];
        this.tvRemark.setTag(null);
        this.tvSupplementRemarkTitle = (TextView) bindings[36];
        this.tvSupplementRemarkTitle.setTag(null);
        this.tvSupplementRemark = (TextView) bindings[37];
        this.tvSupplementRemark.setTag(null);
        this.llTradeType03 = (LinearLayout) bindings[4];
        this.llTradeType03.setTag(null);
        this.tvRelatedTradeNo = (TextView) bindings[5];
        this.tvRelatedTradeNo.setTag(null);
        this.tvBizUserName = (TextView) bindings[6];
        this.tvBizUserName.setTag(null);
        this.llTradeType01 = (LinearLayout) bindings[7];
        this.llTradeType01.setTag(null);
        this.tvDepositAmount = (TextView) bindings[8];
        this.tvDepositAmount.setTag(null);
        this.llDeposit = (LinearLayout) bindings[9];
        this.llDeposit.setTag(null);
        this.yhfsLayout = (RelativeLayout) bindings[38];
        // Marks the root view as owned by this binding, so the data binding library can find it
        // again from the view.
        setRootTag(root);
        // Queues the first pass, so the views get populated even if no bean is ever set; in that
        // case they get the null-bean texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which drops a pending 0x1 bit. No update is lost, because
            // executeBindings treats either bit under the 0x3 mask as a reason to rebind
            // everything.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the branch bits, though executeBindings
            // only sets those on its local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 1 is the only variable this binding accepts. It is the same id setBean passes to
            // notifyPropertyChanged.
            case 1 :
                setBean((TradeDetails) variable);
                break;
            default :
                // Returning false tells the caller the id belongs to no variable of this layout,
                // and nothing was stored.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the bean before setting the dirty bit. A pass that sees bit 0x1 therefore reads the
     * new bean, and a pass already running will be followed by another one.
     */
    public void setBean(TradeDetails Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding react to the bean change. The views themselves update
        // later, when the rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public TradeDetails getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setBean arriving during the pass sets
        // fresh bits, so the next pass is not skipped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanPoundage = null;
        String beanTradeBalance = null;
        boolean beanIsCoupon = false;
        String beanBizUserName = null;
        TradeDetails.MoreVOBean beanMoreVO = null;
        String beanRelatedTradeNo = null;
        String beanTradeNo = null;
        String beanDiscountDetails = null;
        String beanCoupon = null;
        String beanDiscount = null;
        String beanConsumeAmount = null;
        String beanTradeTime = null;
        String beanDepositAmount = null;
        String beanTradeAmount = null;
        String beanReduceAmount = null;
        String beanGiftAmount = null;
        String beanTradeType = null;
        String beanPayModeDesc = null;
        boolean beanIsDiscount = false;
        String moreVOBalance = null;
        String moreVOSupplementRemark = null;
        String moreVOLabels = null;
        String moreVOStoreName = null;
        String moreVOCardNo = null;
        String moreVORemark = null;
        String moreVOCustUserMobile = null;
        String poundageText = null;
        String tradeBalanceText = null;
        String couponText = null;
        String discountText = null;
        String consumeAmountText = null;
        String depositAmountText = null;
        String tradeAmountText = null;
        String reduceAmountText = null;
        String giftAmountText = null;
        String balanceText = null;
        int tradeBalanceVisibility = 0;
        int isCouponVisibility = 0;
        int discountDetailsVisibility = 0;
        int couponVisibility = 0;
        int discountVisibility = 0;
        int tradeType01Visibility = 0;
        int tradeType02Visibility = 0;
        int tradeType03Visibility = 0;
        int isDiscountVisibility = 0;
        int labelsVisibility = 0;
        int remarkVisibility = 0;
        int supplementRemarkVisibility = 0;
        // Reads mBean once into a local, so every value in this pass comes from the same object
        // even if setBean runs meanwhile.
        TradeDetails bean = mBean;

        // Both bits select the same full recompute; this binding has no finer-grained path per
        // field.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean, every bean-derived string stays null and every flag stays false.
            // The concatenations below then start with the text "null".
            if (bean != null) {
                beanPoundage = bean.getPoundage();
                beanTradeBalance = bean.getTradeBalance();
                beanIsCoupon = bean.isCoupon();
                beanBizUserName = bean.getBizUserName();
                beanMoreVO = bean.getMoreVO();
                beanRelatedTradeNo = bean.getRelatedTradeNo();
                beanTradeNo = bean.getTradeNo();
                beanDiscountDetails = bean.getDiscountDetails();
                beanCoupon = bean.getCoupon();
                beanDiscount = bean.getDiscount();
                beanConsumeAmount = bean.getConsumeAmount();
                beanTradeTime = bean.getTradeTime();
                beanDepositAmount = bean.getDepositAmount();
                beanTradeAmount = bean.getTradeAmount();
                beanReduceAmount = bean.getReduceAmount();
                beanGiftAmount = bean.getGiftAmount();
                beanTradeType = bean.getTradeType();
                beanPayModeDesc = bean.getPayModeDesc();
                beanIsDiscount = bean.isDiscount();
            }
            // Each amount gets the R.string.yuan text appended after it. For example, a poundage
            // of "1.20" shows as "1.20" followed by that resource text.
            poundageText = beanPoundage + tvPoundage.getResources().getString(R.string.yuan);
            // Compares against the four-letter text "null" returned by the bean. Only that exact
            // text hides tvTradeBalance below.
            boolean tradeBalanceIsNullText = "null".equals(beanTradeBalance);
            tradeBalanceText = beanTradeBalance + tvTradeBalance.getResources().getString(R.string.yuan);
            // StrHelper.isEmpty decides whether tvDiscountDetails shows. The coupon and discount
            // flags below use plain null checks instead, so an empty coupon or discount string
            // still shows.
            boolean discountDetailsEmpty = StrHelper.isEmpty(beanDiscountDetails);
            boolean hasCoupon = beanCoupon != null;
            // The coupon text is built in two steps, R.string.man then the coupon value, and
            // R.string.jian is appended further down. A coupon of "5" yields man text, "5", then
            // jian text.
            String couponPrefixText = coupon.getResources().getString(R.string.man) + beanCoupon;
            discountText = beanDiscount + discount.getResources().getString(R.string.zhe);
            boolean hasDiscount = beanDiscount != null;
            consumeAmountText = beanConsumeAmount + tvConsumeAmount.getResources().getString(R.string.yuan);
            depositAmountText = beanDepositAmount + tvDepositAmount.getResources().getString(R.string.yuan);
            tradeAmountText = beanTradeAmount + tvTradeAmountYuan.getResources().getString(R.string.yuan);
            reduceAmountText = beanReduceAmount + discountMoney.getResources().getString(R.string.yuan);
            giftAmountText = beanGiftAmount + tvGiftAmount.getResources().getString(R.string.yuan);
            // The exact trade type codes "01", "02" and "03" each switch on their own group of
            // rows. Any other type, or a missing one, hides all three groups.
            boolean tradeType01 = StrHelper.equals("01", beanTradeType);
            boolean tradeType02 = StrHelper.equals("02", beanTradeType);
            boolean tradeType03 = StrHelper.equals("03", beanTradeType);

            // record which branch of each condition was taken
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (tradeBalanceIsNullText) ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (beanIsCoupon) ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (discountDetailsEmpty) ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (hasCoupon) ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (hasDiscount) ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (tradeType01) ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (tradeType02) ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (tradeType03) ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (beanIsDiscount) ? 0x8000L : 0x4000L;
            }
            // MoreVO is optional. Without it, the store, mobile, card number and balance texts
            // stay null, and the labels and both remark views are hidden, because
            // TextUtils.isEmpty treats null as empty.
            if (beanMoreVO != null) {
                moreVOBalance = beanMoreVO.getBalance();
                moreVOSupplementRemark = beanMoreVO.getSupplementRemark();
                moreVOLabels = beanMoreVO.getLabels();
                moreVOStoreName = beanMoreVO.getStoreName();
                moreVOCardNo = beanMoreVO.getCardNo();
                moreVORemark = beanMoreVO.getRemark();
                moreVOCustUserMobile = beanMoreVO.getCustUserMobile();
            }
            // Every visibility here is either VISIBLE or GONE. Hidden rows collapse and take no
            // space in the scroll view.
            tradeBalanceVisibility = tradeBalanceIsNullText ? View.GONE : View.VISIBLE;
            isCouponVisibility = beanIsCoupon ? View.VISIBLE : View.GONE;
            discountDetailsVisibility = discountDetailsEmpty ? View.GONE : View.VISIBLE;
            couponVisibility = hasCoupon ? View.VISIBLE : View.GONE;
            couponText = couponPrefixText + coupon.getResources().getString(R.string.jian);
            discountVisibility = hasDiscount ? View.VISIBLE : View.GONE;
            tradeType01Visibility = tradeType01 ? View.VISIBLE : View.GONE;
            tradeType02Visibility = tradeType02 ? View.VISIBLE : View.GONE;
            tradeType03Visibility = tradeType03 ? View.VISIBLE : View.GONE;
            isDiscountVisibility = beanIsDiscount ? View.VISIBLE : View.GONE;
            // With no MoreVO or no balance, tvBalance shows "null" followed by the R.string.yuan
            // text.
            balanceText = moreVOBalance + tvBalance.getResources().getString(R.string.yuan);
            // Each remark or label field drives both its title view and its value view, so a title
            // never shows without its text.
            boolean supplementRemarkEmpty = TextUtils.isEmpty(moreVOSupplementRemark);
            boolean labelsEmpty = TextUtils.isEmpty(moreVOLabels);
            boolean remarkEmpty = TextUtils.isEmpty(moreVORemark);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (supplementRemarkEmpty) ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (labelsEmpty) ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (remarkEmpty) ? 0x80L : 0x40L;
            }
            supplementRemarkVisibility = supplementRemarkEmpty ? View.GONE : View.VISIBLE;
            labelsVisibility = labelsEmpty ? View.GONE : View.VISIBLE;
            remarkVisibility = remarkEmpty ? View.GONE : View.VISIBLE;
        }
        // Applies every text and visibility together whenever either dirty bit was set. On a pass
        // with no bits set, the views keep their current state.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.coupon, couponText);
            this.coupon.setVisibility(couponVisibility);
            TextViewBindingAdapter.setText(this.discount, discountText);
            this.discount.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.discountMoney, reduceAmountText);
            this.isCoupon.setVisibility(isCouponVisibility);
            this.isDiscount.setVisibility(isDiscountVisibility);
            // tvTradeAmount shows the raw amount, while tvTradeAmountYuan further down shows the
            // same value with the R.string.yuan suffix inside the type 03 rows.
            TextViewBindingAdapter.setText(this.tvTradeAmount, beanTradeAmount);
            TextViewBindingAdapter.setText(this.tvGiftAmount, giftAmountText);
            // The three type-02 rows share a single visibility, so they always appear or disappear
            // together.
            this.llTradeType02A.setVisibility(tradeType02Visibility);
            TextViewBindingAdapter.setText(this.tvConsumeAmount, consumeAmountText);
            this.llTradeType02B.setVisibility(tradeType02Visibility);
            this.llTradeType02C.setVisibility(tradeType02Visibility);
            TextViewBindingAdapter.setText(this.tvTradeNo, beanTradeNo);
            TextViewBindingAdapter.setText(this.tvDiscountDetails, beanDiscountDetails);
            this.tvDiscountDetails.setVisibility(discountDetailsVisibility);
            this.llTradeType03B.setVisibility(tradeType03Visibility);
            TextViewBindingAdapter.setText(this.tvTradeAmountYuan, tradeAmountText);
            this.llTradeType03C.setVisibility(tradeType03Visibility);
            TextViewBindingAdapter.setText(this.tvTradeBalance, tradeBalanceText);
            // tvTradeBalance gets its text and then its visibility. When hidden, it still holds
            // the last concatenated text.
            this.tvTradeBalance.setVisibility(tradeBalanceVisibility);
            this.llTradeType01B.setVisibility(tradeType01Visibility);
            TextViewBindingAdapter.setText(this.tvPayModeDesc, beanPayModeDesc);
            TextViewBindingAdapter.setText(this.tvPoundage, poundageText);
            TextViewBindingAdapter.setText(this.tvStoreName, moreVOStoreName);
            TextViewBindingAdapter.setText(this.tvCustUserMobile, moreVOCustUserMobile);
            TextViewBindingAdapter.setText(this.tvTradeTime, beanTradeTime);
            TextViewBindingAdapter.setText(this.tvCardNo, moreVOCardNo);
            TextViewBindingAdapter.setText(this.tvBalance, balanceText);
            this.tvLabelsTitle.setVisibility(labelsVisibility);
            TextViewBindingAdapter.setText(this.tvLabels, moreVOLabels);
            this.tvLabels.setVisibility(labelsVisibility);
            this.tvRemarkTitle.setVisibility(remarkVisibility);
            TextViewBindingAdapter.setText(this.tvRemark, moreVORemark);
            this.tvRemark.setVisibility(remarkVisibility);
            this.tvSupplementRemarkTitle.setVisibility(supplementRemarkVisibility);
            TextViewBindingAdapter.setText(this.tvSupplementRemark, moreVOSupplementRemark);
            this.tvSupplementRemark.setVisibility(supplementRemarkVisibility);
            this.llTradeType03.setVisibility(tradeType03Visibility);
            TextViewBindingAdapter.setText(this.tvRelatedTradeNo, beanRelatedTradeNo);
            TextViewBindingAdapter.setText(this.tvBizUserName, beanBizUserName);
            this.llTradeType01.setVisibility(tradeType01Visibility);
            TextViewBindingAdapter.setText(this.tvDepositAmount, depositAmountText);
            // The deposit row follows the type-01 visibility, not a deposit-specific check. A
            // trade of type "01" shows it even when the deposit amount is null.
            this.llDeposit.setVisibility(tradeType01Visibility);
        }
    }

    /**
     * Inflates the layout with the default binding component, under an optional parent.
     */
    public static ActivityLiushuiDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiushuiDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates into root and attaches only when attachToRoot is true.
        // The cast holds as long as the layout maps to this binding class.
        return (ActivityLiushuiDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_liushui_detail, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityLiushuiDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches. bind then validates the root tag and builds the
     * binding.
     */
    public static ActivityLiushuiDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_liushui_detail, null, false), bindingComponent);
    }

    public static ActivityLiushuiDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated root view. The view must come from activity_liushui_detail, which
     * the tag check below enforces.
     */
    public static ActivityLiushuiDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout carries a different tag and fails here with a
        // RuntimeException before any cast can go wrong. A second bind on the same view also
        // fails, because the constructor's setRootTag replaced the tag.
        if (!"layout/activity_liushui_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiushuiDetailBinding(bindingComponent, view);
    }
}
