/*
 * Chat card for a service package, carried as a custom element with JSON content. It either wraps
 * a received message or serialises an IdentifyMsg into a new one. showMessage parses the payload
 * into ServiceGroupMsg, loads the cover image with Glide, and shows the name and promotion price
 * in a white bubble. Only the info area opens the package detail screen.
 */
package com.valvator.doctor.chart.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.widget.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ServiceGroupMsg;
import com.valvator.doctor.chart.ServiceGroupDetailActivity;
import com.valvator.doctor.chart.adapter.ChatAdapter;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

public class ServiceGroupMessage extends Message {
  private IdentifyMsg identifyMsg = null;
  private ServiceGroupMsg msg = null;

  /**
   * Element 0 becomes the JSON of msg, the form showMessage reads back.
   */
  public ServiceGroupMessage(IdentifyMsg msg) {
    this.message = new TIMMessage();
    TIMCustomElem elem = new TIMCustomElem();
    elem.setData(new Gson().toJson(msg).getBytes());
    message.addElement(elem);
  }

  public ServiceGroupMessage(TIMMessage message) {
    this.message = message;
  }

  @Override
  public void showMessage(ChatAdapter.ViewHolder holder, Context context) {
    clearView(holder);
    if (checkRevoke(holder)) return;
    String identifyMsgStr;
    TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
    identifyMsgStr = new String(elem.getData());
    // These parses are not caught here. Messages built by MessageFactory have already passed an
    // IdentifyMsg parse there.
    identifyMsg = new Gson().fromJson(identifyMsgStr, IdentifyMsg.class);
    msg = new Gson().fromJson(identifyMsg.getContent().toString(), ServiceGroupMsg.class);

    View view = LayoutInflater.from(context).inflate(R.layout.msg_servicegroup, null);
    ImageView serviceImg = (ImageView) view.findViewById(R.id.tv_service_img);
    // Only the top-left and top-right corners of the cover image are rounded; the bottom corners
    // stay square.
    RoundedCornersTransformation transformationTop =
            new RoundedCornersTransformation(12, 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
    RoundedCornersTransformation transformationTopRight =
            new RoundedCornersTransformation(12, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
    // MultiTransformation applies its parts in order: CenterCrop first, then the two corner roundings.
    MultiTransformation multi =
            new MultiTransformation(new CenterCrop(), transformationTop, transformationTopRight);
    Glide.with(context)
            .load(msg.getImgurl())
            .apply(RequestOptions.bitmapTransform(multi))
            .into(serviceImg);

    TextView serviceName = (TextView) view.findViewById(R.id.tv_service_name);
    serviceName.setText(msg.getName());
    TextView servicePrice = (TextView) view.findViewById(R.id.tv_service_price);
    // The price is prefixed with the fullwidth yen sign, so 99 shows as ￥99.
    servicePrice.setText(String.format("\uffe5%s", msg.getPromotionPrice()));
    LinearLayout lin_info = view.findViewById(R.id.lin_info);
    // Only lin_info opens the detail screen, titled as service package details and given the goods
    // id. No click listener is set on the bubble itself here.
    lin_info.setOnClickListener(
            v ->
                    ServiceGroupDetailActivity.start(
                            context, "服务包详情", msg.getGoodsId(), 0));

    RelativeLayout relativeLayout = getBubbleView(holder);
    relativeLayout.setBackgroundResource(R.drawable.bubble_white);
    relativeLayout.addView(view);
    showStatus(holder);
  }

  @Override
  public String getSummary() {
    String res = "";
    if ((res = getRevokeSummary()) != null) return res;
    // Uses the summary_servcie string resource unless getRevokeSummary returns non-null.
    return App.getInstance().getString(R.string.summary_servcie);
  }

  @Override
  public void save() {

  }
}
