/*
 * Shows the terms-of-use text: initView reads the raw resource use_term through getString and puts
 * the whole text into one TextView. getString decodes the stream as GBK and rebuilds it line by
 * line, ending every line, including the last one, with a newline.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class UseTermActivity extends BaseNetActivity {


    @BindView(R.id.display_content)
    TextView displayContent;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_use_term;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Posting to a Handler moves the resource read and setText into a later main-thread
        // message instead of running them inside initView.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                InputStream is = getResources().openRawResource(R.raw.use_term);
                displayContent.setText(UseTermActivity.getString(is));
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Empty input gives an empty string. If reading fails, the loop stops and the text read so far
     * is returned. The stream is not closed here, so the caller has to close it.
     */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "gbk");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
