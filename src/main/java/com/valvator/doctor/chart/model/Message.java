/*
 * Base class that wraps an instant-messaging message together with per-row display state for a
 * chat list. Subclasses implement showMessage. They usually call clearView, then checkRevoke, then
 * fill the view returned by getBubbleView, getGrayText or getGrayTitle, and end with showStatus.
 * getBubbleView also sets the time line, tip, description and sender views, and chooses the right
 * panel for own messages or the left panel otherwise. Set the time flag through setHasTime or
 * setShowTime before rendering.
 */
package com.valvator.doctor.chart.model;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvator.doctor.R;
import com.valvator.doctor.chart.adapter.ChatAdapter;
import com.valvator.doctor.utils.DoctorTimes;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.ext.message.TIMMessageExt;

/**
 * 消息基类，所有消息都继承它
 */
public abstract class Message {

    protected final String TAG = "Message";
    /**
     * 消息对应的imsdk消息
     */
    TIMMessage message;
    /**
     * 是否是自己发的消息
     */
    private boolean isMe = true;
    /**
     * 是否是历史消息
     * 在浏览时，一些操作跳过
     */
    private boolean ishistory = false;
    //是否显示提示标题
    private boolean isTip = false;
    private String uuid;
    private long seqtime;
    /**
     * 是否显示消息时间
     */
    private boolean hasTime;
    private String desc;

    public boolean isTip() {
        return isTip;
    }

