/*
 * Gathers the data for one study home screen into a single object of typed fields and typed lists.
 * Lombok's @Getter and @Setter generate a getter and setter pair for every field of the outer
 * class and of each nested static class, and no method here holds logic. The nested classes give
 * the element shapes for the exam, learning-time, video, schedule, banner and exam lists. Field
 * names match the keys of the sample JSON kept in the comments, and some fields are not in those
 * samples.
 */
package com.valvator.doctor.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * description 继续教育首页返回数据封装类
 */

@Getter
@Setter
public class StudyHomeResp {


    /**
     * latestExam : {"examId":41,"subTitle":"高级目133","cover":"string","dateTime":"2018-10-03 00:00~2018-10-03 23:59","schedulId":"string","isAvailable":1,"totalClass":67}
     * examCount : 3
     * learningTime : [{"day":"周四","playAt":1},{"day":"周五","playAt":8}]
     * videoCount : 3
     * videoList : [{"videoId":26,"videoTitle":"心哈哈哈a","videoCover":"asdaddd","videoDesc":"tt","configId":222,"playUrl":"ad","clickNum":1},{"videoId":25,"videoTitle":"心哈哈哈","videoCover":"asd","videoDesc":"tt","configId":333,"playUrl":"a","clickNum":2},{"videoId":27,"videoTitle":"心哈哈哈c","videoCover":"acad","videoDesc":"tt","configId":22,"playUrl":"d","clickNum":3},{"videoId":2,"videoTitle":"心哈哈哈5","videoCover":"ad","videoDesc":"tt","configId":7,"playUrl":"a","clickNum":4},{"videoId":6,"videoTitle":"心哈哈哈6","videoCover":"a","videoDesc":"tt","configId":9,"playUrl":"a","clickNum":5},{"videoId":111,"videoTitle":"心哈哈哈7","videoCover":"v","videoDesc":"tt","configId":4,"playUrl":"a","clickNum":6},{"videoId":16,"videoTitle":"心哈哈哈8","videoCover":"cc","videoDesc":"tt","configId":1,"playUrl":"a","clickNum":7}]
     * scheduleList : [{"scheduleId":41,"scheduleDesc":"bbb","scheduleTitle":"心哈哈哈a","scheduleSubTitle":"asdaddd","totalCount":222,"finishCount":55,"configId":18,"bindId":28}]
     * sumDuration : 55
     * bannerList : [{"bannerUrl":"","locationTo":"","locationType":"1"},{"bannerUrl":"","locationTo":"189","locationType":"2"}]
     */


    private LatestExam latestExam;
    /**
     * Counts are ints that stay 0 until set. examCount and videoCount are stored separately from
     * examList and videoList, so nothing here keeps them equal to those lists' sizes.
     */
    private int examCount;
    private int videoCount;
    /**
     * This whole-response total is an int (55 in the sample). ScheduleBean carries its own
     * sumDuration as a String.
     */
    private int sumDuration;
    /**
     * SchoolResp and ChildResp are single objects, not lists, and they stay null until set.
     */
    private SchoolResp schoolDocVideo;
    private ChildResp childInsVideo;
    /**
     * Every list field starts as null rather than empty, so readers must null-check it before
     * iterating.
     */
    private List<LearningTimeBean> learningTime;
    private List<VideoListBean> videoList;
    private List<ScheduleBean> scheduleList;
    /**
     * boutiqueVideo reuses VideoListBean, so its entries have the same shape as the videoList
     * entries.
     */
    private List<VideoListBean> boutiqueVideo;
    private List<BannerListBean> bannerList;
    private List<ExamListBean> examList;
    /**
     * The element type comes from the nested PopularCoursesBean of HomeResp and is not declared
     * here.
     */
    private List<HomeResp.PopularCoursesBean> myCourse;


    /**
     * This is the typed form of the latestExam object, and Lombok generates its accessors as well.
     */
    @Getter
    @Setter
    public static class LatestExam {
        /**
         * examId : 41
         * subTitle : 高级目133
         * cover : string
         * dateTime : 2018-10-03 00:00~2018-10-03 23:59
         * schedulId : string
         * isAvailable : 1
         * totalClass : 67
         */

        private int examId;
        private String subTitle;
        private String cover;
        private String dateTime;
        /**
         * schedulId (a String, as in the sample) and scheduleId (an int) are separate fields, so
         * setting one leaves the other unchanged.
         */
        private String schedulId;
        private String scheduleTitle;
        private int isAvailable;
        private int totalClass;
        private int scheduleId;
        /**
         * startDate and endDate are longs held beside the text dateTime, and nothing here derives
         * one from the other.
         */
        private long startDate;
        private long endDate;

        private int finishStatus;
        private int stuCount;


    }

    /**
     * Each entry is one point on the chart: day is text and playAt is a float, so whole values
     * from the sample such as 1 and 8 read back as 1.0 and 8.0.
     */
    @Getter
    @Setter
    public static class LearningTimeBean {
        /**
         * day : 周四
         * playAt : 1.0
         */

        private String day;
        private float playAt;
    }

    /**
     * This is the element shape shared by videoList and boutiqueVideo. In the sample, clickNum
     * runs 1 to 7 across seven entries, but the class neither sorts nor orders them.
     */
    @Getter
    @Setter
    public static class VideoListBean {
        /**
         * videoId : 26
         * videoTitle : 心哈哈哈a
         * videoCover : asdaddd
         * videoDesc : tt
         * configId : 222
         * playUrl : ad
         * clickNum : 1
         */

        private int videoId;
        private String videoTitle;
        private String videoCover;
        private String videoDesc;

        private int configId;
        private int bindId;
        private String playUrl;
        private int mxbPrice;
        /**
         * duration is text, unlike the numeric counters around it.
         */
        private String duration;
        private int clickNum;
        private int isBuy;
        private int videoAuthority;
        private int videoAuthStatus;
        private String polyvid;
    }

    /**
     * totalCount and finishCount are independent ints (222 and 55 in the sample), and no ratio or
     * check between them is computed here. finishNum is a third, separate counter.
     */
    @Getter
    @Setter
    public static class ScheduleBean {
        /**
         * scheduleId : 41
         * scheduleDesc : bbb
         * scheduleTitle : 心哈哈哈a
         * scheduleSubTitle : asdaddd
         * totalCount : 222
         * finishCount : 55
         * configId : 18
         * bindId : 28
         */

        private int scheduleId;
        private int bindId;

        private String scheduleDesc;
        private String scheduleTitle;
        private String scheduleSubTitle;
        private int totalCount;
        private int finishCount;
        private int configId;
        private int finishNum;
        private String sumDuration;
        private int doctorId;
    }

    /**
     * locationType is kept as a String ("1" or "2" in the sample), and locationTo may be empty, as
     * the first sample entry shows.
     */
    @Getter
    @Setter
    public static class BannerListBean {
        /**
         * bannerUrl :
         * locationTo :
         * locationType : 1
         */

        private String bannerUrl;

        private String locationTo;
        private String locationType;

    }

    /**
     * examType and finishStatus are plain ints with no constants defined here. The sample has
     * examType 2 and finishStatus 0.
     */
    @Getter
    @Setter
    public static class ExamListBean {
        /**
         * examId : 28
         * examCover : 高级目录
         * examDesc : tt
         * configId : 27
         * bindId : 7
         * examType : 2
         * finishStatus : 0
         */

        private int examId;
        private int bindId;
        private int examType;
        private int finishStatus;

        private String examName;
        private String examCover;
        private String examDesc;

        private int configId;

    }
}
