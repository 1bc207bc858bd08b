/*
 * Collects feedback text and photos picked from the album, then submits them through
 * FeedBackPresenter. Photos upload one at a time from the last index down. onViewClicked starts
 * the first upload, and each FeedEvent that reports success starts the next one while total is
 * zero or above. Once total drops below zero, the collected keys go out as a JSON array in the
 * picture field together with the text. A submit without photos calls addFeedback directly;
 * addFeedback closes the screen on success, and error leaves it open for another try.
 */
package com.valvator.doctor.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.util.DensityUtils;
import com.quamevik.baselibrary.util.DateUtils;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lwkandroid.widget.ninegridview.NineGirdImageContainer;
import com.lwkandroid.widget.ninegridview.NineGridBean;
import com.lwkandroid.widget.ninegridview.NineGridView;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.event.FeedEvent;
import com.valvator.doctor.presenter.FeedBackPresenter;
import com.valvator.doctor.presenter.FeedBackView;
import com.valvator.doctor.utils.GlideEngine;
import com.valvator.doctor.utils.GlideImageLoader;
import com.valvator.doctor.utils.UpLoadImg;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedbackActivity extends CommonActivity implements NineGridView.onItemClickListener, FeedBackView {

    @BindView(R.id.feedback_title)
    TitleBarLayout feedbackTitle;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.txt_indicator)
    TextView txtIndicator;
    @BindView(R.id.btn_feedback_submit)
    Button btnFeedbackSubmit;
    @BindView(R.id.ninegridview)
    NineGridView ninegridview;
    private String TAG = "FeedbackActivity";
    /**
     * Photos shown in the grid, in the order they were picked. The list is replaced on each pick,
     * trimmed when a grid item is deleted, and read by index during upload.
     */
    private List<NineGridBean> resultList = null;
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private boolean isPromission = true;
    private UpLoadImg upLoadImg = null;
    /**
     * Index of the next photo to upload. It starts at size minus one and drops by one per upload,
     * so three photos upload indices 2, 1 and 0 and leave total at -1, the signal that all have
     * been sent.
     */
    private int total = 0;
    private FeedBackPresenter presenter = null;
    /**
     * Holds one storage key per photo and is sized from resultList when the submit starts.
     */
    private String[] pictureKeys = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        feedbackTitle.setTitle("意见反馈");
        feedbackTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        presenter = new FeedBackPresenter(this);
        getLifecycle().addObserver(presenter);
        ninegridview.setImageLoader(new GlideImageLoader());
        ninegridview.setIcAddMoreResId(R.mipmap.ic_photo);
        ninegridview.setColumnCount(3);
        ninegridview.setIsEditMode(true);
        ninegridview.setSingleImageSize(DensityUtils.dp2px(110.0f));
        ninegridview.setSingleImageRatio(0.8f);
        ninegridview.setMaxNum(6);
        ninegridview.setSpcaeSize(4);
        ninegridview.setOnItemClickListener(this);
        resultList = new ArrayList<>();
        upLoadImg = new UpLoadImg();
        editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The counter is rebuilt from the EditText on every change. Once the text has 300 or
            // more characters, each further change shows a toast.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s = editContent.getText().toString();
                txtIndicator.setText(s.length() + "/300");
                if (s.length() >= 300) {
                    SystemToast.makeTextShow("输入字符个数超出限制");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Opens the album with room for five photos. Request code 100 is the value onActivityResult
     * matches.
     */
    private void choicePhoto() {
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority("com.valvator.doctor.fileprovider")
                .setCount(5)
                .start(100);
    }


    /**
     * Runs on the main thread after each upload report, so the uploads are chained one after
     * another and never overlap. A failed report stops the chain and closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void feedEventBus(FeedEvent feedEvent) {
        if (feedEvent.isSuccess()) {
            if (total >= 0) {
                upImg();
            } else {
                // With text present, the dialog stays open until addFeedback or error. Without
                // text, the success toast and dialog close happen at once, without waiting for the
                // presenter.
                if (!TextUtils.isEmpty(editContent.getText().toString())) {
                    Map<String, String> conf = new HashMap<>();
                    // Because % is replaced before +, the %2B that replaces + is not escaped a
                    // second time.
                    conf.put("picture", new Gson().toJson(pictureKeys).replace("%", "%25").replace("+", "%2B"));
                    presenter.addFeedback(editContent.getText().toString(), conf);
                } else {
                    Map<String, String> conf = new HashMap<>();
                    conf.put("picture", new Gson().toJson(pictureKeys).replace("%", "%25").replace("+", "%2B"));
                    presenter.addFeedback(null, conf);
                    SystemToast.makeTextShow("上传成功");
                    hideLoadingMsg();
                }
            }
        } else {
            SystemToast.makeTextShow("上传失败");
            hideLoadingMsg();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return is handled, so cancelling the album keeps the current photos.
        if (resultCode == RESULT_OK) {
            if (data != null && requestCode == 100) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                // A new pick replaces the earlier selection instead of adding to it. Each photo's
                // path serves as both the thumbnail and the origin URL, and upImg uploads from the
                // origin URL.
                resultList.clear();
                for (Photo p : resultPhotos) {
                    NineGridBean nineGridBean = new NineGridBean(p.path, p.path, null);
                    resultList.add(nineGridBean);
                }
                ninegridview.setDataList(resultList);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(FeedBackView feedBackView) {

    }


    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public void onNineGirdAddMoreClick(int maxNum) {
        if (isPromission) {
            choicePhoto();
        } else {
            SystemToast.makeTextShow("请授权再添加照片。。。");
        }
    }

    @Override
    public void onNineGirdItemClick(int position, NineGridBean nineGridBean, NineGirdImageContainer imageContainer) {

    }

    @Override
    public void onNineGirdItemDeleted(int position, NineGridBean nineGridBean, NineGirdImageContainer imageContainer) {
        // Removes the same position from resultList, which upImg reads by index.
        resultList.remove(position);
    }

    @OnClick(R.id.btn_feedback_submit)
    public void onViewClicked() {
        // Text is required even when photos are attached.
        if (TextUtils.isEmpty(editContent.getText().toString())) {
            SystemToast.makeTextShow("请添加文字描述");
            return;
        }
        if (resultList != null && resultList.size() != 0) {
            // pictureKeys and total must be set before upImg runs, because upImg writes
            // pictureKeys[total]. Two photos give an array of length 2 and a first upload at index
            // 1.
            pictureKeys = new String[resultList.size()];
            total = resultList.size() - 1;
            upImg();
            showLoadingMsg("上传中", false);
        } else if (!TextUtils.isEmpty(editContent.getText().toString())) {
            showLoadingMsg("上传中", false);
            // Without photos, the text is sent with an empty parameter map.
            Map<String, String> conf = new HashMap<>();
            presenter.addFeedback(editContent.getText().toString(), conf);
        }
    }

    private void upImg() {
        // The path is built from today's date and a random UUID, so each upload, including a retry
        // after an error, gets a new key.
        String key = "app/" + DateUtils.formatToday() + "/" + UUID.randomUUID().toString() + ".jpg";
        // The key goes to the photo's own index, so pictureKeys keeps the same order as
        // resultList.
        pictureKeys[total] = key;
        upLoadImg.asyncPutImage(key, resultList.get(total).getOriginUrl());
        // total is lowered after the put call, so feedEventBus sees -1 only after the last photo's
        // report.
        total--;
    }

    @Override
    public void addFeedback(Object object) {
        // Success closes the screen.
        SystemToast.makeTextShow("上传成功");
        hideLoadingMsg();
        finish();
    }

    @Override
    public void error(String msg) {
        // The screen stays open, so the next submit generates new keys and uploads every photo
        // again.
        SystemToast.makeTextShow("提交失败");
        hideLoadingMsg();
    }
}
