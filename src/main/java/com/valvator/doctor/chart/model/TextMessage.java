/*
 * Builds and shows chat messages made of native text and face elements, taken from a received
 * message, an input draft or the edit box. Display goes through getString, which turns the
 * elements into the content objects CustomTextMessage renders. The summary instead joins the text
 * with each face's stored emoticon text. Built messages keep the element order of their input.
 */
package com.valvator.doctor.chart.model;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.quamevik.baselibrary.util.DensityUtil;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.chart.adapter.ChatAdapter;
import com.valvator.doctor.utils.EmoticonUtil;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Text message made of native text and face elements. It carries the input drafts; each face is
 * its index digits covered by an ImageSpan, as in CustomTextMessage.
 */
public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * Copies the draft's elements in their order into a new message.
     */
    public TextMessage(TIMMessageDraft draft) {
        message = new TIMMessage();
        for (TIMElem e : draft.getElems()) {
            message.addElement(e);
        }
    }

    /**
     * Splits the input at its ImageSpans: the text between them becomes text elements, each span
     * a face element of the index it covers.
     */
    public TextMessage(final Editable s) {
        message = new TIMMessage();
        ImageSpan[] spans = s.getSpans(0, s.length(), ImageSpan.class);
        // getSpans does not promise any order by start, so sorting lets the loop below walk the
        // input from left to right.
        Arrays.sort(spans, new Comparator<ImageSpan>() {
            @Override
            public int compare(ImageSpan o1, ImageSpan o2) {
                return s.getSpanStart(o1) - s.getSpanStart(o2);
            }
        });
        // start is the first character that has not yet become an element.
        int start = 0;
        for (ImageSpan span : spans) {
            int spanStart = s.getSpanStart(span);
            int spanEnd = s.getSpanEnd(span);
            // This skips empty text, such as between two adjacent faces or before a face at the
            // very start.
            if (start < spanStart) {
                addText(s.subSequence(start, spanStart).toString());
            }
            TIMFaceElem face = new TIMFaceElem();
            // The span must cover only the index's decimal digits. For example, "ab", then a span
            // over "12", then "c" gives text "ab", face 12 and text "c".
            int index = Integer.parseInt(s.subSequence(spanStart, spanEnd).toString());
            face.setIndex(index);
            // An index past the table still makes a face element, but one with no data, so
            // getSummary leaves it out.
            if (index < EmoticonUtil.emoticonData.length) {
                face.setData(EmoticonUtil.emoticonData[index].getBytes(Charset.forName("UTF-8")));
            }
            message.addElement(face);
            // The loop resumes after the covered digits.
            start = spanEnd;
        }
        // This adds the text after the last face, or all of the input when there are no spans.
        if (start < s.length()) {
            addText(s.subSequence(start, s.length()).toString());
        }
    }

    private void addText(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
    }

    /**
     * The display text of text and face elements; other elements are left out.
     */
    public static SpannableStringBuilder getString(List<TIMElem> elems, Context context) {
        List<IIdentifyMsg> list = new ArrayList<>();
        for (TIMElem e : elems) {
            switch (e.getType()) {
                case Text:
                    CustomTextElem text = new CustomTextElem(((TIMTextElem) e).getText());
                    text.setType("text");
                    list.add(text);
                    break;
                case Face:
                    CustomFaceElem face = new CustomFaceElem();
                    // Only the face's index is carried over; its data is not copied.
                    face.setIndex(((TIMFaceElem) e).getIndex());
                    face.setType("face");
                    list.add(face);
                    break;
                default:
                    break;
            }
        }
        // Delegating renders text messages the same way as custom text messages.
        return CustomTextMessage.getString(list, context);
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) {
            return;
        }
        TextView textView = new TextView(App.getInstance());
        // The 200dp maximum width makes long text wrap inside the bubble.
        textView.setMaxWidth(DensityUtil.dp2px(200));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding(DensityUtil.dp2px(5), 0, DensityUtil.dp2px(5), 0);
        // This adds 10 pixels between lines and keeps the multiplier at 1.
        textView.setLineSpacing(10, 1);
        textView.setTextColor(App.getInstance().getResources().getColor(R.color.black));
        List<TIMElem> elems = new ArrayList<>();
        for (int i = 0; i < message.getElementCount(); ++i) {
            elems.add(message.getElement(i));
        }
        textView.setText(getString(elems, context));
        getBubbleView(viewHolder).addView(textView);
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        // A revoked message is summarized by its revoke notice.
        String revoke = getRevokeSummary();
        if (revoke != null) {
            return revoke;
        }
        StringBuilder summary = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); ++i) {
            TIMElem e = message.getElement(i);
            if (e instanceof TIMTextElem) {
                summary.append(((TIMTextElem) e).getText());
            } else if (e instanceof TIMFaceElem && ((TIMFaceElem) e).getData() != null) {
                summary.append(new String(((TIMFaceElem) e).getData(), Charset.forName("UTF-8")));
            }
        }
        return summary.toString();
    }

    /**
     * A text message has no file to store, so saving does nothing.
     */
    @Override
    public void save() {

    }
}
