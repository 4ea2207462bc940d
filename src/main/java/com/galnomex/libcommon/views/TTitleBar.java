/*
 * Title bar that inflates a layout holding left, centre and right TextViews, each set from styled
 * XML attributes. The constructor reads every attribute into fields, then initView writes text,
 * color, pixel size and an optional compound drawable into each view. The left view finishes the
 * host activity when clicked, provided it shows text or a drawable. Most public setters only
 * change a field, because initView has already run; only some setters write to the views.
 */
package com.galnomex.libcommon.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnomex.libcommon.R;

public class TTitleBar extends LinearLayout {
  private TextView tvCommonLeftView;
  private TextView tvCommonCenterView;
  private TextView tvCommonRightView;

  /**
   * Holds a resource id, or -1 when no background was given.
   */
  private int titleDrawable;

  private String leftText;
  /**
   * Holds a resolved ARGB color, not a resource id; it defaults to white.
   */
  private int   leftColorId;
  /**
   * Holds a size in pixels, which is applied later with COMPLEX_UNIT_PX.
   */
  private float leftSize;
  private int leftDrawable;
  /**
   * Selects the drawable position: 0 or 1 left, 2 right, 3 top, 4 bottom; any other value shows no
   * drawable.
   */
  private int leftDrawableType;

  private String centerText;
  private int centerColorId;
  private float centerSize;
  private int centerDrawable;
  private int centerDrawableType;

  private String rightText;
  private int rightColorId;
  private float rightSize;
  private int rightDrawable;
  private int rightDrawableType;

  public TTitleBar(Context context) {
    this(context, null);
  }

