/*
 * Presenter contract for an income list that is paged, searchable by key and value, and limited to
 * a date range. mergeIncomeDetail combines two result lists and returns the combined list.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.model.EnterpriseIncomeDetail;
import com.zallelin.sufaka.uiview.IIncomeDetailAcView;

import java.util.List;

public interface IIncomeDetailListAcPresenter extends Presenter<IIncomeDetailAcView> {

    void reqEnterpriseIncomeList(int pageIndex, int pageSize, String searchKey, String searchValue, String startDate,String endDate);

    List<EnterpriseIncomeDetail.ResultsBean> mergeIncomeDetail(List<EnterpriseIncomeDetail.ResultsBean> datas, List<EnterpriseIncomeDetail.ResultsBean> mDatas);

}
