// Stand-in for the old PictureSelector API (com.luck.picture.lib): the system's image picker in place of
// the library's own screens; only the members this program calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** The selection that forResult started last; its result Intent carries only the picked image. */
    static PictureSelectionModel current;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Images are the only type asked for, so the picker is always an image picker. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /**
     * The picked image as one LocalMedia. Its compress path is the image's file, re-encoded as a
     * JPEG in the app's cache when compress is on and the file is at least minimumCompressSize KB.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || data.getData() == null || current == null) {
            return result;
        }
        Context context = current.activity.getApplicationContext();
        try {
            File file = toFile(context, data.getData());
            // compressPath is set even when nothing is compressed. PictureSelector leaves
            // compressPath null for an item it did not compress.
            String compressPath = file.getPath();
            if (current.compress && file.length() >= current.minimumCompressSize * 1024L) {
                File jpeg = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                try (OutputStream out = new FileOutputStream(jpeg)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                compressPath = jpeg.getPath();
            }
            result.add(new LocalMedia(compressPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /** A file Uri is used as it is; other content is copied into the app's cache. */
    private static File toFile(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
