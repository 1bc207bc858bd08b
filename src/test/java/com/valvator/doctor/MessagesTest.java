/*
 * Robolectric tests check how the doctor app reacts to pushes and messages. Pushes are broadcast
 * to the push receiver or handed to the pop-up activity, and each msgCode is followed to the
 * screen it opens, sometimes through the launcher screen first. The conversation tests open the
 * message list from the home tab against the newConvList JSON. They check row contents, live
 * updates from the IM SDK, swipe-to-delete requests and a server error. The system message tests
 * open one message type, check the read and list requests, and check where each message leads,
 * including prescriptions whose target depends on the server's recipe state.
 */
package com.valvator.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.valvator.doctor.chart.ChatActivity;
import com.valvator.doctor.chart.DoctorChatActivity;
import com.valvator.doctor.home.HomeMessageActivity;
import com.valvator.doctor.income.MyIncomeActivity;
import com.valvator.doctor.mine.activity.MessageActivity;
import com.valvator.doctor.patients.HeathRecordActivity;
import com.valvator.doctor.receiver.AliPushReceiver;
import com.valvator.doctor.receiver.PopupPushActivity;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.work.activity.InvalidRecipeActivity;
import com.valvator.doctor.work.activity.PrescriptionCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Push routing, referral alerts, conversations, system messages (the to-do screen is
 * started nowhere in the tree, so it has no job here).
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * One chat row with two unread and peer identifier d9, then one system row of msgType 3, in
     * that order.
     */
    private static final String CONVERSATIONS = "{\"data\":["
            + "{\"convType\":\"chat\",\"convId\":\"c1\",\"userName\":\"李医生\",\"notReadNum\":2,\"recentlyMsg\":\"你好\",\"userIdentifier\":\"d9\",\"userId\":\"9\",\"userType\":\"doctor\"},"
            + "{\"convType\":\"sysMsg\",\"convId\":\"s1\",\"userName\":\"收入消息\",\"msgType\":3,\"notReadNum\":0,\"recentlyMsg\":\"到账\"}]}";

    private static void push(String event, String extraMap) {
        // An explicit intent aimed at the push receiver class, carrying the event kind and the
        // JSON map as string extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AliPushReceiver.class);
        intent.putExtra("event", event);
        intent.putExtra("extraMap", extraMap);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idling lets the broadcast and any activity it starts run before the caller looks for the
        // next screen.
        Doctor.idle();
    }

    /** A finger slides the row from its right edge to its left, as a doctor opens its delete button. */
    private static void swipeLeft(Activity activity, View row) {
        // at receives the row's position within its window; every touch uses the row's vertical
        // middle.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float y = at[1] + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The press starts one pixel inside the right edge so it lands on the row itself.
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + row.getWidth() - 1, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 20 ms apart, each step x back by a tenth of the width; for a row at x 0
            // that is 1000 wide they go 900, 800, ... 0.
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, at[0] + row.getWidth() * (10 - i) / 10f, y, 0));
        }
        // Release at the left edge 220 ms after the press, 20 ms after the last move.
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, at[0], y, 0));
        Doctor.idle();
    }

    private static HomeMessageActivity conversations(MainActivity main) throws Exception {
        // Tab 0 is home, whose message button opens the conversation list.
        Doctor.click(Doctor.tab(main, 0), R.id.home_msg);
        return Doctor.next(main);
    }

    @Test
    public void openedPushGoesThroughTheLauncherToItsScreen() throws Exception {
        MainActivity main = Doctor.login();

        push("opened", "{\"msgCode\":\"1008\"}");
        // msgCode 1008 first goes through SpnishActivity, which then opens the income screen.
        SpnishActivity spnish = Doctor.next(main);

        assertTrue(Doctor.next(spnish) instanceof MyIncomeActivity);
    }

    @Test
    public void pushRoutesByCodeAndChannel() throws Exception {
        MainActivity main = Doctor.login();

        // vendor channel: the pop-up hands the map on to the launcher, 1010 opens its message type
        Intent popup = new Intent(RuntimeEnvironment.getApplication(), PopupPushActivity.class)
                .putExtra("extraMap", "{\"msgCode\":\"1010\",\"firstType\":\"4\"}");
        // setup runs the pop-up up to resume, so it starts the launcher with the map it was given.
        Activity spnish = Doctor.next(Robolectric.buildActivity(PopupPushActivity.class, popup).setup().get());
        MessageActivity messages = Doctor.next(spnish);
        // firstType arrives as the string "4" and reaches the message screen as the int extra TYPE
        // 4.
        assertEquals(4, messages.getIntent().getIntExtra("TYPE", 0));

        // an unknown code lands on the conversations
        push("opened", "{\"msgCode\":\"9999\"}");
        // Two hops: the launcher first, then the conversation list for a code with no route of its
        // own.
        assertTrue(Doctor.next(Doctor.next(main)) instanceof HomeMessageActivity);

        // a patient chat push while the main screen is up opens the chat at once
        push("opened", "{\"msgCode\":\"1100\",\"serviceCode\":\"orderIm\",\"msgContent\":"
                + "\"{\\\"childIdentifier\\\":\\\"c7\\\",\\\"orderId\\\":\\\"o1\\\",\\\"userName\\\":\\\"小明\\\",\\\"childId\\\":7}\"}");
        // 1100 with serviceCode orderIm opens the chat straight from main; msgContent is a JSON
        // string nested in the map, and orderId o1 and childId 7 come from it.
        Activity chat = Doctor.next(main);
        assertTrue(chat instanceof ChatActivity);
        assertEquals("o1", chat.getIntent().getStringExtra("ORDERID"));
        assertEquals(7, chat.getIntent().getIntExtra("CHILDID", 0));
    }

    @Test
    public void referralAlertShowsThePatientAndOpensTheRecord() throws Exception {
        MainActivity main = Doctor.login();

        // A notification event, not an opened one, is enough for 1005 to show the referral screen.
        push("notification", "{\"msgCode\":\"1005\",\"msgContent\":\"{\\\"childId\\\":7,\\\"name\\\":\\\"小明\\\",\\\"age\\\":\\\"5岁\\\",\\\"msg\\\":\\\"王医生向您转诊\\\"}\"}");
        TransferActivity transfer = Doctor.next(main);

        assertEquals("姓名：小明", Doctor.text(transfer, R.id.trans_name));
        assertEquals("王医生向您转诊", Doctor.text(transfer, R.id.trans_title));
        // The referral also raises the saved badgeCount to 1.
        assertEquals(1, AppSharedPreferences.getInt("badgeCount", 0));
        Doctor.click(transfer, R.id.trans_btn);
        HeathRecordActivity record = Doctor.next(transfer);
        // childId 7 from the push reaches the health record as the int extra ID.
        assertEquals(7, record.getIntent().getIntExtra("ID", -1));

        // without a child there is no record to open
        push("notification", "{\"msgCode\":\"1005\",\"msgContent\":\"{\\\"msg\\\":\\\"转诊\\\"}\"}");
        TransferActivity noChild = Doctor.next(main);
        // With no childId in msgContent, the open-record button is hidden.
        assertEquals(View.GONE, noChild.findViewById(R.id.trans_btn).getVisibility());
    }

    @Test
    public void conversationsListChatsAndOpenADoctorChat() throws Exception {
        MainActivity main = Doctor.login();
        Backend.answer("cloud/msg/api/conversation/newConvList", CONVERSATIONS);

        HomeMessageActivity home = conversations(main);

        // Rows follow the order of the returned data: the chat at 0, the system row at 1.
        assertEquals("李医生", Doctor.text(Doctor.row(home, R.id.recycler_view, 0), R.id.item_messages_name));
        assertEquals("2", Doctor.text(Doctor.row(home, R.id.recycler_view, 0), R.id.item_messages_num));
        assertEquals("你好", Doctor.text(Doctor.row(home, R.id.recycler_view, 0), R.id.item_messages_txt));
        assertEquals("收入消息", Doctor.text(Doctor.row(home, R.id.recycler_view, 1), R.id.item_messages_name));
        // Tapping the row's slide content, not its delete button, opens the chat.
        Doctor.tap(Doctor.row(home, R.id.recycler_view, 0).findViewById(R.id.item_messages_slide));
        DoctorChatActivity chat = Doctor.next(home);
        // IDENTIFY carries the row's userIdentifier d9 and CONVID its convId c1.
        assertEquals("d9", chat.getIntent().getStringExtra("IDENTIFY"));
        assertEquals("c1", chat.getIntent().getStringExtra("CONVID"));
    }

    @Test
    public void aNewTextMessageShowsInItsConversationRow() throws Exception {
        MainActivity main = Doctor.login();
        Backend.answer("cloud/msg/api/conversation/newConvList", CONVERSATIONS);
        HomeMessageActivity home = conversations(main);

        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // The element's JSON text is built as a peer's text message; the C2C peer d9 below matches
        // the chat row's userIdentifier.
        elem.setData("{\"type\":\"text\",\"display\":1,\"content\":{\"text\":\"在吗\"},\"orderId\":\"c1\",\"serviceCode\":\"conversation\"}"
                .getBytes(StandardCharsets.UTF_8));
        msg.addElement(elem);
        TIMManager.deliver(TIMConversationType.C2C, "d9", msg);
        // Idling lets the delivery be handled before the rows are read.
        Doctor.idle();

        // the chat moves below the one system row
        assertEquals("李医生", Doctor.text(Doctor.row(home, R.id.recycler_view, 1), R.id.item_messages_name));
        assertEquals("在吗", Doctor.text(Doctor.row(home, R.id.recycler_view, 1), R.id.item_messages_txt));
    }

    @Test
    public void deletingAConversationAndAServerError() throws Exception {
        MainActivity main = Doctor.login();
        Backend.answer("cloud/msg/api/conversation/newConvList", CONVERSATIONS);
        HomeMessageActivity home = conversations(main);

        // The swipe exposes the row's delete button, which is tapped next.
        swipeLeft(home, Doctor.row(home, R.id.recycler_view, 0));
        Doctor.tap(Doctor.row(home, R.id.recycler_view, 0).findViewById(R.id.item_messages_del));
        assertTrue(Backend.sent().contains("POST /cloud/msg/api/chat/basicOperation"));
        // Deleting sends func=2 for the row's convId c1 with serviceCode conversation.
        assertTrue(Backend.sent().contains("query convId=c1\n  query func=2\n  query serviceCode=conversation"));

        // A reply with code 201 and no data replaces the list answer; reopening shows its msg as a
        // toast.
        Backend.answer("cloud/msg/api/conversation/newConvList", "{\"code\":201,\"msg\":\"会话加载失败\"}");
        conversations(main);
        assertEquals("会话加载失败", Doctor.toast());
    }

    @Test
    public void systemMessagesOfOneTypeAreReadAndOpenTheirSubject() throws Exception {
        MainActivity main = Doctor.login();
        Backend.answer("cloud/msg/api/conversation/newConvList", CONVERSATIONS);
        Backend.answer("cloud/msg/api/push/newMsgList", "{\"data\":{\"msgTypeName\":\"收入通知\",\"list\":["
                + "{\"msgCode\":\"1008\",\"title\":\"收入到账\",\"subTitle\":\"100元\"}]}}");
        HomeMessageActivity home = conversations(main);

        // Row 1 is the 收入消息 system row with msgType 3.
        Doctor.tap(Doctor.row(home, R.id.recycler_view, 1).findViewById(R.id.item_messages_slide));
        MessageActivity messages = Doctor.next(home);

        // Opening a type marks it read through newUpdateStaus with msgType 3 and lists page 1, 15
        // per page, of type 3.
        assertTrue(Backend.sent().contains("POST /cloud/msg/api/push/newUpdateStaus"));
        assertTrue(Backend.sent().contains("query msgType=3"));
        assertTrue(Backend.sent().contains("query pageSize=15\n  query pageNo=1\n  query type=3"));
        assertEquals("收入到账", Doctor.text(Doctor.row(messages, R.id.recycler_view, 0), R.id.item_messages_name));
        assertEquals("100元", Doctor.text(Doctor.row(messages, R.id.recycler_view, 0), R.id.item_messages_detail));
        Doctor.tap(Doctor.row(messages, R.id.recycler_view, 0).findViewById(R.id.item_message_layout));
        // msgCode 1008 opens the income screen from this list too, as it does from a push.
        assertTrue(Doctor.next(messages) instanceof MyIncomeActivity);
    }

    @Test
    public void prescriptionMessageOpensByTheRecipeState() throws Exception {
        MainActivity main = Doctor.login();
        // The only row here is a system row of msgType 5, so it sits at index 0.
        Backend.answer("cloud/msg/api/conversation/newConvList", "{\"data\":[{\"convType\":\"sysMsg\",\"convId\":\"s5\",\"userName\":\"处方消息\",\"msgType\":5}]}");
        Backend.answer("cloud/msg/api/push/newMsgList", "{\"data\":{\"msgTypeName\":\"处方\",\"list\":["
                + "{\"msgCode\":\"1024\",\"title\":\"待审处方\",\"data\":{\"objectId\":\"p5\",\"recipeCheckId\":\"rc5\"}}]}}");
        HomeMessageActivity home = conversations(main);
        Doctor.tap(Doctor.row(home, R.id.recycler_view, 0).findViewById(R.id.item_messages_slide));
        MessageActivity messages = Doctor.next(home);
        assertTrue(Doctor.sent("cloud/msg/api/push/newMsgList").contains("query type=5"));

        // status 1 with checkStatus 0 routes the 1024 message to prescription checking.
        Backend.answer("cloud/order/api/prescription/isCheckRecipe", "{\"data\":{\"status\":1,\"checkStatus\":0}}");
        Doctor.tap(Doctor.row(messages, R.id.recycler_view, 0).findViewById(R.id.item_message_layout));
        assertEquals(PrescriptionCheckActivity.class.getName(), Doctor.started(messages).getComponent().getClassName());
        // The recipe lookup sends recipeCheckId rc5 from the message data, not objectId p5.
        assertTrue(Backend.sent().contains("query recipeId=rc5"));

        // Tapping the same message with status 2 routes to the invalid recipe screen instead.
        Backend.answer("cloud/order/api/prescription/isCheckRecipe", "{\"data\":{\"status\":2,\"checkStatus\":0}}");
        Doctor.tap(Doctor.row(messages, R.id.recycler_view, 0).findViewById(R.id.item_message_layout));
        Intent invalid = Doctor.started(messages);
        assertEquals(InvalidRecipeActivity.class.getName(), invalid.getComponent().getClassName());
        // The invalid recipe screen receives TYPE 1.
        assertEquals(1, invalid.getIntExtra("TYPE", 0));
    }
}
