/*
 * Tests the patient-management features: the patient lists and groups, patient search, one
 * patient's health record with its tabs, follow-up calls and remarks, labels and custom groups,
 * group messages, performance reports and reports opened from pushed messages. Each test logs in
 * and queues canned replies with Backend.answer. It reaches its screens through the work menu
 * (menu), the mine tab, or the home message list (messages), and record() is the shared path into
 * one patient's record. Lists scroll and recycle their rows, so seek scrolls each shown
 * RecyclerView until a shown TextView has the text, and shows, tap and row all build on it. popup
 * reaches popup-window items through the newest window root.
 */
package com.valvator.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.app.Instrumentation;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.valvator.doctor.patients.ExpiredPatientActivity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.valvator.doctor.home.HomeMessageActivity;
import com.valvator.doctor.mine.activity.MessageActivity;
import com.valvator.doctor.patients.AchievementsActivity;
import com.valvator.doctor.patients.AchievementsDetailsActivity;
import com.valvator.doctor.patients.AddGroupActivity;
import com.valvator.doctor.patients.CustomGroupActivity;
import com.valvator.doctor.patients.EditPatientLabelsActivity;
import com.valvator.doctor.patients.ExamDetailActivity;
import com.valvator.doctor.patients.GroupDetailActivity;
import com.valvator.doctor.patients.GroupMessageActivity;
import com.valvator.doctor.patients.GroupSendActivity;
import com.valvator.doctor.patients.HealthReportActivity;
import com.valvator.doctor.patients.ReportEditActivity;
import com.valvator.doctor.patients.TemperatureReportActivity;
import com.valvator.doctor.patients.PatientAsthmaInfoActivity;
import com.valvator.doctor.patients.PatientBasicsInfoActivity;
import com.valvator.doctor.patients.PatientCheckActivity;
import com.valvator.doctor.patients.PatientEditActivity;
import com.valvator.doctor.patients.SelectPatientActivity;
import com.valvator.doctor.patients.UserActivity;
import com.valvator.doctor.patients.FillCallActivity;
import com.valvator.doctor.patients.FollowUpInfoActivity;
import com.valvator.doctor.patients.HeathRecordActivity;
import com.valvator.doctor.patients.PatientGroupActivity;
import com.valvator.doctor.patients.PatientListActivity;
import com.valvator.doctor.patients.PatientSearchActivity;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.patients.PatientManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PatientsTest {
    /** Shows one work menu tile (reloaded as on a resume) and taps it. */
    private static void menu(MainActivity main, int code, String name) throws Exception {
        // The reply has one section with one tile of the given code and name, so the tile found
        // below is the only match.
        Backend.answer("cloud/backend/operationalentityservice/doctorMenu",
                "{\"data\":[{\"title\":\"常用\",\"menuList\":[{\"code\":" + code + ",\"name\":\"" + name + "\"}]}]}");
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause comes before resume so the activity goes through a real resume cycle. The menu
        // reply queued above is served to the reload that this cycle triggers.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        Doctor.idle();
        // The tile is the parent of its name text, and the click target is that tile's
        // item_work_type_layout.
        View tile = (View) Doctor.withText(main.getWindow().getDecorView(), name).getParent();
        Doctor.tap(tile.findViewById(R.id.item_work_type_layout));
    }

    /** The shown TextView whose text is text, scrolling the screen's lists to it where needed, or null. */
    private static TextView seek(Activity activity, String text) {
        // Looks first without scrolling. If the text is missing or not shown, each shown
        // RecyclerView is scrolled position by position from 0, idling after each step so rows
        // bind, until a shown match appears.
        View root = activity.getWindow().getDecorView();
        TextView found = Doctor.withText(root, text);
        List<RecyclerView> lists = new ArrayList<>();
        lists(root, lists);
        for (RecyclerView list : lists) {
            // The loop ends as soon as a shown match exists, and a list with no adapter is
            // skipped. For example, a list of 8 items whose text binds at position 5 is scrolled
            // to 0 through 5 and then left there.
            for (int i = 0; (found == null || !found.isShown()) && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                Doctor.idle();
                found = Doctor.withText(root, text);
            }
        }
        // A match that exists but is not shown counts as absent. This lets shows back negative
        // checks, such as text in a collapsed section.
        return found != null && found.isShown() ? found : null;
    }

    /**
     * Collects lists depth first, a parent before its children. isShown also checks ancestors, so
     * lists inside hidden parents are skipped too, although every child is still visited.
     */
    private static void lists(View root, List<RecyclerView> lists) {
        if (root instanceof RecyclerView && root.isShown()) {
            lists.add((RecyclerView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                lists(((ViewGroup) root).getChildAt(i), lists);
            }
        }
    }

    private static boolean shows(Activity activity, String text) {
        return seek(activity, text) != null;
    }

    private static void tap(Activity activity, String text) {
        Doctor.tap(seek(activity, text));
    }

    /** Taps the view with this id in the list row that shows text. */
    private static void row(Activity activity, String text, int id) {
        // The parent of the matched text is taken as the row, so the id must sit inside that same
        // parent. If seek finds nothing, the null makes this line throw.
        Doctor.tap(((View) seek(activity, text).getParent()).findViewById(id));
    }

    /** Taps the view with this id in the popup window shown last. */
    private static void popup(int id) throws Exception {
        // WindowManagerGlobal is a hidden framework class, so it is reached by reflection. The
        // last of its root names is taken as the newest window, which the caller expects to be the
        // popup.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object windows = global.getMethod("getInstance").invoke(null);
        String[] names = (String[]) global.getMethod("getViewRootNames").invoke(windows);
        View root = (View) global.getMethod("getRootView", String.class).invoke(windows, names[names.length - 1]);
        Doctor.tap(root.findViewById(id));
    }

    /** The system messages of one kind, as reached from the home tab's message list. */
    private static MessageActivity messages(MainActivity main, String message) throws Exception {
        // One system conversation of msgType 7 under the health-messages name. Opening it lists
        // the single pushed message that the caller passes in.
        Backend.answer("cloud/msg/api/conversation/newConvList", "{\"data\":[{\"convType\":\"sys\",\"msgType\":7,"
                + "\"userName\":\"健康消息\",\"recentlyMsg\":\"新报告\"}]}");
        Backend.answer("cloud/msg/api/push/newMsgList", "{\"data\":{\"list\":[" + message + "]}}");
        // Switches to the home tab by tapping the parent of its label before opening the message
        // list.
        Doctor.tap(((View) seek(main, "首页").getParent()));
        Doctor.click(main, R.id.home_msg);
        HomeMessageActivity home = Doctor.next(main);
        Doctor.clickText(home, "健康消息");
        return Doctor.next(home);
    }

    /** A patient's record screen as reached from the all-patients list (A1). */
    private HeathRecordActivity record() throws Exception {
        // Queues everything the record screen loads on open: one patient row (childId 31), a
        // self-test total of 3, child info with labels and one signed service, basic health info,
        // and three timeline entries.
        MainActivity main = Doctor.login();
        Backend.answer("cloud/newuser/doctorlabel/doctorPatientList",
                "{\"data\":[{\"realname\":\"王小明\",\"age\":\"5岁\",\"genderStr\":\"男\",\"childId\":31}]}");
        Backend.answer("cloud/newuser/questionnairesrecord/list/page", "{\"data\":{\"total\":3,\"records\":[]}}");
        Backend.answer("cloud/newuser/fdFamilyChild/childInformation", "{\"data\":{\"childName\":\"王小明\",\"childAge\":\"5岁\","
                + "\"childSex\":\"男\",\"labels\":\"哮喘,过敏\",\"isHaveAsthma\":1,"
                + "\"signService\":[{\"serviceName\":\"家庭医生\",\"fromTime\":\"2024-01-01\",\"toTime\":\"2024-12-31\"}]}}");
        Backend.answer("cloud/user/api/puser/healthAchieveBasic", "{\"data\":{\"childName\":\"王小明\",\"avatar\":\"a.png\"}}");
        // Timeline entries of type 4, 8 and 2. Type 4 carries objectId and childIdentifier for
        // reopening the chat, type 8 carries a doctorRemark for the phone follow-up form, and type
        // 2 has only remarks, which the tests expect in a dialog.
        Backend.answer("cloud/user/api/puser/healthChildBehavior", "{\"data\":["
                + "{\"type\":4,\"isLocation\":0,\"remarks\":\"咳嗽三天\",\"objectId\":\"O41\",\"childIdentifier\":\"child31\",\"createAt\":1700000000000},"
                + "{\"type\":8,\"isLocation\":0,\"remarks\":\"电话随访一次\",\"objectId\":\"O81\",\"doctorRemark\":\"旧记录\",\"createAt\":1700000000000},"
                + "{\"type\":2,\"isLocation\":0,\"remarks\":\"客服说明\",\"createAt\":1700000000000}]}");
        // Menu code 5 is the tile that opens patient management.
        menu(main, 5, "患者管理");
        PatientManageActivity manage = Doctor.next(main);
        row(manage, "王小明", R.id.item_patient_layout);
        return Doctor.next(manage);
    }

    @Test
    public void a1AllPatientsListAndOpenOne() throws Exception {
        MainActivity main = Doctor.login();
        Backend.answer("cloud/newuser/doctorlabel/doctorPatientList",
                "{\"data\":[{\"realname\":\"王小明\",\"age\":\"5岁\",\"genderStr\":\"男\",\"childId\":31},"
                        + "{\"realname\":\"李小红\",\"age\":\"3岁\",\"genderStr\":\"女\",\"childId\":32}]}");
        menu(main, 5, "患者管理");
        PatientManageActivity manage = Doctor.next(main);
        assertTrue(shows(manage, "王小明"));
        // Gender and age are joined with four spaces in the row text.
        assertTrue(shows(manage, "女    3岁"));

        row(manage, "李小红", R.id.item_patient_layout);
        HeathRecordActivity record = Doctor.next(manage);
        // The tapped row's childId 32 reaches the record screen as the ID extra.
        assertEquals(32, record.getIntent().getIntExtra("ID", 0));
    }

    @Test
    public void a2ServiceGroupListAndExpiredPatients() throws Exception {
        MainActivity main = Doctor.login();
        // The group row is expected to show typeName with total in full-width brackets, here
        // "家庭医生（2）".
        Backend.answer("cloud/user/api/dpatient/patientType", "{\"data\":[{\"typeName\":\"家庭医生\",\"total\":2,"
                + "\"patientType\":\"family\",\"isFamilyDoctor\":1,\"isPatientClassify\":0}]}");
        Backend.answer("cloud/user/api/dpatient/newPatientList", "{\"data\":{\"total\":\"1\",\"list\":[{\"userName\":\"赵六\","
                + "\"childId\":41,\"userGender\":\"男\",\"userAge\":\"6岁\",\"orderDesc\":\"家庭医生服务\"}]}}");
        Backend.answer("cloud/user/api/dpatient/noPrenewalsPatientList", "{\"data\":[{\"userName\":\"钱七\"}]}");
        menu(main, 5, "患者管理");
        PatientManageActivity manage = Doctor.next(main);
        Doctor.click(manage, R.id.rel_service);
        PatientGroupActivity groups = Doctor.next(manage);
        assertTrue(shows(groups, "家庭医生（2）"));

        row(groups, "家庭医生（2）", R.id.item_patient_layout);
        PatientListActivity list = Doctor.next(groups);
        // The group's patientType goes to the list screen as TYPE and is sent as the patientType
        // query.
        assertEquals("family", list.getIntent().getStringExtra("TYPE"));
        assertTrue(Doctor.sent("cloud/user/api/dpatient/newPatientList").contains("query patientType=family"));
        assertTrue(shows(list, "赵六"));
        // Gender and age are joined inside half-width brackets on the list row.
        assertTrue(shows(list, "(男6岁)"));

        // The expired link opens a screen that lists the noPrenewalsPatientList entries.
        tap(list, "已到期");
        ExpiredPatientActivity expired = Doctor.next(list);
        assertTrue(shows(expired, "钱七"));
    }

    @Test
    public void a3SearchOpensTheRecordAndKeepsHistory() throws Exception {
        MainActivity main = Doctor.login();
        Backend.answer("cloud/user/api/service/searchPatient", "{\"data\":[{\"userName\":\"孙八\",\"userId\":51}]}");
        menu(main, 5, "患者管理");
        PatientManageActivity manage = Doctor.next(main);
        Doctor.click(manage, R.id.rel_service);
        PatientGroupActivity groups = Doctor.next(manage);
        Doctor.click(groups, R.id.search_layout);
        PatientSearchActivity search = Doctor.next(groups);
        ((SearchView) search.findViewById(R.id.search_search)).setQuery("孙", true);
        // The submitted query sends keyWord. Idling lets the results bind before the row is
        // tapped.
        Doctor.idle();
        assertTrue(Doctor.sent("cloud/user/api/service/searchPatient").contains("query keyWord=孙"));
        row(search, "孙八", R.id.item_patient_search);
        HeathRecordActivity record = Doctor.next(search);
        assertEquals(51, record.getIntent().getIntExtra("ID", 0));
        // The history is saved when the search screen is destroyed, so it is destroyed explicitly
        // before the PATIENTHISTORY preference is read.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(search);
        assertTrue(AppSharedPreferences.getString("PATIENTHISTORY", "").contains("孙八"));
    }

    @Test
    public void a4CallThePatientBackStartsTheCountdown() throws Exception {
        HeathRecordActivity record = record();
        Doctor.click(record, R.id.patient_details_call);
        // The call is sent with the record's child id 31 as userId.
        assertTrue(Doctor.sent("cloud/order/api/follow-up/phoneCall").contains("query userId=31"));
        TextView call = record.findViewById(R.id.patient_details_call);
        // After an accepted call request the button shows a countdown label and stays disabled
        // while it runs.
        assertTrue(call.getText().toString().startsWith("正在发起随访…("));
        assertFalse(call.isEnabled());
    }

    @Test
    public void a5RecordShowsInfoTabsAndServices() throws Exception {
        HeathRecordActivity record = record();
        // The self-test tab title carries the total of 3 from the questionnaire page reply.
        assertTrue(shows(record, "自测表(3)"));
        assertTrue(shows(record, "王小明"));
        assertTrue(shows(record, "哮喘,过敏"));
        assertTrue(shows(record, "家庭医生"));
        // The validity line joins the service's fromTime and toTime with a hyphen.
        assertTrue(shows(record, "有效期：2024-01-01-2024-12-31"));
        // Visits every tab and ends on basic info. The signed service must still show, so
        // switching tabs keeps the info view intact.
        for (String tab : new String[] {"诊疗记录", "随访记录", "自测表(3)", "基本信息"}) {
            tap(record, tab);
        }
        assertTrue(shows(record, "家庭医生"));
    }

    @Test
    public void a6TimelineReopensTheConsultationAndShowsRemarks() throws Exception {
        HeathRecordActivity record = record();
        tap(record, "诊疗记录");
        // The type 4 entry is expected to show as an image-text order. It reopens ChatActivity
        // with its objectId, its childIdentifier, the service code orderIm and the child id 31.
        row(record, "图文订单", R.id.item_heath_layout);
        Intent chat = Doctor.started(record);
        assertEquals("com.valvator.doctor.chart.ChatActivity", chat.getComponent().getClassName());
        assertEquals("O41", chat.getStringExtra("ORDERID"));
        assertEquals("child31", chat.getStringExtra("IDENTIFY"));
        assertEquals("orderIm", chat.getStringExtra("SERVICECODE"));
        assertEquals(31, chat.getIntExtra("CHILDID", 0));

        // The type 2 entry opens a dialog that shows its remarks instead of starting a screen.
        row(record, "客服备注", R.id.item_heath_layout);
        assertTrue(Doctor.texts(Doctor.dialog()).contains("客服说明"));
    }

    @Test
    public void a7PhoneFollowUpRecordOverwritesAfterConfirm() throws Exception {
        HeathRecordActivity record = record();
        tap(record, "诊疗记录");
        row(record, "电话随访", R.id.item_heath_layout);
        FillCallActivity fill = Doctor.next(record);
        // The form is prefilled with the entry's existing doctorRemark.
        assertTrue(shows(fill, "旧记录"));
        // The new remark has a space, a percent sign and a plus, and the recorded form must show
        // it unchanged, newline included.
        Doctor.type(fill, R.id.fill_call_edit, "复诊 100%好转+口服");
        tap(fill, "提交");
        // Overwriting needs a confirm, and updateRemark is only sent after it.
        Doctor.clickText(Doctor.dialog(), "确定");
        String remark = Doctor.sent("cloud/order/api/follow-up/updateRemark");
        assertTrue(remark.contains("objectId=O81"));
        assertTrue(remark.contains("form doctorRemark=复诊 100%好转+口服\n"));
        assertTrue(fill.isFinishing());
    }

    @Test
    public void a8FollowUpLogAndRemindToFillIt() throws Exception {
        HeathRecordActivity record = record();
        Backend.answer("cloud/newuser/patientLog/followList", "{\"data\":{\"records\":[{\"id\":\"L61\","
                + "\"logCodeStr\":\"随访病情\",\"diagnosis\":\"哮喘缓解\",\"createdDatetime\":\"2024-03-01\"}]}}");
        Backend.answer("cloud/newuser/patientLog/doctorPatientLogInfo", "{\"data\":{\"childName\":\"王小明\",\"childAge\":\"5岁\","
                + "\"childGender\":1,\"logCode\":\"followIllness\",\"isShowWriteQuestion\":false,"
                + "\"followIllness\":{\"confirmedDate\":\"2024-03-01\",\"nextFollowDate\":\"2024-04-01\","
                + "\"useDrugs\":[{\"drugName\":\"布地奈德\",\"useDay\":\"14\"}]}}}");
        // An isSendAsthmaMsg status of 1 lets the remind go ahead, and a sendAsthmaMsg status of 1
        // is the success that leads to the reminded toast.
        Backend.answer("cloud/newuser/asthma/isSendAsthmaMsg", "{\"data\":{\"status\":1}}");
        Backend.answer("cloud/newuser/asthma/sendAsthmaMsg", "{\"data\":{\"status\":1}}");
        tap(record, "随访记录");
        row(record, "哮喘缓解", R.id.item_heath_layout);
        FollowUpInfoActivity info = Doctor.next(record);
        assertEquals("L61", info.getIntent().getStringExtra("id"));
        // childGender 1 is expected to show as male, joined to the age with three spaces.
        assertTrue(shows(info, "男   5岁"));
        assertTrue(shows(info, "随访病情"));
        assertTrue(shows(info, "2024-04-01"));
        assertTrue(shows(info, "下次随访日期"));
        assertTrue(shows(info, "用药天数："));

        Doctor.click(info, R.id.lin_remind);
        Doctor.clickText(Doctor.dialog(), "确定");
        String remind = Doctor.sent("cloud/newuser/asthma/sendAsthmaMsg");
        // remindType 2 marks a follow-up log remind, with the log id L61 as objectId.
        assertTrue(remind.contains("\"remindType\":2") && remind.contains("\"objectId\":\"L61\""));
        assertEquals("已提醒用户", Doctor.toast());
    }

    @Test
    public void a9SelfTestsOpenTheAnswersAndRemind() throws Exception {
        HeathRecordActivity record = record();
        Backend.answer("cloud/newuser/questionnairesrecord/list/page", "{\"data\":{\"total\":2,\"records\":["
                + "{\"answerRecordId\":0,\"questionnairesRecordId\":71,\"examName\":\"哮喘控制测试\",\"createdDatetime\":\"2024-03-02\"},"
                + "{\"answerRecordId\":9,\"questionnairesRecordId\":72,\"examName\":\"过敏自测\",\"createdDatetime\":\"2024-03-03\"}]}}");
        Backend.answer("cloud/community/api/asthma/examSubmitDetail", "{\"data\":{\"examName\":\"过敏自测\",\"score\":\"18\","
                + "\"comment\":\"控制良好\",\"examTopicList\":[]}}");
        // Status 0 stops the remind, and the server's message is expected in a dialog.
        Backend.answer("cloud/newuser/asthma/isSendAsthmaMsg", "{\"data\":{\"status\":0,\"message\":\"今日已提醒\"}}");
        tap(record, "自测表(3)");
        assertTrue(shows(record, "未填写"));
        row(record, "哮喘控制测试", R.id.tv_remind);
        String remind = Doctor.sent("cloud/newuser/asthma/isSendAsthmaMsg");
        // remindType 1 is the self-test remind. The questionnaire record id 71 is sent as a
        // number, not a string.
        assertTrue(remind.contains("\"remindType\":1") && remind.contains("\"objectId\":71"));
        assertTrue(Doctor.texts(Doctor.dialog()).contains("今日已提醒"));

        row(record, "过敏自测", R.id.item_record);
        ExamDetailActivity exam = Doctor.next(record);
        assertTrue(Doctor.sent("cloud/community/api/asthma/examSubmitDetail").contains("query questionnairesRecordId=72"));
        // The score and the comment are joined into one line.
        assertTrue(shows(exam, "得分18分，控制良好"));
    }

    @Test
    public void a10BasicAndAsthmaArchives() throws Exception {
        HeathRecordActivity record = record();
        // medicalHistoryJson is a JSON string inside the JSON. It has a medical history of yes
        // with two entries, a food allergy of no, and a medicine allergy of yes with one entry.
        Backend.answer("cloud/newuser/user/child/patientInfo", "{\"data\":{\"childName\":\"王小明\",\"childGenderStr\":\"男\","
                + "\"childBirth\":\"2019-05-01\",\"medicalHistoryJson\":\"{\\\"medical\\\":{\\\"value\\\":\\\"是\\\"},"
                + "\\\"medicalHistory\\\":[\\\"肺炎\\\",\\\"鼻炎\\\"],\\\"allergyFood\\\":{\\\"value\\\":\\\"否\\\"},"
                + "\\\"allergyMedicine\\\":{\\\"value\\\":\\\"是\\\"},\\\"allergyMedicineHistory\\\":[\\\"青霉素\\\"]}\"}}");
        Backend.answer("cloud/newuser/patientHealthRecord/infoByChildId", "{\"data\":{\"basicInformation\":{\"patientName\":\"王小明\","
                + "\"contactsName\":\"王大明\",\"relationshipStr\":\"父亲\"}}}");
        Doctor.click(record, R.id.rl_basics_info);
        PatientBasicsInfoActivity basics = Doctor.next(record);
        assertTrue(shows(basics, "2019-05-01"));
        // History entries are joined with the Chinese enumeration comma.
        assertTrue(shows(basics, "肺炎、鼻炎"));
        assertTrue(shows(basics, "青霉素"));
        // The food allergy answer of no is expected to show as none.
        assertTrue(shows(basics, "无"));

        Doctor.click(record, R.id.rl_asthma_info);
        PatientAsthmaInfoActivity asthma = Doctor.next(record);
        // The asthma archive asks infoByChildId with typeCode asthma.
        assertTrue(Doctor.sent("cloud/newuser/patientHealthRecord/infoByChildId").contains("\"typeCode\":\"asthma\""));
        assertTrue(shows(asthma, "王大明"));
        assertTrue(shows(asthma, "父亲"));
        assertTrue(shows(asthma, "联系人"));
        // Collapsing hides the contact section, and the toggle then reads expand. The negative
        // shows check relies on seek treating hidden text as absent.
        Doctor.click(asthma, R.id.lin_basics_toggle);
        assertEquals("展开", Doctor.text(asthma, R.id.tv_1));
        assertFalse(shows(asthma, "王大明"));
    }

    @Test
    public void a11EditLabelsSavesAndRefreshesTheRecord() throws Exception {
        HeathRecordActivity record = record();
        Backend.answer("cloud/newuser/doctorlabel/patientLabelList", "{\"data\":[{\"labelId\":1,\"label\":\"哮喘\"}]}");
        Backend.answer("cloud/newuser/doctorlabel/list", "{\"data\":[{\"labelId\":1,\"label\":\"哮喘\"},{\"labelId\":2,\"label\":\"过敏\"}]}");
        Doctor.click(record, R.id.tv_edit_label);
        EditPatientLabelsActivity labels = Doctor.next(record);
        // Ticks 过敏 on top of the patient's existing 哮喘, and 夜咳 is typed as a brand-new label.
        row(labels, "过敏", R.id.item_layout);
        Doctor.type(labels, R.id.et_label, "夜咳");
        // Queued before saving, so the record reloads with the new labels once the editor closes.
        Backend.answer("cloud/newuser/fdFamilyChild/childInformation", "{\"data\":{\"childName\":\"王小明\",\"labels\":\"哮喘,过敏,夜咳\"}}");
        tap(labels, "保存");
        // Existing labels keep their ids, sent as strings, and the new label goes out with an
        // empty id, in the order kept, ticked, then typed.
        assertTrue(Doctor.sent("cloud/newuser/doctorlabel/savePatientLabel").contains("\"labelList\":[{\"labelId\":\"1\",\"label\":\"哮喘\"},{\"labelId\":\"2\",\"label\":\"过敏\"},"
                + "{\"labelId\":\"\",\"label\":\"夜咳\"}]"));
        assertEquals("保存成功", Doctor.toast());
        assertTrue(labels.isFinishing());
        assertTrue(shows(record, "哮喘,过敏,夜咳"));

        Doctor.click(record, R.id.tv_edit_label);
        EditPatientLabelsActivity none = Doctor.next(record);
        // Deletes the one current label, leaving an empty list to save.
        Doctor.tap(Doctor.row(none, R.id.recyclerView_has_label, 0).findViewById(R.id.iv_delete));
        Backend.answer("cloud/newuser/fdFamilyChild/childInformation", "{\"data\":{\"childName\":\"王小明\",\"labels\":\"\"}}");
        tap(none, "保存");
        assertTrue(Doctor.sent("savePatientLabel").contains("\"labelList\":[]"));
        assertEquals("", Doctor.text(record, R.id.tv_labels));
    }

    @Test
    public void a12CustomGroupCreateRenameAndDelete() throws Exception {
        MainActivity main = Doctor.login();
        // This one reply both fills the group list, as name plus count in full-width brackets, and
        // is what a duplicate name is checked against.
        Backend.answer("cloud/newuser/doctorlabel/list", "{\"data\":[{\"labelId\":5,\"label\":\"重点随访\",\"count\":1}]}");
        Backend.answer("cloud/newuser/doctorlabel/doctorPatientList", "{\"data\":[{\"realname\":\"王小明\",\"childId\":31,\"isHaveThisLabel\":0},"
                + "{\"realname\":\"李小红\",\"childId\":32,\"isHaveThisLabel\":0}]}");
        Backend.answer("cloud/newuser/doctorlabel/labelPatientList", "{\"data\":[{\"realname\":\"王小明\",\"childId\":31}]}");
        menu(main, 5, "患者管理");
        PatientManageActivity manage = Doctor.next(main);
        Doctor.click(manage, R.id.rel_custom);
        CustomGroupActivity groups = Doctor.next(manage);
        assertTrue(shows(groups, "重点随访（1）"));

        Doctor.click(groups, R.id.lin_add);
        AddGroupActivity add = Doctor.next(groups);
        // Next with no name stops at the name toast, and the existing name 重点随访 stops at the
        // duplicate toast. Only a new name moves on to picking patients.
        tap(add, "下一步");
        assertEquals("请输入分组名称", Doctor.toast());
        Doctor.type(add, R.id.et_name, "重点随访");
        tap(add, "下一步");
        assertEquals("当前标签已存在，请勿重复创建", Doctor.toast());
        Doctor.type(add, R.id.et_name, "夜咳");
        tap(add, "下一步");
        SelectPatientActivity select = Doctor.next(add);
        row(select, "李小红", R.id.checkbox);
        tap(select, "添加");
        String group = Doctor.sent("cloud/newuser/doctorlabel/saveLabelPatient");
        // Only the ticked child 32 is sent with the new label.
        assertTrue(group.contains("\"label\":\"夜咳\"") && group.contains("\"childIdList\":[32]"));
        assertEquals("标签创建成功", Doctor.toast());
        assertTrue(add.isFinishing());

        row(groups, "重点随访（1）", R.id.item_layout);
        GroupDetailActivity detail = Doctor.next(groups);
        assertTrue(shows(detail, "王小明"));
        tap(detail, "编辑");
        // Edit opens a popup window whose update item leads to the rename screen. popup reaches
        // that item through the newest window root.
        popup(R.id.lin_update);
        AddGroupActivity rename = Doctor.next(detail);
        Doctor.type(rename, R.id.et_name, "夜间随访");
        tap(rename, "保存");
        assertTrue(Doctor.sent("cloud/newuser/doctorlabel/save").contains("\"label\":\"夜间随访\""));
        // The detail title is refreshed with the new name and an unchanged count.
        assertTrue(shows(detail, "夜间随访（1）"));

        tap(detail, "编辑");
        popup(R.id.lin_remove);
        Doctor.clickText(Doctor.dialog(), "确定");
        // Delete sends the label's id 5.
        assertTrue(Doctor.sent("cloud/newuser/doctorlabel/delete").contains("{\"id\":5}"));
        assertEquals("删除成功", Doctor.toast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void a13FollowerProfileRemarkAndCall() throws Exception {
        MainActivity main = Doctor.login();
        Backend.answer("cloud/user/api/dpatient/patientType", "{\"data\":[{\"typeName\":\"关注用户\",\"total\":1,"
                + "\"patientType\":\"follow\",\"isPatientClassify\":0}]}");
        Backend.answer("cloud/user/api/dpatient/newPatientList", "{\"data\":{\"list\":[{\"userName\":\"周妈妈\",\"userId\":81}]}}");
        Backend.answer("cloud/user/api/puser/getChild", "{\"data\":[{\"childName\":\"周小宝\",\"childGender\":\"女\",\"childAge\":\"2岁\",\"childId\":82}]}");
        // getUserInfo for userId 81 supplies the remark, and getChild supplies the children, which
        // are shown as name followed by gender in brackets.
        Backend.answer("cloud/user/api/puser/getUserInfo", "{\"data\":{\"nickName\":\"周妈妈\",\"doctorRemark\":\"常咨询\",\"userId\":81}}");
        menu(main, 5, "患者管理");
        PatientManageActivity manage = Doctor.next(main);
        Doctor.click(manage, R.id.rel_service);
        PatientGroupActivity groups = Doctor.next(manage);
        row(groups, "关注用户（1）", R.id.item_patient_layout);
        PatientListActivity list = Doctor.next(groups);
        row(list, "周妈妈", R.id.item_patient_list_layout);
        UserActivity user = Doctor.next(list);
        assertTrue(Doctor.sent("cloud/user/api/puser/getUserInfo").contains("query userId=81"));
        assertTrue(shows(user, "常咨询"));
        assertTrue(shows(user, "周小宝(女)"));
        row(user, "周小宝(女)", R.id.item_user_layout);
        // Tapping a child opens its record with child id 82.
        assertEquals(82, Doctor.started(user).getIntExtra("ID", 0));

        Doctor.click(user, R.id.user_call_layout);
        // A call made from the user screen is sent with orderType follow.
        assertTrue(Doctor.sent("cloud/order/api/follow-up/phoneCall").contains("query orderType=follow"));
        assertTrue(Doctor.text(user, R.id.user_call_txt).startsWith("正在发起随访…("));

        Doctor.click(user, R.id.user_note);
        PatientEditActivity edit = Doctor.next(user);
        assertTrue(shows(edit, "常咨询"));
        Doctor.type(edit, R.id.fill_call_edit, "常咨询，夜咳");
        tap(edit, "提交");
        // The remark is posted with the parent's userId 81.
        String remark = Doctor.sent("api/child/updateRemark");
        assertTrue(remark.contains("form userId=81"));
        assertTrue(remark.contains("form doctorRemark=常咨询，夜咳"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void a14GroupMessageToCheckedPatients() throws Exception {
        MainActivity main = Doctor.login();
        Backend.answer("cloud/user/api/service/getMultiPushMsg", "{\"data\":[{\"id\":\"M1\",\"userNum\":\"2\",\"users\":\"甲,乙\",\"data\":\"上次的通知内容\"}]}");
        // Two children share fatherId F1 and a phone, so the three patients map to two recipients.
        Backend.answer("cloud/user/api/service/myPatient", "{\"data\":[{\"typeName\":\"家庭医生\",\"patientType\":\"family\",\"patientList\":["
                + "{\"userName\":\"王小明\",\"userId\":31,\"fatherId\":\"F1\",\"phone\":\"13900000001\"},"
                + "{\"userName\":\"王小红\",\"userId\":33,\"fatherId\":\"F1\",\"phone\":\"13900000001\"},"
                + "{\"userName\":\"李小红\",\"userId\":32,\"fatherId\":\"F2\",\"phone\":\"13900000002\"}]}]}");
        menu(main, 10, "群发消息");
        GroupMessageActivity history = Doctor.next(main);
        assertTrue(shows(history, "上次的通知内容"));
        assertTrue(shows(history, "2位收信人："));

        Doctor.click(history, R.id.group_message_next);
        PatientCheckActivity check = Doctor.next(history);
        // The select-all check ticks all three patients, and the next button shows that count.
        Doctor.click(check, R.id.group_check);
        assertTrue(shows(check, "下一步（3）"));
        Doctor.click(check, R.id.group_next);
        GroupSendActivity send = Doctor.next(check);
        assertTrue(shows(send, "3位收信人："));
        assertTrue(shows(send, "王小明,王小红,李小红"));

        EditText text = send.findViewById(R.id.group_send_edit);
        text.setText("短通知");
        // onEditorAction with IME_ACTION_SEND triggers sending the way the keyboard's send key
        // does.
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Doctor.idle();
        // Text under 10 characters, spaces excluded, is refused before any request.
        assertEquals("输入内容字数应在10-200之间(空格除外)", Doctor.toast());
        text.setText("本周六上午义诊，欢迎带孩子来复查肺功能");
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Doctor.idle();
        String sent = Doctor.sent("cloud/user/api/service/multiPushMsg");
        // userInfo is deduplicated by father. F1 appears once even though two of its children are
        // ticked, while userNum still counts all 3 patients.
        assertTrue(sent.contains("form userInfo=[{\"fatherUserId\":\"F1\",\"phone\":\"13900000001\"},{\"fatherUserId\":\"F2\",\"phone\":\"13900000002\"}]"));
        assertTrue(sent.contains("form userNum=3"));
        // doctorName comes from the logged-in profile.
        assertTrue(sent.contains("form doctorName=张医生"));
        assertEquals("发送成功", Doctor.toast());
    }

    @Test
    public void a18PerformanceListAndDetail() throws Exception {
        // The profile reply given at login carries isTestDoctor 1.
        MainActivity main = Doctor.login("api/duser/userInfo", "{\"data\":{\"doctorId\":\"2001\",\"userName\":\"张医生\","
                + "\"doctorCategory\":0,\"isBase\":1,\"isTestDoctor\":1}}");
        Backend.answer("cloud/community/api/doctorachievements/list", "{\"data\":[{\"id\":\"P3\",\"month\":\"2024年3月\",\"level\":\"A\",\"creatDate\":\"2024-04-02\"}]}");
        Backend.answer("cloud/community/api/doctorachievements/detail", "{\"data\":{\"level\":\"A\",\"content\":[{\"name\":\"服务量\",\"score\":\"40\","
                + "\"list\":[{\"name\":\"图文咨询\",\"score\":\"25\"}]}]}}");
        // Switches to the mine tab by tapping the parent of its label.
        Doctor.tap(((View) seek(main, "我的").getParent()));
        Doctor.click(main, R.id.mine_achievements);
        AchievementsActivity list = Doctor.next(main);
        // The latest level, A, is expected in the header line.
        assertTrue(shows(list, "本月绩效评级为A"));
        // The row text is the month followed by the performance suffix.
        row(list, "2024年3月绩效", R.id.item_achievements_layout);
        AchievementsDetailsActivity detail = Doctor.next(list);
        assertTrue(Doctor.sent("cloud/community/api/doctorachievements/detail").contains("query id=P3"));
        assertTrue(shows(detail, "服务量"));
        assertTrue(shows(detail, "40分"));
        TextView score = seek(detail, "25分");
        // The nested item's score must be laid out with at least one line of height, so it is not
        // collapsed to zero.
        assertTrue(score.getHeight() >= score.getLineHeight());
    }

    @Test
    public void a15TemperatureReportFromAMessage() throws Exception {
        MainActivity main = Doctor.login();
        // maxWarningLevel 2 is expected to show as a medium fever, and gender 1 as male.
        Backend.answer("cloud/user/api/device/tempinfo", "{\"data\":{\"maxWarningLevel\":2,\"maxTemperature\":\"38.6\",\"childName\":\"王小明\","
                + "\"gender\":1,\"weight\":\"18\",\"height\":\"110\",\"site\":\"腋下\",\"startTime\":\"2024-03-05 20:00\","
                + "\"time_temp\":[{\"time\":\"20:00\",\"temp\":37.5},{\"time\":\"21:00\",\"temp\":38.6}]}}");
        // The message's measurementRecordId 91 is what the report requests.
        MessageActivity list = messages(main, "{\"msgCode\":\"7001\",\"title\":\"体温报告\",\"measurementRecordId\":91,\"childId\":31}");
        row(list, "体温报告", R.id.item_message_layout);
        TemperatureReportActivity report = Doctor.next(list);
        assertTrue(Doctor.sent("cloud/user/api/device/tempinfo").contains("query measurementRecordId=91"));
        assertTrue(shows(report, "中热"));
        assertTrue(shows(report, "最高体温38.6℃"));
        assertTrue(shows(report, "测试者：王小明"));
        assertTrue(shows(report, "性别：男"));
    }

    @Test
    public void a16AssessmentReportAndTheDoctorsEvaluation() throws Exception {
        MainActivity main = Doctor.login();
        // isAssessment 0 means the report has not been evaluated yet, so the submit button is
        // shown.
        Backend.answer("cloud/community/api/questionnaire/isAssessment", "{\"data\":{\"isAssessment\":0,\"url\":\"http://127.0.0.1/r?id=A7\"}}");
        MessageActivity list = messages(main, "{\"msgCode\":\"7002\",\"title\":\"评估报告\",\"data\":{\"answerRecordId\":\"A7\"}}");
        row(list, "评估报告", R.id.item_message_layout);
        HealthReportActivity report = Doctor.next(list);
        assertTrue(Doctor.sent("cloud/community/api/questionnaire/isAssessment").contains("query answerRecordId=A7"));
        assertEquals(View.VISIBLE, report.findViewById(R.id.health_report_submit).getVisibility());

        Doctor.click(report, R.id.health_report_submit);
        ReportEditActivity edit = Doctor.next(report);
        Doctor.type(edit, R.id.fill_call_edit, "控制良好");
        tap(edit, "提交");
        // A review under 10 characters is refused with a toast.
        assertEquals("点评不少于10个字", Doctor.toast());
        Doctor.type(edit, R.id.fill_call_edit, "控制良好，继续按计划吸入用药");
        tap(edit, "提交");
        Doctor.clickText(Doctor.dialog(), "确定");
        // The review is sent only after the confirm dialog.
        assertTrue(Doctor.sent("cloud/community/api/questionnaire/assessment").contains("content=控制良好，继续按计划吸入用药"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void allPatientsFilterByNameOnTheDevice() throws Exception {
        MainActivity main = Doctor.login();
        Backend.answer("cloud/newuser/doctorlabel/doctorPatientList",
                "{\"data\":[{\"realname\":\"王小明\",\"childId\":31},{\"realname\":\"李小红\",\"childId\":32}]}");
        menu(main, 5, "患者管理");
        PatientManageActivity manage = Doctor.next(main);
        EditText name = manage.findViewById(R.id.et_patient_name);
        name.setText("小红");
        // The search action filters the already loaded list by name.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Doctor.idle();
        assertTrue(shows(manage, "李小红"));
        assertFalse(shows(manage, "王小明"));
        // Clearing the field is expected to bring back every patient.
        name.setText("");
        Thread.sleep(500); // the 300 ms debounce runs on real time
        Doctor.idle();
        assertTrue(shows(manage, "王小明"));
    }

    @Test
    public void aRefusedCallShowsTheServersMessage() throws Exception {
        HeathRecordActivity record = record();
        // Code 201 refuses the call. Its msg is toasted, and the button stays enabled with no
        // countdown.
        Backend.answer("cloud/order/api/follow-up/phoneCall", "{\"code\":201,\"msg\":\"患者未绑定手机号\"}");
        Doctor.click(record, R.id.patient_details_call);
        assertEquals("患者未绑定手机号", Doctor.toast());
        assertTrue(((TextView) record.findViewById(R.id.patient_details_call)).isEnabled());
    }

    /** Taps the row of the patient list that shows text, as a finger does. */
    private static void item(PatientCheckActivity check, String text) {
        // Only the rows currently laid out are searched. A match is clicked with performItemClick
        // at its flat position, the first visible position plus the child index, so group headers
        // and patient rows go through the same path as a finger tap.
        ExpandableListView list = check.findViewById(R.id.group_expand_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Doctor.withText(list.getChildAt(i), text) != null) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(Doctor.reach(list.getChildAt(i)), position, list.getItemIdAtPosition(position));
                Doctor.idle();
                return;
            }
        }
        // Failing loudly when no row matches keeps a missing row from passing as a silent no-op.
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void basicArchiveShowsHistoryAndMedicineAllergyWithoutAFoodEntry() throws Exception {
        HeathRecordActivity record = record();
        // This reply has no allergyFood key, and the screen must still show the history and the
        // medicine allergy.
        Backend.answer("cloud/newuser/user/child/patientInfo", "{\"data\":{\"childName\":\"王小明\",\"childBirth\":\"2019-05-01\","
                + "\"medicalHistoryJson\":\"{\\\"medical\\\":{\\\"value\\\":\\\"是\\\"},\\\"medicalHistory\\\":[\\\"肺炎\\\"],"
                + "\\\"allergyMedicine\\\":{\\\"value\\\":\\\"是\\\"},\\\"allergyMedicineHistory\\\":[\\\"青霉素\\\"]}\"}}");
        Doctor.click(record, R.id.rl_basics_info);
        PatientBasicsInfoActivity basics = Doctor.next(record);
        assertTrue(shows(basics, "肺炎"));
        assertTrue(shows(basics, "青霉素"));
    }

    @Test
    public void aPatientUntickedAfterTheGroupTickStaysUntickedAfterASearch() throws Exception {
        MainActivity main = Doctor.login();
        Backend.answer("cloud/user/api/service/myPatient", "{\"data\":[{\"typeName\":\"家庭医生\",\"total\":3,\"patientType\":\"family\",\"patientList\":["
                + "{\"userName\":\"王小明\",\"userId\":31,\"fatherId\":\"F1\"},"
                + "{\"userName\":\"王小红\",\"userId\":33,\"fatherId\":\"F1\"},"
                + "{\"userName\":\"李小红\",\"userId\":32,\"fatherId\":\"F2\"}]}]}");
        menu(main, 10, "群发消息");
        GroupMessageActivity history = Doctor.next(main);
        Doctor.click(history, R.id.group_message_next);
        PatientCheckActivity check = Doctor.next(history);
        // Ticks one patient, ticks the whole group, then unticks the same patient, which leaves
        // two of the three patients ticked.
        item(check, "王小明");
        item(check, "家庭医生（3）");
        item(check, "王小明");
        assertTrue(shows(check, "下一步（2）"));
        ((SearchView) check.findViewById(R.id.group_search)).setQuery("小", true);
        Doctor.idle();
        // The search sends the query to myPatient, which reloads the list.
        assertTrue(Doctor.sent("cloud/user/api/service/myPatient").contains("小"));
        // The count must still read two after the reload, so the untick survives the search.
        assertTrue(shows(check, "下一步（2）"));
    }
}
