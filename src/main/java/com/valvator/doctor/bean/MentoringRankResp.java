/*
 * Holds a score ranking result: an average as text and two lists of RankListBean entries, gtlist
 * and ltlist. In the sample above, the gt list holds scores over the 72.31 average and the lt list
 * scores under it. Nothing here enforces that split or any order within a list.
 */
package com.valvator.doctor.bean;

import java.util.List;

/**
 * @describe 孕孕指导分数排名返回
 */

public class MentoringRankResp {

    /**
     * average : 72.31
     * gtlist : [{"avgExamScore":"100"},{"avgExamScore":"99"},{"avgExamScore":"77"}]
     * ltlist : [{"avgExamScore":"20"},{"avgExamScore":"24"},{"avgExamScore":"0"}]
     */

    private String average;
    private List<RankListBean> gtlist;
    private List<RankListBean> ltlist;

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    /**
     * Both lists are returned by reference and are null until set.
     */
    public List<RankListBean> getGtlist() {
        return gtlist;
    }

    public void setGtlist(List<RankListBean> gtlist) {
        this.gtlist = gtlist;
    }

    public List<RankListBean> getLtlist() {
        return ltlist;
    }

    public void setLtlist(List<RankListBean> ltlist) {
        this.ltlist = ltlist;
    }

}
