/*
 * Extends the Material TabLayout into a tab bar whose tabs use a data-bound custom view, each
 * switching one fragment in a shared container. initCustomTabLayout adds one tab per TabData,
 * marks the first tab's view selected, adds fragment 0 and then attaches the selection listener.
 * On selection the listener sets that tab's flag, notifies every TabData so the bound views
 * redraw, and shows or adds the matching fragment while hiding the others; unselection clears the
 * flag. Tab i pairs with fragments.get(i) and the tag fTag_tab_ plus i.
 */
package com.pelletix.pay.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.pelletix.pay.R;
import com.pelletix.pay.databinding.CommonLayoutItemTabBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BottomIconTabLayout extends TabLayout {

    private List<TabData> tabDataList = new ArrayList<>();
    private List<Fragment> fragments;
    private FragmentManager manager;
    private int tabResLayoutId;
    /**
     * Both positions are set to the newly selected index in onTabSelected.
     */
    private int oldPosition;
    private int currentPosition;

    public BottomIconTabLayout(Context context) {
        this(context, null);

    }

    public BottomIconTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomIconTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }


    private void initLayout() {
        setTabRippleColor(ColorStateList.valueOf(getContext().getResources().getColor(android.R.color.white)));
    }

    public void initCustomTabLayout(List<TabData> tabData, List<Fragment> fragments, FragmentManager manager, int tabResLayoutId) {
        // Null or empty tab data leaves the layout unchanged and attaches no listener.
        if (tabData == null || tabData.isEmpty()) {
            return;
        }
        this.tabDataList = tabData;
        this.fragments = fragments;
        this.manager = manager;
        this.tabResLayoutId = tabResLayoutId;

        for (int i = 0; i < tabData.size(); i++) {
            TabData data = tabData.get(i);
            addTab(newTab().setCustomView(getView(data)));
        }
        // Needs at least one tab and one fragment; the first tab's view is marked selected by
        // hand.
        View view = getTabAt(0).getCustomView();
        view.setSelected(true);

        FragmentTransaction transaction = manager.beginTransaction();
        // The listener is attached only after this, so fragment 0 is added directly under tag
        // fTag_tab_0.
        transaction.add(tabResLayoutId, fragments.get(0), "fTag_tab_" + 0);
        transaction.commitAllowingStateLoss();

        tabListener();

    }

    private void tabListener() {
        //设置监听器
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                currentPosition = tab.getPosition();
                oldPosition = currentPosition;
                tabDataList.get(currentPosition).selected = true;
                // Every item is notified, not only the selected one, so each bound tab view
                // refreshes.
                for (TabData tabData : tabDataList) {
                    tabData.notifyChange();
                }

                // One transaction carries all adds, shows and hides. Example with three fragments,
                // going from tab 0 to tab 2: fragment 2 is added if its tag is not found,
                // otherwise shown; fragment 0 is hidden; fragment 1 is hidden only if it was ever
                // added.
                FragmentTransaction transaction = manager.beginTransaction();
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    if (currentPosition == i) {
                        if (manager.findFragmentByTag("fTag_tab_" + i) == null) {
                            //fragment不存在才添加
                            transaction.add(tabResLayoutId, fragment, "fTag_tab_" + i);
                        } else {
                            transaction.show(fragment);
                        }
                    } else if (manager.findFragmentByTag("fTag_tab_" + i) != null) {
                        transaction.hide(fragment);
                    }
                }
                transaction.commitAllowingStateLoss();
            }

            @Override
            public void onTabUnselected(Tab tab) {
                int position = tab.getPosition();
                tabDataList.get(position).selected = false;
                for (TabData tabData : tabDataList) {
                    tabData.notifyChange();
                }
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    private View getView(BottomIconTabLayout.TabData data) {
        // Each tab gets its own view bound to its TabData, so later notifyChange calls on that
        // object update that view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_layout_item_tab, null);
        CommonLayoutItemTabBinding tabBinding = DataBindingUtil.bind(view);
        tabBinding.setTabData(data);

        return view;
    }

    public void setSelectedIndex(int index) {
        // Only the custom view's selected state changes; the tab itself is not selected, so no
        // listener runs and no fragment switches.
        getTabAt(index).getCustomView().setSelected(true);
    }

    public TabLayout getTabLayoutView() {
        return this;
    }

    /**
     * Fields are public and set directly, and a change reaches the tab view only after
     * notifyChange.
     */
    public static class TabData extends BaseObservable implements Serializable {

        @Bindable
        public boolean selected;
        @Bindable
        public String text;
        @Bindable
        public Object iconSelected;
        @Bindable
        public Object iconUnSelected;
        @Bindable
        public int textSelectedColor;
        @Bindable
        public int textUnSelectedColor;
    }


}
