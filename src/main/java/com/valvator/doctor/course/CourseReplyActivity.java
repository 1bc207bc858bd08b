/*
 * Shows one reply with its author, content and like count, pages through its child replies, and
 * lets the user post a new child reply or toggle a like. The reply arrives as JSON in the
 * launching intent (see start), init parses it into bean, and setInfo renders it, turning its
 * content pieces into text with emoticon images and coloured mentions. loadData asks
 * ReplyPresenter for 15 child items at a time, using the last loaded item's reply time as the
 * cursor; the getAllReplyList callback appends them and refreshComplete decides whether load-more
 * stays on. sendReply splits the SpEditText content into txt, face and at pieces and submitReply
 * sends them, after which publishReply(Object) reloads from the first page. thumb and collection
 * share thumbStatus and thumbPending so only one like request is open at a time.
 */
package com.valvator.doctor.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.util.ImageLoader2;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.FaceBean;
import com.valvator.doctor.bean.FriendResp;
import com.valvator.doctor.bean.PostContentBean;
import com.valvator.doctor.bean.ReplyChildResp;
import com.valvator.doctor.bean.ReplyResp;
import com.valvator.doctor.course.adapter.CourseReplyChildAdapter;
import com.valvator.doctor.event.VideoReplyEvent;
import com.valvator.doctor.presenter.ReplyPresenter;
import com.valvator.doctor.presenter.ReplyView;
import com.valvator.doctor.utils.EmoticonUtil;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.utils.Util;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.SpEditText;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 回复节点
 */
public class CourseReplyActivity extends BaseRefreshLoadingActivity<ReplyResp> implements ReplyView {

    /**
     * Taken from the parsed reply in init; it scopes every child-list request and is added to a
     * new reply only when non-null.
     */
    private String replyId;

