/*
 * Robolectric tests that drive the study tab and the screens it opens, from a fresh login. Each
 * test queues JSON replies for backend paths with Doctor.ok or Backend.answer, then taps through
 * the Doctor helpers. It then checks the texts shown, the class of the next started activity and
 * the request bodies returned by Doctor.sent. The study and courseDetail helpers log in and queue
 * the replies that the first screen needs. A test queues its own replies for later screens before
 * the tap that opens them. COURSE and CONTENT are base replies that tests rewrite with
 * String.replace to get joined, priced or video variants.
 */
package com.valvator.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;

/** The study tab (courses, lessons, classes, exams, plans, my lives). */
@RunWith(RobolectricTestRunner.class)
public class StudyTest {
    /**
     * Single-quoted JSON reply for course 5: not joined, course type 1, free at price '0', with
     * one image-text content 51. Tests derive variants by replacing exact substrings such as
     * "'join':false" or "'price':'0'". String.replace leaves the text unchanged when the substring
     * is absent, so editing these fragments would quietly turn those tests into checks of the
     * free, unjoined course.
     */
    static final String COURSE = "{'courseId':5,'name':'哮喘入门','join':false,'courseType':1,'price':'0','contents':[{'contentId':51,'contentType':'image_text','title':'第一讲'}]}";
    /**
     * Lesson content reply; videoLesson adds a vid by replacing every '}' with ",'vid':'pv-51'}",
     * so this must stay a flat object with exactly one closing brace.
     */
    static final String CONTENT = "{'title':'第一讲','author':'李教授','summary':'<p>s</p>'}";

    /** Learning time, exam cards and the exam pager. */
    @Test
    public void dashboard() throws Exception {
        MainActivity main = study();

        // The 95 minutes come from sumDuration in the studyIndex reply queued by study(). The
        // first exam name comes from its examList, and the quarterly exam from the examination
        // list reply.
        assertTrue(Doctor.texts(main).containsAll(Arrays.asList("累计学习时长：95分钟", "哮喘考核", "开始考试", "季度考试")));
    }

    /** The catalogue by category opens a course not joined at its detail; a search by keyword. */
    @Test
    public void catalogueAndSearch() throws Exception {
        MainActivity main = study();
        // Both the category and the course list replies are queued before the tap that opens the
        // catalogue, so they are in place when it loads.
        Doctor.ok("cloud/backend/app/course/category", "[{'categoryId':'7','categoryName':'儿科'}]");
        Doctor.ok("cloud/backend/app/course/list", "[{'courseId':5,'name':'哮喘入门','price':'0'}]");
        Doctor.click(main, R.id.lin_empty_study);
        Activity catalogue = Doctor.next(main);
        assertTrue(Doctor.texts(catalogue).containsAll(Arrays.asList("儿科", "哮喘入门", "免费")));
        // The list request must be filtered by category id '7', the only entry of the category
        // reply, so the catalogue's first category is the one requested.
        assertTrue(Doctor.sent("cloud/backend/app/course/list").contains("\"firstCourseCategoryId\":\"7\""));

        // The info reply is queued before the course row is tapped, because the detail page is
        // compared only by its simple class name and would otherwise open with no course data.
        Doctor.ok("cloud/backend/app/course/info", COURSE);
        Doctor.clickText(catalogue, "哮喘入门");
        assertEquals("CourseDetailActivity", Doctor.next(catalogue).getClass().getSimpleName());

        Doctor.click(catalogue, R.id.lin_search);
        Activity search = Doctor.next(catalogue);
        // The keyword is typed, then action id 3 (EditorInfo.IME_ACTION_SEARCH) is fired on the
        // same field to submit the search, as the keyboard's search key would.
        Doctor.type(search, R.id.drugs_search_search, "哮喘");
        ((TextView) search.findViewById(R.id.drugs_search_search)).onEditorAction(3);
        Activity found = Doctor.next(search);
        assertTrue(Doctor.texts(found).contains("哮喘入门"));
        // The keyword search posts to the same list path as the catalogue's category request, so
        // the body is matched on the keyWord field rather than on the path.
        assertTrue(Doctor.sent("cloud/backend/app/course/list").contains("\"keyWord\":\"哮喘\""));
    }

