/*
 * Shows a full-width loading panel with an animated icon and an optional message, and the user
 * cannot cancel it. The message can be set before or after show(). setMessage always stores it,
 * but writes it into the TextView only once ButterKnife has bound that view in onCreate. onCreate
 * then reapplies the stored text, so an early message still appears.
 */
package com.zalrevo.mr.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrevo.mr.R;
import com.zalrevo.mr.TPApplication;
import com.zalrevo.mr.utils.PicUtils;

public class LoadingDialog extends Dialog {

    @BindView(R.id.dialog_tv_message)
    TextView dialogTvMessage;
    @BindView(R.id.display_icon)
    ImageView displayIcon;

    /**
     * Last non-empty message, or null if none was given.
     */
    private String mMessage;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    public void setMessage(String message) {
        // Null or empty messages are ignored, so the previous text stays.
        if(!TextUtils.isEmpty(message)) {
            mMessage = message;
            // Still null before the dialog is first shown, because binding happens in onCreate.
            if(dialogTvMessage != null){
                dialogTvMessage.setText(mMessage);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(TPApplication.context).inflate(R.layout.dialog_loading, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        // The back key cannot close it, so the caller must dismiss it.
        setCancelable(false);
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
        ButterKnife.bind(this);
        if(!TextUtils.isEmpty(mMessage))
            dialogTvMessage.setText(mMessage);
        // PicUtils.setGif loads loading_gif into the icon view bound just above.
        PicUtils.setGif(displayIcon,R.drawable.loading_gif);
    }
}
