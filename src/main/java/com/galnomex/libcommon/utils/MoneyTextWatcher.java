/*
 * TextWatcher that normalises an EditText's text after each change and writes it back only when
 * the result differs.
 */
package com.galnomex.libcommon.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入：最多两位小数，"."开头补"0"，去掉多余的前导0
 */
public class MoneyTextWatcher implements TextWatcher {
    private final EditText editText;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // Examples: ".5" becomes "0.5", "007" becomes "7", "00.5" becomes "0.5" and "1.234"
        // becomes "1.23".
        String money = text.replaceFirst("^\\.", "0.")
                .replaceFirst("^0+(?=\\d)", "")
                .replaceFirst("(\\.\\d\\d).+", "$1");
        // Writing the text back fires afterTextChanged again, but then the text is already normal
        // and equals itself, so the cycle stops; the cursor is moved to the end.
        if (!money.equals(text)) {
            editText.setText(money);
            editText.setSelection(money.length());
        }
    }
}
