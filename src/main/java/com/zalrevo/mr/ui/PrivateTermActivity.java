/*
 * Shows the privacy terms: a raw resource is read whole as GBK text and placed in one TextView.
 * The reading is posted to a Handler, so it runs after initView returns, on the thread that
 * created the Handler.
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

public class PrivateTermActivity extends BaseNetActivity {

    @BindView(R.id.display_content)
    TextView displayContent;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_private_term;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // new Handler() takes the calling thread's looper, so the runnable runs on that same
        // thread once the current message is done.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = getResources().openRawResource(R.raw.private_term);
                // The stream is closed only after getString has read it to the end.
                displayContent.setText(getString(inputStream));
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    // Reads the whole stream as GBK text, one line per "\n"
    public static String getString(InputStream inStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inStream, "gbk");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            // readLine strips "\r\n" or "\n", and a newline is added after every line, the last
            // one included, so "a\r\nb" becomes "a\nb\n".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            // On a read error, the text gathered up to that point is returned.
            e.printStackTrace();
        }
        return sb.toString();
    }

}
