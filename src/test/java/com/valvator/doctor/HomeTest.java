/*
 * Robolectric tests of the home tab and the screens reached from it. Each test logs in through
 * Doctor.login, which resets Backend. It registers the server's answer with Doctor.ok before the
 * tap that makes the app send that request, then follows each started screen with Doctor.next. It
 * checks shown texts, toasts, dialogs and the request bodies that Backend logged. The helpers at
 * the end chain into one another: home, then alliance or live, and taskCentre, then boutiqueVideo.
 * Each one repeats the whole path from login, so every test starts from a fresh backend.
 */
package com.valvator.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvator.doctor.home.InformationActivity;
import com.valvator.doctor.home.InformationDetailActivity;
import com.valvator.doctor.home.LeaguesDetailActivity;
import com.valvator.doctor.home.LiveDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The home tab (information, alliances, lives, coins, tasks). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Single-quoted JSON, which Doctor.ok turns into double quotes and wraps as {"data":...}. Its
     * courseNum of 2 is the source of the course-count text the first test checks, and liveStatus
     * 1 is the state whose label that test expects.
     */
    static final String HOME = "{'categoryList':[{'categoryId':'7','categoryName':'儿科'}],"
            + "'popularCourses':[{'courseId':5,'name':'哮喘入门','price':'0'}],"
            + "'leaguess':[{'leaguesId':3,'leaguesName':'儿童哮喘联盟','peopleNum':'12','courseNum':2}],"
            + "'liveList':[{'liveId':9,'name':'春季过敏','price':'0','liveStatus':1}]}";
    /**
     * Tests build variants with String.replace on exact fragments such as 'price':'0' or
     * 'liveStatus':1. Each fragment occurs once here, and a fragment that matched nothing would
     * leave the text unchanged without raising any error.
     */
    static final String LIVE = "{'liveId':9,'name':'春季过敏','price':'0','liveStatus':1,'isAppointment':0,'recommendedLive':[]}";

    @Test
    public void homeTabShowsDoctorAndHomeData() throws Exception {
        MainActivity main = home();

        // texts skips hidden views and empty texts, so a contains check also fails for text that
        // is set but not shown. The first assertion carries the whole list as its message, so a
        // failure shows what was on the screen.
        List<String> shown = Doctor.texts(main);
        assertTrue(shown.toString(), shown.contains("张医生"));
        assertTrue(shown.contains("儿童哮喘联盟"));
        assertTrue(shown.contains("课程：2节"));
        assertTrue(shown.contains("春季过敏"));
        assertTrue(shown.contains("火热预约中"));
        // the doctor card and messages, side by side, are not the same picture
        ImageView card = main.findViewById(R.id.home_ewm);
        ImageView messages = main.findViewById(R.id.home_msg);
        // Bitmap.sameAs compares size, config and pixels, so this requires the two icons to differ
        // in content, not just to be separate drawable objects.
        assertFalse(((BitmapDrawable) card.getDrawable()).getBitmap().sameAs(((BitmapDrawable) messages.getDrawable()).getBitmap()));
    }

    @Test
    public void homeDataErrorIsShown() throws Exception {
        MainActivity main = Doctor.login();
        // A non-success code with a msg, registered after login and just before the tab tap; the
        // test expects the msg itself to come back as a toast.
        Backend.answer("cloud/backend/app/index/home", "{\"code\":201,\"msg\":\"首页维护中\"}");
        Doctor.tab(main, 0);

        assertEquals("首页维护中", Doctor.toast());
    }

    /** An alliance's news item, its detail, and the information list by type. */
    @Test
    public void readMedicalInformation() throws Exception {
        Activity leagues = alliance();
        // The recommend list holds three items, and this test goes on to tap tv_more; the next
        // test sends no recommend at all.
        Doctor.ok("cloud/backend/medical/information/app/info", "{'id':41,'informationTitle':'雾化须知','informationType':2,'timeIcon':'2024-03-01','hits':8,"
                + "'informationDetails':'<p>x</p>','recommend':[{'id':42,'informationTitle':'a'},{'id':43,'informationTitle':'b'},{'id':44,'informationTitle':'c'}]}");
        Doctor.clickText(leagues, "雾化须知");
        InformationDetailActivity detail = Doctor.next(leagues);
        // The time and the hit count are shown with label prefixes, so the assertions match the
        // whole rendered strings and not the raw values 8 or the time icon text.
        assertTrue(Doctor.texts(detail).containsAll(java.util.Arrays.asList("雾化须知", "时间：2024-03-01", "阅读次数：8")));

        // Both answers are queued before tv_more is tapped, because the list screen asks for its
        // types and its items as it opens.
        Doctor.ok("cloud/backend/medical/information/type/app/list", "[{'id':1,'typeName':'指南'},{'id':2,'typeName':'科普'}]");
        Doctor.ok("cloud/backend/medical/information/app/list", "[{'id':45,'informationTitle':'过敏原检测'}]");
        Doctor.click(detail, R.id.tv_more);
        InformationActivity list = Doctor.next(detail);
        assertTrue(Doctor.texts(list).containsAll(java.util.Arrays.asList("指南", "科普", "过敏原检测")));
        // sent returns the logged body of the last request to that path. Together these checks
        // prove that the alliance id 3 reaches both list requests: the type request carries only
        // that field, and the item request carries it among others.
        assertTrue(Doctor.sent("cloud/backend/medical/information/app/list").contains("\"leagueId\":3"));
        assertTrue(Doctor.sent("cloud/backend/medical/information/type/app/list").contains("{\"leagueId\":3}"));
    }

    /** An article the server sends without recommendations shows no "more" link. */
    @Test
    public void informationWithoutRecommendationsHasNoMoreLink() throws Exception {
        Activity leagues = alliance();
        Doctor.ok("cloud/backend/medical/information/app/info", "{'id':41,'informationTitle':'雾化须知','informationType':2,'timeIcon':'2024-03-01','hits':8,"
                + "'informationDetails':'<p>x</p>'}");
        Doctor.clickText(leagues, "雾化须知");
        InformationDetailActivity detail = Doctor.next(leagues);

        assertTrue(Doctor.texts(detail).containsAll(java.util.Arrays.asList("雾化须知", "时间：2024-03-01", "阅读次数：8")));
        // The check is for GONE, not just empty or invisible, so the link must take no room in the
        // layout.
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.tv_more).getVisibility());
    }

    /** An alliance from the home pager and one of its courses. */
    @Test
    public void exploreAllianceAndItsCourse() throws Exception {
        Activity leagues = alliance();
        // subList(0, 4) pins the order of the first four shown texts. The third one joins
        // peopleNum 12 and courseNum 2 from the alliance answer into a single line.
        assertEquals(java.util.Arrays.asList("返回", "儿童哮喘联盟", "成员：12人  课程：2节", "联盟课程"), Doctor.texts(leagues).subList(0, 4));
        assertTrue(Doctor.texts(leagues).containsAll(java.util.Arrays.asList("哮喘入门", "雾化须知")));

        Doctor.ok("cloud/backend/app/course/info", "{'courseId':5,'name':'哮喘入门','join':false,'courseType':1,'contents':[{'contentId':51,'contentType':'image_text'}]}");
        Doctor.clickText(leagues, "哮喘入门");
        Activity course = Doctor.next(leagues);
        // The detail screen is identified only by its simple class name.
        assertEquals("CourseDetailActivity", course.getClass().getSimpleName());
        assertTrue(Doctor.texts(course).contains("立即学习"));
    }

    /** Lives by category, and a search by name. */
    @Test
    public void browseAndSearchLives() throws Exception {
        MainActivity main = home();
        Doctor.ok("cloud/backend/app/course/liveCategoryList", "[{'categoryId':'1','categoryName':'呼吸'}]");
        Doctor.ok("cloud/backend/app/doctor/live/list", "[{'liveId':9,'name':'春季过敏','price':'0','liveStatus':1},{'liveId':10,'name':'咳嗽','price':'9.9','liveStatus':3}]");
        Doctor.click(main, R.id.lin_more_live);
        Activity lives = Doctor.next(main);
        assertEquals("[搜索直播]", Doctor.texts(lives.findViewById(R.id.video_title)).toString());
        assertTrue(Doctor.texts(lives).containsAll(java.util.Arrays.asList("呼吸", "春季过敏", "火热预约中")));
        // row scrolls pre_recycler_view to position 1, and reach fails if that row is not on the
        // screen. The price gets a currency sign, and liveStatus 3 maps to the label expected
        // last.
        assertEquals(java.util.Arrays.asList("咳嗽", "￥9.9", "回放"), Doctor.texts(Doctor.row(lives, R.id.pre_recycler_view, 1)));
        // The category id from liveCategoryList is sent as a string field named firstCategoryId.
        assertTrue(Doctor.sent("cloud/backend/app/doctor/live/list").contains("\"firstCategoryId\":\"1\""));

        // The search results shown on the next screen come from this one-item answer.
        Doctor.ok("cloud/backend/app/doctor/live/list", "[{'liveId':10,'name':'咳嗽','price':'9.9','liveStatus':3}]");
        Doctor.click(lives, R.id.lin_search);
        Activity search = Doctor.next(lives);
        Doctor.type(search, R.id.drugs_search_search, "咳嗽");
        ((TextView) search.findViewById(R.id.drugs_search_search)).onEditorAction(3);
        Activity found = Doctor.next(search);
        assertTrue(Doctor.sent("cloud/backend/app/doctor/live/list").contains("\"name\":\"咳嗽\""));
        Doctor.ok("cloud/backend/app/doctor/live/info", LIVE);
        // clickRow climbs from the text view up to the direct child of the RecyclerView and taps
        // that row.
        Doctor.clickRow(found.findViewById(R.id.recycler_view), "咳嗽");
        assertTrue(Doctor.next(found) instanceof LiveDetailActivity);
    }

    /** Book a free live that has not started. */
    @Test
    public void bookFreeLive() throws Exception {
        LiveDetailActivity detail = live(LIVE);
        // For liveStatus 1, the title gets a status prefix; a free price shows the free text, and
        // the buy button text must be absent.
        assertTrue(Doctor.texts(detail).containsAll(java.util.Arrays.asList("【未开始】春季过敏", "免费", "限时免费预约")));
        assertFalse(Doctor.texts(detail).contains("购买直播"));
        Doctor.ok("cloud/neworder/app/order/placeOrder", "{'status':1,'isPay':0}");
        // The info request goes out again after the booking, so this second answer, with
        // isAppointment 1 and a start time, is what the refreshed detail shows.
        Doctor.ok("cloud/backend/app/doctor/live/info", LIVE.replace("'isAppointment':0", "'isAppointment':1,'startDatetimeStr':'03-20 19:00'"));
        Doctor.click(detail, R.id.tv_status);

        assertEquals("直播预约成功", Doctor.toast());
        // The order body must hold serviceCode and liveId next to each other in this order, so a
        // change in field order would fail the check.
        assertTrue(Doctor.sent("cloud/neworder/app/order/placeOrder").contains("\"serviceCode\":\"buylive\",\"liveId\":9"));
        assertTrue(Doctor.texts(detail).contains("03-20 19:00开始直播"));
        // waitFor returns quietly when it times out after 30 s, so the assertion that follows is
        // what fails. shown wraps each text in '|', so the match requires the label and the time
        // to be adjacent shown texts.
        Doctor.waitFor(() -> Doctor.shown(detail).contains("|直播时间：|03-20 19:00|"));
        assertTrue(Doctor.shown(detail).contains("|直播时间：|03-20 19:00|"));
    }

    /** A paid live opens the order page, whose pay dialog shows the price; pay finds no WeChat. */
    @Test
    public void payForLiveOpensOrder() throws Exception {
        LiveDetailActivity detail = live(LIVE.replace("'price':'0'", "'price':'9.9'"));
        // isPay 1 together with an orderId makes the tap open an order screen instead of booking.
        Doctor.ok("cloud/neworder/app/order/placeOrder", "{'status':1,'isPay':1,'orderId':'o-9','orderName':'春季过敏','orderPrice':'9.9'}");
        Doctor.click(detail, R.id.tv_pay);
        Activity pay = Doctor.next(detail);
        assertEquals("PayLiveOrderActivity", pay.getClass().getSimpleName());
        assertTrue(Doctor.texts(pay).containsAll(java.util.Arrays.asList("春季过敏", "9.9元", "￥9.9")));

        Doctor.click(pay, R.id.order_submit);
        // Doctor.dialog returns the decor view of the most recent dialog, which here is the pay
        // dialog opened by order_submit.
        assertTrue(Doctor.texts(Doctor.dialog()).contains("￥9.9"));
        Doctor.ok("cloud/neworder/app/pay/place", "{'payConfig':{'appid':'wx1','prepayid':'p1'}}");
        // The dialog has its own tv_pay, and it is found under the dialog's view, not under the
        // detail screen.
        Doctor.click(Doctor.dialog(), R.id.tv_pay);
        // The toast can come after work on another thread, so waitFor polls until it appears and
        // the assertion then checks it.
        Doctor.waitFor(() -> "请先安装微信".equals(Doctor.toast()));
        assertEquals("请先安装微信", Doctor.toast());
    }

    /** Join a free live on air (booked on the way) and enter its Polyv room. */
    @Test
    public void joinLiveRoom() throws Exception {
        LiveDetailActivity detail = live(LIVE.replace("'liveStatus':1", "'liveStatus':2"));
        // A jurisdiction of 1 lets entry go ahead, placeOrder books on the way, and getPlayUrl
        // supplies the ids that the room screen receives as intent extras.
        Doctor.ok("cloud/backend/app/doctor/live/jurisdiction", "{'jurisdiction':1}");
        Doctor.ok("cloud/neworder/app/order/placeOrder", "{'status':2,'isPay':0}");
        Doctor.ok("cloud/backend/app/doctor/live/getPlayUrl", "{'liveUrl':'u','appId':'a','appSecret':'s','userId':'u1','channelId':'c1','viewerId':'d1','viewerName':'张医生'}");
        Doctor.click(detail, R.id.iv_play_live);
        Activity room = Doctor.next(detail);

        assertEquals("SDKLiveActivity", room.getClass().getSimpleName());
        assertEquals("c1", room.getIntent().getStringExtra("channelId"));
        assertEquals("张医生", room.getIntent().getStringExtra("viewerName"));
        assertTrue(room.getIntent().getBooleanExtra("is_live", false));
    }

    /** A full room is explained. */
    @Test
    public void fullRoomIsExplained() throws Exception {
        LiveDetailActivity detail = live(LIVE.replace("'liveStatus':1", "'liveStatus':2"));
        // A jurisdiction of 0 leads to a dialog and no started screen.
        Doctor.ok("cloud/backend/app/doctor/live/jurisdiction", "{'jurisdiction':0}");
        Doctor.click(detail, R.id.iv_play_live);

        assertTrue(Doctor.texts(Doctor.dialog()).contains("当前直播观看人数已满"));
    }

    /** A booked live's replay whose video is not ready yet. */
    @Test
    public void replayNotReadyIsExplained() throws Exception {
        // liveStatus and isAppointment sit next to each other in LIVE, so both change in one
        // replace.
        LiveDetailActivity detail = live(LIVE.replace("'liveStatus':1,'isAppointment':0", "'liveStatus':3,'isAppointment':1"));
        Doctor.ok("cloud/backend/app/doctor/live/getPlayUrl", "{'vid':''}");
        Doctor.click(detail, R.id.iv_play_live);

        assertTrue(Doctor.texts(Doctor.dialog()).contains("回放视频生成中，请稍后再试"));
    }

    /** Sign in, claim a reward, the ledger, and a boutique video bought with coins. */
    @Test
    public void taskCentreSignClaimAndLedger() throws Exception {
        Activity task = taskCentre();
        // The balance of 35 and the first sign-list day come from the answers that taskCentre
        // registers; the task's status of 2 is the case expected to show the claim button.
        assertTrue(Doctor.texts(task).containsAll(java.util.Arrays.asList("任务中心", "35", "连续签到1天", "每日登录", "每天登录一次", "+5金币", "领取")));

        // Row 1 is the second sign-list entry, and the sign request must carry its date as a
        // dateStr form field.
        Doctor.tap(Doctor.row(task, R.id.task_sign, 1));
        assertTrue(Doctor.sent("cloud/user/api/task/sign").contains("dateStr=2024-03-02"));
        // clickText climbs from the claim text to the nearest view with a click listener.
        Doctor.clickText(task, "领取");
        assertTrue(Doctor.sent("cloud/user/api/task/receiveAwards").contains("taskCode=doctor_login"));

        Doctor.ok("cloud/user/api/daccount/changeList", "[{'date':'03-01','name':'签到','score':'5','type':1}]");
        Doctor.click(task, R.id.task_detailed);
        assertTrue(Doctor.texts(Doctor.next(task)).containsAll(java.util.Arrays.asList("签到", "+5金币")));
    }

    /** A boutique video priced in coins is exchanged and paid with coins. */
    @Test
    public void buyVideoWithCoins() throws Exception {
        Activity player = boutiqueVideo();
        assertTrue(Doctor.texts(player).contains("兑换课程（30金币)"));
        Doctor.click(player, R.id.video_submit);
        Activity order = Doctor.next(player);
        assertTrue(Doctor.texts(order).contains("30金币"));

        Doctor.ok("cloud/order/api/v1/order/creatOrder", "{'orderId':'o-1','serviceCode':'video'}");
        Doctor.click(order, R.id.order_submit);
        Activity success = Doctor.next(order);
        assertEquals("PurchaseSuccessActivity", success.getClass().getSimpleName());
        assertEquals("[支付结果, 兑换成功, 完成]", Doctor.texts(success).toString());
        // The numeric vid 77 from the video list is sent, not the videoId string.
        assertTrue(Doctor.sent("cloud/order/api/v1/order/creatOrder").contains("vid=77"));
        // The pay request reuses the orderId o-1 returned by creatOrder.
        assertTrue(Doctor.sent("cloud/order/api/v1/pay/pay").contains("orderId=o-1"));
        assertTrue(Doctor.sent("cloud/order/api/v1/pay/pay").contains("payType=mxb"));
    }

    @Test
    public void tooFewCoinsOfferTheTaskCentre() throws Exception {
        Activity player = boutiqueVideo();
        // A balance of 10, below the price of 30, registered just before the exchange tap.
        Doctor.ok("cloud/user/api/daccount/balance", "{'score':10}");
        Doctor.click(player, R.id.video_submit);

        assertTrue(Doctor.texts(Doctor.dialog()).contains("账户金币不足无法兑换，去完成任务赚取金币"));
    }

    static MainActivity home() throws Exception {
        MainActivity main = Doctor.login();
        // The home answer is set before tab 0 is tapped, so the tab's request gets HOME.
        Doctor.ok("cloud/backend/app/index/home", HOME);
        return Doctor.tab(main, 0);
    }

    static LeaguesDetailActivity alliance() throws Exception {
        MainActivity main = home();
        Doctor.ok("cloud/backend/app/leagues/info", "{'leaguesId':3,'leaguesName':'儿童哮喘联盟','peopleNum':'12','courseNum':2,"
                + "'coursesResultDtoList':[{'courseId':5,'name':'哮喘入门'}],'medicalInformationResults':[{'id':41,'informationTitle':'雾化须知','hits':'8'}]}");
        // Child 0 of the home viewpager is the first alliance page, and reach fails if its
        // lin_layout is not on the screen.
        Doctor.tap(((ViewGroup) main.findViewById(R.id.viewpager)).getChildAt(0).findViewById(R.id.lin_layout));
        return Doctor.next(main);
    }

    static LiveDetailActivity live(String live) throws Exception {
        MainActivity main = home();
        Doctor.ok("cloud/backend/app/doctor/live/info", live);
        // The first row of live_recyclerview is HOME's only live; the tap goes to rel_class inside
        // that row.
        Doctor.tap(Doctor.row(main, R.id.live_recyclerview, 0).findViewById(R.id.rel_class));
        return Doctor.next(main);
    }

    static Activity taskCentre() throws Exception {
        MainActivity main = Doctor.login();
        // All three answers are in place before tab 4 and mine_praise_layout are tapped, since the
        // task centre loads them as it opens.
        Doctor.ok("cloud/user/api/task/signList", "[{'date':'2024-03-01','day':'1天','status':1,'isSign':0,'mxb':'5'},{'date':'2024-03-02','day':'2天','status':0,'isSign':1,'mxb':'10'}]");
        Doctor.ok("cloud/user/api/task/list", "[{'taskCode':'doctor_login','taskName':'每日登录','taskDesc':'每天登录一次','mxb':'5','status':2}]");
        Doctor.ok("cloud/user/api/daccount/balance", "{'score':35}");
        Doctor.tab(main, 4);
        Doctor.click(main, R.id.mine_praise_layout);
        return Doctor.next(main);
    }

    static Activity boutiqueVideo() throws Exception {
        Activity task = taskCentre();
        // The list's mxbPrice of 30 gives the price text checked below, and getVideoDetail answers
        // the player screen opened by the tap on the title.
        Doctor.ok("cloud/community/api/video/videoAndLiveList", "[{'videoId':'v-1','vid':77,'videoTitle':'吸入技术','playTimes':3,'mxbPrice':30}]");
        Doctor.ok("cloud/community/api/video/getVideoDetail", "{'videoTitle':'吸入技术','mxbPrice':30,'watchStatus':1,'videoDesc':'desc'}");
        Doctor.click(task, R.id.task_exchange);
        Activity boutique = Doctor.next(task);
        assertTrue(Doctor.texts(boutique).containsAll(java.util.Arrays.asList("吸入技术", "观看30金币")));
        Doctor.clickText(boutique, "吸入技术");
        return Doctor.next(boutique);
    }
}
