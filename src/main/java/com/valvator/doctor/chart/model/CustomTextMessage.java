/*
 * Builds and displays chat text messages whose body is a sequence of TIMCustomElem entries. Each
 * entry holds the JSON of an IdentifyMsg that wraps a text segment or an emoticon index, together
 * with an order id and a service code. The Editable constructor splits the input at its ImageSpans
 * into text and face entries. showMessage decodes those entries back into CustomTextElem and
 * CustomFaceElem objects, and getString renders them with scaled emoticon images from assets.
 * getSummary yields plain text for previews.
 */
package com.valvator.doctor.chart.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.quamevik.baselibrary.util.DensityUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.chart.adapter.ChatAdapter;
import com.valvator.doctor.utils.EmoticonUtil;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 自定义文本消息展示
 */
public class CustomTextMessage extends Message{

    /**
     * Assigned in showMessage to each decoded element in turn, so afterwards it holds the last
     * one; the same-named locals in the Editable constructor shadow it and never set it.
     */
    private IdentifyMsg identifyMsg = null;
    /**
    * 构造函数，构造要发送的消息
    * @param editText 待发送的文件消息，可以构造出多个TextElem和FaceElem
    */
    public CustomTextMessage(Editable editText, String orderId, String serviceCode){
        // Each text run between emoticon spans and each span itself becomes its own custom
        // element, added in text order; for example, "hi", a span "3", then "yo" gives text, face,
        // text.
        message = new TIMMessage();

        int start = 0; // TextElem 起始位置
        // 遍历` editable ` ，并找出全部包含的 `Span` , 以此取出对应的 `start` 和 `end` 位置
        final List<ImageSpan> imageSpans = sortByIndex(editText, editText.getSpans(0, editText.length(), ImageSpan.class));
        for(ImageSpan span : imageSpans) {
            // 需要转换成字符串的位置
            int position_start = editText.getSpanStart(span);
            int position_end = editText.getSpanEnd(span);

            // 把 TextElem start / position位置之间的文字转换成msg
            if(start < position_start) {
                // 将起始坐标点之间的内容 转换成TextElem
                String sp0 = editText.subSequence(start, position_start).toString();
                // Text is wrapped twice: the CustomTextElem becomes a JsonObject content inside an
                // IdentifyMsg of type text, whose JSON bytes become the custom element's data.
                CustomTextElem elem = new CustomTextElem(sp0);
                JsonObject jsonObject = new Gson().fromJson(new Gson().toJson(elem), JsonObject.class);
                IdentifyMsg identifyMsg = new IdentifyMsg("text", 1, jsonObject, orderId, serviceCode);
                TIMCustomElem customElem = new TIMCustomElem();
                customElem.setData(new Gson().toJson(identifyMsg).getBytes());
                message.addElement(customElem);
            }

            // 将当前需要构造成FaceElem的内容读取并转换成FaceElem
            final CustomFaceElem imageElem = new CustomFaceElem();
            final String spStr = editText.subSequence(position_start, position_end).toString();
            // The span covers the emoticon index written as decimal digits, as getString produces
            // it, so "12" gives index 12; span text that is not digits throws
            // NumberFormatException.
            int index = Integer.parseInt(spStr);
            imageElem.setIndex(index);
            // An index past the end of emoticonData keeps its index but gets no data.
            if(index < EmoticonUtil.emoticonData.length) {
                imageElem.setData(EmoticonUtil.emoticonData[index]);
            }
            JsonObject json = new Gson().fromJson(new Gson().toJson(imageElem), JsonObject.class);
            IdentifyMsg identifyMsg = new IdentifyMsg("face", 1, json, orderId, serviceCode);
            TIMCustomElem cusElem = new TIMCustomElem();
            cusElem.setData(new Gson().toJson(identifyMsg).getBytes());
            message.addElement(cusElem);

            // 将` end ` 重新赋值给` start `，已供下一组遍历时使用
            start = position_end;
        }

        // 把最后一个 `Span` 之后的文字转换成msg
        if(start < editText.length()) {
            // Text after the last span, or the whole input when there are no spans, becomes a
            // final text element; an empty input adds no elements at all.
            String sp0 = editText.subSequence(start, editText.length()).toString();
            CustomTextElem elem = new CustomTextElem(sp0);
            JsonObject jsonObject = new Gson().fromJson(new Gson().toJson(elem), JsonObject.class);
            IdentifyMsg identifyMsg = new IdentifyMsg("text", 1, jsonObject, orderId, serviceCode);
            TIMCustomElem customElem = new TIMCustomElem();
            customElem.setData(new Gson().toJson(identifyMsg).getBytes());
            message.addElement(customElem);
        }
    }

    /**
     * 将` ImageSpan `按照` index `排序
     */
    private List<ImageSpan> sortByIndex(final Editable editInput, ImageSpan[] spans) {
        List<ImageSpan> sortedSpan = new ArrayList<>();
        for(ImageSpan span : spans) {
            sortedSpan.add(span);
        }
        Collections.sort(sortedSpan, new Comparator<ImageSpan>() {
            @Override
            public int compare(ImageSpan o1, ImageSpan o2) {
                return editInput.getSpanStart(o1) - editInput.getSpanStart(o2);
            }
        });
        return sortedSpan;
    }

    /**
     * Wraps a received or stored message as is; showMessage and getSummary then read its elements.
     */
    public CustomTextMessage(TIMMessage message){
        this.message = message;
    }

