/*
 * Runs a chat screen between the doctor and one patient for a single order, identified by the
 * order id and service code from the launching intent. History pages from the server are prepended
 * to messageList, which the ChatAdapter shares, while ChatPresenter delivers live and older IM
 * messages through the ChatView callbacks. ChatPresenter is started only once, from the first
 * getMsgList callback, so server history is loaded before live delivery begins. ImPresenter
 * handles order status, the remaining-time countdown, prescriptions and ending the consultation,
 * and reports back through callbacks such as newOverplus, isEnd and isPrescription. Image and
 * voice files are uploaded first, and the chat message that carries their URLs is sent only from
 * the upload callbacks.
 */
package com.valvator.doctor.chart;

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
import com.valvator.doctor.event.EndImEvent;
import com.valvator.doctor.patients.EditPatientLabelsActivity;
import com.valvator.doctor.patients.HeathRecordActivity;
import com.valvator.doctor.presenter.ImPresenter;
import com.valvator.doctor.utils.GlideEngine;
import com.valvator.doctor.utils.MediaUtil;
import com.valvator.doctor.utils.RecorderUtil;
import com.valvator.doctor.utils.UpLoadImg;
import com.valvator.doctor.widght.ChartWindow;
import com.valvator.doctor.widght.ChatInput;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.MyCountDownTimer;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TemplateTitle;
import com.valvator.doctor.widght.VoiceSendingView;
import com.valvator.doctor.work.activity.ImMedicalAdviceActivity;
import com.valvator.doctor.work.activity.ImMedicalAdviceNursingActivity;
import com.valvator.doctor.work.activity.InspectionActivity;
import com.valvator.doctor.work.activity.PrescriptionActivity;
import com.valvator.doctor.work.activity.PrescriptionDetailsActivity;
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

/**
 * Acts as the ChatView for both presenters and as the ISoundCallBack for UpLoadImg, so network, IM
 * and upload results all come back to this activity on its callback methods.
 */
public class ChatActivity extends FragmentActivity implements ISoundCallBack, ChatView {
    private final static String TAG = "ChatActivity";
    /**
     * Intent extra keys read in onCreate; navToChat writes the same keys as string literals, so
     * the two must be changed together.
     */
    private static final String TYPE = "TYPE";
    private static final String NAME = "NAME";
    private static final String ORDERID = "ORDERID";
    private static final String CHILDID = "CHILDID";
    private static final String SERVICECODE = "SERVICECODE";
    private static final String HEAD = "HEAD";
    private static final String IDENTIFY = "IDENTIFY";
    private static final String ISOVER = "ISOVER";
    /**
     * Request codes matched in onActivityResult; the template picker uses the literal 559 instead
     * of a constant.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private static final int IMAGE_STORE = 200;
    private static final int IMAGE_PREVIEW = 400;
    private static final int LOCATION = 555;
    private static final int SERVICE = 553;
    private ChatPresenter presenter;
    private ChatAdapter adapter;
    private ListView listView;
    private TIMConversationType type;
    private String identify;
    private Uri fileUri;
    private ChatInput input;
    private String titleStr;
    private TemplateTitle title;
    private TextView prescribing = null;
    private TextView orderStatus = null;
    /**
     * The adapter is built on this same list object, so every add, clear or reorder shows up on
     * the next notifyDataSetChanged; index 0 holds the oldest message and new arrivals are
     * appended.
     */
    private List<Message> messageList = new ArrayList<>();
    private RecorderUtil recorder = new RecorderUtil();
    private TextView prescription;

