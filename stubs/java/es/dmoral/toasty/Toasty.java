// Stand-in for es.dmoral.toasty (Toasty): a plain text Toast; icon and tint are not drawn.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {
    public static Toast custom(Context context, CharSequence message, int iconRes, int tintColorRes,
                               int duration, boolean withIcon, boolean shouldTint) {
        // Toasty inflates its own rounded toast layout, while this returns the platform's default
        // toast.
        return Toast.makeText(context, message, duration);
    }
}
