/*
 * Robolectric tests of libcommon's views and utilities, each standalone: title-bar attributes and
 * back action, the hint dialog's data binding, money input filtering, click debouncing, sticky
 * LiveDataBus delivery, an authenticated Glide image load from a local HTTP server, and
 * MyGridView's full-height measuring.
 */
package com.galnomex.libcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.galnomex.libcommon.databinding.DialogDoubelHintBinding;
import com.galnomex.libcommon.dialog.DoubelBaseDialog;
import com.galnomex.libcommon.utils.GlideHelp;
import com.galnomex.libcommon.utils.IClickListener;
import com.galnomex.libcommon.utils.LiveDataBus;
import com.galnomex.libcommon.utils.MoneyTextWatcher;
import com.galnomex.libcommon.utils.MyGridView;
import com.galnomex.libcommon.views.TTitleBar;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class LibCommonTest {
    /**
     * The application context, used where no activity is needed.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds a new created, started and resumed FragmentActivity on each call.
     */
    private static FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void titleBarShowsItsAttributesAndLeftViewClosesActivity() {
        FragmentActivity activity = activity();
        TTitleBar bar = new TTitleBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.left_text, "返回")
                .addAttribute(R.attr.center_text, "设置")
                .addAttribute(R.attr.center_size, "20sp")
                .addAttribute(R.attr.right_drawable, "@drawable/ic_tab1_selector")
                .addAttribute(R.attr.right_drawable_type, "2")
                .build());
        assertEquals("返回", bar.getTvCommonLeftView().getText().toString());
        assertEquals("设置", bar.getTvCommonCenterView().getText().toString());
        assertEquals(40f, bar.getTvCommonCenterView().getTextSize(), 0);
        assertEquals(32f, bar.getTvCommonLeftView().getTextSize(), 0);
        // right_drawable_type 2 puts the drawable in slot 2 (right) of the compound drawables
        // [left, top, right, bottom], leaving slot 0 empty.
        assertNull(bar.getTvCommonRightView().getCompoundDrawables()[0]);
        assertNotNull(bar.getTvCommonRightView().getCompoundDrawables()[2]);
        // Clicking the left view finishes the hosting activity.
        bar.getTvCommonLeftView().performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doubelHintBindingShowsTextsAndHidesEmptyViews() {
        // Inflated without a parent. Child 0 is the title, and child 1 is hidden because its data
        // field is left unset.
        ViewGroup root = (ViewGroup) LayoutInflater.from(app).inflate(R.layout.dialog_doubel_hint, null);
        DialogDoubelHintBinding binding = DataBindingUtil.bind(root);
        DoubelBaseDialog.DoubelHintData data = new DoubelBaseDialog.DoubelHintData();
        data.title = "提示";
        data.leftText = "取消";
        binding.setData(data);
        binding.executePendingBindings();
        TextView title = (TextView) root.getChildAt(0);
        assertEquals("提示", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.GONE, root.getChildAt(1).getVisibility());
        assertEquals("取消", binding.btnLeft.getText().toString());
        assertEquals(View.VISIBLE, binding.btnLeft.getVisibility());
        assertEquals(View.GONE, binding.btnRight.getVisibility());
    }

    @Test
    public void moneyTextWatcherKeepsInputAMoneyAmount() {
        EditText input = new EditText(app);
        input.addTextChangedListener(new MoneyTextWatcher(input));
        assertEquals("0.5", type(input, ".5"));
        assertEquals("5", type(input, "005"));
        assertEquals("12.34", type(input, "12.345"));
        assertEquals("0.05", type(input, "0.05"));
    }

    /**
     * Clearing first keeps cases independent, and appending per character fires the watcher once
     * per key.
     */
    private static String type(EditText input, String keys) {
        input.setText("");
        for (char key : keys.toCharArray()) {
            input.append(String.valueOf(key));
        }
        return input.getText().toString();
    }

    @Test
    public void iClickListenerDropsAQuickRepeatClick() {
        // A one-element array so the anonymous listener can increment it.
        int[] clicks = {0};
        View view = new View(app);
        view.setOnClickListener(new IClickListener() {
            @Override
            protected void onIClick(View v) {
                clicks[0]++;
            }
        });
        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        view.performClick();
        assertEquals(2, clicks[0]);
    }

    @Test
    public void liveDataBusDeliversStickyPostToLaterObserver() {
        LiveDataBus.get().with("stickyEvent").postStickyData("paid");
        List<Object> received = new ArrayList<>();
        LiveDataBus.get().with("stickyEvent").observe(activity(), received::add);
        assertEquals(Collections.singletonList("paid"), received);
    }

    @Test
    public void loadByteSendsTokenAndShowsImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        AtomicReference<String> auth = new AtomicReference<>();
        // Port 0 lets the system choose a free port, read back for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/qr", exchange -> {
            auth.set(exchange.getRequestHeaders().getFirst("Authorization"));
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            ImageView image = new ImageView(app);
            // A fixed size gives Glide a target size without a layout pass.
            image.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
            GlideHelp.loadByte(activity(), "http://127.0.0.1:" + server.getAddress().getPort() + "/qr", "token1", image);
            // Up to 200 × 25 ms (5 s). Idling the main looper delivers Glide's result to the view.
            for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(image.getDrawable());
            assertEquals("token1", auth.get());
        } finally {
            server.stop(0);
            // Resets Glide's singleton so later tests start without this test's engine or cache.
            Glide.tearDown();
        }
    }

    @Test
    public void myGridViewMeasuresAllRows() {
        MyGridView grid = new MyGridView(app, null);
        grid.setNumColumns(2);
        grid.setAdapter(new ArrayAdapter<String>(app, 0, Collections.nCopies(5, "")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View cell = new View(app);
                cell.setLayoutParams(new AbsListView.LayoutParams(-1, 30));
                return cell;
            }
        });
        grid.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(90, grid.getMeasuredHeight());
    }
}
