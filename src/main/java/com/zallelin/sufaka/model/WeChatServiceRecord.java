/*
 * Adds two lists to WeChatBaseBean. The records list holds service periods as start and end times.
 * The results list holds purchase rows with item, term, charge and invoice, all as strings. Both
 * lists stay null until filled. The nested class named results shares its name with the field, so
 * inside this class only the context tells the type from the field.
 */
package com.zallelin.sufaka.model;

import java.util.List;

/**
 * 微信卡包 / 联网报送的服务购买记录。
 */
public class WeChatServiceRecord extends WeChatBaseBean {
    private List<WeChatRecord> records;
    private List<results> results;

    public List<WeChatRecord> getRecords() {
        return records;
    }

    public List<results> getResults() {
        return results;
    }

    /**
     * 一段服务期。
     */
    public static class WeChatRecord {
        private String startTime;
        private String endTime;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }

    /**
     * 一条购买记录：服务项目、期限、费用、发票。
     */
    public static class results {
        private String item;
        private String term;
        private String charge;
        private String invoice;

        public String getItem() {
            return item;
        }

        public String getTerm() {
            return term;
        }

        public String getCharge() {
            return charge;
        }

        public String getInvoice() {
            return invoice;
        }
    }
}
