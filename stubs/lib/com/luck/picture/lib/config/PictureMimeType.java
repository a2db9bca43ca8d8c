// Stand-in for PictureSelector's media types: the image type this program asks for.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
