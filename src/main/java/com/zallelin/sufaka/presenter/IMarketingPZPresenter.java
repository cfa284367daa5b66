/*
 * Presenter contract for marketing entries keyed by predictId: list, toggle status, delete, or
 * update content and time window. A separate call saves a new entry with a folder image and a
 * file.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IMarketingActivityView;

public interface IMarketingPZPresenter extends Presenter<IMarketingActivityView> {
    void reqMarketingList(String predictId);
    void controlMarketingPZStatus(String predictId,boolean isN1,String marketing);
    void deleteMarketingPZ(String predictId,String marketing);
    void updateMarketingPZ(String predictId,String content,String typeMarketingPZ
            ,String startTime,String endtime,String folderImg);
    void saveMarketingPZInfo(String content,String typeMarketingPZ
            ,String startTime,String endtime,String folderImg,String file);
}
