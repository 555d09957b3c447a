/*
 * Robolectric tests that start the app through the package's launcher entry, then act on the
 * screen only through its views. Each test types day, month and year into three fields, clicks a
 * button found by its label, and compares one string that joins the four result views. Setup
 * builds a new activity before every test, and all helpers read from that field.
 */
package brarirel.hijri_gregorian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the screen as a person would: starts it from the launcher entry, types into the three
 * fields, clicks a button and reads the result views.
 */
@RunWith(RobolectricTestRunner.class)
public class HijriGregorianTest {

    private Activity activity;

    /** Starts the activity that the manifest's launcher entry names, from that entry. */
    @Before
    public void startFromLauncher() throws Exception {
        // If no launcher activity is declared for the package, this is null and the next line
        // throws, so setup fails rather than a test.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("brarirel.hijri_gregorian");
        // asSubclass throws ClassCastException if the launcher names a class that is not an
        // Activity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, and hands it the same
        // intent the launcher would.
        activity = Robolectric.buildActivity(screen, launch).setup().get();
    }

    /**
     * setText replaces what the field held, so an empty string clears it.
     */
    private void convert(int button, String day, String month, String year) {
        ((EditText) activity.findViewById(R.id.editText)).setText(day);
        ((EditText) activity.findViewById(R.id.editText2)).setText(month);
        ((EditText) activity.findViewById(R.id.editText3)).setText(year);
        click(button);
    }

    private void click(int label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView()
                .findViewsWithText(found, activity.getString(label), View.FIND_VIEWS_WITH_TEXT);
        // Clicks only the first view whose text matches the label; with no match, get(0) throws.
        found.get(0).performClick();
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String result() {
        // Gives day/month/year, then a space and the name view, e.g. "1/1/1 محرم".
        return shown(R.id.textView) + "/" + shown(R.id.textView2) + "/" + shown(R.id.textView4)
                + " " + shown(R.id.textView16);
    }

    @Test
    public void startsTheConverterFromTheLauncher() {
        assertEquals(Hijri_Gregorian.class, activity.getClass());
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
        assertEquals(activity.getString(R.string.day),
                ((EditText) activity.findViewById(R.id.editText)).getHint().toString());
    }

    @Test
    public void gregorianToHijri() {
        convert(R.string.to_hijri, "1", "1", "2000");
        assertEquals("24/9/1420 رمصان", result());
        convert(R.string.to_hijri, "", "1", "2000");
        assertEquals("24/9/1420 رمصان", result());
    }

    @Test
    public void gregorianBefore1582GoesThroughTheJulianCalendar() {
        convert(R.string.to_hijri, "16", "7", "622");
        assertEquals("1/1/1 محرم", result());
    }

    @Test
    public void hijriToGregorian() {
        convert(R.string.to_gregorian, "2", "7", "1448");
        assertEquals("12/12/2026 كانون أول", result());
        convert(R.string.to_gregorian, "2", "", "1448");
        assertEquals("12/12/2026 كانون أول", result());
    }

    @Test
    public void hijriBefore1582ShowsTheJulianDateWithNoMonthName() {
        // This first conversion fills the name view, so the assertion below shows it is cleared,
        // not kept.
        convert(R.string.to_gregorian, "24", "9", "1420");
        convert(R.string.to_gregorian, "1", "1", "1");
        assertEquals("16/7/622 ", result());
    }

    @Test
    public void clickingTheDayShowsNine() {
        activity.findViewById(R.id.textView).performClick();
        assertEquals("9", shown(R.id.textView));
    }

    @Test
    public void webButtonAsksToViewTheAddress() {
        click(R.string.web);
        // Null if the activity started nothing, which would make the next line throw.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.vendor.example/ukr", view.getDataString());
    }
}
