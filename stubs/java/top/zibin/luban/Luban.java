// Stand-in for top.zibin.luban (Luban): re-encodes images as JPEG in the cache dir off the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {
    private static final int MAX_SIDE = 1920;

    private final Context context;
    private String path;
    /**
     * Starts at 0 here, while Luban's builder defaults it to 100 KB.
     */
    private int ignoreKb;
    private CompressionPredicate predicate;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        this.path = path;
        return this;
    }

    /** Files of this many KB or less are handed back as they are. */
    public Luban ignoreBy(int kb) {
        ignoreKb = kb;
        return this;
    }

    /** Paths for which the predicate answers false are handed back as they are. */
    public Luban filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /** Calls onStart now, then onSuccess or onError for the loaded path, on the main thread. */
    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            try {
                File file = compress();
                main.post(() -> listener.onSuccess(file));
            } catch (Throwable e) {
                main.post(() -> listener.onError(e));
            }
        }, "Luban").start();
    }

    private File compress() throws IOException {
        File source = new File(path);
        // A null predicate throws here and ends in onError, whereas Luban compresses every path
        // when no filter is set.
        if (!predicate.apply(path) || source.length() <= ignoreKb * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Luban also rotates JPEGs by their EXIF orientation, which this decode does not.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + path);
        }
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        dir.mkdirs();
        File out = File.createTempFile("luban", ".jpg", dir);
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