    public void setTip(boolean tip) {
        isTip = tip;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isIshistory() {
        return ishistory;
    }

    public void setIshistory(boolean ishistory) {
        this.ishistory = ishistory;
    }

    public boolean isMe() {
        return isMe;
    }

    public void setMe(boolean me) {
        isMe = me;
    }

    public long getSeqtime() {
        return seqtime;
    }

    public void setSeqtime(long seqtime) {
        this.seqtime = seqtime;
    }

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * clearView calls this twice and subclasses call it again. Each call resets visibility and
     * backgrounds from the current flags, so repeated calls give the same result.
     */
    public RelativeLayout getBubbleView(ChatAdapter.ViewHolder viewHolder){
        viewHolder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        viewHolder.systemMessage.setBackgroundResource(0);

//系统消息加“时间”
        viewHolder.systemMessage.setText(DoctorTimes.getChatTimeStr(message.timestamp()));

        if (isTip()) {
            viewHolder.tipMessage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tipMessage.setVisibility(View.GONE);
        }
        showDesc(viewHolder);
        // isMe defaults to true, so a message whose setMe was never called is drawn on the right
        // in a blue bubble.
        if(isMe()){
            viewHolder.leftPanel.setVisibility(View.GONE);
            viewHolder.rightPanel.setVisibility(View.VISIBLE);
            viewHolder.rightMessage.setBackgroundResource(R.drawable.bg_bubble_blue);
            return viewHolder.rightMessage;
        }
        viewHolder.leftPanel.setVisibility(View.VISIBLE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        viewHolder.leftMessage.setBackgroundResource(R.drawable.bg_bubble_gray);
        // In group conversations the sender label tries the group name card first, then the
        // profile nickname, then the raw sender id. Each fallback is used only when the previous
        // step gave an empty string.
        if(message.getConversation().getType() == TIMConversationType.Group){
            viewHolder.sender.setVisibility(View.VISIBLE);
            String showName = message.getSenderGroupMemberProfile() != null ? message.getSenderGroupMemberProfile().getNameCard() : "";
            if (showName.equals("") && message.getSenderProfile() != null) {
                showName = message.getSenderProfile().getNickName();
            }
            if (showName.equals("")) {
                showName = message.getSender();
            }
            viewHolder.sender.setText(showName);
        }else {
            viewHolder.sender.setVisibility(View.GONE);
        }

        return viewHolder.leftMessage;
    }

    public TextView getGrayText(ChatAdapter.ViewHolder viewHolder){
        viewHolder.systemMessage.setVisibility(View.VISIBLE);
        viewHolder.tipMessage.setVisibility(View.GONE);
        viewHolder.leftPanel.setVisibility(View.GONE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        return viewHolder.systemMessage;
    }

    public TextView getGrayTitle(ChatAdapter.ViewHolder viewHolder){
        viewHolder.systemMessage.setVisibility(View.GONE);
        viewHolder.tipMessage.setVisibility(View.VISIBLE);
        viewHolder.leftPanel.setVisibility(View.GONE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        return viewHolder.tipMessage;
    }

    public void showStatus(ChatAdapter.ViewHolder viewHolder){
        // History messages hide both indicators whatever their status.
        if(ishistory){
            viewHolder.error.setVisibility(View.GONE);
            viewHolder.sending.setVisibility(View.GONE);
            return;
        }
        // Sending shows the spinner. SendFail shows the error icon and hides the left panel. Any
        // other status leaves both indicators as they were.
        switch (message.status()){
            case Sending: {
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.VISIBLE);
            }break;
            case SendSucc: {
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.GONE);
            }break;
            case SendFail: {
                viewHolder.error.setVisibility(View.VISIBLE);
                viewHolder.sending.setVisibility(View.GONE);
                viewHolder.leftPanel.setVisibility(View.GONE);
            }break;
            default:
                break;
        }
    }

    /**
     * 保存文件类型消息内容
     */
    public abstract void save();

    /**
     * 消息是否是自己发的
     */
    public boolean isSelf(){
        return message.isSelf();
    }
    /**
     * 显示消息
     * @param viewHolder 通用的holder，替代了convertView，可搜索ViewHolder类查看
     * @param context 显示消息的上下文
     */
    public abstract void showMessage(ChatAdapter.ViewHolder viewHolder, Context context);


    /**
     * 显示在会话列表的摘要信息
     * @return 返回摘要
     */
    public abstract String getSummary();

    /**
     * Returns null when the message is not revoked; the subclasses shown test for null and fall
     * back to their own label.
     */
    String getRevokeSummary(){
        if (message.status() == TIMMessageStatus.HasRevoked){
            if (message.isSelf()){
                return "你撤回了一条消息";
            } else {
                return String.format("'%1$s'撤回了一条消息", message.getSender());
            }
        }
        return null;
    }

    public void remove(){
        TIMMessageExt ext = new TIMMessageExt(message);
        ext.remove();
    }

    public boolean getHasTime() {
        return hasTime;
    }

    /**
     * Example: timestamps 1000 and 1300 differ by 300, which is not greater than 300, so no time
     * is shown; 1301 would show it. A null previous message always shows the time.
     */
    public void setHasTime(TIMMessage lastMessage) {
        if (lastMessage == null){
            hasTime = true;
        } else {
            // 与上一条消息间隔超过5分钟时显示时间
            hasTime = (message.timestamp() - lastMessage.timestamp() > 60*5);
        }
    }

    public void setShowTime(boolean time){
        hasTime = time;
    }

    /**
     * Both calls return the panel chosen by the current isMe. The first call empties it, and the
     * second removes its click listener.
     */
    protected void clearView(ChatAdapter.ViewHolder holder){
        getBubbleView(holder).removeAllViews();
        getBubbleView(holder).setOnClickListener(null);
    }

    /**
     * 消息发送是否失败
     */
    public boolean isSendFail(){
        return  (message.status() == TIMMessageStatus.SendFail);
    }
    /**
     * 判断是否已撤回
     */
    boolean checkRevoke(ChatAdapter.ViewHolder holder){
        // A revoked message hides both panels and shows getSummary in the time line. The
        // subclasses shown return getRevokeSummary first, so that text is the revoke notice.
        if (message.status() == TIMMessageStatus.HasRevoked){
            holder.leftPanel.setVisibility(View.GONE);
            holder.rightPanel.setVisibility(View.GONE);
            holder.systemMessage.setVisibility(View.VISIBLE);
            holder.systemMessage.setText(getSummary());
            return true;
        }
        return false;
    }

    /**
     * Maps a null sender to an empty string, so callers can compare or display it without a null
     * check.
     */
    public String getSender(){
        if (message.getSender()==null){
            return "";
        }
        return message.getSender();
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Only the right-side description view is changed here. A null or empty description hides it,
     * even for messages drawn on the left.
     */
    private void showDesc(ChatAdapter.ViewHolder holder){
        if (desc== null || desc.equals("")){
            holder.rightDesc.setVisibility(View.GONE);
        } else {
            holder.rightDesc.setVisibility(View.VISIBLE);
            holder.rightDesc.setText(desc);
        }
    }
}
