package com.valvator.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 24: the study tab (courses, lessons, classes, exams, plans, my lives). A tall screen shows whole lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class StudyTest {
    static final String COURSE = "{'courseId':5,'name':'哮喘入门','join':false,'courseType':1,'price':'0','contents':[{'contentId':51,'contentType':'image_text','title':'第一讲'}]}";
    static final String CONTENT = "{'title':'第一讲','author':'李教授','summary':'<p>s</p>'}";

    /** Job 1: learning time, exam cards and the exam pager. */
    @Test
    public void dashboard() throws Exception {
        MainActivity main = study();

        assertTrue(texts(main).containsAll(Arrays.asList("累计学习时长：95分钟", "哮喘考核", "开始考试", "季度考试")));
    }

    /** Jobs 2-3: the catalogue by category opens a course not joined at its detail; a search by keyword. */
    @Test
    public void catalogueAndSearch() throws Exception {
        MainActivity main = study();
        ok("cloud/backend/app/course/category", "[{'categoryId':'7','categoryName':'儿科'}]");
        ok("cloud/backend/app/course/list", "[{'courseId':5,'name':'哮喘入门','price':'0'}]");
        Doctor.click(main, R.id.lin_empty_study);
        Activity catalogue = Doctor.next(main);
        assertTrue(texts(catalogue).containsAll(Arrays.asList("儿科", "哮喘入门", "免费")));
        assertTrue(sent("cloud/backend/app/course/list").contains("\"firstCourseCategoryId\":\"7\""));

        ok("cloud/backend/app/course/info", COURSE);
        clickText(catalogue, "哮喘入门");
        assertEquals("CourseDetailActivity", Doctor.next(catalogue).getClass().getSimpleName());

        Doctor.click(catalogue, R.id.lin_search);
        Activity search = Doctor.next(catalogue);
        Doctor.type(search, R.id.drugs_search_search, "哮喘");
        ((TextView) search.findViewById(R.id.drugs_search_search)).onEditorAction(3);
        Activity found = Doctor.next(search);
        assertTrue(texts(found).contains("哮喘入门"));
        assertTrue(sent("cloud/backend/app/course/list").contains("\"keyWord\":\"哮喘\""));
    }

    /** Jobs 4, 6, 7: joining a free course opens its first image-text lesson; collecting it there. */
    @Test
    public void joinFreeCourseAndCollectItsLesson() throws Exception {
        Activity detail = courseDetail(COURSE);
        ok("cloud/neworder/app/order/placeOrder", "{'status':1,'isPay':0}");
        ok("cloud/backend/app/course/info", COURSE.replace("'join':false", "'join':true"));
        ok("cloud/backend/app/course/contentInfo", CONTENT);
        Doctor.click(detail, R.id.tv_join);
        Activity lesson = Doctor.next(detail);

        assertTrue(sent("cloud/neworder/app/order/placeOrder").contains("\"serviceCode\":\"joincourse\",\"courseId\":5"));
        assertEquals("TextCourseActivity", lesson.getClass().getSimpleName());
        assertTrue(detail.isFinishing());
        assertTrue(texts(lesson).containsAll(Arrays.asList("第一讲", "作者：李教授")));
        Doctor.click(lesson, R.id.lin_collect);
        assertEquals("收藏成功", Doctor.toast());
        assertTrue(sent("cloud/backend/app/course/collection").contains("{\"courseId\":5}"));
    }

    /** Job 5: a priced course goes to its WeChat Pay order page. */
    @Test
    public void pricedCourseOpensPayOrder() throws Exception {
        Activity detail = courseDetail(COURSE.replace("'price':'0'", "'price':'19.9'"));
        ok("cloud/neworder/app/order/placeOrder", "{'status':1,'isPay':1,'orderId':'o-5','orderName':'哮喘入门','orderPrice':'19.9'}");
        Doctor.click(detail, R.id.tv_join);
        Activity order = Doctor.next(detail);

        assertEquals("PayOrderActivity", order.getClass().getSimpleName());
        assertTrue(texts(order).containsAll(Arrays.asList("哮喘入门", "19.9元", "￥19.9")));
    }

    /** Job 8: a joined course whose first content is a video opens the video lesson. */
    @Test
    public void videoLesson() throws Exception {
        MainActivity main = Doctor.login();
        ok("cloud/community/api/index/studyIndex", "{'sumDuration':95,'myCourse':[{'courseId':5,'name':'哮喘入门'}]}");
        ok("cloud/backend/app/course/info", COURSE.replace("'join':false", "'join':true").replace("image_text", "video"));
        ok("cloud/backend/app/course/contentInfo", CONTENT);
        tab(main, 1);
        row(main, R.id.recycler_study, 0).findViewById(R.id.lin_info).performClick();
        Doctor.idle();
        Activity lesson = Doctor.next(main);

        assertEquals("VideoCourseActivity", lesson.getClass().getSimpleName());
        assertTrue(texts(lesson).containsAll(Arrays.asList("第一讲", "作者：李教授")));
    }

    /** Job 12: the ranking shows my rank apart and others in the list. */
    @Test
    public void ranking() throws Exception {
        MainActivity main = study();
        ok("cloud/community/api/video/getLearnRank", "{'doctorRankInfo':{'rank':2,'userName':'张医生','playAt':'80'},"
                + "'rankList':[{'rank':1,'userName':'王医生','playAt':120,'userId':'9'},{'rank':2,'userName':'张医生','playAt':80,'userId':'2001'}]}");
        Doctor.click(main, R.id.study_home_study_rank);
        Activity rank = Doctor.next(main);

        assertTrue(texts(rank).containsAll(Arrays.asList("王医生", "120分钟", "张医生", "80分钟")));
        assertEquals(1, java.util.Collections.frequency(texts(rank), "张医生"));
    }

    /** Jobs 14-16: my classes, a class open for study, its lesson and its exam. */
    @Test
    public void classLessonsAndExam() throws Exception {
        MainActivity main = study();
        ok("cloud/backend/gradesinfo/app/info", "{'id':61,'gradeName':'规培一班','status':1,'gradeInfo':'<p>i</p>'}");
        ok("cloud/backend/contentoverview/app/course/list", "{'coursesContentDtos':[{'contentId':51,'contentType':'image_text','title':'第一讲'}],"
                + "'examinationDtos':[{'id':31,'examName':'结业考试','startDate':'2024-03-01','endDate':'2024-03-31'}]}");
        Doctor.click(main, R.id.tv_more);
        Activity classes = Doctor.next(main);
        assertTrue(texts(classes).containsAll(Arrays.asList("规培一班", "d")));
        clickText(classes, "lin class");
        Activity info = Doctor.next(classes);
        assertTrue(texts(info).containsAll(Arrays.asList("规培一班", "去上课")));
        Doctor.click(info, R.id.tv_kefu);
        Activity lessons = Doctor.next(info);
        assertTrue(texts(lessons).containsAll(Arrays.asList("第一讲", "结业考试")));

        ok("cloud/backend/app/course/contentInfo", CONTENT);
        row(lessons, R.id.recycler, 0).findViewById(R.id.rel_class).performClick();
        Doctor.idle();
        Activity lesson = Doctor.next(lessons);
        assertEquals(61, lesson.getIntent().getIntExtra("classId", 0));
        ok("cloud/community/api/exam/getExamStatus", "{'examStatus':'4','statusMsg':'考试未开始'}");
        row(lessons, R.id.recycler, 1).findViewById(R.id.rel_class).performClick();
        Doctor.idle();
        assertEquals("考试未开始", Doctor.toast());
    }

    /** Jobs 17-19: an exam before its start shows its rules, joins, and opens the timed exam. */
    @Test
    public void examRulesThenTakeIt() throws Exception {
        MainActivity main = study();
        ok("cloud/community/api/exam/getExamStatus", "{'examStatus':'1','typeName':'考试'}");
        ok("cloud/community/api/exam/detail", "{'examName':'哮喘考核','topicNum':'2','examTime':'30','tips':['独立完成']}");
        clickText(main, "哮喘考核");
        Activity pre = Doctor.next(main);
        assertTrue(texts(pre).containsAll(Arrays.asList("哮喘考核", "独立完成")));

        ok("cloud/community/api/exam/getExamTopic", "{'examName':'哮喘考核','topicNum':1,'examTime':30,'remainTime':1800,"
                + "'examTopicList':[{'topicId':1,'topicNo':1,'topicType':1,'topicContent':'哮喘是?'}]}");
        Doctor.click(pre, R.id.pre_btn);
        Activity exam = Doctor.next(pre);
        assertTrue(sent("cloud/community/api/exam/joinExam").contains("examId=31"));
        assertTrue(texts(exam).containsAll(Arrays.asList("哮喘考核", "1/1", "提交")));
    }

    /** Jobs 17, 20, 22: a finished exam shows its score; a plan's final test leads to the plan. */
    @Test
    public void examRoutesToScoreOrStudyPlan() throws Exception {
        MainActivity main = study();
        ok("cloud/community/api/exam/getExamStatus", "{'examStatus':'3'}");
        ok("cloud/community/api/exam/getExamTopic", "{'examName':'哮喘考核','doctorScore':'90','examTopicList':[]}");
        clickText(main, "哮喘考核");
        Activity result = Doctor.next(main);
        assertEquals("ExamResultActivity", result.getClass().getSimpleName());
        assertTrue(texts(result).contains("90"));

        ok("cloud/community/api/exam/getExamStatus", "{'examStatus':'5','scheduleId':'71'}");
        ok("cloud/community/api/schedule/scheduleInfo", "{'scheduleInfo':{'scheduleId':71,'scheduleTitle':'哮喘计划','totalCount':2,'finishCount':1},"
                + "'scheduleList':[{'title':'第一课','videoId':81,'polyvid':'pv-81','videoType':1}]}");
        clickText(main, "哮喘考核");
        clickText(dialog(), "进入学习计划");
        Activity plan = Doctor.next(main);
        assertTrue(texts(plan).containsAll(Arrays.asList("哮喘计划", "1/2", "第一课")));
        assertTrue(sent("cloud/community/api/schedule/scheduleInfo").contains("scheduleId=71"));
    }

    /** Job 23: my bought lives; one on air enters its Polyv room. */
    @Test
    public void myLivesEnterRoom() throws Exception {
        MainActivity main = study();
        Doctor.click(main, R.id.lin_more_live);
        Activity lives = Doctor.next(main);
        assertTrue(texts(lives).containsAll(Arrays.asList("春季过敏", "进入直播", "未开始", "观看回放")));

        ok("cloud/backend/app/doctor/live/getPlayUrl", "{'liveUrl':'u','appId':'a','appSecret':'s','userId':'u1','channelId':'c1','viewerId':'d1','viewerName':'张医生'}");
        clickText(lives, "进入直播");
        Activity room = Doctor.next(lives);
        assertEquals("SDKLiveActivity", room.getClass().getSimpleName());
        assertEquals("c1", room.getIntent().getStringExtra("channelId"));
    }

    static MainActivity study() throws Exception {
        MainActivity main = Doctor.login();
        ok("cloud/community/api/index/studyIndex", "{'sumDuration':95,'learningTime':[{'day':'03-01','playAt':20}],"
                + "'examList':[{'examId':31,'examType':1,'finishStatus':0,'examName':'哮喘考核'}]}");
        ok("cloud/backend/gradesinfo/app/list/page", "{'records':[{'id':61,'gradeName':'规培一班'},{'id':62,'gradeName':'b'},{'id':63,'gradeName':'c'},{'id':64,'gradeName':'d'}]}");
        ok("cloud/backend/app/doctor/live/list", "[{'liveId':9,'name':'春季过敏','price':'0','liveStatus':2},{'liveId':10,'name':'b','liveStatus':1},{'liveId':11,'name':'c','liveStatus':3}]");
        ok("cloud/backend/examination/app/list", "[{'id':32,'examName':'季度考试','startDate':'2024-03-01 08:00','endDate':'2024-03-31 08:00'}]");
        return tab(main, 1);
    }

    /** A course's detail page, from the home tab's popular courses. */
    static Activity courseDetail(String course) throws Exception {
        MainActivity main = Doctor.login();
        ok("cloud/backend/app/index/home", "{'popularCourses':[{'courseId':5,'name':'哮喘入门','price':'0'}]}");
        ok("cloud/backend/app/course/info", course);
        tab(main, 0);
        clickText(main, "rel class");
        return Doctor.next(main);
    }

    static MainActivity tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(index).performClick();
        Doctor.idle();
        return main;
    }

    /** The server answers path with data (JSON written with single quotes). */
    static void ok(String path, String data) throws IOException {
        Backend.answer(path, "{\"data\":" + data.replace('\'', '"') + "}");
    }

    /** What the app sent to path last (the server's log of that request). */
    static String sent(String path) {
        String log = OUT.toString();
        int at = log.lastIndexOf("POST /" + path + "\n");
        assertTrue("nothing sent to " + path, at >= 0);
        return log.substring(at, log.indexOf("  -> ", at));
    }

    @Before
    public void watchRequests() {
        OUT.reset();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                OUT.write(b);
                STDOUT.write(b);
            }
        }, true));
    }

    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static final PrintStream STDOUT = System.out;

    /** Taps the shown text, or the nearest view around it that takes taps. */
    static void clickText(View root, String text) {
        View view = find(root, text);
        assertTrue("no " + text + " in " + texts(root), view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Doctor.idle();
    }

    static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** The row at this position of a shown list, laid out. */
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && !(view instanceof android.widget.EditText) && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts shown under view, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
