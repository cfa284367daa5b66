/*
 * Presenter contract for a generic paged list, where each request is shaped by a type code and a
 * free-form parameter map.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.ICommonActivityView;

import java.util.Map;

public interface ICommonActivityPresenter extends Presenter<ICommonActivityView> {

    void reqDataList(int pageIndex,
                     int pageSize,
                     int type,
                     Map<Object, Object> params);

    /**
     * As an interface field this constant is implicitly public static final and shared by every
     * implementer.
     */
    int OPERATE_DETAIL = 1000;
}
