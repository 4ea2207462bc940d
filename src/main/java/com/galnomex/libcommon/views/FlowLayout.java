/*
 * ViewGroup that lays its children out left to right and wraps to a new row when the next child
 * would pass the right padding edge. onMeasure measures the children, then compute places each
 * one, stores its frame as a Rect in the child's tag, and returns the total width and height.
 * onLayout only reads those tags, so it depends on a measure pass having run first, and the tag of
 * every child is overwritten on each measure.
 */
package com.galnomex.libcommon.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FlowLayout extends ViewGroup {
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured before compute runs, because compute reads their measured
        // sizes.
        measureChildren(widthMeasureSpec,heightMeasureSpec);

        int width=MeasureSpec.getSize(widthMeasureSpec);
        int widthMode=MeasureSpec.getMode(widthMeasureSpec);
        int heightMode=MeasureSpec.getMode(heightMeasureSpec);
        int height=MeasureSpec.getSize(heightMeasureSpec);

        // Passing width minus the right padding makes compute wrap at the inner right edge; the
        // left padding is added in compute through baseLeft.
        Map<String,Integer> map=compute(width- getPaddingRight());
        //当前控件宽度
        int measureWidth=0;
        int measureHeight=0;

        // In UNSPECIFIED mode neither branch runs, so the measured size stays 0.
        if(widthMode==MeasureSpec.EXACTLY){
            measureWidth=width;
        }else if(widthMode==MeasureSpec.AT_MOST){
            // For a single row this is the right edge of the last child, which includes the left
            // padding but not the right padding; once rows wrap it is the full available width.
            measureWidth=map.get("allChildWidth");
        }
        if(heightMode==MeasureSpec.EXACTLY){
            measureHeight=height;
        }else if(heightMode==MeasureSpec.AT_MOST){
            measureHeight=map.get("allChildHeight");
        }
        setMeasuredDimension(measureWidth,measureHeight);
    }
    /**
     * Children declared in XML get MarginLayoutParams, which compute casts to.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * 根据测量确定控件坐标
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for(int i = 0; i < getChildCount(); i++){
            View childView=getChildAt(i);
            // The Rect was stored in the tag by compute during onMeasure.
            Rect rect=(Rect)getChildAt(i).getTag();
            childView.layout(rect.left,rect.top,rect.right,rect.bottom);
        }
    }

    /**
     * 计算子View位置和控件高度
     */
    private Map<String,Integer> compute(int width){
        //控件宽度
        int allChildWidth = 0;
        //控件高度
        int allChildHeight = 0;
        //一行的最大高度
        int lineHeight = 0;
        //是否单行
        boolean singleLine=true;
        //childView位置计算基准坐标
        int baseLeft=getPaddingLeft();
        int baseTop=getPaddingTop();
        // Example with zero padding, width 300, and child sizes (margins included) of 120x40,
        // 120x50 and 100x30: the first two share row one, whose height becomes 50. The third would
        // end at 340, so it wraps to top 50. The result is a width of 300 and a height of 50+30 =
        // 80.
        for(int i=0;i<getChildCount();i++){
            View childView=getChildAt(i);
            //获取childView宽高
            int childViewMeasureWidth=childView.getMeasuredWidth();
            int childViewMeasureHeight=childView.getMeasuredHeight();
            // Each child must carry MarginLayoutParams (XML children get them); the cast throws otherwise.
            MarginLayoutParams marginLayoutParams=(MarginLayoutParams)(childView.getLayoutParams());
            //childView宽度=建议宽度+左右外边距
            childViewMeasureWidth= childViewMeasureWidth+marginLayoutParams.leftMargin+marginLayoutParams.rightMargin;
            childViewMeasureHeight=childViewMeasureHeight+marginLayoutParams.topMargin+marginLayoutParams.bottomMargin;
            //一行放不下，换行
            if(baseLeft+childViewMeasureWidth>width){
                baseLeft=getPaddingLeft();
                baseTop=baseTop+lineHeight;
                // lineHeight restarts at the new child's height, so a later, taller child in the
                // row can still raise it.
                lineHeight=childViewMeasureHeight;
                singleLine=false;
            }
            //更新一行最大高度
            lineHeight=Math.max(lineHeight,childViewMeasureHeight);
            baseLeft+=childViewMeasureWidth;
            // The frame excludes the margins: left and top are moved in by the left and top
            // margins, and right and bottom are pulled in by the right and bottom margins.
            childView.setTag(new Rect(baseLeft-childViewMeasureWidth+marginLayoutParams.leftMargin,baseTop+marginLayoutParams.topMargin,baseLeft-marginLayoutParams.rightMargin,baseTop+childViewMeasureHeight-marginLayoutParams.bottomMargin));
        }
        Map<String,Integer> map=new HashMap<>();
        if(singleLine)allChildWidth=baseLeft;
        else allChildWidth=width;
        // The total height is the top of the last row plus that row's tallest child plus the
        // bottom padding; with no children this is just the top and bottom padding.
        allChildHeight=baseTop+lineHeight+getPaddingBottom();
        map.put("allChildWidth",allChildWidth);
        map.put("allChildHeight",allChildHeight);
        return map;
    }
}
