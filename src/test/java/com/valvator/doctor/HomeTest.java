package com.valvator.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvator.doctor.home.InformationActivity;
import com.valvator.doctor.home.InformationDetailActivity;
import com.valvator.doctor.home.LeaguesDetailActivity;
import com.valvator.doctor.home.LiveDetailActivity;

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
import java.util.List;

/** Issue 18: the home tab (information, alliances, lives, coins, tasks). A tall screen shows whole lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HomeTest {
    static final String HOME = "{'categoryList':[{'categoryId':'7','categoryName':'儿科'}],"
            + "'popularCourses':[{'courseId':5,'name':'哮喘入门','price':'0'}],"
            + "'leaguess':[{'leaguesId':3,'leaguesName':'儿童哮喘联盟','peopleNum':'12','courseNum':2}],"
            + "'liveList':[{'liveId':9,'name':'春季过敏','price':'0','liveStatus':1}]}";
    static final String LIVE = "{'liveId':9,'name':'春季过敏','price':'0','liveStatus':1,'isAppointment':0,'recommendedLive':[]}";

    @Test
    public void homeTabShowsDoctorAndHomeData() throws Exception {
        MainActivity main = home();

        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.contains("张医生"));
        assertTrue(shown.contains("儿童哮喘联盟"));
        assertTrue(shown.contains("课程：2节"));
        assertTrue(shown.contains("春季过敏"));
        assertTrue(shown.contains("火热预约中"));
    }

    @Test
    public void homeDataErrorIsShown() throws Exception {
        MainActivity main = Doctor.login();
        Backend.answer("cloud/backend/app/index/home", "{\"code\":201,\"msg\":\"首页维护中\"}");
        tab(main, 0);

        assertEquals("首页维护中", Doctor.toast());
    }

    /** Job 39: an alliance's news item, its detail, and the information list by type. */
    @Test
    public void readMedicalInformation() throws Exception {
        Activity leagues = alliance();
        ok("cloud/backend/medical/information/app/info", "{'id':41,'informationTitle':'雾化须知','informationType':2,'timeIcon':'2024-03-01','hits':8,"
                + "'informationDetails':'<p>x</p>','recommend':[{'id':42,'informationTitle':'a'},{'id':43,'informationTitle':'b'},{'id':44,'informationTitle':'c'}]}");
        clickText(leagues, "lin info");
        InformationDetailActivity detail = Doctor.next(leagues);
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("雾化须知", "时间：2024-03-01", "阅读次数：8")));

        ok("cloud/backend/medical/information/type/app/list", "[{'id':1,'typeName':'指南'},{'id':2,'typeName':'科普'}]");
        ok("cloud/backend/medical/information/app/list", "[{'id':45,'informationTitle':'过敏原检测'}]");
        Doctor.click(detail, R.id.tv_more);
        InformationActivity list = Doctor.next(detail);
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("指南", "科普", "过敏原检测")));
        assertTrue(sent("cloud/backend/medical/information/app/list").contains("\"leagueId\":3"));
        assertTrue(sent("cloud/backend/medical/information/type/app/list").contains("{\"leagueId\":3}"));
    }

    /** Job 40: an alliance from the home pager and one of its courses. */
    @Test
    public void exploreAllianceAndItsCourse() throws Exception {
        Activity leagues = alliance();
        assertTrue(texts(leagues).containsAll(java.util.Arrays.asList("儿童哮喘联盟", "成员：12人  课程：2节", "哮喘入门", "雾化须知")));

        ok("cloud/backend/app/course/info", "{'courseId':5,'name':'哮喘入门','join':false,'courseType':1,'contents':[{'contentId':51,'contentType':'image_text'}]}");
        clickText(leagues, "lin class");
        Activity course = Doctor.next(leagues);
        assertEquals("CourseDetailActivity", course.getClass().getSimpleName());
        assertTrue(texts(course).contains("立即学习"));
    }

    /** Job 41: lives by category, and a search by name. */
    @Test
    public void browseAndSearchLives() throws Exception {
        MainActivity main = home();
        ok("cloud/backend/app/course/liveCategoryList", "[{'categoryId':'1','categoryName':'呼吸'}]");
        ok("cloud/backend/app/doctor/live/list", "[{'liveId':9,'name':'春季过敏','price':'0','liveStatus':1},{'liveId':10,'name':'咳嗽','price':'9.9','liveStatus':3}]");
        Doctor.click(main, R.id.lin_more_live);
        Activity lives = Doctor.next(main);
        assertTrue(texts(lives).containsAll(java.util.Arrays.asList("呼吸", "春季过敏", "火热预约中")));
        assertEquals(java.util.Arrays.asList("咳嗽", "￥9.9", "回放"), texts(row(lives, R.id.pre_recycler_view, 1)));
        assertTrue(sent("cloud/backend/app/doctor/live/list").contains("\"firstCategoryId\":\"1\""));

        ok("cloud/backend/app/doctor/live/list", "[{'liveId':10,'name':'咳嗽','price':'9.9','liveStatus':3}]");
        Doctor.click(lives, R.id.lin_search);
        Activity search = Doctor.next(lives);
        Doctor.type(search, R.id.drugs_search_search, "咳嗽");
        ((TextView) search.findViewById(R.id.drugs_search_search)).onEditorAction(3);
        Activity found = Doctor.next(search);
        assertTrue(sent("cloud/backend/app/doctor/live/list").contains("\"name\":\"咳嗽\""));
        ok("cloud/backend/app/doctor/live/info", LIVE);
        View item = find(found.getWindow().getDecorView(), "咳嗽");
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        Doctor.idle();
        assertTrue(Doctor.next(found) instanceof LiveDetailActivity);
    }

    /** Job 42: book a free live that has not started. */
    @Test
    public void bookFreeLive() throws Exception {
        LiveDetailActivity detail = live(LIVE);
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("【未开始】春季过敏", "免费", "限时免费预约")));
        ok("cloud/neworder/app/order/placeOrder", "{'status':1,'isPay':0}");
        ok("cloud/backend/app/doctor/live/info", LIVE.replace("'isAppointment':0", "'isAppointment':1,'startDatetimeStr':'03-20 19:00'"));
        Doctor.click(detail, R.id.tv_status);

        assertEquals("直播预约成功", Doctor.toast());
        assertTrue(sent("cloud/neworder/app/order/placeOrder").contains("\"serviceCode\":\"buylive\",\"liveId\":9"));
        assertTrue(texts(detail).contains("03-20 19:00开始直播"));
    }

    /** Job 43: a paid live opens the order page, whose pay dialog shows the price. */
    @Test
    public void payForLiveOpensOrder() throws Exception {
        LiveDetailActivity detail = live(LIVE.replace("'price':'0'", "'price':'9.9'"));
        ok("cloud/neworder/app/order/placeOrder", "{'status':1,'isPay':1,'orderId':'o-9','orderName':'春季过敏','orderPrice':'9.9'}");
        Doctor.click(detail, R.id.tv_pay);
        Activity pay = Doctor.next(detail);
        assertEquals("PayLiveOrderActivity", pay.getClass().getSimpleName());
        assertTrue(texts(pay).containsAll(java.util.Arrays.asList("春季过敏", "9.9元", "￥9.9")));

        Doctor.click(pay, R.id.order_submit);
        assertTrue(texts(dialog()).contains("￥9.9"));
    }

    /** Job 42: join a free live on air (booked on the way) and enter its Polyv room. */
    @Test
    public void joinLiveRoom() throws Exception {
        LiveDetailActivity detail = live(LIVE.replace("'liveStatus':1", "'liveStatus':2"));
        ok("cloud/backend/app/doctor/live/jurisdiction", "{'jurisdiction':1}");
        ok("cloud/neworder/app/order/placeOrder", "{'status':2,'isPay':0}");
        ok("cloud/backend/app/doctor/live/getPlayUrl", "{'liveUrl':'u','appId':'a','appSecret':'s','userId':'u1','channelId':'c1','viewerId':'d1','viewerName':'张医生'}");
        Doctor.click(detail, R.id.iv_play_live);
        Activity room = Doctor.next(detail);

        assertEquals("SDKLiveActivity", room.getClass().getSimpleName());
        assertEquals("c1", room.getIntent().getStringExtra("channelId"));
        assertEquals("张医生", room.getIntent().getStringExtra("viewerName"));
        assertTrue(room.getIntent().getBooleanExtra("is_live", false));
    }

    /** Job 42 branch: a full room is explained. */
    @Test
    public void fullRoomIsExplained() throws Exception {
        LiveDetailActivity detail = live(LIVE.replace("'liveStatus':1", "'liveStatus':2"));
        ok("cloud/backend/app/doctor/live/jurisdiction", "{'jurisdiction':0}");
        Doctor.click(detail, R.id.iv_play_live);

        assertTrue(texts(dialog()).contains("当前直播观看人数已满"));
    }

    /** Job 42: a booked live's replay whose video is not ready yet. */
    @Test
    public void replayNotReadyIsExplained() throws Exception {
        LiveDetailActivity detail = live(LIVE.replace("'liveStatus':1,'isAppointment':0", "'liveStatus':3,'isAppointment':1"));
        ok("cloud/backend/app/doctor/live/getPlayUrl", "{'vid':''}");
        Doctor.click(detail, R.id.iv_play_live);

        assertTrue(texts(dialog()).contains("回放视频生成中，请稍后再试"));
    }

    /** Jobs 45-47: sign in, claim a reward, the ledger, and a boutique video bought with coins. */
    @Test
    public void taskCentreSignClaimAndLedger() throws Exception {
        Activity task = taskCentre();
        assertTrue(texts(task).containsAll(java.util.Arrays.asList("任务中心", "35", "连续签到1天", "每日登录", "领取")));

        row(task, R.id.task_sign, 1).performClick();
        Doctor.idle();
        assertTrue(sent("cloud/user/api/task/sign").contains("dateStr=2024-03-02"));
        clickText(task, "领取");
        assertTrue(sent("cloud/user/api/task/receiveAwards").contains("taskCode=doctor_login"));

        ok("cloud/user/api/daccount/changeList", "[{'date':'03-01','name':'签到','score':'5','type':1}]");
        Doctor.click(task, R.id.task_detailed);
        assertTrue(texts(Doctor.next(task)).containsAll(java.util.Arrays.asList("签到", "+5金币")));
    }

    /** Job 45: a boutique video priced in coins is exchanged and paid with coins. */
    @Test
    public void buyVideoWithCoins() throws Exception {
        Activity player = boutiqueVideo();
        assertTrue(texts(player).contains("兑换课程（30金币)"));
        Doctor.click(player, R.id.video_submit);
        Activity order = Doctor.next(player);
        assertTrue(texts(order).contains("30金币"));

        ok("cloud/order/api/v1/order/creatOrder", "{'orderId':'o-1','serviceCode':'video'}");
        Doctor.click(order, R.id.order_submit);
        assertEquals("PurchaseSuccessActivity", Doctor.next(order).getClass().getSimpleName());
        assertTrue(sent("cloud/order/api/v1/order/creatOrder").contains("vid=77"));
        assertTrue(sent("cloud/order/api/v1/pay/pay").contains("orderId=o-1"));
        assertTrue(sent("cloud/order/api/v1/pay/pay").contains("payType=mxb"));
    }

    @Test
    public void tooFewCoinsOfferTheTaskCentre() throws Exception {
        Activity player = boutiqueVideo();
        ok("cloud/user/api/daccount/balance", "{'score':10}");
        Doctor.click(player, R.id.video_submit);

        assertTrue(texts(dialog()).contains("账户金币不足无法兑换，去完成任务赚取金币"));
    }

    static MainActivity home() throws Exception {
        MainActivity main = Doctor.login();
        ok("cloud/backend/app/index/home", HOME);
        return tab(main, 0);
    }

    static Activity alliance() throws Exception {
        MainActivity main = home();
        ok("cloud/backend/app/leagues/info", "{'leaguesId':3,'leaguesName':'儿童哮喘联盟','peopleNum':'12','courseNum':2,"
                + "'coursesResultDtoList':[{'courseId':5,'name':'哮喘入门'}],'medicalInformationResults':[{'id':41,'informationTitle':'雾化须知','hits':'8'}]}");
        ((ViewGroup) main.findViewById(R.id.viewpager)).getChildAt(0).findViewById(R.id.lin_layout).performClick();
        Doctor.idle();
        LeaguesDetailActivity leagues = Doctor.next(main);
        return leagues;
    }

    static LiveDetailActivity live(String live) throws Exception {
        MainActivity main = home();
        ok("cloud/backend/app/doctor/live/info", live);
        row(main, R.id.live_recyclerview, 0).findViewById(R.id.rel_class).performClick();
        Doctor.idle();
        return Doctor.next(main);
    }

    static Activity taskCentre() throws Exception {
        MainActivity main = Doctor.login();
        ok("cloud/user/api/task/signList", "[{'date':'2024-03-01','day':'1天','status':1,'isSign':0,'mxb':'5'},{'date':'2024-03-02','day':'2天','status':0,'isSign':1,'mxb':'10'}]");
        ok("cloud/user/api/task/list", "[{'taskCode':'doctor_login','taskName':'每日登录','taskDesc':'5','status':2}]");
        ok("cloud/user/api/daccount/balance", "{'score':35}");
        tab(main, 4);
        Doctor.click(main, R.id.mine_praise_layout);
        return Doctor.next(main);
    }

    static Activity boutiqueVideo() throws Exception {
        Activity task = taskCentre();
        ok("cloud/community/api/video/videoAndLiveList", "[{'videoId':'v-1','vid':77,'videoTitle':'吸入技术','playTimes':3,'mxbPrice':30}]");
        ok("cloud/community/api/video/getVideoDetail", "{'videoTitle':'吸入技术','mxbPrice':30,'watchStatus':1,'videoDesc':'desc'}");
        Doctor.click(task, R.id.task_exchange);
        Activity boutique = Doctor.next(task);
        assertTrue(texts(boutique).containsAll(java.util.Arrays.asList("吸入技术", "观看30金币")));
        clickText(boutique, "item video");
        return Doctor.next(boutique);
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
