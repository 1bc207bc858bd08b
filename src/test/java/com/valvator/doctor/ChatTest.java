/*
 * Drives the consultation chat screens end to end. Each test sets the server's answers, signs in
 * and opens a chat, acts on it as a user would, and then checks the messages in the IM
 * conversation, the chat list's rows, the requests the server logged, toasts and the intents
 * started. Messages travel as custom elements whose JSON carries type, display, content, orderId
 * and serviceCode, and payload reads that JSON back. Most tests enter through openChat, whose
 * order belongs to child 31 with IM identifier child_31, so conversation() returns that chat's
 * conversation.
 */
package com.valvator.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.valvator.doctor.chart.ChatActivity;
import com.valvator.doctor.chart.DoctorChatActivity;
import com.valvator.doctor.chart.PrescritionChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * One-order answer for the work tab; %s takes the service code, so the same order opens either
     * the plain chat or the prescription chat.
     */
    private static final String ORDER = "{\"data\":{\"size\":\"1\",\"orderList\":[{\"servicesCode\":\"%s\",\"orderId\":501,"
            + "\"childName\":\"小明\",\"childId\":31,\"childIdentifier\":\"child_31\",\"status\":1,\"age\":\"3岁\","
            + "\"gender\":\"男\",\"createdTime\":\"2024-05-01 10:00\",\"avatar\":\"\"}]}}";
    /**
     * Countdown answer for an accepted order with 3600 seconds left, which the status line shows
     * as accepted.
     */
    private static final String ACCEPTED = "{\"data\":{\"status\":1,\"isResponse\":1,\"overplus\":3600,\"childId\":31}}";

    @Before
    public void logout() {
        // Ends any IM login from an earlier test, so no session carries over into the next
        // sign-in.
        TIMManager.getInstance().logout(null);
    }

    @Test
    public void b1TextTheDoctorSendsReachesTheConversationAndTheListAndTheReplyComesBack() throws Exception {
        ChatActivity chat = openChat("orderIm", ACCEPTED);
        send(chat, "多喝水");

        // Sending puts exactly one message into the child's C2C conversation, and that message
        // carries the order id as a string.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "child_31");
        assertEquals(1, conversation.msgs.size());
        assertTrue(payload(conversation.msgs.get(0)).contains("\"orderId\":\"501\""));
        assertEquals("多喝水", texts(row(chat, 0).findViewById(R.id.right_message)));
        // Own messages show on the right with the left panel hidden.
        assertEquals(View.GONE, row(chat, 0).findViewById(R.id.left_panel).getVisibility());
        assertEquals("已接诊", Doctor.text(chat, R.id.chart_status));

        // An incoming reply for the same order is appended as row 1 on the left.
        TIMManager.deliver(TIMConversationType.C2C, "child_31", custom("{\"type\":\"text\",\"display\":1,\"content\":{\"text\":\"好的\"},\"orderId\":\"501\",\"serviceCode\":\"orderIm\"}"));
        Doctor.idle();
        assertEquals(2, list(chat).getAdapter().getCount());
        assertEquals("好的", texts(row(chat, 1).findViewById(R.id.left_message)));

        // The first face in the emoji panel is index 0; it is sent as a face message and drawn as
        // one image span.
        Doctor.clickText(chat, "表情");
        Doctor.tap(Doctor.first(chat.findViewById(R.id.input_panel), android.widget.ImageView.class));
        Doctor.clickText(chat, "发送");
        assertTrue(payload(conversation.msgs.get(conversation.msgs.size() - 1)).contains("\"type\":\"face\",\"display\":1,\"content\":{\"index\":0"));
        TextView face = Doctor.first(row(chat, 2).findViewById(R.id.right_message), TextView.class);
        assertEquals(1, ((android.text.Spanned) face.getText()).getSpans(0, face.length(), android.text.style.ImageSpan.class).length);
    }

    @Test
    public void b1HistoryPutsOwnRowsRightThePatientsLeftAndDropsOtherOrders() throws Exception {
        // The server lists history newest first. Records addressed to the child are the doctor's
        // own and go right, those addressed to doc_1 go left, and the record for order 777 is
        // dropped, leaving two rows shown oldest first.
        ChatActivity chat = openChat("orderIm", ACCEPTED, "api/msg/msgData", "{\"data\":["
                + history("child_31", 1700000600, "501", "哪里不舒服") + ","
                + history("doc_1", 1700000500, "501", "孩子发烧") + ","
                + history("doc_1", 1700000400, "777", "别的订单") + "]}");

        assertEquals(2, list(chat).getAdapter().getCount());
        assertEquals("孩子发烧", texts(row(chat, 0).findViewById(R.id.left_message)));
        assertEquals(View.GONE, row(chat, 0).findViewById(R.id.right_panel).getVisibility());
        assertEquals("哪里不舒服", texts(row(chat, 1).findViewById(R.id.right_message)));
        // The first history request asks from MsgTime 0.
        assertTrue(Backend.sent().contains("query MsgTime=0"));
    }

    @Test
    public void b1HistoryShowsATimeAboveTheFirstRowAndAfterEachGapOfOverFiveMinutes() throws Exception {
        // Shown oldest first, the rows are 900 s and then 100 s apart: row 0 gets a time as the
        // first row, row 1 gets one because 900 exceeds 300, and row 2 does not.
        ChatActivity chat = openChat("orderIm", ACCEPTED, "api/msg/msgData", "{\"data\":["
                + history("doc_1", 1700001000, "501", "好些了") + ","
                + history("doc_1", 1700000900, "501", "还咳嗽") + ","
                + history("doc_1", 1700000000, "501", "孩子发烧") + "]}");

        assertEquals(View.VISIBLE, row(chat, 0).findViewById(R.id.system_message).getVisibility());
        assertEquals(View.VISIBLE, row(chat, 1).findViewById(R.id.system_message).getVisibility());
        assertEquals(View.GONE, row(chat, 2).findViewById(R.id.system_message).getVisibility());
    }

    @Test
    public void b1OrderStatusSetsTheStatusLineTheCountdownAndLocksTheInput() throws Exception {
        // Status 2 with isResponse 0 means waiting. The 90 seconds left read as 1 minute 30, and
        // the pattern accepts 20 to 39 seconds to leave room for the clock ticking.
        ChatActivity waiting = openChat("orderIm", "{\"data\":{\"status\":2,\"isResponse\":0,\"overplus\":90,\"childId\":31}}");
        assertEquals("待接诊", Doctor.text(waiting, R.id.chart_status));
        assertEquals("后退单", Doctor.text(waiting, R.id.chart_order_status));
        assertTrue(Doctor.text(waiting, R.id.chart_wait).matches("00小时01分[23]\\d秒"));
        // While the order is waiting, the prescribing button is hidden and the prescribing prompt
        // text is absent.
        assertEquals(View.GONE, waiting.findViewById(R.id.chart_prescribing).getVisibility());
        assertFalse(Doctor.texts(waiting).contains("请开具处方"));

        Backend.answer("cloud/neworder/orderim/overplus", "{\"data\":{\"status\":4,\"isResponse\":0,\"overplus\":0,\"childId\":31}}");
        // A fresh screen built from the same intent reads the new answer: status 4 with nothing
        // left shows the consultation as ended.
        ChatActivity ended = Robolectric.buildActivity(ChatActivity.class, waiting.getIntent()).setup().get();
        Doctor.idle();
        assertEquals("该图文咨询已结束", Doctor.text(ended, R.id.chart_status));
        assertTrue(Doctor.texts(ended).contains("本次咨询已结束"));
    }

    @Test
    public void b2ALocationPickedOnTheMapIsSentAndItsBubbleOpensTheMap() throws Exception {
        // The property sets the position the location client reports; the finally block clears it
        // so later tests get none.
        System.setProperty(LocationClient.LOCATION_PROPERTY, "31.23,121.47");
        try {
            ChatActivity chat = openChat("orderIm", ACCEPTED);
            Activity location = action(chat, "位置");
            Doctor.clickText(location, "发送");
            Doctor.result(chat, location);

            assertEquals(1, list(chat).getAdapter().getCount());
            assertTrue(payload(conversation().msgs.get(0)).contains("\"type\":\"location\""));
            // The bubble's first child is tapped, and replaceAll strips the package so only the
            // class name is compared.
            Doctor.tap(((ViewGroup) row(chat, 0).findViewById(R.id.right_message)).getChildAt(0));
            assertEquals("PlaceActivity", Doctor.started(chat).getComponent().getShortClassName().replaceAll(".*\\.", ""));
        } finally {
            System.clearProperty(LocationClient.LOCATION_PROPERTY);
        }
    }

    @Test
    public void b3APickedServicePackageIsSentAsACardThatOpensItsPage() throws Exception {
        // The list holds one package; sending it makes a card row showing its name and a message
        // of type fwb.
        ChatActivity chat = openChat("orderIm", ACCEPTED, "api/package/list",
                "{\"data\":[{\"name\":\"哮喘管理包\",\"info\":\"三个月随访\",\"url\":\"http://127.0.0.1/p/1\",\"imgurl\":\"\"}]}");
        Activity service = action(chat, "服务包");
        Doctor.click(service, R.id.service_send);
        Doctor.result(chat, service);

        assertTrue(texts(row(chat, 0).findViewById(R.id.right_message)).contains("哮喘管理包"));
        assertTrue(payload(conversation().msgs.get(0)).contains("\"type\":\"fwb\""));
        Doctor.tap(row(chat, 0).findViewById(R.id.right_message));
        // Tapping the card opens a page with the package's url as the URL extra.
        assertEquals("http://127.0.0.1/p/1", Doctor.started(chat).getStringExtra("URL"));
    }

    @Test
    public void b4APickedTemplateFillsTheInputWithoutSending() throws Exception {
        ChatActivity chat = openChat("orderIm", ACCEPTED, "cloud/user/api/service/getReplyTempMsg",
                "{\"data\":[{\"id\":\"7\",\"title\":\"退烧\",\"content\":\"体温超过38.5度请服退烧药\"}]}");
        Activity model = action(chat, "模板");
        Doctor.clickText(model, "体温超过38.5度请服退烧药");
        Doctor.result(chat, model);

        // Choosing a template only fills the input; no message reaches the conversation.
        assertEquals("体温超过38.5度请服退烧药", Doctor.first(chat.findViewById(R.id.input_panel), EditText.class).getText().toString());
        assertEquals(0, conversation().msgs.size());
    }

    @Test
    public void b5PrescribingChecksTheOrderCreatesTheDraftAndOpensThePrescription() throws Exception {
        // The order check allows prescribing, and the draft answer then supplies the ids that the
        // prescription screen receives as strings.
        ChatActivity chat = openChat("orderIm", ACCEPTED,
                "cloud/neworder/prescription/isPrescription", "{\"data\":{\"isResponse\":1}}",
                "cloud/neworder/prescription/creatPrescription", "{\"data\":{\"orderId\":\"501\",\"childId\":\"31\",\"drugs\":[]}}");
        Doctor.click(chat, R.id.chart_prescribing);

        Intent intent = Doctor.started(chat);
        assertTrue(intent.getComponent().getClassName().endsWith("PrescriptionActivity"));
        assertEquals("31", intent.getStringExtra("CHILDID"));
        assertEquals("501", intent.getStringExtra("ID"));
    }

    @Test
    public void b5PrescribingRefusedShowsTheServersReason() throws Exception {
        ChatActivity chat = openChat("orderIm", ACCEPTED, "cloud/neworder/prescription/isPrescription",
                "{\"data\":{\"isResponse\":0,\"errorMsg\":\"请先问诊\"}}");
        Doctor.click(chat, R.id.chart_prescribing);

        assertEquals("请先问诊", Doctor.toast());
        // A refusal shows errorMsg and starts nothing.
        assertTrue(shadowOf(chat).getNextStartedActivity() == null);
    }

    @Test
    public void b6InspectionOpensTheFormForThisOrder() throws Exception {
        ChatActivity chat = openChat("orderIm", ACCEPTED);
        Activity inspection = action(chat, "检查单");

        assertEquals("501", inspection.getIntent().getStringExtra("ID"));
    }

    @Test
    public void b7EndingAnAcceptedConsultationOpensTheAdviceOrShowsWhyNot() throws Exception {
        // isEnd with status 1 lets the consultation end and opens the advice screen for the order.
        // The second answer, status 0, only shows its msg as a toast.
        ChatActivity chat = openChat("orderIm", ACCEPTED, "cloud/order/api/orderim/isEnd", "{\"data\":{\"status\":1}}");
        menu(chat, "结束咨询");
        Intent advice = Doctor.started(chat);
        assertTrue(advice.getComponent().getClassName().endsWith("ImMedicalAdviceActivity"));
        assertEquals("501", advice.getStringExtra("ID"));

        Backend.answer("cloud/order/api/orderim/isEnd", "{\"data\":{\"status\":0,\"msg\":\"患者尚未回复\"}}");
        menu(chat, "结束咨询");
        assertEquals("患者尚未回复", Doctor.toast());
    }

    @Test
    public void b8ChargeBackSendsTheChosenReason() throws Exception {
        // The onlinePprescription service opens the prescription chat, whose countdown comes from
        // its own overplus path. isCancel allows the charge back, and cancelReason offers one
        // reason.
        PrescritionChatActivity chat = openChat("onlinePprescription", ACCEPTED,
                "cloud/order/api/prescription/overplus", ACCEPTED,
                "cloud/order/api/v1/order/isCancel", "{\"data\":{\"status\":1}}",
                "cloud/order/api/config/cancelReason", "{\"data\":[\"患者要求退单\"]}");
        menu(chat, "退单");
        Activity chargeBack = Doctor.next(chat);
        Doctor.clickText(chargeBack, "提交");
        // Submitting with no reason chosen is refused with a toast.
        assertEquals("请选择退单原因", Doctor.toast());

        Doctor.clickText(chargeBack, "患者要求退单");
        Doctor.clickText(chargeBack, "提交");
        // The chosen reason goes to the cancel request as refundDesc, and the screen closes.
        assertTrue(Backend.sent().contains("POST /cloud/order/api/v1/order/cancel"));
        assertTrue(Backend.sent().contains("refundDesc=患者要求退单"));
        assertTrue(chargeBack.isFinishing());
    }

    @Test
    public void b9AComplaintNeedsAReasonAndEvidenceThenIsSent() throws Exception {
        ChatActivity chat = openChat("orderIm", ACCEPTED);
        Activity complaint = action(chat, "投诉");
        Doctor.clickText(complaint, "提交");
        assertEquals("请选择投诉原因", Doctor.toast());

        // Confirming the popup sets a reason, the one later seen in the saved request.
        Doctor.tap(complaint.findViewById(R.id.lin_reason));
        Doctor.tap(Doctor.popup().findViewById(R.id.sure));
        Doctor.clickText(complaint, "提交");
        assertEquals("请添加图片证据", Doctor.toast());

        RecyclerView images = complaint.findViewById(R.id.recyclerView);
        // The add cell's view with id 1 opens the album. Its result returns the path of one JPEG
        // written beforehand so the image can be read, and the counter then shows 1 of 3.
        Doctor.tap(images.getChildAt(0).findViewById(1));
        Intent album = shadowOf(complaint).getNextStartedActivity();
        java.io.File photo = java.io.File.createTempFile("evidence", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(complaint).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("keyOfEasyPhotosResultPaths", new ArrayList<>(Arrays.asList(photo.getPath()))));
        assertEquals("1/3", Doctor.text(complaint, R.id.tv_number));
        Doctor.clickText(complaint, "提交");
        // With a reason and one image, the complaint is saved and acknowledged.
        assertTrue(Backend.sent().contains("POST /cloud/newuser/report/save"));
        assertTrue(Backend.sent().contains("\"reason\":\"对方传播谣言信息\""));
        assertEquals("您的投诉已收到，我们将尽快核对处理", Doctor.toast());
    }

    @Test
    public void b10DoctorChatFromTheServiceDeskSendsIntoTheConversation() throws Exception {
        // This test signs in without openChat, so it resets the server itself; the service desk
        // answer names the desk's IM identifier and conversation id.
        Backend.reset();
        Backend.answer("cloud/msg/api/conversation/customerService",
                "{\"data\":{\"userIdentifier\":\"kf_1\",\"realname\":\"客服小李\",\"userId\":\"88\",\"convId\":\"c9\",\"avatar\":\"\"}}");
        MainActivity main = Doctor.signIn();
        // The first image in the work title opens the chat with the service desk.
        Doctor.tap(Doctor.first(main.findViewById(R.id.work_title), android.widget.ImageView.class));
        DoctorChatActivity chat = Doctor.next(main);
        send(chat, "你好");

        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "kf_1");
        assertEquals(1, conversation.msgs.size());
        // Desk messages carry the conversation id as orderId and conversation as serviceCode, and
        // the screen shows nothing about prescriptions.
        assertTrue(payload(conversation.msgs.get(0)).contains("\"orderId\":\"c9\",\"serviceCode\":\"conversation\""));
        assertEquals("你好", texts(row(chat, 0).findViewById(R.id.right_message)));
        assertFalse(Doctor.shown(chat).contains("处方"));
    }

    @Test
    public void b11AReceivedImageOpensFullScreenAndTheMenuOpensTheRecord() throws Exception {
        ChatActivity chat = openChat("orderIm", ACCEPTED);
        // A received image carries both a thumbnail url and a full url; tapping it opens the full
        // one.
        TIMManager.deliver(TIMConversationType.C2C, "child_31", custom("{\"type\":\"img\",\"display\":1,\"content\":{\"thumbUrl\":\"http://127.0.0.1/t.jpg\","
                + "\"url\":\"http://127.0.0.1/b.jpg\"},\"orderId\":\"501\",\"serviceCode\":\"orderIm\"}"));
        Doctor.idle();
        Doctor.tap(row(chat, 0).findViewById(R.id.left_message));
        assertEquals("http://127.0.0.1/b.jpg", Doctor.started(chat).getStringExtra("URL"));

        menu(chat, "病历");
        Intent record = Doctor.started(chat);
        assertTrue(record.getComponent().getClassName().endsWith("HeathRecordActivity"));
        // The record screen gets the child id as an int, unlike the string ids used elsewhere.
        assertEquals(31, record.getIntExtra("ID", -1));
    }

    // --- helpers ---

    /** From the work tab: the consultation row of the given service opens its chat (answers: path, envelope...). */
    private static <T extends Activity> T openChat(String service, String overplus, String... answers) throws Exception {
        // Every chat starts from reset answers: the work tab's order list with this service, then
        // the countdown, then the extra answers, which must come in path and envelope pairs.
        Backend.reset();
        Backend.answer("cloud/neworder/app/dorder/docBusinessOrder", String.format(ORDER, service));
        Backend.answer("cloud/neworder/orderim/overplus", overplus);
        for (int i = 0; i < answers.length; i += 2) {
            Backend.answer(answers[i], answers[i + 1]);
        }
        MainActivity main = Doctor.signIn();
        // Clicking the work item opens the order's chat, which is returned as whatever activity
        // type the caller expects.
        Doctor.click(main, R.id.item_work_layout);
        return Doctor.next(main);
    }

    private static TIMConversation conversation() {
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, "child_31");
    }

    private static void send(Activity chat, String text) {
        // Types into the input panel's first EditText and then presses the send text.
        Doctor.first(chat.findViewById(R.id.input_panel), EditText.class).setText(text);
        Doctor.clickText(chat, "发送");
    }

    /** The input panel's "+" then the named action; returns the screen it opens. */
    private static <T extends Activity> T action(Activity chat, String name) throws Exception {
        // The plus text opens the actions panel.
        Doctor.clickText(chat, "+");
        Doctor.clickText(chat, name);
        return Doctor.next(chat);
    }

    /** The title's more menu, then the named row. */
    private static void menu(Activity chat, String name) {
        View title = chat.findViewById(R.id.chat_title);
        // Assumes the title is a TemplateTitle; the cast fails otherwise.
        View more = ((com.valvator.doctor.widght.TemplateTitle) title).getMoreImg();
        Doctor.tap(more);
        Doctor.clickText(Doctor.popup(), name);
    }

    private static TIMMessage custom(String identifyMsg) {
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // The JSON goes in as the UTF-8 bytes of a single custom element, the form that payload
        // reads back.
        elem.setData(identifyMsg.getBytes(StandardCharsets.UTF_8));
        msg.addElement(elem);
        return msg;
    }

    private static String payload(TIMMessage msg) {
        // Reads element 0 only, the one that custom builds.
        return new String(((TIMCustomElem) msg.getElement(0)).getData(), StandardCharsets.UTF_8);
    }

    /** One server history record: a custom text of the given order, addressed to "to". */
    private static String history(String to, long time, String order, String text) {
        // The message JSON sits inside the record's JSON as a string, so its quotes are escaped:
        // each backslash-quote in the literal puts an escaped quote into the output.
        String data = "{\\\"type\\\":\\\"text\\\",\\\"display\\\":1,\\\"content\\\":{\\\"text\\\":\\\"" + text
                + "\\\"},\\\"orderId\\\":\\\"" + order + "\\\",\\\"serviceCode\\\":\\\"orderIm\\\"}";
        // msgTime is in seconds, which the five-minute gap test's steps of 900 and 100 rely on.
        return "{\"to_Account\":\"" + to + "\",\"msgTime\":" + time + ",\"msgBody\":[{\"MsgType\":\"TIMCustomElem\","
                + "\"MsgContent\":{\"Data\":\"" + data + "\"}}]}";
    }

    private static ListView list(Activity chat) {
        return chat.findViewById(R.id.list);
    }

    /** Row N of the chat list as the screen shows it, scrolled to as a finger does. */
    private static View row(Activity chat, int position) {
        ListView list = list(chat);
        // Selecting the position scrolls the row into view so it has a child; the child index is
        // the position minus the first visible one.
        list.setSelection(position);
        Doctor.idle();
        return Doctor.reach(list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    private static String texts(View root) {
        // Concatenates the text of every TextView under root, depth first; other leaves add
        // nothing.
        if (root instanceof TextView) {
            return ((TextView) root).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
