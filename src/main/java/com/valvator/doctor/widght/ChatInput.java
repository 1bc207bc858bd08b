/*
 * Builds the whole input bar in code: a top row with the voice toggle, the text box or
 * hold-to-talk button, and the emoticon, plus and send buttons, followed below by an ended notice,
 * an emoticon panel and an action panel. setInputMode is the one switch that decides which of the
 * box, the voice button and the panels are visible and whether the soft keyboard is up; the toggle
 * buttons and the box's focus and click all route through it. Sending, voice recording and the
 * actions are handed to the ChatView set by setChatView, and each call into it is skipped while it
 * is null. The emoticon grid is built lazily on the first switch to EMOTICON.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvator.doctor.chart.view.ChatView;
import com.valvator.doctor.utils.EmoticonUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * Chat input bar: a text box with emoticons, a hold-to-talk voice button, a send button and a
 * panel of actions (album, camera, location, service, template, prescription, inspection, service
 * group, patient labels, complaint). Each action calls the chat view. over() locks the bar when the
 * consultation has ended.
 */
public class ChatInput extends LinearLayout {

    /**
     * Which part of the bar is open; NONE means no keyboard and no panel.
     */
    public enum InputMode {
        NONE, TEXT, VOICE, EMOTICON, MORE
    }

    private final EditText editText;
    private final TextView btnVoice;
    private final TextView btnSpeak;
    private final TextView btnAdd;
    private final TextView btnSend;
    private final LinearLayout bar;
    private final TextView overText;
    private final LinearLayout emoticonPanel;
    private final LinearLayout morePanel;
    private final TextView actionModel;
    private final TextView actionPrescription;
    private final TextView actionInspection;
    private final TextView actionServiceGroup;
    private final TextView actionLabels;
    /**
     * Current mode, read by the toggle buttons so that a second tap closes what the first one
     * opened.
     */
    private InputMode inputMode = InputMode.NONE;
    /**
     * Set on the first prepareEmoticon call so the grid is built only once.
     */
    private boolean emoticonReady;
    private ChatView chatView;

