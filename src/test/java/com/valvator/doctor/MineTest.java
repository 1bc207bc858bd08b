package com.valvator.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.valvator.doctor.mine.CodeActivity;
import com.valvator.doctor.mine.activity.BankAddActivity;
import com.valvator.doctor.mine.activity.BankInfoActivity;
import com.valvator.doctor.mine.activity.CertificateActivity;
import com.valvator.doctor.mine.activity.CollectionActivity;
import com.valvator.doctor.mine.activity.EvaluationActivity;
import com.valvator.doctor.mine.activity.FansActivity;
import com.valvator.doctor.mine.activity.FeedbackActivity;
import com.valvator.doctor.mine.activity.FocusActivity;
import com.valvator.doctor.mine.activity.FocusSearchActivity;
import com.valvator.doctor.mine.activity.HeadUpActivity;
import com.valvator.doctor.mine.activity.MarksActivity;
import com.valvator.doctor.mine.activity.MyCourseActivity;
import com.valvator.doctor.mine.activity.MyOrderActivity;
import com.valvator.doctor.mine.activity.MyOrderDetailsActivity;
import com.valvator.doctor.mine.activity.NameActivity;
import com.valvator.doctor.mine.activity.PersonalInfoActivity;
import com.valvator.doctor.mine.activity.PostAndTalkActivity;
import com.valvator.doctor.mine.activity.SchoolInfoActivity;
import com.valvator.doctor.mine.activity.SettingActivity;
import com.valvator.doctor.mine.activity.VersionActivity;
import com.valvator.doctor.utils.AppSharedPreferences;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private static final String USER = "{\"data\":{\"doctorId\":\"2001\",\"userName\":\"张医生\",\"doctorCategory\":0,\"isBase\":1,"
            + "\"businessStatus\":%d,\"internetHospitalFilingStatus\":%d,\"stationName\":\"示例医院\",\"dept\":\"儿科\",\"degree\":\"主治医师\","
            + "\"followNum\":7,\"followerNum\":12,\"score\":30,\"bankAccountNo\":\"%s\",\"bankName\":\"中国工商银行\"}}";

    static final StringBuffer SENT = new StringBuffer();

    static {
        System.setOut(new PrintStream(System.out, true) {
            @Override
            public void println(Object x) {
                SENT.append(x).append('\n');
                super.println(x);
            }
        });
    }

    /** What the app sent to the backend stand-in since the last login (its request log). */
    static String sent() {
        return SENT.toString();
    }

    /** Logs in with this profile and opens the mine tab. */
    private static MainActivity mine(int businessStatus, int filingStatus, String bankNo) throws Exception {
        MainActivity main = Doctor.login();
        SENT.setLength(0);
        Backend.answer("api/duser/userInfo", String.format(USER, businessStatus, filingStatus, bankNo));
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(4).performClick();
        Doctor.idle();
        return main;
    }

    /** Every text the screen shows, one per line. */
    static String shown(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    static String shown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
        return shown(root);
    }

    /** The screen that this one started last, not built. */
    static String started(Activity from) {
        Doctor.idle();
        return shadowOf(from).getNextStartedActivity().getComponent().getShortClassName();
    }

    /** Taps the dialog's button with this text. */
    static void press(android.app.Dialog dialog, String text) {
        press(dialog.getWindow().getDecorView(), text);
        Doctor.idle();
    }

    private static boolean press(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (press(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the right-hand text of a title bar. */
    static void titleRight(Activity activity, int id) {
        ((ViewGroup) activity.findViewById(id)).getChildAt(2).performClick();
        Doctor.idle();
    }

    /** The row views of the first list on the screen, laid out. */
    static View row(View root, int position) {
        RecyclerView list = find(root, RecyclerView.class);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void profileSummaryShowsNameCountersAndBadge() throws Exception {
        MainActivity main = mine(0, 2, "");

        assertEquals("张医生", ((TextView) main.findViewById(R.id.mine_unIdentify_phone)).getText().toString());
        assertEquals("7", ((TextView) main.findViewById(R.id.mine_focus_num)).getText().toString());
        assertEquals("12", ((TextView) main.findViewById(R.id.mine_fans_num)).getText().toString());
        assertEquals("30", ((TextView) main.findViewById(R.id.mine_praise_num)).getText().toString());
        assertEquals("已备案", ((TextView) main.findViewById(R.id.mine_unIdentify_btn)).getText().toString());
    }

    @Test
    public void practitionerProfileShowsStatusesAndOpensCertificate() throws Exception {
        MainActivity main = mine(1, 0, "");
        Doctor.click(main, R.id.mine_head);
        PersonalInfoActivity info = Doctor.next(main);
        String text = shown(info);
        assertTrue(text.contains("示例医院") && text.contains("儿科") && text.contains("主治医师"));
        assertEquals("未认证", ((TextView) info.findViewById(R.id.personal_info_identify)).getText().toString());
        assertEquals("未备案", ((TextView) info.findViewById(R.id.personal_info_record)).getText().toString());

        Doctor.click(info, R.id.personal_info_identify);
        CertificateActivity certificate = Doctor.next(info);
        titleRight(certificate, R.id.certificate_title);
        assertEquals("请上传身份证正反面", Doctor.toast());
        Doctor.click(certificate, R.id.id_card_positive);
        pick(certificate);
        Doctor.click(certificate, R.id.id_card_opposite);
        pick(certificate);
        ViewGroup grid = certificate.findViewById(R.id.card_grid);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        pick(certificate);
        titleRight(certificate, R.id.certificate_title);
        for (int i = 0; i < 40 && !certificate.isFinishing(); i++) {
            Thread.sleep(50);
            Doctor.idle();
        }
        assertEquals("提交成功，请等待审核", Doctor.toast());
        String upload = sent().substring(sent().indexOf("POST /cloud/user/api/service/uploadeVercifyDoc"));
        assertTrue(upload.contains("form verifyType=1") && upload.contains("form idCardFront=http://files.example/app/")
                && upload.contains("form idCardBack=http://files.example/app/") && upload.contains("form certificate=http://files.example/app/"));
    }

    @Test
    public void filingNeedsBasicInfoThenOpensTheRecordForm() throws Exception {
        MainActivity main = Doctor.login();
        Backend.answer("api/duser/userInfo", String.format(USER, 1, 0, "").replace("\"isBase\":1", "\"isBase\":0"));
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(4).performClick();
        Doctor.idle();
        Doctor.click(main, R.id.mine_head);
        PersonalInfoActivity info = Doctor.next(main);
        Doctor.click(info, R.id.personal_info_record);
        assertEquals("请完善基本信息", Doctor.toast());

        Backend.answer("api/duser/userInfo", String.format(USER, 1, 0, ""));
        Doctor.click(info, R.id.personal_info_record);
        Activity tips = Doctor.next(info);
        assertEquals("未备案", ((TextView) tips.findViewById(R.id.record_tips_submit)).getText().toString());
        Doctor.click(tips, R.id.record_tips_submit);
        assertEquals(".mine.activity.RecordActivity", started(tips));
    }

    /** Answers the photo picker that the screen opened last with one new photo. */
    static void pick(Activity activity) throws Exception {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(photo.getPath()));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        Doctor.idle();
    }

    @Test
    public void schoolDoctorGetsTheSchoolScreens() throws Exception {
        MainActivity main = Doctor.login();
        Backend.answer("api/duser/userInfo", String.format(USER, 0, 0, "").replace("\"doctorCategory\":0", "\"doctorCategory\":8"));
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(4).performClick();
        Doctor.idle();
        Doctor.click(main, R.id.mine_head);
        SchoolInfoActivity info = Doctor.next(main);
        assertTrue(shown(info).contains("示例医院"));
        Doctor.click(main, R.id.mine_unIdentify_btn);
        assertEquals(".mine.activity.SchoolCertificateActivity", started(main));
    }

    @Test
    public void changeNameSendsItAndCloses() throws Exception {
        MainActivity main = mine(1, 0, "");
        Doctor.click(main, R.id.mine_head);
        PersonalInfoActivity info = Doctor.next(main);
        Doctor.click(info, R.id.personal_info_name);
        NameActivity name = Doctor.next(info);
        assertEquals("张医生", ((TextView) name.findViewById(R.id.info_name)).getText().toString());

        Doctor.type(name, R.id.info_name, "");
        titleRight(name, R.id.name_title);
        assertEquals("名字长度应在1-10个字之间", Doctor.toast());

        Doctor.type(name, R.id.info_name, "李医生");
        Backend.answer("cloud/user/api/duser/updateDoc", "{\"code\":201,\"msg\":\"认证后不可修改\"}");
        titleRight(name, R.id.name_title);
        assertEquals("认证后不可修改", Doctor.toast());
        assertTrue(!name.isFinishing());

        Backend.answer("cloud/user/api/duser/updateDoc", "{}");
        titleRight(name, R.id.name_title);
        assertTrue(name.isFinishing());
        assertTrue(sent().contains("form realName=李医生"));
    }

    @Test
    public void addBankCardChecksTheNumberAgainstTheBank() throws Exception {
        MainActivity main = mine(1, 0, "");
        Backend.answer("cloud/user/api/duser/getBankNameList", "{\"data\":[\"中国工商银行\",\"招商银行\"]}");
        Doctor.click(main, R.id.mine_head);
        PersonalInfoActivity info = Doctor.next(main);
        Doctor.click(info, R.id.personal_info_bank);
        BankAddActivity add = Doctor.next(info);
        assertEquals("张医生", ((TextView) add.findViewById(R.id.bank_name)).getText().toString());

        Doctor.click(add, R.id.bank_bank);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        row(sheet, 1).performClick();
        Doctor.idle();
        assertEquals("招商银行", ((TextView) add.findViewById(R.id.bank_bank)).getText().toString());
        Doctor.type(add, R.id.bank_opening, "北京分行");
        Doctor.type(add, R.id.bank_number, "6222020000000000000");
        Doctor.click(add, R.id.bank_submit);
        assertEquals("储蓄卡号和银行不符", Doctor.toast());

        Doctor.type(add, R.id.bank_number, "6225880000000000000");
        Doctor.click(add, R.id.bank_submit);
        assertEquals("提交成功", Doctor.toast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void storedBankCardIsShown() throws Exception {
        MainActivity main = mine(0, 0, "6222020000000000000");
        Doctor.click(main, R.id.mine_head);
        PersonalInfoActivity info = Doctor.next(main);
        assertEquals("已添加", ((TextView) info.findViewById(R.id.personal_info_bank)).getText().toString());
        Doctor.click(info, R.id.personal_info_bank);
        BankInfoActivity bank = Doctor.next(info);
        String text = shown(bank);
        assertTrue(text.contains("中国工商银行"));
    }

    @Test
    public void ordersListAndDetail() throws Exception {
        MainActivity main = mine(0, 0, "");
        Backend.answer("cloud/order/api/dorder/orderList", "{\"data\":[{\"orderId\":\"o1\",\"serviceCode\":\"orderIm\",\"viewStatus\":\"已完成\","
                + "\"childName\":\"小明\",\"gender\":\"男\",\"age\":\"3岁\",\"createdAt\":\"2024-05-01\",\"grade\":\"A\",\"auditTime\":\"2024-05-02\"},"
                + "{\"orderId\":\"o2\",\"serviceCode\":\"phone\",\"viewStatus\":\"进行中\",\"childName\":\"小红\",\"gender\":\"女\",\"age\":\"5岁\",\"createdAt\":\"2024-05-03\"}]}");
        Backend.answer("cloud/order/api/dorder/orderDetail", "{\"data\":[{\"type\":\"订单金额\",\"desc\":\"30\"},{\"type\":\"患者\",\"desc\":\"小明\",\"color\":\"#ff0000\"}]}");
        Doctor.click(main, R.id.mine_order);
        MyOrderActivity orders = Doctor.next(main);
        String text = shown(orders);
        assertTrue(text.contains("小明") && text.contains("图文") && text.contains("质控评价：已评价") && text.contains("（女-5岁）") && text.contains("电话"));
        assertEquals("only the finished order shows its grade", 2, text.split("质控评价").length);

        row(orders.getWindow().getDecorView(), 0).findViewById(R.id.item_order_layout).performClick();
        MyOrderDetailsActivity detail = Doctor.next(orders);
        assertEquals("o1", detail.getIntent().getStringExtra("ORDERID"));
        text = shown(detail);
        assertTrue(text.contains("30元"));
    }

    @Test
    public void evaluationsOfThisMonth() throws Exception {
        MainActivity main = mine(0, 0, "");
        Backend.answer("cloud/order/api/doctor/orderMarkDetail", "{\"data\":[{\"type\":\"4\",\"tag\":\"耐心#专业\",\"markContent\":\"很好\",\"star\":4.5}]}");
        Doctor.click(main, R.id.mine_evalution);
        EvaluationActivity evaluation = Doctor.next(main);
        String text = shown(evaluation);
        assertTrue(text.contains("很好") && text.contains("图文") && text.contains("专业"));
    }

    @Test
    public void collectedCoursesAndPosts() throws Exception {
        MainActivity main = mine(0, 0, "");
        Backend.answer("cloud/backend/app/course/collectionList", "{\"data\":[{\"courseId\":31,\"name\":\"儿科入门\",\"price\":\"0\",\"contentNum\":\"4\",\"studiesNumber\":\"120\"}]}");
        Backend.answer("cloud/backend/app/course/info", "{\"data\":{\"courseId\":31,\"join\":false,\"courseType\":2,\"name\":\"儿科入门\"}}");
        Backend.answer("cloud/community/api/essay/essayList", "{\"data\":[{\"essayId\":\"e1\",\"userId\":\"3001\",\"realname\":\"王医生\",\"title\":\"发热处理\",\"isFollow\":1,\"titleType\":0}]}");
        Doctor.click(main, R.id.mine_collection);
        CollectionActivity collection = Doctor.next(main);
        String text = shown(collection);
        assertTrue(text.contains("儿科入门") && text.contains("免费") && text.contains("4课程  120次学习"));
        row(collection.findViewById(R.id.consul_vp), 0).performClick();
        assertEquals(".course.CourseDetailActivity", started(collection));

        ((android.support.v4.view.ViewPager) collection.findViewById(R.id.consul_vp)).setCurrentItem(1);
        Doctor.idle();
        text = shown(collection);
        assertTrue(text.contains("发热处理") && text.contains("已关注"));
        assertTrue(sent().contains("query isCollection=1"));
    }

    @Test
    public void myPostsAndRepliesToMe() throws Exception {
        MainActivity main = mine(0, 0, "");
        Backend.answer("cloud/community/api/essay/essayList", "{\"data\":[{\"essayId\":\"e2\",\"userId\":\"2001\",\"realname\":\"张医生\",\"title\":\"我的病例分享\",\"titleType\":1}]}");
        Backend.answer("cloud/community/api/essayReply/onesReplyList", "{\"data\":[{\"replierId\":\"3001\",\"replierName\":\"李医生\",\"publishTime\":\"05-01\","
                + "\"essay\":{\"essayId\":\"e2\",\"essayTitle\":\"我的病例分享\"},\"replyContent\":{\"contentBody\":[{\"content\":[{\"type\":\"txt\",\"data\":\"写得很好\"}]}]}}]}");
        Doctor.click(main, R.id.mine_posts);
        PostAndTalkActivity posts = Doctor.next(main);
        String text = shown(posts);
        assertTrue(text.contains("我的病例分享") && text.contains("热"));

        ((android.support.v4.view.ViewPager) posts.findViewById(R.id.consul_vp)).setCurrentItem(1);
        Doctor.idle();
        text = shown(posts);
        assertTrue(text.contains("李医生") && text.contains("写得很好"));
        assertTrue(sent().contains("query userType=doctor"));
        row(((ViewGroup) posts.findViewById(R.id.consul_vp)).getChildAt(1), 0).findViewById(R.id.item_talk_layout).performClick();
        assertEquals(".posts.activity.PostDetailsActivity", started(posts));
    }

    @Test
    public void followsFansAndFindingUsers() throws Exception {
        MainActivity main = mine(0, 0, "");
        Backend.answer("cloud/community/api/user/onsFollowList", "{\"data\":[{\"userId\":\"3001\",\"doctorName\":\"王医生\",\"deptName\":\"儿科\",\"degree\":\"主任医师\",\"stationName\":\"一院\",\"followStatus\":3}]}");
        Backend.answer("cloud/community/api/user/search", "{\"data\":{\"userList\":[{\"userId\":\"3002\",\"realname\":\"赵医生\",\"deptName\":\"内科\",\"degree\":\"医师\",\"followStatus\":0}]}}");
        Doctor.click(main, R.id.mine_fans_layout);
        FansActivity fans = Doctor.next(main);
        assertTrue(shown(fans).contains("王医生"));
        assertTrue(sent().contains("query followStatus=2"));

        Doctor.click(main, R.id.mine_focus_layout);
        FocusActivity focus = Doctor.next(main);
        String text = shown(focus);
        assertTrue(text.contains("王医生") && text.contains("儿科   主任医师") && text.contains("相互关注"));
        row(focus.getWindow().getDecorView(), 0).findViewById(R.id.item_fans_status).performClick();
        Doctor.idle();
        assertTrue(sent().contains("query follow=0\n  query followUserId=3001"));

        titleRight(focus, R.id.message_title);
        FocusSearchActivity search = Doctor.next(focus);
        ((android.support.v7.widget.SearchView) search.findViewById(R.id.search_search)).setQuery("赵", true);
        Doctor.idle();
        View found = row(search.getWindow().getDecorView(), 0);
        assertTrue(shown(found).contains("赵医生"));
        found.findViewById(R.id.item_fans_status).performClick();
        Doctor.idle();
        assertEquals("已关注", ((TextView) row(search.getWindow().getDecorView(), 0).findViewById(R.id.item_fans_status)).getText().toString());
    }

    @Test
    public void examMarksOpenTheirResults() throws Exception {
        MainActivity main = mine(0, 0, "");
        Backend.answer("cloud/community/api/exam/examPaper", "{\"data\":[{\"examId\":\"x1\",\"examName\":\"儿科考核\",\"examStatus\":3,\"submitTime\":\"2024-05-01\"},"
                + "{\"examId\":\"x2\",\"examName\":\"过期考核\",\"examStatus\":-1}]}");
        Doctor.click(main, R.id.mine_marks);
        MarksActivity marks = Doctor.next(main);
        String text = shown(marks);
        assertTrue(text.contains("儿科考核") && text.contains("已点评") && text.contains("提交时间：2024-05-01") && text.contains("已过期"));
        row(marks.getWindow().getDecorView(), 0).findViewById(R.id.item_exam_layout).performClick();
        Doctor.idle();
        Intent result = shadowOf(marks).getNextStartedActivity();
        assertEquals("x1", result.getStringExtra("EXAMID"));
    }

    @Test
    public void myCoursesOpenTheJoinedCourse() throws Exception {
        MainActivity main = mine(0, 0, "");
        Backend.answer("cloud/backend/app/course/joinList", "{\"data\":[{\"courseId\":32,\"name\":\"哮喘管理\",\"contentNum\":\"2\",\"studiesNumber\":\"9\"}]}");
        Backend.answer("cloud/backend/app/course/info", "{\"data\":{\"courseId\":32,\"join\":true,\"courseType\":1,\"contents\":[{\"contentId\":7,\"contentType\":\"image_text\"}]}}");
        Doctor.click(main, R.id.mine_course);
        MyCourseActivity courses = Doctor.next(main);
        assertTrue(shown(courses).contains("哮喘管理") && shown(courses).contains("2课程  9次学习"));
        row(courses.getWindow().getDecorView(), 0).performClick();
        Doctor.idle();
        Intent course = shadowOf(courses).getNextStartedActivity();
        assertEquals("com.valvator.doctor.course.TextCourseActivity", course.getComponent().getClassName());
        assertEquals(7, course.getIntExtra("contentId", 0));
    }

    @Test
    public void qrCardSharedToWechat() throws Exception {
        MainActivity main = Doctor.login();
        Backend.answer("api/duser/userInfo", "{\"data\":{\"doctorId\":\"2001\",\"userName\":\"张医生\",\"dept\":\"儿科\",\"degree\":\"主治医师\",\"stationName\":\"示例医院\",\"qrCodeUrl\":\"http://127.0.0.1/qr/2001\"}}");
        Backend.answer("api/duser/shareappinfo", "{\"data\":{\"url\":\"http://127.0.0.1/share/2001\"}}");
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0).performClick();
        Doctor.idle();
        Doctor.click(main, R.id.home_ewm);
        CodeActivity code = Doctor.next(main);
        String text = shown(code);
        assertTrue(text.contains("张医生") && text.contains("儿科    主治医师") && text.contains("示例医院"));
        Doctor.click(code, R.id.code_wx);
        assertEquals("分享成功", Doctor.toast());
        assertTrue(code.isFinishing());
    }

    @Test
    public void versionCheckOffersTheNewerBuild() throws Exception {
        MainActivity main = mine(0, 0, "");
        Backend.answer("api/appVersion/getNewVersion", "{\"data\":{\"code\":999,\"versionName\":\"9.9.9\",\"downloadUrl\":\"http://127.0.0.1/app.apk\"}}");
        Doctor.click(main, R.id.mine_setting);
        SettingActivity setting = Doctor.next(main);
        Doctor.click(setting, R.id.setting_version);
        VersionActivity version = Doctor.next(setting);
        assertEquals("更新至9.9.9", ((TextView) version.findViewById(R.id.version_update)).getText().toString());

        shadowOf(version.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(version.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/app.apk")), browser);
        Doctor.click(version, R.id.version_update_layout);
        Intent chooser = shadowOf(version).getNextStartedActivity();
        assertEquals("http://127.0.0.1/app.apk", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    @Test
    public void feedbackWithPhotoUploadsThenSends() throws Exception {
        MainActivity main = mine(0, 0, "");
        Doctor.click(main, R.id.mine_setting);
        SettingActivity setting = Doctor.next(main);
        Doctor.click(setting, R.id.setting_feedback);
        FeedbackActivity feedback = Doctor.next(setting);
        Doctor.click(feedback, R.id.btn_feedback_submit);
        assertEquals("请添加文字描述", Doctor.toast());

        ViewGroup grid = feedback.findViewById(R.id.ninegridview);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        pick(feedback);
        Doctor.type(feedback, R.id.edit_content, "打不开处方");
        Doctor.click(feedback, R.id.btn_feedback_submit);
        for (int i = 0; i < 20 && !feedback.isFinishing(); i++) {
            Thread.sleep(50);
            Doctor.idle();
        }
        assertTrue(feedback.isFinishing());
        assertTrue(sent().contains("phcontentone=打不开处方") && sent().matches("(?s).*form picture=\\[\"app/.*\\.jpg\"\\].*"));
    }

    @Test
    public void logoutClearsTheSessionAndShowsLogin() throws Exception {
        MainActivity main = mine(0, 0, "");
        Doctor.click(main, R.id.mine_setting);
        SettingActivity setting = Doctor.next(main);
        Doctor.click(setting, R.id.setting_exit);
        press(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("", AppSharedPreferences.getString("USERINFO", ""));
        assertEquals(".LoginActivity", started(setting));
        assertTrue(main.isFinishing());
    }

    @Test
    public void avatarPickedIsUploadedAndSaved() throws Exception {
        MainActivity main = mine(1, 0, "");
        Doctor.click(main, R.id.mine_head);
        PersonalInfoActivity info = Doctor.next(main);
        Doctor.click(info, R.id.personal_info_head_img);
        HeadUpActivity head = Doctor.next(info);
        Doctor.click(head, R.id.head_up_submit);
        Intent picker = shadowOf(head).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("head", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(head).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        for (int i = 0; i < 20 && !"上传成功".equals(Doctor.toast()); i++) {
            Thread.sleep(50);
            Doctor.idle();
        }
        assertEquals("上传成功", Doctor.toast());
        assertTrue(sent().matches("(?s).*form avatar=http://files.example/app/.*\\.jpg.*"));
    }
}
