// Stand-in for the image picker's ImageItem: one picked image, by its file path.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /**
     * Absolute path of the image file.
     */
    public String path;
}
