/*
 * Lists quick-reply templates in rows built entirely in code, with one delegate that binds every
 * item. View ids 1 to 4 link the built views to the holder lookups in convert. Each tap becomes
 * either an EventBus post that carries the row's bind-time position or an activity start for
 * editing, so the adapter itself never changes the list.
 */
package com.valvator.doctor.chart.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.quamevik.baselibrary.uis.adapters.ItemDelegate;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.quamevik.baselibrary.util.DisplayUtil;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ModelResp;
import com.valvator.doctor.chart.ModelAddActivity;
import com.valvator.doctor.event.ModelMsgEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The quick-reply templates: title and content, with edit and delete. A tap on the title or content
 * posts ModelMsgEvent type 0 (use it; the list's wrapper takes the row's own click), delete posts type 1, and edit opens ModelAddActivity with the
 * template. The row is built in code.
 */
public class ModelAdpter extends MultiItemTypeAdapter<ModelResp> {

    /**
     * These are view ids for the title, content and two action labels, set in onCreateViewHolder
     * and looked up in convert.
     */
    private static final int TITLE = 1;
    private static final int CONTENT = 2;
    private static final int EDIT = 3;
    private static final int DELETE = 4;

    public ModelAdpter(Context context, List<ModelResp> list) {
        super(context, list);
        addItemViewDelegate(new ItemDelegate<ModelResp>() {
            @Override
            public int getItemViewLayoutId() {
                // No layout resource is used, because onCreateViewHolder is overridden and builds
                // the row itself.
                return 0;
            }

            @Override
            public boolean isForViewType(ModelResp item, int position) {
                // A single delegate accepts every template.
                return true;
            }

            @Override
            public void convert(CommonHolder holder, ModelResp resp, int position) {
                holder.setTextOrHide(TITLE, resp.getTitle());
                holder.setText(CONTENT, resp.getContent());
                // One listener is shared by title and content. The position is the one at bind
                // time, and receivers look up the template by that index.
                View.OnClickListener use = v -> EventBus.getDefault().post(new ModelMsgEvent(0, position));
                holder.setOnClickListener(TITLE, use);
                holder.setOnClickListener(CONTENT, use);
                // The edit screen gets the template's id and current title and content directly
                // from this row.
                holder.setOnClickListener(EDIT, v -> ModelAddActivity.start(mContext, resp.getId(), resp.getTitle(), resp.getContent()));
                // Type 1 asks the receiver to delete the template at this position; the list is
                // left as it is here.
                holder.setOnClickListener(DELETE, v -> EventBus.getDefault().post(new ModelMsgEvent(1, position)));
            }
        });
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row has 12dp padding on every side and stacks title, content and actions vertically.
        int pad = DisplayUtil.dp2px(12);
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(mContext);
        title.setId(TITLE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(mContext.getResources().getColor(R.color.black));
        row.addView(title);
        TextView content = new TextView(mContext);
        content.setId(CONTENT);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setTextColor(mContext.getResources().getColor(R.color.gray));
        row.addView(content);
        // The actions row fills the width and uses END gravity, so edit and delete sit at the
        // right under the content.
        LinearLayout actions = new LinearLayout(mContext);
        actions.setGravity(Gravity.END);
        actions.addView(action(EDIT, "编辑"));
        actions.addView(action(DELETE, "删除"));
        row.addView(actions, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CommonHolder(mContext, row);
    }

    /**
     * Builds one action label with the given view id, 13sp in the primary colour. The 12dp left
     * and 6dp top padding space the labels apart and away from the content.
     */
    private TextView action(int id, String text) {
        TextView action = new TextView(mContext);
        action.setId(id);
        action.setText(text);
        action.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        action.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        action.setPadding(DisplayUtil.dp2px(12), DisplayUtil.dp2px(6), 0, 0);
        return action;
    }
}
