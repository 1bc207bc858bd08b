package com.valvator.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Jobs 10-14: push routing, referral alerts, conversations, system messages (the to-do screen is
 * started nowhere in the tree, so it has no job here).
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private static final String CONVERSATIONS = "{\"data\":["
            + "{\"convType\":\"chat\",\"convId\":\"c1\",\"userName\":\"李医生\",\"notReadNum\":2,\"recentlyMsg\":\"你好\",\"userIdentifier\":\"d9\",\"userId\":\"9\",\"userType\":\"doctor\"},"
            + "{\"convType\":\"sysMsg\",\"convId\":\"s1\",\"userName\":\"收入消息\",\"msgType\":3,\"notReadNum\":0,\"recentlyMsg\":\"到账\"}]}";

    private final ByteArrayOutputStream requests = new ByteArrayOutputStream();
    private PrintStream out;

    /** The backend stand-in logs each request to System.out; keep a copy to see what the app sent. */
    @Before
    public void listen() {
        out = System.out;
        System.setOut(new PrintStream(out) {
            @Override
            public void println(Object line) {
                super.println(line);
                requests.write(String.valueOf(line).getBytes(), 0, String.valueOf(line).getBytes().length);
            }
        });
    }

    @After
    public void stopListening() {
        System.setOut(out);
    }

    private String sent() {
        return new String(requests.toByteArray());
    }

    private static View row(Activity activity, int index) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getChildAt(index);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The screen the given one started last, without building it. */
    private static Intent started(Activity from) {
        Doctor.idle();
        return shadowOf(from).getNextStartedActivity();
    }

    private static void push(String event, String extraMap) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AliPushReceiver.class);
        intent.putExtra("event", event);
        intent.putExtra("extraMap", extraMap);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        Doctor.idle();
    }

    private static HomeMessageActivity conversations(MainActivity main) throws Exception {
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0).performClick();
        Doctor.idle();
        Doctor.click(main, R.id.home_msg);
        return Doctor.next(main);
    }

    @Test
    public void openedPushGoesThroughTheLauncherToItsScreen() throws Exception {
        MainActivity main = Doctor.login();

        push("opened", "{\"msgCode\":\"1008\"}");
        SpnishActivity spnish = Doctor.next(main);

        assertTrue(Doctor.next(spnish) instanceof MyIncomeActivity);
    }

    @Test
    public void pushRoutesByCodeAndChannel() throws Exception {
        MainActivity main = Doctor.login();

        // vendor channel: the pop-up hands the map on to the launcher, 1010 opens its message type
        Intent popup = new Intent(RuntimeEnvironment.getApplication(), PopupPushActivity.class)
                .putExtra("extraMap", "{\"msgCode\":\"1010\",\"firstType\":\"4\"}");
        Activity spnish = Doctor.next(Robolectric.buildActivity(PopupPushActivity.class, popup).setup().get());
        MessageActivity messages = Doctor.next(spnish);
        assertEquals(4, messages.getIntent().getIntExtra("TYPE", 0));

        // an unknown code lands on the conversations
        push("opened", "{\"msgCode\":\"9999\"}");
        assertTrue(Doctor.next(Doctor.next(main)) instanceof HomeMessageActivity);

        // a patient chat push while the main screen is up opens the chat at once
        push("opened", "{\"msgCode\":\"1100\",\"serviceCode\":\"orderIm\",\"msgContent\":"
                + "\"{\\\"childIdentifier\\\":\\\"c7\\\",\\\"orderId\\\":\\\"o1\\\",\\\"userName\\\":\\\"小明\\\",\\\"childId\\\":7}\"}");
        Activity chat = Doctor.next(main);
        assertTrue(chat instanceof ChatActivity);
        assertEquals("o1", chat.getIntent().getStringExtra("ORDERID"));
        assertEquals(7, chat.getIntent().getIntExtra("CHILDID", 0));
    }

    @Test
    public void referralAlertShowsThePatientAndOpensTheRecord() throws Exception {
        MainActivity main = Doctor.login();

        push("notification", "{\"msgCode\":\"1005\",\"msgContent\":\"{\\\"childId\\\":7,\\\"name\\\":\\\"小明\\\",\\\"age\\\":\\\"5岁\\\",\\\"msg\\\":\\\"王医生向您转诊\\\"}\"}");
        TransferActivity transfer = Doctor.next(main);

        assertEquals("姓名：小明", text(transfer.getWindow().getDecorView(), R.id.trans_name));
        assertEquals("王医生向您转诊", text(transfer.getWindow().getDecorView(), R.id.trans_title));
        assertEquals(1, AppSharedPreferences.getInt("badgeCount", 0));
        Doctor.click(transfer, R.id.trans_btn);
        HeathRecordActivity record = Doctor.next(transfer);
        assertEquals(7, record.getIntent().getIntExtra("ID", -1));

        // without a child there is no record to open
        push("notification", "{\"msgCode\":\"1005\",\"msgContent\":\"{\\\"msg\\\":\\\"转诊\\\"}\"}");
        TransferActivity noChild = Doctor.next(main);
        assertEquals(View.GONE, noChild.findViewById(R.id.trans_btn).getVisibility());
    }

    @Test
    public void conversationsListChatsAndOpenADoctorChat() throws Exception {
        MainActivity main = Doctor.login();
        Backend.answer("cloud/msg/api/conversation/newConvList", CONVERSATIONS);

        HomeMessageActivity home = conversations(main);

        assertEquals("李医生", text(row(home, 0), R.id.item_messages_name));
        assertEquals("2", text(row(home, 0), R.id.item_messages_num));
        assertEquals("你好", text(row(home, 0), R.id.item_messages_txt));
        assertEquals("收入消息", text(row(home, 1), R.id.item_messages_name));
        row(home, 0).findViewById(R.id.item_messages_slide).performClick();
        DoctorChatActivity chat = Doctor.next(home);
        assertEquals("d9", chat.getIntent().getStringExtra("IDENTIFY"));
        assertEquals("c1", chat.getIntent().getStringExtra("CONVID"));
    }

    @Test
    public void deletingAConversationAndAServerError() throws Exception {
        MainActivity main = Doctor.login();
        Backend.answer("cloud/msg/api/conversation/newConvList", CONVERSATIONS);
        HomeMessageActivity home = conversations(main);

        row(home, 0).findViewById(R.id.item_messages_del).performClick();
        Doctor.idle();
        assertTrue(sent().contains("POST /cloud/msg/api/chat/basicOperation"));
        assertTrue(sent().contains("query convId=c1\n  query func=2\n  query serviceCode=conversation"));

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

        row(home, 1).findViewById(R.id.item_messages_slide).performClick();
        MessageActivity messages = Doctor.next(home);

        assertTrue(sent().contains("POST /cloud/msg/api/push/newUpdateStaus"));
        assertTrue(sent().contains("query msgType=3"));
        assertTrue(sent().contains("query pageSize=15\n  query pageNo=1\n  query type=3"));
        assertEquals("收入到账", text(row(messages, 0), R.id.item_messages_name));
        assertEquals("100元", text(row(messages, 0), R.id.item_messages_detail));
        row(messages, 0).findViewById(R.id.item_message_layout).performClick();
        assertTrue(Doctor.next(messages) instanceof MyIncomeActivity);
    }

    @Test
    public void prescriptionMessageOpensByTheRecipeState() throws Exception {
        Doctor.login();
        Backend.answer("cloud/msg/api/push/newMsgList", "{\"data\":{\"msgTypeName\":\"处方\",\"list\":["
                + "{\"msgCode\":\"1024\",\"title\":\"待审处方\",\"data\":{\"objectId\":\"p5\",\"recipeCheckId\":\"rc5\"}}]}}");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("TYPE", 5)).setup().get();
        Doctor.idle();

        Backend.answer("cloud/order/api/prescription/isCheckRecipe", "{\"data\":{\"status\":1,\"checkStatus\":0}}");
        row(messages, 0).findViewById(R.id.item_message_layout).performClick();
        assertEquals(PrescriptionCheckActivity.class.getName(), started(messages).getComponent().getClassName());
        assertTrue(sent().contains("query recipeId=rc5"));

        Backend.answer("cloud/order/api/prescription/isCheckRecipe", "{\"data\":{\"status\":2,\"checkStatus\":0}}");
        row(messages, 0).findViewById(R.id.item_message_layout).performClick();
        Intent invalid = started(messages);
        assertEquals(InvalidRecipeActivity.class.getName(), invalid.getComponent().getClassName());
        assertEquals(1, invalid.getIntExtra("TYPE", 0));
    }
}
