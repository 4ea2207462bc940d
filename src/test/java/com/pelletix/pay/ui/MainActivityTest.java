/*
 * Checks the main screen's bottom tab bar and lazy page loading. startMain builds MainActivity
 * from the intent that MyRouter.toMainActivity started and idles. assertTabs compares each tab's
 * icon resource and text colour with ICONS and the selected or unselected colour. The tests cover
 * tab labels and switching, back and exit-intent handling, and lazyLoad for a page made visible
 * before its view exists. They also put BottomIconTabLayout on a bare host, where each fragment is
 * added once under tag "fTag_tab_<index>" and is afterwards only hidden or shown.
 */
package com.pelletix.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelletix.pay.R;
import com.pelletix.pay.config.AppConfig;
import com.pelletix.pay.config.MyRouter;
import com.pelletix.pay.host.AppTest;
import com.pelletix.pay.host.StartApp;
import com.pelletix.pay.ui.callcenter.CallCenterTabFragment;
import com.pelletix.pay.ui.login.LoginActivity;
import com.pelletix.pay.view.BottomIconTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MainActivityTest extends AppTest {
    /**
     * One row per tab index. Column 0 holds the selected drawable and column 1 the unselected one.
     */
    private static final int[][] ICONS = {{R.drawable.ic_tab1_selector, R.drawable.ic_tab1_unselector},
            {R.drawable.ic_tab2_selector, R.drawable.ic_tab2_unselector}, {R.drawable.ic_tab3_selector, R.drawable.ic_tab3_unselector}};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StartApp.logIn();
    }

    private ActivityController<MainActivity> startMain() throws Exception {
        MyRouter.toMainActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        StartApp.idle(500);
        return main;
    }

    /**
     * In each tab's custom view, child 0 is the icon and child 1 the label. With tab 1 selected,
     * tab 0 expects ic_tab1_unselector with color_333333 and tab 1 expects ic_tab2_selector with
     * color_DBAE55.
     */
    private void assertTabs(BottomIconTabLayout tabs, int selected) {
        for (int i = 0; i < 3; i++) {
            ViewGroup tab = (ViewGroup) tabs.getTabAt(i).getCustomView();
            assertEquals(ICONS[i][i == selected ? 0 : 1],
                    shadowOf(((ImageView) tab.getChildAt(0)).getDrawable()).getCreatedFromResId());
            assertEquals(app.getColor(i == selected ? R.color.color_DBAE55 : R.color.color_333333),
                    ((TextView) tab.getChildAt(1)).getCurrentTextColor());
        }
    }

    @Test
    public void tabsShowTextsAndSwitchFragmentIconAndColour() throws Exception {
        MainActivity main = startMain().get();
        BottomIconTabLayout tabs = main.findViewById(R.id.bottomIconTabView);
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(new String[]{"首页", "通知", "我"}[i],
                    ((TextView) ((ViewGroup) tabs.getTabAt(i).getCustomView()).getChildAt(1)).getText().toString());
        }
        assertTabs(tabs, 0);

        // Switching to tab 1 must show its CallCenterTabFragment and hide, not remove, the
        // fragment of tab 0.
        tabs.getTabAt(1).select();
        StartApp.idle(200);
        assertTabs(tabs, 1);
        FragmentManager fm = main.getSupportFragmentManager();
        assertTrue(fm.findFragmentByTag("fTag_tab_1") instanceof CallCenterTabFragment);
        assertTrue(fm.findFragmentByTag("fTag_tab_1").isVisible());
        assertTrue(fm.findFragmentByTag("fTag_tab_0").isHidden());
    }

    @Test
    public void backExitsAndExitIntentOpensLogin() throws Exception {
        MainActivity main = startMain().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());

        ActivityController<MainActivity> second = startMain();
        // The intent from toLoginByMain targets MainActivity and is delivered to the running
        // second instance through newIntent. That instance must then open LoginActivity and
        // finish.
        MyRouter.toLoginByMain();
        second.newIntent(shadowOf(app).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.get().isFinishing());
    }

    @Test
    public void pageShownBeforeItsViewExistsLoadsOnceCreated() throws Exception {
        MainActivity main = startMain().get();
        LazyPage page = new LazyPage();
        // The visible hint is set before the fragment is attached. lazyLoad must then run exactly
        // once after the view is created: not skipped, and not run twice.
        page.setUserVisibleHint(true);
        main.getSupportFragmentManager().beginTransaction().add(R.id.flContentLayout, page).commitNow();
        assertEquals(1, page.loads);
    }

    /**
     * It counts lazyLoad calls in place of loading. It is public static with an implicit
     * no-argument constructor, which the fragment manager needs to recreate it.
     */
    public static class LazyPage extends CallCenterTabFragment {
        int loads;

        @Override
        public void lazyLoad() {
            loads++;
        }
    }

    @Test
    public void tabBarAddsEachFragmentOnceThenShowsAndHides() {
        // A plain AppCompatActivity tests BottomIconTabLayout apart from MainActivity. The content
        // frame carries the same id that is passed to initCustomTabLayout.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout root = new LinearLayout(host);
        FrameLayout content = new FrameLayout(host);
        content.setId(R.id.flContentLayout);
        BottomIconTabLayout tabs = new BottomIconTabLayout(host);
        root.addView(content);
        root.addView(tabs);
        host.setContentView(root);
        List<Fragment> fragments = Arrays.asList(new Fragment(), new Fragment(), new Fragment());
        FragmentManager fm = host.getSupportFragmentManager();
        tabs.initCustomTabLayout(AppConfig.loadHomeTabDatas(), fragments, fm, R.id.flContentLayout);
        Set<Integer> visited = new HashSet<>();
        // The order 0, 1, 2, 0, 1 first visits every tab, then returns. After 0 only tab 0 exists
        // and is shown. After 1, tab 0 is hidden, tab 1 is shown and tab 2 is still absent. From 2
        // onward all three exist, and later visits must reuse the same instances.
        for (int selected : new int[]{0, 1, 2, 0, 1}) {
            tabs.getTabAt(selected).select();
            // Pending commits are applied so the tag lookups see the result of this selection.
            fm.executePendingTransactions();
            visited.add(selected);
            for (int i = 0; i < 3; i++) {
                Fragment tagged = fm.findFragmentByTag("fTag_tab_" + i);
                if (visited.contains(i)) {
                    assertSame(fragments.get(i), tagged);
                    assertEquals(i != selected, tagged.isHidden());
                } else {
                    assertNull(tagged);
                }
            }
            // The fragment count must equal the number of tabs visited, so a repeated add on a
            // revisit fails here.
            assertEquals(visited.size(), fm.getFragments().size());
        }
    }
}
