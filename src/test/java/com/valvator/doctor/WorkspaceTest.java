/*
 * Robolectric tests of the doctor's work tab and the screens it opens: consultations, opinion and
 * record forms, service and time settings, outpatient schedules, appointments and referrals. Each
 * test passes path and reply pairs to Doctor.login and reaches the tab's view through work(). It
 * taps through the Doctor helpers and checks shown text, started intents and the request bodies
 * from Doctor.sent. Path constants such as MENU, ORDERS and USER are paired with shared replies
 * such as MENU_ALL, SUGGESTS, SERVICE_LIST, TIME_LIST, SCHEDULE_LIST and OUTPATIENT. The helpers
 * times, outpatient and adviceThatFailsToSave open a screen several steps deep, so tests that use
 * them start there.
 */
package com.valvator.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.valvator.doctor.chart.ChatActivity;
import com.valvator.doctor.chart.DoctorChatActivity;
import com.valvator.doctor.mine.activity.PersonalInfoActivity;
import com.valvator.doctor.work.WorkFragment;
import com.valvator.doctor.work.activity.AddReferralApplyOneActivity;
import com.valvator.doctor.work.activity.AddReferralApplyThreeActivity;
import com.valvator.doctor.work.activity.AddReferralApplyTwoActivity;
import com.valvator.doctor.work.activity.AppointmentActivity;
import com.valvator.doctor.work.activity.ConsulRecordActivity;
import com.valvator.doctor.work.activity.ImMedicalAdviceActivity;
import com.valvator.doctor.work.activity.ImMedicalAdviceNursingActivity;
import com.valvator.doctor.work.activity.PatientConsulActivity;
import com.valvator.doctor.work.activity.PatientSchedulingActivity;
import com.valvator.doctor.work.activity.PhoneDetailActivity;
import com.valvator.doctor.work.activity.PhoneStartActivity;
import com.valvator.doctor.work.activity.RecordOptionActivity;
import com.valvator.doctor.work.activity.ReferralApplyActivity;
import com.valvator.doctor.work.activity.ReferralApplyDetailActivity;
import com.valvator.doctor.work.activity.SchedulCancelActivity;
import com.valvator.doctor.work.activity.SchedulingActivity;
import com.valvator.doctor.work.activity.SchedulingSettingActivity;
import com.valvator.doctor.work.activity.ServiceSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkspaceTest {

    /**
     * Paths of the menu, pending orders and user info requests, each given to Doctor.login
     * followed by its reply.
     */
    private static final String MENU = "cloud/backend/operationalentityservice/doctorMenu";
    private static final String ORDERS = "cloud/neworder/app/dorder/docBusinessOrder";
    private static final String USER = "api/duser/userInfo";
    /**
     * Menu reply with one group of six entries. Tests find entries by their names, so renaming an
     * entry here breaks every click on it.
     */
    private static final String MENU_ALL = "{\"data\":[{\"title\":\"接诊\",\"menuList\":[{\"code\":1,\"name\":\"患者咨询\"},"
            + "{\"code\":2,\"name\":\"门诊排班\"},{\"code\":3,\"name\":\"门诊预约\"},{\"code\":9,\"name\":\"服务设置\"},"
            + "{\"code\":17,\"name\":\"转诊申请\"},{\"code\":7,\"name\":\"客服\"}]}]}";
    /**
     * Symptom and suggestion lists for the option screens. When no suggestion is picked, the first
     * one is what the saved forms send.
     */
    private static final String SUGGESTS = "{\"data\":{\"symptomLsit\":[\"发热\",\"咳嗽\"],\"suggestLsit\":[\"在家治疗\",\"到医院就诊\"]}}";

    // --- C. dashboard and consultations ---

    @Test
    public void workTabShowsProfileMenuAndPendingOrders() throws Exception {
        // The orders reply holds two pending orders: an image-text order with 2 unread messages
        // and a last message, and a phone order with status 1.
        MainActivity main = Doctor.login(MENU, MENU_ALL, ORDERS, "{\"data\":{\"size\":\"2\",\"orderList\":["
                + "{\"servicesCode\":\"orderIm\",\"orderId\":11,\"childName\":\"小明\",\"status\":2,\"lastMsg\":\"发烧三天\",\"unreadCount\":2},"
                + "{\"servicesCode\":\"phone\",\"orderId\":12,\"childName\":\"小红\",\"status\":1}]}}");
        View work = work(main);

        // Doctor.line joins the visible texts with bars, so each expected string also fixes the
        // order and adjacency of the fields it lists.
        String shown = Doctor.line(work);
        // No USER reply is passed here, yet the name, hospital and verified label are expected.
        // The counts read '-' as no figures are supplied.
        assertTrue(shown, shown.contains("张医生|已认证|示例医院|0|服务天数|-|服务人数|-|用户评价|"));
        assertTrue(shown, shown.contains("接诊|患者咨询|"));
        // The header count '2' comes from size in the orders reply, and the row's '2' from
        // unreadCount.
        assertTrue(shown, shown.contains("待处理（2条）|图文|小明|2|发烧三天|"));
        // A phone order with status 1 is labelled as waiting to be called.
        assertTrue(shown, shown.contains("电话|小红|待拨打|"));

        Doctor.click(work, R.id.work_name);
        PersonalInfoActivity info = Doctor.next(main);
        shown = Doctor.shown(info);
        // Personal info for this doctor must show the patient-facing section and hospital but no
        // qualification entry.
        assertTrue(shown, shown.contains("|患者展示信息|") && shown.contains("|示例医院|") && !shown.contains("资质认证"));
    }

    @Test
    public void workTabStopsADoctorUnderReviewAndShowsListErrors() throws Exception {
        // businessStatus 2 in the user reply marks the doctor as under review, and the orders path
        // answers with code 201.
        MainActivity main = Doctor.login(MENU, MENU_ALL, USER, "{\"data\":{\"userName\":\"张医生\",\"isBase\":1,\"businessStatus\":2}}",
                ORDERS, "{\"code\":201,\"msg\":\"订单服务忙\"}");
        // The failed order list is reported by its server message as a toast, while the tab still
        // opens.
        assertEquals("订单服务忙", Doctor.toast());
        View work = work(main);
        Doctor.clickText(work, "门诊预约", R.id.item_work_type_layout);
        // Under review, the appointment entry opens a dialog about the pending review instead of a
        // screen.
        assertTrue(Doctor.line(Doctor.dialog()).contains("认证资料审核中"));
        Doctor.click(work, R.id.work_name);
        // The name tap starts nothing under review, so no activity is queued.
        assertNull(shadowOf(main).getNextStartedActivity());
        Doctor.clickText(work, "服务设置", R.id.item_work_type_layout);
        // Service settings is still opened for a doctor under review.
        assertEquals(ServiceSettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customerServiceOpensItsChatFromTitleAndMenu() throws Exception {
        // The user reply's customerServiceId cs9 is passed to the customer service path, whose
        // reply names the chat partner.
        MainActivity main = Doctor.login(MENU, MENU_ALL, USER, "{\"data\":{\"userName\":\"张医生\",\"isBase\":1,\"customerServiceId\":\"cs9\"}}",
                "cloud/msg/api/conversation/customerService", "{\"data\":{\"userIdentifier\":\"kf1\",\"realname\":\"小客服\",\"userId\":\"77\"}}");
        View work = work(main);

        Doctor.clickRight(work.findViewById(R.id.work_title));
        // The id is sent as a query parameter, not in a JSON body.
        assertTrue(Doctor.sent("cloud/msg/api/conversation/customerService").contains("customerServiceId=cs9"));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(DoctorChatActivity.class.getName(), chat.getComponent().getClassName());
        // NAME and USERID extras come from realname and userId of the customer service reply.
        assertEquals("小客服", chat.getStringExtra("NAME"));
        assertEquals("77", chat.getStringExtra("USERID"));

        // The menu entry named for customer service opens the same chat screen as the title bar's
        // right button.
        Doctor.clickText(work, "客服", R.id.item_work_type_layout);
        assertEquals(DoctorChatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlineConsultationsListAndOpenChatOrPhoneDetail() throws Exception {
        // The login's order reply fills the work tab with three orders; imOnlineVerfy 1 makes the
        // consultation entry open the consultation list.
        MainActivity main = Doctor.login(MENU, MENU_ALL, USER, "{\"data\":{\"userName\":\"张医生\",\"isBase\":1,\"imOnlineVerfy\":1}}",
                ORDERS, "{\"data\":{\"size\":\"3\",\"orderList\":[{\"servicesCode\":\"phone\",\"orderId\":1,\"childName\":\"小李\"},"
                + "{\"servicesCode\":\"phone\",\"orderId\":2,\"childName\":\"小王\"},"
                + "{\"servicesCode\":\"orderIm\",\"orderId\":3,\"childName\":\"小张\",\"status\":2,\"unreadCount\":4}]}}");
        // Backend.answer replaces the orders reply for later requests, so the consultation list
        // shows these three orders while the work tab keeps its own.
        Backend.answer(ORDERS, "{\"data\":{\"size\":\"3\",\"orderList\":["
                + "{\"servicesCode\":\"phone\",\"orderId\":12,\"childName\":\"小红\",\"status\":1},"
                + "{\"servicesCode\":\"rapidlyOrderIm\",\"orderId\":13,\"childName\":\"小刚\",\"status\":2},"
                + "{\"servicesCode\":\"orderIm\",\"orderId\":11,\"childName\":\"小明\",\"status\":2,\"childIdentifier\":\"p11\"}]}}");
        Doctor.clickText(work(main), "患者咨询", R.id.item_work_type_layout);
        PatientConsulActivity consul = Doctor.next(main);
        View root = consul.getWindow().getDecorView();
        String shown = Doctor.line(root);
        // A rapidlyOrderIm order is labelled as rapid image-text and orderIm as image-text.
        assertTrue(shown, shown.contains("电话|小红|待拨打|") && shown.contains("极速图文|小刚|") && shown.contains("图文|小明|"));

        // its third row is not the third row of the work tab behind (paused, as this screen covers it),
        // which keeps its unread count
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // The row is found by its name, so the tap opens order 11 whatever position the tab behind
        // lists it in.
        Doctor.clickText(root, "小明", R.id.item_work_layout);
        Intent chat = shadowOf(consul).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat gets the order id and service code of the tapped row as string extras.
        assertEquals("11", chat.getStringExtra("ORDERID"));
        assertEquals("orderIm", chat.getStringExtra("SERVICECODE"));
        // The work tab behind must still list its own third order with 4 unread, so the tap in the
        // list did not change the tab's rows.
        assertTrue(Doctor.line(work(main)), Doctor.line(work(main)).contains("小张|4|"));
        // A phone row opens the phone detail with its order id as the extra ID.
        Doctor.clickText(root, "小红", R.id.item_work_layout);
        Intent phone = shadowOf(consul).getNextStartedActivity();
        assertEquals(PhoneDetailActivity.class.getName(), phone.getComponent().getClassName());
        assertEquals("12", phone.getStringExtra("ID"));
    }

    @Test
    public void finishedImConsultationOpinionIsSaved() throws Exception {
        // The order has status 3 and isEdit 1, which gives its row the opinion action. The order
        // detail reply fills the parent's name and question on the form.
        MainActivity main = Doctor.login(MENU, MENU_ALL, USER, "{\"data\":{\"userName\":\"张医生\",\"isBase\":1,\"imOnlineVerfy\":1}}",
                ORDERS, "{\"data\":{\"size\":\"1\",\"orderList\":[{\"servicesCode\":\"orderIm\",\"orderId\":11,\"childName\":\"小明\",\"status\":3,\"isEdit\":1}]}}",
                "cloud/order/api/dorder/consultationOrderDetail", "{\"data\":{\"userName\":\"小明妈妈\",\"questions\":\"发烧三天\"}}",
                "cloud/order/api/consultRecord/symptomOrSuggest", SUGGESTS);
        Doctor.clickText(work(main), "患者咨询", R.id.item_work_type_layout);
        PatientConsulActivity consul = Doctor.next(main);
        Doctor.clickText(consul.getWindow().getDecorView(), "咨询建议", R.id.item_work_status);
        ImMedicalAdviceActivity advice = Doctor.next(consul);
        // The detail request carries the order id as orderId=11.
        assertTrue(Doctor.sent("cloud/order/api/dorder/consultationOrderDetail").contains("orderId=11"));
        assertEquals("小明妈妈", Doctor.text(advice, R.id.im_advice_name));
        assertEquals("发烧三天", Doctor.text(advice, R.id.im_advice_desc));

        // pickSymptom passes through the option screen and returns only after it finishes, so the
        // form shows the pick at once.
        pickSymptom(advice, R.id.im_advice_option, "咳嗽");
        assertEquals("咳嗽", Doctor.text(advice, R.id.im_advice_option));
        // The hospital option sets the suggestion to the second entry of SUGGESTS.
        Doctor.click(advice, R.id.im_advice_hosp);
        Doctor.type(advice, R.id.im_advice_edit, "多喝水");
        Doctor.clickRight(advice.findViewById(R.id.im_advice_title));

        String saved = Doctor.sent("cloud/order/api/consultRecord/save");
        // The save sends key=value pairs of symptom, suggestion, opinion text, consult id and
        // service code from the order.
        assertTrue(saved, saved.contains("symptom=咳嗽") && saved.contains("suggest=到医院就诊") && saved.contains("detailRecord=多喝水")
                && saved.contains("consultId=11") && saved.contains("serviceCode=orderIm"));
        // Only a successful save finishes the form.
        assertTrue(advice.isFinishing());
    }

    @Test
    public void nurseWritesTheOpinionOnTheNursingForm() throws Exception {
        // With isOtherDept 1, the opinion action on a rapid image-text order is expected to open
        // the nursing form.
        MainActivity main = Doctor.login(USER, "{\"data\":{\"userName\":\"李护士\",\"isBase\":1,\"isOtherDept\":1}}",
                ORDERS, "{\"data\":{\"size\":\"1\",\"orderList\":[{\"servicesCode\":\"rapidlyOrderIm\",\"orderId\":14,\"childName\":\"小明\",\"status\":3,\"isEdit\":1}]}}");
        Doctor.clickText(work(main), "咨询建议", R.id.item_work_status);
        ImMedicalAdviceNursingActivity advice = Doctor.next(main);
        Doctor.clickRight(advice.findViewById(R.id.im_advice_title));
        // The nursing form refuses an empty opinion with a toast and needs nothing else, as the
        // second save shows.
        assertEquals("请填写咨询建议", Doctor.toast());
        Doctor.type(advice, R.id.im_advice_edit, "注意护理");
        Doctor.clickRight(advice.findViewById(R.id.im_advice_title));
        String saved = Doctor.sent("cloud/order/api/consultRecord/save");
        // consultId and serviceCode come from the order row, 14 and rapidlyOrderIm.
        assertTrue(saved, saved.contains("detailRecord=注意护理") && saved.contains("consultId=14") && saved.contains("serviceCode=rapidlyOrderIm"));
        assertTrue(advice.isFinishing());
    }

    /** 咨询建议 of a finished consultation whose save the server refuses (保存失败). */
    private static ImMedicalAdviceActivity adviceThatFailsToSave() throws Exception {
        // The save path answers code 201 with a failure message, so every save reaches the server
        // but is refused.
        MainActivity main = Doctor.login(ORDERS, "{\"data\":{\"size\":\"1\",\"orderList\":[{\"servicesCode\":\"orderIm\",\"orderId\":11,\"childName\":\"小明\",\"status\":3,\"isEdit\":1}]}}",
                "cloud/order/api/consultRecord/symptomOrSuggest", SUGGESTS, "cloud/order/api/consultRecord/save", "{\"code\":201,\"msg\":\"保存失败\"}");
        Doctor.clickText(work(main), "咨询建议", R.id.item_work_status);
        return Doctor.next(main);
    }

    @Test
    public void opinionAndRecordFormsCheckTheirFieldsInOrder() throws Exception {
        ImMedicalAdviceActivity advice = adviceThatFailsToSave();
        View title = advice.findViewById(R.id.im_advice_title);
        // Fields are checked in a fixed order, and the first failing check is the only toast:
        // symptom first.
        Doctor.clickRight(title);
        assertEquals("请选择主要症状", Doctor.toast());
        pickSymptom(advice, R.id.im_advice_option, "其它");
        // Picking the 'other' symptom shows the extra field for the symptom text.
        assertEquals(View.VISIBLE, advice.findViewById(R.id.im_advice_other).getVisibility());
        Doctor.clickRight(title);
        // An empty other-symptom field is refused before the opinion text is checked.
        assertEquals("请填写完整", Doctor.toast());
        Doctor.type(advice, R.id.im_advice_other, "皮疹");
        Doctor.clickRight(title);
        assertEquals("请填写咨询意见", Doctor.toast());
        // Doctor.sent is expected to give an empty string, meaning no save was sent while a field
        // was missing.
        assertEquals("", Doctor.sent("cloud/order/api/consultRecord/save"));
        Doctor.type(advice, R.id.im_advice_edit, "观察");
        Doctor.clickRight(title);
        String saved = Doctor.sent("cloud/order/api/consultRecord/save");
        // The typed text replaces the 'other' choice as symptom, and the suggestion falls back to
        // the first of SUGGESTS.
        assertTrue(saved, saved.contains("symptom=皮疹") && saved.contains("suggest=在家治疗"));
        assertEquals("保存失败", Doctor.toast());
        // A refused save shows the server's message and keeps the form open.
        assertTrue(!advice.isFinishing());
    }

    @Test
    public void otherSymptomTextIsCheckedAndSentAnewAfterAFailedSave() throws Exception {
        ImMedicalAdviceActivity advice = adviceThatFailsToSave();
        View title = advice.findViewById(R.id.im_advice_title);
        pickSymptom(advice, R.id.im_advice_option, "其它");
        Doctor.type(advice, R.id.im_advice_other, "皮疹");
        Doctor.type(advice, R.id.im_advice_edit, "观察");
        // The first save fails, so the form stays open for another try.
        Doctor.clickRight(title);
        assertEquals("保存失败", Doctor.toast());
        Doctor.type(advice, R.id.im_advice_other, "红疹");
        Doctor.clickRight(title);
        // The second save must carry the newly typed symptom, so the form reads the field again on
        // each save.
        String saved = Doctor.sent("cloud/order/api/consultRecord/save");
        assertTrue(saved, saved.contains("symptom=红疹"));
    }

    @Test
    public void phoneConsultationCallsAndEnds() throws Exception {
        String detail = "cloud/neworder/app/dorder/doctorConsultingOrderInfo";
        // The detail reply's status 2 shows as consulting, and gender 2 with the age gives the
        // parenthesised patient label.
        MainActivity main = Doctor.login(ORDERS, "{\"data\":{\"size\":\"1\",\"orderList\":[{\"servicesCode\":\"phone\",\"orderId\":12,\"childName\":\"小红\",\"status\":1}]}}",
                detail, "{\"data\":{\"status\":2,\"userName\":\"小红\",\"gender\":2,\"age\":\"5岁\",\"questions\":\"咳嗽\"}}");
        Doctor.clickText(work(main), "小红", R.id.item_work_layout);
        PhoneDetailActivity phone = Doctor.next(main);
        // The detail request must carry order id 12.
        assertTrue(Doctor.sent(detail).contains("12"));
        String shown = Doctor.line(phone.getWindow().getDecorView());
        assertTrue(shown, shown.contains("咨询中") && shown.contains("小红(女、5岁)") && shown.contains("咳嗽"));

        Doctor.click(phone, R.id.phone_detail_call);
        // Calling sends consultId 12 and shows a waiting dialog. The button then becomes a
        // countdown label.
        assertTrue(Doctor.sent("api/phone/call").contains("consultId=12"));
        assertTrue(Doctor.line(Doctor.dialog()).contains("正在为您联系患者..."));
        assertTrue(Doctor.text(phone, R.id.phone_detail_call).startsWith("正在联系用户（"));

        // After 30 simulated seconds the countdown ends and the button is back to its call label.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        assertEquals("拨打电话", Doctor.text(phone, R.id.phone_detail_call));
        // The detail reply changes to status 10 before ending, so the reload after endOrder shows
        // the ended status.
        Backend.answer(detail, "{\"data\":{\"status\":10,\"userName\":\"小红\",\"gender\":2,\"age\":\"5岁\"}}");
        Doctor.click(phone, R.id.phone_detail_end_call);
        Doctor.clickText(Doctor.dialog(), "结束");
        assertTrue(Doctor.sent("api/consult/endOrder").contains("12"));
        assertEquals("已结束", Doctor.text(phone, R.id.phone_detail_status));
        // With status 10 the call button leads to the record form, which
        // phoneConsultationRecordIsSaved follows.
        assertEquals("填写咨询建议", Doctor.text(phone, R.id.phone_detail_call));
    }

    @Test
    public void phoneConsultationRecordIsSaved() throws Exception {
        // Both replies have status 10, so the call button opens the record form instead of
        // calling.
        MainActivity main = Doctor.login(ORDERS, "{\"data\":{\"size\":\"1\",\"orderList\":[{\"servicesCode\":\"phone\",\"orderId\":12,\"childName\":\"小红\",\"status\":10}]}}",
                "cloud/neworder/app/dorder/doctorConsultingOrderInfo",
                "{\"data\":{\"status\":10,\"userName\":\"小红\",\"gender\":2,\"age\":\"5岁\",\"createdTime\":\"2024-05-01 10:00\"}}",
                "cloud/order/api/consultRecord/symptomOrSuggest", SUGGESTS);
        Doctor.clickText(work(main), "小红", R.id.item_work_layout);
        PhoneDetailActivity phone = Doctor.next(main);
        Doctor.click(phone, R.id.phone_detail_call);
        ConsulRecordActivity record = Doctor.next(phone);
        assertTrue(Doctor.text(record, R.id.consul_record_info).startsWith("小红"));
        // The time is shown as createdTime of the detail reply, unchanged.
        assertEquals("2024-05-01 10:00", Doctor.text(record, R.id.consul_record_time));

        pickSymptom(record, R.id.consul_record_option, "发热");
        Doctor.type(record, R.id.consul_record_edit, "退热");
        Doctor.clickRight(record.findViewById(R.id.consul_record_title));
        String saved = Doctor.sent("cloud/order/api/consultRecord/save");
        // No suggestion is picked, so the first of SUGGESTS is sent.
        assertTrue(saved, saved.contains("symptom=发热") && saved.contains("suggest=在家治疗") && saved.contains("consultId=12")
                && saved.contains("serviceCode=phone"));
        assertTrue(record.isFinishing());
    }

    // --- D. services, schedules, appointments, referrals ---

    private static final String SERVICES = "cloud/newuser/app/dservice/services";
    /**
     * One opened image-text service, offline with isOnline 2 at price 30, and one unopened phone
     * service with serviceAuditStatus 2. applicationUnderReviewCannotBeSentAgain swaps that status
     * for 0.
     */
    private static final String SERVICE_LIST = "{\"data\":{\"alreadyOpened\":[{\"name\":\"图文咨询\",\"serviceCode\":\"orderIm\",\"isOnline\":2,\"price\":30}],"
            + "\"notOpened\":[{\"name\":\"电话咨询\",\"serviceCode\":\"phone\",\"serviceAuditStatus\":2}]}}";

    @Test
    public void servicesGoOnlineAndOffline() throws Exception {
        MainActivity main = Doctor.login(MENU, MENU_ALL, SERVICES, SERVICE_LIST);
        // Without a user reply carrying imOnlineVerfy 1, the consultation entry opens service
        // settings, not the consultation list.
        Doctor.clickText(work(main), "患者咨询", R.id.item_work_type_layout);
        ServiceSettingActivity setting = Doctor.next(main);
        View root = setting.getWindow().getDecorView();
        String shown = Doctor.line(root);
        // Price 30 reads as 30 yuan per visit, and isOnline 2 reads as offline.
        assertTrue(shown, shown.contains("图文咨询|") && shown.contains("（30元/次）|离线|") && shown.contains("电话咨询|"));

        // Each toggle asks for confirmation. The first sends status 1 and shows online, and the
        // second sends status 2 and shows offline.
        Doctor.clickText(root, "图文咨询", R.id.opening_btn);
        Doctor.clickText(Doctor.dialog(), "确定");
        String online = Doctor.sent("cloud/newuser/app/dservice/updateOnlineStatus");
        assertTrue(online, online.contains("\"serviceCode\":\"orderIm\"") && online.contains("\"status\":1"));
        assertTrue(Doctor.line(root).contains("在线|"));

        Doctor.clickText(root, "图文咨询", R.id.opening_btn);
        Doctor.clickText(Doctor.dialog(), "确定");
        assertTrue(Doctor.sent("cloud/newuser/app/dservice/updateOnlineStatus").contains("\"status\":2"));
        assertTrue(Doctor.line(root).contains("离线|"));
    }

    @Test
    public void goingOnlineWithoutPricesAsksToSetThem() throws Exception {
        // The status update answers code 100, which shows its message, leaves the service offline
        // and offers to open the price settings.
        MainActivity main = Doctor.login(MENU, MENU_ALL, SERVICES, SERVICE_LIST,
                "cloud/newuser/app/dservice/updateOnlineStatus", "{\"code\":100,\"msg\":\"未设置价格\"}");
        Doctor.clickText(work(main), "服务设置", R.id.item_work_type_layout);
        ServiceSettingActivity setting = Doctor.next(main);
        Doctor.clickText(setting.getWindow().getDecorView(), "图文咨询", R.id.opening_btn);
        Doctor.clickText(Doctor.dialog(), "确定");
        assertEquals("未设置价格", Doctor.toast());
        assertTrue(Doctor.line(setting.getWindow().getDecorView()).contains("离线|"));
        // The second dialog's entry opens the time and price settings screen.
        Doctor.clickText(Doctor.dialog(), "立即去设置");
        assertEquals(SchedulingSettingActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applyingToOpenAServiceSendsItsCode() throws Exception {
        MainActivity main = Doctor.login(MENU, MENU_ALL, SERVICES, SERVICE_LIST);
        Doctor.clickText(work(main), "服务设置", R.id.item_work_type_layout);
        ServiceSettingActivity setting = Doctor.next(main);
        // The unopened service's text opens its application screen.
        Doctor.clickText(setting.getWindow().getDecorView(), "电话咨询", R.id.not_opened_txt);
        PhoneStartActivity apply = Doctor.next(setting);
        Doctor.click(apply, R.id.im_phone_sub);
        assertTrue(Doctor.sent("cloud/user/api/service/applyBusiness").contains("serviceCode=phone"));
        // After applying, the button reads as applied and waiting.
        assertEquals("已申请，等待开通", Doctor.text(apply, R.id.im_phone_sub));
    }

    @Test
    public void applicationUnderReviewCannotBeSentAgain() throws Exception {
        // serviceAuditStatus 0 makes the application screen start as already applied.
        MainActivity main = Doctor.login(MENU, MENU_ALL, SERVICES, SERVICE_LIST.replace("\"serviceAuditStatus\":2", "\"serviceAuditStatus\":0"));
        Doctor.clickText(work(main), "服务设置", R.id.item_work_type_layout);
        ServiceSettingActivity setting = Doctor.next(main);
        Doctor.clickText(setting.getWindow().getDecorView(), "电话咨询", R.id.not_opened_txt);
        PhoneStartActivity apply = Doctor.next(setting);
        assertEquals("已申请，等待开通", Doctor.text(apply, R.id.im_phone_sub));
        // A second application is refused with a toast and sends nothing.
        Doctor.click(apply, R.id.im_phone_sub);
        assertEquals("审核中，不能再提交", Doctor.toast());
        assertEquals("", Doctor.sent("cloud/user/api/service/applyBusiness"));
    }

    private static final String TIMES = "cloud/newuser/app/consultTime/getConsultTime";
    /**
     * One service priced 30, allowed from 10 to 100, with the morning slot on (status 1) and the
     * afternoon slot off (status 0).
     */
    private static final String TIME_LIST = "{\"data\":[{\"name\":\"图文咨询\",\"price\":\"30\",\"minPrice\":\"10\",\"maxPrice\":\"100\","
            + "\"duration\":\"24小时\",\"timeList\":[{\"time\":\"08:00-12:00\",\"status\":1},{\"time\":\"14:00-18:00\",\"status\":0}]}]}";

    @Test
    public void consultationTimesAndPriceAreSaved() throws Exception {
        SchedulingSettingActivity times = times(TIME_LIST);
        View root = times.getWindow().getDecorView();
        String shown = Doctor.line(root);
        assertTrue(shown, shown.contains("图文咨询|") && shown.contains("30|") && shown.contains("08:00-12:00|"));

        ((TextView) root.findViewById(R.id.ed_tw_price)).setText("50");
        // The price field is set to 50, and tapping the off afternoon slot switches it on.
        Doctor.clickText(root, "14:00-18:00");
        Doctor.clickRight(times.findViewById(R.id.setting_title));
        Doctor.clickText(Doctor.dialog(), "确定");
        String saved = Doctor.sent("cloud/newuser/app/consultTime/saveConsultTime");
        // The save carries the price as a string and the changed slot with status 1.
        assertTrue(saved, saved.contains("\"price\":\"50\"") && saved.contains("{\"status\":1,\"time\":\"14:00-18:00\"}"));
        assertTrue(times.isFinishing());
    }

    @Test
    public void consultationPriceOutsideItsRangeIsRefusedAndChangesNeedConfirmingOnBack() throws Exception {
        SchedulingSettingActivity times = times(TIME_LIST);
        View root = times.getWindow().getDecorView();
        ((TextView) root.findViewById(R.id.ed_tw_price)).setText("500");
        // 500 is above maxPrice 100, so the save is refused with the range toast and no request.
        Doctor.clickRight(times.findViewById(R.id.setting_title));
        assertEquals("您设置的价格不在平台控价范围内", Doctor.toast());
        assertEquals("", Doctor.sent("cloud/newuser/app/consultTime/saveConsultTime"));

        // Toggling a slot makes the back button ask to discard changes before the screen finishes.
        Doctor.clickText(root, "08:00-12:00");
        // clickLeft taps the title bar's back control; the screen must stay open until the dialog
        // is confirmed.
        clickLeft(times.findViewById(R.id.setting_title));
        assertTrue(!times.isFinishing());
        assertTrue(Doctor.line(Doctor.dialog()).contains("放弃保存？"));
        Doctor.clickText(Doctor.dialog(), "确定");
        assertTrue(times.isFinishing());
    }

    /** Scrolling down the services binds their rows to other rows' views; each service keeps its own price. */
    @Test
    public void eachServiceKeepsItsPriceAfterScrolling() throws Exception {
        // Builds twelve services where service i has price 20 + i, e.g. service 11 at 31. Each has
        // three slots on and the same 10 to 100 range.
        StringBuilder list = new StringBuilder("{\"data\":[");
        for (int i = 0; i < 12; i++) {
            list.append(i == 0 ? "" : ",").append("{\"name\":\"服务").append(i).append("\",\"price\":\"").append(20 + i).append("\",\"minPrice\":\"10\",\"maxPrice\":\"100\",")
                    .append("\"timeList\":[{\"time\":\"08:00-12:00\",\"status\":1},{\"time\":\"14:00-18:00\",\"status\":1},{\"time\":\"19:00-21:00\",\"status\":1}]}");
        }
        SchedulingSettingActivity times = times(list + "]}");
        for (int i = 0; i < 12; i++) {
            // Each row index is visited in turn before saving, so every row is bound to a view
            // once.
            Doctor.row(times, R.id.recyclerView, i);
        }
        Doctor.clickRight(times.findViewById(R.id.setting_title));
        String saved = Doctor.sent("cloud/newuser/app/consultTime/saveConsultTime");
        // Each saved entry must pair its own price with its name, e.g. price 25 with service 5,
        // which a view bound to another row would break.
        for (int i = 0; i < 12; i++) {
            assertTrue(saved, saved.contains("\"price\":\"" + (20 + i) + "\",\"name\":\"服务" + i + "\""));
        }
    }

    /**
     * Opens the time and price settings from the service settings' title bar; the list argument is
     * the reply for the consult-time request.
     */
    private static SchedulingSettingActivity times(String list) throws Exception {
        MainActivity main = Doctor.login(MENU, MENU_ALL, SERVICES, SERVICE_LIST, TIMES, list);
        Doctor.clickText(work(main), "服务设置", R.id.item_work_type_layout);
        ServiceSettingActivity setting = Doctor.next(main);
        Doctor.clickRight(setting.findViewById(R.id.service_setting_title));
        return Doctor.next(setting);
    }

    private static final String SCHEDULE = "cloud/user/api/fdSchedual/getScheduleList";
    /**
     * Two days: the first sets only the morning, the second sets morning 1 and afternoon 0.
     */
    private static final String SCHEDULE_LIST = "{\"data\":[{\"day\":\"05-01\",\"week\":\"周三\",\"sortDay\":\"2024-05-01\",\"morning\":1},"
            + "{\"day\":\"05-02\",\"week\":\"周四\",\"sortDay\":\"2024-05-02\",\"morning\":1,\"afternoon\":0}]}";

    @Test
    public void outpatientScheduleIsShownSyncedAndEdited() throws Exception {
        // The reservation-schedule reply with 1 starts the sync switch checked.
        MainActivity main = Doctor.login(MENU, MENU_ALL, USER, "{\"data\":{\"userName\":\"张医生\",\"isBase\":1,\"isOpenZgx\":1}}",
                SCHEDULE, SCHEDULE_LIST, "cloud/user/api/fdSchedual/getIsReservationSchedule", "{\"data\":{\"isReservationSchedule\":1}}");
        Doctor.clickText(work(main), "门诊排班", R.id.item_work_type_layout);
        PatientSchedulingActivity view = Doctor.next(main);
        String shown = Doctor.line(view.getWindow().getDecorView());
        // Slots missing from a day, and slots at 0, read as not scheduled.
        assertTrue(shown, shown.contains("05-01|周三|已排班|未排班|未排班|") && shown.contains("05-02|周四|已排班|未排班|"));
        android.widget.CompoundButton sync = view.findViewById(R.id.opening_btn);
        assertTrue(sync.isChecked());
        // Unchecking the switch sends 0 and leaves it unchecked.
        Doctor.click(view, R.id.opening_btn);
        assertTrue(Doctor.sent("cloud/user/api/fdSchedual/setIsReservationSchedule").contains("isReservationSchedule=0"));
        assertTrue(!sync.isChecked());

        Doctor.clickRight(view.findViewById(R.id.scheduling_title));
        SchedulingActivity edit = Doctor.next(view);
        View root = edit.getWindow().getDecorView();
        // Tapping the second day's afternoon asks for confirmation naming the day and slot.
        Doctor.clickText(root, "05-02", R.id.item_scheduling_afternoon);
        assertTrue(Doctor.line(Doctor.dialog()).contains("请确认是否设置05-02下午排班"));
        Doctor.clickText(Doctor.dialog(), "确认排班");
        String update = Doctor.sent("cloud/user/api/fdSchedual/update");
        // The update sends the day's sortDay without dashes as date, with ap 3 and schedual 1, as
        // a one-element array.
        assertTrue(update, update.contains("[{\"date\":\"20240502\",\"ap\":3,\"schedual\":1}]"));
    }

    @Test
    public void cancellingASlotKeepsTheTickedBookings() throws Exception {
        // Two bookings on the second day, one of type reservation and one of type outpatient.
        MainActivity main = Doctor.login(MENU, MENU_ALL, USER, "{\"data\":{\"userName\":\"张医生\",\"isBase\":1,\"isOpenZgx\":1}}", SCHEDULE, SCHEDULE_LIST,
                "cloud/user/api/fdSchedual/getAppointmentList", "{\"data\":["
                + "{\"id\":\"a1\",\"type\":\"reservation\",\"userName\":\"小明\",\"userGender\":\"男\",\"userAge\":\"3岁\",\"date\":\"2024-05-02\",\"ap\":2},"
                + "{\"id\":\"a2\",\"type\":\"outpatient\",\"userName\":\"小红\",\"userGender\":\"女\",\"userAge\":\"5岁\",\"date\":\"2024-05-02\",\"ap\":2}]}");
        Doctor.clickText(work(main), "门诊排班", R.id.item_work_type_layout);
        PatientSchedulingActivity view = Doctor.next(main);
        Doctor.clickRight(view.findViewById(R.id.scheduling_title));
        SchedulingActivity edit = Doctor.next(view);
        // The first day's morning is refused with a toast that only the next day's schedule can be
        // cancelled.
        Doctor.clickText(edit.getWindow().getDecorView(), "05-01", R.id.item_scheduling_morning);
        assertEquals("医生只能取消次日排班", Doctor.toast());
        Doctor.clickText(edit.getWindow().getDecorView(), "05-02", R.id.item_scheduling_morning);
        SchedulCancelActivity cancel = Doctor.next(edit);
        // The cancel screen asks for that day's bookings with the date in the same compact form.
        assertTrue(Doctor.sent("cloud/user/api/fdSchedual/getAppointmentList").contains("date=20240502"));
        assertEquals("2024-05-02上午（周四)排班", Doctor.text(cancel, R.id.cancel_time));
        View root = cancel.getWindow().getDecorView();
        assertTrue(Doctor.line(root).contains("小明（男，3岁)|"));

        // Only the first booking is ticked before submitting.
        Doctor.clickText(root, "小明（男，3岁)");
        // The update clears the morning with schedual 0 and carries only the ticked booking's id
        // a1, not a2.
        Doctor.click(cancel, R.id.cancel_submit);
        String update = Doctor.sent("cloud/user/api/fdSchedual/update");
        assertTrue(update, update.contains("\"date\":\"20240502\",\"ap\":2,\"schedual\":0") && update.contains("\"id\":\"a1\"")
                && !update.contains("\"id\":\"a2\""));
        assertTrue(cancel.isFinishing());
    }

    private static final String APPOINTS = "cloud/neworder/zgxdiagnose/dorderList";
    /**
     * One appointment with status 3, isReferral 1 and cardType 2, shown as a birth certificate.
     * Its mobile is refused by the referral form until a full number is typed.
     */
    private static final String OUTPATIENT = "{\"data\":[{\"status\":3,\"isReferral\":1,\"diagnoseId\":\"d7\","
            + "\"userName\":\"小明\",\"genderDesc\":\"男\",\"cardType\":2,\"idcard\":\"B123\",\"mobile\":\"139\"}]}";

    @Test
    public void outpatientAppointmentIsConfirmedIntoAReferral() throws Exception {
        // Three appointments: a status 2 one awaiting acceptance, a status 4 cancelled one
        // carrying a referral tip, and a second status 2 one.
        MainActivity main = Doctor.login(MENU, MENU_ALL, APPOINTS, "{\"data\":["
                + "{\"status\":2,\"isReferral\":1,\"diagnoseId\":\"d7\",\"userName\":\"小明\",\"genderDesc\":\"男\",\"childAge\":\"3岁\",\"stationName\":\"示例医院\",\"mobile\":\"13900000000\",\"cardType\":1,\"idcard\":\"110\"},"
                + "{\"status\":4,\"isReferral\":0,\"diagnoseId\":\"d8\",\"userName\":\"小红\",\"referralTips\":\"该患者无需转诊\"},"
                + "{\"status\":2,\"isReferral\":1,\"diagnoseId\":\"d9\",\"userName\":\"小刚\"}]}");
        Doctor.clickText(work(main), "门诊预约", R.id.item_work_type_layout);
        AppointmentActivity appoint = Doctor.next(main);
        View root = appoint.getWindow().getDecorView();
        String shown = Doctor.line(root);
        assertTrue(shown, shown.contains("就诊人：小明|（男-3岁）|待接诊|") && shown.contains("就诊人：小红|") && shown.contains("用户已取消|"));

        // Tapping the cancelled row only shows its referralTips in a dialog.
        Doctor.clickText(root, "就诊人：小红", R.id.item_appoint_layout);
        assertTrue(Doctor.line(Doctor.dialog()).contains("该患者无需转诊"));
        // Accepting after the dialog sends the row's diagnoseId, marks it accepted and opens the
        // first referral form.
        Doctor.clickText(root, "就诊人：小明", R.id.tv_confirm);
        Doctor.clickText(Doctor.dialog(), "确认接诊");
        assertTrue(Doctor.sent("cloud/neworder/zgxdiagnose/confirmBespeak").contains("\"diagnoseId\":\"d7\""));
        assertTrue(Doctor.line(root).contains("已接诊|"));
        Intent referral = shadowOf(appoint).getNextStartedActivity();
        assertEquals(AddReferralApplyOneActivity.class.getName(), referral.getComponent().getClassName());
        assertEquals("d7", referral.getStringExtra("diagnoseId"));
        // patientInfo is passed as JSON text, with the patient's name under the key name.
        assertTrue(referral.getStringExtra("patientInfo").contains("\"name\":\"小明\""));

        // The third row is accepted too, and its own diagnoseId d9 is sent.
        Doctor.clickText(root, "就诊人：小刚", R.id.tv_confirm);
        Doctor.clickText(Doctor.dialog(), "确认接诊");
        assertTrue(Doctor.sent("cloud/neworder/zgxdiagnose/confirmBespeak").contains("\"diagnoseId\":\"d9\""));
    }

    @Test
    public void referralForAnOutpatientIsSubmitted() throws Exception {
        // One referral hospital with transferType 0, so the second form keeps its free-text
        // department field.
        AddReferralApplyOneActivity one = outpatient(Doctor.login(MENU, MENU_ALL, APPOINTS, OUTPATIENT, "cloud/neworder/transfer/getReferralHospital",
                "{\"data\":[{\"id\":\"h1\",\"organizationName\":\"市儿童医院\",\"transferType\":0}]}"));
        // The first form shows the name, card type, card number and sex from the appointment.
        assertEquals("小明|出生证|B123|男|", Doctor.text(one, R.id.tv_name) + "|" + Doctor.text(one, R.id.tv_card_type) + "|" + Doctor.text(one, R.id.tv_card)
                + "|" + Doctor.text(one, R.id.tv_sex) + "|");
        // The first form checks the phone, then the address, before moving on.
        Doctor.click(one, R.id.tv_next);
        assertEquals("请输入正确的联系方式", Doctor.toast());
        Doctor.type(one, R.id.et_number, "13900000000");
        Doctor.click(one, R.id.tv_next);
        assertEquals("请输入家庭住址", Doctor.toast());
        Doctor.type(one, R.id.et_address, "幸福路1号");
        Doctor.click(one, R.id.tv_next);

        AddReferralApplyTwoActivity two = Doctor.next(one);
        // The only hospital of the reply is preselected on the second form.
        assertEquals("市儿童医院", Doctor.text(two, R.id.tv_hospital_name));
        // The department is checked first, then the treatment field after the histories.
        Doctor.click(two, R.id.tv_next);
        assertEquals("请输入转入科室", Doctor.toast());
        Doctor.type(two, R.id.et_dept_name, "呼吸科");
        Doctor.type(two, R.id.et_desc, "肺炎");
        Doctor.type(two, R.id.et_medical_history, "咳嗽一周");
        Doctor.type(two, R.id.et_patclinical_history, "无");
        Doctor.click(two, R.id.tv_next);
        assertEquals("请填写治疗经过", Doctor.toast());
        Doctor.type(two, R.id.et_pattreat_history, "口服药");
        Doctor.click(two, R.id.rb_urgent);
        Doctor.click(two, R.id.rb_middle);
        Doctor.click(two, R.id.tv_next);

        String order = Doctor.sent("cloud/neworder/transfer/orderTransfer");
        // code carries the diagnoseId d7 and toOrganizationId the hospital id h1, and the typed
        // fields go to their own keys.
        assertTrue(order, order.contains("\"code\":\"d7\"") && order.contains("\"toOrganizationId\":\"h1\"") && order.contains("\"serviceDeptInfo\":\"呼吸科\"")
                && order.contains("\"patientPhone\":\"13900000000\"") && order.contains("\"patientAddress\":\"幸福路1号\"")
                && order.contains("\"level\":1") && order.contains("\"projectType\":2"));
        // A successful submission opens the third step and finishes both earlier forms.
        assertEquals(AddReferralApplyThreeActivity.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
        assertTrue(two.isFinishing() && one.isFinishing());
    }

    @Test
    public void referralWithoutAReferralHospitalAsksForOne() throws Exception {
        // An empty hospital list lets both forms be filled but stops the submission with a toast
        // and no request.
        AddReferralApplyOneActivity one = outpatient(Doctor.login(MENU, MENU_ALL, APPOINTS, OUTPATIENT, "cloud/neworder/transfer/getReferralHospital", "{\"data\":[]}"));
        Doctor.type(one, R.id.et_number, "13900000000");
        Doctor.type(one, R.id.et_address, "幸福路1号");
        Doctor.click(one, R.id.tv_next);
        AddReferralApplyTwoActivity two = Doctor.next(one);
        Doctor.type(two, R.id.et_dept_name, "呼吸科");
        Doctor.type(two, R.id.et_desc, "肺炎");
        Doctor.type(two, R.id.et_medical_history, "咳嗽一周");
        Doctor.type(two, R.id.et_patclinical_history, "无");
        Doctor.type(two, R.id.et_pattreat_history, "口服药");
        Doctor.click(two, R.id.tv_next);
        assertEquals("请选择转入医院", Doctor.toast());
        assertEquals("", Doctor.sent("cloud/neworder/transfer/orderTransfer"));
    }

    @Test
    public void hospitalWithDepartmentListNeedsAPickedDepartmentAndCardNumber() throws Exception {
        // transferType 1 replaces the department text field with a pick list filled from the dict
        // reply.
        AddReferralApplyOneActivity one = outpatient(Doctor.login(MENU, MENU_ALL, APPOINTS, OUTPATIENT, "cloud/neworder/transfer/getReferralHospital",
                "{\"data\":[{\"id\":\"h2\",\"organizationName\":\"省人民医院\",\"transferType\":1}]}",
                "cloud/backend/dict/category/value", "{\"data\":[{\"display\":\"儿科\"}]}"));
        Doctor.type(one, R.id.et_number, "13900000000");
        Doctor.type(one, R.id.et_address, "幸福路1号");
        Doctor.click(one, R.id.tv_next);
        AddReferralApplyTwoActivity two = Doctor.next(one);
        assertEquals(View.VISIBLE, two.findViewById(R.id.lin_select_dept).getVisibility());
        assertEquals(View.GONE, two.findViewById(R.id.et_dept_name).getVisibility());
        Doctor.click(two, R.id.tv_next);
        assertEquals("请选择转入科室", Doctor.toast());
        Doctor.click(two, R.id.lin_select_dept);
        // Confirming the popup picks its only entry, which then shows as the department.
        Doctor.click(Doctor.popup(), R.id.sure);
        assertEquals("儿科", Doctor.text(two, R.id.tv_dept_name));
        // Even with a card number typed, the form is expected to show the card-number toast and
        // send nothing.
        Doctor.type(two, R.id.et_card, "12345");
        Doctor.click(two, R.id.tv_next);
        assertEquals("请输入所选医院的就诊卡号", Doctor.toast());
        assertEquals("", Doctor.sent("cloud/neworder/transfer/orderTransfer"));
    }

    @Test
    public void referralApplicationsAreListedAndDetailed() throws Exception {
        // The list reply has batch b1, and the detail reply has isAgainTransfer 1 with a refused
        // transfer.
        MainActivity main = Doctor.login(MENU, MENU_ALL, "cloud/neworder/transfer/upList", "{\"data\":[{\"batchNo\":\"b1\",\"name\":\"小明\",\"sex\":\"男\",\"age\":\"3岁\","
                        + "\"appState\":\"0\",\"appStateName\":\"待审核\",\"createDateTime\":\"2024-05-01\",\"hospital\":[\"市儿童医院\"]}]}",
                "cloud/neworder/transfer/upInfo", "{\"data\":{\"isAgainTransfer\":1,\"diagnoseId\":7,"
                        + "\"patientInfo\":{\"name\":\"小明\",\"sex\":\"男\",\"age\":\"3岁\",\"childId\":\"5\",\"mobile\":\"13900000000\"},"
                        + "\"transferInfos\":[{\"appState\":\"-1\",\"toOrganization\":\"市儿童医院\",\"appStateName\":\"已拒绝\"}]}}");
        Doctor.clickText(work(main), "转诊申请", R.id.item_work_type_layout);
        ReferralApplyActivity list = Doctor.next(main);
        View root = list.getWindow().getDecorView();
        String shown = Doctor.line(root);
        assertTrue(shown, shown.contains("待审核|患者信息：小明|市儿童医院|（男-3岁）|"));

        Doctor.clickText(root, "患者信息：小明", R.id.item_layout);
        ReferralApplyDetailActivity detail = Doctor.next(list);
        // The detail request carries the batchNo b1.
        assertTrue(Doctor.sent("cloud/neworder/transfer/upInfo").contains("b1"));
        assertEquals("小明", Doctor.text(detail, R.id.tv_name));
        assertTrue(Doctor.line(detail.getWindow().getDecorView()).contains("市儿童医院"));
        // Applying again opens the first form with diagnoseId 7 as a string extra.
        Doctor.click(detail, R.id.tv_push);
        Intent again = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddReferralApplyOneActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("7", again.getStringExtra("diagnoseId"));
    }

    // --- helpers ---

    /** Accepts the outpatient appointment of 小明, which opens the referral's first form. */
    private static AddReferralApplyOneActivity outpatient(MainActivity main) throws Exception {
        Doctor.clickText(work(main), "门诊预约", R.id.item_work_type_layout);
        AppointmentActivity appoint = Doctor.next(main);
        // The OUTPATIENT row has status 3, so its confirm button opens the referral form directly,
        // with no accept dialog as for status 2.
        Doctor.clickText(appoint.getWindow().getDecorView(), "就诊人：小明", R.id.tv_confirm);
        return Doctor.next(appoint);
    }

    /** In RecordOptionActivity, opened from this field, picks the symptom with this name. */
    private static void pickSymptom(Activity form, int field, String name) throws Exception {
        Doctor.click(form, field);
        RecordOptionActivity option = Doctor.next(form);
        Doctor.clickText(option.getWindow().getDecorView(), name, R.id.item_record_layout);
        // The option screen must finish after the pick, so the caller is back on the form.
        assertTrue(option.isFinishing());
    }

    /**
     * Returns the view of the WorkFragment attached to the main activity. The view can still be
     * read while other screens cover the tab.
     */
    private static View work(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkFragment) {
                return f.getView();
            }
        }
        // Reached when no WorkFragment is attached, which fails the test.
        throw new AssertionError("no work tab");
    }

    private static void clickLeft(View titleBar) {
        ViewGroup bar = (ViewGroup) titleBar;
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            // Takes the first visible title-bar child with a click listener as the left back
            // control and taps it.
            if (child.getVisibility() == View.VISIBLE && child.hasOnClickListeners()) {
                Doctor.tap(child);
                return;
            }
        }
        // Reached when the bar has no visible clickable child, which fails the test.
        throw new AssertionError("no left button");
    }
}
