/*
 * Shows a ListView of CityBean names in a full-width drop-down under an anchor and turns a tapped
 * row into a province or city callback. The flag given to the latest show call chooses which of
 * the two is called. The same window and list are reused across shows, and each show replaces the
 * adapter and the height.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.valvator.doctor.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of provinces or cities under the row tapped; the picked position goes to the callback.
 */
public class CityPopupWindow extends PopupWindow {

    public interface CityCallBack {
        void province(int position);

        void city(int position);
    }

    private final Context context;
    private final ListView listView;
    private CityCallBack cityCallBack;
    private boolean isProvince;

    public CityPopupWindow(Context context) {
        super(context);
        this.context = context;
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        // The position indexes the list passed to show, because the names keep its order. The
        // window closes after every pick, even when no callback is set.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (cityCallBack != null) {
                if (isProvince) {
                    cityCallBack.province(position);
                } else {
                    cityCallBack.city(position);
                }
            }
            dismiss();
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable plus outside-touchable, with a background drawable set, lets a tap outside
        // close the window.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setCityCallBack(CityCallBack cityCallBack) {
        this.cityCallBack = cityCallBack;
    }

    /**
     * Lists the names under anchor; isProvince says whether a pick is a province or a city.
     */
    public void show(List<CityBean> list, LinearLayout anchor, boolean isProvince) {
        this.isProvince = isProvince;
        List<String> names = new ArrayList<>();
        for (CityBean bean : list) {
            names.add(bean.getCityName());
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        int max = (int) (300 * context.getResources().getDisplayMetrics().density);
        // Up to six names the list wraps its height; with more it gets a fixed 300dp and scrolls.
        setHeight(names.size() > 6 ? max : ViewGroup.LayoutParams.WRAP_CONTENT);
        showAsDropDown(anchor);
    }
}
