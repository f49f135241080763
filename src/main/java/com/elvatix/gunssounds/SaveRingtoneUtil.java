package com.elvatix.gunssounds;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a raw sound into the public ringtones folder and has the MediaStore register it.
 */
public class SaveRingtoneUtil {
    private static final String TAG = SaveRingtoneUtil.class.getSimpleName();

    /**
     * The file is named after the ringtone. Returns false, after logging, when the copy fails.
     */
    public static boolean saveAs(Context context, String ringtoneName, int rawSoundId) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);
        folder.mkdirs();
        File file = new File(folder, ringtoneName + ".wav");
        try (InputStream in = context.getResources().openRawResource(rawSoundId);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e(TAG, "Error copy sound " + ringtoneName, e);
            return false;
        }

        // The scanner adds the file to the MediaStore as a ringtone, as it lies in the ringtones
        // folder, with its file name as the title.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"audio/x-wav"}, null);
        return true;
    }
}
