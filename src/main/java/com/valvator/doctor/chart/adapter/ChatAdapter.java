package com.valvator.doctor.chart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.util.DisplayUtil;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.valvator.doctor.R;
import com.valvator.doctor.chart.model.Message;

import java.util.List;

/**
 * The chat list. Each message fills a reused row through Message.showMessage. The row is built
 * in code: time line, tip line, the peer's side (avatar from headUrl, sender, bubble) and the own
 * side (sending and error marks, bubble, note). A long press on a bubble opens the list's
 * context menu for its row.
 */
public class ChatAdapter extends ArrayAdapter<Message> {

    private final String headUrl;

    public ChatAdapter(Context context, int resource, List<Message> objects, String headUrl) {
        super(context, resource, objects);
        this.headUrl = headUrl;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(getContext());
            convertView = holder.root;
            convertView.setTag(holder);
            final View row = convertView;
            View.OnLongClickListener menu = v -> parent.showContextMenuForChild(row);
            holder.leftMessage.setOnLongClickListener(menu);
            holder.rightMessage.setOnLongClickListener(menu);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoader2.loadImage(getContext(), headUrl, holder.leftAvatar);
        getItem(position).showMessage(holder, getContext());
        return convertView;
    }

    public static class ViewHolder {
        final LinearLayout root;
        final ImageView leftAvatar;
        public final TextView systemMessage;
        public final TextView tipMessage;
        public final LinearLayout leftPanel;
        public final LinearLayout rightPanel;
        public final TextView sender;
        public final RelativeLayout leftMessage;
        public final RelativeLayout rightMessage;
        public final ImageView error;
        public final ProgressBar sending;
        public final TextView rightDesc;

        ViewHolder(Context context) {
            int pad = DisplayUtil.dp2px(10);
            int avatar = DisplayUtil.dp2px(40);
            int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad / 2, pad, pad / 2);

            systemMessage = grayLine(context);
            tipMessage = grayLine(context);
            root.addView(systemMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wrap));
            root.addView(tipMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wrap));

            leftPanel = new LinearLayout(context);
            leftAvatar = new ImageView(context);
            leftAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            leftPanel.addView(leftAvatar, new LinearLayout.LayoutParams(avatar, avatar));
            LinearLayout leftColumn = new LinearLayout(context);
            leftColumn.setOrientation(LinearLayout.VERTICAL);
            leftColumn.setPadding(pad / 2, 0, avatar, 0);
            sender = new TextView(context);
            sender.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            sender.setTextColor(Color.GRAY);
            leftColumn.addView(sender);
            leftMessage = new RelativeLayout(context);
            leftColumn.addView(leftMessage, new LinearLayout.LayoutParams(wrap, wrap));
            leftPanel.addView(leftColumn);
            root.addView(leftPanel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wrap));

            rightPanel = new LinearLayout(context);
            rightPanel.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            rightPanel.setPadding(avatar, 0, 0, 0);
            sending = new ProgressBar(context);
            rightPanel.addView(sending, new LinearLayout.LayoutParams(DisplayUtil.dp2px(20), DisplayUtil.dp2px(20)));
            error = new ImageView(context);
            error.setImageResource(R.mipmap.ic_error);
            rightPanel.addView(error, new LinearLayout.LayoutParams(DisplayUtil.dp2px(20), DisplayUtil.dp2px(20)));
            LinearLayout rightColumn = new LinearLayout(context);
            rightColumn.setOrientation(LinearLayout.VERTICAL);
            rightColumn.setGravity(Gravity.END);
            rightColumn.setPadding(pad / 2, 0, 0, 0);
            rightMessage = new RelativeLayout(context);
            rightColumn.addView(rightMessage, new LinearLayout.LayoutParams(wrap, wrap));
            rightDesc = new TextView(context);
            rightDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            rightDesc.setTextColor(Color.GRAY);
            rightColumn.addView(rightDesc);
            rightPanel.addView(rightColumn);
            root.addView(rightPanel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wrap));
        }

        private static TextView grayLine(Context context) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            text.setTextColor(Color.GRAY);
            text.setPadding(0, DisplayUtil.dp2px(5), 0, DisplayUtil.dp2px(5));
            return text;
        }
    }
}