    /** Joining a free course opens its first image-text lesson; collecting it there. */
    @Test
    public void joinFreeCourseAndCollectItsLesson() throws Exception {
        // Three replies are queued before joining: the order reply with isPay 0, a joined copy of
        // the course for the reload that follows, and the lesson content.
        Activity detail = courseDetail(COURSE);
        Doctor.ok("cloud/neworder/app/order/placeOrder", "{'status':1,'isPay':0}");
        Doctor.ok("cloud/backend/app/course/info", COURSE.replace("'join':false", "'join':true"));
        Doctor.ok("cloud/backend/app/course/contentInfo", CONTENT);
        Doctor.click(detail, R.id.tv_join);
        Activity lesson = Doctor.next(detail);

        // contains matches raw JSON text, so the service code must come directly before courseId 5
        // in the order body.
        assertTrue(Doctor.sent("cloud/neworder/app/order/placeOrder").contains("\"serviceCode\":\"joincourse\",\"courseId\":5"));
        assertEquals("TextCourseActivity", lesson.getClass().getSimpleName());
        // The detail page is expected to finish once the first lesson opens, so back from the
        // lesson does not return to the unjoined detail.
        assertTrue(detail.isFinishing());
        assertTrue(Doctor.texts(lesson).containsAll(Arrays.asList("第一讲", "作者：李教授")));
        Doctor.click(lesson, R.id.lin_collect);
        assertEquals("收藏成功", Doctor.toast());
        // Collecting sends only the course id, not the content id.
        assertTrue(Doctor.sent("cloud/backend/app/course/collection").contains("{\"courseId\":5}"));
    }

    /** The lesson's share icon, tapped when its content info failed to load, leaves the lesson open. */
    @Test
    public void lessonShareIconWithoutContentInfo() throws Exception {
        Activity detail = courseDetail(COURSE);
        Doctor.ok("cloud/neworder/app/order/placeOrder", "{'status':1,'isPay':0}");
        Doctor.ok("cloud/backend/app/course/info", COURSE.replace("'join':false", "'join':true"));
        // Backend.answer gives contentInfo a reply with code 201 and a message, which the lesson
        // is expected to show as a toast while staying open without content.
        Backend.answer("cloud/backend/app/course/contentInfo", "{\"code\":201,\"msg\":\"内容加载失败\"}");
        Doctor.click(detail, R.id.tv_join);
        Activity lesson = Doctor.next(detail);
        assertEquals("内容加载失败", Doctor.toast());

        // Sharing with no content info loaded must neither throw nor finish the lesson.
        Doctor.click(lesson, R.id.iv_share);
        assertFalse(lesson.isFinishing());
    }

    /** A joined course shared to WeChat friends from its share dialog counts the share. */
    @Test
    public void shareCourse() throws Exception {
        // The replacement turns the base course into a joined course of type 2 with a shareUrl, so
        // the detail shows the share entry and the dialog has a URL to share.
        Activity detail = courseDetail(COURSE.replace("'join':false,'courseType':1", "'join':true,'courseType':2,'shareUrl':'http://s/5'"));
        Doctor.click(detail, R.id.lin_share);
        Doctor.clickText(Doctor.dialog(), "微信好友");

        assertEquals("分享成功", Doctor.toast());
        // After a successful share the dialog is expected to have been dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The share counter is raised with the course id sent under the key id.
        assertTrue(Doctor.sent("cloud/backend/app/course/addShareNum").contains("{\"id\":5}"));
    }

