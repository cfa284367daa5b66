/*
 * Bean tree for province, city and county data: a list of provinces, each holding a list of
 * cities, each holding a list of counties. Every level carries a code and a name. Each level's
 * toString returns its name, so arrays of these beans can be handed to ArrayWheelAdapter and show
 * their names on a wheel.
 */
package com.zallelin.sufaka.vo;

import java.util.List;

/**
 * 省/市/区县三级数据 (common/provinces)，存于 PROVINCES_INFO，由 SelectAddressUtil 解析。
 */
public class Providence {
    /**
     * getProvinces returns this field itself, so callers share the same list and any changes they
     * make to it.
     */
    private List<ProvincesBean> provinces;

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    /**
     * 省。
     */
    public static class ProvincesBean {
        private String code;
        private String name;
        private List<CitiesBean> cities;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<CitiesBean> getCities() {
            return cities;
        }

        /** 滚轮/弹窗 (ArrayWheelAdapter) 显示的文字 */
        @Override
        public String toString() {
            return name;
        }

        /**
         * 市。
         */
        public static class CitiesBean {
            private String code;
            private String name;
            private List<CountiesBean> counties;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public List<CountiesBean> getCounties() {
                return counties;
            }

            /** 滚轮/弹窗 (ArrayWheelAdapter) 显示的文字 */
            @Override
            public String toString() {
                return name;
            }

            /**
             * 区/县。
             */
            public static class CountiesBean {
                private String code;
                private String name;

                /**
                 * Counties are the only level with a constructor; provinces and cities have no way
                 * in this code to set their fields.
                 */
                public CountiesBean(String code, String name) {
                    this.code = code;
                    this.name = name;
                }

                public String getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }

                /** 滚轮/弹窗 (ArrayWheelAdapter) 显示的文字 */
                @Override
                public String toString() {
                    return name;
                }
            }
        }
    }
}
