/*
 * Connects ReplyActivity's @BindView fields and its onViewClicked handler to the views of an
 * inflated layout. The constructor looks up each required view by id, assigns it to the target,
 * and routes clicks on the like area and the text input through debouncing listeners to
 * onViewClicked. unbind reverses this by clearing every bound field and both listeners and
 * dropping the target, so a second call throws IllegalStateException.
 */
package com.valvator.doctor.posts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.SpEditText;
import com.valvator.doctor.widght.TitleBarLayout;

public class ReplyActivity_ViewBinding<T extends ReplyActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listeners it set.
     */
    private View inputView;

    private View replyLikeView;

    @UiThread
    public ReplyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the id is missing or
        // the view has another type, so a layout without these views cannot bind.
        target.postDetailsTitle = Utils.findRequiredViewAsType(source, R.id.post_details_title, "field 'postDetailsTitle'", TitleBarLayout.class);
        target.replyHead = Utils.findRequiredViewAsType(source, R.id.reply_head, "field 'replyHead'", CircleImageView.class);
        target.replyName = Utils.findRequiredViewAsType(source, R.id.reply_name, "field 'replyName'", TextView.class);
        target.replyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContent'", TextView.class);
        target.replyTime = Utils.findRequiredViewAsType(source, R.id.reply_time, "field 'replyTime'", TextView.class);
        target.replyLikeImg = Utils.findRequiredViewAsType(source, R.id.reply_like_img, "field 'replyLikeImg'", ImageView.class);
        target.replyLikeNum = Utils.findRequiredViewAsType(source, R.id.reply_like_num, "field 'replyLikeNum'", TextView.class);
        // The like area is both a field and a click source, so the raw view is kept for unbind and
        // then cast for the field.
        replyLikeView = Utils.findRequiredView(source, R.id.reply_like, "field 'replyLike' and method 'onViewClicked'");
        target.replyLike = Utils.castView(replyLikeView, R.id.reply_like, "field 'replyLike'", LinearLayout.class);
        // DebouncingOnClickListener drops clicks arriving in quick succession, so a fast double
        // tap on the like area reaches onViewClicked once.
        replyLikeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.postDetailContent = Utils.findRequiredViewAsType(source, R.id.post_detail_content, "field 'postDetailContent'", LinearLayout.class);
        target.postDetailToolbar = Utils.findRequiredViewAsType(source, R.id.post_detail_toolbar, "field 'postDetailToolbar'", Toolbar.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        // The input is bound the same way, so taps on it also reach onViewClicked.
        inputView = Utils.findRequiredView(source, R.id.input, "field 'input' and method 'onViewClicked'");
        target.input = Utils.castView(inputView, R.id.input, "field 'input'", SpEditText.class);
        inputView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textPanel = Utils.findRequiredViewAsType(source, R.id.text_panel, "field 'textPanel'", LinearLayout.class);
        target.emoticonPanel = Utils.findRequiredViewAsType(source, R.id.emoticonPanel, "field 'emoticonPanel'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once per binding; the cleared target makes a repeat call fail at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.postDetailsTitle = null;
        target.replyHead = null;
        target.replyName = null;
        target.replyContent = null;
        target.replyTime = null;
        target.replyLikeImg = null;
        target.replyLikeNum = null;
        target.replyLike = null;
        target.postDetailContent = null;
        target.postDetailToolbar = null;
        target.appbar = null;
        target.input = null;
        target.textPanel = null;
        target.emoticonPanel = null;

        // Listeners are removed before the references are dropped so the views no longer call back
        // into the target.
        replyLikeView.setOnClickListener(null);
        replyLikeView = null;
        inputView.setOnClickListener(null);
        inputView = null;

        this.target = null;
    }
}
