/*
 * Fills an item_evalution row from an EvelutionResp with the review text, a type label, a star
 * mark and a set of tags. The label's text and background follow a string type code. The tags
 * arrive as one string split on '#'. The labels view is emptied before any new labels are set, so
 * a reused row does not keep the previous item's tags.
 */
package com.valvator.doctor.mine.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.EvelutionResp;
import com.valvator.doctor.widght.LabelsView;
import com.valvator.doctor.widght.Star;

import java.util.List;

public class EvalutionAdapter extends BaseAdapter<EvelutionResp> {

    private Context context=null;
    public EvalutionAdapter(Context mContext, List<EvelutionResp> mDatas) {
        super(mContext, R.layout.item_evalution, mDatas);
        this.context=mContext;
    }

    @Override
    protected void convert(CommonHolder helper, final EvelutionResp item, int position) {

        helper.setTextOrHide(R.id.item_eva_content,item.getMarkContent());
        // Type codes "1" to "5" pick the label text. Code "3" clears the background, and any other
        // code leaves the label as it was.
        if (item.getType().equals("1")){
            helper.setTextOrHide(R.id.item_eva_type,"门诊")
                    .setBackgroundResource(R.id.item_eva_type,R.drawable.bg_16_pink);
        }else if (item.getType().equals("2")){
            helper.setTextOrHide(R.id.item_eva_type,"电话")
                    .setBackgroundResource(R.id.item_eva_type,R.drawable.bg_16_green_dark);
        }else if (item.getType().equals("3")){
            helper.setTextOrHide(R.id.item_eva_type,"计免");
            // Passing 0 removes the background; this is done on the view directly, while the other
            // branches set a drawable through the holder.
            helper.getView(R.id.item_eva_type).setBackgroundResource(0);
        }else if (item.getType().equals("4")){
            helper.setTextOrHide(R.id.item_eva_type,"图文")
                    .setBackgroundResource(R.id.item_eva_type,R.drawable.bg_16_blue);
        }else if (item.getType().equals("5")){
            helper.setTextOrHide(R.id.item_eva_type,"开药")
                    .setBackgroundResource(R.id.item_eva_type,R.drawable.bg_16_green);
        }


        // The star widget receives the raw mark value, and its drawing is left to Star.
        Star star=(Star) helper.getView(R.id.item_eva_star);
        star.setMark(item.getStar());

        LabelsView lableView=(LabelsView)helper.getView(R.id.item_eva_lable);
        // Cleared before the emptiness check, so an item with no tag shows no labels instead of
        // the ones bound to this view before.
        lableView.removeAllViews();
        if (!TextUtils.isEmpty(item.getTag())){
            // Example: "a#b" gives two labels, "a" and "b"; Java's split drops trailing empty
            // strings, so "a#b#" also gives two.
            String[] str=item.getTag().split("#");
            lableView.setLabels(str);
        }


    }
}
