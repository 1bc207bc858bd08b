/*
 * A full-screen popup for writing a reply or message, with a character counter and a draft kept in
 * shared preferences under "REPLY_RECORD". The constructor inflates the layout and wires the
 * views. show() pins the popup to the bottom, restores any draft, picks the hint from the label
 * and stores courseId and replyId for sending. A tap on the backdrop saves non-blank trimmed text
 * as the draft and dismisses. Send passes the ids and text to IReplyBack, clears the draft and
 * dismisses.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvator.doctor.R;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.utils.StringUtil;

/**
 * describe: 回复弹框
 */
public class ReplyPopuWindow extends PopupWindow {
    private Context context;
    /**
     * Null until setCallBcak is called; while it is null, the send button does nothing.
     */
    private IReplyBack bottomBack = null;
    private View root = null;

    TextView type;
    EditText editText;
    TextView send;
    TextView num;
    LinearLayout layout;
    /**
     * The label last passed to show. Comparing it with "留言" selects both the hint and the
     * empty-text warning.
     */
    String info = "";

    private int courseId;
    private String replyId;

    public ReplyPopuWindow(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        root = LayoutInflater.from(context).inflate(R.layout.popu_reply, null);
        setContentView(root);
        // Both dimensions are MATCH_PARENT so that root covers the screen and receives taps
        // outside the content area.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        layout = (LinearLayout) root.findViewById(R.id.reply_content);
        // A tap on the backdrop saves the trimmed text as the draft. When that text is empty, the
        // existing draft is left unchanged.
        root.setOnClickListener(view -> {
            String text = editText.getText().toString().trim();
            if (!StringUtil.isEmpty(text)){
                AppSharedPreferences.saveString("REPLY_RECORD" , text);
            }
            dismiss();
        });
        // Giving the content a listener makes it clickable, so taps inside it are consumed there
        // and do not reach root's dismissing listener.
        layout.setOnClickListener(view -> {
            return;
        });
        // ADJUST_RESIZE shrinks the window when the keyboard opens, keeping the input above it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initView();
    }


    public void setCallBcak(IReplyBack bottomBack) {
        this.bottomBack = bottomBack;
    }

    public void show(String info, int courseId, String replyId) {
        showAtLocation(root, Gravity.BOTTOM, 0, 0);
        type.setText(info);
        // A stored draft is restored with the cursor placed after it; otherwise the field is
        // cleared.
        String cache = AppSharedPreferences.getString("REPLY_RECORD" ,null);
        if (!StringUtil.isEmpty(cache)){
            editText.setText(cache);
            editText.setSelection(cache.length());
        }else {
            editText.setText(null);
        }
        this.info = info;
        // info must not be null, because equals is called on it here and again when sending.
        if (info.equals("留言")) {
            editText.setHint("请输入留言内容");
        } else {
            editText.setHint("请输入回复内容");
        }
        this.courseId = courseId;
        this.replyId = replyId;

        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    private void initView() {
        type = (TextView) root.findViewById(R.id.reply_type);
        editText = (EditText) root.findViewById(R.id.edit_content);
        send = root.findViewById(R.id.reply_send);
        num = root.findViewById(R.id.txt_indicator);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String content = editText.getText().toString();
                // The counter shows the current length, for example 45 characters gives "45/200".
                // At 200 or more the code only warns and does not cut the text.
                num.setText(content.length() + "/200");
                if (content.length() >= 200) {
                    SystemToast.makeTextShow("输入字符个数超出限制");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        send.setOnClickListener(view -> {
            if (bottomBack != null) {
                // The trimmed check rejects whitespace-only text. The text that is sent is not
                // trimmed.
                if (TextUtils.isEmpty(editText.getText().toString()) || TextUtils.isEmpty(editText.getText().toString().trim())) {
                    if (info.equals("留言")) {
                        SystemToast.makeTextShow("留言内容不能为空哦");
                    } else {
                        SystemToast.makeTextShow("回复内容不能为空哦");
                    }
                } else {
                    bottomBack.sendReply(courseId, replyId, editText.getText().toString());
                    // After a send, the draft is overwritten with an empty string, so the next
                    // show does not restore the sent text.
                    AppSharedPreferences.saveString("REPLY_RECORD" , "");
                    dismiss();
                }
            }
        });
    }

    public interface IReplyBack {
        void sendReply(int courseId, String replyId, String content);
    }
}
