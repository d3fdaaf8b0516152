// Stand-in for GifDrawable of android-gif-drawable (pl.droidsonroids.gif).
// The real library decodes GIFs through Android-native .so files, which cannot load on the JVM
// host. This stand-in decodes the GIF with Android's own BitmapFactory instead and shows it as a
// still picture (the first frame); it does not animate.
package pl.droidsonroids.gif;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {

    /** Reads the GIF from the descriptor (closing it); throws IOException if it cannot be decoded. */
    public GifDrawable(AssetFileDescriptor afd) throws IOException {
        super((Resources) null, decode(afd));
    }

    private static Bitmap decode(AssetFileDescriptor afd) throws IOException {
        InputStream in = afd.createInputStream();
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not a decodable image");
            }
            return bitmap;
        } finally {
            in.close();
        }
    }
}