    public ChatInput(Context context) {
        this(context, null);
    }

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F7F7F7"));

        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(6), dp(6), dp(6), dp(6));
        btnVoice = button("语音");
        // Tapping voice again returns to the text box with the keyboard.
        btnVoice.setOnClickListener(v -> setInputMode(inputMode == InputMode.VOICE ? InputMode.TEXT : InputMode.VOICE));
        editText = new EditText(context);
        editText.setMaxLines(4);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        editText.setBackground(round(Color.WHITE));
        editText.setPadding(dp(8), dp(6), dp(8), dp(6));
        // Focusing the box by any means switches to TEXT, which closes the emoticon and action
        // panels.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setInputMode(InputMode.TEXT);
            }
        });
        // A tap on an already focused box fires no focus change, so the click also forces TEXT,
        // bringing the keyboard back after a panel has hidden it.
        editText.setOnClickListener(v -> setInputMode(InputMode.TEXT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send replaces the plus button while the box holds text, and the chat view is
                // told of typing on every change that leaves text behind.
                boolean hasText = s != null && s.length() > 0;
                btnSend.setVisibility(hasText ? VISIBLE : GONE);
                btnAdd.setVisibility(hasText ? GONE : VISIBLE);
                if (hasText && chatView != null) {
                    chatView.sending();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btnSpeak = button("按住 说话");
        btnSpeak.setBackground(round(Color.WHITE));
        btnSpeak.setVisibility(GONE);
        // Holding the button records: down starts sending voice, and up or cancel ends it. Cancel
        // matters because a parent that takes over the gesture sends no up. Returning true claims
        // the gesture so later events reach this listener; without a chat view it returns false
        // and nothing starts.
        btnSpeak.setOnTouchListener((v, event) -> {
            if (chatView == null) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                btnSpeak.setText("松开 结束");
                chatView.startSendVoice();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                btnSpeak.setText("按住 说话");
                chatView.endSendVoice();
            }
            return true;
        });
        TextView btnEmoticon = button("表情");
        // The emoticon button toggles between the grid and the text box.
        btnEmoticon.setOnClickListener(v -> setInputMode(inputMode == InputMode.EMOTICON ? InputMode.TEXT : InputMode.EMOTICON));
        btnAdd = button("+");
        btnAdd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        // Unlike the other toggles, a second tap on plus closes everything (NONE) instead of going
        // to TEXT.
        btnAdd.setOnClickListener(v -> setInputMode(inputMode == InputMode.MORE ? InputMode.NONE : InputMode.MORE));
        btnSend = button("发送");
        btnSend.setTextColor(Color.WHITE);
        btnSend.setBackground(round(Color.parseColor("#1776FF")));
        btnSend.setVisibility(GONE);
        btnSend.setOnClickListener(v -> {
            if (chatView != null) {
                chatView.sendText();
            }
        });
        // The box and the speak button take the same weighted slot; setInputMode keeps only one of
        // them visible.
        bar.addView(btnVoice, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(40)));
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnSpeak, new LayoutParams(0, dp(40), 1));
        bar.addView(btnEmoticon, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(40)));
        bar.addView(btnAdd, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(40)));
        bar.addView(btnSend, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(36)));
        addView(bar);

        // Shown in place of the bar by over().
        overText = button("本次咨询已结束");
        overText.setVisibility(GONE);
        addView(overText, new LayoutParams(LayoutParams.MATCH_PARENT, dp(50)));

        emoticonPanel = new LinearLayout(context);
        emoticonPanel.setOrientation(VERTICAL);
        emoticonPanel.setVisibility(GONE);
        addView(emoticonPanel);

        morePanel = new LinearLayout(context);
        morePanel.setOrientation(VERTICAL);
        morePanel.setVisibility(GONE);
        addView(morePanel);
        // Ten actions in this order fill rows of 4, 4 and 2. These lambdas only run with a chat
        // view set, because action() checks for it before running them.
        action("相册", () -> chatView.sendImage());
        action("拍照", () -> chatView.sendPhoto());
        action("位置", () -> chatView.sendLocation());
        action("服务包", () -> chatView.sendService());
        actionModel = action("模板", () -> chatView.sendModel());
        actionPrescription = action("处方", () -> chatView.sendPrescription());
        actionInspection = action("检查单", () -> chatView.sendInspection());
        actionServiceGroup = action("服务组", () -> chatView.sendServiceGroup());
        actionLabels = action("患者标签", () -> chatView.editLabels());
        action("投诉", () -> chatView.onComplaint());
        // Prescription, inspection, service group and labels start hidden; the template action
        // starts visible.
        setShowPrescription(false);
        setShowServiceGroup(false);
        setShowEditLabels(false);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 6dp at density 2.75 is 16.5 + 0.5, which gives 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private GradientDrawable round(int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dp(4));
        return bg;
    }

    private TextView button(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(10), 0, dp(10), 0);
        return tv;
    }

    /**
     * Adds an action to the more panel, four to a row.
     */
    private TextView action(String name, Runnable run) {
        // The last row is reused until it holds four views. Hidden actions still count toward the
        // four, so hiding one leaves a gap instead of pulling later actions forward.
        LinearLayout row = morePanel.getChildCount() == 0 ? null : (LinearLayout) morePanel.getChildAt(morePanel.getChildCount() - 1);
        if (row == null || row.getChildCount() == 4) {
            row = new LinearLayout(getContext());
            // A weight sum of 4 keeps each cell a quarter wide, even in a short last row.
            row.setWeightSum(4);
            morePanel.addView(row);
        }
        TextView tv = button(name);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setOnClickListener(v -> {
            if (chatView != null) {
                run.run();
            }
        });
        row.addView(tv, new LayoutParams(0, dp(72), 1));
        return tv;
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    public void setShowModel(boolean show) {
        actionModel.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Shows or hides the prescription and inspection actions.
     */
    public void setShowPrescription(boolean show) {
        actionPrescription.setVisibility(show ? VISIBLE : GONE);
        actionInspection.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowServiceGroup(boolean show) {
        actionServiceGroup.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowEditLabels(boolean show) {
        actionLabels.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * The text in the box, emoticons as image spans over their emoticon text.
     */
    public Editable getText() {
        // This is the box's live Editable, so changes a caller makes to it show in the box.
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
        // The cursor goes to the end so typing continues after the set text.
        editText.setSelection(editText.length());
    }

    /**
     * Locks the bar: the consultation has ended and nothing more can be sent.
     */
    public void over() {
        // NONE first closes the keyboard and panels, then the bar is hidden behind the ended
        // notice.
        setInputMode(InputMode.NONE);
        bar.setVisibility(GONE);
        overText.setVisibility(VISIBLE);
    }

    /**
     * Switches between the text box with keyboard, the voice button, the emoticon panel, the
     * action panel and none of them (all closed).
     */
    public void setInputMode(InputMode mode) {
        inputMode = mode;
        boolean voice = mode == InputMode.VOICE;
        // Only VOICE hides the box; the other modes keep it visible above an open panel.
        editText.setVisibility(voice ? GONE : VISIBLE);
        btnSpeak.setVisibility(voice ? VISIBLE : GONE);
        btnVoice.setText(voice ? "键盘" : "语音");
        if (mode == InputMode.EMOTICON) {
            // The grid has to exist before the panel is made visible.
            prepareEmoticon();
        }
        emoticonPanel.setVisibility(mode == InputMode.EMOTICON ? VISIBLE : GONE);
        morePanel.setVisibility(mode == InputMode.MORE ? VISIBLE : GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only TEXT asks for the keyboard and every other mode hides it. NONE also drops focus, so
        // the next focus on the box fires the focus listener again.
        if (mode == InputMode.TEXT) {
            editText.requestFocus();
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            if (mode == InputMode.NONE) {
                editText.clearFocus();
            }
        }
    }

    /**
     * Builds the 5 by 7 grid of assets emoticon/<index>.gif; a tap puts the emoticon's text, shown
     * as its image, at the cursor. A missing asset leaves its cell out.
     */
    private void prepareEmoticon() {
        if (emoticonReady) {
            return;
        }
        // The flag is set before loading, so cells that failed are not retried on a later open.
        emoticonReady = true;
        for (int j = 0; j < 5; j++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                // Row j, column i gives index j * 7 + i, from 0 to 34; row 2, column 3 reads
                // emoticon/17.gif and inserts emoticonData[17].
                final int index = j * 7 + i;
                try (InputStream in = getContext().getAssets().open(String.format("emoticon/%s.gif", index))) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // An asset that opens but does not decode leaves its cell out; continue still
                    // closes the stream.
                    if (bitmap == null) {
                        continue;
                    }
                    ImageView imageView = new ImageView(getContext());
                    imageView.setImageBitmap(bitmap);
                    imageView.setOnClickListener(v -> {
                        String data = EmoticonUtil.emoticonData[index];
                        SpannableString span = new SpannableString(data);
                        // The image span covers the whole emoticon text, so the text is kept in
                        // the box while the bitmap is shown. The exclusive ends keep characters
                        // typed next to it out of the span.
                        span.setSpan(new ImageSpan(getContext(), bitmap, ImageSpan.ALIGN_BASELINE), 0, data.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // getSelectionStart is -1 when the box has no selection, so it is raised
                        // to 0.
                        editText.getText().insert(Math.max(0, editText.getSelectionStart()), span);
                    });
                    // Cells share the row by weight, so in a row with missing cells the rest
                    // spread wider.
                    row.addView(imageView, new LayoutParams(0, dp(44), 1));
                } catch (IOException ignored) {
                }
            }
            emoticonPanel.addView(row);
        }
    }
}
