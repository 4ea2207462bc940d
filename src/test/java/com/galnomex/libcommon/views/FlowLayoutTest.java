/*
 * Checks that FlowLayout places children left to right inside its padding, respects left margins,
 * and wraps a child that does not fit onto a new line below the previous line.
 */
package com.galnomex.libcommon.views;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    @Test
    public void wrapsChildrenOntoTheNextLineInsideThePadding() {
        FlowLayout layout = new FlowLayout(RuntimeEnvironment.getApplication());
        layout.setPadding(10, 5, 20, 5);
        View[] children = new View[3];
        for (int i = 0; i < children.length; i++) {
            children[i] = new View(RuntimeEnvironment.getApplication());
            // As the inflater does for a child declared in XML.
            ViewGroup.LayoutParams params = layout.generateLayoutParams(Robolectric.buildAttributeSet()
                    .addAttribute(android.R.attr.layout_width, "80px")
                    .addAttribute(android.R.attr.layout_height, i == 2 ? "50px" : "30px")
                    .addAttribute(android.R.attr.layout_marginLeft, "5px").build());
            layout.addView(children[i], params);
        }

        // Width is fixed at 200; AT_MOST 1000 lets the content decide the height.
        layout.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

        assertEquals(200, layout.getMeasuredWidth());
        assertEquals(90, layout.getMeasuredHeight());
        assertEquals(new Rect(15, 5, 95, 35), new Rect(children[0].getLeft(), children[0].getTop(), children[0].getRight(), children[0].getBottom()));
        assertEquals(new Rect(100, 5, 180, 35), new Rect(children[1].getLeft(), children[1].getTop(), children[1].getRight(), children[1].getBottom()));
        assertEquals(new Rect(15, 35, 95, 85), new Rect(children[2].getLeft(), children[2].getTop(), children[2].getRight(), children[2].getBottom()));
    }
}
