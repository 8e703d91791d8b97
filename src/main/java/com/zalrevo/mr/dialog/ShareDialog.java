/*
 * A share sheet anchored to the bottom of the screen and as wide as the display. Six views route
 * their clicks to onViewClicked. Each of the five share targets shows a toast and passes a fixed
 * index to the OnClickItemListener, and the close view has no case of its own. Every click ends by
 * dismissing the dialog, whether or not a listener is set.
 */
package com.zalrevo.mr.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrevo.mr.R;
import com.zalrevo.mr.utils.MessageUtils;

public class ShareDialog extends AppCompatDialog {

    private OnClickItemListener mOnClickItemListener;

    public ShareDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the default display's pixel width rather than MATCH_PARENT, and the gravity
        // pins the window to the bottom of the screen.
        params.width = window.getWindowManager().getDefaultDisplay().getWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.share_wx, R.id.share_friends, R.id.share_qq, R.id.share_qzone, R.id.share_weibo, R.id.share_close})
    public void onViewClicked(View view) {
        // With no listener set, no toast is shown and no index is sent, so the click only closes
        // the dialog.
        if (mOnClickItemListener != null) {
            switch (view.getId()) {
                // The listener receives 0 for share_wx, 1 for share_friends, 2 for share_qq, 3 for
                // share_qzone and 4 for share_weibo.
                case R.id.share_wx:
                    MessageUtils.showToast(getContext(), "分享到微信.");
                    mOnClickItemListener.onClickItem(0);
                    break;
                case R.id.share_friends:
                    MessageUtils.showToast(getContext(), "分享到朋友圈.");
                    mOnClickItemListener.onClickItem(1);
                    break;
                case R.id.share_qq:
                    MessageUtils.showToast(getContext(), "分享到QQ.");
                    mOnClickItemListener.onClickItem(2);
                    break;
                case R.id.share_qzone:
                    MessageUtils.showToast(getContext(), "分享到QQ空间.");
                    mOnClickItemListener.onClickItem(3);
                    break;
                case R.id.share_weibo:
                    MessageUtils.showToast(getContext(), "分享到微博.");
                    mOnClickItemListener.onClickItem(4);
                    break;

            }
        }
        // share_close matches no case in the switch and reaches this dismiss like every other
        // button.
        dismiss();
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.mOnClickItemListener = listener;
    }

    public interface OnClickItemListener {
        void onClickItem(int type);
    }
}