  public TTitleBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The layout is attached to this view before initView calls findViewById, which needs those
    // children to exist.
    LayoutInflater.from(context).inflate(R.layout.common_layout_titlebar, this, true);
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TTitleBar, defStyleAttr, 0);
    initAttr(ta);
    // The TypedArray is recycled only after initAttr has copied every value into a field.
    ta.recycle();
    initView();
  }


  private void initAttr(TypedArray a) {
    // Sizes are read in pixels; the default is 16sp.
    float defaultSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16.0f, getResources().getDisplayMetrics());
    titleDrawable = a.getResourceId(R.styleable.TTitleBar_title_bg, -1);
    leftText = a.getString(R.styleable.TTitleBar_left_text);
    leftColorId = a.getColor(R.styleable.TTitleBar_left_color, getResources().getColor(android.R.color.white));
    leftSize = a.getDimension(R.styleable.TTitleBar_left_size, defaultSize);
    leftDrawable = a.getResourceId(R.styleable.TTitleBar_left_drawable, -1);
    leftDrawableType = a.getInt(R.styleable.TTitleBar_left_drawable_type, 0);

    centerText = a.getString(R.styleable.TTitleBar_center_text);
    centerColorId = a.getColor(R.styleable.TTitleBar_center_color, getResources().getColor(android.R.color.white));
    centerSize = a.getDimension(R.styleable.TTitleBar_center_size, defaultSize);
    centerDrawable = a.getResourceId(R.styleable.TTitleBar_center_drawable, -1);
    centerDrawableType = a.getInt(R.styleable.TTitleBar_center_drawable_type, 0);

    rightText = a.getString(R.styleable.TTitleBar_right_text);
    rightColorId = a.getColor(R.styleable.TTitleBar_right_color, getResources().getColor(android.R.color.white));
    rightSize = a.getDimension(R.styleable.TTitleBar_right_size, defaultSize);
    rightDrawable = a.getResourceId(R.styleable.TTitleBar_right_drawable, -1);
    rightDrawableType = a.getInt(R.styleable.TTitleBar_right_drawable_type, 0);
  }

  /**
   * 初始化视图
   */
  private void initView() {
    if(titleDrawable != -1){
      findViewById(R.id.ll_barabs_layout).setBackgroundResource(titleDrawable);
    }
    tvCommonLeftView = findViewById(R.id.tvCommonLeftView);
    tvCommonCenterView = findViewById(R.id.tvCommonCenterView);
    tvCommonRightView = findViewById(R.id.tvCommonRightView);

    initContentByView(tvCommonLeftView, leftDrawable, leftDrawableType, 
                      leftText, leftColorId, leftSize);
    // 左侧文字为空且没加Drawable时，不添加点击事件
    if (-1 != leftDrawable || !TextUtils.isEmpty(leftText)) {
      tvCommonLeftView.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
          }
        }
      });
    }
    initContentByView(tvCommonCenterView, centerDrawable, centerDrawableType, 
                      centerText, centerColorId, centerSize);
    initContentByView(tvCommonRightView, rightDrawable, rightDrawableType,
                      rightText, rightColorId, rightSize);
  }

  private void initContentByView(TextView textView, int drawableId, int drawableType, String textStr, int textColorId, float textSize) {
    // Empty text also skips the color and size, so the view keeps the style from the layout.
    if (!TextUtils.isEmpty(textStr)) {
      textView.setText(textStr);
      textView.setTextColor(textColorId);
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    // 没有设置Drawable 直接返回
    if (-1 == drawableId) {
      return;
    }

    Drawable drawable = getResources().getDrawable(drawableId);
    // setCompoundDrawables draws using the drawable's bounds, so without these bounds the drawable
    // would be sized zero and not appear.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    // 设置Drawable的位置
    switch (drawableType) {
      case 0: // left
      case 1: // start
        textView.setCompoundDrawables(drawable, null, null, null);
        break;
      case 4: // bottom
        textView.setCompoundDrawables(null, null, null, drawable);
        break;
      case 3: // top
        textView.setCompoundDrawables(null, drawable, null, null);
        break;
      case 2: // right
        textView.setCompoundDrawables(null, null, drawable, null);
        break;
      default:
        break;
    }
  }

  /**
   * Writes the stored centre text into the view again and returns this so calls can be chained.
   */
  public TTitleBar onlyCenterText() {
    tvCommonCenterView.setText(centerText);
    return this;
  }

  public TextView getTvCommonLeftView() {
    return tvCommonLeftView;
  }

  public TextView getTvCommonCenterView() {
    return tvCommonCenterView;
  }
  public TextView getTvCommonRightView() {
    return tvCommonRightView;
  }


  //-------------------------对外方法----------------------------
  public void setLeftText(String leftText) {
    // Only the field changes; the left view was set up in the constructor, so the text on screen
    // stays the same.
    this.leftText = leftText;
  }

  public void setLeftSize(float leftSize) {
    this.leftSize = leftSize;
  }

  public void setLeftColorId(int leftColorId) {
    this.leftColorId = leftColorId;
  }

  public void setLeftDrawable(int leftDrawable) {
    // Applied at once to the left position, whatever leftDrawableType holds.
    this.leftDrawable = leftDrawable;
    Drawable drawable = getResources().getDrawable(leftDrawable);
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    tvCommonLeftView.setCompoundDrawables(drawable,null,null,null);
  }

  public void setLeftDrawableType(int leftDrawableType) {
    this.leftDrawableType = leftDrawableType;
  }

  public void setCenterText(String centerText) {
    this.centerText = centerText;
    // The field is updated and the centre view is set at once.
    tvCommonCenterView.setText(centerText);
  }

  public void setCenterSize(float centerSize) {
    this.centerSize = centerSize;
  }

  public void setCenterColorId(int centerColorId) {
    this.centerColorId = centerColorId;
    // Takes a color resource id and resolves it here, whereas the XML path stores an already
    // resolved color value.
    tvCommonCenterView.setTextColor(getResources().getColor(centerColorId));
  }

  public void setCenterDrawable(int centerDrawable) {
    this.centerDrawable = centerDrawable;
  }

  public void setCenterDrawableType(int centerDrawableType) {
    this.centerDrawableType = centerDrawableType;
  }

  public void setRightText(String rightText) {
    this.rightText = rightText;
    // The field is updated and the right view is set at once.
    tvCommonRightView.setText(rightText);
  }

  public void setRightSize(float rightSize) {
    this.rightSize = rightSize;
  }

  public void setRightColorId(int rightColorId) {
    // Only stored; the right view's color does not change after construction.
    this.rightColorId = rightColorId;
  }

  public void setRightDrawable(int rightDrawable) {
    this.rightDrawable = rightDrawable;
  }

  public void setRightDrawableType(int rightDrawableType) {
    this.rightDrawableType = rightDrawableType;
  }
}
