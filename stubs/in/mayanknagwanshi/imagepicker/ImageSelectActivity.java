// Stand-in for ImageSelectActivity of the image picker library (in.mayanknagwanshi.imagepicker).
// That library is not served by Maven Central, so it is replaced by this Activity, written from
// how the app calls it. It asks the system for an image (ACTION_GET_CONTENT, image/*), copies the
// picked image into the app's own files directory and finishes RESULT_OK with the copy's absolute
// path in the extra "result_file_path". A cancelled pick or any failure finishes RESULT_CANCELED.
// Only the gallery source is offered: the extras flag_compress and flag_camera are accepted but
// not acted on (the app passes false for both), and the image is copied unchanged.
package in.mayanknagwanshi.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageSelectActivity extends Activity {

    private static final String EXTRA_RESULT_FILE_PATH = "result_file_path";
    private static final String IMAGE_DIR = "picked_images";
    private static final int REQUEST_PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the pick request is already on its way back; do not ask twice.
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(pick, REQUEST_PICK_IMAGE);
        } catch (ActivityNotFoundException noPicker) {
            finishCanceled();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE) {
            return;
        }
        Uri picked = data != null ? data.getData() : null;
        if (resultCode != RESULT_OK || picked == null) {
            finishCanceled();
            return;
        }
        try {
            File copy = copyToOwnStorage(picked);
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT_FILE_PATH, copy.getAbsolutePath()));
            finish();
        } catch (IOException | SecurityException e) {
            finishCanceled();
        }
    }

    private File copyToOwnStorage(Uri source) throws IOException {
        File dir = new File(getFilesDir(), IMAGE_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File target = new File(dir, "image_" + System.currentTimeMillis() + "." + extensionOf(source));
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("Cannot open " + source);
        }
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            target.delete();
            throw e;
        } finally {
            in.close();
        }
        return target;
    }

    private String extensionOf(Uri source) {
        String mimeType = getContentResolver().getType(source);
        String extension = mimeType != null
                ? MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) : null;
        return extension != null ? extension : "jpg";
    }

    private void finishCanceled() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
