/*
 * Extends the base view with a URL dialog, an EmployeeDetails display, a raw List for showStore,
 * and addOk.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.EmployeeDetails;

import java.util.List;

public interface IPeopleActivityView<T> extends IBaseView {
    void showDialog(String url);

    void show(EmployeeDetails employeeDetails);

    void showStore(List list);

    void addOk();
}
