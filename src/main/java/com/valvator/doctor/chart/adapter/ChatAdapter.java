/*
 * ArrayAdapter over Message objects. It inflates the given layout once per row and keeps the row's
 * views in a ViewHolder stored as the row's tag, and a recycled row reuses that holder. The
 * adapter sets only the avatar and the long-press listeners; showMessage fills every other view
 * through the holder and context. Most holder fields are public so showMessage can reach them.
 */
package com.valvator.doctor.chart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.util.ImageLoader2;
import com.valvator.doctor.R;
import com.valvator.doctor.chart.model.Message;

import java.util.List;

/**
 * The chat list. Each message fills a reused row of the given layout through Message.showMessage:
 * time line, tip line, the peer's side (avatar from headUrl, sender, bubble) and the own side
 * (sending and error marks, bubble, note). A long press on a bubble opens the list's context menu
 * for its row.
 */
public class ChatAdapter extends ArrayAdapter<Message> {

    private final int resource;
    /**
     * One avatar url for every peer message in this list.
     */
    private final String headUrl;

    public ChatAdapter(Context context, int resource, List<Message> objects, String headUrl) {
        super(context, resource, objects);
        this.resource = resource;
        this.headUrl = headUrl;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Captured so the listener opens the menu for the whole row rather than for the
            // bubble.
            final View row = convertView;
            // Listeners are attached only when the row is created. A recycled row keeps them, and
            // they stay correct because they refer to the row, not to a position.
            View.OnLongClickListener menu = v -> parent.showContextMenuForChild(row);
            holder.leftMessage.setOnLongClickListener(menu);
            holder.rightMessage.setOnLongClickListener(menu);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Loaded for every row, whatever the message type, before showMessage runs.
        ImageLoader2.loadImage(getContext(), headUrl, holder.leftAvatar);
        getItem(position).showMessage(holder, getContext());
        return convertView;
    }

    public static class ViewHolder {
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

        ViewHolder(View view) {
            leftAvatar = view.findViewById(R.id.left_avatar);
            systemMessage = view.findViewById(R.id.system_message);
            tipMessage = view.findViewById(R.id.tip_message);
            leftPanel = view.findViewById(R.id.left_panel);
            rightPanel = view.findViewById(R.id.right_panel);
            sender = view.findViewById(R.id.sender);
            leftMessage = view.findViewById(R.id.left_message);
            rightMessage = view.findViewById(R.id.right_message);
            error = view.findViewById(R.id.error);
            sending = view.findViewById(R.id.sending);
            rightDesc = view.findViewById(R.id.right_desc);
        }
    }
}
