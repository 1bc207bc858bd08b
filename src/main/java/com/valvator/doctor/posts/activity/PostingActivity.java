/*
 * Lets the user compose a post with a title and a rich body in which emoticons, @-mentions and
 * picked photos sit as spans inside the SpEditText, each tagged with a FriendResp whose type is 1,
 * 2 or 3. After the title and body are checked and the dialog is confirmed, submit() rebuilds the
 * body into an ordered list of text and img segments. When photos are present, upImg() uploads
 * them one at a time, and each FeedEvent success triggers the next upload, or submitData() once
 * all are done. submitData() encodes the list as JSON and hands it to the presenter, which answers
 * through publishEssay or error.
 */
package com.valvator.doctor.posts.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.util.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.FaceBean;
import com.valvator.doctor.bean.FriendResp;
import com.valvator.doctor.bean.PostContentBean;
import com.valvator.doctor.bean.TagImageBean;
import com.valvator.doctor.event.FeedEvent;
import com.valvator.doctor.presenter.PosttingPresenter;
import com.valvator.doctor.presenter.PosttingView;
import com.valvator.doctor.utils.EmoticonUtil;
import com.valvator.doctor.utils.GlideEngine;
import com.valvator.doctor.utils.UpLoadImg;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SpEditText;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostingActivity extends CommonActivity implements PosttingView {

    @BindView(R.id.posting_title)
    TitleBarLayout postingTitle;
    @BindView(R.id.posting_edit_title)
    EditText postingEditTitle;
    @BindView(R.id.emoticonPanel)
    LinearLayout emoticonPanel;
    @BindView(R.id.first_edit)
    SpEditText firstEdit;
    @BindView(R.id.posting_change)
    ImageView postingChange;
    @BindView(R.id.posting_photo)
    ImageView postingPhoto;
    @BindView(R.id.txt_con)
    TextView txtCon;

    /**
     * Set to true only at the end of prepareEmoticon, once every row of the emoticon panel has
     * been built.
     */
    private boolean isEmoticonReady = false;

    /**
     * The field that last took focus; the keyboard show and hide helpers act on it and do nothing
     * while it is null.
     */
    private EditText curEditText = null;
    /**
     * Ordered body segments built by submit(); upImg() later fills each img segment with its
     * upload key, and submitData() serialises the list.
     */
    List<PostContentBean> list = new ArrayList<>();
    private boolean hasImg = false;//有无图片

    /**
     * Each entry pairs the index of an img segment in list with the local file path of the photo
     * to upload for it.
     */
    private List<TagImageBean> pathList = new ArrayList<>();

    private UpLoadImg upLoadImg = null;
    /**
     * Index into pathList of the next photo to upload; it counts down from pathList.size() - 1 and
     * reaches -1 when none are left.
     */
    private int imgTotal = 0;

    private PosttingPresenter presenter = null;
    private List<FriendResp> friendRespList = new ArrayList<>();
    /**
     * During submit(), the index in list of the text segment that is currently collecting plain
     * text, faces and mentions.
     */
    private int posation = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_posting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        postingTitle.setTitle("发帖");
        postingTitle.setLeftImage(R.mipmap.ic_back_w, new TitleBarLayout.OnClickCallBackListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        /*提交*/
        postingTitle.setRightText("提交", new TitleBarLayout.OnClickCallBackListener() {
            @Override
            public void onClick(View view) {
                // Both the title and the trimmed body must be non-empty before the confirmation
                // dialog is shown.
                if (TextUtils.isEmpty(postingEditTitle.getText().toString().trim())){
                    SystemToast.makeTextShow("请添加标题");
                    return;
                }
                if (TextUtils.isEmpty(firstEdit.getText().toString().trim())){
                    SystemToast.makeTextShow("请添加帖子内容");
                    return;
                }
                // The dialog is built once and then reused; confirming dismisses it and starts
                // submit().
                if (commonDialog == null){
                    commonDialog = new CommonDialog(PostingActivity.this)
                            .setTitle("确认要发布吗？")
                            .setNegtive("取消")
                            .setPositive("确认")
                            .setOnClickBottomListener(new OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    commonDialog.dismiss();
                                    submit();
                                }

                                @Override
                                public void onNegtiveClick() {
                                    commonDialog.dismiss();
                                }
                            });
                }
                commonDialog.show();
            }
        });

        postingEditTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns once the title reaches 1000 characters; the text is neither cut nor
                // blocked.
                if (postingEditTitle.getText().toString().length() >= 1000) {
                    SystemToast.makeTextShow("输入字符个数超出限制");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        firstEdit.setTag(0);

        // The title field hides the emoticon panel and the photo button while it has focus,
        // because spans can only be inserted into firstEdit.
        postingEditTitle.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                curEditText = postingEditTitle;
                emoticonPanel.setVisibility(View.GONE);
                postingPhoto.setVisibility(View.GONE);
            } else {
                postingPhoto.setVisibility(View.VISIBLE);
            }

        });

        firstEdit.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus)
                curEditText = firstEdit;
        });

        // The screen width becomes the target width of the photo bitmaps loaded in
        // onActivityResult.
        width = ScreenUtil.getScreenWidth(this);
        height = ScreenUtil.getScreenHeight(this);

        // Registering the presenter as a lifecycle observer lets it follow this activity's
        // lifecycle.
        presenter = new PosttingPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    private int width = 0;
    private int height = 0;

     CommonDialog commonDialog = null;

    /**
     * 处理发帖
     */
     final void submit() {
        // Per-submit state is reset so that a retry after a failed upload does not add segments to
        // the old ones.
        list.clear();
        pathList.clear();
        hasImg = false;
        posation = 0;
        showLoadingMsg("上传中。。。");
        friendRespList.clear();

        if (!TextUtils.isEmpty(firstEdit.getText().toString())) {
            String s = firstEdit.getText().toString();

            SpEditText.SpData[] spDatas = firstEdit.getSpDatas();

            // With no spans, the whole trimmed body becomes one text segment holding a single
            // "txt" piece.
            if (spDatas == null || spDatas.length == 0){//只有文字
                List<FaceBean> faceBeans = new ArrayList<>();
                faceBeans.add(new FaceBean(firstEdit.getText().toString().trim(),"txt"));
                list.add(new PostContentBean("text",faceBeans));
            }else {//有其他
                /*图片处理*/
                for (int i = 0; i < spDatas.length; i++) {
                    // First pass: each photo span adds an empty text segment followed by an img
                    // segment, and records the img index. For two photos, list becomes [text0,
                    // img1, text2, img3] and pathList holds indexes 1 and 3.
                    FriendResp friendResp = (FriendResp) spDatas[i].getCustomData();
                    if (friendResp.getType() == 3) {
                        List<FaceBean> twoFaceBeans = new ArrayList<>();
                        hasImg = true;
                        list.add(new PostContentBean("text", twoFaceBeans));
                        list.add(new PostContentBean("img", null));
                        pathList.add(new TagImageBean(list.size() - 1, friendResp.getPath()));
                    }
                }

                /*文字*/
                List<FaceBean> faceBeans = new ArrayList<>();
                // Trailing text segment, at index pathList.size() * 2, which receives content that
                // follows the last photo.
                list.add(new PostContentBean("text", faceBeans));

                // Second pass: each span's preceding text, plus any face or mention, is appended
                // to the text segment at index posation.
                for (int i = 0; i < spDatas.length; i++) {

                    FriendResp friendResp = (FriendResp) spDatas[i].getCustomData();
                    List<FaceBean> contentBeans = (List) list.get(posation).getContent();
                    Log.e("submit: ", "posation" + posation);


                    // The text before the first span, or the gap between the previous span's end
                    // and this span's start, is added trimmed as a "txt" piece. Spans that touch
                    // each other add no piece.
                    if (i == 0) {
                        if (spDatas[0].getStart() > 0)
                            contentBeans.add(new FaceBean(s.substring(0, spDatas[0].getStart()).trim(), "txt"));
                    } else if (spDatas[i].getStart() > spDatas[i - 1].getEnd()) {
                        contentBeans.add(new FaceBean(s.substring(spDatas[i - 1].getEnd(), spDatas[i].getStart()).trim(), "txt"));
                    }

                    FaceBean faceBean = null;

                    // Type 1 adds a face piece carrying its emoticon index. Type 2 adds an "at"
                    // piece with the user id and type, and records the mention. Type 3 adds no
                    // piece here.
                    if (friendResp.getType() == 1) {
                        faceBean = new FaceBean(friendResp.getIndex(), spDatas[i].getShowContent().toString(), "face");
                    } else if (friendResp.getType() == 2) {
                        faceBean = new FaceBean(spDatas[i].getShowContent().toString(), "at", friendResp.getUserId() + "", friendResp.getUserType());
                        friendRespList.add(friendResp);
                    }

                    if (faceBean != null)
                        contentBeans.add(faceBean);

                    // A photo moves posation by 2 so that it skips its img segment. With two
                    // photos, posation goes 0, 2, 4, which makes content after the last photo land
                    // in the trailing segment.
                    if (friendResp.getType() == 3 && posation >= pathList.size() * 2) {
                        posation ++;
                    } else if (friendResp.getType() == 3 && posation < pathList.size() * 2) {
                        posation += 2;
                    }

                    // Text after the last span is trimmed and appended as one more text segment at
                    // the end of list.
                    if (i == spDatas.length - 1 && s.length() > spDatas[i].getEnd() && i >= 0) {
                        List<FaceBean> oneFaceBeans = new ArrayList<>();
                        oneFaceBeans.add(new FaceBean(s.substring(spDatas[i].getEnd()).trim(), "txt"));
                        list.add(new PostContentBean("text", oneFaceBeans));
                    }

                }
            }

            if (hasImg) {
                // Uploads begin from the last entry in pathList and work backwards.
                imgTotal = pathList.size() - 1;
                if (upLoadImg == null)
                    upLoadImg = new UpLoadImg();
                upImg();
            } else {
                submitData();
            }
        }
    }



    /**
     * Builds the request from title and list; it runs after the last upload, or straight from
     * submit() when there are no photos.
     */
    private void submitData(){
        //去除空字符串
        for (int i = list.size() - 1; i >= 0; i--) {
            // Walks backwards so that removals do not shift entries not yet checked. An empty text
            // segment prints as "[]", which is 2 characters, so it is dropped.
            if (list.get(i).getContent().toString().length() < 8) {
                list.remove(i);
            }
        }
        Map<String, String> map = new HashMap<>();
        // The % sign is replaced before + is; the reverse order would turn the inserted %2B into
        // %252B.
        map.put("title", postingEditTitle.getText().toString().trim().replace("%", "%25").replace("+", "%2B"));
        Log.e("submitData: ", new Gson().toJson(list));
        map.put("contentBody", new Gson().toJson(list).replace("%", "%25").replace("+", "%2B"));
        presenter.publishEssay(map);
    }

    private void upImg() {
        StringBuilder stringBuilder = new StringBuilder();
        // Object key of the form app/<doctorId>/<random UUID>.jpg, which is unique for each
        // upload.
        stringBuilder.append("app/")
                .append(App.getDoctorId())
                .append("/")
                .append(UUID.randomUUID().toString())
                .append(".jpg");
        // The img segment gets its key before the upload starts, so submitData() sends keys rather
        // than local paths.
        list.get(pathList.get(imgTotal).getPosation()).setContentType("img");
        list.get(pathList.get(imgTotal).getPosation()).setContent(stringBuilder.toString());
        upLoadImg.asyncPutImage(stringBuilder.toString(), pathList.get(imgTotal).getPath());
        // With two photos, imgTotal goes 1 → 0 → -1 across the calls; the success event at -1
        // triggers submitData().
        imgTotal--;
    }

    /**
     * 处理图片上传后的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void feedEventBus(FeedEvent feedEvent) {
        // Delivered on the main thread after each upload. Success continues the chain; failure
        // stops it, leaving the remaining photos unsent and nothing published.
        if (feedEvent.isSuccess()) {
            if (imgTotal >= 0) {
                upImg();
            } else {
                submitData();
            }
        } else {
            SystemToast.makeTextShow("上传失败");
            hideLoadingMsg();
        }

    }

    @Override
    public void setPresenter(PosttingView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Presenter success callback: the post was published, so the loading dialog is closed and the
     * screen finishes.
     */
    @Override
    public void publishEssay(Object obj) {
        hideLoadingMsg();
        finish();
    }

    /**
     * Presenter failure callback: shows the message and closes the loading dialog, keeping the
     * draft on screen.
     */
    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
        hideLoadingMsg();
    }

    @OnClick({R.id.posting_change, R.id.posting_photo, R.id.first_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.posting_change:
                // Toggles the keyboard for the focused field and always hides the emoticon panel.
                if (isSoftShowing()) {
                    hideSoftKeyboard();
                } else {
                    showSoftKeyboard();
                }
                emoticonPanel.setVisibility(View.GONE);
                break;
            case R.id.posting_photo:
                hideSoftKeyboard();
                choicePhoto();
                break;
            case R.id.first_edit:
                emoticonPanel.setVisibility(View.GONE);
                break;
        }
    }

    private void hideSoftKeyboard() {
        if (curEditText == null)
            return;
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm == null)
            return;
        imm.hideSoftInputFromWindow(curEditText.getWindowToken(), 0);
    }

    private void showSoftKeyboard() {
        if (curEditText == null)
            return;
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm == null)
            return;
        // SHOW_FORCED keeps the keyboard up even though the request does not come from a direct
        // tap in the field.
        imm.showSoftInput(curEditText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Reports a keyboard when the visible frame ends above the decor view's bottom. For example, a
     * height of 2000 and rect.bottom of 1200 give 800, which is not zero, so it returns true.
     */
    private boolean isSoftShowing() {
        //获取当前屏幕的大小
        int screenHeight = getWindow().getDecorView().getHeight();
        //创建一个Rect对象，用来存储Window当前可视区域的大小
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return screenHeight - rect.bottom != 0;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // The keyboard-hide listener is detached before teardown so that it does not fire into a
        // destroyed activity.
        firstEdit.setOnKeyBoardHideListener(null);
        super.onDestroy();
    }

    private void choicePhoto() {
        // Opens the album with camera capture enabled and at most 9 picks; results come back in
        // onActivityResult under request code 100.
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority("com.valvator.doctor.fileprovider")
                .setCount(9)
                .start(100);
    }

    private void prepareEmoticon() {
        if (emoticonPanel == null)
            return;

        // Builds 5 rows of 7 cells, so indexes run 0 to 34; for i = 2 and j = 3, asset
        // emoticon/17.gif gets index 17.
        for (int i = 0; i < 5; i++) {
            LinearLayout emoticonLayout = new LinearLayout(PostingActivity.this);
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            emoticonLayout.setLayoutParams(lineParams);
            for (int j = 0; j < 7; j++) {
                try {
                    InputStream is = getAssets().open(String.format("emoticon/%s.gif", i * 7 + j));
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    Matrix matrix = new Matrix();
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Scales each gif by 3.5, so a 20×20 bitmap becomes 70×70.
                    matrix.postScale(3.5f, 3.5f);
                    Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                    ImageView emoticonImage = new ImageView(PostingActivity.this);
                    emoticonImage.setImageBitmap(resizeBitmap);
                    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    emoticonImage.setLayoutParams(imageParams);
                    emoticonLayout.addView(emoticonImage);
                    final Bitmap finalResizeBitmap = resizeBitmap;
                    final int index = i * 7 + j;
                    // A tap inserts the emoticon's text from EmoticonUtil.emoticonData at the same
                    // index, drawn as the scaled bitmap and tagged type 1 so that submit() emits a
                    // face piece.
                    emoticonImage.setOnClickListener(view -> {
                        ImageSpan imageSpan = new ImageSpan(PostingActivity.this, finalResizeBitmap, ImageSpan.ALIGN_BASELINE);
                        FriendResp friendResp = new FriendResp();
                        friendResp.setType(1);
                        friendResp.setIndex(index);
                        firstEdit.insertSpecialStr(EmoticonUtil.emoticonData[index], false,friendResp,imageSpan);
                    });

                    // An IOException skips this cell, leaving that row with fewer images.
                    is.close();
                } catch (IOException e) {
                }
            }
            emoticonPanel.addView(emoticonLayout);
        }
        isEmoticonReady = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 returns picked photos. Result code 1000 with request code 1000 returns a
        // chosen user to mention.
        if (resultCode == RESULT_OK) {
            if (null != data && requestCode == 100) {
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");//原图的地址
                for (int i = 0; i < resultPaths.size(); i++) {
                    File file = new File(resultPaths.get(i));
                    String path = resultPaths.get(i);
                    // Each photo is loaded asynchronously at screen width by 300. When ready, an
                    // "i" placeholder is inserted, drawn as the bitmap and tagged type 3 with the
                    // file path, followed by a space.
                    Glide.with(this).asBitmap().load(file).into(
                            new SimpleTarget<Bitmap>(width, 300) {
                                @Override
                                public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    ImageSpan imageSpan = new ImageSpan(PostingActivity.this, resource, ImageSpan.ALIGN_BASELINE);
                                    FriendResp friendResp = new FriendResp();
                                    friendResp.setType(3);
                                    friendResp.setPath(path);
                                    firstEdit.insertSpecialStr("i", false,friendResp,imageSpan);
                                    firstEdit.insertNormalStr(" ");
                                }
                            });
                    // One timer per photo reopens the keyboard 100 ms later, on the main thread;
                    // the disposable is held in compositeDisposable.
                    compositeDisposable.add(Observable.timer(100L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((Consumer<Long>) aLong -> {
                                showSoftKeyboard();
                            }));
                }

            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        } else if (resultCode == 1000){
            if (data != null && requestCode == 1000) {
                String serializable = data.getStringExtra("FRIEND");
                // The friend arrives as JSON in the FRIEND extra and is tagged type 2, so that
                // submit() turns it into an "at" piece.
                FriendResp friendResp = new Gson().fromJson(serializable, FriendResp.class);
                friendResp.setType(2);
                // Inserts the mention as "@" plus the friend's real name, coloured with a
                // foreground span.
                firstEdit.insertSpecialStr("@" + friendResp.getRealname(), true, friendResp,new ForegroundColorSpan(Color.parseColor("#3396fb")));
            }
        }
    }


    /**
     * Launches this screen from any Context.
     */
    public static final void start(Context context) {
        context.startActivity(new Intent(context, PostingActivity.class));
    }

    /**
     * Counts the characters in the decimal form, so 305 gives 3 and -12 gives 3 because the minus
     * sign counts.
     */
    private static int getNumLength(int num) {
        return String.valueOf(num).length();
    }

}
