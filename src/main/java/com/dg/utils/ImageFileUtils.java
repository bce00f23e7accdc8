/*
 * Stores bitmaps as JPEG files under the app's private files directory and decodes them back,
 * either from a name relative to that directory or from a full path. Decoding uses RGB_565, which
 * keeps no alpha and needs half the memory of ARGB_8888. Failures never throw to the caller:
 * saving yields an empty string, and loading yields null. Saving first asks hasEnoughMemory, so a
 * device reporting little free memory gets no file.
 */
package com.dg.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageFileUtils {

    /**
     * Returns the saved file's absolute path, or "" if b is null, the memory check fails, or
     * writing throws. path is relative to getFilesDir, and an existing file there is overwritten.
     * JPEG quality 100 is the encoder's highest.
     */
    public static String saveBitmap(Context mContext, Bitmap b, String path) {
        String path1 = "";
        if (b == null) {
            return "";
        }
        FileOutputStream fout = null;
        boolean enoughMemory = hasEnoughMemory(mContext);
        if (enoughMemory) {
            try {
                File file = new File(mContext.getFilesDir(), path);
                fout = new FileOutputStream(file);
                Uri.fromFile(file);
                b.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                path1 = file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fout != null) {
                    try {
                        fout.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return path1;
    }

    /**
     * Returns the full path only when the file exists, otherwise "". Callers can therefore test
     * for emptiness instead of touching the file again.
     */
    public static String getLocalFilePath(Context context, String path) {
        String local_path = context.getFilesDir() + File.separator + path;
        File file = new File(local_path);
        if (!file.exists()) {
            local_path = "";
        }
        return local_path;
    }

    public static Bitmap loadBitmap(Context context, String path) {
        Bitmap bitmap = null;
        String local_path = context.getFilesDir() + File.separator + path;
        File saveFile = null;
        // A missing file turns into new File(""), whose FileInputStream throws
        // FileNotFoundException, so the method returns null.
        if (!new File(local_path).exists()) {
            local_path = "";
        }
        saveFile = new File(local_path);

        InputStream fis = null;
        try {
            fis = new FileInputStream(saveFile);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            bitmap = BitmapFactory.decodeStream(fis, null, opts);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
            bitmap = null;
            error.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bitmap;
    }

    /**
     * path is a complete file path here, not one relative to getFilesDir.
     */
    public static Bitmap loadBitmapFromPath(Context context, String path) {
        Bitmap bitmap = null;
        String local_path = path;
        File saveFile = new File(local_path);
        if (!saveFile.exists()) {
            return null;
        }

        InputStream fis = null;
        try {
            fis = new FileInputStream(saveFile);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            bitmap = BitmapFactory.decodeStream(fis, null, opts);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
            bitmap = null;
            error.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bitmap;
    }

    public static boolean hasEnoughMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);

        // availMem is in bytes and must be strictly greater than 9999.
        return (memoryInfo.availMem > 9999L);
    }
}
