/*
 * Drives the doctor app under Robolectric through its service screens: phone and SMS follow-up,
 * service packs with their purchase QR codes, the mentoring page, and the 3D service with its
 * order list, timeline, files, design-report audit, model viewer and CT series. Every test logs in
 * through Doctor.login with canned JSON answers, then opens a screen from the workspace menu or a
 * tab. It walks on from screen to screen with Doctor.next and checks the screen text from
 * Doctor.shown, the requests from Doctor.sent and the toasts. Tests that download files first
 * start a loopback HTTP server with serve(). Model screens need answersAfterBuild() before they
 * are taken, and stop() resets the main-thread scheduler after each test.
 */
package com.valvator.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Follow-ups, service packs, mentoring and the 3D service, run from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * Runs after every test and drops the cached Android main-thread scheduler, so a scheduler
     * built during one test, including one rebuilt by answersAfterBuild, is not reused by the next
     * test.
     */
    @After
    public void stop() {
        rx.android.schedulers.AndroidSchedulers.reset();
    }

    /**
     * From here on answers reach the screens as on a phone, posted to the main thread, so a
     * screen that asks while it is built gets its answer after it is built.
     */
    static void answersAfterBuild() {
        // The order matters: resetting the plugins first removes any registered scheduler hook,
        // and resetting AndroidSchedulers afterwards clears the cached scheduler so the next one
        // is built without that hook.
        rx.android.plugins.RxAndroidPlugins.getInstance().reset();
        rx.android.schedulers.AndroidSchedulers.reset();
    }

    /**
     * Path of the doctor menu request; each test that opens a workspace item answers it with
     * menuOf, so the menu holds only the item that test needs.
     */
    private static final String MENU = "cloud/backend/operationalentityservice/doctorMenu";
    /**
     * Order list of the 3D service; the tests check that it is asked for page 1 with 15 rows and
     * queryStatus 1.
     */
    private static final String LIST3D = "cloud/backend/app/daccurateaptamer/list";
    /**
     * Order detail with the timeline events, requested with the order id (21 in ORDER3D).
     */
    private static final String INFO3D = "cloud/backend/app/daccurateaptamer/info";
    /**
     * Attachments of one timeline event, requested with that event's id, for example 34 for a
     * delivery event.
     */
    private static final String FILES3D = "cloud/backend/app/daccurateaptamer/attachmentDetail";
    /**
     * A single pending 3D order with id 21; later requests for its detail and its models carry
     * this id, as the {"id":21} checks show.
     */
    private static final String ORDER3D = "{\"data\":[{\"id\":21,\"childName\":\"小明\",\"gender\":1,\"age\":\"5岁\",\"status\":1,\"statusDesc\":\"待处理\",\"servicePackageName\":\"心脏3D\",\"createdDateTime\":\"2024-01-05\"}]}";

    /**
     * Builds a menu answer with one group that holds one item. The tests pair code 15 with 门诊随访,
     * 18 with 我的服务包 and 16 with 3D服务, and Doctor.menu clicks the item by its name.
     */
    private static String menuOf(int code, String name) {
        return "{\"data\":[{\"title\":\"服务\",\"menuList\":[{\"code\":" + code + ",\"name\":\"" + name + "\"}]}]}";
    }

    /**
     * Goes from the follow-up list to a case record, starts a phone follow-up, waits out the call,
     * and then sends an SMS follow-up, checking the request each step sends.
     */
    @Test
    public void followUpByPhoneAndSms() throws Exception {
        // After the menu pair the arguments come as request-path and answer pairs. The list item's
        // childId 9, serviceCode and shopOrderId come back later as the query of the phoneCall
        // request.
        MainActivity main = Doctor.login(MENU, menuOf(15, "门诊随访"),
                "cloud/order/api/follow-up/followUpList", "{\"data\":[{\"status\":0,\"childName\":\"小明\",\"diagnose\":\"感冒\",\"orderId\":7,\"childId\":9,\"serviceCode\":\"onlinePprescription\",\"shopOrderId\":\"S1\"}]}",
                "cloud/order/api/follow-up/caseDetail", "{\"data\":{\"complaint\":\"咳嗽\",\"shopOrderId\":\"S1\",\"customerDocument\":{\"name\":\"小明\",\"sexName\":\"男\",\"age\":\"5岁\"},\"followList\":[{\"type\":\"电话随访\",\"createdAt\":\"2024-01-02\"}]}}",
                "cloud/order/api/follow-up/smsfollowList", "{\"data\":[{\"smsContent\":\"请按时服药\"}]}");
        Doctor.menu(main, "门诊随访");
        Activity list = Doctor.next(main);
        // The shown texts are joined with '|' in screen order. With this answer the row reads
        // name, diagnosis, then serviceCode onlinePprescription as 开药门诊 and status 0 as 待随访.
        assertTrue(Doctor.shown(list).contains("|小明|感冒|开药门诊|待随访|"));

        Doctor.clickText(Doctor.lay(list), "小明", R.id.item_follow_up_layout);
        Activity record = Doctor.next(list);
        // Name, sex and age come from customerDocument and the complaint follows them. The answer
        // has no field for 初诊/复诊, yet 初诊 is shown.
        assertTrue(Doctor.shown(record).contains("|姓名|小明|性别|男|年龄|5岁|主诉|咳嗽|初诊/复诊|初诊|"));
        assertTrue(Doctor.shown(record).contains("|随访记录|电话随访|2024-01-02|编辑|"));
        // The phone button sends phoneCall with the patient's userId and the order's type and shop
        // order id. While the call runs, the button text changes to a progress message.
        Doctor.click(record, R.id.medical_record_phone);
        assertTrue(Doctor.sent("phoneCall").contains("userId=9\n  query orderType=onlinePprescription\n  query shopOrderId=S1"));
        assertTrue(Doctor.text(record, R.id.medical_record_phone).startsWith("正在发起随访…"));
        // 短信随访 is hidden while the call runs, and comes back after its 90 s
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(90));

        // Once the 90 s idle is over, the SMS button opens a screen that lists earlier messages
        // from smsfollowList, headed by the patient's name, sex and age.
        Doctor.click(record, R.id.medical_record_message);
        Activity sms = Doctor.next(record);
        assertTrue(Doctor.shown(sms).contains("|小明(男、5岁)|请按时服药|"));
        Doctor.click(sms, R.id.follow_up_message_next);
        Activity send = Doctor.next(sms);
        // With the content field empty, sending only raises a toast and the screen stays open.
        Doctor.clickText(Doctor.lay(send), "发送");
        assertEquals("你还没有输入随访短信内容", Doctor.toast());
        Doctor.type(send, R.id.follow_up_message_content, "明天复诊");
        Doctor.clickText(Doctor.lay(send), "发送");
        // After text is typed, smsFollow carries shopOrderId S1 and the content as form fields,
        // and the sending screen then finishes.
        assertEquals("发送成功", Doctor.toast());
        assertTrue(Doctor.sent("smsFollow").contains("form shopOrderId=S1\n  form smsContent=明天复诊"));
        assertTrue(send.isFinishing());
    }

    /**
     * Here the pack with isHaveApplication 1 opens a purchase QR code and the pack with 0 opens
     * the goods detail, so one pack list covers both kinds of tap.
     */
    @Test
    public void servicePacksAndTheirQrCode() throws Exception {
        MainActivity main = Doctor.login(MENU, menuOf(18, "我的服务包"),
                "cloud/backend/familydoctorteam/doctorWithPackages", "{\"data\":{\"records\":[{\"goodsName\":\"哮喘包\",\"price\":\"200\",\"promotionPrice\":\"99\",\"isHaveApplication\":1,\"goodsId\":5},{\"goodsName\":\"体检包\",\"price\":\"50\",\"promotionPrice\":\"0\",\"isHaveApplication\":0,\"goodsId\":6}]}}",
                "cloud/backend/applicationbusiness/wechatListByDoctorAndGoods", "{\"data\":[{\"wechatName\":\"儿科公众号\",\"wxconfigId\":3},{\"wechatName\":\"医院公众号\",\"wxconfigId\":4}]}",
                "cloud/newuser/api/qrcode/doctor/goods/getQrCode", "{\"data\":{\"qrCodeUrl\":\"http://127.0.0.1/q/5\",\"expirationTimeStr\":\"2024-02-01\"}}",
                "cloud/backend/goods/info", "{\"data\":{\"name\":\"体检包\",\"price\":\"50\",\"promotionPrice\":\"0\"}}");
        Doctor.menu(main, "我的服务包");
        Activity packs = Doctor.next(main);
        // Each pack row shows the promotion price first and the original price second, both with
        // ￥.
        assertTrue(Doctor.shown(packs).contains("|哮喘包|￥99|￥200|"));

        Doctor.clickText(Doctor.lay(packs), "哮喘包", R.id.lin_info);
        Activity qr = Doctor.next(packs);
        // The QR request pairs the first account in wechatListByDoctorAndGoods (wxconfigId 3) with
        // the tapped pack's goodsId 5.
        assertTrue(Doctor.sent("getQrCode").contains("{\"wxConfigId\":3,\"goodsId\":5}"));
        assertTrue(Doctor.shown(qr).contains("|哮喘包|二维码有效期至2024-02-01|儿科公众号|微信扫一扫，立即购买|"));
        // Only checks that code_ewm ends up holding some bitmap; what the code encodes is not
        // checked.
        assertTrue(((android.widget.ImageView) qr.findViewById(R.id.code_ewm)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        // The pack list is still alive under the QR screen, so the second pack is tapped on it
        // directly.
        Doctor.clickText(Doctor.lay(packs), "体检包", R.id.lin_info);
        Activity detail = Doctor.next(packs);
        assertTrue(Doctor.sent("goods/info").contains("{\"id\":6}"));
        // The detail comes from goods/info, requested with goodsId 6. A promotion price of 0 shows
        // as ￥0, with the original ￥50 in brackets after it.
        assertTrue(Doctor.shown(detail).contains("|体检包|￥0|（原价￥50）|"));
    }

    /**
     * A getQrCode answer with code 201 is shown as its msg in a toast, and the QR screen leaves
     * out the expiry line.
     */
    @Test
    public void aQrCodeTheServerRefusesShowsWhy() throws Exception {
        MainActivity main = Doctor.login(MENU, menuOf(18, "我的服务包"),
                "cloud/backend/familydoctorteam/doctorWithPackages", "{\"data\":{\"records\":[{\"goodsName\":\"哮喘包\",\"promotionPrice\":\"99\",\"isHaveApplication\":1,\"goodsId\":5}]}}",
                "cloud/backend/applicationbusiness/wechatListByDoctorAndGoods", "{\"data\":[{\"wechatName\":\"儿科公众号\",\"wxconfigId\":3}]}",
                "cloud/newuser/api/qrcode/doctor/goods/getQrCode", "{\"code\":201,\"msg\":\"公众号未授权\"}");
        Doctor.menu(main, "我的服务包");
        Activity packs = Doctor.next(main);
        Doctor.clickText(Doctor.lay(packs), "哮喘包", R.id.lin_info);
        Activity qr = Doctor.next(packs);

        assertEquals("公众号未授权", Doctor.toast());
        assertTrue(!Doctor.shown(qr).contains("二维码有效期至"));
    }

    /**
     * Opened from tab 4 rather than the menu, so this login answers userInfo instead of the menu.
     */
    @Test
    public void mentoringShowsPublicityAndRanking() throws Exception {
        MainActivity main = Doctor.login("api/duser/userInfo", "{\"data\":{\"doctorId\":\"2001\",\"userName\":\"张医生\",\"doctorCategory\":0,\"isBase\":1,\"isTestDoctor\":1}}",
                "cloud/order/api/publicity/detail", "{\"data\":{\"reward\":\"500元\",\"date\":\"2024年1月\",\"people\":12,\"surplusAmount\":300,\"totalAmount\":1000,\"useAmount\":700}}",
                "cloud/order/api/publicity/claimList", "{\"data\":[{\"childName\":\"小明\",\"gender\":\"男\",\"age\":\"5岁\",\"price\":\"30\",\"time\":\"2024-01-03\"}]}",
                "cloud/order/api/publicity/doctorList", "{\"data\":{\"gtlist\":[{\"realname\":\"李医生\",\"balance\":120}]}}");
        Doctor.click(Doctor.tab(main, 4), R.id.mine_mentoring);
        Activity mentoring = Doctor.next(main);
        // The publicity detail's date, surplusAmount, useAmount, totalAmount and reward show in
        // this order, each after its label.
        assertTrue(Doctor.shown(mentoring).contains("|2024年1月|结余|300|使用门诊金|700|总金额|1000|奖励|500元|人数|"));
        // A claim row puts the name, three spaces, then gender and age joined by a comma; price 30
        // becomes 使用门诊金30元.
        assertTrue(Doctor.shown(mentoring).contains("|小明   男,5岁|2024-01-03|使用门诊金30元|"));

        Doctor.clickText(Doctor.lay(mentoring), "结余排名");
        // The ranking shows gtlist with ranks starting at 1. The integer balance 120 is shown as
        // 120.0, so it is printed as a floating-point number.
        assertTrue(Doctor.shown(mentoring).contains("|1|李医生|结余120.0元|"));
    }

    /**
     * Follows one 3D order from the list to its timeline, then to the order info, the uploaded
     * files and the report. At each step it checks which id is passed on: the order id, an event
     * id or the detail's eventId.
     */
    @Test
    public void service3dOrdersTimelineAndOrder() throws Exception {
        MainActivity main = Doctor.login(MENU, menuOf(16, "3D服务"), LIST3D, ORDER3D,
                INFO3D, "{\"data\":{\"status\":4,\"eventId\":33,\"statusDesc\":\"待审核\",\"childName\":\"小明\",\"gender\":1,\"age\":\"5岁\",\"servicePackageName\":\"心脏3D\",\"events\":[{\"eventType\":0,\"id\":31,\"eventName\":\"下单\",\"createdDateTime\":\"2024-01-05\"},{\"eventType\":1,\"id\":32,\"eventName\":\"上传资料\",\"eventDesc\":\"CT已上传\"},{\"eventType\":5,\"id\":35,\"eventName\":\"制作中\"}]}}",
                "cloud/backend/app/daccurateaptamer/orderInfo", "{\"data\":{\"servicePackageName\":\"心脏3D\",\"childName\":\"小明\",\"gender\":1,\"age\":\"5岁\",\"orderNo\":\"NO123\",\"orderPrice\":\"999\",\"paidAt\":\"2024-01-05\",\"paymentStatusStr\":\"已支付\"}}");
        Doctor.menu(main, "3D服务");
        Activity orders = Doctor.next(main);
        // The list is requested with queryStatus 1, on page 1, with a page size of 15.
        assertTrue(Doctor.sent("daccurateaptamer/list").contains("{\"queryStatus\":1,\"pageNo\":1,\"pageSize\":15}"));
        // gender 1 shows as 男 and is put together with the age as （男-5岁）.
        assertTrue(Doctor.shown(orders).contains("|待处理|2024-01-05|患者信息：小明|（男-5岁）|服务类型：心脏3D|"));

        Doctor.clickText(Doctor.lay(orders), "患者信息：小明");
        Activity detail = Doctor.next(orders);
        // The detail is requested with the tapped order's id, 21 from ORDER3D.
        assertTrue(Doctor.sent("daccurateaptamer/info").contains("{\"id\":21}"));
        String timeline = Doctor.shown(detail);
        // For this detail (status 4, 待审核) the 查看报告 button is shown. The timeline starts with the
        // type-0 event 下单, its date and its 查看订单 link.
        assertTrue(timeline.contains("|患者信息|小明|男|5岁|服务类型|心脏3D|服务状态|待审核|查看报告|服务进度|2024-01-05|下单|查看订单|"));
        // The type-1 event gets a 查看资料 link plus its eventDesc; the type-5 event shows only its
        // name.
        assertTrue(timeline.contains("|上传资料|查看资料|CT已上传|制作中|"));

        Doctor.clickText(Doctor.lay(detail), "查看订单", R.id.lin_event);
        Activity order = Doctor.next(detail);
        // orderInfo is requested with the type-0 event's id 31, not with the order id.
        assertTrue(Doctor.sent("orderInfo").contains("{\"id\":31}"));
        assertTrue(Doctor.shown(order).contains("|服务类型|心脏3D|患者信息|小明|（男  5岁）|订单号|NO123|订单金额|999|支付状态|已支付|支付时间|2024-01-05|"));
        // For this order answer, which has no refund fields, the refund row is hidden.
        assertEquals(View.GONE, order.findViewById(R.id.lin_refund).getVisibility());

        Doctor.clickText(Doctor.lay(detail), "查看资料", R.id.lin_event);
        Activity data = Doctor.next(detail);
        // The data screen gets two ids: the event's id 32 as id, and the order's id 21 as orderId.
        assertEquals(32, data.getIntent().getIntExtra("id", 0));
        assertEquals(21, data.getIntent().getIntExtra("orderId", 0));

        Doctor.click(detail, R.id.tv_check_report);
        Activity report = Doctor.next(detail);
        // The top report button opens Service3dReportActivity with the detail's eventId 33 rather
        // than with the id of one of the listed events.
        assertEquals("Service3dReportActivity", report.getClass().getSimpleName());
        assertEquals(33, report.getIntent().getIntExtra("id", 0));
    }

    @Test
    public void service3dListErrorShowsWhy() throws Exception {
        // A list answer with code 201 is shown as its msg, and no order rows appear.
        MainActivity main = Doctor.login(MENU, menuOf(16, "3D服务"), LIST3D, "{\"code\":201,\"msg\":\"服务暂不可用\"}");
        Doctor.menu(main, "3D服务");
        Activity orders = Doctor.next(main);

        assertEquals("服务暂不可用", Doctor.toast());
        assertTrue(!Doctor.shown(orders).contains("患者信息"));
    }

    @Test
    public void service3dListWithoutDataReportsNoError() throws Exception {
        // A list answer whose data is null counts as an empty list, not as an error, so no toast
        // follows.
        MainActivity main = Doctor.login(MENU, menuOf(16, "3D服务"), LIST3D, "{\"data\":null}");
        // screens left open by earlier tests may complain at the login; only the 3D list counts
        org.robolectric.shadows.ShadowToast.reset();
        Doctor.menu(main, "3D服务");
        Doctor.next(main);
        assertEquals(null, Doctor.toast());
    }

    /**
     * Taps each kind of uploaded file. A pdf opens its viewer with name and URL, a ct opens the CT
     * viewer with the file name, and an stl opens the model screen, which loads its parts from
     * contrast and the local server.
     */
    @Test
    public void service3dFilesOpenTheirViewers() throws Exception {
        // Only a.stl is fetched from the local server. The pdf URL, at port 1, is only compared as
        // an extra.
        String files = serve();
        MainActivity main = Doctor.login(MENU, menuOf(16, "3D服务"), LIST3D, ORDER3D,
                "cloud/backend/accurateaptamer/contrast", "{\"data\":{\"stl\":{\"childs\":[{\"fileName\":\"心室\",\"fileUrl\":\"" + files + "a.stl\",\"fileSize\":1,\"color\":\"#FF0000\",\"transparency\":1.0,\"check\":true}]}}}",
                INFO3D, "{\"data\":{\"status\":2,\"events\":[{\"eventType\":1,\"id\":32,\"eventName\":\"上传资料\"},{\"eventType\":3,\"id\":34,\"eventName\":\"交付\"}]}}",
                FILES3D, "{\"data\":{\"desc\":\"请查看\",\"attachs\":[{\"id\":41,\"fileExt\":\"pdf\",\"fileName\":\"报告.pdf\",\"fileUrl\":\"http://127.0.0.1:1/r.pdf\"},{\"id\":42,\"fileExt\":\"stl\",\"fileName\":\"heart.stl\"},"
                        + "{\"id\":43,\"fileExt\":\"ct\",\"fileName\":\"胸部.ct\",\"childs\":[]},{\"id\":44,\"fileExt\":\"doc\",\"fileName\":\"说明.doc\"}]}}");
        Doctor.menu(main, "3D服务");
        Activity orders = Doctor.next(main);
        Doctor.clickText(Doctor.lay(orders), "患者信息：小明");
        Activity detail = Doctor.next(orders);
        Doctor.clickText(Doctor.lay(detail), "查看资料", R.id.lin_event);
        Activity data = Doctor.next(detail);
        String rows = Doctor.shown(data);
        // Rows are numbered from 1 in attachment order, and desc is shown with them.
        assertTrue(rows.contains("|1、报告.pdf|") && rows.contains("|2、heart.stl|") && rows.contains("|3、胸部.ct|") && rows.contains("|4、说明.doc|") && rows.contains("|请查看|"));
        // The doc attachment, row index 3, gets no view link.
        assertEquals(View.GONE, check(data, 3).getVisibility());

        tapCheck(data, 0);
        // The pdf tap starts its viewer at once, with fileName and fileUrl as extras.
        android.content.Intent pdf = Shadows.shadowOf(data).getNextStartedActivity();
        assertEquals("报告.pdf", pdf.getStringExtra("fileName"));
        assertEquals("http://127.0.0.1:1/r.pdf", pdf.getStringExtra("fileUrl"));
        tapCheck(data, 2);
        // The ct tap starts its viewer only later, hence the wait. The viewer gets the file name
        // under the extra name.
        Doctor.waitFor(() -> Shadows.shadowOf(data).peekNextStartedActivity() != null);
        assertEquals("胸部.ct", Shadows.shadowOf(data).getNextStartedActivity().getStringExtra("name"));

        Doctor.clickText(Doctor.lay(detail), "查看规划", R.id.lin_event);
        Activity plan = Doctor.next(detail);
        // 查看规划 is the type-3 event's link, so its files are fetched with event id 34. FILES3D has
        // only one answer here, so the same files come back and are headed 交付文件.
        assertTrue(Doctor.sent("attachmentDetail").contains("{\"id\":34}"));
        assertTrue(Doctor.shown(plan).contains("|交付文件|1、报告.pdf|"));

        // The data screen is still open under the plan, so its stl row, index 1, is tapped there.
        tapCheck(data, 1);
        // Called after the tap but before the model screen is taken, so the contrast answer
        // reaches that screen only after it is built.
        answersAfterBuild();
        Activity stl = Doctor.next(data);
        // Waits until the move controls show and the latest dialog is closed, which happens once
        // the parts are loaded.
        Doctor.waitFor(() -> stl.findViewById(R.id.lin_up).isShown() && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Doctor.sent("contrast").contains("{\"id\":21}") && Doctor.shown(stl).contains("|心室|"));
        // The loaded part 心室 is listed, and no 模型解析失败 toast was raised while parsing the served
        // triangle.
        assertTrue(stl.findViewById(R.id.lin_up).isShown() && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing() && !"模型解析失败".equals(Doctor.toast()));
    }

    /**
     * For this report (attachments status 0) the audit buttons show. Rejecting needs a reason.
     * Both rejecting and adopting send audit for event 33 and then finish the report screen.
     */
    @Test
    public void designReportIsRejectedWithAReasonOrAdopted() throws Exception {
        MainActivity main = Doctor.login(MENU, menuOf(16, "3D服务"), LIST3D, ORDER3D,
                INFO3D, "{\"data\":{\"status\":2,\"events\":[{\"eventType\":2,\"id\":33,\"eventName\":\"设计报告\"}]}}",
                FILES3D, "{\"data\":{\"status\":0,\"attachs\":[{\"id\":41,\"fileExt\":\"pdf\",\"fileName\":\"方案.pdf\"}]}}",
                "cloud/backend/accurateaptamerattachment/audit", "{\"data\":null}");
        Doctor.menu(main, "3D服务");
        Activity orders = Doctor.next(main);
        Doctor.clickText(Doctor.lay(orders), "患者信息：小明");
        Activity detail = Doctor.next(orders);
        Doctor.clickText(Doctor.lay(detail), "查看报告", R.id.lin_event);
        Activity report = Doctor.next(detail);
        // With the attachment answer's status 0, the audit row lin_status is visible.
        assertEquals(View.VISIBLE, report.findViewById(R.id.lin_status).getVisibility());

        Doctor.click(report, R.id.tv_reject);
        View reject = Doctor.dialog((FragmentActivity) report, "reject");
        Doctor.click(reject, R.id.tv_ensure);
        // Confirming with an empty reason only raises a toast, and the dialog stays usable for the
        // next try.
        assertEquals("请输入原因", Doctor.toast());
        ((TextView) reject.findViewById(R.id.edit_content)).setText("尺寸不对");
        Doctor.click(reject, R.id.tv_ensure);
        // A rejection is sent as status 2, with the typed reason in remark.
        assertTrue(Doctor.sent("audit").contains("{\"remark\":\"尺寸不对\",\"id\":33,\"status\":2}"));
        assertEquals("提交成功", Doctor.toast());
        assertTrue(report.isFinishing());

        // The detail screen is still open, so the same report is opened again to try the other
        // choice.
        Doctor.clickText(Doctor.lay(detail), "查看报告", R.id.lin_event);
        Activity again = Doctor.next(detail);
        Doctor.click(again, R.id.tv_adopt);
        Doctor.clickText(Doctor.dialog((FragmentActivity) again, "adopt"), "确定");
        // Adopting sends status 1 without a remark.
        assertTrue(Doctor.sent("audit").contains("{\"id\":33,\"status\":1}"));
        assertTrue(again.isFinishing());
    }

    /**
     * Loads two STL parts and a CT series from contrast. It then checks the part list, how the
     * part names read against their ground, colour and transparency saves, the rotate buttons, and
     * what the switch leaves in the model's colour list.
     */
    @Test
    public void modelsShowTheirPartsKeepTheirColoursAndMove() throws Exception {
        // Both a.stl and b.stl come from the same server, each as the same one-triangle STL.
        String files = serve();
        MainActivity main = Doctor.login(MENU, menuOf(16, "3D服务"), LIST3D, ORDER3D,
                INFO3D, "{\"data\":{\"status\":2,\"events\":[{\"eventType\":3,\"id\":34,\"eventName\":\"交付\"}]}}",
                FILES3D, "{\"data\":{\"status\":1,\"attachs\":[{\"id\":42,\"fileExt\":\"stl\",\"fileName\":\"heart.v2.stl\"}]}}",
                "cloud/backend/accurateaptamer/contrast", "{\"data\":{\"stl\":{\"childs\":["
                        + "{\"fileName\":\"心室\",\"fileUrl\":\"" + files + "a.stl\",\"fileSize\":1,\"color\":\"#FF0000\",\"transparency\":1.0,\"check\":true},"
                        + "{\"fileName\":\"血管\",\"fileUrl\":\"" + files + "b.stl\",\"fileSize\":1,\"color\":\"#0000FF\",\"transparency\":0.5,\"check\":true}]},"
                        + "\"ct\":{\"childs\":[{\"fileName\":\"序列1\",\"childs\":[{\"url\":\"" + files + "1.png\",\"fileSize\":1}]}]}}}",
                "cloud/backend/app/daccurateaptamer/colorList", "{\"data\":[\"#FF0000\",\"#00FF00\"]}");
        Activity stl = models(main);
        assertTrue(Doctor.sent("contrast").contains("{\"id\":21}"));
        String parts = Doctor.shown(stl);
        // The list starts with 全部 before the parts.
        assertTrue(parts.contains("|全部|") && parts.contains("|心室|") && parts.contains("|血管|"));
        // The attachment named heart.v2.stl shows as heart.
        assertTrue(Doctor.shown(stl).contains("|heart|"));
        assertEquals(View.VISIBLE, stl.findViewById(R.id.lin_up).getVisibility());
        assertEquals(View.VISIBLE, stl.findViewById(R.id.lin_diff).getVisibility());
        // a shown part's white name reads on the list's dark ground, apart from the next name; the switch waits for a part
        TextView shown = Doctor.withText(Doctor.lay(stl), "心室");
        int ground = ((android.graphics.drawable.ColorDrawable) stl.findViewById(R.id.recyclerView).getBackground()).getColor();
        // Color.luminance gives 0 to 1. For example, white text (1.0) on a ground of 0.2 gives
        // 0.8, which passes the 0.5 bar.
        assertTrue(android.graphics.Color.luminance(shown.getCurrentTextColor()) - android.graphics.Color.luminance(ground) > 0.5f);
        int[] at = new int[2], next = new int[2];
        shown.getLocationOnScreen(at);
        Doctor.withText(Doctor.lay(stl), "血管").getLocationOnScreen(next);
        // The gap is the next name's left x minus this name's left x minus its width. For example,
        // 100 − 20 − 60 = 20 px, which meets the 16 px minimum.
        assertTrue(next[0] - at[0] - shown.getWidth() >= 16 && !stl.findViewById(R.id.switchBtn).isShown());

        Doctor.clickText(Doctor.lay(stl), "血管", R.id.item_title);
        // Picking 血管 by its title opens the colour row lin_color, with 显示 shown.
        assertEquals(View.VISIBLE, stl.findViewById(R.id.lin_color).getVisibility());
        assertTrue(Doctor.shown(stl).contains("|显示|"));
        RecyclerView colours = stl.findViewById(R.id.recycler);
        Doctor.tap(Doctor.row(colours, 1).findViewById(R.id.item_color));
        // Tapping colour row 1 (#00FF00 from colorList) saves it for attachment 42, keeping the
        // part's transparency of 0.5.
        assertTrue(Doctor.sent("saveColor").contains("{\"attachFileId\":42,\"color\":\"#00FF00\",\"transparency\":0.5,\"index\":1}"));
        Doctor.tap(Doctor.row(colours, 1).findViewById(R.id.item_color));
        // Tapping the chosen colour again lowers the transparency from 0.5 to 0.25, and the row
        // shows it as 25%.
        assertTrue(Doctor.sent("saveColor").contains("{\"attachFileId\":42,\"color\":\"#00FF00\",\"transparency\":0.25,\"index\":1}"));
        assertEquals("25%", ((TextView) Doctor.row(colours, 1).findViewById(R.id.tv_trans)).getText().toString());

        com.dyman.easyshow3d.view.ShowModelView model = stl.findViewById(R.id.showModelView);
        Doctor.click(stl, R.id.lin_up);
        Doctor.click(stl, R.id.lin_left);
        // After one tap on lin_up and one on lin_left, both angleX and angleY read −10, taken by
        // reflection from the model view.
        assertEquals(-10f, (float) field(model, "angleX"), 0f);
        assertEquals(-10f, (float) field(model, "angleY"), 0f);
        // Both downloaded parts became models in the viewer.
        assertEquals(2, ((java.util.List<?>) field(model, "models")).size());
        Doctor.click(stl, R.id.switchBtn);
        java.util.List<?> colors = (java.util.List<?>) field(model, "colors");
        assertEquals(1, colors.size());
        // After the switch only one colour entry is left, and its first component is 1f. In
        // red-first order that matches 心室's #FF0000, while the #00FF00 now set for 血管 would give
        // 0.
        assertEquals(1f, ((float[]) colors.get(0))[0], 0f);
    }

    /** A part whose file fails to download is left out, and the other parts are shown. */
    @Test
    public void aPartThatFailsToDownloadLeavesTheOthersShown() throws Exception {
        // Only a.stl is served. The first part points at port 1 on loopback, where nothing is
        // served, so its download fails.
        String files = serve();
        MainActivity main = Doctor.login(MENU, menuOf(16, "3D服务"), LIST3D, ORDER3D,
                INFO3D, "{\"data\":{\"status\":2,\"events\":[{\"eventType\":3,\"id\":34,\"eventName\":\"交付\"}]}}",
                FILES3D, "{\"data\":{\"status\":1,\"attachs\":[{\"id\":42,\"fileExt\":\"stl\",\"fileName\":\"heart.stl\"}]}}",
                "cloud/backend/accurateaptamer/contrast", "{\"data\":{\"stl\":{\"childs\":["
                        + "{\"fileName\":\"心房\",\"fileUrl\":\"http://127.0.0.1:1/gone.stl\",\"fileSize\":1,\"color\":\"#00FF00\",\"transparency\":1.0,\"check\":true},"
                        + "{\"fileName\":\"心室\",\"fileUrl\":\"" + files + "a.stl\",\"fileSize\":1,\"color\":\"#FF0000\",\"transparency\":1.0,\"check\":true}]}}}");
        Activity stl = models(main);
        assertTrue(stl.findViewById(R.id.lin_up).isShown());
        // The viewer still opens, with one model: the part that did download.
        assertEquals(1, ((java.util.List<?>) field(stl.findViewById(R.id.showModelView), "models")).size());
    }

    /** From the workspace: 3D服务, 小明's order, its plan, its first file; the model screen once its parts are loaded. */
    private static Activity models(MainActivity main) throws Exception {
        Doctor.menu(main, "3D服务");
        Activity orders = Doctor.next(main);
        Doctor.clickText(Doctor.lay(orders), "患者信息：小明");
        Activity detail = Doctor.next(orders);
        Doctor.clickText(Doctor.lay(detail), "查看规划", R.id.lin_event);
        Activity plan = Doctor.next(detail);
        // The plan's first row is the stl attachment from FILES3D.
        tapCheck(plan, 0);
        // Must come before Doctor.next takes the model screen, so the contrast answer is posted
        // after the screen is built, as on a phone.
        answersAfterBuild();
        Activity stl = Doctor.next(plan);
        // The move controls showing and the loading dialog being gone together mean the parts are
        // loaded.
        Doctor.waitFor(() -> stl.findViewById(R.id.lin_up).isShown() && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        return stl;
    }

    /** What the model viewer holds (its angles, models and their colours). */
    static Object field(Object of, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own class, so the name must be declared
        // there, not in a superclass.
        java.lang.reflect.Field field = of.getClass().getDeclaredField(name);
        // Makes private fields readable as well.
        field.setAccessible(true);
        return field.get(of);
    }

    /**
     * A ct attachment with one series of three images opens the CT viewer. The seek bar ends at 3
     * with a maximum of 3, and lin_pro steps it back to 2.
     */
    @Test
    public void ctSeriesPlaysAndSteps() throws Exception {
        String files = serve();
        MainActivity main = Doctor.login(MENU, menuOf(16, "3D服务"), LIST3D, ORDER3D,
                INFO3D, "{\"data\":{\"status\":2,\"events\":[{\"eventType\":1,\"id\":32,\"eventName\":\"上传资料\"}]}}",
                FILES3D, "{\"data\":{\"attachs\":[{\"id\":43,\"fileExt\":\"ct\",\"fileName\":\"胸部.ct\",\"childs\":[{\"fileName\":\"序列1\",\"childs\":["
                        + "{\"url\":\"" + files + "1.png\"},{\"url\":\"" + files + "2.png\"},{\"url\":\"" + files + "3.png\"}]}]}]}}");
        Doctor.menu(main, "3D服务");
        Activity orders = Doctor.next(main);
        Doctor.clickText(Doctor.lay(orders), "患者信息：小明");
        Activity detail = Doctor.next(orders);
        Doctor.clickText(Doctor.lay(detail), "查看资料", R.id.lin_event);
        Activity data = Doctor.next(detail);
        tapCheck(data, 0);
        Doctor.waitFor(() -> Shadows.shadowOf(data).peekNextStartedActivity() != null);
        Activity ct = Doctor.next(data);
        android.widget.SeekBar bar = ct.findViewById(R.id.seekBar);
        // Waits until all three frames have been fetched from the local server and the bar is set.
        Doctor.waitFor(() -> bar.getMax() == 3 && bar.getProgress() == 3);
        assertTrue(Doctor.shown(ct).contains("|胸部|序列1|"));
        assertEquals(3, bar.getMax());
        assertEquals(3, bar.getProgress());

        Doctor.click(ct, R.id.lin_pro);
        // One tap on lin_pro moves the bar from 3 to 2.
        assertEquals(2, bar.getProgress());
    }

    /** The view-file link of row i of an attachment list. */
    static View check(Activity a, int i) {
        // Rows count from 0 as children of lin_list. An index past the last row makes getChildAt
        // return null, and the lookup then throws.
        return ((ViewGroup) a.findViewById(R.id.lin_list)).getChildAt(i).findViewById(R.id.tv_check);
    }

    /** Taps it as a person does, more than a second after the last tap (the screens drop faster taps). */
    static void tapCheck(Activity a, int i) throws InterruptedException {
        // Sleeping 1100 ms rather than 1000 keeps the gap strictly over one second.
        Thread.sleep(1100);
        Doctor.tap(check(a, i));
    }

    /** A file host for the downloads: an STL triangle for *.stl, a few bytes for anything else. */
    static String serve() throws java.io.IOException {
        // Binds to loopback on port 0 so the system picks a free port; backlog 0 asks for the
        // system default.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Paths ending in .stl get a one-facet ASCII STL, so model parsing has one valid
            // triangle. Every other path, such as the CT frames, gets the five bytes of "frame".
            byte[] body = (exchange.getRequestURI().getPath().endsWith(".stl")
                    ? "solid t\nfacet normal 0 0 1\nouter loop\nvertex 0 0 0\nvertex 1 0 0\nvertex 0 1 0\nendloop\nendfacet\nendsolid t\n"
                    : "frame").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            // The length is sent ahead of the body, so the whole array must be written before
            // close.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The base URL ends in '/', so callers add bare file names such as a.stl.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
