/*
 * Shows one reply with its child replies and lets the user answer it or toggle its like. init
 * reads the reply as JSON from the launching Intent and fills the header through setInfo. Paging
 * runs through the base class calling loadData, with results coming back through getReplyList and
 * refreshComplete. sendReply splits the typed input, including emoticon and @-mention spans from
 * SpEditText, into typed segments; submitReply serializes them and posts them through
 * ReplyPresenter. The presenter's callbacks publishReply, collection and error update the screen,
 * sharing bean, replyId, list, thumbStatus and thumbInFlight across these steps.
 */
package com.valvator.doctor.posts.activity;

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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.FaceBean;
import com.valvator.doctor.bean.FriendResp;
import com.valvator.doctor.bean.PostContentBean;
import com.valvator.doctor.bean.ReplyChildResp;
import com.valvator.doctor.bean.ReplyResp;
import com.valvator.doctor.event.ReplyFreshEvent;
import com.valvator.doctor.posts.adapter.ReplyChildAdapter;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReplyActivity extends BaseRefreshLoadingActivity<ReplyChildResp> implements ReplyView {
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
    @BindView(R.id.text_panel)
    LinearLayout textPanel;
    @BindView(R.id.emoticonPanel)
    LinearLayout emoticonPanel;
    /**
     * Intent extra keys written by start and read in init; INFO carries a ReplyResp as JSON.
     */
    public static final String ESSAYID = "ESSAYID";
    public static final String INFO = "INFO";
    public static final String VID = "VID";
    private ReplyPresenter presenter;
    private String essayId, info, vid;
    /**
     * True while the last loaded page was full (15 items), so more may follow; getReplyList sets
     * it false on a short or missing page, and refreshComplete enables load-more only while it is
     * true.
     */
    private boolean isOver = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_reply;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new ReplyChildAdapter(this, mItems);
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected void loadData(int page) {
        // Loads 15 child replies per request: the first page passes a null cursor, and later pages
        // pass the reply time of the last item already shown, so paging follows a time cursor
        // rather than the page argument.
        if (mCurrPage == FIRST_PAGE) {
            presenter.getReplyList(vid,essayId, replyId, null, 15);
        } else {
            presenter.getReplyList(vid,essayId, replyId,
                    mItems.get(mItems.size() - 1).getReplyTime(), 15);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        hideSoftKeyboard();
        // The INFO extra must hold a ReplyResp JSON; bean and replyId are taken from it before
        // setInfo and any reply request use them.
        info = getIntent().getStringExtra(INFO);
        bean = new Gson().fromJson(info, ReplyResp.class);
        input.setHint("回复" + bean.getRealname());
        replyId = bean.getReplyId();
        essayId = getIntent().getStringExtra(ESSAYID);
        vid = getIntent().getStringExtra(VID);
        postDetailsTitle.setTitle("回复详情");
        postDetailsTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter = new ReplyPresenter(this);
        // Registering the presenter as a lifecycle observer lets it follow this Activity's
        // lifecycle.
        getLifecycle().addObserver(presenter);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendReply();
                }
                // Returning false lets the editor's default action handling continue after the
                // send.
                return false;
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns over 1000 characters and does not trim the text. sendReply
                // refuses text longer than 1000.
                if (input.getText().toString().length() > 1000) {
                    SystemToast.makeTextShow("输入字符个数超出限制");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setInfo();
    }

    private void setInfo() {
        ImageLoader2.loadImageDefault(this, bean.getAvatar(), replyHead);
        replyName.setText(String.format("%s  %s", bean.getRealname(), StringUtil.getString(bean.getDegree())));
        // Like count and state are shown only when an essay id is present; isThumpUp 1 shows the
        // liked icon, 0 the unliked one, and any other value leaves the icon as the layout set it.
        if (essayId != null) {
            replyLikeNum.setText(String.format("%s",bean.getThumpNum()));
            if (bean.getIsThumpUp() == 1) {
                replyLikeImg.setBackgroundResource(R.mipmap.ic_liked);
            } else if (bean.getIsThumpUp() == 0) {
                replyLikeImg.setBackgroundResource(R.mipmap.ic_like);
            }
        }
        replyTime.setText(String.format("%s楼 %s", bean.getFloorNum(), bean.getPublishTime()));
        // The first contentBody entry's content is round-tripped through Gson to become a list of
        // FaceBean segments, which getStringBuilder turns into styled text.
        List<FaceBean> faceBeanList = Util.getObjectList(new Gson().toJson(bean.getReplyContent().getContentBody().get(0).getContent()), FaceBean.class);
        SpannableStringBuilder spannableStringBuilder = getStringBuilder(faceBeanList);
        replyContent.setText(spannableStringBuilder);
    }

    /**
     * Builds display text from segments in order: "txt" is appended plain, "at" is appended in
     * blue, and "face" appends the emoticon index as digits covered by an ImageSpan of the
     * matching asset; null entries, null types and unknown types are skipped.
     */
    private SpannableStringBuilder getStringBuilder(List<FaceBean> faceBeanList) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < faceBeanList.size(); i++) {
            FaceBean faceBean = faceBeanList.get(i);
            if (faceBean != null && faceBean.getType() != null) {
                switch (faceBean.getType()) {
                    case "face":
                        int start1 = spannableStringBuilder.length();
                        try {
                            // For index 12 this opens emoticon/12.gif, doubles its size, appends
                            // "12" and spans those two characters with the image; an IOException
                            // drops the emoticon without a message.
                            InputStream inputStream = this.getAssets().open(String.format("emoticon/%s.gif", faceBean.getIndex()));
                            if (inputStream != null) {
                                Bitmap dstbmp = BitmapFactory.decodeStream(inputStream);
                                Matrix matrix = new Matrix();
                                int width = dstbmp.getWidth();
                                int height = dstbmp.getHeight();
                                matrix.postScale(2f, 2f);
                                Bitmap resizeBmp = Bitmap.createBitmap(dstbmp, 0, 0, width,
                                        height, matrix, true);
                                ImageSpan imageSpan = new ImageSpan(this, resizeBmp, ImageSpan.ALIGN_BASELINE);
                                spannableStringBuilder.append(String.valueOf(faceBean.getIndex()));
                                spannableStringBuilder.setSpan(imageSpan, start1,
                                        start1 + getNumLength(faceBean.getIndex()),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                inputStream.close();
                            }
                        } catch (IOException e) {
                        }
                        break;
                    case "txt":
                        spannableStringBuilder.append(faceBean.getData());
                        break;
                    case "at":
                        int start2 = spannableStringBuilder.length();
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3396fb"));
                        spannableStringBuilder.append(faceBean.getData());
                        spannableStringBuilder.setSpan(colorSpan, start2, start2 + faceBean.getData().length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Counts decimal characters, e.g. 7 gives 1, 12 gives 2 and -3 gives 2 with the sign, matching
     * the text appended for a face index.
     */
    private static int getNumLength(int num) {
        return String.valueOf(num).length();
    }


    private void sendReply() {
        // Blank or whitespace-only input is refused before any loading dialog is shown.
        if (TextUtils.isEmpty(input.getText().toString().trim())) {
            SystemToast.makeTextShow("您还没有输入内容");
            return;
        }
        if (input.getText().toString().length() > 1000) {
            SystemToast.makeTextShow("评论请限制在140字内");
            return;
        }
        showLoadingMsg("提交中。。。");
        // list is reused across sends, so it is cleared before the new content body is built.
        list.clear();
        List<FaceBean> faceBeanList = new ArrayList<>();
        if (!TextUtils.isEmpty(input.getText().toString())) {
            String inputContent = input.getText().toString();
            SpEditText.SpData[] spDatas = input.getSpDatas();
            if (spDatas != null && spDatas.length != 0) {
                // The splitting relies on getSpDatas returning spans in ascending, non-overlapping
                // order; each gap's text is trimmed, and adjacent spans with no gap add no text
                // segment.
                for (int i = 0; i < spDatas.length; i++) {
                    if (i == 0) {
                        if (spDatas[i].getStart() > 0) {
                            faceBeanList.add(new FaceBean(inputContent.substring(0, spDatas[i].getStart()).trim(), "txt"));
                        }
                    } else {
                        if (spDatas[i].getStart() > spDatas[i - 1].getEnd()) {
                            faceBeanList.add(new FaceBean(inputContent.substring(spDatas[i - 1].getEnd(), spDatas[i].getStart()).trim(), "txt"));
                        }
                    }

                    // The span's custom data decides the segment: type 1 keeps its index as a
                    // "face" segment, type 2 keeps the user id as an "at" segment.
                    FriendResp friendResp = (FriendResp) spDatas[i].getCustomData();
                    FaceBean faceBean = null;
                    if (friendResp.getType() == 1) {
                        faceBean = new FaceBean(friendResp.getIndex(), spDatas[i].getShowContent().toString(), "face");
                    } else if (friendResp.getType() == 2) {
                        faceBean = new FaceBean(friendResp.getUserId(), spDatas[i].getShowContent().toString(), "at");
                    }
                    faceBeanList.add(faceBean);
                }
                if (inputContent.length() > spDatas[spDatas.length-1].getEnd()) {
                    faceBeanList.add(new FaceBean(inputContent.substring(spDatas[spDatas.length-1].getEnd(), inputContent.length()).trim(), "txt"));
                }
            } else {
                // Without special spans the whole trimmed input becomes one text segment.
                faceBeanList.add(new FaceBean(input.getText().toString().trim(), "txt"));
            }
            // All segments go into a single "text" content block, which submitReply serializes.
            list.add(new PostContentBean("text", faceBeanList));
            submitReply();
        }
    }

    /**
     * Content body built by sendReply and read by submitReply.
     */
    List<PostContentBean> list = new ArrayList<>();
    private ReplyResp bean = null;
    private String replyId;
    /**
     * Requested like state of the pending toggle: 1 to like, 0 to unlike, -1 before any toggle;
     * collection applies it once the server answers.
     */
    private int thumbStatus = -1;
    /**
     * True while a like toggle waits for the server's answer.
     */
    private boolean thumbInFlight = false;

    /**
     * essayId and vid are sent only when present; replyId always names the reply being answered.
     */
    private void submitReply() {
        Map<String, String> map = new HashMap<>();
        if (essayId != null)
            map.put("essayId", essayId);
        if (vid != null)
            map.put("vid", vid);
        map.put("replyId", replyId);
        // 转义%
        map.put("contentBody", new Gson().toJson(list).replace("%", "%25").replace("+", "%2B"));
        presenter.publishReply(map);
    }

    /**
     * Does nothing if the input view is not bound or the input method service is unavailable.
     */
    private void hideSoftKeyboard() {
        if (input == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) return;
        inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    @Override
    public void setPresenter(ReplyView presenter) {
    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * On a successful post the input is emptied and the list reloads from the first page so the
     * new reply appears; ReplyFreshEvent tells other EventBus subscribers to refresh.
     */
    @Override
    public void publishReply(ReplyResp resp) {
        hideLoadingMsg();
        input.setText("");
        // 重新加载第一页
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
        SystemToast.makeTextShow("提交成功");
        EventBus.getDefault().post(new ReplyFreshEvent());

    }

    @Override
    public void publishReply(Object object) {

    }

    @Override
    public void getAllReplyList(BBDPageListEntity<ReplyResp> resp) {

    }

    @Override
    public void getReplyList(BBDPageListEntity<ReplyChildResp> resp) {
        // On the first page the list is replaced and isOver reset; a null response or one shorter
        // than 15 items marks the end, and the data is appended before refreshComplete redraws.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        if (resp == null || resp.getData().size() < 15)
            isOver = false;
        if (resp != null) {
            mItems.addAll(resp.getData());
        }
        refreshComplete(true);
    }

    /**
     * Success of a like toggle: bean takes the requested state and the count moves by one, e.g. 4
     * becomes 5 on like or 3 on unlike, before the new count is shown.
     */
    @Override
    public void collection(Object object) {
        // Clearing the flag lets the next tap send a new toggle.
        thumbInFlight = false;
        bean.setIsThumpUp(thumbStatus);
        if (thumbStatus == 1) {
            replyLikeImg.setBackgroundResource(R.mipmap.ic_liked);
            bean.setThumpNum(bean.getThumpNum() + 1);
        } else {
            replyLikeImg.setBackgroundResource(R.mipmap.ic_like);
            bean.setThumpNum(bean.getThumpNum() - 1);
        }
        replyLikeNum.setText(bean.getThumpNum() + "");
    }

    /**
     * Failure callback shared by posting and liking: it releases the like guard and closes the
     * posting dialog so either action can be retried.
     */
    @Override
    public void error(String msg) {
        thumbInFlight = false;
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void errorList(String msg) {
        // A failed list load is reported to refreshComplete as unsuccessful, which also turns
        // load-more off.
        refreshComplete(false);
        SystemToast.makeTextShow(msg);
    }


    /**
     * info must be a ReplyResp serialized as JSON; essayId or vid may be null, and a null essayId
     * hides the like state and disables liking.
     */
    public static void start(Context context, String essayId, String vid, String info) {
        Intent intent = new Intent(context, ReplyActivity.class);
        intent.putExtra(ESSAYID, essayId);
        intent.putExtra(INFO, info);
        intent.putExtra(VID, vid);
        context.startActivity(intent);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // After a failed load of a page past the first, mCurrPage steps back one, e.g. 3 becomes
        // 2; a failed first page leaves it at FIRST_PAGE.
        if (!isSuccess && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays enabled only when this load succeeded and isOver is still true.
        mSwipeRefreshHelper.setLoadMoreEnable(isSuccess && isOver);
        mSwipeRefreshHelper.loadMoreComplete(isSuccess && isOver);
        setmIsRefreshing(false);
    }

    /**
     * Set once prepareEmoticon has filled the panel.
     */
    private boolean isEmoticonReady = false;

    @OnClick({R.id.input, R.id.reply_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.input:
                // Tapping the text field hides the emoticon panel.
                emoticonPanel.setVisibility(View.GONE);
                break;
            case R.id.reply_like:
                // Liking needs an essay id, so replies opened without one ignore taps on the like
                // area.
                if(essayId!=null)
                thumb();
                break;
        }
    }


    private void thumb() {
        // Taps are ignored while a toggle is pending, so one server answer cannot move the count
        // twice; a liked reply (1) requests 0, any other state requests 1.
        if (thumbInFlight) return;
        thumbInFlight = true;
        if (bean.getIsThumpUp() == 1) {
            thumbStatus = 0;
            presenter.collection(essayId, thumbStatus, bean.getReplyId(), "thumpUp");
        } else {
            thumbStatus = 1;
            presenter.collection(essayId, thumbStatus, bean.getReplyId(), "thumpUp");
        }
    }


    /**
     * Fills the panel with 5 rows of 7 emoticons, indices 0 to 34 from row*7+column, e.g. row 2
     * column 3 gives 17; each asset is scaled 3.5 times, and a missing asset leaves that cell out.
     */
    private void prepareEmoticon() {
        if (emoticonPanel == null) return;
        for (int j = 0; j < 5; j++) {
            final LinearLayout ll = new LinearLayout(this);
            ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            for (int i = 0; i < 7; i++) {
                try {
                    final int index = j * 7 + i;
                    InputStream inputStream = this.getAssets().open(String.format("emoticon/%s.gif", index));
                    Bitmap dstbmp = BitmapFactory.decodeStream(inputStream);
                    Matrix matrix = new Matrix();
                    int width = dstbmp.getWidth();
                    int height = dstbmp.getHeight();
                    matrix.postScale(3.5f, 3.5f);
                    final Bitmap resizeBmp = Bitmap.createBitmap(dstbmp, 0, 0, width,
                            height, matrix, true);
                    final ImageView imageView = new ImageView(this);
                    imageView.setImageBitmap(resizeBmp);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                    ll.addView(imageView);
                    // A tap inserts the emoticon's text with an ImageSpan, tagged with a type 1
                    // FriendResp holding the index, so sendReply later turns it into a "face"
                    // segment.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ImageSpan imageSpan = new ImageSpan(ReplyActivity.this, resizeBmp, ImageSpan.ALIGN_BASELINE);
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
            emoticonPanel.addView(ll);
        }
        if (!isEmoticonReady) isEmoticonReady = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a result where both the request and result code are 1000: the FRIEND extra is
        // parsed as a FriendResp, marked type 2 so sendReply emits an "at" segment with its user
        // id, and inserted as "@" plus the name in blue.
        if (resultCode == 1000 && data != null) {
            switch (requestCode) {
                case 1000:
                    String friendInfo = data.getStringExtra("FRIEND");
                    FriendResp friendResp = new Gson().fromJson(friendInfo, FriendResp.class);
                    friendResp.setType(2);
                    input.insertSpecialStr("@" + friendResp.getRealname(), true, friendResp, new ForegroundColorSpan(Color.parseColor("#3396fb")));
                    break;
            }
        }
    }
}
