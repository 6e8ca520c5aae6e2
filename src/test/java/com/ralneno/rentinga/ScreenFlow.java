package com.ralneno.rentinga;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

/** Shared steps of AppointmentTest, LeaseSignUpTest, OrdersTest. */
final class ScreenFlow {

    /** Taps the button until the screen (once its data is there) starts the next one, and starts that. */
    static <T extends Activity> T tapThrough(Activity screen, int buttonId, Class<T> next) {
        TestSupport.waitFor(() -> {
            screen.findViewById(buttonId).performClick();
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        return follow(screen, next);
    }

    /** Starts the activity the screen started last, which must be of the given class. */
    static <T extends Activity> T follow(Activity screen, Class<T> next) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static boolean shows(Activity activity, String text) {
        return TestSupport.texts(decor(activity)).contains(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The list row (item view of its RecyclerView) that holds the view. */
    static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first shown TextView with exactly this text. */
    static View withText(View view, String text) {
        return find(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    static <T extends View> T find(View view, Class<T> type) {
        return type.cast(find(view, type::isInstance));
    }

    private static View find(View view, java.util.function.Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private ScreenFlow() {
    }
}