    @BindView(R.id.post_details_title)
    TitleBarLayout postDetailsTitle;
    @BindView(R.id.reply_head)
    CircleImageView replyHead;
    @BindView(R.id.reply_name)
    TextView replyName;
    @BindView(R.id.reply_content)
    TextView replyContent;
    @BindView(R.id.reply_time)
    TextView replyTime;
    @BindView(R.id.reply_like_img)
    ImageView replyLikeImg;
    @BindView(R.id.reply_like_num)
    TextView replyLikeNum;
    @BindView(R.id.reply_like)
    LinearLayout replyLike;
    @BindView(R.id.post_detail_content)
    LinearLayout postDetailContent;
    @BindView(R.id.post_detail_toolbar)
    Toolbar postDetailToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.input)
    SpEditText input;
    @BindView(R.id.emoticonPanel)
    LinearLayout emoticonPanel;
    @BindView(R.id.text_panel)
    LinearLayout textPanel;


    private ReplyPresenter presenter;
    /**
     * When the ESSAYID extra is absent this stays null, and then the like count is not filled in
     * and taps on the like row are ignored.
     */
    private String essayId;
    /**
     * Sent as courseId with new replies and list requests; it is 0 when the VID extra is missing.
     */
    private int vid;

    public static final String INFO = "INFO";
    public static final String ESSAYID = "ESSAYID";
    public static final String VID = "VID";
    /**
     * Decides whether the text input panel is shown at all.
     */
    public static final String ISJOIN = "ISJOIN";
    private boolean isJoin = false;
    /**
     * Set true before the first page loads and false when a page comes back with fewer than 15
     * items or null; refreshComplete ANDs it into success, so a short page turns load-more off.
     */
    private boolean isOver = true;
    private boolean isEmoticonReady = false;

    /**
     * Cleared and refilled on each send; it holds the single PostContentBean that submitReply
     * serializes.
     */
    List<PostContentBean> list = new ArrayList<>();
    private String info;
    private ReplyResp bean = null;
    /**
     * The like state being requested, 1 to like and 0 to unlike, and -1 before any request;
     * collection applies it once the server answers.
     */
    private int thumbStatus = -1;
    /**
     * True from a thumb request until collection or error clears it, so repeated taps do not stack
     * requests.
     */
    private boolean thumbPending = false;


    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter shares mItems with the base class, so items added by getAllReplyList show up
        // when refreshComplete notifies it.
        return new CourseReplyChildAdapter(this, mItems);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        hideSoftKeyboard();

        info = getIntent().getStringExtra(INFO);
        // Gson returns null for a null INFO extra, and then the screen closes with a toast; the
        // return matters because the rest of init and setInfo read bean.
        bean = new Gson().fromJson(info, ReplyResp.class);
        if (bean == null) {
            SystemToast.makeTextShow("用户信息错误");
            finish();
            return;
        }
        input.setHint("回复" + bean.getRealname());
        replyId = bean.getReplyId();


        essayId = getIntent().getStringExtra(ESSAYID);
        vid = getIntent().getIntExtra(VID, 0);
        isJoin = getIntent().getBooleanExtra(ISJOIN, false);
        // The reply input panel is shown only when the launcher passed isJoin as true.
        textPanel.setVisibility(isJoin ? View.VISIBLE : View.GONE);
        postDetailsTitle.setTitle("回复详情");

        postDetailsTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseReplyActivity.this.finish();
            }
        });

        presenter = new ReplyPresenter(this);

        // Registering the presenter as a lifecycle observer ties its work to this activity's
        // lifecycle.
        getLifecycle().addObserver(presenter);
        mSwipeRefreshHelper.setLoadMoreEnable(true);

        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendReply();
                }
                // Returning false leaves the keyboard's default handling of the send action in
                // place.
                return false;
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Warns on every change once the text reaches 1000 characters, but does not cut
                // it; sendReply is what rejects input longer than 1000.
                if (input.getText().toString().length() >= 1000) {
                    SystemToast.makeTextShow("输入字符个数超出限制");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs after essayId is read, because setInfo uses it to decide whether the like count is
        // shown.
        setInfo();
    }

    private void setInfo() {
        ImageLoader2.loadImageDefault(this, bean.getAvatar(), replyHead);
        replyName.setText(String.format("%s  %s", bean.getRealname(), StringUtil.getString(bean.getDeptName())));
        // Likes are shown only in the essay context; an isThumpUp value other than 0 or 1 leaves
        // the like image as the layout set it.
        if (essayId != null) {
            replyLikeNum.setText(String.format("%s", bean.getThumpNum()));
            if (bean.getIsThumpUp() == 1) {
                replyLikeImg.setBackgroundResource(R.mipmap.ic_liked);
            } else if (bean.getIsThumpUp() == 0) {
                replyLikeImg.setBackgroundResource(R.mipmap.ic_like);
            }
        }
        // Shows the floor number, the floor character, then the publish time.
        replyTime.setText(String.format("%s楼 %s", bean.getFloorNum(), bean.getPublishTime()));
        // Only the first contentBody entry is used: its content is turned back into JSON and
        // parsed as a FaceBean list.
        String contentStr = new Gson().toJson(bean.getReplyContent().getContentBody().get(0).getContent());
        List<FaceBean> contentBean = Util.getObjectList(contentStr, FaceBean.class);

        SpannableStringBuilder sb = getStringBuilder(contentBean);
        replyContent.setText(sb);
    }

    /**
     * Concatenates the pieces in order; null pieces, pieces without a type and unknown types add
     * nothing.
     */
    private SpannableStringBuilder getStringBuilder(List<FaceBean> contentBean) {
        FaceBean faceBean;
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (int i = 0; i < contentBean.size(); i++) {
            faceBean = contentBean.get(i);
            if (faceBean == null)
                continue;
            if (faceBean.getType() == null)
                continue;
            switch (faceBean.getType()) {
                case "face":
                    // A face piece appends its index digits as placeholder text and covers them
                    // with an ImageSpan of the asset gif scaled by 2; for index 12, "12" is
                    // appended and the span runs from start to start + 2.
                    int start = sb.length();
                    try {
                        InputStream inputStream = getAssets().open(String.format("emoticon/%s.gif", faceBean.getIndex()));
                        if (inputStream != null) {
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            Matrix matrix = new Matrix();
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            matrix.postScale(2, 2);
                            Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                            ImageSpan imageSpan = new ImageSpan(this, resizedBitmap, ImageSpan.ALIGN_BASELINE);
                            sb.append(String.valueOf(faceBean.getIndex()));
                            sb.setSpan(imageSpan, start, start + getNumLength(faceBean.getIndex()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            inputStream.close();
                        }
                    } catch (IOException e) {
                    }
                    break;
                case "txt":
                    sb.append(faceBean.getData());
                    break;
                case "at":
                    // A mention piece appends its text and colours exactly that range.
                    int startAt = sb.length();
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3396fb"));
                    sb.append(faceBean.getData());
                    sb.setSpan(colorSpan, startAt, startAt + faceBean.getData().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
            }

        }
        return sb;
    }

    /**
     * Counts the decimal characters of num so the image span covers the appended placeholder: 7
     * gives 1, 23 gives 2, and -5 gives 2 because the minus sign is counted.
     */
    private static int getNumLength(int num) {
        return String.valueOf(num).length();
    }

    private void sendReply() {
        // Blank input, spaces only included, is rejected before anything is sent.
        if (TextUtils.isEmpty(input.getText().toString().trim())) {
            SystemToast.makeTextShow("您还没有输入内容");
            return;
        }
        if (input.getText().toString().length() > 1000) {
            SystemToast.makeTextShow("评论请限制在140字内");
            return;
        }

        showLoadingMsg("提交中。。。");
        list.clear();
        List<FaceBean> data = new ArrayList<>();
        if (!TextUtils.isEmpty(input.getText().toString())) {
            String sendContent = input.getText().toString();
            SpEditText.SpData[] spDatas = input.getSpDatas();
            // With no emoticons or mentions the whole trimmed text goes out as one txt piece.
            if (spDatas == null || spDatas.length == 0) {
                data.add(new FaceBean(input.getText().toString().trim(), "txt"));
            } else {
                // Walks the spans in array order and emits the trimmed text before each span, the
                // span itself, and after the last span the trimmed tail. For "hi @Ann ok" with a
                // mention at 3 to 7 this yields txt "hi", the at piece, then txt "ok".
                for (int i = 0; i < spDatas.length; i++) {
                    FaceBean faceBean = null;
                    if (i == 0) {
                        if (spDatas[i].getStart() > 0) {
                            data.add(new FaceBean(sendContent.substring(0, spDatas[i].getStart()).trim(), "txt"));
                        }
                    } else {
                        if (spDatas[i].getStart() > spDatas[(i - 1)].getEnd()) {
                            data.add(new FaceBean(sendContent.substring(spDatas[(i - 1)].getEnd(), spDatas[i].getStart()).trim(), "txt"));
                        }
                    }
                    // Emoticons inserted from the panel carry type 1 and their index; mentions
                    // from onActivityResult carry type 2 and the user id.
                    FriendResp friendResp = (FriendResp) spDatas[i].getCustomData();
                    if ((friendResp.getType() == 1)) {
                        faceBean = new FaceBean(friendResp.getIndex(), spDatas[i].getShowContent().toString(), "face");
                    } else if (friendResp.getType() == 2) {
                        faceBean = new FaceBean(friendResp.getUserId(), spDatas[i].getShowContent().toString(), "at");
                    }
                    data.add(faceBean);

                    if (i == spDatas.length - 1 && sendContent.length() > spDatas[i].getEnd()) {
                        data.add(new FaceBean(sendContent.substring(spDatas[i].getEnd(), sendContent.length()).trim(), "txt"));
                    }
                }
            }
            // All pieces travel inside one PostContentBean of kind "text".
            list.add(new PostContentBean("text", data));

            submitReply();
        }
    }

    /**
     * Builds the request map; replyId is left out when null so the key is absent rather than null.
     */
    private void submitReply() {
        HashMap<String, Object> upd = new HashMap<>();
        upd.put("courseId", vid);
        if (replyId != null)
            upd.put("replyId", replyId);
        // Percent is replaced before plus so the "%2B" made by the second replacement is not
        // escaped again; "5%+" becomes "5%25%2B".
        upd.put("contentBody", new Gson().toJson(list).replace("%", "%25").replace("+", "%2B"));
        presenter.newPublishReply(upd);
    }

    /**
     * Tapping the like row works only in the essay context; tapping the input hides the emoticon
     * panel.
     */
    @OnClick({R.id.reply_like, R.id.input})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reply_like:
                if (essayId != null)
                    thumb();
                break;
            case R.id.input:
                emoticonPanel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Asks for the opposite of the current like state and remembers it in thumbStatus, so
     * collection knows which way to update.
     */
    private void thumb() {
        if (thumbPending)
            return;
        thumbPending = true;
        if (bean.getIsThumpUp() == 1) {
            thumbStatus = 0;
            presenter.collection(essayId, thumbStatus, bean.getReplyId(), "thumpUp");
        } else {
            thumbStatus = 1;
            presenter.collection(essayId, thumbStatus, bean.getReplyId(), "thumpUp");
        }

    }

    /**
     * Returns early if the view is not bound yet or the input service is unavailable.
     */
    private void hideSoftKeyboard() {
        if (input == null) {
            return;
        }

        // 隐藏软件盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    @Override
    public void setPresenter(ReplyView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void publishReply(ReplyResp result) {

    }

    @Override
    public void publishReply(Object res) {
        hideLoadingMsg();
        input.setText("");
        // After a post, the list is reloaded from the first page so the new child reply shows up.
        // The course screens are told through VideoReplyEvent.
        mCurrPage = FIRST_PAGE;
        // loadData reads mCurrPage, not its argument, so the field must be reset first for the
        // list to be cleared and refetched.
        loadData(mCurrPage);
        SystemToast.makeTextShow("提交成功");
        EventBus.getDefault().post(new VideoReplyEvent());

    }

    @Override
    public void getReplyList(BBDPageListEntity<ReplyChildResp> result) {

    }

    /**
     * Clears the pending like so the user can try again, and closes the loading message that
     * sendReply opened.
     */
    @Override
    public void error(String err) {
        thumbPending = false;
        hideLoadingMsg();
        SystemToast.makeTextShow(err);
    }

    @Override
    public void errorList(String err) {
        // Reporting failure lets refreshComplete step the page counter back so the same page is
        // asked for next time.
        refreshComplete(false);
        SystemToast.makeTextShow(err);
    }

    /**
     * Applies the requested state locally without refetching and moves the count by one; a liked
     * reply with 4 likes becomes 3 after an unlike.
     */
    @Override
    public void collection(Object result) {
        thumbPending = false;
        bean.setIsThumpUp(thumbStatus);
        if (thumbStatus == 1) {
            replyLikeImg.setBackgroundResource(R.mipmap.ic_liked);
            bean.setThumpNum(bean.getThumpNum() + 1);
        } else {
            replyLikeImg.setBackgroundResource(R.mipmap.ic_like);
            bean.setThumpNum(bean.getThumpNum() - 1);
        }
        replyLikeNum.setText("" + bean.getThumpNum());

    }

    @Override
    public void getAllReplyList(BBDPageListEntity<ReplyResp> result) {
        // A full page of 15 leaves isOver true; 9 items, or a null result, set it false and
        // load-more is switched off in refreshComplete.
        if (result == null || result.getData().size() < 15)
            isOver = false;
        if (result != null)
            mItems.addAll(result.getData());
        refreshComplete(true);
    }

    private void prepareEmoticon() {
        if (emoticonPanel == null) return;
        for (int i = 0; i < 5; i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            for (int j = 0; j < 7; j++) {
                try {
                    InputStream inputStream = getAssets().open(String.format("emoticon/%s.gif", i * 7 + j));
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    Matrix matrix = new Matrix();
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    matrix.postScale(3.5f, 3.5f);
                    Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                    ImageView imageView = new ImageView(this);
                    imageView.setImageBitmap(resizedBitmap);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                    linearLayout.addView(imageView);
                    final int index = i * 7 + j;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImageSpan imageSpan = new ImageSpan(CourseReplyActivity.this, resizedBitmap, ImageSpan.ALIGN_BASELINE);
                            FriendResp friendResp = new FriendResp();
                            friendResp.setType(1);
                            friendResp.setIndex(index);
                            input.insertSpecialStr(EmoticonUtil.emoticonData[index], false, friendResp, imageSpan);
                        }
                    });
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            emoticonPanel.addView(linearLayout);
        }
        isEmoticonReady = true;
    }

    /**
     * questionId is stored as the essay id, and replyInfo must be the reply's JSON for init to
     * parse.
     */
    public static void start(Context context, String questionId, int vid, String replyInfo, boolean isJoin) {
        Intent intent = new Intent(context, CourseReplyActivity.class);
        intent.putExtra(ESSAYID, questionId);
        intent.putExtra(INFO, replyInfo);
        intent.putExtra(VID, vid);
        intent.putExtra(ISJOIN, isJoin);
        context.startActivity(intent);
    }

    @Override
    protected void loadData(int page) {
        // The first page clears the list, resets isOver and passes no cursor; later pages pass the
        // last item's reply time as the cursor.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
            presenter.getReplyList(vid, replyId, null, 15);
        } else {
            presenter.getReplyList(vid, replyId, mItems.get(mItems.size() - 1).getReplyTime(), 15);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_reply;
    }

    @Override
    protected void refreshComplete(boolean success) {
        // On a failed later page the counter steps back, so retrying asks for the same page.
        if (!success && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays enabled only when the load worked and the last page was full.
        success = success && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(success);
        mSwipeRefreshHelper.loadMoreComplete(success);
        setmIsRefreshing(false);
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code and request code of 1000 carry the chosen user as JSON under FRIEND.
        if (resultCode == 1000 && data != null) {
            if (requestCode == 1000) {
                String friendInfo = data.getStringExtra("FRIEND");
                Gson gson = new Gson();
                FriendResp friendResp = gson.fromJson(friendInfo, FriendResp.class);
                // Type 2 marks the insert as a mention, which sendReply later turns into an at
                // piece with the user's id.
                friendResp.setType(2);
                input.insertSpecialStr("@" + friendResp.getRealname(), true, friendResp, new ForegroundColorSpan(Color.parseColor("#3396fb")));
            }
        }
    }
}
