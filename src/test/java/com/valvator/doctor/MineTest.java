/*
 * Tests the doctor app's profile ("mine") tab and the screens it opens under Robolectric. Each
 * test logs in, queues canned server replies with Backend.answer, clicks through activities with
 * the Doctor helpers, and then checks shown text, toasts, started intents and the requests Backend
 * recorded. The USER template holds one doctor profile. mine fills its business status, filing
 * status and bank number, and some tests patch other fields with replace before the profile is
 * served. A reply is queued before the action whose request should receive it. pick answers a
 * photo picker started for result, and the certificate and feedback flows both use it.
 */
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
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * RobolectricTestRunner runs the activities on the JVM with shadow classes, which is what lets
 * shadowOf read started intents and feed results back into an activity.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * The three format slots are, in order, businessStatus (%d), internetHospitalFilingStatus (%d)
     * and bankAccountNo (%s). For example, String.format(USER, 1, 0, "") gives a practitioner who
     * is not filed and has an empty bank number. Tests that need other isBase or doctorCategory
     * values replace the exact literal fragment after formatting, so those fragments must keep
     * their spelling here.
     */
    private static final String USER = "{\"data\":{\"doctorId\":\"2001\",\"userName\":\"张医生\",\"doctorCategory\":0,\"isBase\":1,"
            + "\"businessStatus\":%d,\"internetHospitalFilingStatus\":%d,\"stationName\":\"示例医院\",\"dept\":\"儿科\",\"degree\":\"主治医师\","
            + "\"followNum\":7,\"followerNum\":12,\"score\":30,\"bankAccountNo\":\"%s\",\"bankName\":\"中国工商银行\"}}";

    /** Logs in with this profile and opens the mine tab. */
    private static MainActivity mine(int businessStatus, int filingStatus, String bankNo) throws Exception {
        MainActivity main = Doctor.login();
        // Queued after login so that the user-info reply served while the tab loads carries this
        // profile and not the one used at login.
        Backend.answer("api/duser/userInfo", String.format(USER, businessStatus, filingStatus, bankNo));
        return Doctor.tab(main, 4);
    }

    @Test
    public void profileSummaryShowsNameCountersAndBadge() throws Exception {
        // Filing status 2 is the case expected to show the filed badge. The counters 7, 12 and 30
        // come from followNum, followerNum and score in USER.
        MainActivity main = mine(0, 2, "");

        assertEquals("张医生", Doctor.text(main, R.id.mine_unIdentify_phone));
        assertEquals("7", Doctor.text(main, R.id.mine_focus_num));
        assertEquals("12", Doctor.text(main, R.id.mine_fans_num));
        assertEquals("30", Doctor.text(main, R.id.mine_praise_num));
        assertEquals("已备案", Doctor.text(main, R.id.mine_unIdentify_btn));
    }

    @Test
    public void practitionerProfileShowsStatusesAndOpensCertificate() throws Exception {
        // Business status 1 with filing status 0 is expected to put both the identify row and the
        // record row of the info screen in their not-done states.
        MainActivity main = mine(1, 0, "");
        Doctor.click(main, R.id.mine_head);
        PersonalInfoActivity info = Doctor.next(main);
        String text = Doctor.shown(info);
        assertTrue(text.contains("示例医院") && text.contains("儿科") && text.contains("主治医师"));
        assertEquals("未认证", Doctor.text(info, R.id.personal_info_identify));
        assertEquals("未备案", Doctor.text(info, R.id.personal_info_record));

        Doctor.click(info, R.id.personal_info_identify);
        CertificateActivity certificate = Doctor.next(info);
        // Pressing the title's right action before any photo is chosen must stop at the ID-card
        // toast and send nothing.
        Doctor.clickRight(certificate.findViewById(R.id.certificate_title));
        assertEquals("请上传身份证正反面", Doctor.toast());
        Doctor.click(certificate, R.id.id_card_positive);
        pick(certificate);
        Doctor.click(certificate, R.id.id_card_opposite);
        pick(certificate);
        // The grid's last child is taken as its add tile. Tapping it opens a third picker, whose
        // photo becomes the certificate image.
        ViewGroup grid = certificate.findViewById(R.id.card_grid);
        Doctor.tap(grid.getChildAt(grid.getChildCount() - 1));
        pick(certificate);
        Doctor.clickRight(certificate.findViewById(R.id.certificate_title));
        // The screen finishes only after its uploads complete, so the test waits for isFinishing
        // before it reads the toast.
        Doctor.waitFor(certificate::isFinishing);
        assertEquals("提交成功，请等待审核", Doctor.toast());
        // Cuts the recorded traffic from the verification upload onward, so the form checks below
        // cannot match fields from earlier requests.
        String upload = Backend.sent().substring(Backend.sent().indexOf("POST /cloud/user/api/service/uploadeVercifyDoc"));
        // Each image field must carry an uploaded file location rather than a local temp path.
        // This shows that all three photos were uploaded before the verification form was posted.
        assertTrue(upload.contains("form verifyType=1") && upload.contains("form idCardFront=http://files.example/app/")
                && upload.contains("form idCardBack=http://files.example/app/") && upload.contains("form certificate=http://files.example/app/"));
    }

    @Test
    public void filingNeedsBasicInfoThenOpensTheRecordForm() throws Exception {
        MainActivity main = Doctor.login();
        // isBase is switched to 0 in the served profile, which is expected to make the record row
        // refuse with the basic-info toast.
        Backend.answer("api/duser/userInfo", String.format(USER, 1, 0, "").replace("\"isBase\":1", "\"isBase\":0"));
        Doctor.tab(main, 4);
        Doctor.click(main, R.id.mine_head);
        PersonalInfoActivity info = Doctor.next(main);
        Doctor.click(info, R.id.personal_info_record);
        assertEquals("请完善基本信息", Doctor.toast());

        // Requeues the complete profile. The second tap is expected to read it, pass the
        // basic-info check and open the record tips screen.
        Backend.answer("api/duser/userInfo", String.format(USER, 1, 0, ""));
        Doctor.click(info, R.id.personal_info_record);
        Activity tips = Doctor.next(info);
        assertEquals("未备案", Doctor.text(tips, R.id.record_tips_submit));
        Doctor.click(tips, R.id.record_tips_submit);
        // The record form is only started here, so the test checks the launch intent's component
        // name and never steps into that screen.
        assertEquals(".mine.activity.RecordActivity", Doctor.started(tips).getComponent().getShortClassName());
    }

    /** Answers the photo picker that the screen opened last with one new photo. */
    static void pick(Activity activity) throws Exception {
        // Takes the intent of the latest startActivityForResult, so receiveResult is matched to
        // that same request.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".jpg");
        // A three-byte file is enough for the flow under test; nothing here checks its content.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(photo.getPath()));
        // The result list goes under the picker's result key, as Photo parcelables built from the
        // temp file path.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        // Runs the posted work so the screen has handled the result before the caller's next step.
        Doctor.idle();
    }

    @Test
    public void schoolDoctorGetsTheSchoolScreens() throws Exception {
        MainActivity main = Doctor.login();
        // doctorCategory 8 is the value expected to route the head click to the school info screen
        // instead of the personal info screen.
        Backend.answer("api/duser/userInfo", String.format(USER, 0, 0, "").replace("\"doctorCategory\":0", "\"doctorCategory\":8"));
        Doctor.tab(main, 4);
        Doctor.click(main, R.id.mine_head);
        SchoolInfoActivity info = Doctor.next(main);
        assertTrue(Doctor.shown(info).contains("示例医院"));
        // The badge belongs to the mine tab, so it is clicked on main and not on the school
        // screen.
        Doctor.click(main, R.id.mine_unIdentify_btn);
        assertEquals(".mine.activity.SchoolCertificateActivity", Doctor.started(main).getComponent().getShortClassName());
    }

    @Test
    public void hospitalPickedBeforeTheProfileLoadsIsSaved() throws Exception {
        MainActivity main = mine(1, 0, "");
        // After the tab has loaded, user info is made to fail with code 500, so the info screen
        // has no fresh profile when the hospital is picked. The check below shows the pick is
        // still saved.
        Backend.answer("api/duser/userInfo", "{\"code\":500,\"msg\":\"网络繁忙\"}");
        Backend.answer("cloud/user/api/station/getStations", "{\"data\":[{\"stationName\":\"示例医院\",\"stationId\":\"31\"}]}");
        Doctor.click(main, R.id.mine_head);
        PersonalInfoActivity info = Doctor.next(main);
        Doctor.click(info, R.id.personal_info_hos);
        HospitalSearchActivity search = Doctor.next(info);
        ((android.support.v7.widget.SearchView) search.findViewById(R.id.hospital_search)).setQuery("示例", true);
        // Lets the station search fired by the submitted query return and fill the list before row
        // 0 is tapped.
        Doctor.idle();
        Doctor.tap(Doctor.row(search.findViewById(R.id.recycler_view), 0));
        // stationId 31 comes from the queued stations reply, so its presence in the updateDoc
        // request proves the picked row was sent.
        assertTrue(Doctor.sent("updateDoc").contains("query stationId=31"));
    }

    @Test
    public void changeNameSendsItAndCloses() throws Exception {
        MainActivity main = mine(1, 0, "");
        Doctor.click(main, R.id.mine_head);
        PersonalInfoActivity info = Doctor.next(main);
        Doctor.click(info, R.id.personal_info_name);
        NameActivity name = Doctor.next(info);
        assertEquals("张医生", Doctor.text(name, R.id.info_name));

        // An empty name is outside the 1-10 character range and must be rejected with a toast
        // before any request is made.
        Doctor.type(name, R.id.info_name, "");
        Doctor.clickRight(name.findViewById(R.id.name_title));
        assertEquals("名字长度应在1-10个字之间", Doctor.toast());

        Doctor.type(name, R.id.info_name, "李医生");
        // Code 201 with a msg is expected to show that msg and keep the screen open, so a refused
        // update does not close it.
        Backend.answer("cloud/user/api/duser/updateDoc", "{\"code\":201,\"msg\":\"认证后不可修改\"}");
        Doctor.clickRight(name.findViewById(R.id.name_title));
        assertEquals("认证后不可修改", Doctor.toast());
        assertTrue(!name.isFinishing());

        // An empty JSON object is accepted as success, which finishes the screen. The sent form
        // must then carry the new name as realName.
        Backend.answer("cloud/user/api/duser/updateDoc", "{}");
        Doctor.clickRight(name.findViewById(R.id.name_title));
        assertTrue(name.isFinishing());
        assertTrue(Backend.sent().contains("form realName=李医生"));
    }

    @Test
    public void addBankCardChecksTheNumberAgainstTheBank() throws Exception {
        MainActivity main = mine(1, 0, "");
        // Order matters: row 1 of the bank sheet is the second entry, and that entry is the bank
        // expected in the bank field.
        Backend.answer("cloud/user/api/duser/getBankNameList", "{\"data\":[\"中国工商银行\",\"招商银行\"]}");
        Doctor.click(main, R.id.mine_head);
        PersonalInfoActivity info = Doctor.next(main);
        Doctor.click(info, R.id.personal_info_bank);
        BankAddActivity add = Doctor.next(info);
        assertEquals("张医生", Doctor.text(add, R.id.bank_name));

        Doctor.click(add, R.id.bank_bank);
        View sheet = Doctor.dialog();
        Doctor.tap(Doctor.row(sheet, 1));
        assertEquals("招商银行", Doctor.text(add, R.id.bank_bank));
        assertEquals("请填写开户行", ((TextView) add.findViewById(R.id.bank_opening)).getHint().toString());
        Doctor.type(add, R.id.bank_opening, "北京分行");
        // The first number is expected to fail the screen's check against the chosen bank, so
        // submit stops at the mismatch toast.
        Doctor.type(add, R.id.bank_number, "6222020000000000000");
        Doctor.click(add, R.id.bank_submit);
        assertEquals("储蓄卡号和银行不符", Doctor.toast());

        // Only the card number changes between the two submits, so the switch from the mismatch
        // toast to success comes from the number check alone.
        Doctor.type(add, R.id.bank_number, "6225880000000000000");
        Doctor.click(add, R.id.bank_submit);
        assertEquals("提交成功", Doctor.toast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void storedBankCardIsShown() throws Exception {
        // A non-empty bankAccountNo is expected to make the bank row read as added and to open the
        // stored-card screen instead of the add screen.
        MainActivity main = mine(0, 0, "6222020000000000000");
        Doctor.click(main, R.id.mine_head);
        PersonalInfoActivity info = Doctor.next(main);
        assertEquals("已添加", Doctor.text(info, R.id.personal_info_bank));
        Doctor.click(info, R.id.personal_info_bank);
        BankInfoActivity bank = Doctor.next(info);
        String text = Doctor.shown(bank);
        assertTrue(text.contains("中国工商银行"));
    }

    @Test
    public void ordersListAndDetail() throws Exception {
        MainActivity main = mine(0, 0, "");
        // Two orders. The first is finished and carries grade and auditTime; the second is in
        // progress and has neither, so only the first row should show the quality-control label.
        Backend.answer("cloud/order/api/dorder/orderList", "{\"data\":[{\"orderId\":\"o1\",\"serviceCode\":\"orderIm\",\"viewStatus\":\"已完成\","
                + "\"childName\":\"小明\",\"gender\":\"男\",\"age\":\"3岁\",\"createdAt\":\"2024-05-01\",\"grade\":\"A\",\"auditTime\":\"2024-05-02\"},"
                + "{\"orderId\":\"o2\",\"serviceCode\":\"phone\",\"viewStatus\":\"进行中\",\"childName\":\"小红\",\"gender\":\"女\",\"age\":\"5岁\",\"createdAt\":\"2024-05-03\"}]}");
        // Detail rows are type/desc pairs. The amount row's desc 30 is expected to show with a
        // currency suffix.
        Backend.answer("cloud/order/api/dorder/orderDetail", "{\"data\":[{\"type\":\"订单金额\",\"desc\":\"30\"},{\"type\":\"患者\",\"desc\":\"小明\",\"color\":\"#ff0000\"}]}");
        Doctor.click(main, R.id.mine_order);
        MyOrderActivity orders = Doctor.next(main);
        String text = Doctor.shown(orders);
        assertTrue(text.contains("小明") && text.contains("图文") && text.contains("质控评价：已评价") && text.contains("（女-5岁）") && text.contains("电话"));
        // Splitting on the label gives one more piece than it has occurrences, so a length of 2
        // means exactly one row shows the grade.
        assertEquals("only the finished order shows its grade", 2, text.split("质控评价").length);

        // Taps the item_order_layout child of row 0 instead of the row itself, because that child
        // is the view expected to open the detail screen.
        Doctor.tap(Doctor.row(orders.getWindow().getDecorView(), 0).findViewById(R.id.item_order_layout));
        MyOrderDetailsActivity detail = Doctor.next(orders);
        // The tapped order's id o1 must reach the detail screen as the ORDERID extra.
        assertEquals("o1", detail.getIntent().getStringExtra("ORDERID"));
        text = Doctor.shown(detail);
        assertTrue(text.contains("30元"));
    }

    @Test
    public void evaluationsOfThisMonth() throws Exception {
        MainActivity main = mine(0, 0, "");
        // Tags are '#'-separated in the reply. Finding one tag on its own shows that the string is
        // split for display, and type 4 is expected to read as the image-text service.
        Backend.answer("cloud/order/api/doctor/orderMarkDetail", "{\"data\":[{\"type\":\"4\",\"tag\":\"耐心#专业\",\"markContent\":\"很好\",\"star\":4.5}]}");
        Doctor.click(main, R.id.mine_evalution);
        EvaluationActivity evaluation = Doctor.next(main);
        String text = Doctor.shown(evaluation);
        assertTrue(text.contains("很好") && text.contains("图文") && text.contains("专业"));
    }

    @Test
    public void evaluationsLoadTheNextPage() throws Exception {
        MainActivity main = mine(0, 0, "");
        // Builds fifteen entries, the count the test treats as a full first page, so the list
        // offers to load more.
        StringBuilder page = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            page.append(i > 0 ? "," : "").append("{\"type\":\"4\",\"markContent\":\"评价").append(i).append("\",\"star\":5}");
        }
        Backend.answer("cloud/order/api/doctor/orderMarkDetail", "{\"data\":[" + page + "]}");
        Doctor.click(main, R.id.mine_evalution);
        EvaluationActivity evaluation = Doctor.next(main);

        Backend.answer("cloud/order/api/doctor/orderMarkDetail", "{\"data\":[{\"type\":\"4\",\"markContent\":\"第二页\",\"star\":5}]}");
        // Row 15 comes after the fifteen data rows, so it is the load-more row. Tapping it must
        // request pageNo=2.
        Doctor.tap(Doctor.row(evaluation.getWindow().getDecorView(), 15));
        assertTrue(Doctor.sent("orderMarkDetail").contains("query pageNo=2"));
    }

    @Test
    public void collectedCoursesAndPosts() throws Exception {
        MainActivity main = mine(0, 0, "");
        // A price of "0" is expected to show as free, and contentNum and studiesNumber are joined
        // with two spaces as "4课程  120次学习".
        Backend.answer("cloud/backend/app/course/collectionList", "{\"data\":[{\"courseId\":31,\"name\":\"儿科入门\",\"price\":\"0\",\"contentNum\":\"4\",\"studiesNumber\":\"120\"}]}");
        Backend.answer("cloud/backend/app/course/info", "{\"data\":{\"courseId\":31,\"join\":false,\"courseType\":2,\"name\":\"儿科入门\"}}");
        Backend.answer("cloud/community/api/essay/essayList", "{\"data\":[{\"essayId\":\"e1\",\"userId\":\"3001\",\"realname\":\"王医生\",\"title\":\"发热处理\",\"isFollow\":1,\"titleType\":0}]}");
        Doctor.click(main, R.id.mine_collection);
        CollectionActivity collection = Doctor.next(main);
        String text = Doctor.shown(collection);
        assertTrue(text.contains("儿科入门") && text.contains("免费") && text.contains("4课程  120次学习"));
        // Row 0 of the pager's first page is the collected course. Its info reply has join false,
        // which is expected to lead to the course detail screen.
        Doctor.tap(Doctor.row(collection.findViewById(R.id.consul_vp), 0));
        assertEquals(".course.CourseDetailActivity", Doctor.started(collection).getComponent().getShortClassName());

        // Switching to the posts tab loads the essay list with isCollection=1, which separates
        // collected posts from the general list.
        Doctor.clickText(collection, "帖子");
        text = Doctor.shown(collection);
        assertTrue(text.contains("发热处理") && text.contains("已关注"));
        assertTrue(Backend.sent().contains("query isCollection=1"));
    }

    @Test
    public void myPostsAndRepliesToMe() throws Exception {
        MainActivity main = mine(0, 0, "");
        // titleType 1 is the value expected to put the hot marker on the post row.
        Backend.answer("cloud/community/api/essay/essayList", "{\"data\":[{\"essayId\":\"e2\",\"userId\":\"2001\",\"realname\":\"张医生\",\"title\":\"我的病例分享\",\"titleType\":1}]}");
        Backend.answer("cloud/community/api/essayReply/onesReplyList", "{\"data\":[{\"replierId\":\"3001\",\"replierName\":\"李医生\",\"publishTime\":\"05-01\","
                + "\"essay\":{\"essayId\":\"e2\",\"essayTitle\":\"我的病例分享\"},\"replyContent\":{\"contentBody\":[{\"content\":[{\"type\":\"txt\",\"data\":\"写得很好\"}]}]}}]}");
        Doctor.click(main, R.id.mine_posts);
        PostAndTalkActivity posts = Doctor.next(main);
        String text = Doctor.shown(posts);
        assertTrue(text.contains("我的病例分享") && text.contains("热"));

        Doctor.clickText(posts, "回复我");
        text = Doctor.shown(posts);
        assertTrue(text.contains("李医生") && text.contains("写得很好"));
        // The replies tab asks for userType=doctor.
        assertTrue(Backend.sent().contains("query userType=doctor"));
        // The replies list sits on the pager's second child, so row 0 is taken from child 1. Its
        // item_talk_layout is the view expected to open the post.
        Doctor.tap(Doctor.row(((ViewGroup) posts.findViewById(R.id.consul_vp)).getChildAt(1), 0).findViewById(R.id.item_talk_layout));
        assertEquals(".posts.activity.PostDetailsActivity", Doctor.started(posts).getComponent().getShortClassName());
    }

    @Test
    public void followsFansAndFindingUsers() throws Exception {
        MainActivity main = mine(0, 0, "");
        // followStatus 3 is expected to show as a mutual follow in the focus list.
        Backend.answer("cloud/community/api/user/onsFollowList", "{\"data\":[{\"userId\":\"3001\",\"doctorName\":\"王医生\",\"deptName\":\"儿科\",\"degree\":\"主任医师\",\"stationName\":\"一院\",\"followStatus\":3}]}");
        Backend.answer("cloud/community/api/user/search", "{\"data\":{\"userList\":[{\"userId\":\"3002\",\"realname\":\"赵医生\",\"deptName\":\"内科\",\"degree\":\"医师\",\"followStatus\":0}]}}");
        Doctor.click(main, R.id.mine_fans_layout);
        FansActivity fans = Doctor.next(main);
        assertTrue(Doctor.shown(fans).contains("王医生"));
        // The fans screen loads its list with followStatus=2.
        assertTrue(Backend.sent().contains("query followStatus=2"));

        Doctor.click(main, R.id.mine_focus_layout);
        FocusActivity focus = Doctor.next(main);
        String text = Doctor.shown(focus);
        assertTrue(text.contains("王医生") && text.contains("儿科   主任医师") && text.contains("相互关注"));
        Doctor.tap(Doctor.row(focus.getWindow().getDecorView(), 0).findViewById(R.id.item_fans_status));
        // Tapping the status of a user who is already followed sends follow=0 and then that user's
        // id, on consecutive lines of the recorded request.
        assertTrue(Backend.sent().contains("query follow=0\n  query followUserId=3001"));

        Doctor.clickRight(focus.findViewById(R.id.message_title));
        FocusSearchActivity search = Doctor.next(focus);
        ((android.support.v7.widget.SearchView) search.findViewById(R.id.search_search)).setQuery("赵", true);
        Doctor.idle();
        View found = Doctor.row(search.getWindow().getDecorView(), 0);
        assertTrue(Doctor.shown(found).contains("赵医生"));
        Doctor.tap(found.findViewById(R.id.item_fans_status));
        // The row is looked up again after the tap, in case the list has rebound it. Its status
        // must now read as followed.
        assertEquals("已关注", ((TextView) Doctor.row(search.getWindow().getDecorView(), 0).findViewById(R.id.item_fans_status)).getText().toString());
    }

    @Test
    public void aSearchThatFindsNobodySaysSo() throws Exception {
        MainActivity main = mine(0, 0, "");
        // A data object with no userList is the empty result that must end in the no-record toast.
        Backend.answer("cloud/community/api/user/search", "{\"data\":{}}");
        Doctor.click(main, R.id.mine_focus_layout);
        FocusActivity focus = Doctor.next(main);
        Doctor.clickRight(focus.findViewById(R.id.message_title));
        FocusSearchActivity search = Doctor.next(focus);
        ((android.support.v7.widget.SearchView) search.findViewById(R.id.search_search)).setQuery("钱", true);
        Doctor.idle();
        assertEquals("没有搜索记录", Doctor.toast());
    }

    @Test
    public void examMarksOpenTheirResults() throws Exception {
        MainActivity main = mine(0, 0, "");
        // examStatus 3 is expected to show as reviewed with its submit time, and -1 as expired.
        // Only the first row is tapped.
        Backend.answer("cloud/community/api/exam/examPaper", "{\"data\":[{\"examId\":\"x1\",\"examName\":\"儿科考核\",\"examStatus\":3,\"submitTime\":\"2024-05-01\"},"
                + "{\"examId\":\"x2\",\"examName\":\"过期考核\",\"examStatus\":-1}]}");
        Doctor.click(main, R.id.mine_marks);
        MarksActivity marks = Doctor.next(main);
        String text = Doctor.shown(marks);
        assertTrue(text.contains("儿科考核") && text.contains("已点评") && text.contains("提交时间：2024-05-01") && text.contains("已过期"));
        Doctor.tap(Doctor.row(marks.getWindow().getDecorView(), 0).findViewById(R.id.item_exam_layout));
        Intent result = shadowOf(marks).getNextStartedActivity();
        // The tapped exam's id travels in the EXAMID extra.
        assertEquals("x1", result.getStringExtra("EXAMID"));
    }

    @Test
    public void myCoursesOpenTheJoinedCourse() throws Exception {
        MainActivity main = mine(0, 0, "");
        Backend.answer("cloud/backend/app/course/joinList", "{\"data\":[{\"courseId\":32,\"name\":\"哮喘管理\",\"contentNum\":\"2\",\"studiesNumber\":\"9\"}]}");
        // A joined course (join true) of courseType 1 whose single content is image_text is
        // expected to open the text course screen directly with contentId 7.
        Backend.answer("cloud/backend/app/course/info", "{\"data\":{\"courseId\":32,\"join\":true,\"courseType\":1,\"contents\":[{\"contentId\":7,\"contentType\":\"image_text\"}]}}");
        Doctor.click(main, R.id.mine_course);
        MyCourseActivity courses = Doctor.next(main);
        assertTrue(Doctor.shown(courses).contains("哮喘管理") && Doctor.shown(courses).contains("2课程  9次学习"));
        Doctor.tap(Doctor.row(courses.getWindow().getDecorView(), 0));
        Intent course = shadowOf(courses).getNextStartedActivity();
        assertEquals("com.valvator.doctor.course.TextCourseActivity", course.getComponent().getClassName());
        assertEquals(7, course.getIntExtra("contentId", 0));
    }

    @Test
    public void qrCardSharedToWechat() throws Exception {
        MainActivity main = Doctor.login();
        // The card needs qrCodeUrl, and the other profile fields are not used here, so this
        // profile is written out in full instead of being built from USER.
        Backend.answer("api/duser/userInfo", "{\"data\":{\"doctorId\":\"2001\",\"userName\":\"张医生\",\"dept\":\"儿科\",\"degree\":\"主治医师\",\"stationName\":\"示例医院\",\"qrCodeUrl\":\"http://127.0.0.1/qr/2001\"}}");
        Backend.answer("api/duser/shareappinfo", "{\"data\":{\"url\":\"http://127.0.0.1/share/2001\"}}");
        // The QR card is opened from the home tab (index 0), not from the mine tab.
        Doctor.tab(main, 0);
        Doctor.click(main, R.id.home_ewm);
        CodeActivity code = Doctor.next(main);
        String text = Doctor.shown(code);
        assertTrue(text.contains("张医生") && text.contains("儿科    主治医师") && text.contains("示例医院"));
        Doctor.click(code, R.id.code_wx);
        // The share button is expected to report success and then close the card screen.
        assertEquals("分享成功", Doctor.toast());
        assertTrue(code.isFinishing());
    }

    @Test
    public void versionCheckOffersTheNewerBuild() throws Exception {
        MainActivity main = mine(0, 0, "");
        // A server code of 1 with name 1.0.0 is treated as not newer than the running build. The
        // button then reads as up to date, and the download row stays gone.
        Backend.answer("api/appVersion/getNewVersion", "{\"data\":{\"code\":1,\"versionName\":\"1.0.0\"}}");
        Doctor.click(main, R.id.mine_setting);
        SettingActivity setting = Doctor.next(main);
        Doctor.click(setting, R.id.setting_version);
        VersionActivity current = Doctor.next(setting);
        assertTrue(Doctor.shown(current).contains("|当前版本|1.0.0|"));
        assertEquals(View.VISIBLE, current.findViewById(R.id.version_update_now).getVisibility());
        assertEquals("已是最新版本", Doctor.text(current, R.id.version_update_now));
        assertEquals(View.GONE, current.findViewById(R.id.version_update_layout).getVisibility());
        // The app sends its own version name in a Version header. The trailing newline pins the
        // whole header value.
        assertTrue(Doctor.sent("getNewVersion").contains("header Version: 1.0.0\n"));

        // Code 999 is treated as newer, so the screen offers 9.9.9.
        Backend.answer("api/appVersion/getNewVersion", "{\"data\":{\"code\":999,\"versionName\":\"9.9.9\",\"downloadUrl\":\"http://127.0.0.1/app.apk\"}}");
        Doctor.click(setting, R.id.setting_version);
        VersionActivity version = Doctor.next(setting);
        assertEquals("更新至9.9.9", Doctor.text(version, R.id.version_update));

        // Storage permission is granted up front, so the download goes straight to the view intent
        // instead of stopping at a permission request.
        shadowOf(version.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers an activity that can handle the APK link, so the view intent has a target when
        // the chooser is built.
        shadowOf(version.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/app.apk")), browser);
        Doctor.click(version, R.id.version_update_layout);
        Intent chooser = shadowOf(version).getNextStartedActivity();
        // The started intent is a chooser that wraps the view intent, so the link is read from its
        // EXTRA_INTENT.
        assertEquals("http://127.0.0.1/app.apk", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    @Test
    public void feedbackWithPhotoUploadsThenSends() throws Exception {
        MainActivity main = mine(0, 0, "");
        Doctor.click(main, R.id.mine_setting);
        SettingActivity setting = Doctor.next(main);
        Doctor.click(setting, R.id.setting_feedback);
        FeedbackActivity feedback = Doctor.next(setting);
        // Submitting with no text stops at the description toast before any upload.
        Doctor.click(feedback, R.id.btn_feedback_submit);
        assertEquals("请添加文字描述", Doctor.toast());

        ViewGroup grid = feedback.findViewById(R.id.ninegridview);
        Doctor.tap(grid.getChildAt(grid.getChildCount() - 1));
        pick(feedback);
        Doctor.type(feedback, R.id.edit_content, "打不开处方");
        Doctor.click(feedback, R.id.btn_feedback_submit);
        Doctor.waitFor(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
        // The picture field is a JSON array of uploaded keys ending in .jpg. This shows the photo
        // was uploaded before the feedback text was sent.
        assertTrue(Backend.sent().contains("phcontentone=打不开处方") && Backend.sent().matches("(?s).*form picture=\\[\"app/.*\\.jpg\"\\].*"));
    }

    @Test
    public void logoutClearsTheSessionAndShowsLogin() throws Exception {
        MainActivity main = mine(0, 0, "");
        Doctor.click(main, R.id.mine_setting);
        SettingActivity setting = Doctor.next(main);
        Doctor.click(setting, R.id.setting_exit);
        // Logout goes through a confirm dialog, and nothing is cleared until it is confirmed.
        Doctor.clickText(Doctor.dialog(), "确定");
        // The saved USERINFO preference must be emptied, not just the screen closed.
        assertEquals("", AppSharedPreferences.getString("USERINFO", ""));
        assertEquals(".LoginActivity", Doctor.started(setting).getComponent().getShortClassName());
        // main is finished as well, so going back from the login screen cannot return to the
        // logged-in tabs.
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
        // The avatar picker is expected to return a plain string list under "result", unlike the
        // Photo list that pick builds, so its result is built here.
        Intent picker = shadowOf(head).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("head", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(head).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        // The upload and the save run in the background, so the test waits for the success toast
        // before it checks the avatar field.
        Doctor.waitFor(() -> "上传成功".equals(Doctor.toast()));
        assertEquals("上传成功", Doctor.toast());
        assertTrue(Backend.sent().matches("(?s).*form avatar=http://files.example/app/.*\\.jpg.*"));
    }
}
