/*
 * Runs a doctor's chat screen: intent extras pick the conversation, messages show in a ListView
 * backed by messageList, and two presenters feed it. ImPresenter fetches pages of server-side
 * history, which getMsgList rebuilds into TIMMessage objects and prepends; after the first page,
 * initIm starts ChatPresenter once, and live or sent messages then arrive through the showMessage
 * overloads and are appended. Text goes straight to ChatPresenter, while images and voice are
 * uploaded first through UpLoadImg, whose success callbacks wrap the remote key in an IdentifyMsg
 * payload and send it. Long-press menus, scroll-to-top paging and the countdown label all read or
 * change the same messageList.
 */
package com.valvator.doctor.chart;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.search.core.PoiInfo;
import com.quamevik.baselibrary.util.DateUtils;
import com.quamevik.baselibrary.util.StatusBarUtil2;
import com.quamevik.baselibrary.nets.TokenExpiredEvent;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.widget.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ChartStatusResp;
import com.valvator.doctor.bean.ChatServiceGroupResp;
import com.valvator.doctor.bean.CreatePrescriptionResp;
import com.valvator.doctor.bean.ImMsgResp;
import com.valvator.doctor.bean.PrescriptionResp;
import com.valvator.doctor.bean.ServiceGroupMsg;
import com.valvator.doctor.bean.StatusResp;
import com.valvator.doctor.chart.adapter.ChatAdapter;
import com.valvator.doctor.chart.event.ISoundCallBack;
import com.valvator.doctor.chart.event.ServiceGroupEvent;
import com.valvator.doctor.chart.model.CustomMessage;
import com.valvator.doctor.chart.model.CustomTextMessage;
import com.valvator.doctor.chart.model.FaceMsg;
import com.valvator.doctor.chart.model.IMMsg;
import com.valvator.doctor.chart.model.IdentifyContent;
import com.valvator.doctor.chart.model.IdentifyMsg;
import com.valvator.doctor.chart.model.ImageMessage;
import com.valvator.doctor.chart.model.ImageMsg;
import com.valvator.doctor.chart.model.IsResponseResp;
import com.valvator.doctor.chart.model.LocationMsg;
import com.valvator.doctor.chart.model.MessageFactory;
import com.valvator.doctor.chart.model.MyImgMessage;
import com.valvator.doctor.chart.model.MyImgMsg;
import com.valvator.doctor.chart.model.MyLocationElem;
import com.valvator.doctor.chart.model.MyLocationMessage;
import com.valvator.doctor.chart.model.MyVoice;
import com.valvator.doctor.chart.model.MyVoiceMessage;
import com.valvator.doctor.chart.model.NewOverPlusResp;
import com.valvator.doctor.chart.model.OverPlusResp;
import com.valvator.doctor.chart.model.ServiceGroupMessage;
import com.valvator.doctor.chart.model.ServiceMessage;
import com.valvator.doctor.chart.model.TextMessage;
import com.valvator.doctor.chart.model.TxtMsg;
import com.valvator.doctor.chart.presener.ChatPresenter;
import com.valvator.doctor.chart.view.ChatView;
import com.valvator.doctor.presenter.ImPresenter;
import com.valvator.doctor.utils.GlideEngine;
import com.valvator.doctor.utils.MediaUtil;
import com.valvator.doctor.utils.RecorderUtil;
import com.valvator.doctor.utils.UpLoadImg;
import com.valvator.doctor.widght.ChatInput;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.MyCountDownTimer;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TemplateTitle;
import com.valvator.doctor.widght.VoiceSendingView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMLocationElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.youth.banner.WeakHandler;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天界面
 */
public class DoctorChatActivity extends FragmentActivity implements ISoundCallBack, ChatView {

    private static final String TAG = "ChatActivity";
    /**
     * Backing list shared with ChatAdapter; index 0 is the oldest loaded message and the end is
     * the newest. History is inserted at 0 and live messages are appended, and context-menu
     * positions index straight into this list, so rows and entries must stay in step.
     */
    private List<com.valvator.doctor.chart.model.Message> messageList = new ArrayList<com.valvator.doctor.chart.model.Message>();
    private ChatAdapter adapter;
    private ChatInput input;
    private static final int IMAGE_STORE = 200;    // 图库选择
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;//拍照
    private ListView listView;
    private String identify;
    private String name;
    private TemplateTitle title;
    private String titleStr;
    private TIMConversationType type;
    private String userId;
    String userType;
    private ChatPresenter presenter;
    /**
     * Intent extra keys written by navToChat and read back in onCreate; both sides must use these
     * same constants or the extras come back null.
     */
    private static final String IDENTIFY = "IDENTIFY";
    private static final String TYPE = "TYPE";
    private static final String NAME = "NAME";
    private static final String ISOVER = "ISOVER";
    private static final String USERID = "USERID";
    private static final String USERTYPE = "USERTYPE";
    private static final String CONVID = "CONVID";
    private static final String HEAD = "HEAD";
    private Uri fileUri;
    /**
     * Request codes for the service and location pickers; onActivityResult matches them and then
     * expects the result codes 885 and 882 from those screens.
     */
    private static final int SERVICE = 553;
    private static final int LOCATION = 555;
    /**
     * 语音按钮控件
     */
    private VoiceSendingView voiceSendingView;


