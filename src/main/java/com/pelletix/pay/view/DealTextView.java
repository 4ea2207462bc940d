/*
 * Text view that shows a consent sentence and turns two bracketed keywords in it into colored
 * links without underline. The constructor reads the text from an attribute, falls back to a
 * default sentence, enables link taps and builds the spans. Tapping a keyword logs it and opens a
 * web page titled after it through MyRouter.
 */
package com.pelletix.pay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelletix.pay.R;
import com.pelletix.pay.config.MyRouter;
import com.galnomex.libcommon.utils.TLog;

public class DealTextView extends AppCompatTextView {

    public DealTextView(Context context) {
        this(context, null);
    }

    public DealTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DealTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }


    private void init(AttributeSet attrs, int defStyle) {
        // Text comes from the deal_text attribute. A missing or empty value falls back to the
        // default sentence.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DealTextView, defStyle, 0);
        String content = a.getString(R.styleable.DealTextView_deal_text);
        a.recycle();
        if (TextUtils.isEmpty(content)) {
            content = "阅读并同意《用户协议》和《隐私政策》";
        }

        // Without LinkMovementMethod the ClickableSpan spans would draw but not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setNewText(content);
    }


    private void setNewText(String noticeStr) {
        // Only these two keywords are linked, and any other text stays plain.
        String[] array = {"《用户协议》", "《隐私政策》"};
        SpannableString spStr = new SpannableString(noticeStr);

        for (int i = 0; i < array.length; i++) {
            String keyword = array[i];
            // Only the first occurrence of each keyword is linked, and a keyword that is absent (-1)
            // is skipped.
            int start = noticeStr.indexOf(keyword);// indexOf 查找字符串中是否存在特定字符串如果存在则返回位置下标，不存在则返回-1
            // Example with the default sentence: the first keyword starts at 5 and is 6 chars
            // long, so it spans 5 to 11, and the second spans 12 to 18.
            int end = noticeStr.indexOf(keyword) + keyword.length();
            if (start < 0) {
                continue;
            }
            spStr.setSpan(new ClickableSpan() {
                              @Override
                              public void onClick(View view) {
                                  TLog.info("text : " + keyword);
                                  // The keyword captured for this span decides which page opens,
                                  // and the last argument passed is false.
                                  if ("《用户协议》".equals(keyword)) {
                                      MyRouter.goWebActivity("http://site.example/main/declaration/app/mobile/promise.html", "用户协议",false);
                                  } else if ("《隐私政策》".equals(keyword)) {
                                      MyRouter.goWebActivity("http://site.example/main/declaration/app/mobile/privacy.html", "隐私政策",false);
                                  }
                              }

                              @Override
                              public void updateDrawState(TextPaint ds) {
                                  super.updateDrawState(ds);
                                  // Keeps the link color from the draw state but drops the
                                  // underline.
                                  ds.setUnderlineText(false);
                              }
                          }
                    , start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // A second span over the same range paints the keyword in a fixed color.
            spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB400")), start,
                    end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        setText(spStr);
    }
}