    /**
     * What 111 refreshes the list and scrolls to the last row; voice and image arrivals go through
     * it, and resetTitle is posted on the same handler.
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

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start the chat from a non-activity context; type must
     * not be null, because onCreate switches on it.
     */
    public static void navToChat(Context context, String identify, String orderid, String code, String name, TIMConversationType type, boolean isOver, String head, int childId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("IDENTIFY", identify);
        intent.putExtra("TYPE", type);
        intent.putExtra("NAME", name);
        intent.putExtra("ISOVER", isOver);
        intent.putExtra("ORDERID", orderid);
        intent.putExtra("HEAD", head);
        intent.putExtra("CHILDID", childId);
        intent.putExtra("SERVICECODE", code);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private String headUrl;

    ChartWindow chartWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil2.getStatusBarHeight(this);
        setContentView(R.layout.activity_chat);
        // The flag stays true while this screen exists and is cleared in onDestroy.
        App.inchart = true;
        isOver = getIntent().getBooleanExtra(ISOVER, false);
        identify = getIntent().getStringExtra(IDENTIFY);

        // The conversation type chooses the title-bar menu below and decides whether typing
        // notices are sent.
        type = (TIMConversationType) getIntent().getSerializableExtra(TYPE);
        name = getIntent().getStringExtra(NAME);
        headUrl = getIntent().getStringExtra(HEAD);
        title = (TemplateTitle) findViewById(R.id.chat_title);
        orderStatus = findViewById(R.id.chart_order_status);
        prescribing = findViewById(R.id.chart_prescribing);
        textView = findViewById(R.id.chart_wait);
        status = findViewById(R.id.chart_status);
        prescription = findViewById(R.id.prescription);
        title.setTitleText(name);
        // The IM presenter is built here but not started; initIm starts it after the first history
        // response.
        presenter = new ChatPresenter(this, identify, type);
        imPresenter = new ImPresenter(this);
        // Registering ImPresenter as a lifecycle observer ties it to this activity's lifecycle
        // events.
        this.getLifecycle().addObserver(imPresenter);
        id = getIntent().getStringExtra(ORDERID);
        // Defaults to -1 when the extra is missing, and that value is then passed on as the string
        // "-1" in imChatOperation.
        childId = getIntent().getIntExtra(CHILDID, -1);
        code = getIntent().getStringExtra(SERVICECODE);

        // The button only asks the server; the answer arrives in isPrescription, which dismisses
        // the loading dialog.
        prescribing.setOnClickListener(view -> {
            showLoadingMsg("");
            imPresenter.isPrescription(id, code);
        });

        StatusBarUtil2.setStatusBarMode(this, false, false);
        EventBus.getDefault().register(this);

        input = (ChatInput) findViewById(R.id.input_panel);
        input.setChatView(this);
        // Only the "onlinePprescription" service shows the prescription entry at first; an empty
        // code leaves the ChatInput default, and newOverplus later overrides it from isResponse.
        if (!TextUtils.isEmpty(code)) {
            if (code.equals("onlinePprescription")) {//如果是有处方的服务
                input.setShowPrescription(true);
            } else {
                input.setShowPrescription(false);
            }
        }
        input.setShowServiceGroup(true);
        input.setShowEditLabels(true);

        adapter = new ChatAdapter(this, R.layout.item_message, messageList, headUrl);
        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        // A touch on the list collapses any open input panel; returning false leaves the touch to
        // the list so it still scrolls.
        listView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                input.setInputMode(ChatInput.InputMode.NONE);
            }
            return false;
        });
        // firstItem tracks the top visible row, so an older page is requested only when scrolling
        // stops with row 0 visible.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int firstItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && firstItem == 0) {
                    // Pages back in groups of 20 from the seqtime of the oldest loaded message;
                    // with nothing loaded it asks from 0, the same request as the first load.
                    if (messageList.size() > 0) {
                        Log.e(TAG, "onScrollStateChanged: " + messageList.get(0).getSeqtime());
                        imPresenter.getImList(id, null, null, 20, messageList.get(0).getSeqtime(), null, null, null, code);
                    } else {
                        imPresenter.getImList(id, null, null, 20, 0, null, null, null, code);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                firstItem = firstVisibleItem;
            }
        });
        registerForContextMenu(listView);
        // Only C2C conversations get the more menu with case record, end-consultation and
        // prescription actions.
        switch (type) {
            case C2C:
                title.setMoreImg(R.mipmap.ic_chart_more);
                title.setMoreImgAction(view -> {
                    // The popup is built on first tap and reused; it is dismissed and released in
                    // onDestroy.
                    if (chartWindow == null) {
                        chartWindow = new ChartWindow(this).setChartBack(new ChartWindow.IChartBack() {
                            @Override
                            public void caseClick() {
                                HeathRecordActivity.start(ChatActivity.this, plusResp.getChildId());
                                chartWindow.dismiss();
                            }

                            @Override
                            public void overClick() {
                                // Ending is offered only in status 1 (accepted) or 3 (awaiting
                                // advice); other states just show a toast saying the consultation
                                // has ended.
                                if (overStatus == 1 || overStatus == 3) {
                                    showLoadingMsg("");
                                    imPresenter.isEnd(id, code);
                                } else {
                                    SystemToast.makeTextShow("该咨询已结束");
                                }
                                chartWindow.dismiss();
                            }

                            @Override
                            public void prescriptionClick() {
                                chartWindow.dismiss();
                                showLoadingMsg("");
                                imPresenter.isPrescription(id, code);
                            }
                        });
                    }
                    chartWindow.show(title.getMoreImg(), overStatus, code);
                });
                break;
        }
        // First history page of 20 messages; its callback getMsgList also starts the live
        // presenter.
        imPresenter.getImList(id, null, null, 20, 0, null, null, null, code);
        voiceSendingView = findViewById(R.id.voice_sending);
        // Reports the chat to the server for this patient, order and service; the same call
        // repeats after each message batch is shown.
        imPresenter.imChatOperation("" + childId, id, code);

    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingMsg("");
        // Each return to the screen reloads status and remaining time; newOverplus or error
        // dismisses the loading dialog.
        imPresenter.newOverplus(id, code);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finshEventBus(TokenExpiredEvent event) {
        finish();
        App.getInstance().unBindPush();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void endEventBus(EndImEvent event) {
        // The event is ignored unless both the service code and order id match this chat, since
        // other orders can end while this screen is open.
        if (!TextUtils.isEmpty(code) && code.equals(event.getServiceCode()) && id.equals(event.getOrderId())) {
            input.over();
            // Calling onFinish directly applies the ended-state UI at once instead of waiting for
            // the timer to run out.
            mMillisInFuture = 0;
            if (mCountDownTimer != null) {
                mCountDownTimer.onFinish();
            }
            SystemToast.makeTextShow("订单已关闭，请知晓");
        }
    }

    ImPresenter imPresenter = null;

    @Override
    protected void onPause() {
        super.onPause();
        // The timer is cancelled and dropped on pause, so that the newOverplus call from onResume
        // builds a new one from the server's current remaining time.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Unsent text is saved as a draft, and an empty box clears any old draft; showDraft
        // restores it later.
        if (input.getText().length() > 0) {
            Message message = new TextMessage((input.getText()));
            presenter.saveDraft(message.getMessage());
        } else {
            presenter.saveDraft(null);
        }
        presenter.readMessages();
        MediaUtil.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        // onFinish runs before cancel so that the ended-state UI is applied while the screen is
        // being torn down.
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

    @Override
    public void showMessage(TIMMessage message) {
        // A null message only redraws the list, which is how callers refresh rows whose message
        // objects changed in place.
        if (message == null) {
            adapter.notifyDataSetChanged();
        } else {
            Message mess = MessageFactory.getMessage(message);
            Log.e(TAG, "showMessage: " + new Gson().toJson(message.getSenderProfile()));
            if (mess == null) {
                return;
            }
            // Duplicate check by IM message id, so a message already shown from history or a send
            // callback is not added twice.
            if (messageList.size() > 0) {
                for (int i = 0; i < messageList.size(); i++) {
                    if (messageList.get(i).getMessage().getMsgId().equals(message.getMsgId()))
                        return;
                }
            }

            // When the doctor's own message arrives while the order waits for acceptance (status
            // 2), the local state moves to accepted (1) without a server round trip.
            if (mess.getMessage().isSelf() && overStatus == 2) {
                overStatus = 1;
                status.setText("已接诊");
            }
            mess.setMe(mess.getMessage().isSelf());
            mess.setSeqtime(mess.getMessage().timestamp());

            if (mess == null) {
                return;
            } else if (mess instanceof CustomMessage) {
                CustomMessage customMessage = (CustomMessage) mess;
                CustomMessage.Type type = customMessage.getType();
                IdentifyMsg identifyMsg = new Gson().fromJson((customMessage.getData()), IdentifyMsg.class);
                if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(this.id)) {
                    if (!identifyMsg.getServiceCode().equals(code) || !identifyMsg.getOrderId().equals(this.id) || identifyMsg.getDisplay() == 3)
                        return;
                }
                switch (type) {
                    case TYPING:
                        ((TemplateTitle) findViewById(R.id.chat_title)).setTitleText(getString(R.string.chat_typing));
                        handler.removeCallbacks(resetTitle);
                        handler.postDelayed(resetTitle, 3000);
                        break;

                }
            } else if (mess instanceof MyVoiceMessage) {
                // The first message passes null to setHasTime; each later one passes the previous
                // last message, so the adapter can decide whether to show a time header.
                if (messageList.size() == 0) {
                    mess.setHasTime(null);
                } else {
                    mess.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                }
                messageList.add(mess);
                // Voice and image arrivals refresh through the handler message instead of
                // directly.
                handler.sendEmptyMessage(111);
            } else if (mess instanceof MyImgMessage) {
                if (messageList.size() == 0) {
                    mess.setHasTime(null);
                } else {
                    mess.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                }
                messageList.add(mess);
                handler.sendEmptyMessage(111);
            } else {
                if (messageList.size() == 0) {
                    mess.setHasTime(null);
                } else {
                    mess.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                }
                messageList.add(mess);
                adapter.notifyDataSetChanged();
                listView.setSelection(adapter.getCount() - 1);
            }
        }

        // Runs even for a null message or a dropped TYPING notice, but not when the method returns
        // early for a duplicate or a filtered custom message.
        imPresenter.imChatOperation("" + childId, id, code);
    }

    private String name;

    @Override
    public void showMessage(List<TIMMessage> messages) {
        int slection = 0;
        outer:
        for (int i = 0; i < messages.size(); i++) {
            Message msg = MessageFactory.getMessage(messages.get(i));

            if (msg == null) continue;
            if (messageList.size() > 0) {
                for (int j = 0; j < messageList.size(); j++) {
                    // The labelled continue skips the whole input message when its id is already
                    // in the list.
                    if (messageList.get(j).getMessage().getMsgId().equals(messages.get(i).getMsgId()))
                        continue outer;

                }
            }
            msg.setMe(msg.getMessage().isSelf());
            msg.setSeqtime(msg.getMessage().timestamp());
            // Messages marked HasDeleted, typing notices, invalid custom messages and custom
            // messages for another order or service are skipped and are not counted.
            if (msg == null || messages.get(i).status() == TIMMessageStatus.HasDeleted)
                continue;
            if (msg instanceof CustomMessage &&
                    (((CustomMessage) msg).getType() == CustomMessage.Type.TYPING ||
                            ((CustomMessage) msg).getType() == CustomMessage.Type.INVALID))
                continue;
            if (msg instanceof CustomMessage) {
                IdentifyMsg identifyMsg = new Gson().fromJson((((CustomMessage) msg).getData()), IdentifyMsg.class);
                if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(this.id)) {
                    if (!identifyMsg.getServiceCode().equals(code) || !identifyMsg.getOrderId().equals(this.id) || identifyMsg.getDisplay() == 3)
                        continue;
                }
            }

            // slection counts the rows that were prepended, so setSelection(slection) keeps the
            // row that was at the top before in view; with 3 prepended, the old first row sits at
            // index 3.
            slection++;
            if (i != messages.size() - 1) {
                msg.setHasTime(messages.get(i + 1));
                messageList.add(0, msg);
            } else {
                // The last entry of the batch has no neighbour in the batch, so it passes null to
                // setHasTime.
                msg.setHasTime(null);
                messageList.add(0, msg);
            }
        }


        adapter.notifyDataSetChanged();
        listView.setSelection(slection);
        imPresenter.imChatOperation("" + childId, id, code);
    }

    @Override
    public void showRevokeMessage(TIMMessageLocator locator) {
        for (Message msg : messageList) {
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
        // Matches the failed message by unique id; for error 80001 it sets the rejected-content
        // text on that row, and any other error code only redraws.
        long id = message.getMsgUniqueId();
        for (Message msg : messageList) {
            if (msg.getMessage().getMsgUniqueId() == id) {
                if (code == 80001) { //发送内容包含敏感词
                    msg.setDesc(getString(R.string.chat_content_bad));
                    adapter.notifyDataSetChanged();
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void basicOperation(Object o) {

    }

    @Override
    public void sendImage() {
        // Album picker limited to one image; its result comes back in onActivityResult under
        // IMAGE_STORE.
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority("com.valvator.doctor.fileprovider")
                .setCount(1)
                .start(IMAGE_STORE);

    }

    @Override
    public void sendPhoto() {
        EasyPhotos.createCamera(ChatActivity.this)
                .setFileProviderAuthority("com.valvator.doctor.fileprovider")
                .start(CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    @Override
    public void sendText() {
        // Text is sent as a custom message tagged with the order id and service code, which is
        // what lets the filters in the showMessage methods and getMsgList pass only this order's
        // messages.
        Message message = new CustomTextMessage(input.getText(), id, code);
        presenter.sendMessage(message.getMessage());
        input.setText("");
    }

    /**
     * Empty text is ignored, so the countdown label keeps its last value.
     */
    private void setVailCodeButtonText(String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    @Override
    public void startSendVoice() {
        voiceSendingView.setVisibility(View.VISIBLE);
        voiceSendingView.showRecording();//显示录音
        // Recording runs until endSendVoice; the overlay shows while it runs.
        recorder.startRecording();
    }

    private String soundUrl;
    private String soundPath;

    @Override
    public void endSendVoice() {
        voiceSendingView.release();
        voiceSendingView.setVisibility(View.GONE);
        recorder.stopRecording();
        // The recorded length must be from 1 to 60 in the units getTimeInterval uses: 0 is
        // rejected as too short, 61 as too long, and 30 is uploaded.
        if (recorder.getTimeInterval() < 1) {// 录音时间过短
            Toast.makeText(this, getResources().getString(R.string.chat_audio_too_short), Toast.LENGTH_SHORT).show();
        } else if (recorder.getTimeInterval() > 60) {
            Toast.makeText(this, getResources().getString(R.string.chat_audio_too_long), Toast.LENGTH_SHORT).show();
        } else {
            showProgress();
            // Remote key "app/<doctorId>/<uuid>.mp3"; the key, local path and length are kept in
            // fields because the message is built later in success() once the upload finishes.
            soundUrl = "app/" + App.getDoctorId() + "/" + UUID.randomUUID().toString() + ".mp3";
            soundPath = recorder.getFilePath();
            soundLen = recorder.getTimeInterval();
            upLoadImg.asyncPutSound(soundUrl, soundPath);
        }

    }

    /**
     * Also creates the upload helper on first use, so showProgress must run before any upLoadImg
     * call, as endSendVoice and sendImg both do.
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

    @Override
    public void cancelSendVoice() {

    }

    @Override
    public void sending() {
        // Typing notices go out as online-only messages, and only in C2C chats.
        if (type == TIMConversationType.C2C) {
            Message message = new CustomMessage(CustomMessage.Type.TYPING);
            presenter.sendOnlineMessage(message.getMessage());
        }
    }

    @Override
    public void showDraft(TIMMessageDraft draft) {
        // Any failure while turning the draft elements back into text is swallowed, leaving the
        // input as it was.
        try {
            input.getText().append(TextMessage.getString(draft.getElems(), this));
        } catch (Exception e) {

        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getMsgList(BBDPageListEntity<ImMsgResp> list) {
        if (list == null || list.getData() == null || list.getData().size() == 0) {
            initIm();
            return;
        }
        int slection = 0;
        for (int i = 0; i < list.getData().size(); i++) {
            // Records with no message body are skipped and not counted in slection.
            if (list.getData().get(i).getMsgBody() == null || list.getData().get(i).getMsgBody().size() == 0) {
                continue;
            }
            TIMMessage messages = new TIMMessage();
            // A text or face first element means a mixed message, so every body element of type
            // text or face is rebuilt into the same TIMMessage.
            if (list.getData().get(i).getMsgBody().get(0).getMsgType().equals("TIMTextElem") ||
                    list.getData().get(i).getMsgBody().get(0).getMsgType().equals("TIMFaceElem")) {
                for (int j = 0; j < list.getData().get(i).getMsgBody().size(); j++) { //文本消息可能是一条图文混排的消息，对应多个elem，所以需要循环读取
                    if (list.getData().get(i).getMsgBody().get(j).getMsgType().equals("TIMTextElem")) {
                        TIMTextElem addElem = new TIMTextElem();
                        TxtMsg msg = new Gson().fromJson(list.getData().get(i).getMsgBody().get(j).getMsgContent().toString(), TxtMsg.class);
                        addElem.setText(msg.getText());
                        messages.addElement(addElem);
                    } else if (list.getData().get(i).getMsgBody().get(j).getMsgType().equals("TIMFaceElem")) {
                        TIMFaceElem addElem = new TIMFaceElem();
                        FaceMsg msg = new Gson().fromJson(list.getData().get(i).getMsgBody().get(j).getMsgContent().toString(), FaceMsg.class);
                        // The face data string is turned back into UTF-8 bytes for the face
                        // element.
                        addElem.setData(msg.getData().getBytes(Charset.forName("UTF-8")));
                        addElem.setIndex(msg.getIndex());
                        messages.addElement(addElem);
                    }
                }
            } else if (list.getData().get(i).getMsgBody().get(0).getMsgType().equals("TIMImageElem")) {
                // History images are rebuilt as the app's own "img" custom element, taking URLs
                // from image info entries 2 and 1, so the record needs at least three entries.
                TIMCustomElem addElem = new TIMCustomElem();
                ImageMsg msg = new Gson().fromJson(list.getData().get(i).getMsgBody().get(0).getMsgContent().toString(), ImageMsg.class);
                MyImgMsg imgMsg = new MyImgMsg(msg.getImageInfoArray().get(2).getURL(), msg.getImageInfoArray().get(1).getURL(), null);
                IdentifyMsg idmsg = new IdentifyMsg("img", 1, new Gson().fromJson(new Gson().toJson(imgMsg), JsonObject.class), id, code);
                addElem.setData(new Gson().toJson(idmsg).getBytes());
                messages.addElement(addElem);
            } else if (list.getData().get(i).getMsgBody().get(0).getMsgType().equals("TIMLocationElem")) {
                TIMLocationElem addElem = new TIMLocationElem();
                LocationMsg msg = new Gson().fromJson(list.getData().get(i).getMsgBody().get(0).getMsgContent().toString(), LocationMsg.class);
                // Each history record is prepended, so the list ends up oldest-first only if the
                // page arrives newest-first. The time check compares against messageList.get(0),
                // which is whichever record was prepended last; for example a head of 1000 against
                // seqtime 600 gives 400, which is over 300, so the head shows its time. The record
                // prepended shows its time too, as the new top.
                addElem.setDesc(msg.getDesc());
                addElem.setLatitude(msg.getLatitude());
                addElem.setLongitude(msg.getLongitude());
                messages.addElement(addElem);
            } else if (list.getData().get(i).getMsgBody().get(0).getMsgType().equals("TIMCustomElem")) {
                // The outer content holds the custom payload as a JSON string in its data field; a
                // payload that Gson cannot parse makes the whole record skipped.
                IdentifyContent ic = new Gson().fromJson(list.getData().get(i).getMsgBody().get(0).getMsgContent().toString(), IdentifyContent.class);
                IdentifyMsg identifyMsg;
                try {
                    identifyMsg = new Gson().fromJson(ic.getData(), IdentifyMsg.class);
                } catch (Exception e) {
                    continue;
                }

                if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(this.id)) {
                    // The order filter applies only when the payload carries both a service code
                    // and an order id, so older payloads without them are always shown.
                    if (!TextUtils.isEmpty(identifyMsg.getServiceCode()) && !TextUtils.isEmpty(identifyMsg.getOrderId())) {
                        if (!identifyMsg.getServiceCode().equals(code) || !identifyMsg.getOrderId().equals(this.id) || identifyMsg.getDisplay() == 3)
                            continue;
                    }
                }

                // These types are passed through as one custom element carrying the payload as
                // stored.
                if (identifyMsg.getType().equals("sound") || identifyMsg.getType().equals("img") ||
                        identifyMsg.getType().equals("tipText") || identifyMsg.getType().equals("tipTitle") ||
                        identifyMsg.getType().equals("fwb") || identifyMsg.getType().equals("newfwb") ||
                        identifyMsg.getType().equals("crs") || identifyMsg.getType().equals("location") || identifyMsg.getType().equals("prescription")) {
                    TIMCustomElem addElem = new TIMCustomElem();
                    addElem.setData(new Gson().toJson(identifyMsg).getBytes());
                    messages.addElement(addElem);
                } else if (identifyMsg.getType().equals("text") || identifyMsg.getType().equals("face")) {
                    for (int j = 0; j < list.getData().get(i).getMsgBody().size(); j++) {
                        TIMCustomElem addElem = new TIMCustomElem();
                        ic = new Gson().fromJson(list.getData().get(i).getMsgBody().get(j).getMsgContent().toString(), IdentifyContent.class);
                        identifyMsg = new Gson().fromJson(ic.getData(), IdentifyMsg.class);
                        addElem.setData(new Gson().toJson(identifyMsg).getBytes());
                        messages.addElement(addElem);
                    }
                } else {
                    continue;
                }
            } else {
                continue;
            }
            Message mess = MessageFactory.getMessage(messages);
            if (mess != null) {
                mess.setIshistory(true);
                if (!TextUtils.isEmpty(null))
                    mess.setUuid(null);
                // A record sent to the peer account (identify) was sent by this user, so it is
                // shown as the doctor's own message.
                if (list.getData().get(i).getTo_Account().equals(identify)) {
                    mess.setMe(true);
                } else {
                    mess.setMe(false);
                }
                // Server message time is used as seqtime, which later pages and scroll loading use
                // as their paging cursor.
                mess.setSeqtime(list.getData().get(i).getMsgTime());
                if (messageList != null && messageList.size() != 0) {
                    messageList.get(0).setShowTime(messageList.get(0).getSeqtime() - mess.getSeqtime() > 300);
                    mess.setShowTime(true);
                    messageList.add(0, mess);
                } else {
                    mess.setShowTime(true);
                    messageList.add(0, mess);
                }
                slection++;
            }
        }

        adapter.notifyDataSetChanged();
        listView.setSelection(slection);
        // History is in place, so the live presenter can start now; initIm ignores every call
        // after the first.
        initIm();
    }

    private boolean isFirst = true;

    /**
     * The isFirst guard makes presenter.start run only once, however many history pages arrive.
     */
    private void initIm() {
        if (isFirst) {
            isFirst = false;
            presenter.start();
        }
    }

    /**
     * Remaining consultation time in milliseconds, read when countTime builds the timer.
     */
    private long mMillisInFuture = 0;

    private long mCountDownInterval = 1000;

    private TextView textView = null;

    /**
     * Rebuilt by newOverplus whenever it is null; onPause sets it to null.
     */
    private MyCountDownTimer mCountDownTimer = null;

    NewOverPlusResp plusResp = null;

    private boolean isOver = false;

    String id = null;

    String code = null;

    int childId;

    /**
     * Order status from the server: 1 accepted, 2 waiting for acceptance, 3 awaiting advice, 4
     * ended, 5 cancelled, as newOverplus labels them; showMessage and onFinish change it locally.
     */
    int overStatus;

    private TextView status = null;

    private void countTime() {
        // The timer captures mMillisInFuture when it is built, so a changed value takes effect
        // only through a new timer.
        mCountDownTimer = new MyCountDownTimer(mMillisInFuture, mCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                super.onTick(millisUntilFinished);

                StringBuilder sb = new StringBuilder();
                // Splits the remaining milliseconds into zero-padded hours, minutes and seconds;
                // 3725000 gives h=1, m=125000/60000=2 and s=5000/1000=5, shown as "01小时02分05秒",
                // and hours above 99 print with more digits.
                long h = millisUntilFinished / 3600000;
                if (h < 10) {
                    sb.append(0).append(h);
                } else {
                    sb.append(h);
                }
                sb.append("小时");

                long m = (millisUntilFinished % 3600000) / 60000;
                if (m < 10) {
                    sb.append(0).append(m);
                } else {
                    sb.append(m);
                }
                sb.append("分");

                long s = (millisUntilFinished % 60000) / 1000;
                if (s < 10) {
                    sb.append(0).append(s);
                } else {
                    sb.append(s);
                }
                sb.append("秒");

                textView.setText(sb.toString());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                textView.setVisibility(View.GONE);
                orderStatus.setVisibility(View.GONE);
                status.setText("待填写咨询建议");
                if (!TextUtils.isEmpty(code) && code.equals("onlinePprescription")) {
                    input.setVisibility(View.GONE);
                    prescription.setVisibility(View.VISIBLE);
                }
                status.setTextColor(Color.parseColor("#f44336"));
                overStatus = 3;
                input.over();
            }
        };
    }

    CommonDialog prescriptionDialog = null;

    @Override
    public void isCancel(StatusResp resp) {

    }

    @Override
    public void imChatOperation(Object resp) {

    }

    @Override
    public void sendLocation() {
        LocationActivity.start(this, LOCATION);
    }

    @Override
    public void sendService() {
        ServiceActivity.start(this, SERVICE);
    }

    @Override
    public void sendModel() {
        ModelActivity.start(this, 559);
        overridePendingTransition(R.anim.anim_down_in, R.anim.anim_down_out);
    }

    @Override
    public void sendPrescription() {
        showLoadingMsg("");
        imPresenter.isPrescription(id, code);
    }

    @Override
    public void sendInspection() {
        InspectionActivity.start(this, id);
    }

    @Override
    public void endOrder(Object resp) {
        finish();
    }

    /**
     * Status 1 opens the advice screen: the standard one when IsOtherDept is 0 and the nursing one
     * when it is 1; any other value opens nothing.
     */
    @Override
    public void isEnd(ChartStatusResp resp) {
        hideLoadingMsg();
        if (resp.getStatus() == 1) {
            if (App.getInstance().getIsOtherDept() == 0) {
                ImMedicalAdviceActivity.start(this, id, code);
            } else if (App.getInstance().getIsOtherDept() == 1) {
                ImMedicalAdviceNursingActivity.start(this, id, code);
            }
        } else {
            SystemToast.makeTextShow(resp.getMsg());
        }
        hideLoadingMsg();

    }

    @Override
    public void error(String errorMsg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(errorMsg);
    }

    @Override
    public void overplus(OverPlusResp resp) {

    }

    @Override
    public void newOverplus(NewOverPlusResp resp) {
        hideLoadingMsg();
        plusResp = resp;
        overStatus = plusResp.getStatus();
        // Server isResponse controls both the prescribing button and the prescription entry in the
        // input, overriding the choice made from the service code in onCreate.
        prescribing.setVisibility(resp.getIsResponse() == 1 ? View.VISIBLE : View.GONE);
        input.setShowPrescription(resp.getIsResponse() == 1);
        if (resp.getStatus() == 2) {
            status.setText("待接诊");
            orderStatus.setText("后退单");
        } else if (resp.getStatus() == 1) {
            status.setText("已接诊");
            orderStatus.setText("后结束");
        } else if (resp.getStatus() == 3) {
            status.setText("待填写咨询建议");
            orderStatus.setText("后结束");
        } else if (resp.getStatus() == 4) {
            status.setText("该图文咨询已结束");
        } else if (resp.getStatus() == 5) {
            status.setText("已取消");
        }

        // Open states 1 to 3 run the countdown from overplus seconds; 90 becomes 90000 ms, a
        // negative value closes input at once, and zero starts a timer with no time left.
        if (resp.getStatus() == 1 || resp.getStatus() == 2 || resp.getStatus() == 3) {
            if (resp.getOverplus() >= 0) {
                mMillisInFuture = resp.getOverplus() * 1000;
                // A timer is built only when none exists, and a timer that is still running is
                // started again.
                if (mCountDownTimer == null) {
                    countTime();
                }
                mCountDownTimer.start();
            } else {
                input.over();
            }
            isOver = false;
        } else {
            input.over();
            isOver = true;
        }
        // The countdown and its label are visible only in status 1 or 2; status 3 hides them even
        // while the timer runs.
        if (resp.getStatus() != 1 && resp.getStatus() != 2) {
            textView.setVisibility(View.GONE);
            orderStatus.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            orderStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void isImPrescription(IsResponseResp resp) {
        hideLoadingMsg();
        if (resp.getIsResponse() == 1) {
            showLoadingMsg("");
            imPresenter.createPrescription(id, code);
        } else {
            SystemToast.makeTextShow(resp.getErrorMsg());
        }
    }

    @Override
    public void createPrescriptionResp(CreatePrescriptionResp resp) {
        hideLoadingMsg();
        // Suggested drugs, when the server returns any, go to the prescription screen as a JSON
        // string; otherwise it opens empty.
        if (resp.getDrugs() != null && resp.getDrugs().size() > 0) {
            PrescriptionActivity.start(this, resp.getChildId(), resp.getOrderId(), new Gson().toJson(resp.getDrugs()));
        } else {
            PrescriptionActivity.start(this, resp.getChildId(), resp.getOrderId());
        }
    }

    @Override
    public void onComplaint() {
        ComplaintActivity.start(this);
    }

    @Override
    public void imgSuccess() {
        if (TextUtils.isEmpty(imgUrl)) {
            SystemToast.makeTextShow("消息格式不正确");
            hideProgress();
            return;
        }
        // The upload key is appended to a fixed base URL for both URLs, and the local path is kept
        // as well.
        MyImgMsg myimg = new MyImgMsg("http://file.example/" + imgUrl, "http://file.example/" + imgUrl, path);
        JsonObject jsonObject = new Gson().fromJson(new Gson().toJson(myimg), JsonObject.class);
        IdentifyMsg msg = new IdentifyMsg("img", 1, jsonObject, id, code);
        Message message = new MyImgMessage(msg);
        if (message.getMessage() == null) {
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

    @Override
    public void isPrescription(PrescriptionResp resp) {
        if (resp.getIsResponse() == 1) {
            if (resp.getIsPrescription() == 1) {
                PrescriptionActivity.start(this, "" + childId, id);
            } else {
                recipeId = resp.getRecipeId();
                showPrescriptionDialog();
            }
        } else {
            SystemToast.makeTextShow("请先与患者对话询问病情后，再开具处方");
        }
        hideLoadingMsg();
    }

    String recipeId;

    @Override
    public void updateStstus(Object resp) {

    }

    @Override
    public void sendServiceGroup() {
        ServiceGroupActivity.start(this);
    }

    @Override
    public void editLabels() {
        EditPatientLabelsActivity.start(this, childId);
    }


    private boolean ori = true;
    private long soundLen = 0;
    private LoadingDialog progressDialog = null;

    String path;

    private void showPrescriptionDialog() {
        // The dialog is built once; its positive button reads recipeId when clicked, so it always
        // shows the latest stored id.
        if (prescriptionDialog == null) {
            prescriptionDialog = new CommonDialog(this)
                    .setTitle("添加失败")
                    .setMessage("一次门诊只能一次处方，不能重复添加")
                    .setPositive("查看处方")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            PrescriptionDetailsActivity.start(ChatActivity.this, recipeId);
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

    private LoadingDialog dialog;

    protected void showLoadingMsg(String msg) {
        if (dialog == null) {
            dialog = new LoadingDialog(this);
            dialog.setCancelable(true);
        }
        // Callers here pass "", which is not null, so the title is set to empty rather than to the
        // default text.
        dialog.setTitle(msg == null ? "处理中..." : msg);
        dialog.show();

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 隐藏loading
     */
    protected void hideLoadingMsg() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Each picked file is checked before upload: a file that is missing, or has zero length and no
     * decodable width, is reported as not found, and one over 10485760 bytes (10 MB) as too large.
     */
    private void sendImg() {
        if (resultPaths == null || resultPaths.size() == 0)
            return;
        for (int i = 0; i < resultPaths.size(); i++) {
            // path and imgUrl are fields shared with imgSuccess, so each loop pass overwrites the
            // values the pending upload callback will read; the pickers here return a single
            // image.
            path = resultPaths.get(i);
            File file = new File(path);
            if (file.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds reads only the image size, without loading pixels into
                // memory.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                if (file.length() == 0 && options.outWidth == 0) {
                    Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                } else if (file.length() > 10 * 1024 * 1024) {
                    Toast.makeText(this, getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
                } else {
                    showProgress();
                    // Remote key "app/<today's date>/<uuid>.jpg"; the random part keeps two
                    // uploads on the same day from sharing a key.
                    imgUrl = "app/" + DateUtils.formatToday() + "/" + UUID.randomUUID().toString() + ".jpg";
                    upLoadImg.asyncPutImImg(imgUrl, path);
                }
            } else {
                Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private ArrayList<String> resultPaths = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {// 拍摄图片并发送
            if (resultCode == RESULT_OK && intent != null) {
                // Camera and album results take the same path: read the picked paths and the
                // original-quality flag, close the input panel, then upload.
                resultPaths.clear();
                resultPaths = intent.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
                ori = intent.getBooleanExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false);
                input.setInputMode(ChatInput.InputMode.NONE);
                sendImg();
            }
        } else if (requestCode == IMAGE_STORE) {// 图库选择图片并发送
            if (resultCode == RESULT_OK && intent != null) {
                resultPaths.clear();
                resultPaths = intent.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
                ori = intent.getBooleanExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false);
                input.setInputMode(ChatInput.InputMode.NONE);
                sendImg();
            }
        } else if (requestCode == IMAGE_PREVIEW) {
            if (resultCode == RESULT_OK) {
                // A previewed image is sent directly as an ImageMessage from its local path, with
                // the same size checks as sendImg but without the upload step.
                boolean isOri = intent.getBooleanExtra("isOri", false);
                String path = intent.getStringExtra("path");
                File file = new File(path);
                if (file.exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    if (file.length() == 0 && options.outWidth == 0) {
                        Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                    } else if (file.length() > 10 * 1024 * 1024) {
                        Toast.makeText(this, getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
                    } else {
                        Message message = new ImageMessage(path, isOri);
                        presenter.sendMessage(message.getMessage());
                    }
                } else {
                    Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == LOCATION) {//位置信息
            // The location picker signals success with result code 882 and returns a PoiInfo,
            // which is packed into a "location" custom message for this order.
            if (resultCode == 882) {
                PoiInfo poiInfo = intent.getParcelableExtra("LATLNG");
                MyLocationElem myLocationElem = new MyLocationElem();
                myLocationElem.setDesc(poiInfo.address);
                myLocationElem.setLatitude(poiInfo.location.latitude);
                myLocationElem.setLongitude(poiInfo.location.longitude);
                IdentifyMsg msg = new IdentifyMsg("location", 1, new Gson().fromJson(new Gson().toJson(myLocationElem), JsonObject.class), id, code);
                Message myLocations = new MyLocationMessage(msg);
                presenter.sendMessage(myLocations.getMessage());
            }
        } else if (requestCode == SERVICE) {//医生服务
            // Result 885 carries a service package as JSON, sent as an "fwb" message; parse or
            // send errors are swallowed with no message shown.
            if (resultCode == 885) {
                try {
                    String data = intent.getStringExtra("PACKAGE");
                    JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
                    IdentifyMsg msg = new IdentifyMsg("fwb", 1, jsonObject, id, code);
                    Message serviceMessage = new ServiceMessage(msg);
                    presenter.sendMessage(serviceMessage.getMessage());
                } catch (Exception e) {

                }
            }
        } else if (requestCode == 559) {//模板
            // The template picker puts its text into the input box for editing and does not send
            // it.
            if (intent != null) {
                String data = intent.getStringExtra("MODEMSG");
                input.setText(data);
                input.setInputMode(ChatInput.InputMode.NONE);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendServiceGroup(ServiceGroupEvent event) {
        ChatServiceGroupResp resp = event.getResp();
        ServiceGroupMsg msg = new ServiceGroupMsg();
        msg.setGoodsCode(resp.getGoodsCode());
        msg.setGoodsId(resp.getId());
        msg.setImgurl(resp.getCoverImg());
        msg.setName(resp.getName());
        msg.setPrice(resp.getPrice());
        msg.setPromotionPrice(resp.getPromotionPrice());
        String data = new Gson().toJson(msg, ServiceGroupMsg.class);
        JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
        IdentifyMsg msg1 = new IdentifyMsg("newfwb", 1, jsonObject, id, code);
        Message serviceGroupMessage = new ServiceGroupMessage(msg1);
        presenter.sendMessage(serviceGroupMessage.getMessage());
    }

    private VoiceSendingView voiceSendingView;

    private String imgUrl;
    private UpLoadImg upLoadImg;

    @Override
    public void success() {
        if (soundLen == 0 || TextUtils.isEmpty(soundUrl)) {
            SystemToast.makeTextShow("消息格式不正确");
            hideProgress();
            return;
        }
        MyVoice myVoice = new MyVoice(soundLen, "http://file.example/" + soundUrl, soundPath);
        JsonObject jsonObject = new Gson().fromJson(new Gson().toJson(myVoice), JsonObject.class);
        IdentifyMsg msg = new IdentifyMsg("sound", 1, jsonObject, id, code);
        Message message = new MyVoiceMessage(msg);
        if (message.getMessage() == null) {
            hideProgress();
            SystemToast.makeTextShow("消息不存在");
            return;
        }
        hideProgress();
        presenter.sendMessage(message.getMessage());

    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Restores the contact name after a typing notice; with an empty name the title keeps the
     * typing text.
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
}
