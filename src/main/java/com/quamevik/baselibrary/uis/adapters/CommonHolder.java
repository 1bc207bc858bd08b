/*
 * Each setter finds its view through getView, which searches itemView once per id and then answers
 * from mViews, so rebinding a recycled row costs no new searches. The view's type is set by the
 * caller's assignment, and the context is used only for resources and image loading.
 * setBackgroundRes, setImageUrl and loadRoundedImage are second names that forward to another
 * setter.
 */
package com.quamevik.baselibrary.uis.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quamevik.baselibrary.util.DisplayUtil;
import com.quamevik.baselibrary.util.ImageLoader2;

/**
 * The row holder of the list adapters. It caches the row's views by id, and its setters return
 * the holder so that calls can be chained.
 */
public class CommonHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id; an id missing from the row caches null and is searched again on the next
     * call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;

    public CommonHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    /**
     * Inflated with attachToRoot false, so the RecyclerView attaches the row itself while the
     * parent still supplies the layout params.
     */
    public static CommonHolder inflate(Context context, ViewGroup parent, int layoutId) {
        return new CommonHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked: a wrong type surfaces as a ClassCastException where the caller assigns the
        // result, e.g. setText on an ImageView's id.
        return (V) view;
    }

    public CommonHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * Shows the text, or hides the view when the text is empty.
     */
    public CommonHolder setTextOrHide(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        // null and "" both hide the view; a string of spaces stays visible.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonHolder setVisible(int viewId, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view leaves no gap.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public CommonHolder setTextColorRes(int viewId, int colorRes) {
        // Resolves the color resource to an ARGB value through the context before setting it.
        return setTextColor(viewId, mContext.getResources().getColor(colorRes));
    }

    public CommonHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public CommonHolder setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public CommonHolder setBackgroundRes(int viewId, int resId) {
        return setBackgroundResource(viewId, resId);
    }

    public CommonHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public CommonHolder setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    public CommonHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public CommonHolder setProgress(int viewId, int progress) {
        ProgressBar view = getView(viewId);
        view.setProgress(progress);
        return this;
    }

    public CommonHolder loadImage(int viewId, String url) {
        ImageLoader2.loadImage(mContext, url, (ImageView) getView(viewId));
        return this;
    }

    public CommonHolder setImageUrl(int viewId, String url) {
        return loadImage(viewId, url);
    }

    /**
     * Loads the image centre-cropped with its corners rounded by radiusDp.
     */
    public CommonHolder loadRoundImage(int viewId, int radiusDp, String url) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // bitmap; the radius is turned into pixels by DisplayUtil.dp2px.
        RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(DisplayUtil.dp2px(radiusDp)));
        // Glide cancels an earlier request into the same ImageView, so a recycled row does not
        // show the previous item's image.
        Glide.with(mContext).load(url).apply(options).into((ImageView) getView(viewId));
        return this;
    }

    public CommonHolder loadRoundedImage(int viewId, int radiusDp, String url) {
        return loadRoundImage(viewId, radiusDp, url);
    }
}
