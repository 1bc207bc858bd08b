/*
 * Lists conversations whose rows slide open to reveal a delete button. All rows share one
 * SlideManager. Each row's open state is stored back into its MessagesResp so a recycled row can
 * restore it. Tapping an open row closes it. Tapping a closed row either opens the chat screen for
 * chat conversations or opens the message list for other kinds. The delete button posts a DelEvent
 * on the default EventBus with the conversation id.
 */
package com.valvator.doctor.home.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.DoctorChartEvent;
import com.valvator.doctor.bean.MessagesResp;
import com.valvator.doctor.chart.DoctorChatActivity;
import com.valvator.doctor.event.DelEvent;
import com.valvator.doctor.mine.activity.MessageActivity;
import com.valvator.doctor.widght.SlideLayout;
import com.valvator.doctor.widght.SlideManager;
import com.tencent.imsdk.TIMConversationType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessagesAdapter extends BaseAdapter<MessagesResp> {
    /**
     * One SlideManager instance serves every row. Each row's onChange and closeAll callbacks are
     * passed to it.
     */
    private SlideManager manager = new SlideManager();

    public MessagesAdapter(Context context, List<MessagesResp> list) {
        super(context, R.layout.item_message_all, list);
    }

    @Override
    protected void convert(CommonHolder holder, MessagesResp item, int position) {
        holder.loadImage(R.id.item_messages_head, item.getAvatar()).
                setTextOrHide(R.id.item_messages_name, item.getUserName()).
                setTextOrHide(R.id.item_messages_num, item.getNotReadNum() + "").
                setTextOrHide(R.id.item_messages_time, item.getRecentlyMsgDate()).
                setTextOrHide(R.id.item_messages_txt, item.getRecentlyMsg());
        if (item.getNotReadNum() > 0) {
            holder.setVisible(R.id.item_messages_num, true);
        } else {
            holder.setVisible(R.id.item_messages_num, false);
        }
        SlideLayout slSlide = (SlideLayout) holder.getView(R.id.item_messages_slide);
        // Rows whose conv type is "sysMsg" get setEnable(false), and all others get true. Both
        // branches run so a recycled layout never keeps the previous row's setting.
        if (item.getConvType().equals("sysMsg")) {
            slSlide.setEnable(false);
        } else {
            slSlide.setEnable(true);
        }
        // Restores the open state saved in the item. onChange below writes each change back with
        // setOpen, so the saved state follows the view.
        slSlide.setOpen(item.isOpen(), false);
        slSlide.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onChange(SlideLayout layout, boolean open) {
                item.setOpen(open);
                manager.onChange(layout, open);
            }

            @Override
            public boolean closeAll(SlideLayout layout) {
                return manager.closeAll(layout);
            }
        });
        holder.setOnClickListener(R.id.item_messages_slide, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on an open row only closes it. Navigation happens only from a closed row.
                if (slSlide.isOpen()) {
                    slSlide.close();
                } else {
                    // Before the chat screen opens, a DoctorChartEvent carrying this row's
                    // bind-time position is posted. Every conv type other than "chat", including
                    // "sysMsg", opens MessageActivity with the item's message type instead.
                    if (item.getConvType().equals("chat")) {
                        EventBus.getDefault().post(new DoctorChartEvent(position));
                        DoctorChatActivity.navToChat(mContext, item.getUserIdentifier(), item.getUserName(),
                                TIMConversationType.C2C, false, item.getUserId() + "", item.getUserType(),
                                item.getConvId(), item.getAvatar());
                    } else {
                        MessageActivity.start(mContext, item.getMsgType());
                    }
                }
            }
        });
        holder.setOnClickListener(R.id.item_messages_del, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is not removed here. A DelEvent with the conversation id is posted for
                // whichever EventBus subscriber handles deletion.
                EventBus.getDefault().post(new DelEvent(item.getConvId()));
            }
        });
    }
}