    /** A priced course goes to its WeChat Pay order page; pay finds no WeChat. */
    @Test
    public void pricedCourseOpensPayOrder() throws Exception {
        // Only the price changes, to 19.9. The order reply's isPay 1 leads to the order page
        // instead of a lesson, and that page shows the price in three forms.
        Activity detail = courseDetail(COURSE.replace("'price':'0'", "'price':'19.9'"));
        Doctor.ok("cloud/neworder/app/order/placeOrder", "{'status':1,'isPay':1,'orderId':'o-5','orderName':'哮喘入门','orderPrice':'19.9'}");
        Doctor.click(detail, R.id.tv_join);
        Activity order = Doctor.next(detail);

        assertEquals("PayOrderActivity", order.getClass().getSimpleName());
        assertTrue(Doctor.texts(order).containsAll(Arrays.asList("哮喘入门", "19.9元", "￥19.9")));
        // The pay reply carries a pay config; the flow is expected to end in the toast asking to
        // install the pay app.
        Doctor.ok("cloud/neworder/app/pay/place", "{'payConfig':{'appid':'wx1','prepayid':'p1'}}");
        Doctor.click(order, R.id.order_submit);
        Doctor.click(Doctor.dialog(), R.id.tv_pay);
        // The toast is awaited with Doctor.waitFor instead of checked right after the tap, as it
        // may only arrive after the click returns.
        Doctor.waitFor(() -> "请先安装微信".equals(Doctor.toast()));
        assertEquals("请先安装微信", Doctor.toast());
    }

