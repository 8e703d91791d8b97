// Stand-in for the image picker's ImageGridActivity. There is no gallery to choose from here, so
// the picked image is the file named by the system property "imagepicker.path", the way a person
// would have tapped it. It comes back as the picker answers: result code 1004 with an
// ArrayList<ImageItem> under "extra_result_items". With no such file set, the picker is left
// without a choice (RESULT_CANCELED).
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {

    private static final String PICKED_PATH_PROPERTY = "imagepicker.path";
    private static final int RESULT_CODE_ITEMS = 1004;
    private static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = System.getProperty(PICKED_PATH_PROPERTY);
        if (path == null || !new File(path).isFile()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ImageItem item = new ImageItem();
        item.path = new File(path).getAbsolutePath();
        ArrayList<ImageItem> images = new ArrayList<>();
        images.add(item);
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT_ITEMS, images);
        setResult(RESULT_CODE_ITEMS, data);
        finish();
    }
}
