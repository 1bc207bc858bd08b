/*
 * Runs a doctor-side chat screen for one consultation order, tied to one IM conversation through
 * the Tencent IM SDK. It first pages the order's message history from the server through
 * ImPresenter, rebuilding each record as a TIMMessage, and only after the first page does it start
 * the live ChatPresenter. Live and history messages are merged into one list backing a
 * ChatAdapter, with duplicates dropped by message id. Image and voice sends are uploaded first,
 * and the upload callbacks wrap the remote URL as a custom message. Order status and remaining
 * time from the server drive a countdown, a status bar, the more-menu actions (case record, end,
 * charge back) and the prescription entry points.
 */
package com.valvator.doctor.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.search.core.PoiInfo;
import com.quamevik.baselibrary.nets.TokenExpiredEvent;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.util.DateUtils;
import com.quamevik.baselibrary.util.StatusBarUtil2;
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
import com.valvator.doctor.chart.model.Message;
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
import com.valvator.doctor.patients.HeathRecordActivity;
import com.valvator.doctor.presenter.ImPresenter;
import com.valvator.doctor.utils.GlideEngine;
import com.valvator.doctor.utils.MediaUtil;
import com.valvator.doctor.utils.PreChartBack;
import com.valvator.doctor.utils.RecorderUtil;
import com.valvator.doctor.utils.UpLoadImg;
import com.valvator.doctor.widght.ChatInput;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.MyCountDownTimer;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.PerscritionChartWindow;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TemplateTitle;
import com.valvator.doctor.widght.VoiceSendingView;
import com.valvator.doctor.work.activity.ImMedicalAdviceActivity;
import com.valvator.doctor.work.activity.InspectionActivity;
import com.valvator.doctor.work.activity.MyPrescriptionActivity;
import com.valvator.doctor.work.activity.PrescriptionActivity;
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

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrescritionChatActivity extends FragmentActivity implements ISoundCallBack, ChatView {

    /**
     * Log tag shared by every Log call in this class.
     */
    private static final String TAG = "ChatActivity";
    private TIMConversationType type;
    private String identify;

    private ChatInput input;
    /**
     * Backing list of the adapter; every add or clear must be followed by notifyDataSetChanged
     * before the list view reads it again. Index 0 is the oldest message shown.
     */
    private List<Message> messageList = new ArrayList<>();
    private ChatAdapter adapter;
    private ListView listView;
    private TemplateTitle title;
    private String name;
    private String titleStr;
    private ChatPresenter presenter;
    private VoiceSendingView voiceSendingView;
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private RecorderUtil recorder = new RecorderUtil();
    private Uri fileUri;
    private UpLoadImg upLoadImg;
    private String soundUrl;
    private String soundPath;
    /**
     * Main-thread handler; a message with what 111 refreshes the adapter and scrolls to the last
     * row, which voice and image arrivals use instead of refreshing inline.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 111) {
                adapter.notifyDataSetChanged();
                listView.setSelection(adapter.getCount() - 1);
            }
        }
    };
    /**
     * Server-side presenter for history pages, order status, prescriptions, ending and
     * charge-back; it is registered as a lifecycle observer in onCreate.
     */
    private ImPresenter imPresenter = null;
    private ArrayList<String> resultPaths = new ArrayList<>();
    /**
     * Holds the "original image" choice returned by the photo picker.
     */
    private boolean ori = true;
    private long soundLen = 0;
    private LoadingDialog progressDialog = null;
    String path;
    private String headUrl;
    private static final String HEAD = "HEAD";
    private String imgUrl;
    /**
     * Countdown length in milliseconds, set from the server's remaining seconds in overplus before
     * the timer is built.
     */
    private long mMillisInFuture = 0;
    private long mCountDownInterval = 1000;
    private TextView prescribing = null;
    private TextView status = null;
    private LinearLayout statusLayout = null;
    private TextView orderStatus = null;
    private OverPlusResp plusResp = null;
    private boolean isOver = false;
    private String id = null;

    private String code = null;
    private TextView textView;

    /**
     * Last known order status: it is set from overplus, moved from 1 to 2 when the doctor's own
     * message arrives, and set to 3 when the countdown ends. The more menu and the end action read
     * it.
     */
    private int overStatus;

    private LoadingDialog dialog;
    private TextView prescription;

    int childId;

    /**
     * Builds the launch intent with every extra that onCreate reads back by the same keys.
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen.
     */
    public static void navToChat(Context context, String id, String orderId, String serviceCode, String name,
                                 TIMConversationType conversationType, boolean isOver, String headUrl, int childId) {
        Intent intent = new Intent(context, PrescritionChatActivity.class);
        intent.putExtra(IDENTIFY, id);
        intent.putExtra(TYPE, conversationType);
        intent.putExtra(NAME, name);
        intent.putExtra(ISOVER, isOver);
        intent.putExtra(ORDERID, orderId);
        intent.putExtra(HEAD, headUrl);
        intent.putExtra(CHILDID, childId);
        intent.putExtra("SERVICECODE", serviceCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Intent extra keys; the service code extra is written with an inline literal of the same text
     * as SERVICECODE.
     */
    private static final String IDENTIFY = "IDENTIFY";
    private static final String TYPE = "TYPE";
    private static final String NAME = "NAME";
    private static final String ORDERID = "ORDERID";
    private static final String ISOVER = "ISOVER";
    private static final String CHILDID = "CHILDID";
    private static final String SERVICECODE = "SERVICECODE";


    /**
     * Reads the intent extras, wires the views and presenters, then requests the newest history
     * page; the live presenter starts later from initIm once that page has been handled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil2.getStatusBarHeight(this);
        setContentView(R.layout.activity_prescrition_chat);
        // Global flag marking that a chat screen is open; onDestroy clears it.
        App.inchart = true;
        isOver = getIntent().getBooleanExtra(ISOVER, false);
        identify = getIntent().getStringExtra(IDENTIFY);
        type = (TIMConversationType) getIntent().getSerializableExtra(TYPE);
        name = getIntent().getStringExtra(NAME);
        headUrl = getIntent().getStringExtra(HEAD);
        title = findViewById(R.id.chat_title);
        orderStatus = findViewById(R.id.chart_order_status);
        prescribing = findViewById(R.id.chart_prescribing);
        status = findViewById(R.id.chart_status);
        textView = findViewById(R.id.chart_wait);
        statusLayout = findViewById(R.id.chart_status_layout);
        prescription = findViewById(R.id.prescription);
        title.setTitleText(name);
        // The live presenter needs the peer identifier and conversation type from the intent, so
        // it must be built after they are read.
        presenter = new ChatPresenter(this, identify, type);
        imPresenter = new ImPresenter(this);
        getLifecycle().addObserver(imPresenter);
        id = getIntent().getStringExtra(ORDERID);
        childId = getIntent().getIntExtra(CHILDID, -1);
        code = getIntent().getStringExtra(SERVICECODE);
        // The bottom prescription button and the prescribing label both run the same server check;
        // the result arrives in isPrescription, which also hides the loading dialog.
        prescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingMsg("");
                imPresenter.isPrescription(id);
            }
        });
        StatusBarUtil2.setStatusBarMode(this, false, false);


        // Registered here and unregistered in onDestroy, so the token-expiry and service-group
        // subscribers are active for the whole life of the screen.
        EventBus.getDefault().register(this);
        input = findViewById(R.id.input_panel);
        input.setChatView(this);
        // The prescription action inside the input panel is shown only for the
        // "onlinePprescription" service code; with no code the panel keeps its default.
        if (!TextUtils.isEmpty(code)) {
            if (code.equals("onlinePprescription")) {
                input.setShowPrescription(true);
            } else {
                input.setShowPrescription(false);
            }
        }
        input.setShowServiceGroup(true);


        adapter = new ChatAdapter(this, R.layout.item_message, messageList, headUrl);
        listView = findViewById(R.id.list);
        listView.setAdapter(adapter);
        // Normal transcript mode scrolls to new rows only while the user is already at the bottom.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        // Any touch on the message list closes the keyboard or extra panels; returning false lets
        // the list still scroll.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    input.setInputMode(ChatInput.InputMode.NONE);
                }
                return false;
            }
        });
        // Pull-to-load-older: when scrolling stops with the first row at the top, fetch 20 earlier
        // records before the oldest shown time, or the newest 20 if the list is empty.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int firstItem;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (i == SCROLL_STATE_IDLE) {
                    if (firstItem == 0) {
                        if (messageList.size() > 0) {
                            Log.e(TAG, "onScrollStateChanged: " + messageList.get(0).getSeqtime());
                            imPresenter.getImList(id, null, null, 20, messageList.get(0).getSeqtime(), null, null, null, code);
                        } else {
                            imPresenter.getImList(id, null, null, 20, 0L, null, null, null, code);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // Remembers the first visible position so onScrollStateChanged can tell whether
                // the top was reached.
                this.firstItem = i;
            }
        });

        registerForContextMenu(listView);

        // Only one-to-one chats get the more menu; other conversation types get no title action.
        switch (type) {
            case C2C:
                title.setMoreImg(R.mipmap.ic_chart_more);
                title.setMoreImgAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup is built once and reused; its callbacks read overStatus and id
                        // at click time, so they always see the current values.
                        if (chartWindow == null) {
                            chartWindow = (new PerscritionChartWindow(PrescritionChatActivity.this))
                                    .setChartBack(new PreChartBack() {
                                        @Override
                                        public void caseClick() {
                                            HeathRecordActivity.start(PrescritionChatActivity.this, childId);
                                            chartWindow.dismiss();
                                        }

                                        @Override
                                        public void overClick() {
                                            // Ending is offered only while the order is in status
                                            // 2 or 3; otherwise a toast says the consultation is
                                            // already over. The server answer arrives in isEnd.
                                            if (overStatus == 2 || overStatus == 3) {
                                                showLoadingMsg("");
                                                imPresenter.isEnd(id, code);
                                            } else {
                                                SystemToast.makeTextShow("该咨询已结束");
                                            }
                                            chartWindow.dismiss();
                                        }

                                        @Override
                                        public void chargeBackClick() {
                                            // The charge-back check result arrives in isCancel,
                                            // which hides the loading dialog and either opens the
                                            // charge-back screen or explains the refusal.
                                            chartWindow.dismiss();
                                            showLoadingMsg("");
                                            imPresenter.isCancel(id, code);
                                        }
                                    });
                        }
                        chartWindow.show(title.getMoreImg(), overStatus);
                    }
                });


                break;
        }
        prescribing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingMsg("");
                imPresenter.isPrescription(id);
            }
        });
        // First history page: timestamp 0 asks for the newest 20 records. Its result, even null or
        // empty, reaches getMsgList, which then starts the live presenter.
        imPresenter.getImList(id, null, null, 20, 0L, null, null, null, code);
        voiceSendingView = findViewById(R.id.voice_sending);

        // Reports chat activity for this child, order and service code; it is called again after
        // every batch or single message is shown.
        imPresenter.imChatOperation(childId + "", id, code);


    }

    /**
     * The remaining time and status are fetched on every resume because onPause cancels and drops
     * the countdown; overplus then builds a fresh timer from the new value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        imPresenter.prescriptionOverplus(id, code);
    }

    /**
     * Token expiry closes this screen and unbinds push through the App singleton.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEventBus(TokenExpiredEvent response) {
        finish();
        App.getInstance().unBindPush();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping the timer here makes the next overplus call rebuild it with the latest server
        // time rather than resume stale ticks.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Unsent text is saved as a draft, and an empty box clears any earlier draft; messages are
        // then marked read and any playing audio stops.
        if (input.getText().length() > 0) {
            TextMessage message = new TextMessage(input.getText());
            presenter.saveDraft(message.getMessage());
        } else {
            presenter.saveDraft(null);
        }
        presenter.readMessages();
        MediaUtil.getInstance().stop();
    }

    /**
     * Guards initIm so presenter.start runs only once, after the first history page.
     */
    private boolean isFirst = true;

    /**
     * Built lazily by countTime, started by overplus, and set to null in onPause and onDestroy.
     */
    private MyCountDownTimer mCountDownTimer = null;

    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.onFinish();
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        presenter.stop();
        if (chartWindow != null) {
            chartWindow.dismiss();
            chartWindow = null;
        }
        App.inchart = false;
    }

    /**
     * Handles one live or just-sent message; a null message only refreshes the list. Duplicates by
     * message id are ignored, so a message that arrives both from history and live is shown once.
     */
    public void showMessage(TIMMessage message) {
        if (message == null) {
            adapter.notifyDataSetChanged();
        } else {
            Message mMessage = MessageFactory.getMessage(message);
            Log.e(TAG, "showMessage: " + new Gson().toJson(message.getSenderProfile()));
            if (mMessage == null) {
                return;
            }

            if (messageList.size() > 0) {
                for (int i = 0; i < messageList.size(); i++) {
                    if (messageList.get(i).getMessage().getMsgId().equals(message.getMsgId())) {
                        return;
                    }
                }
            }
            // The doctor's own message moves a waiting order (status 1) to accepted locally, so
            // the prescribing label shows before the next status fetch.
            if (mMessage.getMessage().isSelf() && overStatus == 1) {
                overStatus = 2;
                status.setText("已接诊");
                prescribing.setVisibility(View.VISIBLE);
            }
            // Messages sent by this account are drawn on the doctor's side; the SDK timestamp
            // becomes the sort time used by paging.
            mMessage.setMe(mMessage.getMessage().isSelf());
            mMessage.setSeqtime(mMessage.getMessage().timestamp());
            if (mMessage == null) {
                return;
            } else if (mMessage instanceof CustomMessage) {
                // Custom messages belonging to a different service code or order, or with display
                // value 3, are dropped when this screen has both a code and an order id. Custom
                // messages are never appended here; only a TYPING one changes the title.
                CustomMessage customMessage = (CustomMessage) mMessage;
                CustomMessage.Type type = customMessage.getType();
                IdentifyMsg identifyMsg = new Gson().fromJson(customMessage.getData(), IdentifyMsg.class);
                if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(id)) {
                    if (!identifyMsg.getServiceCode().equals(code) || !identifyMsg.getOrderId().equals(id) || identifyMsg.getDisplay() == 3) {
                        return;
                    }
                }
                switch (type) {
                    case TYPING:
                        TemplateTitle title = findViewById(R.id.chat_title);
                        title.setTitleText(getString(R.string.chat_typing));
                        // Each typing signal restarts the 3000 ms timer, so the title returns to
                        // the peer's name 3 seconds after the last signal.
                        handler.removeCallbacks(resetTitle);
                        handler.postDelayed(resetTitle, 3000);
                        break;
                }
            } else if (mMessage instanceof MyVoiceMessage) {
                // The previous last message is passed so the adapter can decide whether this row
                // needs its own time label; the first row gets null.
                if (messageList.size() == 0) {
                    mMessage.setHasTime(null);
                } else {
                    mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                }
                messageList.add(mMessage);
                // Voice and image rows are appended and refreshed through handler message 111,
                // which also scrolls to the bottom.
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
                if (messageList.size() == 0) {
                    mMessage.setHasTime(null);
                } else {
                    mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                }
                messageList.add(mMessage);

                // Other message kinds refresh and scroll to the newest row right away.
                adapter.notifyDataSetChanged();
                listView.setSelection(adapter.getCount() - 1);
            }
        }
        imPresenter.imChatOperation(childId + "", id, code);
    }

    /**
     * Handles a batch from the SDK. Each message is inserted at index 0, so the batch is expected
     * newest first and the last one ends on top; the time check uses the next, older message of
     * the batch.
     */
    @Override
    public void showMessage(List<TIMMessage> messages) {
        int count = 0;
        outer:
        for (int i = 0; i < messages.size(); i++) {
            Message mMessage = MessageFactory.getMessage(messages.get(i));
            if (mMessage == null) {
                continue;
            }
            // Skips any message already shown, matched by id, and moves straight to the next
            // message of the batch.
            if (messageList.size() > 0) {
                for (int j = 0; j < messageList.size(); j++) {
                    if (messageList.get(j).getMessage().getMsgId().equals(messages.get(i).getMsgId())) {
                        continue outer;
                    }
                }
            }
            mMessage.setMe(mMessage.getMessage().isSelf());
            mMessage.setSeqtime(mMessage.getMessage().timestamp());
            // Deleted messages, typing signals and invalid custom messages are not shown.
            if (mMessage == null || messages.get(i).status() == TIMMessageStatus.HasDeleted
                    || (mMessage instanceof CustomMessage && (((CustomMessage) mMessage).getType() == CustomMessage.Type.TYPING
                    || ((CustomMessage) mMessage).getType() == CustomMessage.Type.INVALID))) {
                //ignore
            } else {
                if (mMessage instanceof CustomMessage) {
                    IdentifyMsg identifyMsg = new Gson().fromJson(((CustomMessage) mMessage).getData(), IdentifyMsg.class);
                    if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(id)) {
                        if (!identifyMsg.getServiceCode().equals(code) || !identifyMsg.getOrderId().equals(id) || identifyMsg.getDisplay() == 3) {
                            continue;
                        }
                    }
                }
                // Counts only the rows actually inserted, so the selection below keeps the
                // previously first row in place instead of jumping.
                count++;
                // The oldest message of the batch has no older neighbour here, so it gets null and
                // shows its time.
                if (i != messages.size() - 1) {
                    mMessage.setHasTime(messages.get(i + 1));
                    messageList.add(0, mMessage);
                } else {
                    mMessage.setHasTime(null);
                    messageList.add(0, mMessage);
                }
            }
        }

        adapter.notifyDataSetChanged();
        listView.setSelection(count);

        imPresenter.imChatOperation(childId + "", id, code);

    }

    /**
     * A revoke only triggers a redraw when a shown message matches the locator; the adapter is
     * expected to render the revoked state from the message itself.
     */
    @Override
    public void showRevokeMessage(TIMMessageLocator locator) {
        for (Message message : messageList) {
            TIMMessageExt ext = new TIMMessageExt(message.getMessage());
            if (ext.checkEquals(locator)) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void clearAllMessage() {
        messageList.clear();
    }


    /**
     * 发送消息成功
     */
    public void onSendMessageSuccess(TIMMessage message) {
        // A sent message goes through the same path as an incoming one, so the duplicate check
        // keeps it from showing twice if the SDK also delivers it.
        showMessage(message);
    }

    /**
     * 发送消息失败
     *
     * @param code 返回码
     * @param desc 返回描述
     */
    public void onSendMessageFail(int code, String desc, TIMMessage message) {
        // Messages are matched by unique id, because a failed send may have no server message id.
        long id = message.getMsgUniqueId();
        for (Message elem : messageList) {
            if (elem.getMessage().getMsgUniqueId() == id) {
                switch (code) {
                    case 80001:
                        //发送内容包含敏感词
                        elem.setDesc(getString(R.string.chat_content_bad));
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Opens the album picker limited to one image; the result comes back in onActivityResult under
     * IMAGE_STORE.
     */
    @Override
    public void sendImage() {
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority("com.valvator.doctor.fileprovider")
                .setCount(1)
                .start(IMAGE_STORE);
    }

    /**
     * Opens the camera through the same library; the result comes back under
     * CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    @Override
    public void sendPhoto() {
        EasyPhotos.takePhoto(this)
                .setFileProviderAuthority("com.valvator.doctor.fileprovider")
                .start(CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    @Override
    public void sendText() {
        // Text is sent as a custom message tagged with this order id and service code, which is
        // what the order filters elsewhere compare against.
        Message message = new CustomTextMessage(input.getText(), id, code);
        presenter.sendMessage(message.getMessage());
        input.setText("");
    }

    @Override
    public void startSendVoice() {
        voiceSendingView.setVisibility(View.VISIBLE);
        voiceSendingView.showRecording();
        recorder.startRecording();
    }

    /**
     * Recordings shorter than 1 or longer than 60 time units are refused with a toast; for example
     * 0 gives "too short", 61 gives "too long", and 1 to 60 are uploaded.
     */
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
            // showProgress must run first: it creates upLoadImg and registers this activity as its
            // callback, and the upload below would fail on a null uploader without it.
            showProgress();
            // The remote key is "app/", the doctor id, then a random UUID with .mp3, so repeated
            // recordings never collide; success later reads these three fields.
            soundUrl = "app/" + App.getDoctorId() + "/" + UUID.randomUUID().toString() + ".mp3";
            soundPath = recorder.getFilePath();
            soundLen = recorder.getTimeInterval();
            upLoadImg.asyncPutSound(soundUrl, soundPath);
        }

    }

    /**
     * Shows a non-cancellable progress dialog for uploads, separate from the cancellable loading
     * dialog used for server requests, and lazily builds the shared uploader.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
        if (upLoadImg == null) {
            upLoadImg = new UpLoadImg();
            upLoadImg.setSoundCallBack(this);
        }
    }

    /**
     * Typing signals are sent only in one-to-one chats and as online messages, which the SDK does
     * not store, so they never appear in history.
     */
    @Override
    public void sending() {
        if (type == TIMConversationType.C2C) {
            Message message = new CustomMessage(CustomMessage.Type.TYPING);
            presenter.sendOnlineMessage(message.getMessage());
        }
    }


    /**
     * Appends any saved draft text to the input; a failure while reading the draft leaves the
     * input as it was.
     */
    @Override
    public void showDraft(TIMMessageDraft draft) {
        try {
            input.getText().append(TextMessage.getString(draft.getElems(), this));
        } catch (Exception e) {

        }
    }

    @Override
    public void showToast(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }


    /**
     * Restores the peer's name after the typing indicator; with no name the typing text stays.
     */
    private Runnable resetTitle = new Runnable() {
        @Override
        public void run() {
            TemplateTitle title = findViewById(R.id.chat_title);
            if (!TextUtils.isEmpty(name)) {
                title.setTitleText(name);
            }
        }
    };


    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void imChatOperation(Object bean) {

    }

    @Override
    public void basicOperation(Object bean) {

    }

    @Override
    public void updateStstus(Object bean) {

    }

    @Override
    public void cancelSendVoice() {

    }

    @Override
    public void editLabels() {

    }

    @Override
    public void isImPrescription(IsResponseResp resp) {

    }

    /**
     * Receives one history page. Each record is rebuilt as a TIMMessage from its JSON body, passed
     * through MessageFactory and inserted at the top; initIm runs on every path so the live
     * presenter starts even when the first page is null or empty.
     */
    @Override
    public void getMsgList(BBDPageListEntity<ImMsgResp> bean) {
        if (bean == null) {
            initIm();
            return;
        }
        if (bean.getData() != null && bean.getData().size() != 0) {
            Log.e(TAG, "getMsgList: " + bean.getData().size());
            int count = 0;
            // Records with no body are skipped. The first body element's type decides how the
            // whole record is rebuilt.
            for (int i = 0; i < bean.getData().size(); i++) {
                if (bean.getData().get(i).getMsgBody() != null && bean.getData().get(i).getMsgBody().size() != 0) {
                    TIMMessage message = new TIMMessage();
                    // Text and face records take every body element of either type, so one record
                    // can mix text and faces in a single message.
                    if (bean.getData().get(i).getMsgBody().get(0).getMsgType().equals("TIMTextElem") || bean.getData().get(i).getMsgBody().get(0).getMsgType().equals("TIMFaceElem")) {
                        for (int j = 0; j < bean.getData().get(i).getMsgBody().size(); j++) {
                            if (bean.getData().get(i).getMsgBody().get(j).getMsgType().equals("TIMTextElem")) {
                                TIMTextElem textElem = new TIMTextElem();
                                TxtMsg txtMsg = new Gson().fromJson(bean.getData().get(i).getMsgBody().get(j).getMsgContent().toString(), TxtMsg.class);
                                textElem.setText(txtMsg.getText());
                                message.addElement(textElem);
                            } else if (bean.getData().get(i).getMsgBody().get(j).getMsgType().equals("TIMFaceElem")) {
                                TIMFaceElem elem = new TIMFaceElem();
                                FaceMsg faceMsg = new Gson().fromJson(bean.getData().get(i).getMsgBody().get(j).getMsgContent().toString(), FaceMsg.class);
                                // Face data arrives as a string and is stored as UTF-8 bytes,
                                // which is how the element holds it.
                                elem.setData(faceMsg.getData().getBytes(Charset.forName("UTF-8")));
                                elem.setIndex(faceMsg.getIndex());
                                message.addElement(elem);
                            }
                        }
                    } else if (bean.getData().get(i).getMsgBody().get(0).getMsgType().equals("TIMImageElem")) {
                        // Image records are turned into an "img" custom element built from entries
                        // 2 and 1 of the image info array, so the adapter draws them like the
                        // app's own uploaded images.
                        TIMCustomElem customElem = new TIMCustomElem();
                        ImageMsg imageMsg = new Gson().fromJson(bean.getData().get(i).getMsgBody().get(0).getMsgContent().toString(), ImageMsg.class);
                        MyImgMsg myImgMsg = new MyImgMsg(imageMsg.getImageInfoArray().get(2).getURL(), imageMsg.getImageInfoArray().get(1).getURL(), null);
                        IdentifyMsg myImgIdentifyMsg = new IdentifyMsg("img", 1, new Gson().fromJson(new Gson().toJson(myImgMsg), JsonObject.class), id, code);
                        customElem.setData(new Gson().toJson(myImgIdentifyMsg).getBytes());
                        message.addElement(customElem);
                    } else if (bean.getData().get(i).getMsgBody().get(0).getMsgType().equals("TIMLocationElem")) {
                        // Locations are copied into a native location element with description,
                        // latitude and longitude.
                        TIMLocationElem locationElem = new TIMLocationElem();
                        LocationMsg msg = new Gson().fromJson(bean.getData().get(i).getMsgBody().get(0).getMsgContent().toString(), LocationMsg.class);
                        locationElem.setDesc(msg.getDesc());
                        locationElem.setLatitude(msg.getLatitude());
                        locationElem.setLongitude(msg.getLongitude());
                        message.addElement(locationElem);
                    } else if (bean.getData().get(i).getMsgBody().get(0).getMsgType().equals("TIMCustomElem")) {
                        // Custom records carry a JSON string inside the content; a record whose
                        // inner data cannot be parsed is skipped rather than stopping the page.
                        IdentifyContent content = new Gson().fromJson(bean.getData().get(i).getMsgBody().get(0).getMsgContent().toString(), IdentifyContent.class);
                        IdentifyMsg msg = null;
                        try {
                            msg = new Gson().fromJson(content.getData(), IdentifyMsg.class);
                        } catch (Exception e) {
                            continue;
                        }
                        // The order filter applies only when both this screen and the record have
                        // a service code and order id; records missing either are kept.
                        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(id)) {
                            if (!TextUtils.isEmpty(msg.getServiceCode()) && !TextUtils.isEmpty(msg.getOrderId())
                                    && (!msg.getServiceCode().equals(code) || !msg.getOrderId().equals(id) || msg.getDisplay() == 3)) {
                                continue;
                            }
                        }
                        // These custom types fit in one element, so only the first body element is
                        // used.
                        if (msg.getType().equals("sound") || msg.getType().equals("img") || msg.getType().equals("tipText")
                                || msg.getType().equals("tipTitle") || msg.getType().equals("fwb") || msg.getType().equals("newfwb")
                                || msg.getType().equals("crs") || msg.getType().equals("location") || msg.getType().equals("prescription")) {
                            TIMCustomElem customElem = new TIMCustomElem();
                            customElem.setData(new Gson().toJson(msg).getBytes());
                            message.addElement(customElem);
                        } else if (msg.getType().equals("text") || msg.getType().equals("face")) {
                            // Custom text and face records may span several body elements, and
                            // each becomes its own custom element in one message.
                            for (int j = 0; j < bean.getData().get(i).getMsgBody().size(); j++) {

                                TIMCustomElem customElem = new TIMCustomElem();
                                IdentifyContent content1 = new Gson().fromJson(bean.getData().get(i).getMsgBody().get(j).getMsgContent().toString(), IdentifyContent.class);
                                IdentifyMsg msg1 = new Gson().fromJson(content1.getData(), IdentifyMsg.class);
                                customElem.setData(new Gson().toJson(msg1).getBytes());
                                message.addElement(customElem);

                            }
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }


                    // MessageFactory returns null for content it cannot map, and such records are
                    // not counted or shown.
                    Message mMessage = MessageFactory.getMessage(message);
                    if (mMessage != null) {
                        mMessage.setIshistory(true);
                        String sendid = null;
                        if (!TextUtils.isEmpty(sendid)) {
                            mMessage.setUuid(null);
                        }
                        // The record is marked as the doctor's when it was sent to the peer this
                        // chat is with.
                        if (bean.getData().get(i).getTo_Account().equals(identify)) {
                            mMessage.setMe(true);
                        } else {
                            mMessage.setMe(false);
                        }

                        // History uses the server's message time, which the next page request
                        // passes back as its "before" point.
                        mMessage.setSeqtime(bean.getData().get(i).getMsgTime());

                        if (messageList != null && messageList.size() != 0) {
                            // The current first entry shows its time stamp only when its time is
                            // more than 300 past this entry's. For example, 1000 against 600 gives
                            // 400, so it shows. This entry, the new first, and an empty list always
                            // show it.
                            messageList.get(0).setShowTime(messageList.get(0).getSeqtime() - mMessage.getSeqtime() > 300 ? true : false);
                            mMessage.setShowTime(true);
                            messageList.add(0, mMessage);
                        } else {
                            mMessage.setShowTime(true);
                            messageList.add(0, mMessage);
                        }
                        // Counts inserted rows so setSelection keeps the row that was on top
                        // before the page was added.
                        count++;
                    }


                }

            }
            // Selecting position count puts the previous first row back at the top; with 20 new
            // rows the view stays at row 20.
            adapter.notifyDataSetChanged();
            listView.setSelection(count);
            initIm();
        } else {
            initIm();
        }

    }

    /**
     * Starts live messaging after the first history page so live messages merge into an already
     * filled list.
     */
    private void initIm() {
        if (isFirst) {
            isFirst = false;
            presenter.start();
        }
    }

    /**
     * Applies the server's status and remaining time. Statuses 1, 2 and 3 keep the status bar and
     * start a countdown, with the prescribing label shown only for 2; any other status hides the
     * bar and ends input.
     */
    @Override
    public void overplus(OverPlusResp resp) {
        hideLoadingMsg();
        plusResp = resp;
        overStatus = resp.getStatus();
        if (resp.getStatus() == 1) {
            status.setText("待接诊");
            status.setTextColor(Color.parseColor("#FF8645"));
            orderStatus.setText("后退单");
            prescribing.setVisibility(View.GONE);
        } else if (resp.getStatus() == 2) {
            status.setText("已接诊");
            status.setTextColor(Color.parseColor("#FF8645"));
            orderStatus.setText("后结束");
            prescribing.setVisibility(View.VISIBLE);
        } else if (resp.getStatus() == 3) {
            status.setText("已接诊");
            status.setTextColor(Color.parseColor("#FF8645"));
            orderStatus.setText("后结束");
            prescribing.setVisibility(View.GONE);
        } else {
            statusLayout.setVisibility(View.GONE);
        }
        // The remaining time is in seconds; for example 90 becomes 90000 ms. A negative value ends
        // input at once instead of starting a timer.
        if (resp.getStatus() == 1 || resp.getStatus() == 2
                || resp.getStatus() == 3) {
            if (resp.getOverplus() >= 0) {
                mMillisInFuture = resp.getOverplus() * 1000;
                // The timer is built only when none exists, so a second call before onPause
                // restarts the old timer with its original length, not the new one.
                if (mCountDownTimer == null) {
                    countTime();
                }
                mCountDownTimer.start();
            } else {
                input.over();
            }
            // isOver follows the server: false while a countdown applies, true once the order has
            // left statuses 1 to 3.
            isOver = false;
        } else {
            statusLayout.setVisibility(View.GONE);
            input.over();
            isOver = true;
        }
    }

    /**
     * Creates the countdown that shows the remaining time as hours, minutes and seconds and closes
     * the consultation when it ends.
     */
    private void countTime() {
        mCountDownTimer = new MyCountDownTimer(mMillisInFuture, mCountDownInterval) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                super.onTick(millisUntilFinished);
                StringBuilder builder = new StringBuilder();
                // Each part is padded to two digits; for example 3725000 ms gives 1 hour, 2
                // minutes, 5 seconds, shown as 01小时02分05秒.
                long hour = millisUntilFinished / (60 * 60 * 1000);
                if (hour < 10) {
                    builder.append(0).append(hour);
                } else {
                    builder.append(hour);
                }
                builder.append("小时");
                // Minutes come from the remainder after whole hours: 3725000 % 3600000 = 125000,
                // and 125000 / 60000 = 2.
                long minute = millisUntilFinished % (60 * 60 * 1000) / (60 * 1000);
                if (minute < 10) {
                    builder.append(0).append(minute);
                } else {
                    builder.append(minute);
                }
                builder.append("分");
                // Seconds come from the remainder after whole minutes: 3725000 % 60000 = 5000, and
                // 5000 / 1000 = 5.
                long second = millisUntilFinished % (60 * 1000) / 1000;
                if (second < 10) {
                    builder.append(0).append(second);
                } else {
                    builder.append(second);
                }
                builder.append("秒");
                textView.setText(builder.toString());
            }

            // When time runs out the countdown is hidden, input is ended and the order is treated
            // as status 3 locally; for online prescriptions the input panel is replaced by the
            // prescription button.
            @Override
            public void onFinish() {
                super.onFinish();
                textView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(code) && code.equals("onlinePprescription")) {
                    input.setVisibility(View.GONE);
                    prescription.setVisibility(View.VISIBLE);
                }
                status.setTextColor(Color.parseColor("#f44336"));
                overStatus = 3;
                statusLayout.setVisibility(View.GONE);
                input.over();
            }
        };
    }

    /**
     * The chosen place comes back under LOCATION and is sent as a "location" custom message.
     */
    @Override
    public void sendLocation() {
        LocationActivity.start(this, LOCATION);
    }

    private static final int LOCATION = 555;

    /**
     * Request code for the service package picker; its result is sent as an "fwb" custom message.
     */
    private static final int SERVICE = 553;


    @Override
    public void sendService() {
        ServiceActivity.start(this, SERVICE);
    }

    /**
     * Opens the message template picker with request 559; the chosen text is put into the input,
     * not sent.
     */
    @Override
    public void sendModel() {
        ModelActivity.start(this, 559);
        overridePendingTransition(R.anim.anim_down_in, R.anim.anim_down_out);
    }

    /**
     * Same check as the prescription buttons; the result lands in isPrescription.
     */
    @Override
    public void sendPrescription() {
        showLoadingMsg("");
        imPresenter.isPrescription(id);

    }

    @Override
    public void sendInspection() {
        InspectionActivity.start(this, id);
    }

    @Override
    public void sendServiceGroup() {
        ServiceGroupActivity.start(this);
    }

    @Override
    public void onComplaint() {
        ComplaintActivity.start(this);
    }

    /**
     * Sends a chosen service group as a "newfwb" custom message; the event is delivered on the
     * main thread by EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendServiceGroup(ServiceGroupEvent event) {
        ChatServiceGroupResp serviceGroupResp = event.getResp();
        ServiceGroupMsg msg = new ServiceGroupMsg();
        msg.setGoodsCode(serviceGroupResp.getGoodsCode());
        msg.setGoodsId(serviceGroupResp.getId());
        msg.setImgurl(serviceGroupResp.getCoverImg());
        msg.setName(serviceGroupResp.getName());
        msg.setPrice(serviceGroupResp.getPrice());
        msg.setPromotionPrice(serviceGroupResp.getPromotionPrice());
        // The bean is turned into a JsonObject by a Gson round trip, because IdentifyMsg carries
        // its payload as a JsonObject.
        String json = new Gson().toJson(msg, ServiceGroupMsg.class);
        JsonObject jsonObject = new Gson().fromJson(json, JsonObject.class);
        IdentifyMsg identifyMsg = new IdentifyMsg("newfwb", 1, jsonObject, id, code);
        Message message = new ServiceGroupMessage(identifyMsg);
        presenter.sendMessage(message.getMessage());
    }

    /**
     * A successful end-of-order request closes the chat.
     */
    @Override
    public void endOrder(Object resp) {
        hideLoadingMsg();
        finish();
    }

    @Override
    public void createPrescriptionResp(CreatePrescriptionResp resp) {

    }

    /**
     * Statuses 1 and 2 allow ending and show a confirm dialog; any other status shows a notice
     * with the server's message. The status is kept in endStatus for the dialog's button.
     */
    @Override
    public void isEnd(ChartStatusResp bean) {
        hideLoadingMsg();
        endStatus = bean.getStatus();
        if (bean.getStatus() == 1 || bean.getStatus() == 2) {
            showOverDialog(bean.getMsg(), bean.getStatus());
        } else {
            showNotOverDialog(bean.getMsg());
        }
        hideLoadingMsg();
    }

    /**
     * Dialogs are built on first use and reused; their listeners read fields such as endStatus and
     * recipeId at click time.
     */
    CommonDialog prescriptionDialog = null;
    CommonDialog chargeBackDialog = null;
    CommonDialog overDialog = null;
    CommonDialog notOverDialog = null;
    PerscritionChartWindow chartWindow;
    /**
     * Set by isEnd before the end dialog is shown; -1 means no end check has returned yet.
     */
    int endStatus = -1;

    /**
     * Single-button notice with the server's reason why the order cannot be ended now.
     */
    private void showNotOverDialog(String text) {
        if (notOverDialog == null) {
            notOverDialog = new CommonDialog(this).setTitle("结束提醒").setSingle(true)
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            notOverDialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {

                        }
                    });
        }
        notOverDialog.setMessage(text).show();
    }

    /**
     * The positive label differs by status, while the listener uses endStatus at click time.
     */
    private void showOverDialog(String text, int status) {
        if (overDialog == null) {
            overDialog = new CommonDialog(this).setTitle("结束提醒").setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    overDialog.dismiss();
                    // Status 1 ends the order on the server, with endOrder closing the screen on
                    // success; status 2 opens the medical advice screen for this order instead.
                    if (endStatus == 1) {
                        showLoadingMsg("");
                        imPresenter.endOrder(code, id);
                    } else {
                        ImMedicalAdviceActivity.start(PrescritionChatActivity.this, id, code);
                    }
                }

                @Override
                public void onNegtiveClick() {
                    overDialog.dismiss();
                }
            });
        }
        if (status == 1) {
            overDialog.setMessage(text).setPositive("确认");
        } else {
            overDialog.setMessage(text).setPositive("已确认");
        }

        overDialog.setMessage(text).show();
    }


    @Override
    public void error(String str) {
        hideLoadingMsg();
    }


    @Override
    public void newOverplus(NewOverPlusResp resp) {

    }

    /**
     * A prescription needs a reply from the patient first (isResponse 1). Then isPrescription 1
     * opens the prescription editor; otherwise a prescription already exists and its id is kept
     * for the dialog's view button.
     */
    @Override
    public void isPrescription(PrescriptionResp resp) {
        if (resp.getIsResponse() == 1) {
            if (resp.getIsPrescription() == 1) {
                PrescriptionActivity.start(this, childId + "", id);
            } else {
                // Must be set before the dialog is shown, because its button reads this field when
                // clicked.
                recipeId = resp.getRecipeId();
                showPrescriptionDialog();
            }
        } else {
            SystemToast.makeTextShow("请先与患者对话询问病情后，再开具处方");
        }
        hideLoadingMsg();
    }

    /**
     * Status 1 allows charge-back and opens its screen; otherwise the server's message is shown in
     * a failure dialog.
     */
    @Override
    public void isCancel(StatusResp bean) {
        hideLoadingMsg();
        if (bean.getStatus() == 1) {
            ChargeBackActivity.start(this, id, code);
        } else {
            showNotChargeBack(bean.getMessage());
        }
    }

    String recipeId;

    private void showNotChargeBack(String text) {
        if (chargeBackDialog == null) {
            chargeBackDialog = new CommonDialog(this).setTitle("退单失败").setSingle(true)
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            chargeBackDialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {

                        }
                    });
        }
        chargeBackDialog.setMessage(text).show();
    }

    /**
     * Fixed-text dialog for a second prescription in one visit; its positive button opens the
     * existing prescription by recipeId.
     */
    private void showPrescriptionDialog() {
        if (prescriptionDialog == null) {
            prescriptionDialog = new CommonDialog(this).setTitle("添加失败").setMessage("一次门诊只能一次处方，不能重复添加").setPositive("查看处方")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            MyPrescriptionActivity.start(PrescritionChatActivity.this, recipeId);
                            prescriptionDialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {
                            prescriptionDialog.dismiss();
                        }
                    });
        }
        prescriptionDialog.show();
    }

    /**
     * Cancellable loading dialog for server requests, built once and reused; a null message falls
     * back to the default processing text.
     */
    protected void showLoadingMsg(String msg) {
        if (dialog != null) {
            dialog.setTitle(msg == null ? "处理中..." : msg);
        } else {
            dialog = new LoadingDialog(this);
            dialog.setCancelable(true);
            dialog.setTitle(msg == null ? "处理中..." : msg);
        }
        dialog.show();
    }

    /**
     * Safe to call before any dialog exists; the responses above call it whether or not one was
     * shown.
     */
    protected void hideLoadingMsg() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Request codes for the album picker and the image preview screen.
     */
    private static final int IMAGE_STORE = 200;
    private static final int IMAGE_PREVIEW = 400;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //得到资源列表.
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Camera and album results carry the picked paths and the original flag in the photo
            // library's result extras; both then go through sendImg.
            if (resultCode == RESULT_OK && null != data) {
                resultPaths.clear();
                resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                ori = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                input.setInputMode(ChatInput.InputMode.NONE);
                sendImg();
            }
        } else if (requestCode == IMAGE_STORE) {//相册回调
            if (resultCode == RESULT_OK && null != data) {
                resultPaths.clear();
                resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                ori = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                input.setInputMode(ChatInput.InputMode.NONE);
                sendImg();
            }
        } else if (requestCode == IMAGE_PREVIEW) {
            // The preview screen returns a local path and an original flag, which are sent
            // directly as an image message without the upload step.
            if (resultCode == RESULT_OK) {
                boolean isOri = data.getBooleanExtra("isOri", false);
                String url = data.getStringExtra("path");
                File file = new File(url);
                if (!file.exists()) {
                    Toast.makeText(PrescritionChatActivity.this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                    return;
                }
                // inJustDecodeBounds reads only the image size without loading pixels, which is
                // enough to tell a readable image from an empty file.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(url, options);
                // An empty file that also has no readable width is rejected; files over 10 MiB
                // (10485760 bytes) are rejected too.
                if (file.length() == 0 && options.outWidth == 0) {
                    Toast.makeText(PrescritionChatActivity.this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                } else if (file.length() > 10 * 1024 * 1024) {
                    Toast.makeText(PrescritionChatActivity.this, getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Message message = new ImageMessage(url, isOri);
                    presenter.sendMessage(message.getMessage());
                }
            }
        } else if (requestCode == LOCATION) {
            // Only this result code from the location screen is acted on; the returned place
            // supplies the address and coordinates.
            if (resultCode == 882) {
                PoiInfo poiInfo = data.getParcelableExtra("LATLNG");
                MyLocationElem elem = new MyLocationElem();
                elem.setDesc(poiInfo.address);
                elem.setLatitude(poiInfo.location.latitude);
                elem.setLongitude(poiInfo.location.longitude);
                String json = new Gson().toJson(elem);
                JsonObject object = new Gson().fromJson(json, JsonObject.class);
                IdentifyMsg identifyMsg = new IdentifyMsg("location", 1, object, id, code);
                Message message = new MyLocationMessage(identifyMsg);
                presenter.sendMessage(message.getMessage());
            }
        } else if (requestCode == SERVICE) {
            // Only this result code from the service screen is acted on; the package JSON is sent
            // as is, and any parse failure sends nothing.
            if (resultCode == 885) {
                try {
                    String json = data.getStringExtra("PACKAGE");
                    JsonObject object = new Gson().fromJson(json, JsonObject.class);
                    IdentifyMsg identifyMsg = new IdentifyMsg("fwb", 1, object, id, code);
                    Message message = new ServiceMessage(identifyMsg);
                    presenter.sendMessage(message.getMessage());
                } catch (Exception e) {

                }

            }
        } else if (requestCode == 559) {
            // A cancelled template pick returns no data and leaves the input unchanged.
            if (data != null) {
                String msg = data.getStringExtra("MODEMSG");
                input.setText(msg);
                input.setInputMode(ChatInput.InputMode.NONE);
            }
        }
    }

    /**
     * Checks each picked file and starts one upload per valid file. The path and key are stored in
     * fields that imgSuccess reads, and the pickers return one image, so those fields belong to
     * that single upload.
     */
    private void sendImg() {
        if (resultPaths == null || resultPaths.size() == 0) {
            return;
        }
        for (int i = 0; i < resultPaths.size(); i++) {
            path = resultPaths.get(i);
            File file = new File(path);
            if (!file.exists()) {
                Toast.makeText(PrescritionChatActivity.this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                continue;
            }
            // Same checks as the preview branch: an unreadable empty file or a file over 10 MiB is
            // refused with a toast.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (file.length() == 0 && options.outWidth == 0) {
                Toast.makeText(PrescritionChatActivity.this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
            } else if (file.length() > 10 * 1024 * 1024) {
                Toast.makeText(PrescritionChatActivity.this, getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
            } else {
                showProgress();
                // The remote key is "app/", today's date from DateUtils, then a random UUID with
                // .jpg.
                imgUrl = "app/" + DateUtils.formatToday() + "/" + UUID.randomUUID().toString() + ".jpg";
                upLoadImg.asyncPutImImg(imgUrl, path);
            }
        }
    }

    /**
     * Upload callback for voice. It builds a "sound" custom message from the stored length, remote
     * URL and local path, and sends it only when a length and key were recorded by endSendVoice.
     */
    @Override
    public void success() {
        if (soundLen != 0 && !TextUtils.isEmpty(soundUrl)) {
            MyVoice myVoice = new MyVoice(soundLen, "http://media.example/" + soundUrl, soundPath);
            String json = new Gson().toJson(myVoice);
            JsonObject object = new Gson().fromJson(json, JsonObject.class);
            IdentifyMsg identifyMsg = new IdentifyMsg("sound", 1, object, id, code);
            Message mMessage = new MyVoiceMessage(identifyMsg);
            // If wrapping fails the message is not sent, and the progress dialog is closed on
            // every path.
            if (mMessage.getMessage() == null) {
                hideProgress();
                SystemToast.makeTextShow("消息不存在");
                return;
            }
            hideProgress();
            presenter.sendMessage(mMessage.getMessage());
        } else {
            SystemToast.makeTextShow("消息格式不正确");
            hideProgress();
            return;
        }

    }

    /**
     * Upload callback for images: the uploaded key gives the remote URL for both image fields, and
     * the local path is kept alongside them.
     */
    @Override
    public void imgSuccess() {
        if (TextUtils.isEmpty(imgUrl)) {
            SystemToast.makeTextShow("消息格式不正确");
            hideProgress();
            return;
        }
        MyImgMsg myImgMsg = new MyImgMsg("http://media.example/" + imgUrl, "http://media.example/" + imgUrl, path);
        String json = new Gson().toJson(myImgMsg);
        JsonObject object = new Gson().fromJson(json, JsonObject.class);
        IdentifyMsg identifyMsg = new IdentifyMsg("img", 1, object, id, code);
        Message mMessage = new MyImgMessage(identifyMsg);
        if (mMessage.getMessage() == null) {
            hideProgress();
            SystemToast.makeTextShow("消息不存在");
            return;
        }
        hideProgress();
        presenter.sendMessage(mMessage.getMessage());
    }

    /**
     * Any failed upload only shows a toast and closes the progress dialog; nothing is sent.
     */
    @Override
    public void fail() {
        SystemToast.makeTextShow("消息上传失败");
        hideProgress();
    }

    /**
     * Closes the upload progress dialog if it was ever created.
     */
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
