/*
 * Robolectric tests that log in as a school doctor and drive the workspace, the daily registers,
 * the student address book and the referral screens end to end. Each test passes path and JSON
 * envelope pairs to school(), which adds the login answers and hands them to Doctor.login. The
 * test then moves between screens with Doctor.next. It checks the visible text through
 * Doctor.shown, the outgoing requests through Doctor.sent, and messages through Doctor.toast. The
 * answers must be given before the screen that requests them opens, or must be replaced later with
 * Backend.answer.
 */
package com.valvator.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The school doctor's workspace, students, referrals and daily registers, run from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTest {
    /**
     * Path of the menu request. school() pairs it with MENUS so every test starts with the same
     * three workspace entries.
     */
    private static final String MENU = "cloud/backend/operationalentityservice/doctorMenu";
    /**
     * Login envelope with doctorCategory 8. Its doctorId 2001 matches the user info below and the
     * schoolDoctorId later expected in the cancel request.
     */
    private static final String SCHOOL_LOGIN = "{\"data\":{\"token\":\"tok-local-1\",\"userId\":\"1001\",\"doctorId\":\"2001\",\"doctorCategory\":8,\"hospitalSel\":0,\"identifier\":\"doctor1001\",\"sig\":\"sig-local-1\"}}";
    /**
     * User info whose name the workspace shows next to the 已认证 label in workspaceListsReferrals.
     */
    private static final String SCHOOL_USER = "{\"data\":{\"doctorId\":\"2001\",\"userName\":\"刘校医\",\"doctorCategory\":8,\"isBase\":1,\"businessStatus\":0}}";
    /**
     * One menu group with codes 6, 4 and 12. Doctor.menu finds entries by these names, so renaming
     * one breaks every test that opens it.
     */
    private static final String MENUS = "{\"data\":[{\"title\":\"校医\",\"menuList\":[{\"code\":6,\"name\":\"登记表\"},{\"code\":4,\"name\":\"通讯录\"},{\"code\":12,\"name\":\"转诊\"}]}]}";
    /**
     * Referral list path. It answers both the workspace preview and the referral screen, so each
     * test pairs it with its own envelope.
     */
    private static final String REFERRALS = "cloud/order/api/diagnose/orderListForSchool";
    /**
     * A single class with id 3 and stationId 77. Both values must reappear untouched in the
     * student/save form.
     */
    private static final String CLASSES = "{\"data\":[{\"id\":3,\"className\":\"一年级1班\",\"stationId\":\"77\",\"childRespList\":[]}]}";
    /**
     * One student whose childId 9 is booked in the referral test. Sex 1 is displayed as 男, and
     * studentId 15 and mobile are sent back on save.
     */
    private static final String STUDENTS = "{\"data\":[{\"studentName\":\"小明\",\"mobile\":\"13900000000\",\"birth\":\"2017-03-01\",\"sex\":1,\"childId\":9,\"studentId\":15,\"userId\":\"1009\",\"classId\":\"3\"}]}";

    /** Logs in as a school doctor, with these answers (path, envelope, ...) too. */
    static MainActivity school(String... answers) throws Exception {
        // Six fixed slots hold three path/envelope pairs for the SMS login, user info and menu.
        // The caller's answers are appended from index 6, so they must also come in
        // path-then-envelope order. For example, school(REFERRALS, json) builds an 8-element
        // array.
        String[] all = new String[answers.length + 6];
        all[0] = "api/duser/smsCodeLogin";
        all[1] = SCHOOL_LOGIN;
        all[2] = "api/duser/userInfo";
        all[3] = SCHOOL_USER;
        all[4] = MENU;
        all[5] = MENUS;
        System.arraycopy(answers, 0, all, 6, answers.length);
        return Doctor.login(all);
    }

    /**
     * The workspace shows the profile, the three menu entries and a pending-referral preview.
     * Clicking the row opens the referral details carrying its diagnoseId.
     */
    @Test
    public void workspaceListsReferrals() throws Exception {
        // Status 2 is expected to render as 未接诊 and ap 1 as 上午. The size string "1" fills the
        // count in 待处理（1条）.
        MainActivity main = school(REFERRALS, "{\"data\":{\"size\":\"1\",\"list\":[{\"status\":2,\"time\":\"2024-03-01\",\"ap\":1,\"className\":\"一年级1班\",\"orderDate\":\"2024-02-28\",\"userName\":\"小明\",\"diagnoseId\":\"D5\"}]}}");
        String work = Doctor.shown(main);
        assertTrue(work.contains("|刘校医|已认证|"));
        assertTrue(work.contains("|登记表|") && work.contains("|通讯录|") && work.contains("|转诊|"));
        assertTrue(work.contains("|待处理（1条）|小明|一年级1班|校医转诊|未接诊|2024-02-28|预约时间：2024-03-01  上午|"));

        // The click is limited to the row layout holding 小明, so the details screen receives D5 as
        // its ID extra.
        Doctor.clickText(Doctor.lay(main), "小明", R.id.item_appoint_layout);
        Activity details = Doctor.next(main);
        assertEquals("ReferralDetailsActivity", details.getClass().getSimpleName());
        assertEquals("D5", details.getIntent().getStringExtra("ID"));
    }

    /**
     * Statistics record for the day. Its id 61 is reused as statisticsId in the records query and
     * as the form id in every statistics submission.
     */
    private static final String DAY = "{\"data\":{\"id\":61,\"actualNumber\":30,\"abnormalNumber\":2,\"absenceNumber\":0,\"url\":\"http://127.0.0.1:1/add\",\"urlam\":\"http://127.0.0.1:1/am\",\"urlday\":\"http://127.0.0.1:1/day\"}}";
    /**
     * One recorded student with id 71. The absence test deletes this record by that id.
     */
    private static final String RECORDS = "{\"data\":[{\"id\":71,\"studentName\":\"小红\"}]}";

    @Test
    public void absenceRegisterOfTheDay() throws Exception {
        // With actualStatus 1 the morning block shows the registrar, the counts and the edit time.
        // With absenceStatus 0 the absence block shows 登记人：无 and 还未登记.
        MainActivity main = school("cloud/community/api/school/doctor/dayStatistics", "{\"data\":{\"actualStatus\":1,\"actualNumber\":30,\"abnormalNumber\":2,\"actualEditTime\":\"08:30\",\"userName\":\"刘校医\",\"absenceStatus\":0}}",
                "cloud/community/api/school/doctor/statisticsDetail", DAY,
                "cloud/community/api/school/doctor/recordsList", RECORDS);
        Doctor.menu(main, "登记表");
        Activity school = Doctor.next(main);
        // The register is expected to ask for today's date in yyyy-MM-dd, the same format the
        // absence screen receives as TIMESTR.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(Doctor.sent("dayStatistics").contains("statisticsDateStr=" + today));
        assertTrue(Doctor.shown(school).contains("|晨检及全日观察登记|登记人：刘校医|实到：30人     异常：2人|最后编辑：08:30|缺勤登记|登记人：无|还未登记|"));

        Doctor.click(school, R.id.school_absent);
        Activity absent = Doctor.next(school);
        assertEquals(today, absent.getIntent().getStringExtra("TIMESTR"));
        // Absence records are queried with the day's id 61 and type 3.
        assertTrue(Doctor.sent("recordsList").contains("statisticsId=61\n  query type=3"));
        assertTrue(Doctor.shown(absent).contains("|小红|"));
        // The absence count field starts empty, so submitting first is rejected locally with a
        // toast.
        Doctor.clickText(Doctor.lay(absent), "提交");
        assertEquals("请输入正确的缺勤人数", Doctor.toast());
        // The delete icon is looked up inside 小红's row, so the delete request carries record id
        // 71.
        Doctor.clickText(Doctor.lay(absent), "小红", R.id.iv_delete);
        assertTrue(Doctor.sent("school/doctor/delete").contains("id=71"));
        Doctor.type(absent, R.id.absent_num, "3");
        Doctor.clickText(Doctor.lay(absent), "提交");
        // An absence submission is form type 2 with the typed count. The fields are checked in the
        // order id, type, absenceNumber.
        assertTrue(Doctor.sent("school/doctor/statistics").contains("form id=61\n  form type=2\n  form absenceNumber=3"));
        assertEquals("提交成功", Doctor.toast());
        // A successful submit closes the absence screen.
        assertTrue(absent.isFinishing());
    }

    @Test
    public void morningCheckAndObservationRegister() throws Exception {
        MainActivity main = school("cloud/community/api/school/doctor/statisticsDetail", DAY,
                "cloud/community/api/school/doctor/recordsList", RECORDS);
        Doctor.menu(main, "登记表");
        Activity school = Doctor.next(main);
        Doctor.click(school, R.id.school_check);
        Activity check = Doctor.next(school);
        // The morning-check screen loads the day's detail with type 1.
        assertTrue(Doctor.sent("statisticsDetail").contains("type=1"));
        assertTrue(Doctor.shown(check).contains("|实到人数|30|异常人数|2|登记人|晨检异常记录|全日观察记录|小红|"));

        // Clearing the abnormal count makes the submit fail validation before anything is sent.
        Doctor.type(check, R.id.abserve_abnormal_num, "");
        Doctor.clickText(Doctor.lay(check), "提交");
        assertEquals("请输入正确的异常人数", Doctor.toast());
        Doctor.type(check, R.id.abserve_hierarch_num, "31");
        Doctor.type(check, R.id.abserve_abnormal_num, "1");
        Doctor.clickText(Doctor.lay(check), "提交");
        // The morning-check form sends the typed counts 31 and 1 with id 61 and type 1, in that
        // order.
        assertTrue(Doctor.sent("school/doctor/statistics").contains("form actualNumber=31\n  form abnormalNumber=1\n  form id=61\n  form type=1"));
        assertEquals("提交成功", Doctor.toast());
        assertTrue(check.isFinishing());
    }

    @Test
    public void addressBookOpensAStudentToEdit() throws Exception {
        MainActivity main = school("cloud/user/api/service/getSchoolClass", CLASSES,
                "cloud/user/api/service/getStudentInfo", STUDENTS);
        Doctor.menu(main, "通讯录");
        Activity book = Doctor.next(main);
        assertTrue(Doctor.shown(book).contains("|一年级1班|"));
        ((android.widget.ExpandableListView) book.findViewById(R.id.mail_list_expand)).expandGroup(0);
        // Lets the work started by expanding group 0 finish before its student request and rows
        // are checked.
        Doctor.idle();
        // The student request uses the class id 3 taken from CLASSES.
        assertTrue(Doctor.sent("getStudentInfo").contains("classId=3"));
        assertTrue(Doctor.shown(book).contains("|一年级1班|小明|13900000000|"));

        Doctor.clickText(Doctor.lay(book), "小明", R.id.item_mail_list_layout);
        Activity info = Doctor.next(book);
        // Sex 1 is expected as 男, and the class name comes from the class the row was opened
        // under.
        assertTrue(Doctor.shown(info).contains("|姓名|小明|性别|男|出生日期|2017-03-01|班级|一年级1班|联系电话|13900000000|"));
        Doctor.clickText(Doctor.lay(info), "编辑");
        Activity edit = Doctor.next(info);
        // TYPE 2 opens the add-student screen in edit mode, prefilled with the student.
        assertEquals(2, edit.getIntent().getIntExtra("TYPE", 0));
        assertTrue(Doctor.shown(edit).contains("|编辑|保存|小明|"));

        Doctor.type(edit, R.id.student_add_name, "");
        // Saving takes a confirmation dialog first. An empty name then fails the 1 to 10 character
        // length check.
        Doctor.clickText(Doctor.lay(edit), "保存");
        Doctor.clickText(Doctor.dialog(), "确定");
        assertEquals("输入学生姓名长度应在1-10个字之间", Doctor.toast());
        Doctor.type(edit, R.id.student_add_name, "王小明");
        Doctor.clickText(Doctor.lay(edit), "保存");
        Doctor.clickText(Doctor.dialog(), "确定");
        String save = Doctor.sent("student/save");
        assertTrue(save.contains("form studentName=王小明"));
        // Fields not typed by the test still travel with the save: birth from the student, classId
        // 3 and stationId 77 from the class, guardianPhone from mobile, and studentId 15.
        assertTrue(save.contains("form birth=2017-03-01") && save.contains("form classId=3") && save.contains("form stationId=77"));
        assertTrue(save.contains("form guardianPhone=13900000000") && save.contains("form studentId=15"));
        assertEquals("保存成功", Doctor.toast());
    }

    /**
     * A save that the server answers with code 201 shows the returned msg as a toast. After the ID
     * card is then cleared, the next save must leave the idcard field out entirely.
     */
    @Test
    public void anIdCardClearedAfterAFailedSaveIsNotSent() throws Exception {
        MainActivity main = school("cloud/user/api/service/getSchoolClass", CLASSES,
                "cloud/user/api/service/getStudentInfo", STUDENTS,
                "cloud/user/api/student/save", "{\"code\":201,\"msg\":\"保存失败\"}");
        Doctor.menu(main, "通讯录");
        Activity book = Doctor.next(main);
        ((android.widget.ExpandableListView) book.findViewById(R.id.mail_list_expand)).expandGroup(0);
        Doctor.idle();
        Doctor.clickText(Doctor.lay(book), "小明", R.id.item_mail_list_layout);
        Activity info = Doctor.next(book);
        Doctor.clickText(Doctor.lay(info), "编辑");
        Activity edit = Doctor.next(info);

        Doctor.type(edit, R.id.student_add_idCard, "110105201703010015");
        Doctor.clickText(Doctor.lay(edit), "保存");
        Doctor.clickText(Doctor.dialog(), "确定");
        // The first attempt carries the typed ID card, so the later omission is caused only by
        // clearing the field.
        assertTrue(Doctor.sent("student/save").contains("form idcard=110105201703010015"));
        assertEquals("保存失败", Doctor.toast());
        Doctor.type(edit, R.id.student_add_idCard, "");
        Doctor.clickText(Doctor.lay(edit), "保存");
        Doctor.clickText(Doctor.dialog(), "确定");
        assertTrue(!Doctor.sent("student/save").contains("idcard"));
    }

    /**
     * Switching from class 3 to class 4 must replace the student list rather than keep the earlier
     * class's rows when the new answer is empty.
     */
    @Test
    public void aClassWithoutStudentsShowsNoneOfTheClassBefore() throws Exception {
        MainActivity main = school(REFERRALS, "{\"data\":{\"size\":\"0\",\"list\":[]}}",
                "cloud/user/api/service/getSchoolClass", "{\"data\":[{\"id\":3,\"className\":\"一年级1班\",\"stationId\":\"77\"},{\"id\":4,\"className\":\"一年级2班\",\"stationId\":\"77\"}]}",
                "cloud/user/api/service/getStudentInfo", STUDENTS);
        Doctor.menu(main, "转诊");
        Activity referrals = Doctor.next(main);
        Doctor.click(referrals, R.id.referral_list_btn);
        Activity pick = Doctor.next(referrals);
        assertTrue(Doctor.shown(pick).contains("|小明|"));

        // Replaces the student answer before class 4 is clicked, so its request returns an empty
        // list.
        Backend.answer("cloud/user/api/service/getStudentInfo", "{\"data\":[]}");
        Doctor.clickText(Doctor.lay(pick), "一年级2班");
        assertTrue(Doctor.sent("getStudentInfo").contains("classId=4"));
        assertTrue(!Doctor.shown(pick).contains("小明"));
    }

    /**
     * Full referral: pick class and student, fail without an ID card, choose a doctor and a slot,
     * then book.
     */
    @Test
    public void referAStudentToADoctor() throws Exception {
        MainActivity main = school(REFERRALS, "{\"data\":{\"size\":\"0\",\"list\":[]}}",
                "cloud/user/api/service/getSchoolClass", CLASSES,
                "cloud/user/api/service/getStudentInfo", STUDENTS,
                "cloud/user/api/service/getScholRelatedDoctor", "{\"data\":[{\"doctorId\":\"2009\",\"doctorName\":\"王医生\",\"isAppointment\":1,\"stationId\":5}]}",
                "cloud/user/api/scheduling/schList", "{\"data\":[{\"day\":\"03-05\",\"week\":\"周二\",\"workDay\":\"2024-03-05\",\"times\":[{\"time\":\"09:00\",\"limit\":1}]}]}",
                "cloud/user/api/service/package/getChildService", "{\"data\":[]}",
                "cloud/order/api/dorder/appointmentZgx", "{\"data\":{\"status\":1,\"orderId\":\"O88\"}}");
        Doctor.menu(main, "转诊");
        Activity referrals = Doctor.next(main);
        Doctor.click(referrals, R.id.referral_list_btn);
        Activity pick = Doctor.next(referrals);
        Doctor.clickText(Doctor.lay(pick), "一年级1班");
        Doctor.clickText(Doctor.lay(pick), "小明");
        Activity info = Doctor.next(pick);
        assertTrue(Doctor.shown(info).contains("|就诊人|小明|班级|一年级1班|身份证号|联系电话|13900000000|校医|"));
        // The ID card is still empty here, so submit stops at the ID card toast.
        Doctor.click(info, R.id.referral_info_submit);
        assertEquals("请输入就诊人正确身份证号", Doctor.toast());

        Doctor.click(info, R.id.referral_info_doctor);
        Activity doctors = Doctor.next(info);
        Doctor.clickText(Doctor.lay(doctors), "王医生");
        // Hands the doctor chosen on the list screen back to the referral info screen.
        Doctor.result(info, doctors);
        Doctor.click(info, R.id.referral_info_time);
        Activity times = Doctor.next(info);
        // The schedule query uses the chosen doctor's id 2009, his stationId 5 and the service
        // code zgxdiagnose.
        assertTrue(Doctor.sent("schList").contains("objectId=2009\n  query stationId=5\n  query serviceCode=zgxdiagnose"));
        Doctor.clickText(Doctor.lay(times), "09:00");
        Doctor.result(info, times);
        // The slot is shown as workDay, four spaces, then the time.
        assertTrue(Doctor.shown(info).contains("|王医生|2024-03-05    09:00|"));

        Doctor.type(info, R.id.referral_info_idCard, "110105201703010015");
        Doctor.click(info, R.id.referral_info_submit);
        String booked = Doctor.sent("appointmentZgx");
        // The booking joins childId 9 from STUDENTS, the typed ID card and doctor 2009. The next
        // check adds the slot's day and time and stationId 5 as serviceStationId.
        assertTrue(booked.contains("form childId=9") && booked.contains("form idcard=110105201703010015") && booked.contains("form doctorId=2009"));
        assertTrue(booked.contains("form workDay=2024-03-05") && booked.contains("form time=09:00") && booked.contains("form serviceStationId=5"));
        // With an empty child-service list, the booking must not carry outpatientTypes.
        assertTrue(!booked.contains("outpatientTypes"));
        Activity done = Doctor.next(info);
        assertEquals("ReferralSucesseActivity", done.getClass().getSimpleName());
        assertTrue(Doctor.shown(done).contains("小明转诊预约已成功"));
    }

    /**
     * A doctor with isAppointment 0 is listed as 约满. Picking him only shows a toast, and the list
     * stays open.
     */
    @Test
    public void aBookingTheServerRefusesIsNotMade() throws Exception {
        MainActivity main = school(REFERRALS, "{\"data\":{\"size\":\"0\",\"list\":[]}}",
                "cloud/user/api/service/getSchoolClass", CLASSES,
                "cloud/user/api/service/getStudentInfo", STUDENTS,
                "cloud/user/api/service/getScholRelatedDoctor", "{\"data\":[{\"doctorId\":\"2009\",\"doctorName\":\"王医生\",\"isAppointment\":0,\"stationId\":5}]}");
        Doctor.menu(main, "转诊");
        Activity referrals = Doctor.next(main);
        Doctor.click(referrals, R.id.referral_list_btn);
        Activity pick = Doctor.next(referrals);
        Doctor.clickText(Doctor.lay(pick), "一年级1班");
        Doctor.clickText(Doctor.lay(pick), "小明");
        Activity info = Doctor.next(pick);
        Doctor.click(info, R.id.referral_info_doctor);
        Activity doctors = Doctor.next(info);
        assertTrue(Doctor.shown(doctors).contains("|王医生|约满|"));
        Doctor.clickText(Doctor.lay(doctors), "王医生");

        assertEquals("该医生已约满，请选择可预约医生", Doctor.toast());
        assertTrue(!doctors.isFinishing());
    }

    @Test
    public void trackReferralsAndTheirHistory() throws Exception {
        MainActivity main = school(REFERRALS, "{\"data\":{\"size\":\"1\",\"list\":[{\"status\":3,\"time\":\"2024-03-01\",\"ap\":2,\"userName\":\"小明\",\"diagnoseId\":\"D5\"}]}}");
        Doctor.menu(main, "转诊");
        Activity referrals = Doctor.next(main);
        // The referral screen asks for page 1 of 15 current referrals with isHistory 0. The
        // history screen repeats the query with isHistory 1.
        assertTrue(Doctor.sent("orderListForSchool").contains("pageSize=15\n  query pageNo=1\n  query isHistory=0"));
        // Status 3 is expected as 待复课 and ap 2 as 下午.
        assertTrue(Doctor.shown(referrals).contains("|小明|校医转诊|待复课|预约时间：2024-03-01  下午|"));

        Doctor.clickText(Doctor.lay(referrals), "历史记录");
        Activity history = Doctor.next(referrals);
        assertTrue(Doctor.sent("orderListForSchool").contains("isHistory=1"));
        assertTrue(Doctor.shown(history).contains("|小明|"));
    }

    @Test
    public void handleOneReferral() throws Exception {
        // Detail whose fields feed the later requests: userName as childName, userPhone, userId
        // and schoolDoctorId for cancelling, and sid S9 for the saved note.
        String detail = "{\"data\":{\"status\":2,\"isRecord\":1,\"time\":\"2024-03-01\",\"ap\":1,\"userName\":\"小明\",\"className\":\"一年级1班\",\"diagnoseId\":\"D5\",\"doctorName\":\"王医生\",\"schoolDoctorId\":2001,\"schoolDoctorName\":\"刘校医\",\"sid\":\"S9\",\"userId\":1009,\"userPhone\":\"13900000000\"}}";
        MainActivity main = school(REFERRALS, "{\"data\":{\"size\":\"1\",\"list\":[{\"status\":2,\"userName\":\"小明\",\"diagnoseId\":\"D5\"}]}}",
                "cloud/order/api/diagnose/getOrderDetail", detail,
                "cloud/order/api/diagnose/getMedcialRecord", "{\"data\":{\"diagnose\":{\"diagnose\":\"急性上呼吸道感染\"},\"suggestion\":\"多喝水\",\"prescriptions\":[{\"doctorAdvice\":\"止咳糖浆\"},{\"doctorAdvice\":\"布洛芬\"}]}}");
        Doctor.menu(main, "转诊");
        Activity referrals = Doctor.next(main);
        Doctor.clickText(Doctor.lay(referrals), "小明", R.id.item_appoint_layout);
        Activity details = Doctor.next(referrals);
        assertTrue(Doctor.sent("getOrderDetail").contains("orderId=D5"));
        assertTrue(Doctor.shown(details).contains("|未接诊|就诊人|小明 一年级1班|转诊医生|王医生|预约时间|2024-03-01（上午）|校医|刘校医|就诊病历|查看|请假单|"));

        // With status 2 the main details button cancels the referral once the dialog is confirmed.
        Doctor.click(details, R.id.referral_details_sure);
        Doctor.clickText(Doctor.dialog(), "确定");
        String cancel = Doctor.sent("cancelOrder");
        assertTrue(cancel.contains("serviceCode=zgxdiagnose") && cancel.contains("childName=小明") && cancel.contains("orderId=D5"));
        assertTrue(cancel.contains("userPhone=13900000000") && cancel.contains("userId=1009") && cancel.contains("schoolDoctorId=2001"));

        Doctor.click(details, R.id.referral_details_note);
        Activity note = Doctor.next(details);
        Doctor.type(note, R.id.fill_call_edit, "已通知家长");
        Doctor.clickText(Doctor.lay(note), "保存");
        // The note is saved with the referral's sid S9.
        assertTrue(Doctor.sent("orderDescSave").contains("form orderDesc=已通知家长\n  form sid=S9"));
        // The saved note is expected on the details screen after the note screen returns.
        assertTrue(Doctor.shown(details).contains("|已通知家长|"));

        Doctor.click(details, R.id.referral_details_jzbl);
        Activity record = Doctor.next(details);
        assertTrue(Doctor.sent("getMedcialRecord").contains("orderId=D5"));
        // Each prescription renders its own block of drug labels, so two prescriptions give two
        // blocks in order, followed by the suggestion.
        assertTrue(Doctor.shown(record).contains("|西医诊断|急性上呼吸道感染|次要诊断|药品|止咳糖浆|药品剂量|用法|给药频次|使用天数|总量|药品|布洛芬|药品剂量|用法|给药频次|使用天数|总量|咨询建议|多喝水|"));
        // Checks that the second drug, 布洛芬, can be reached on the record screen.
        Doctor.reach(Doctor.withText(Doctor.lay(record), "布洛芬"));
    }

    @Test
    public void aStudentBackInClassIsConfirmed() throws Exception {
        MainActivity main = school(REFERRALS, "{\"data\":{\"size\":\"1\",\"list\":[{\"status\":3,\"userName\":\"小明\",\"diagnoseId\":\"D5\"}]}}",
                "cloud/order/api/diagnose/getOrderDetail", "{\"data\":{\"status\":3,\"userName\":\"小明\",\"diagnoseId\":\"D5\"}}");
        Doctor.menu(main, "转诊");
        Activity referrals = Doctor.next(main);
        Doctor.clickText(Doctor.lay(referrals), "小明", R.id.item_appoint_layout);
        Activity details = Doctor.next(referrals);
        assertTrue(Doctor.shown(details).contains("|待复课|") && Doctor.shown(details).contains("|确认复课|"));

        Doctor.click(details, R.id.referral_details_sure);
        Doctor.clickText(Doctor.dialog(), "确定");
        assertTrue(Doctor.sent("resumeStudies").contains("orderId=D5"));
    }
}
