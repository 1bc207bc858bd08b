/*
 * Lets the user write a reply to one post, named by the ESSAYID extra, in an SpEditText that can
 * hold emoticon spans and @-mentions. init wires the keyboard send action and
 * tap-outside-to-close, schedules the keyboard and restores a saved draft. sendReply checks the
 * text and splits it into "txt", "face" and "at" pieces, and submitReply sends them through
 * PostReplyPresenter. publishReply or error then closes the screen. onDestroy saves or clears the
 * draft, so a later visit to the same post can restore it.
 */
package com.valvator.doctor.posts.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.TokenExpiredEvent;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.BaseTransActivity;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.FaceBean;
import com.valvator.doctor.bean.FriendResp;
import com.valvator.doctor.bean.PostContentBean;
import com.valvator.doctor.bean.ReplyResp;
import com.valvator.doctor.event.ReplyEvent;
import com.valvator.doctor.presenter.PostReplyPresenter;
import com.valvator.doctor.presenter.PostReplyView;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.utils.EmoticonUtil;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.SpEditText;
import com.valvator.doctor.widght.SystemToast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostReplyActivity extends BaseTransActivity implements PostReplyView{
  @BindView(R.id.reply_input)
  SpEditText input;
  @BindView(R.id.reply_layout)
  LinearLayout layout;
  @BindView(R.id.reply_content)
  RelativeLayout content;

  /**
   * Holds the single PostContentBean that sendReply builds and submitReply serializes; it is
   * cleared at the start of every send.
   */
  List<PostContentBean> list=new ArrayList<>();
  /**
   * The delayed keyboard timer; onDestroy disposes it so it cannot fire after the activity is
   * gone.
   */
  private Disposable disposable;
  PostReplyPresenter presenter;
  private String essayId=null;

  private static String ESSAYID="ESSAYID";

  @SuppressLint("ClickableViewAccessibility")
  @Override
  protected void init() {
    presenter=new PostReplyPresenter(this);
    getLifecycle().addObserver(presenter);

    // Returns true for every editor action, so other actions are consumed too, but only the send
    // action does anything.
    input.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEND) {
        sendReply();
      }
      return true;
    });

    essayId=getIntent().getStringExtra(ESSAYID);

    input.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only warns: typing past 1000 characters is not blocked, and sendReply enforces the
        // limit.
        if(input.getText().toString().length()>1000){
          SystemToast.makeTextShow("输入字符个数超出限制");
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    // Touches on layout are always consumed, so they are not handled as a tap on content, whose
    // listener hides the keyboard and closes the screen.
    layout.setOnTouchListener((v, event) -> true);
    content.setOnTouchListener((v, event) -> {
      hideSoftKeyboard();
      finish();
      return false;
    });

    // The keyboard is requested 100 ms later on the main thread rather than at once, and
    // showSoftKeyboard returns early if input is already null.
    disposable =
        Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
          showSoftKeyboard();
        });

    // Restores an unsent draft saved by onDestroy for this post and puts the cursor at its end.
    String replyResord= AppSharedPreferences.getString("REPLY_RECORD",null);
        if(!StringUtil.isEmpty(replyResord)
            && TextUtils.equals(essayId, AppSharedPreferences.getString("REPLY_RECORD_ESSAYID",null))){
          input.setText(replyResord);
          input.setSelection(replyResord.length());
        }
  }


  private void showSoftKeyboard() {
    if (input == null) {
      return;
    }
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    if (imm == null) {
      return;
    }
    imm.showSoftInput(input, InputMethodManager.SHOW_FORCED);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void helloEventBus(TokenExpiredEvent event) {
    finish();
    App.getInstance().unBindPush();
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_post_reply;
  }

  private void sendReply() {
    // The empty check trims, while the 1000-character limit counts the raw length, including
    // leading and trailing spaces.
    list.clear();
    if(TextUtils.isEmpty(input.getText().toString().trim())){
      SystemToast.makeTextShow("您还没有输入内容");
      return;
    }

    if(input.getText().toString().length()>1000){
      SystemToast.makeTextShow("评论请限制在1000字内");
      return;
    }

    hideSoftKeyboard();
    showLoadingMsg("提交中。。。");
    List<FaceBean> list1=new ArrayList<>();
    if(!TextUtils.isEmpty(input.getText().toString())) {
      String text=input.getText().toString();
      // Splits the text around its spans. For example, in "hi @Ann ok" with one mention span at 3
      // to 7, the pieces are txt "hi", then at "@Ann", then txt "ok". Gaps are trimmed, and a gap
      // is skipped when a span starts where the previous one ended.
      SpEditText.SpData[] data = input.getSpDatas();
      if(data!=null&&data.length!=0) {
        for (int i = 0; i < data.length; i++) {
          if (i == 0) {
            if (data[i].getStart() > 0) {
              list1.add(new FaceBean(text.substring(0, data[i].getStart()).
                      trim(), "txt"));
            }

          } else {
            if (data[i].getStart() > data[i - 1].getEnd()) {
              list1.add(new FaceBean(text.substring(data[i - 1].getEnd(),
                      data[i].getStart()).trim(), "txt"));
            }
          }
          FaceBean bean = null;
          // Each span carries a FriendResp: type 1 comes from the emoticon panel and becomes a
          // "face" piece with its index, and type 2 comes from onActivityResult and becomes an
          // "at" piece with the user id.
          FriendResp body = (FriendResp) data[i].getCustomData();
          if (body.getType() == 1) {
            bean = new FaceBean(body.getIndex(),data[i].getShowContent().toString(), "face");
          } else if (body.getType() == 2) {
            bean = new FaceBean(body.getUserId(), data[i].getShowContent().toString(), "at");
          }
          list1.add(bean);
        }

        // Any text after the last span's end becomes a final "txt" piece.
        if(text.length()>data[data.length-1].getEnd()){
          list1.add(new FaceBean(text.substring(
                  data[data.length-1].getEnd(),
                  text.length()).trim(), "txt"));
        }
      }else {
        // With no spans, the whole trimmed text is sent as a single "txt" piece.
        list1.add(new FaceBean(input.getText().toString().trim(), "txt"));
      }

      // All pieces are wrapped in one PostContentBean of type "text", so the example above is sent
      // as one item holding three pieces.
      list.add(new PostContentBean("text",list1));
      submitReply();
    }
  }

  private void submitReply(){
    Map<String,String> map=new HashMap<>();
    // essayId is null when the activity was started without the ESSAYID extra.
    map.put("essayId",essayId);
    // Percent signs in the JSON become %25 and plus signs %2B. Nothing else in it is changed.
    map.put("contentBody",new Gson().toJson(list).replace("%","%25").replace("+","%2B"));
    presenter.publishReply(map);
  }



  @Override
  public void setPresenter(PostReplyView presenter) {

  }

  @Override
  public void showLoading(String msg) {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void publishReply(ReplyResp resp) {
    // Clearing input before finish means onDestroy sees empty text and does not save the sent
    // reply as a draft.
    hideLoadingMsg();
    SystemToast.makeTextShow("提交成功");
    input.setText("");
    AppSharedPreferences.saveString("REPLY_RECORD","");

    EventBus.getDefault().post(new ReplyEvent(resp));
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Both the request code and the result code must be 1000. The FRIEND extra holds a FriendResp
    // as JSON, and its type is set to 2 so sendReply emits it as an "at" piece.
    if (resultCode == 1000 && data != null&&requestCode==1000) {
      String info=data.getStringExtra("FRIEND");
      FriendResp friendResp=new Gson().fromJson(info,FriendResp.class);
      friendResp.setType(2);
      input.insertSpecialStr("@"+friendResp.getRealname(),true,
              friendResp,
              new ForegroundColorSpan(Color.parseColor("#3396fb")));
    }
  }

  /**
   * Builds five rows of seven emoticon images from assets, 35 in all; the image at row i, column j
   * uses index i*7+j, so row 2, column 3 loads emoticon/17.gif. Each bitmap is scaled 3.5 times,
   * and tapping it inserts EmoticonUtil.emoticonData[index] as a type 1 span carrying that index.
   * An icon whose asset cannot be opened is skipped.
   */
  private void prepareEmoticon() {
    for (int i = 0; i < 5; i++) {
      LinearLayout linearLayout = new LinearLayout(this);
      linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT, 1));

      for (int j = 0; j < 7; j++) {
        try {
          AssetManager assetManager = getAssets();
          final int index = i * 7 + j;
          InputStream ims = assetManager.open(String.format("emoticon/%s.gif", index));
          Bitmap bitmap = BitmapFactory.decodeStream(ims);
          Matrix matrix = new Matrix();
          int width = bitmap.getWidth();
          int height = bitmap.getHeight();
          matrix.postScale(3.5f, 3.5f);
          final Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
              width, height, matrix, true);

          ImageView imageView = new ImageView(this);
          imageView.setImageBitmap(resizedBitmap);
          imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
              LinearLayout.LayoutParams.WRAP_CONTENT, 1));
          linearLayout.addView(imageView);

          imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              ImageSpan span = new ImageSpan(PostReplyActivity.this, resizedBitmap, ImageSpan.ALIGN_BASELINE);

              FriendResp friendResp=new FriendResp();
              friendResp.setType(1);
              friendResp.setIndex(index);
              input.insertSpecialStr(EmoticonUtil.emoticonData[index],false,friendResp,span);
            }
          });
          ims.close();
        } catch (IOException e) {
          // Ignore.
        }
      }
    }



  }

  /**
   * On failure the screen closes with the typed text still in input, so onDestroy keeps it as a
   * draft.
   */
  @Override
  public void error(String msg) {
    hideLoadingMsg();
    SystemToast.makeTextShow(msg);
    finish();
  }

  /**
   * context must be an AppCompatActivity because of the cast below; the transition is switched off
   * here to match finish.
   */
  public static void startActivity(Context context,String essayId){
    Intent intent=new Intent(context,PostReplyActivity.class);
    intent.putExtra(ESSAYID,essayId);
    context.startActivity(intent);
    ((AppCompatActivity)context).overridePendingTransition(0, 0);
  }


  @Override
  protected void onDestroy() {
    // Non-empty text is saved with this post's id and replaces any draft for another post; empty
    // text clears the stored draft only if it belongs to this post. For example, leaving post A
    // with "ok" saves "ok" for A, and then opening post B shows nothing, because init restores a
    // draft only when the ids match.
    String msg=input.getText().toString().trim();
    if(!StringUtil.isEmpty(msg)){
      AppSharedPreferences.saveString("REPLY_RECORD",msg);
      AppSharedPreferences.saveString("REPLY_RECORD_ESSAYID",essayId);
    }else if(TextUtils.equals(essayId, AppSharedPreferences.getString("REPLY_RECORD_ESSAYID",null))){
      AppSharedPreferences.saveString("REPLY_RECORD","");
    }

    super.onDestroy();
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }

  private void hideSoftKeyboard() {
    if (input == null) {
      return;
    }
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    if (imm == null) {
      return;
    }
    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
  }

  /**
   * Turns off the exit animation, so every finish call on this screen closes it without a
   * transition.
   */
  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(0, 0);
  }
}