    private UpLoadImg upLoadImg;//图片上传
    /**
     * Remote key and local file of the most recent image upload; sendImg overwrites both for every
     * file it starts, and imgSuccess builds its message from whatever values are current.
     */
    private String imgUrl;
    String path;
    private String headUrl;

    private String soundUrl;    // 语音上传成功后的Url
    private String soundPath;   // 录音文件地址

    /**
     * A zero duration here makes success() refuse to build a voice message, so it doubles as the
     * "no valid recording" marker.
     */
    private long soundLen = 0;  // 记录语音时长

    private LoadingDialog progressDialog = null;


    /**
     * Countdown length in milliseconds, set by overplus from a seconds value times 1000; the timer
     * ticks once per 1000 ms interval.
     */
    private long mMillisInFuture = 0;
    private long mCountDownInterval = 1000;


    private TextView textView = null;
    private OverPlusResp plusResp = null;
    private boolean isOver = false;
    LinearLayout statusLayout;

    /**
     * Packs every chat parameter into the intent; the conversation type is an enum passed as
     * Serializable and cast back in onCreate. FLAG_ACTIVITY_NEW_TASK lets callers start this
     * screen from a non-Activity context such as the application.
     */
    public static void navToChat(Context context, String identify, String name, TIMConversationType type, boolean isOver, String userId, String userType, String convId, String head) {
        Intent intent = new Intent(context, DoctorChatActivity.class);
        intent.putExtra(IDENTIFY, identify);
        intent.putExtra(TYPE, type);
        intent.putExtra(NAME, name);
        intent.putExtra(ISOVER, isOver);
        intent.putExtra(USERID, userId);
        intent.putExtra(USERTYPE, userType);
        intent.putExtra(CONVID, convId);
        intent.putExtra(HEAD, head);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil2.getStatusBarHeight(DoctorChatActivity.this);

        setContentView(R.layout.activity_chat);
        // Extras are read before the presenters are built because ChatPresenter needs identify and
        // type, and the server calls below need userId, userType and convId.
        isOver = getIntent().getBooleanExtra(ISOVER, false);
        identify = getIntent().getStringExtra(IDENTIFY);
        type = (TIMConversationType) getIntent().getSerializableExtra(TYPE);
        name = getIntent().getStringExtra(NAME);
        userId = getIntent().getStringExtra(USERID);
        userType = getIntent().getStringExtra(USERTYPE);
        convId = getIntent().getStringExtra(CONVID);
        headUrl = getIntent().getStringExtra(HEAD);
        title = (TemplateTitle) findViewById(R.id.chat_title);
        textView = (TextView) findViewById(R.id.chart_wait);
        statusLayout = (LinearLayout) findViewById(R.id.chart_status_layout);
        // The status strip starts hidden; nothing else shown in this class makes it visible.
        statusLayout.setVisibility(View.GONE);
        title.setTitleText(name);
        presenter = new ChatPresenter(this, identify, type);
        imPresenter = new ImPresenter(this);
        // ImPresenter observes this activity's lifecycle, so it receives the same create, pause
        // and destroy transitions.
        getLifecycle().addObserver(imPresenter);
        StatusBarUtil2.setStatusBarMode(this, false, false);

        // Registers for TokenExpiredEvent and ServiceGroupEvent; the matching unregister is in
        // onDestroy, and without it the bus would keep delivering to a finished activity.
        EventBus.getDefault().register(DoctorChatActivity.this);
        input = (ChatInput) findViewById(R.id.input_panel);
        input.setChatView(this);
        input.setShowModel(false);
        adapter = new ChatAdapter(this, R.layout.item_message, messageList, headUrl);
        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        // TRANSCRIPT_MODE_NORMAL makes the list follow new rows only while the user is already at
        // the bottom, so reading older messages is not interrupted.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the message list collapses the input panel; returning false leaves the
                // touch to the ListView so scrolling and long-press menus still work.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    input.setInputMode(ChatInput.InputMode.NONE);
                }
                return false;
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // First visible position, kept by onScroll so onScrollStateChanged can tell whether
            // the list rests at its top.
            private int firstItem;

