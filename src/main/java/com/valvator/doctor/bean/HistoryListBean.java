/*
 * Page of past prescription records. Each record has an id, a creation time string, all disease
 * names joined in one string and a list of item details. Each detail holds an item name, spec and
 * quantity, all strings, so qty here is text, unlike the int qty in
 * HistoryDetailResp.DetailListBean.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class HistoryListBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private List<DetailsBean> details;
        private String createTime;
        private String id;
        private String allDiseaseName;

        public List<DetailsBean> getDetails() {
            return details;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getAllDiseaseName() {
            return allDiseaseName;
        }

        public static class DetailsBean {

            private String itemName;
            private String spec;
            private String qty;

            public String getItemName() {
                return itemName;
            }

            public String getSpec() {
                return spec;
            }

            public String getQty() {
                return qty;
            }
        }
    }
}
