/*
 * Sorts a list in place by the value of a no-argument getter named by the caller, compared as
 * text; sort "desc" gives descending order, anything else ascending.
 */
package com.zallelin.sufaka.utils;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListSortUtil<E> {

    /**
     * @param method getter 名，例如 "getDayDate"
     * @param sort   "desc" 降序，其余升序
     */
    public void Sort(List<E> list, final String method, final String sort) {
        Collections.sort(list, new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                String va = value(a, method);
                String vb = value(b, method);
                int result = va.compareTo(vb);
                return "desc".equals(sort) ? -result : result;
            }
        });
    }

    private String value(E item, String method) {
        try {
            Method m = item.getClass().getMethod(method);
            Object value = m.invoke(item);
            return value == null ? "" : value.toString();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(method, e);
        }
    }
}
