/*
 * Bottom popup holding a single wheel picker over a list of strings, with a title, a confirm view
 * and a close view. Both constructors store their arguments before init(), which inflates
 * selector_year_month, sizes the popup to full width, and then wires the wheel and buttons in
 * initView. show(int) pins the popup to the bottom of the window and moves the wheel to the
 * requested entry. Confirm passes the selected string and its index to the IBottomBack callback
 * and closes; close only dismisses.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.valvator.doctor.R;
import com.valvator.doctor.utils.StringUtil;

import java.util.List;

public class BottomSelector extends PopupWindow {
  List<String> list = null;
  WheelView wheelView;
  private IBottomBack bottomBack = null;
  private Context context;
  TextView textView;
  TextView imageView;
  TextView titeView;
  private View root = null;
  private String title;
  private String sureText;

  public BottomSelector(@NonNull Context context, List<String> list, String title) {
    super(context);
    this.context = context;
    this.list = list;
    this.title = title;
    init();
  }

  /**
   * Same as the three-argument constructor, but sureText replaces the confirm view's label when it
   * is not empty.
   */
  public BottomSelector(@NonNull Context context,
      List<String> list, String title, String sureText) {
    super (context);
    this.context = context;
    this.list = list;
    this.title = title;
    this.sureText = sureText;
    init();
  }

  private void init() {
    root = LayoutInflater.from(context).inflate(R.layout.selector_year_month, null);
    setContentView(root);
    setWidth(LayoutParams.MATCH_PARENT);
    setHeight(LayoutParams.WRAP_CONTENT);
    this.setOutsideTouchable(true);
    // With a null background the popup draws only the inflated layout's own background.
    this.setBackgroundDrawable(null);
    initView();
  }

  /**
   * Only confirm uses this callback, and the handler reads it at click time, so it can be set
   * before or after show.
   */
  public void setCallBcak(IBottomBack callBcak) {
    this.bottomBack = callBcak;
  }

  /**
   * Negative positions are clamped to 0 so the wheel starts on the first entry; the wheel is
   * positioned after the popup is shown.
   */
  public void show(int position) {
    int current = position;
    if (current < 0) {
      current = 0;
    }
    showAtLocation(root, Gravity.BOTTOM, 0, 0);
    wheelView.setCurrentItem(current);
  }

  private void initView() {
    wheelView = root.findViewById(R.id.time_wheel);
    // The wheel keeps a reference to the same list instance, and confirm later reads its entry by
    // index from that list.
    wheelView.setAdapter(new ArrayWheelAdapter<>(list));
    textView = root.findViewById(R.id.sure);
    imageView = root.findViewById(R.id.ic_close);
    titeView = root.findViewById(R.id.title);
    titeView.setText(title);
    // Non-cyclic, so the wheel stops at the first and last entries instead of wrapping around.
    wheelView.setCyclic(false);
    wheelView.setTextColorCenter(Color.parseColor("#3396fb"));
    wheelView.setDividerColor(Color.parseColor("#3396fb"));
    // In the three-argument constructor sureText stays null, so the layout's own label is kept.
    if (!StringUtil.isEmpty(sureText)){
        textView.setText(sureText);
    }
    textView.setOnClickListener(view -> {
      // With no callback set, confirm does nothing and the popup stays open; only the close view
      // dismisses it then.
      if (bottomBack != null) {
        // Reads the current wheel index twice, once to fetch the string from list and once to
        // report the index; e.g. index 2 of ["A","B","C"] reports ("C", 2).
        bottomBack.selectTime(list.get(wheelView.getCurrentItem()), wheelView.getCurrentItem());
        dismiss();
      }
    });
    imageView.setOnClickListener(view -> {
        dismiss();
    });
  }
}