            // 当不滚动时
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling stops with row 0 visible, asks for the next 20 older records,
                // passing the oldest loaded seqtime as the anchor, or 0 when nothing is loaded
                // yet. Unlike the onCreate request, the last argument here is null.
                if (scrollState == SCROLL_STATE_IDLE && firstItem == 0) {
                    //加载更多功能的代码
                    if (messageList.size() > 0) {
                        Log.e(TAG, "onScrollStateChanged: " + messageList.get(0).getSeqtime());
                        imPresenter.getImList(null, null, null, 20, messageList.get(0).getSeqtime(), userId, userType, convId, null);
                    } else {
                        imPresenter.getImList(null, null, null, 20, 0, userId, userType, convId, null);
                    }

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstItem, int visibleItemCount, int totalItemCount) {
                this.firstItem = firstItem;
            }
        });
        // Long-presses on rows now open the menu built in onCreateContextMenu.
        registerForContextMenu(listView);
        // Only one-to-one chats get the title-bar action that clears the record; group and other
        // types leave the title unchanged.
        switch (type) {
            case C2C:
                title.setMoreTextContext("清空记录");
                title.setMoreTextAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showClearDialog();
                    }
                });
                break;
            case Group:
                break;
            default:
                break;
        }
        // First history page: 20 records from anchor 0. The reply arrives in getMsgList, which
        // also starts the live ChatPresenter.
        imPresenter.getImList(null, null, null, 20, 0, userId, userType, convId, "conversation");
        voiceSendingView = (VoiceSendingView) findViewById(R.id.voice_sending);
        // Reports status 3 for this conversation; the same call is repeated when a non-voice,
        // non-image message is shown and by task.
        imPresenter.updateStstus(convId, 3, "conversation");

    }

    CommonDialog clearDialog;
    String convId;

    /**
     * Builds the confirmation dialog once and reuses it. Confirming asks the server to clear the
     * conversation with operation 1; the local list is only emptied when the basicOperation
     * callback comes back.
     */
    private void showClearDialog() {
        if (clearDialog == null) {
            clearDialog = new CommonDialog(this);
            clearDialog.setTitle("清空记录").setMessage("清空聊天记录后，不可恢复！")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            clearDialog.dismiss();
                            imPresenter.basicOperation(convId, 1, "conversation");
                        }

                        @Override
                        public void onNegtiveClick() {
                            clearDialog.dismiss();
                        }
                    });
        }
        clearDialog.show();
    }

    /**
     * 录音
     */
    private RecorderUtil recorder = new RecorderUtil();

    /**
     * On a token-expired event, delivered on the main thread, closes the chat and unbinds push for
     * the whole app.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(TokenExpiredEvent message) {
        finish();
        App.getInstance().unBindPush();
    }

    // 刷新列表并滚动到底部
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 111 is posted by showMessage for voice and image messages: it refreshes the
            // adapter and jumps to the last row, so those rows appear on a later pass of the main
            // loop rather than inside the callback.
            if (msg.what == 111) {
                adapter.notifyDataSetChanged();
                listView.setSelection(adapter.getCount() - 1);
            }
        }
    };


    @Override
    protected void onPause() {
        super.onPause();

        // Stops the countdown while the screen is hidden; overplus must run again to restart it.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        // Non-empty input is stored as a draft message; empty input clears any stored draft, so a
        // stale draft does not return. The conversation is then marked read and any playing audio
        // stops.
        if (input.getText().length() > 0) {
            TextMessage textMessage = new TextMessage(input.getText());
            presenter.saveDraft(textMessage.getMessage());
        } else {
            presenter.saveDraft(null);
        }
        presenter.readMessages();
        MediaUtil.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        // onFinish is called on purpose before cancel so the countdown label is hidden as the
        // screen goes away.
        if (mCountDownTimer != null) {
            mCountDownTimer.onFinish();
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        EventBus.getDefault().unregister(DoctorChatActivity.this);
        super.onDestroy();
        // presenter.stop runs after super.onDestroy, so it must not rely on views that the
        // activity has already released.
        presenter.stop();
    }

    @Override
    public void showMessage(TIMMessage message) {
        if (message == null) {
            adapter.notifyDataSetChanged();
        } else {
            com.valvator.doctor.chart.model.Message mMessage = MessageFactory.getMessage(message);
            Log.e(TAG, "showMessage: " + new Gson().toJson(message.getSenderProfile()));
            if (mMessage == null) return;
            if (messageList.size() > 0) {
                for (int i = 0; i < messageList.size(); i++) {
                    // Linear scan by message id; a second delivery of the same id, for example a
                    // send-success callback after the message was already shown, is ignored here.
                    if (messageList.get(i).getMessage().getMsgId().equals(message.getMsgId())) {
                        return;
                    }
                }
            }
            mMessage.setMe(mMessage.getMessage().isSelf());
            mMessage.setSeqtime(mMessage.getMessage().timestamp());
            if (mMessage != null) {
                if (mMessage instanceof CustomMessage) {
                    CustomMessage message1 = (CustomMessage) mMessage;
                    CustomMessage.Type messageType = message1.getType();
                    switch (messageType) {
                        // A typing notice replaces the title for 3000 ms; removing the pending
                        // reset first means repeated notices extend that window instead of
                        // stacking several resets.
                        case TYPING:
                            TemplateTitle title = (TemplateTitle) findViewById(R.id.chat_title);
                            title.setTitleText(getString(R.string.chat_typing));
                            handler.removeCallbacks(resetTitle);
                            handler.postDelayed(resetTitle, 3000);
                            break;
                        case INVALID:
                            break;
                    }
                } else {
                    if (mMessage instanceof MyVoiceMessage) {
                        // setHasTime receives the current last message, or null for the first row,
                        // so the model can compare timestamps and decide whether this row shows a
                        // time label.
                        if (messageList.size() == 0) {
                            mMessage.setHasTime(null);
                        } else {
                            mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                        }
                        messageList.add(mMessage);
                        handler.sendEmptyMessage(111);

                    } else if (mMessage instanceof MyImgMessage) {
                        if (messageList.size() == 0) {
                            mMessage.setHasTime(null);
                        } else {
                            mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                        }
                        messageList.add(mMessage);
                        handler.sendEmptyMessage(111);
                    } else {
                        // Types other than voice and image are drawn at once, scrolled to, and
                        // followed by a status 3 report for the conversation.
                        if (messageList.size() == 0) {
                            mMessage.setHasTime(null);
                        } else {
                            mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                        }
                        messageList.add(mMessage);
                        adapter.notifyDataSetChanged();
                        listView.setSelection(adapter.getCount() - 1);

                        imPresenter.updateStstus(convId, 3, "conversation");
                    }


                }
            }
        }
    }

    @Override
    public void showMessage(List<TIMMessage> messages) {
        boolean isHasMessage = false;
        int count = 0;
        for (int i = 0; i < messages.size(); i++) {
            com.valvator.doctor.chart.model.Message mMessage = MessageFactory.getMessage(messages.get(i));
            if (mMessage != null) {
                if (messageList.size() > 0) {
                    for (int j = 0; j < messageList.size(); j++) {
                        if (messageList.get(j).getMessage().getMsgId().equals(messages.get(i).getMsgId())) {
                            isHasMessage = true;
                            break;
                        } else
                            isHasMessage = false;
                    }
                }
                if (isHasMessage) {
                    continue;
                }
                mMessage.setMe(mMessage.getMessage().isSelf());
                mMessage.setSeqtime(mMessage.getMessage().timestamp());
                if (mMessage != null && messages.get(i).status() != TIMMessageStatus.HasDeleted) {
                    if (mMessage instanceof CustomMessage) {
                        CustomMessage message = (CustomMessage) mMessage;
                        if (message.getType() == CustomMessage.Type.TYPING || message.getType() == CustomMessage.Type.INVALID) {
                            continue;
                        }
                    }
                    count++;
                    if (i != messages.size() - 1) {
                        // The next element in the batch is the older neighbour that will sit
                        // directly above this row, so it is the reference for the time label; the
                        // last element has none.
                        mMessage.setHasTime(messages.get(i + 1));
                        messageList.add(0, mMessage);
                    } else {
                        mMessage.setHasTime(null);
                        messageList.add(0, mMessage);
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
        // Selecting index count keeps the previously top row in place: after 5 rows are prepended,
        // index 5 is the row that was at index 0 before.
        listView.setSelection(count);
    }

    /**
     * Restores the contact name after a typing notice; an empty name leaves the typing text in the
     * title.
     */
    private Runnable resetTitle = new Runnable() {
        @Override
        public void run() {
            TemplateTitle title = (TemplateTitle) findViewById(R.id.chat_title);
            if (!TextUtils.isEmpty(name)) {
                title.setTitleText(name);
            }

        }
    };

    /**
     * 手动刷新消息撤回
     */
    @Override
    public void showRevokeMessage(TIMMessageLocator locator) {
        for (com.valvator.doctor.chart.model.Message msg : messageList) {
            if (new TIMMessageExt(msg.getMessage()).checkEquals(locator)) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void clearAllMessage() {
        messageList.clear();
    }

    @Override
    public void onSendMessageSuccess(TIMMessage message) {
        showMessage(message);
    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage message) {
        long curid = message.getMsgUniqueId();
        for (com.valvator.doctor.chart.model.Message item : messageList) {
            if (item.getMessage().getMsgUniqueId() == curid && code == 80001) {
                item.setDesc(getString(R.string.chat_content_bad));
                adapter.notifyDataSetChanged();
            }

        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void sendImage() {
        EasyPhotos.createAlbum(DoctorChatActivity.this, true, GlideEngine.getInstance())
                .setFileProviderAuthority("com.valvator.doctor.fileprovider")
                .setCount(1)
                .start(IMAGE_STORE);
    }

    // 发送文本消息
    @Override
    public void sendText() {
        // Wraps the typed text with the conversation id and hands it to the presenter, then clears
        // the input; the row itself appears via onSendMessageSuccess.
        com.valvator.doctor.chart.model.Message message = new CustomTextMessage(input.getText(), convId, "conversation");
        presenter.sendMessage(message.getMessage());
        input.setText("");
    }

    @Override
    public void sendPhoto() {
        // Opens the camera; the photo path returns to onActivityResult under
        // CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE and goes through the same upload path as album
        // picks.
        EasyPhotos.createCamera(DoctorChatActivity.this)
                .setFileProviderAuthority("com.valvator.doctor.fileprovider")
                .start(CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    //倒计时功能
    private MyCountDownTimer mCountDownTimer = null;
    private ImPresenter imPresenter = null;

    /**
     * Writes the countdown label; empty text is ignored so the last shown value stays.
     */
    private void setVailCodeButtonText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        textView.setText(text);
    }

    @Override
    public void startSendVoice() {
        voiceSendingView.setVisibility(View.VISIBLE);
        voiceSendingView.showRecording();
        recorder.startRecording();
    }

    @Override
    public void cancelSendVoice() {
    }

    @Override
    public void endSendVoice() {
        voiceSendingView.release();
        voiceSendingView.setVisibility(View.GONE);
        recorder.stopRecording();
        if (recorder.getTimeInterval() < 1) {
            Toast.makeText(this, getResources().getString(R.string.chat_audio_too_short), Toast.LENGTH_SHORT).show();
        } else if (recorder.getTimeInterval() > 60) {
            Toast.makeText(this, getResources().getString(R.string.chat_audio_too_long), Toast.LENGTH_SHORT).show();
        } else {
            showProgress();
            // The remote key combines the doctor id with a random UUID, so repeated recordings
            // never reuse a key; success() turns it into the full URL.
            soundUrl = "app/" + App.getDoctorId() + "/" + UUID.randomUUID().toString() + ".mp3";
            soundPath = recorder.getFilePath();
            soundLen = recorder.getTimeInterval();
            upLoadImg.asyncPutSound(soundUrl, soundPath);
        }
    }

    /**
     * Lazily creates a non-cancelable loading dialog and, on first use, the uploader with this
     * activity as its sound and image callback. Every upload path calls this first; the dialog
     * stays up until success, imgSuccess or fail calls hideProgress.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(DoctorChatActivity.this);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();

        if (upLoadImg == null) {
            upLoadImg = new UpLoadImg();
            upLoadImg.setSoundCallBack(DoctorChatActivity.this);
        }
    }

    @Override
    public void sending() {
        // Typing notices are sent as online-only messages and only in one-to-one chats; the
        // receiving side handles them in showMessage's TYPING case.
        if (type == TIMConversationType.C2C) {
            com.valvator.doctor.chart.model.Message message = new CustomMessage(CustomMessage.Type.TYPING);
            presenter.sendOnlineMessage(message.getMessage());
        }
    }

    @Override
    public void showDraft(TIMMessageDraft draft) {
        try {
            // Appends the saved draft text to the input; any exception is swallowed, so a draft
            // that cannot be read leaves the input as it was.
            input.getText().append(TextMessage.getString(draft.getElems(), this));
        } catch (Exception e) {
        }
    }

    @Override
    public void showToast(String toast) {
        Toast.makeText(DoctorChatActivity.this, toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getMsgList(BBDPageListEntity<ImMsgResp> imMsgRespBBDPageListEntity) {
        if (imMsgRespBBDPageListEntity == null) {
            initIm();
        } else {
            if (imMsgRespBBDPageListEntity.getData() == null || imMsgRespBBDPageListEntity.getData().size() == 0) {
                initIm();
            } else {
                int count = 0;
                for (int i = 0; i < imMsgRespBBDPageListEntity.getData().size(); i++) {
                    // Records with no body elements are skipped entirely.
                    if (imMsgRespBBDPageListEntity.getData().get(i).getMsgBody() != null && imMsgRespBBDPageListEntity.getData().get(i).getMsgBody().size() != 0) {
                        TIMMessage message = new TIMMessage();
                        // The first body element's type picks the branch. Text and face records
                        // copy every text and face element into one message, in order; other
                        // element types inside such a record are ignored.
                        if (imMsgRespBBDPageListEntity.getData().get(i).getMsgBody().get(0).getMsgType().equals("TIMTextElem") || imMsgRespBBDPageListEntity.getData().get(i).getMsgBody().get(0).getMsgType().equals("TIMFaceElem")) {
                            for (int k = 0; k < imMsgRespBBDPageListEntity.getData().get(i).getMsgBody().size(); k++) {
                                if (imMsgRespBBDPageListEntity.getData().get(i).getMsgBody().get(k).getMsgType().equals("TIMTextElem")) {
                                    TIMTextElem elem = new TIMTextElem();
                                    TxtMsg msg = new Gson().fromJson(imMsgRespBBDPageListEntity.getData().get(i).getMsgBody().get(k).getMsgContent().toString(), TxtMsg.class);
                                    elem.setText(msg.getText());
                                    message.addElement(elem);
                                } else if (imMsgRespBBDPageListEntity.getData().get(i).getMsgBody().get(k).getMsgType().equals("TIMFaceElem")) {
                                    TIMFaceElem elem = new TIMFaceElem();
                                    FaceMsg msg = new Gson().fromJson(imMsgRespBBDPageListEntity.getData().get(i).getMsgBody().get(k).getMsgContent().toString(), FaceMsg.class);
                                    elem.setData(msg.getData().getBytes(Charset.forName("UTF-8")));
                                    elem.setIndex(msg.getIndex());
                                    message.addElement(elem);
                                }
                            }
                        } else if (imMsgRespBBDPageListEntity.getData().get(i).getMsgBody().get(0).getMsgType().equals("TIMImageElem")) {
                            TIMCustomElem elem = new TIMCustomElem();
                            ImageMsg msg = new Gson().fromJson(imMsgRespBBDPageListEntity.getData().get(i).getMsgBody().get(0).getMsgContent().toString(), ImageMsg.class);

                            // The picture is re-sent as a custom "img" payload using entries 2 and
                            // 1 of the image info array, so the record must carry at least three
                            // entries or indexing throws.
                            MyImgMsg imgMsg = new MyImgMsg(msg.getImageInfoArray().get(2).getURL(), msg.getImageInfoArray().get(1).getURL(), null);
                            IdentifyMsg identifyMsg = new IdentifyMsg("img", 1, new Gson().fromJson(new Gson().toJson(imgMsg), JsonObject.class), convId, "conversation");
                            String s = new Gson().toJson(identifyMsg);
                            elem.setData(s.getBytes());
                            message.addElement(elem);
                        } else if (imMsgRespBBDPageListEntity.getData().get(i).getMsgBody().get(0).getMsgType().equals("TIMLocationElem")) {
                            TIMLocationElem elem = new TIMLocationElem();
                            LocationMsg msg = new Gson().fromJson(imMsgRespBBDPageListEntity.getData().get(i).getMsgBody().get(0).getMsgContent().toString(), LocationMsg.class);
                            elem.setDesc(msg.getDesc());
                            elem.setLatitude(msg.getLatitude());
                            elem.setLongitude(msg.getLongitude());
                            message.addElement(elem);
                        } else if (imMsgRespBBDPageListEntity.getData().get(i).getMsgBody().get(0).getMsgType().equals("TIMCustomElem")) {
                            TIMCustomElem elem = new TIMCustomElem();
                            IdentifyContent msg = new Gson().fromJson(imMsgRespBBDPageListEntity.getData().get(i).getMsgBody().get(0).getMsgContent().toString(), IdentifyContent.class);
                            IdentifyMsg identifyMsg;
                            // A custom record whose inner data does not parse as IdentifyMsg is
                            // skipped rather than shown.
                            try {
                                identifyMsg = new Gson().fromJson(msg.getData(), IdentifyMsg.class);
                            } catch (Exception e) {
                                continue;
                            }
                            // Only these payload types are kept as one custom element; "text" and
                            // "face" are rebuilt element by element below, and any other type
                            // drops the record.
                            if (identifyMsg.getType().equals("sound") || identifyMsg.getType().equals("img") || identifyMsg.getType().equals("tipText")||identifyMsg.getType().equals("tipTitle")
                                    || identifyMsg.getType().equals("fwb") || identifyMsg.getType().equals("newfwb") || identifyMsg.getType().equals("crs") || identifyMsg.getType().equals("location") || identifyMsg.getType().equals("prescription")) {
                                elem.setData(new Gson().toJson(identifyMsg).getBytes());
                                message.addElement(elem);
                            } else if (identifyMsg.getType().equals("text") || identifyMsg.getType().equals("face")) {
                                for (int j = 0; j < imMsgRespBBDPageListEntity.getData().get(i).getMsgBody().size(); j++) {
                                    elem = new TIMCustomElem();
                                    msg = new Gson().fromJson(imMsgRespBBDPageListEntity.getData().get(i).getMsgBody().get(j).getMsgContent().toString(), IdentifyContent.class);
                                    identifyMsg = new Gson().fromJson(msg.getData(), IdentifyMsg.class);
                                    elem.setData(new Gson().toJson(identifyMsg).getBytes());
                                    message.addElement(elem);
                                }
                            } else {
                                continue;
                            }
                        } else {
                            continue;
                        }
                        final com.valvator.doctor.chart.model.Message mMessage = MessageFactory.getMessage(message);
                        if (mMessage != null) {
                            mMessage.setIshistory(true);
                            String uuid = null;
                            if (!TextUtils.isEmpty(uuid)) {
                                mMessage.setUuid(uuid);
                            }
                            // A record addressed to the chat partner's identify counts as sent by
                            // this user; anything else is shown as received.
                            if (imMsgRespBBDPageListEntity.getData().get(i).getTo_Account().equals(identify)) {
                                mMessage.setMe(true);
                            } else {
                                mMessage.setMe(false);
                            }
                            mMessage.setSeqtime(imMsgRespBBDPageListEntity.getData().get(i).getMsgTime());
                            // The first record placed into an empty list always shows its time.
                            if (messageList == null || messageList.size() == 0) {
                                mMessage.setShowTime(true);
                                messageList.add(0, mMessage);
                            } else {
                                long lastmsgtime = messageList.get(0).getSeqtime();
                                boolean isShowtime = false;
                                // The current head shows its time label only when it is more than
                                // 300 (5 * 60) seqtime units later than this record. For example, a
                                // head of 1250 against 1000 gives 250 and no label, while 1400 gives
                                // 400 and a label. This record, the new top, shows its time.
                                isShowtime = (lastmsgtime - mMessage.getSeqtime()) > (5 * 60) ? true : false;
                                messageList.get(0).setShowTime(isShowtime);
                                mMessage.setShowTime(true);
                                messageList.add(0, mMessage);
                            }
                            count++;
                        }
                    }
                }
                // count holds the number of rows prepended, so selecting it keeps the previous top
                // row on screen; initIm follows so live messages only start after history is in
                // the list.
                adapter.notifyDataSetChanged();
                listView.setSelection(count);
                initIm();
            }
        }
    }

    /**
     * isFirst ensures presenter.start runs once per activity even though every history page ends
     * here.
     */
    private void initIm() {
        if (isFirst) {
            isFirst = false;
            presenter.start();
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String throwable) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void overplus(OverPlusResp response) {
        plusResp = response;
        // Negative remaining time is ignored. Otherwise seconds become milliseconds, for example
        // 5400 gives 5,400,000 ms, and countTime must build the timer before start is called.
        if (response.getOverplus() >= 0) {
            mMillisInFuture = response.getOverplus() * 1000;
            textView.setVisibility(View.VISIBLE);
            countTime();
            mCountDownTimer.start();
        }
    }

    private void countTime() {
        // Each tick formats the remaining time as zero-padded hours, minutes and seconds. For
        // 3,725,000 ms: hour = 1, minute = 125,000 / 60,000 = 2, second = 5,000 / 1000 = 5, giving
        // 01小时02分05秒; hours of 100 or more print all their digits.
        mCountDownTimer = new MyCountDownTimer(mMillisInFuture, mCountDownInterval) {

            @Override
            public void onTick(long millisUntilFinished) {
                super.onTick(millisUntilFinished);
                StringBuilder sb = new StringBuilder();
                long hour = millisUntilFinished / (1000 * 60 * 60);
                if (hour < 10) {
                    sb.append(0);
                    sb.append(hour);
                } else {
                    sb.append(hour);
                }
                sb.append("小时");
                long minute = (millisUntilFinished % (1000 * 60 * 60)) / (60 * 1000);
                if (minute < 10) {
                    sb.append(0);
                    sb.append(minute);
                } else {
                    sb.append(minute);
                }
                sb.append("分");
                long second = (millisUntilFinished % (60 * 1000)) / 1000;
                if (second < 10) {
                    sb.append(0);
                    sb.append(second);
                } else {
                    sb.append(second);
                }
                sb.append("秒");
                setVailCodeButtonText(sb.toString());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // When the countdown ends the label is hidden.
                textView.setVisibility(View.GONE);
            }
        };
    }

    @Override
    public void newOverplus(NewOverPlusResp response) {

    }

    @Override
    public void imChatOperation(Object o) {

    }

    @Override
    public void sendInspection() {

    }

    @Override
    public void sendModel() {

    }

    @Override
    public void sendLocation() {
        // The picked place comes back with result code 882 and a PoiInfo under "LATLNG".
        LocationActivity.start(DoctorChatActivity.this, LOCATION);
    }

    @Override
    public void sendPrescription() {
    }

    @Override
    public void sendService() {
        // The chosen service package comes back with result code 885 as a JSON string under
        // "PACKAGE".
        ServiceActivity.start(DoctorChatActivity.this, SERVICE);
    }

    @Override
    public void basicOperation(Object o) {
        messageList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateStstus(Object aBoolean) {

    }

    @Override
    public void isEnd(ChartStatusResp statusResp) {

    }

    @Override
    public void sendServiceGroup() {
        // The chosen service group comes back as a ServiceGroupEvent on the event bus, handled by
        // the overload below, not through onActivityResult.
        ServiceGroupActivity.start(this);
    }

    @Override
    public void onComplaint() {
        ComplaintActivity.start(DoctorChatActivity.this);
    }

    @Override
    public void editLabels() {

    }

    @Override
    public void isImPrescription(IsResponseResp response) {

    }

    @Override
    public void isPrescription(PrescriptionResp response) {

    }

    @Override
    public void isCancel(StatusResp response) {

    }

    @Override
    public void endOrder(Object o) {

    }

    @Override
    public void createPrescriptionResp(CreatePrescriptionResp response) {

    }

    private WeakHandler mHandler = new WeakHandler();
    private int delayTime = 30000;
    /**
     * Guard read by initIm so the live presenter is started only once.
     */
    private boolean isFirst = true;
    /**
     * When run, repeats the status 3 report for this conversation.
     */
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            imPresenter.updateStstus(convId, 3, "conversation");
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendServiceGroup(ServiceGroupEvent chatServiceGroupResp) {
        ChatServiceGroupResp resp = chatServiceGroupResp.getResp();
        ServiceGroupMsg msg = new ServiceGroupMsg();
        msg.setGoodsCode(resp.getGoodsCode());
        msg.setGoodsId(resp.getId());
        msg.setImgurl(resp.getCoverImg());
        msg.setName(resp.getName());
        msg.setPrice(resp.getPrice());
        msg.setPromotionPrice(resp.getPromotionPrice());
        String s = new Gson().toJson(msg, ServiceGroupMsg.class);
        JsonObject jsonElements = new Gson().fromJson(s, JsonObject.class);
        IdentifyMsg identifyMsg = new IdentifyMsg("newfwb", 1, jsonElements, convId, "conversation");
        com.valvator.doctor.chart.model.Message message = new ServiceGroupMessage(identifyMsg);
        presenter.sendMessage(message.getMessage());
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        com.valvator.doctor.chart.model.Message msg = messageList.get(info.position);
        menu.add(0, 1, 0, getString(R.string.chat_del));
        if (msg.isSendFail()) {
            menu.add(0, 2, 0, getString(R.string.chat_resend));
        } else if (msg.getMessage().isSelf()) {
            menu.add(0, 4, 0, getString(R.string.chat_pullback));
        }
        if (msg instanceof ImageMessage) {
            menu.add(0, 3, 0, getString(R.string.chat_save));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        com.valvator.doctor.chart.model.Message msg = messageList.get(info.position);
        switch (item.getItemId()) {
            case 1:
                // Delete removes the message through its model and then drops the row at that
                // position.
                msg.remove();
                messageList.remove(info.position);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                // Resend removes the failed row first; the resent message is shown again when the
                // presenter reports success.
                messageList.remove(msg);
                presenter.sendMessage(msg.getMessage());
                break;
            case 3:
                msg.save();
                break;
            case 4:
                // The revoke result comes back through showRevokeMessage.
                presenter.revokeMessage(msg.getMessage());
                break;
        }
        return super.onContextItemSelected(item);
    }

    private ArrayList<String> resultPaths = new ArrayList<>();
    private boolean ori = true;
    private static final int IMAGE_PREVIEW = 400;            // 单张图片预览

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    resultPaths.clear();
                    resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    ori = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                    sendImg();
                }
            }
        } else if (requestCode == IMAGE_STORE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    resultPaths.clear();
                    resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    ori = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                    sendImg();
                }
            }
        } else if (requestCode == IMAGE_PREVIEW) {
            if (resultCode == RESULT_OK) {
                boolean isOri = data.getBooleanExtra("isOri", false);
                String path = data.getStringExtra("path");
                File file = new File(path);
                if (file.exists()) {
                    BitmapFactory.Options option = new BitmapFactory.Options();
                    option.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, option);
                    // Decoding only the bounds reads the image header without loading pixels; a
                    // file with zero length and no readable width is treated as missing.
                    if (file.length() == 0 && option.outWidth == 0) {
                        Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                    } else {
                        // Files over 10 MiB (10,485,760 bytes) are refused; smaller previews are
                        // sent as ImageMessage without the upload step.
                        if (file.length() > 10 * 1024 * 1024) {
                            Toast.makeText(this, getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
                        } else {
                            com.valvator.doctor.chart.model.Message message = new ImageMessage(path, isOri);
                            presenter.sendMessage(message.getMessage());
                        }
                    }
                } else {
                    Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == LOCATION) {
            if (resultCode == 882) {
                PoiInfo poiInfo = data.getParcelableExtra("LATLNG");
                MyLocationElem element = new MyLocationElem();
                element.setDesc(poiInfo.address);
                element.setLatitude(poiInfo.location.latitude);
                element.setLongitude(poiInfo.location.longitude);

                // The location element is converted to a JsonObject through Gson and sent as a
                // "location" payload tied to this conversation.
                IdentifyMsg identifyMsg = new IdentifyMsg("location", 1, new Gson().fromJson(new Gson().toJson(element), JsonObject.class), convId, "conversation");
                com.valvator.doctor.chart.model.Message message = new MyLocationMessage(identifyMsg);
                presenter.sendMessage(message.getMessage());

            }
        } else if (requestCode == SERVICE) {
            if (resultCode == 885) {
                // Any failure reading or parsing the package JSON is swallowed, so nothing is sent
                // and no message is shown.
                try {
                    String json = data.getStringExtra("PACKAGE");
                    JsonObject jsonObject = new Gson().fromJson(json, JsonObject.class);
                    IdentifyMsg identifyMsg = new IdentifyMsg("fwb", 1, jsonObject, convId, "conversation");
                    com.valvator.doctor.chart.model.Message message = new ServiceMessage(identifyMsg);
                    presenter.sendMessage(message.getMessage());
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 发送图片
     */
    private void sendImg() {
        if (resultPaths == null) return;
        if (resultPaths.size() == 0) return;
        for (int i = 0; i < resultPaths.size(); i++) {
            path = resultPaths.get(i);
            File file = new File(path);
            if (file.exists()) {
                BitmapFactory.Options option = new BitmapFactory.Options();
                option.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, option);
                if (file.length() == 0 && option.outWidth == 0) {
                    Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                } else if (file.length() > 10 * 1024 * 1024) {
                    Toast.makeText(this, getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
                } else {
                    showProgress();
                    imgUrl = "app/" + DateUtils.formatToday() + "/" + UUID.randomUUID().toString() + ".jpg";
                    upLoadImg.asyncPutImImg(imgUrl, path);
                }
            } else {
                Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
            }
        }
    }


    //上传成功
    @Override
    public void success() {
        if (soundLen == 0 || TextUtils.isEmpty(soundUrl)) {
            SystemToast.makeTextShow("消息格式不正确");
            hideProgress();
            return;
        }

        MyVoice voice = new MyVoice(soundLen, "http://files.example/" + soundUrl, soundPath);
        JsonObject json = new Gson().fromJson(new Gson().toJson(voice), JsonObject.class);
        IdentifyMsg identifyMsg = new IdentifyMsg("sound", 1, json, convId, "conversation");
        com.valvator.doctor.chart.model.Message message = new MyVoiceMessage(identifyMsg);
        if(message.getMessage()==null){
            hideProgress();
            SystemToast.makeTextShow("消息不存在");
            return;
        }
        hideProgress();
        presenter.sendMessage(message.getMessage());
    }

    @Override
    public void imgSuccess() {
        if (TextUtils.isEmpty(imgUrl)) {
            SystemToast.makeTextShow("消息格式不正确");
            hideProgress();
            return;
        }

        MyImgMsg imgMsg = new MyImgMsg("http://files.example/" + imgUrl, "http://files.example/" + imgUrl, path);
        JsonObject json = new Gson().fromJson(new Gson().toJson(imgMsg), JsonObject.class);
        IdentifyMsg identifyMsg = new IdentifyMsg("img", 1, json, convId, "conversation");
        com.valvator.doctor.chart.model.Message message = new MyImgMessage(identifyMsg);
        if(message.getMessage()==null){
            hideProgress();
            SystemToast.makeTextShow("消息不存在");
            return;
        }
        hideProgress();
        presenter.sendMessage(message.getMessage());
    }

    @Override
    public void fail() {
        SystemToast.makeTextShow("消息上传失败");
        hideProgress();
    }

    public void hideProgress() {
        // Does nothing when no dialog was ever created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
