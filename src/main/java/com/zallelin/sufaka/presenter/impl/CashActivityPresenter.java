/*
 * Drives the cashier screen. It sends the discount lookup, trade-token and consume-confirmation
 * requests through addSubscription and routes each reply to the view according to its result code.
 * It also holds the plain helpers that the keypad and the totals rely on. Keypad presses are
 * mapped to characters by keyBoradValue and checked by judgeInputData against the expression built
 * so far, and the resulting "a+b+c" string is summed by calculateTotalMoney.
 * reqSelectedDiscountType builds the comma-separated type list that calculateMemberDiscount (looks
 * for "02" and applies a rate) and calculateDiscount (looks for "01" and picks a threshold tier)
 * both parse.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.CashDataBean;
import com.zallelin.sufaka.model.CashResultBean;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.model.TradeToken;
import com.zallelin.sufaka.presenter.ICashActivityPresenter;
import com.zallelin.sufaka.uiview.ICashActivityView;
import com.zallelin.sufaka.utils.DisplayUtil;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;

import java.util.List;

/**
 * 功能描述: 收银的Presenter
 */
public class CashActivityPresenter extends BasePresenter<ICashActivityView> implements ICashActivityPresenter {

    /**
     * Attaches the view first, because every callback below reports to it through view.
     */
    public CashActivityPresenter(ICashActivityView view) {
        attachView(view);
    }

