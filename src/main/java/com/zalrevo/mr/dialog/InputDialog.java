/*
 * Shows a full-width text entry dialog whose floating hint is the given title, optionally
 * prefilled, and hands the entered text to OnConfirmListener. The constructors only store settings
 * and onCreate reads them, so title, default text, maxLength and the accepted-character string
 * must be in place before the dialog is first shown. The length cap is enforced only on confirm.
 * Input that is too long shows an error on the layout and keeps the dialog open, and the next edit
 * clears that error. Cancel just dismisses.
 */
package com.zalrevo.mr.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrevo.mr.R;
import com.zalrevo.mr.TPApplication;

/**
 * 输入框
 */
public class InputDialog extends AppCompatDialog {

    @BindView(R.id.click_cancel)
    TextView clickCancel;
    @BindView(R.id.click_confirm)
    TextView clickConfirm;
    @BindView(R.id.input_title)
    TextInputEditText inputTitle;
    @BindView(R.id.display_title_layout)
    TextInputLayout displayTitleLayout;
    private String title;
    private String defaultString;
    private OnConfirmListener onConfirmListener;
    /**
     * Default cap of 16 characters. It drives both the layout's counter and the check on confirm.
     */
    private int maxLength = 16;
    /**
     * When non-null, its characters are the only ones the field accepts. Null leaves input
     * unrestricted.
     */
    private String regular;

    /**
     * Leaves title null, so onCreate skips the hint, counter and prefill.
     */
    public InputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public InputDialog(@NonNull Context context, String title, String defaultString, OnConfirmListener onConfirmListener) {
        super(context);
        this.title = title;
        this.defaultString = defaultString;
        this.onConfirmListener = onConfirmListener;
    }

    public InputDialog(@NonNull Context context, String title, String defaultString, OnConfirmListener onConfirmListener, String regular) {
        super(context);
        this.title = title;
        this.defaultString = defaultString;
        this.onConfirmListener = onConfirmListener;
        this.regular = regular;
    }

    /**
     * 设置输入最大值
     * @param maxLength
     */
    public void setCounterMaxLength(int maxLength){
        // Call before show() for the counter to show this value. The confirm check reads the field
        // at click time, so a later call still changes what is accepted.
        this.maxLength = maxLength;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated with TPApplication.context rather than the dialog's own context,
        // then set as content before binding.
        View view = LayoutInflater.from(TPApplication.context).inflate(R.layout.dialog_input, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        setCancelable(true);
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
        ButterKnife.bind(this);

        // With an empty or null title, the default text is not placed in the field either.
        if(!TextUtils.isEmpty(title)) {
            displayTitleLayout.setHint(title);
            displayTitleLayout.setCounterMaxLength(maxLength);
            inputTitle.setText(defaultString);
            // Puts the cursor after the prefilled text, for example at position 5 for a
            // five-character default.
            inputTitle.setSelection(defaultString.length());
        }
        if(regular != null){
            // Limits what can be typed to the characters of regular. For a regular of
            // "0123456789", letters are rejected.
            inputTitle.setKeyListener(new DigitsKeyListener() {

                @Override
                public int getInputType() {
                    // This is the input type reported to the keyboard while the restriction is
                    // active.
                    return InputType.TYPE_TEXT_VARIATION_PASSWORD;
                }

                @Override
                protected char[] getAcceptedChars() {
                    return regular.toCharArray();
                }
            });
        }
        inputTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the length error left by a failed confirm.
                displayTitleLayout.setErrorEnabled(false);
            }

        });
    }


    @OnClick({R.id.click_cancel, R.id.click_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_cancel:
                dismiss();
                break;
            case R.id.click_confirm:
                // With maxLength 16, a 16-character text passes, while 17 characters sets the
                // error and leaves the dialog open.
                if(inputTitle.getText().toString().length() > maxLength)
                    displayTitleLayout.setError("超过设定长度范围");
                else {
                    // The dialog is dismissed before the callback runs, if one was given.
                    dismiss();
                    if (onConfirmListener != null)
                        onConfirmListener.onConfirm(inputTitle.getText().toString());
                }
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm(String text);
    }
}