    /** A joined course whose first content is a video plays it; its study records carry the position. */
    @Test
    public void videoLesson() throws Exception {
        // The system property sets the URL template for video ids. ShadowMediaPlayer is then given
        // media info for the URL that the template yields for pv-51: a duration of 600000 ms and a
        // preparation delay of 0.
        System.setProperty("doctor.polyv.url", "http://127.0.0.1/video/%s.mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/video/pv-51.mp4"), new ShadowMediaPlayer.MediaInfo(600000, 0));
        // Computation-scheduler work is moved onto the main thread, so idling the main looper also
        // runs the timed study-record reports. The finally block resets RxJavaPlugins so that
        // later tests get the normal schedulers back.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
        try {
            MainActivity main = Doctor.login();
            // The studyIndex reply lists course 5 under myCourse, which becomes row 0 of the study
            // list tapped below.
            Doctor.ok("cloud/community/api/index/studyIndex", "{'sumDuration':95,'myCourse':[{'courseId':5,'name':'哮喘入门'}]}");
            // The course is joined and its content type switched to video, which is expected to
            // route the tap to the video lesson screen.
            Doctor.ok("cloud/backend/app/course/info", COURSE.replace("'join':false", "'join':true").replace("image_text", "video"));
            // The vid pv-51 is the id whose URL got media info above, so the player can prepare it
            // and start playing.
            Doctor.ok("cloud/backend/app/course/contentInfo", CONTENT.replace("}", ",'vid':'pv-51'}"));
            Doctor.tab(main, 1);
            Doctor.tap(Doctor.row(main, R.id.recycler_study, 0).findViewById(R.id.lin_info));
            Activity lesson = Doctor.next(main);

            assertEquals("VideoCourseActivity", lesson.getClass().getSimpleName());
            assertTrue(Doctor.texts(lesson).containsAll(Arrays.asList("第一讲", "作者：李教授")));
            assertTrue(((PolyvVideoView) lesson.findViewById(R.id.polyv_video_view)).isPlaying());
            // Thirty simulated seconds pass on the main looper, which now also carries the
            // computation work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            // After those 30 seconds the record is expected to carry playDur 30 and playAt 29, a
            // position one second behind the elapsed time.
            assertTrue(Doctor.sent("cloud/backend/app/course/saveStudyRecord").contains("\"playDur\":30,\"playAt\":29"));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** The ranking shows my rank apart and others in the list. */
    @Test
    public void ranking() throws Exception {
        MainActivity main = study();
        // My entry in doctorRankInfo carries playAt as the string '80', while the list rows use
        // numbers. Both forms must render as minutes.
        Doctor.ok("cloud/community/api/video/getLearnRank", "{'doctorRankInfo':{'rank':2,'userName':'张医生','playAt':'80'},"
                + "'rankList':[{'rank':1,'userName':'王医生','playAt':120,'userId':'9'},{'rank':2,'userName':'张医生','playAt':80,'userId':'2001'}]}");
        Doctor.click(main, R.id.study_home_study_rank);
        Activity rank = Doctor.next(main);

        assertTrue(Doctor.texts(rank).containsAll(Arrays.asList("王医生", "120分钟", "张医生", "80分钟")));
        // The name shared by doctorRankInfo and a rankList row must appear exactly once, so only
        // one of the two entries is shown.
        assertEquals(1, java.util.Collections.frequency(Doctor.texts(rank), "张医生"));
    }

    /** My classes, a class open for study, its lesson and its exam. */
    @Test
    public void classLessonsAndExam() throws Exception {
        MainActivity main = study();
        // The grades info reply has status 1 and the overview reply holds one lesson and one exam.
        // These become rows 0 and 1 of the lesson list below.
        Doctor.ok("cloud/backend/gradesinfo/app/info", "{'id':61,'gradeName':'规培一班','status':1,'gradeInfo':'<p>i</p>'}");
        Doctor.ok("cloud/backend/contentoverview/app/course/list", "{'coursesContentDtos':[{'contentId':51,'contentType':'image_text','title':'第一讲'}],"
                + "'examinationDtos':[{'id':31,'examName':'结业考试','startDate':'2024-03-01','endDate':'2024-03-31'}]}");
        Doctor.click(main, R.id.tv_more);
        Activity classes = Doctor.next(main);
        // 'd' is the fourth record of the class page reply queued by study(), so the full class
        // list must show every record.
        assertTrue(Doctor.texts(classes).containsAll(Arrays.asList("规培一班", "d")));
        Doctor.clickText(classes, "规培一班");
        Activity info = Doctor.next(classes);
        assertTrue(Doctor.texts(info).containsAll(Arrays.asList("规培一班", "去上课")));
        Doctor.click(info, R.id.tv_kefu);
        Activity lessons = Doctor.next(info);
        assertTrue(Doctor.texts(lessons).containsAll(Arrays.asList("第一讲", "结业考试")));

        Doctor.ok("cloud/backend/app/course/contentInfo", CONTENT);
        Doctor.tap(Doctor.row(lessons, R.id.recycler, 0).findViewById(R.id.rel_class));
        Activity lesson = Doctor.next(lessons);
        // A lesson opened from a class carries the class id 61 from the grades info reply as the
        // int extra classId. 0 is the default read back when the extra is missing.
        assertEquals(61, lesson.getIntent().getIntExtra("classId", 0));
        // Exam rows ask for the exam status first. With status '4' the statusMsg is expected to
        // appear as a toast.
        Doctor.ok("cloud/community/api/exam/getExamStatus", "{'examStatus':'4','statusMsg':'考试未开始'}");
        Doctor.tap(Doctor.row(lessons, R.id.recycler, 1).findViewById(R.id.rel_class));
        assertEquals("考试未开始", Doctor.toast());
    }

    /** An exam before its start shows its rules, joins, and opens the timed exam. */
    @Test
    public void examRulesThenTakeIt() throws Exception {
        MainActivity main = study();
        // Status '1' is expected to open the rules screen, which then loads the exam detail.
        Doctor.ok("cloud/community/api/exam/getExamStatus", "{'examStatus':'1','typeName':'考试'}");
        Doctor.ok("cloud/community/api/exam/detail", "{'examName':'哮喘考核','topicNum':'2','examTime':'30','tips':['独立完成','闭卷']}");
        Doctor.clickText(main, "哮喘考核");
        Activity pre = Doctor.next(main);
        // The expected text lists the visible texts between bars in screen order, so it also fixes
        // how the tips are numbered, from 1 in reply order.
        assertTrue(Doctor.shown(pre).contains("|哮喘考核|考试共|2|题|考试时间：|30|1、|独立完成|2、|闭卷|"));
        // The last tip must be reachable on the laid-out rules screen, not just present in the
        // view tree.
        Doctor.reach(Doctor.withText(Doctor.lay(pre), "闭卷"));

        // The topic reply lists two topics but has topicNum 1; the header expected below is '1/1'.
        Doctor.ok("cloud/community/api/exam/getExamTopic", "{'examName':'哮喘考核','topicNum':1,'examTime':30,'remainTime':1800,"
                + "'examTopicList':[{'topicId':1,'topicNo':1,'topicType':1,'topicContent':'哮喘是?'},{'topicId':2,'topicNo':2,'topicType':3,'topicContent':'发病日期'}]}");
        Doctor.click(pre, R.id.pre_btn);
        Activity exam = Doctor.next(pre);
        // joinExam sends examId 31, the id from the examList of study(), as a query parameter
        // rather than in JSON.
        assertTrue(Doctor.sent("cloud/community/api/exam/joinExam").contains("examId=31"));
        assertTrue(Doctor.texts(exam).containsAll(Arrays.asList("哮喘考核", "1/1", "提交")));
        // Tapping the select layout on the exam page is expected to open a DatePickerDialog.
        Doctor.click(exam, R.id.select_common_layout);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
    }

    /** A finished exam shows its score and each option, one under another; a plan's final test leads to the plan, whose video shows its messages. */
    @Test
    public void examRoutesToScoreOrStudyPlan() throws Exception {
        MainActivity main = study();
        // Status '3' is expected to open the result screen, filled from the topic reply with its
        // score and options.
        Doctor.ok("cloud/community/api/exam/getExamStatus", "{'examStatus':'3'}");
        Doctor.ok("cloud/community/api/exam/getExamTopic", "{'examName':'哮喘考核','doctorScore':'90','examTopicList':[{'topicType':1,'topicContent':'诱因?',"
                + "'topicSelect':[{'no':'A','value':'年龄','tag':1},{'no':'B','value':'手臂无力','tag':2},{'no':'C','value':'过敏'},{'no':'D','value':'感冒'}]}]}");
        Doctor.clickText(main, "哮喘考核");
        Activity result = Doctor.next(main);
        assertEquals("ExamResultActivity", result.getClass().getSimpleName());
        // Each option's letter and value must appear in order from A to D, one under another,
        // after the score and the numbered question.
        assertTrue(Doctor.shown(result).contains("|分数：|90|1、诱因?|A|年龄|B|手臂无力|C|过敏|D|感冒|"));
        Doctor.reach(Doctor.withText(Doctor.lay(result), "感冒"));
        assertFalse(result.findViewById(R.id.item_result_img).isShown());

        Doctor.ok("cloud/community/api/exam/getExamStatus", "{'examStatus':'5','scheduleId':'71'}");
        // Status '5' with scheduleId '71' is expected to offer a dialog whose entry opens the
        // study plan, and the plan request must carry that id.
        Doctor.ok("cloud/community/api/schedule/scheduleInfo", "{'scheduleInfo':{'scheduleId':71,'scheduleTitle':'哮喘计划','totalCount':2,'finishCount':1},"
                + "'scheduleList':[{'title':'第一课','videoId':81,'polyvid':'pv-81','videoType':1}]}");
        Doctor.clickText(main, "哮喘考核");
        Doctor.clickText(Doctor.dialog(), "进入学习计划");
        Activity plan = Doctor.next(main);
        // '1/2' is built from finishCount 1 and totalCount 2 in the plan reply.
        assertTrue(Doctor.texts(plan).containsAll(Arrays.asList("哮喘计划", "1/2", "第一课")));
        assertTrue(Doctor.sent("cloud/community/api/schedule/scheduleInfo").contains("scheduleId=71"));

        Doctor.ok("cloud/community/api/video/getVideoDetail", "{'videoTitle':'第一课','replyNum':1,'masterInfo':{'realname':'李教授'}}");
        Doctor.ok("cloud/community/api/essayReply/getAllReplyList", "{'replyList':[{'realname':'王医生','replyContent':{'contentBody':[{'content':[{'data':'讲得好','type':'txt'}]}]}}]}");
        Doctor.clickText(plan, "第一课");
        Activity video = Doctor.next(plan);
        assertFalse(Doctor.shown(video).contains("关注"));
        Doctor.clickText(video, "留言(1)");
        // The message is looked up inside the video's pager by its text after the messages tab,
        // labelled from replyNum 1, is opened.
        View message = Doctor.rowWith(video.findViewById(R.id.polyv_vp), "讲得好");
        Rect seen = new Rect();
        // The message must be fully visible once reached: its global visible rect has the view's
        // whole height, so it is not clipped by the pager or the layout around it.
        assertTrue(Doctor.reach(message).getGlobalVisibleRect(seen) && seen.height() == message.getHeight());
    }

    /** A video locked behind its coin price, left open, reports no study time. */
    @Test
    public void lockedVideoReportsNoStudyTime() throws Exception {
        // The exchange button with its 30-coin price shows that the opened video is still locked.
        Activity player = HomeTest.boutiqueVideo();
        assertTrue(Doctor.texts(player).contains("兑换课程（30金币)"));

        // 31 simulated seconds is one second past the 30 after which videoLesson sees a study
        // record. The real sleep and Doctor.idle then leave time for any late background request
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Thread.sleep(500);
        Doctor.idle();
        // Doctor.sent is expected to give an empty string here, meaning no play time was reported
        // for the locked video.
        assertEquals("", Doctor.sent("cloud/community/api/video/updateVideoPlay"));
    }

    /** My bought lives; one on air enters its Polyv room. */
    @Test
    public void myLivesEnterRoom() throws Exception {
        MainActivity main = study();
        Doctor.click(main, R.id.lin_more_live);
        Activity lives = Doctor.next(main);
        // The three lives queued by study() have liveStatus 2, 1 and 3; the list is expected to
        // show an enter, a not-started and a replay label among them.
        assertTrue(Doctor.texts(lives).containsAll(Arrays.asList("春季过敏", "进入直播", "未开始", "观看回放")));

        // The play URL reply gives the room channel c1, which must be passed to the live room as
        // the channelId extra.
        Doctor.ok("cloud/backend/app/doctor/live/getPlayUrl", "{'liveUrl':'u','appId':'a','appSecret':'s','userId':'u1','channelId':'c1','viewerId':'d1','viewerName':'张医生'}");
        Doctor.clickText(lives, "进入直播");
        Activity room = Doctor.next(lives);
        assertEquals("SDKLiveActivity", room.getClass().getSimpleName());
        assertEquals("c1", room.getIntent().getStringExtra("channelId"));
    }

    /**
     * Logs in and queues the replies for the study tab's dashboard, classes, lives and exams
     * before switching to tab 1. It returns what Doctor.tab returns, so callers queue replies for
     * later screens after this.
     */
    static MainActivity study() throws Exception {
        MainActivity main = Doctor.login();
        // sumDuration 95 feeds the dashboard minutes, and exam 31 in examList is the one
        // examRulesThenTakeIt joins.
        Doctor.ok("cloud/community/api/index/studyIndex", "{'sumDuration':95,'learningTime':[{'day':'03-01','playAt':20}],"
                + "'examList':[{'examId':31,'examType':1,'finishStatus':0,'examName':'哮喘考核'}]}");
        // Four class records; classLessonsAndExam checks that the fourth, 'd', appears on the full
        // class list.
        Doctor.ok("cloud/backend/gradesinfo/app/list/page", "{'records':[{'id':61,'gradeName':'规培一班'},{'id':62,'gradeName':'b'},{'id':63,'gradeName':'c'},{'id':64,'gradeName':'d'}]}");
        // Three lives with distinct liveStatus values, so the lives list shows three different
        // state labels.
        Doctor.ok("cloud/backend/app/doctor/live/list", "[{'liveId':9,'name':'春季过敏','price':'0','liveStatus':2},{'liveId':10,'name':'b','liveStatus':1},{'liveId':11,'name':'c','liveStatus':3}]");
        Doctor.ok("cloud/backend/examination/app/list", "[{'id':32,'examName':'季度考试','startDate':'2024-03-01 08:00','endDate':'2024-03-31 08:00'}]");
        return Doctor.tab(main, 1);
    }

    /** A course's detail page, from the home tab's popular courses. */
    static Activity courseDetail(String course) throws Exception {
        MainActivity main = Doctor.login();
        Doctor.ok("cloud/backend/app/index/home", "{'popularCourses':[{'courseId':5,'name':'哮喘入门','price':'0'}]}");
        // The info reply is queued before the home tab's course is tapped, so the detail page
        // opened by that tap gets the given course.
        Doctor.ok("cloud/backend/app/course/info", course);
        Doctor.tab(main, 0);
        Doctor.clickText(main, "哮喘入门");
        return Doctor.next(main);
    }
}