    //请求可用的优惠信息
    @Override
    public void reqDiscounts() {
        // Only code "0" hands the CashDataBean payload to reqDiscountsBack, and any other code
        // shows the server message. A null code would throw NullPointerException, since a switch
        // on a String dereferences it.
        addSubscription(apiStores.reqDiscounts(), new SubscriberCallBack<>(new APICallback<Result<CashDataBean>>() {

            @Override
            public void onSuccess(Result<CashDataBean> model) {
                String code = model.getCode();
                switch (code){
                    case "0":
                        view.reqDiscountsBack(model.getJsonData());
                        break;
                    default:
                        view.showMsg(model.getMsg());
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg(msg);
            }

            // Hides the progress dialog when the subscription completes.
            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    //发起消费确认
    @Override
    public void confirmConsume(String preConsumeNo
            , String consumeToken
            , String consumeAmount
            , String labels
            , String remark
            , String managePwd
            , boolean isDiscount
            , boolean isMemberDiscount) {
        // The dialog is shown before subscribing, so it covers the whole request until onCompleted
        // closes it.
        view.showProgressDialog();
        addSubscription(apiStores.confirmConsume(preConsumeNo
                , consumeToken
                , consumeAmount
                , labels
                , remark
                , managePwd
                , isDiscount
                , isMemberDiscount), new SubscriberCallBack<>(new APICallback<Result<CashResultBean>>() {

            @Override
            public void onSuccess(Result<CashResultBean> model) {
                String code = model.getCode();
                // Each code picks a different view reaction. "0" passes the result to
                // confirmConsumeBack and "700016" only shows the message. "700017" and "700008"
                // hand the payload to banlance and openAccount. "300002" and "300003" show the
                // message and then call adminPsd, and unknown codes fall back to the message.
                switch (code){
                    case "0":
                        view.confirmConsumeBack(model.getJsonData());
                        break;
                    case "700016":
                        view.showMsg(model.getMsg());
                        break;
                    case "700017"://账户余额不足
                        view.banlance(model.getJsonData());
                        break;
                    case "700008":
                        view.openAccount(model.getJsonData());
                    break;
                    case "300002"://密码错误
                        view.showMsg(model.getMsg());
                        view.adminPsd();
                        break;
                    case "300003":
                        view.showMsg(model.getMsg());
                        view.adminPsd();
                        break;
                    default:
                        view.showMsg(model.getMsg());
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure reported through SubscriberCallBack shows only its message text.
                view.showMsg(msg);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    //计算消费金额
    @Override
    public double calculateTotalMoney(String keyBoradInput){
        // Sums the '+'-separated terms and skips any term that DisplayUtil.isFloatNum rejects. For
        // example, "12+3.5" gives 15.5, and input that StrHelper.isEmpty accepts gives 0.
        double totalResult = 0.00d;
        if (!StrHelper.isEmpty(keyBoradInput)) {
            // split drops trailing empty strings, so a pending operator as in "12+" yields just
            // ["12"].
            String[] dataArray = keyBoradInput.split("\\+");
            for(String str : dataArray){
                if (DisplayUtil.isFloatNum(str)) {
                    totalResult += Double.parseDouble(str);
                }
            }
        }

        return totalResult;
    }

    //判断消费金额是否大于6位数
    @Override
    public boolean isBigger6(String keyBoradInput){
        boolean isBigger6 = false;
        double totalResult = 0.00d;
        if (!StrHelper.isEmpty(keyBoradInput)) {
            String[] dataArray = keyBoradInput.split("\\+");
            for(String str : dataArray){
                if (DisplayUtil.isFloatNum(str)) {
                    totalResult += Double.parseDouble(str);
                }
            }

            // Uses the same summation as calculateTotalMoney, and the limit is inclusive.
            // "999999+1" totals 1000000 and returns true, while "999999.99" returns false.
            if (totalResult >= 1000000) {
                isBigger6 = true;
            }
        } else {
            isBigger6 = false;
        }

        return isBigger6;
    }

    /**
     * 判断输入是否合法
     * @param keyBoradInput 原始数据
     * @param newInput 输入数据
     */
    @Override
    public boolean judgeInputData(String keyBoradInput, String newInput) {
        // Decides whether newInput may be appended to keyBoradInput. Every early return leaves
        // isSuccess false, and a key that passes all checks is still refused if the whole
        // expression with it appended reaches 1000000. A null keyBoradInput throws at length().
        boolean isSuccess = false;
        int inputLength = keyBoradInput.length();
        if (inputLength > 0) {
            String[] dataValue = keyBoradInput.split("\\+");
            // Because split drops the trailing empty term, lastStr is the last number even when
            // the string ends in '+'. The final character (stringLast) is therefore read
            // separately to tell whether a number is still being typed.
            String lastStr = dataValue[dataValue.length-1];
            String stringLast = String.valueOf(keyBoradInput.charAt(inputLength - 1));
            if (newInput.equals("+")) {
                // A '+' is refused right after '.' or another '+', as in "12." or "12+".
                if (stringLast.equals(".") || newInput.equals(stringLast)) {
                    return isSuccess;
                }

                int length = dataValue.length;
                // dataValue.length counts the terms already entered, so a new '+' is refused once
                // 20 terms exist.
                if (length >= 20) {
                    ToastUtil.showToast("累加不能超过20次");
                    return isSuccess;
                }
            } else {//输入是0-9或者.
                //判断前驱数字是否大于等于6位数
                if (!stringLast.equals("+")) {
                    // These checks run only while a number is in progress, that is, when the
                    // string does not end in '+'.
                    if (Double.parseDouble(lastStr) >= 1000000) {
                        ToastUtil.showToast("单次消费金额不得超过6位数");
                        return isSuccess;
                    }

                    // When DisplayUtil.countNumAfterPoint reports more than one digit after the
                    // point, further keys are refused. For example, "1.25" accepts no further
                    // digit, which keeps at most two decimals.
                    if (DisplayUtil.countNumAfterPoint(lastStr) > 1) {
                        ToastUtil.showToast("只能输入两位小数");
                        return isSuccess;
                    }
                }

                //输入的是小数点
                if (newInput.equals(".")) {
                    // A point cannot start a new term after '+', nor be added to a term in which
                    // DisplayUtil.countStr finds a point already.
                    if (stringLast.equals("+") || (DisplayUtil.countStr(lastStr, newInput) > 0)) {
                        return isSuccess;
                    }
                }

                //最后一个数是0，只允许输入.。
                if (lastStr.equals("0") && !stringLast.equals("+") && !newInput.equals(".")) {
                    // A term that is exactly "0" accepts only '.'. This blocks "05" but allows
                    // "0.5".
                    return isSuccess;
                }
            }
        } else {
            // On an empty expression the first key must be a digit, so '.' and '+' are refused.
            if (newInput.equals(".") || newInput.equals("+")) {
                return isSuccess;
            }
        }
        // The total is checked with the new key appended, so typing the final "1" of "999999+1" is
        // refused with a toast.
        boolean isBigger6 = isBigger6(keyBoradInput + newInput);//判断消费金额是否大于6位数
        if (isBigger6) {
            ToastUtil.showToast("单次消费金额不得超过6位数");
        } else {
            isSuccess = true;
        }
        return isSuccess;
    }

    //输入键盘的单词赋值
    @Override
    public String keyBoradValue(int id){
        // Maps a keypad view id to its character, and an id not listed returns an empty string.
        String value = "";
        switch (id){
            case R.id.sevenTv:
                value = "7";
                break;
            case R.id.eightTv:
                value = "8";
                break;
            case R.id.nineTv:
                value = "9";
                break;
            case R.id.fourTv:
                value = "4";
                break;
            case R.id.fiveTv:
                value = "5";
                break;
            case R.id.sixTv:
                value = "6";
                break;
            case R.id.addTv:
                value = "+";
                break;
            case R.id.oneTv:
                value = "1";
                break;
            case R.id.twoTv:
                value = "2";
                break;
            case R.id.threeTv:
                value = "3";
                break;
            case R.id.zeroTv:
                value = "0";
                break;
            case R.id.pointTv:
                value = ".";
                break;
        }

        return value;
    }

    /**
     * 请求需要下发的优惠类型
     * @param isSelectedDiscount  是否选择普通优惠
     * @param isSelectedMemberDiscount 是否选择会员优惠
     */
    @Override
    public String reqSelectedDiscountType(boolean isSelectedDiscount, boolean isSelectedMemberDiscount){
        // Both flags give "01,02", only isSelectedDiscount gives "02", only
        // isSelectedMemberDiscount gives "01", and neither gives an empty string.
        String discountTypes = "";
        if (isSelectedDiscount && isSelectedMemberDiscount) {
            discountTypes = "01,02";
        } else {
            if (isSelectedDiscount) {
                discountTypes = "02";
            }

            if (isSelectedMemberDiscount) {
                discountTypes = "01";
            }
        }

        return discountTypes;
    }

    //计算折扣后的结果
    @Override
    public Double calculateMemberDiscount(String discountTypes, Double discountTotal, String discountRate){

        // discountTotal comes back unchanged unless the list contains "02" and discountRate passes
        // DisplayUtil.isFloatNum.
        if (StrHelper.isEmpty(discountTypes)) {
            return discountTotal;
        }

        String[] discountTypeList = discountTypes.split(",");
        if (discountTypeList == null || discountTypeList.length <= 0) {
            return discountTotal;
        }

        boolean isHasMemberDiscount = false;
        for(int i=0; i<discountTypeList.length; i++){
            if (StrHelper.equals(discountTypeList[i], "02")) {
                isHasMemberDiscount = true;
                break;
            }
        }

        if (isHasMemberDiscount) {
            if (DisplayUtil.isFloatNum(discountRate)) {
                float discount = 1.0f;
                // The rate is read on a ten-point scale, so "8.5" becomes 0.85 and a total of
                // 200.0 becomes about 170.0. The result is approximate because the factor is a
                // float.
                discount = Float.parseFloat(discountRate) / 10.0f;
                discountTotal *= discount;
            }
        }

        return discountTotal;
    }

    //计算返现后的返现数额
    @Override
    public CashDataBean.Discount calculateDiscount(String discountTypes, Double discountTotal, List<CashDataBean.Discount> discountList){
        // Returns null when the types are empty, the list is null or empty, "01" is absent, or no
        // entry qualifies.
        CashDataBean.Discount result = null;

        if (StrHelper.isEmpty(discountTypes) || discountList == null || discountList.size() <= 0) {
            return result;
        }

        String[] discountTypeList = discountTypes.split(",");
        if (discountTypeList == null || discountTypeList.length <= 0) {
            return result;
        }

        boolean isHasDiscount = false;
        for(int i=0; i<discountTypeList.length; i++){
            if (StrHelper.equals(discountTypeList[i], "01")) {
                isHasDiscount = true;
                break;
            }
        }

        if (!isHasDiscount) {
            return result;
        }

        // Keeps the entry with the largest parseable targetAmount that is above zero and not above
        // discountTotal. With targets 50, 100 and 200 and a total of 150, the 100 entry is
        // returned. Because the comparison is strict, equal targets keep the first one seen.
        double targetAmountWant = 0.00d;
        for (CashDataBean.Discount dis : discountList) {
            String targetAmount = dis.getTargetAmount();
            if (DisplayUtil.isFloatNum(targetAmount)) {
                double targetAmountTemp = Double.parseDouble(targetAmount);
                if (targetAmountTemp > targetAmountWant && Double.parseDouble(targetAmount) <= discountTotal) {
                    targetAmountWant = targetAmountTemp;
                    result = dis;
                }
            }
        }

        return result;
    }

    //请求交易令牌
    @Override
    public void reqTradeToken(String tradeType, String customerId, String tradeId){
        addSubscription(apiStores.reqTradeToken(tradeType, customerId, tradeId), new SubscriberCallBack<>(new APICallback<Result<TradeToken>>() {

            @Override
            public void onSuccess(Result<TradeToken> model) {
                // Code "0" hands the TradeToken payload to reqTradeTokenBack, and other codes show
                // the server message.
                String code = model.getCode();
                switch (code){
                    case "0":
                        view.reqTradeTokenBack(model.getJsonData());
                        break;
                    default:
                        view.showMsg(model.getMsg());
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg(msg);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }
}
