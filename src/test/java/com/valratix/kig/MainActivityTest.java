/*
 * Runs the main screen under Robolectric and checks its views, its country-code spinner rows, and
 * the intents started by the message and share buttons. Each test reads its views straight from
 * the activity field.
 */
package com.valratix.kig;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test-class instance for each test method, so every test gets its own
     * activity, already taken through create, start and resume by setup().
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void startsWithItsScreen() {
        assertTrue(activity.findViewById(R.id.numara).isShown());
        // The spinner is expected to hold exactly 14 entries.
        assertEquals(14, activity.ulkelerSpinner.getCount());
        assertTrue(activity.findViewById(R.id.mesaj).isShown());
        assertTrue(activity.findViewById(R.id.adViewUst) instanceof AdView);
        assertTrue(activity.findViewById(R.id.adViewAlt) instanceof AdView);
    }

    @Test
    public void spinnerRowsShowEachCodeWithItsFlag() {
        SpinnerAdapter adapter = activity.ulkelerSpinner.getAdapter();
        // Checks both the closed spinner view and the drop-down row for position 2. Passing null
        // as the convertView makes the adapter inflate a new row each time.
        for (View row : new View[]{adapter.getView(2, null, activity.ulkelerSpinner),
                adapter.getDropDownView(2, null, activity.ulkelerSpinner)}) {
            assertEquals("1", ((TextView) row.findViewById(R.id.kod)).getText().toString());
            ImageView bayrak = row.findViewById(R.id.bayrak);
            assertEquals(R.drawable.abd, shadowOf(bayrak.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void messageOpensChatWithSelectedCodeAndNumber() {
        activity.ulkelerSpinner.setSelection(2);
        // Runs pending main-looper tasks so any selection callback finishes before the click.
        shadowOf(getMainLooper()).idle();
        activity.numara.setText("5551234567");
        activity.mesaj.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The selected code "1" is put before the typed number, giving "1" + "5551234567" =
        // "15551234567".
        assertEquals("https://Wa.me/15551234567", intent.getDataString());
    }

    @Test
    public void shareSendsStoreLinkThroughChooser() {
        activity.paylas.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.valratix.kig",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
