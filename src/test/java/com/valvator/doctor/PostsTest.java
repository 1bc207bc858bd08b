/*
 * Drives the community forum screens under Robolectric. Each test logs in, gives Backend canned
 * JSON for the community endpoints, taps views through the Doctor helpers, and then checks the
 * shown text, the requests Backend recorded, toasts and the activity started next. FEED, DETAIL
 * and REPLIES drive the feed, a post's details and its replies. firstPost sets all three answers
 * and taps the first feed row, so a test reaches a post's details in one call. send presses the
 * keyboard's send action on a box, and settle waits out work that runs on other threads before the
 * test asserts.
 */
package com.valvator.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.valvator.doctor.chart.DoctorChatActivity;
import com.valvator.doctor.posts.DynamicFragment;
import com.valvator.doctor.posts.PersonalPageActivity;
import com.valvator.doctor.posts.PostsFragment;
import com.valvator.doctor.posts.activity.PostDetailsActivity;
import com.valvator.doctor.posts.activity.PostMoreActivity;
import com.valvator.doctor.posts.activity.PostReplyActivity;
import com.valvator.doctor.posts.activity.PostingActivity;
import com.valvator.doctor.posts.activity.SearchActivity;
import com.valvator.doctor.posts.activity.ShareDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Community posts (the friend list and picker are started nowhere in the tree).
 */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {
    /**
     * Two posts by the same author (userId 31, isFollow 4, which a row shows as +关注). e1 is not
     * liked and has 5 likes, so one tap on it gives 6. e2 is liked. Following the author should
     * relabel both rows.
     */
    private static final String FEED = "{\"data\":["
            + "{\"essayId\":\"e1\",\"userId\":\"31\",\"userType\":\"doctor\",\"realname\":\"王医生\",\"title\":\"哮喘随访\",\"isFollow\":4,\"isThumpUp\":0,\"giveUpNum\":5,\"titleType\":1,\"time\":1000},"
            + "{\"essayId\":\"e2\",\"userId\":\"31\",\"userType\":\"doctor\",\"realname\":\"王医生\",\"title\":\"第二篇\",\"isFollow\":4,\"isThumpUp\":1,\"giveUpNum\":3,\"titleType\":2,\"time\":900}]}";
    /**
     * A format string: %d takes isFollow, so firstPost can open the same post as followed (1) or
     * as one whose follow button is hidden (-1). It is liked with 6 likes, so a tap unlikes it to
     * 5. Its body has a txt part and an at part.
     */
    private static final String DETAIL = "{\"data\":{\"authorInfo\":{\"userId\":31,\"realname\":\"王医生\",\"degree\":\"主任\",\"userType\":\"doctor\"},"
            + "\"title\":\"哮喘随访\",\"isFollow\":%d,\"isHouse\":0,\"giveUpNum\":6,\"isThumpUp\":1,\"commentNum\":\"2\",\"forwardNum\":\"1\",\"titleType\":1,"
            + "\"content\":[{\"contentType\":\"text\",\"content\":[{\"type\":\"txt\",\"data\":\"正文\"},{\"type\":\"at\",\"data\":\"@李医生\"}]}]}}";
    /**
     * One reply, so the replies list starts at one item and a published comment brings it to two.
     */
    private static final String REPLIES = "{\"data\":[{\"replyId\":\"r1\",\"realname\":\"赵医生\",\"floorNum\":1,\"replyTime\":5,"
            + "\"replyContent\":{\"contentBody\":[{\"contentType\":\"text\",\"content\":[{\"type\":\"txt\",\"data\":\"同意\"}]}]}}]}";

    /**
     * Returns the first fragment in the list that is an instance of cls. If none matches, it fails
     * the test with an AssertionError naming the class, so a wrong tab or screen is reported by
     * name.
     */
    private static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The forum tab of the main screen. */
    private static PostsFragment forum(MainActivity main) {
        // Doctor.tab(main, 3) gives the activity hosting the fourth tab; its own fragment manager
        // is searched for PostsFragment.
        return fragment(Doctor.tab(main, 3).getSupportFragmentManager().getFragments(), PostsFragment.class);
    }

    private static RecyclerView feed(PostsFragment posts) {
        // The feed list sits inside the DynamicFragment child of PostsFragment, so the child
        // fragment manager is searched, not the activity's.
        return fragment(posts.getChildFragmentManager().getFragments(), DynamicFragment.class).getView().findViewById(R.id.recycler_view);
    }

    /** Forum tab, then the first post of the feed. */
    private static PostDetailsActivity firstPost(MainActivity main, int isFollow) throws Exception {
        // All three answers are set before the tap, because the details screen is checked for its
        // body and its replies as soon as it opens.
        Backend.answer("cloud/community/api/essay/essayList", FEED);
        Backend.answer("cloud/community/api/essay/getEssayDetail", String.format(DETAIL, isFollow));
        Backend.answer("cloud/community/api/essayReply/getReplyList", REPLIES);
        // Row 0 is e1, so the details opened here carry ESSAYID e1.
        Doctor.tap(Doctor.row(feed(forum(main)), 0).findViewById(R.id.item_focus_layout));
        return Doctor.next(main);
    }

    @Test
    public void feedShowsPostsAndLikesAndFollowsFromTheRow() throws Exception {
        MainActivity main = Doctor.login();
        Backend.answer("cloud/community/api/essay/essayList", FEED);
        // The follow answer is set ahead of the status tap; relation 1 in it goes with the row
        // switching to 已关注.
        Backend.answer("cloud/community/api/user/follow", "{\"data\":{\"relation\":1}}");
        RecyclerView feed = feed(forum(main));

        assertEquals(2, feed.getAdapter().getItemCount());
        assertEquals("哮喘随访", Doctor.text(Doctor.row(feed, 0), R.id.item_focus_title));
        // titleType 1 in FEED is shown as 热.
        assertEquals("热", Doctor.text(Doctor.row(feed, 0), R.id.item_focus_type));
        assertEquals("+关注", Doctor.text(Doctor.row(feed, 0), R.id.item_focus_status));
        Doctor.tap(Doctor.row(feed, 0).findViewById(R.id.item_focus_thumb_layout));
        // Backend.sent() is one text log with each query parameter on its own indented line. A
        // contains check on the joined lines therefore proves these parameters went out together
        // and in this order.
        assertTrue(Backend.sent().contains("query essayId=e1\n  query status=1\n  query type=thumpUp"));
        // 5 likes plus this tap gives 6.
        assertEquals("6", Doctor.text(Doctor.row(feed, 0), R.id.item_focus_thumb_txt));
        // following the author marks every post of that author
        Doctor.tap(Doctor.row(feed, 0).findViewById(R.id.item_focus_status));
        assertTrue(Backend.sent().contains("query follow=1\n  query followUserId=31"));
        assertEquals("已关注", Doctor.text(Doctor.row(feed, 0), R.id.item_focus_status));
        // Row 1 is e2 by the same userId 31, so it reads 已关注 too though only row 0 was tapped.
        assertEquals("已关注", Doctor.text(Doctor.row(feed, 1), R.id.item_focus_status));
    }

    @Test
    public void postShowsItsBodyAndRepliesAndTakesAComment() throws Exception {
        MainActivity main = Doctor.login();
        // isFollow 1: the post opens as already followed.
        PostDetailsActivity details = firstPost(main, 1);

        assertEquals("e1", details.getIntent().getStringExtra("ESSAYID"));
        assertEquals("哮喘随访", Doctor.text(details, R.id.post_title));
        // Name and degree are joined with two spaces.
        assertEquals("王医生  主任", Doctor.text(details, R.id.post_detail_name));
        // The txt part and the at part of the one text block end up in a single TextView, the body
        // container's first child.
        assertEquals("正文@李医生", ((TextView) ((ViewGroup) details.findViewById(R.id.post_detail_text)).getChildAt(0)).getText().toString());
        // Doctor.shown joins the view's visible texts between bars: the label and commentNum 2.
        assertEquals("|评论|2|", Doctor.shown(details.findViewById(R.id.post_detail_talk)));
        assertEquals("|分享|1|", Doctor.shown(details.findViewById(R.id.post_detail_share)));
        RecyclerView replies = details.findViewById(R.id.recycler_view);
        assertEquals(1, replies.getAdapter().getItemCount());

        // The publish answer returns the new reply r2, and the replies list grows to two with it.
        Backend.answer("cloud/community/api/essayReply/publishReply", "{\"data\":{\"replyId\":\"r2\",\"realname\":\"张医生\","
                + "\"replyContent\":{\"contentBody\":[{\"contentType\":\"text\",\"content\":[{\"type\":\"txt\",\"data\":\"新评论\"}]}]}}}");
        Doctor.click(details, R.id.post_detail_talk);
        PostReplyActivity reply = Doctor.next(details);
        Doctor.type(reply, R.id.reply_input, "新评论");
        // send uses the editor's send action; Doctor.idle then runs the work it queued so the
        // request, toast and finish can be checked.
        send(reply.findViewById(R.id.reply_input));
        Doctor.idle();
        assertTrue(Backend.sent().contains("form essayId=e1"));
        // The comment is sent as JSON content blocks: one text block holding one txt item at index
        // 0.
        assertTrue(Backend.sent().contains("form contentBody=[{\"content\":[{\"data\":\"新评论\",\"index\":0,\"type\":\"txt\"}],\"contentType\":\"text\"}]"));
        assertEquals("提交成功", Doctor.toast());
        assertTrue(reply.isFinishing());
        assertEquals(2, replies.getAdapter().getItemCount());
    }

    @Test
    public void postActionsAndCommentRules() throws Exception {
        MainActivity main = Doctor.login();
        PostDetailsActivity details = firstPost(main, 1);

        // liked already: a tap unlikes
        Doctor.click(details, R.id.post_detail_thumb);
        // DETAIL has isThumpUp 1 and 6 likes, so the tap sends status 0 and the count drops to 5.
        assertTrue(Backend.sent().contains("query essayId=e1\n  query status=0\n  query type=thumpUp"));
        assertEquals("5", Doctor.text(details, R.id.post_detail_thumb_txt));
        // following already: a tap unfollows
        Doctor.click(details, R.id.post_detail_focus);
        // isFollow 1 here, so the tap sends follow=0.
        assertTrue(Backend.sent().contains("query follow=0\n  query followUserId=31"));

        Doctor.click(details, R.id.post_detail_talk);
        PostReplyActivity reply = Doctor.next(details);
        // An empty box is refused with a toast.
        send(reply.findViewById(R.id.reply_input));
        assertEquals("您还没有输入内容", Doctor.toast());
        // code 201 is not a success. Its msg is toasted, and the reply screen still closes.
        Backend.answer("cloud/community/api/essayReply/publishReply", "{\"code\":201,\"msg\":\"评论失败\"}");
        TextView input = reply.findViewById(R.id.reply_input);
        input.setText("再评");
        send(input);
        Doctor.idle();
        assertEquals("评论失败", Doctor.toast());
        assertTrue(reply.isFinishing());
    }

    @Test
    public void ownPostHasNoFollowButton() throws Exception {
        MainActivity main = Doctor.login();

        // isFollow -1 opens the post with its follow button gone.
        PostDetailsActivity details = firstPost(main, -1);

        assertEquals(View.GONE, details.findViewById(R.id.post_detail_focus).getVisibility());
    }

    /** Under native graphics, as on the phone, the body's text wraps and each picture takes its height. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publishAPostWithTextAndThreeImages() throws Exception {
        MainActivity main = Doctor.login();
        Doctor.tap(forum(main).getView().findViewById(R.id.fab));
        PostingActivity posting = Doctor.next(main);
        Doctor.type(posting, R.id.posting_edit_title, "新帖");
        Doctor.type(posting, R.id.first_edit, "正文");
        // A 600 by 500 PNG written to the app cache is the picture picked in each round.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.png");
        try (FileOutputStream file = new FileOutputStream(png)) {
            Bitmap.createBitmap(600, 500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
        }

        ArrayList<String> paths = new ArrayList<>();
        paths.add(png.getPath());
        // a picture at a time: the body scrolls, and the bar under it stays for the third
        for (int i = 0; i < 3; i++) {
            Doctor.click(posting, R.id.posting_photo);
            // Answers the photo picker that posting_photo started with RESULT_OK and the one path,
            // under the extra key the posting screen reads.
            shadowOf(posting).receiveResult(shadowOf(posting).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("keyOfEasyPhotosResultPaths", paths));
            settle();
        }
        Doctor.click(posting, R.id.posting_change);
        // The 提交 text inside the title bar submits, and a dialog asks for 确认 before the request
        // goes out.
        Doctor.tap(Doctor.withText(posting.findViewById(R.id.posting_title), "提交"));
        Doctor.tap(Doctor.withText(Doctor.dialog(), "确认"));
        settle();

        assertTrue(Backend.sent().contains("POST /cloud/community/api/essay/publishEssay"));
        assertTrue(Backend.sent().contains("form title=新帖"));
        // img matches one image block whose content is an uploaded path under app/2001/ with a
        // hex-and-dash name ending in .jpg.
        String img = "\\{\"content\":\"app/2001/[-0-9a-f]+\\.jpg\",\"contentType\":\"img\"\\},";
        // gap matches a text block whose only txt item is empty.
        String gap = "\\{\"content\":\\[\\{\"data\":\"\",\"index\":0,\"type\":\"txt\"\\}\\],\"contentType\":\"text\"\\},";
        // Expected body: the three pictures, each followed by an empty text block up to the third,
        // then the typed 正文 last. (?s) lets .* span the log's newlines.
        assertTrue(Backend.sent().matches("(?s).*form contentBody=\\[" + img + gap + img + gap + img
                + "\\{\"content\":\\[\\{\"data\":\"正文\",\"index\":0,\"type\":\"txt\"\\}\\],\"contentType\":\"text\"\\}\\].*"));
        assertTrue(posting.isFinishing());
    }

    @Test
    public void postNeedsATitleAndContent() throws Exception {
        MainActivity main = Doctor.login();
        Doctor.tap(forum(main).getView().findViewById(R.id.fab));
        PostingActivity posting = Doctor.next(main);
        TextView send = Doctor.withText(posting.findViewById(R.id.posting_title), "提交");

        // The title is checked first (请添加标题). With a title but no body, the body message follows.
        Doctor.tap(send);
        assertEquals("请添加标题", Doctor.toast());
        Doctor.type(posting, R.id.posting_edit_title, "新帖");
        Doctor.tap(send);
        assertEquals("请添加帖子内容", Doctor.toast());
    }

    @Test
    public void searchShowsUsersAndPostsAndOpensThem() throws Exception {
        MainActivity main = Doctor.login();
        // One user and three posts are returned for the keyword.
        Backend.answer("cloud/community/api/user/search", "{\"data\":{\"userList\":[{\"id\":\"31\",\"userType\":\"doctor\",\"realname\":\"王哮喘\"}],"
                + "\"essayList\":[{\"essayId\":\"e1\",\"title\":\"哮喘随访\"},{\"essayId\":\"e2\",\"title\":\"哮喘二\"},{\"essayId\":\"e3\",\"title\":\"哮喘三\"}]}}");
        Doctor.tap(forum(main).getView().findViewById(R.id.posts_search));
        SearchActivity search = Doctor.next(main);

        ((SearchView) search.findViewById(R.id.search_search)).setQuery("哮喘", true);
        Doctor.idle();

        assertTrue(Backend.sent().contains("query keyword=哮喘"));
        ViewGroup users = search.findViewById(R.id.search_user_layout);
        ViewGroup posts = search.findViewById(R.id.search_posts_layout);
        // The user row sits at child index 2 of the users container.
        assertEquals("王哮喘", Doctor.text(users.getChildAt(2), R.id.item_friend_name));
        // Three posts make five children here, and child 2 is the first post, e1.
        assertEquals(5, posts.getChildCount());
        // With one user the users' more link is gone, while the three posts show the posts' more
        // link.
        assertEquals(View.GONE, search.findViewById(R.id.search_user_more).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_posts_more).getVisibility());
        Doctor.tap(posts.getChildAt(2));
        assertEquals("e1", Doctor.next(search).getIntent().getStringExtra("ESSAYID"));
        Doctor.click(search, R.id.search_posts_more);
        PostMoreActivity more = Doctor.next(search);
        // The more screen gets the search keyword under INFO.
        assertEquals("哮喘", more.getIntent().getStringExtra("INFO"));
    }

    @Test
    public void authorPageShowsTheProfileAndStartsAChat() throws Exception {
        MainActivity main = Doctor.login();
        PostDetailsActivity details = firstPost(main, 1);
        Backend.answer("cloud/community/api/user/getUserInfo", "{\"data\":{\"userId\":\"31\",\"userType\":\"doctor\",\"realname\":\"王医生\","
                + "\"followNum\":\"3\",\"followerNum\":\"8\",\"thumpUp\":\"20\",\"isFollow\":4}}");
        // createConv returns identifier doc31 and conversation cv9, which the chat screen receives
        // as IDENTIFY and CONVID.
        Backend.answer("cloud/msg/api/conversation/createConv", "{\"data\":{\"userIdentifier\":\"doc31\",\"convId\":\"cv9\"}}");

        Doctor.click(details, R.id.post_detail_head);
        PersonalPageActivity page = Doctor.next(details);

        assertEquals("王医生", Doctor.text(page, R.id.personal_name));
        // followNum 3 and followerNum 8 from getUserInfo appear under 关注 and 粉丝.
        assertEquals("|关注|3|", Doctor.shown(page.findViewById(R.id.personal_focus_layout)));
        assertEquals("|粉丝|8|", Doctor.shown(page.findViewById(R.id.personal_fans_layout)));
        Doctor.click(page, R.id.personal_status);
        // isFollow 4 on the profile makes the status button send follow=1.
        assertTrue(Backend.sent().contains("query follow=1\n  query followUserId=31"));
        Doctor.click(page, R.id.personal_chart);
        DoctorChatActivity chat = Doctor.next(page);
        assertEquals("doc31", chat.getIntent().getStringExtra("IDENTIFY"));
        assertEquals("cv9", chat.getIntent().getStringExtra("CONVID"));
    }

    @Test
    public void anAuthorPageThatFailedToLoadTakesTapsOnItsCounts() throws Exception {
        MainActivity main = Doctor.login();
        PostDetailsActivity details = firstPost(main, 1);
        // The profile load fails with code 201. Taps on the two count views must then leave the
        // page open.
        Backend.answer("cloud/community/api/user/getUserInfo", "{\"code\":201,\"msg\":\"加载失败\"}");

        Doctor.click(details, R.id.post_detail_head);
        PersonalPageActivity page = Doctor.next(details);
        Doctor.click(page, R.id.personal_focus_layout);
        Doctor.click(page, R.id.personal_fans_layout);

        assertTrue(!page.isFinishing());
    }

    @Test
    public void theAvatarOfAPostWithoutAuthorIdOpensAPage() throws Exception {
        MainActivity main = Doctor.login();
        // The one post has no userId at all, yet its avatar must still open a personal page.
        Backend.answer("cloud/community/api/essay/essayList", "{\"data\":[{\"essayId\":\"e3\",\"realname\":\"李医生\",\"title\":\"咳嗽\",\"isThumpUp\":0,\"giveUpNum\":0,\"titleType\":1,\"time\":800}]}");

        Doctor.tap(Doctor.row(feed(forum(main)), 0).findViewById(R.id.item_focus_head));

        assertEquals(PersonalPageActivity.class.getName(), Doctor.started(main).getComponent().getClassName());
    }

    @Test
    public void shareAPostCard() throws Exception {
        MainActivity main = Doctor.login();
        PostDetailsActivity details = firstPost(main, 1);

        Doctor.click(details, R.id.post_detail_share);
        ShareDetailsActivity share = Doctor.next(details);
        // Opening the share screen already sends a forward with type forwardAdd and status 1.
        assertTrue(Backend.sent().contains("query essayId=e1\n  query status=1\n  query type=forwardAdd"));
        Doctor.click(share, R.id.share_details_share);
        // The share_wx button in the popup completes the share: 分享成功 is toasted and the screen
        // closes.
        Doctor.tap(Doctor.popup().findViewById(R.id.share_wx));

        assertEquals("分享成功", Doctor.toast());
        assertTrue(share.isFinishing());
    }

    /** The keyboard's action key on the box, as the box asks the keyboard to show it. */
    private static void send(TextView input) {
        // onCreateInputConnection fills ime with the box's options, as a keyboard would read them
        // before showing its action key.
        EditorInfo ime = new EditorInfo();
        InputConnection keyboard = input.onCreateInputConnection(ime);
        // Masking with the action mask and the no-enter flag yields IME_ACTION_SEND only if the
        // box asks for a send key without IME_FLAG_NO_ENTER_ACTION. A box that would show a plain
        // enter key fails here.
        assertEquals("the keyboard's key sends", EditorInfo.IME_ACTION_SEND, ime.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION));
        // performEditorAction on the connection reaches the box's editor action handling the way a
        // real keyboard does.
        keyboard.performEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** The image load and upload run on threads of their own. */
    private static void settle() throws InterruptedException {
        // Three rounds of a 300 ms sleep followed by Doctor.idle give the image load and upload
        // threads about 900 ms, and run what they hand back after each wait.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(300);
            Doctor.idle();
        }
    }
}