    /**
     * Copies the draft's elements into a new message in their original order.
     */
    public CustomTextMessage(TIMMessageDraft draft){
        message = new TIMMessage();
        for (TIMElem e : draft.getElems()){
            message.addElement(e);
        }
    }

    @Override
    public void showMessage(final ChatAdapter.ViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        // When checkRevoke returns true, the bubble gets no text view.
        if (checkRevoke(viewHolder)) {
            return;
        }
        // A fresh TextView is built on every call, limited to 200dp width and set to 14sp text.
        TextView textView = new TextView(App.getInstance());
        textView.setMaxWidth(DensityUtil.dp2px(200));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding(DensityUtil.dp2px(5),0,DensityUtil.dp2px(5),0);
        textView.setLineSpacing(10, 1);
        textView.setTextColor(App.getInstance().getResources().getColor(R.color.black));

        List<IIdentifyMsg> list = new ArrayList<>();
        boolean isTextElemShow = false;

        for (int i = 0; i < message.getElementCount(); ++i){
            // Every element must be a TIMCustomElem whose data is IdentifyMsg JSON; entries whose
            // type is neither text nor face are skipped.
            String jsonStr = new String(((TIMCustomElem) message.getElement(i)).getData());
            identifyMsg = new Gson().fromJson(jsonStr, IdentifyMsg.class);
            if (identifyMsg.getType().equals("text")) {
                CustomTextElem customElem = new Gson().fromJson(identifyMsg.getContent(),
                        CustomTextElem.class);
                // The type is set on each decoded element because getString dispatches on getType
                // to choose the cast.
                customElem.setType("text");
                list.add(customElem);
                isTextElemShow = true;
            } else if (identifyMsg.getType().equals("face")) {
                CustomFaceElem imageElem = new Gson().fromJson(identifyMsg.getContent(), CustomFaceElem.class);
                imageElem.setType("face");
                list.add(imageElem);
            }
        }

        SpannableStringBuilder content = getString(list, context);
        // When no text entry was decoded, a space is put before the emoticons, so a face-only
        // message starts with " ".
        if (!isTextElemShow) {
            content.insert(0, " ");
        }


        textView.setText(content);
        getBubbleView(viewHolder).addView(textView);
        showStatus(viewHolder);
    }

    @Override
    public void save() {
    }

    @Override
    public String getSummary(){
        // A revoke summary, when present, replaces the content summary.
        String revoke = getRevokeSummary();
        if (revoke != null){
            return revoke;
        }
        StringBuilder msg = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); ++i){
            // Plain text and face elements are read directly, while custom elements add only a
            // text payload, so a custom face entry adds nothing to the summary.
            switch (message.getElement(i).getType()){
                case Text:
                    msg.append(((TIMTextElem)message.getElement(i)).getText());
                    break;
                case Face:
                    byte[] data = ((TIMFaceElem)message.getElement(i)).getData();
                    if (data != null) {
                        msg.append(new String(data, Charset.forName("UTF-8")));
                    }
                    break;
                case Custom:
                    // The custom data must be IdentifyMsg JSON; its content is decoded again as
                    // CustomTextElem only when the type is text.
                    IdentifyMsg custom = new Gson().fromJson(new String(((TIMCustomElem) message.getElement(i)).getData()), IdentifyMsg.class);
                    if ("text".equals(custom.getType())) {
                        msg.append(new Gson().fromJson(custom.getContent(), CustomTextElem.class).getText());
                    }
                    break;
            }
        }
        return msg.toString();
    }

    /**
     * Number of decimal characters in num; for example, 12 gives 2.
     */
    private static int getNumLength(int num) {
        return String.valueOf(num).length();
    }

    /**
     * Renders entries in list order: text is appended as is, and each face appends its index
     * digits covered by an ImageSpan of asset emoticon/<index>.gif; for example, index 7 appends
     * "7" with the image over that one character.
     */
    public static SpannableStringBuilder getString(List<IIdentifyMsg> list, Context context) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType().equals("face")) {
                CustomFaceElem elem = (CustomFaceElem) list.get(i);
                // start records where the index digits will begin, so the span covers exactly
                // those characters.
                int start = stringBuilder.length();
                try {
                    InputStream inputStream = context.getAssets().open(String.format("emoticon/%d.gif", elem.getIndex()));
                    if (inputStream != null) {
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        Matrix matrix = new Matrix();
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();
                        // Scales both dimensions by 2, so a 32 by 32 gif becomes 64 by 64.
                        matrix.postScale(2f, 2f); // 长和宽放大缩小的比例
                        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, w,
                                h, matrix, true);
                        ImageSpan span = new ImageSpan(context, resizeBmp, ImageSpan.ALIGN_BASELINE);
                        stringBuilder.append(String.valueOf(elem.getIndex()));
                        // The span length is the digit count of the index, matching the text just
                        // appended.
                        stringBuilder.setSpan(span, start, start + getNumLength(elem.getIndex()),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        inputStream.close();
                    }

                } catch (IOException e) {
                    // When the asset cannot be opened, that face is skipped, appending neither
                    // digits nor image.
                    continue;
                }
            } else if (list.get(i).getType().equals("text")) {
                stringBuilder.append(((CustomTextElem) list.get(i)).getText());
            }
        }
        return stringBuilder;
    }
}
