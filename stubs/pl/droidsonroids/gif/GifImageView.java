// Stand-in for GifImageView of android-gif-drawable (pl.droidsonroids.gif).
// The real library decodes GIFs through Android-native .so files, which cannot load on the JVM
// host. This stand-in is a plain ImageView usable in XML layouts; the app gives it a GifDrawable
// with setImageDrawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
