/*
 * Dialog that inflates dialog_doubel_hint through data binding, hands the given DoubelHintData to
 * the binding and uses the binding's root as its content; both buttons only dismiss it.
 */
package com.galnomex.libcommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galnomex.libcommon.R;
import com.galnomex.libcommon.databinding.DialogDoubelHintBinding;

public class DoubelBaseDialog extends Dialog {
    public DoubelBaseDialog(Context context, DoubelHintData data) {
        super(context);
        // Inflated with no parent and not attached, because setContentView below is what places
        // the root into the dialog.
        DialogDoubelHintBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_doubel_hint, null, false);
        binding.setData(data);
        // One shared listener, so the left and right buttons behave the same.
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        binding.btnLeft.setOnClickListener(dismiss);
        binding.btnRight.setOnClickListener(dismiss);
        setContentView(binding.getRoot());
    }

    public static class DoubelHintData {
        public String title;
        public String content;
        public String leftText;
        public String rightText;
    }
}
