/*
 * A six-box PIN pad: digit keys append to a buffer until it holds as many digits as there are
 * boxes, the delete key removes the last digit, and each change redraws every box as a dot or
 * blank. When a digit fills the last box, the listener's inputFinish fires. The submit key calls
 * onOperClick however many digits are entered. Callers set the listener and the submit label after
 * construction and read the digits back with getStrPassword.
 */
package com.pelletix.pay.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelletix.pay.R;

/**
 * 6位数字密码输入：上方6个密码格，下方数字键盘（1-9、操作键、0、删除）
 */
public class PasswordView extends LinearLayout implements View.OnClickListener {

    /**
     * Display order: box i shows a dot once at least i+1 digits are entered.
     */
    private static final int[] BOX_IDS = {R.id.tv_pwd_box1, R.id.tv_pwd_box2, R.id.tv_pwd_box3,
            R.id.tv_pwd_box4, R.id.tv_pwd_box5, R.id.tv_pwd_box6};
    /**
     * These ids are used only to attach the click listener; the digit appended comes from the
     * key's text, not from its position here.
     */
    private static final int[] DIGIT_IDS = {R.id.tv_key_0, R.id.tv_key_1, R.id.tv_key_2, R.id.tv_key_3,
            R.id.tv_key_4, R.id.tv_key_5, R.id.tv_key_6, R.id.tv_key_7, R.id.tv_key_8, R.id.tv_key_9};

    /**
     * Sized from BOX_IDS, so its length (6) is also the password's maximum length in onClick.
     */
    private final TextView[] boxes = new TextView[BOX_IDS.length];
    private final TextView tvSubmit;
    private final View tvDelete;
    private final StringBuilder password = new StringBuilder();
    private OnPasswordInputFinish onFinishInput;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot makes this view the parent of the inflated keys and boxes, so it must run
        // before the findViewById lookups below.
        LayoutInflater.from(context).inflate(R.layout.layout_password_view, this, true);
        for (int i = 0; i < BOX_IDS.length; i++) {
            boxes[i] = findViewById(BOX_IDS[i]);
        }
        for (int id : DIGIT_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        tvSubmit = findViewById(R.id.tv_key_submit);
        tvSubmit.setOnClickListener(this);
        tvDelete = findViewById(R.id.tv_key_delete);
        tvDelete.setOnClickListener(this);
    }

    public void setOperSubmit(String text) {
        tvSubmit.setText(text);
        // An empty or null label hides the key with INVISIBLE, which keeps its space in the
        // layout.
        tvSubmit.setVisibility(TextUtils.isEmpty(text) ? INVISIBLE : VISIBLE);
    }

    public void setOnFinishInput(OnPasswordInputFinish onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    /**
     * May be shorter than six digits, for example when read from onOperClick.
     */
    public String getStrPassword() {
        return password.toString();
    }

    @Override
    public void onClick(View v) {
        // Submit is handled before anything else and leaves the buffer and boxes untouched.
        if (v == tvSubmit) {
            if (onFinishInput != null) {
                onFinishInput.onOperClick();
            }
            return;
        }
        // Submit is already handled, and delete is the only other non-digit key with this
        // listener, so any other view is a digit key.
        boolean isDigit = v != tvDelete;
        if (!isDigit) {
            // A delete on an empty buffer returns early, skipping the redraw and the callback.
            if (password.length() == 0) {
                return;
            }
            password.setLength(password.length() - 1);
        } else if (password.length() < boxes.length) {
            // Appends the key's text as is; the cast holds only for digit keys that are TextViews.
            password.append(((TextView) v).getText());
        } else {
            // A seventh digit is dropped with no redraw, so inputFinish cannot fire twice for one
            // full entry.
            return;
        }
        for (int i = 0; i < boxes.length; i++) {
            // Every box is rewritten: at length 3, boxes 0–2 show dots and 3–5 are blanked, which
            // also clears a box freed by a delete.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
        // Fires only on the digit that brings the length to 6. After a delete and a new digit it
        // fires again.
        if (isDigit && password.length() == boxes.length && onFinishInput != null) {
            onFinishInput.inputFinish();
        }
    }
}
