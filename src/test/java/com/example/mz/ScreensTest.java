/*
 * Checks Main and the screens it opens by driving them as a user would. This covers chapters
 * leading to subjects directly or through a section dialog, the map image with pinch zoom, each
 * form a text takes on Showmatn, and its size, hide and font controls. It also covers search
 * narrowing as text changes, and help. Pinches are built as raw two-pointer MotionEvents handed
 * straight to the view, and timed steps such as the slider and the hide label are driven by
 * advancing the main looper's clock.
 */
package com.example.mz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Timer;
import java.util.TimerTask;

/** Main, chapters to subjects, reading a text and its controls, search and help. */
public class ScreensTest extends AppRun {

    @Test
    public void mainShowsChaptersSliderAndFavouriteCount() {
        Main main = launch();
        // With no stars the favourite count is empty, and the slider moves to page 1 by itself
        // once the looper clock runs.
        assertEquals("", main.txtfavorite.getText().toString());
        assertEquals("زیارت‌نامه‌ها", text(main.recy_titlesite, 1, R.id.txtonvanfasl));
        assertEquals(9, main.viewpager.getAdapter().getCount());
        waitFor(() -> main.viewpager.getCurrentItem() == 1);

        G.db.update_isfavorite(3, 1);
        G.db.update_isfavorite(7, 1);
        // A fresh Main must read the two stars set just before it is built.
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        Main again = controller.get();
        assertEquals("(2)", again.txtfavorite.getText().toString());
        // The first back press only warns with a toast; the second finishes Main.
        again.onBackPressed();
        assertEquals("برای خروج دوبار بازگشت را بزنید", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        again.onBackPressed();
        assertTrue(again.isFinishing());
        Timer slider = G.swipeTimer;
        // Destroying Main must cancel the slider timer, so scheduling on it afterwards throws.
        controller.destroy();
        assertThrows(IllegalStateException.class, () -> slider.schedule(new TimerTask() {
            public void run() {
            }
        }, 0));
    }

    @Test
    public void chaptersOpenSubjectsDirectlyOrThroughSectionsAndTheMap() {
        Main main = launch();
        // Chapter 1 has sections and opens a dialog, whereas chapter 0 opens Subject directly with
        // two subjects.
        row(main.recy_titlesite, 1).performClick();
        RecyclerView sections = ShadowDialog.getLatestDialog().findViewById(R.id.recy_subtitle);
        assertEquals("زیارت امام حسین", text(sections, 0, R.id.txtsubtitle));
        row(sections, 1).performClick();
        Subject subject = next();
        assertEquals("زیارت‌نامه‌ها\nزیارت امام رضا", subject.txttitle.getText().toString());
        assertEquals("آداب زیارت", text(subject.recy_subject, 0, R.id.txtsubject));
        // The map icon is hidden for a section without a map and shown for chapter 0.
        assertEquals(View.INVISIBLE, subject.imgmap.getVisibility());

        subject.onBackPressed();
        main = next();
        row(main.recy_titlesite, 0).performClick();
        subject = next();
        assertEquals(2, subject.recy_subject.getAdapter().getItemCount());
        subject.txtshowhide.performClick();
        assertEquals(View.VISIBLE, subject.txthide.getVisibility());
        // The label shown by txtshowhide hides itself once three seconds of looper time have
        // passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.INVISIBLE, subject.txthide.getVisibility());

        assertEquals(View.VISIBLE, subject.imgmap.getVisibility());
        subject.imgmap.performClick();
        Showimage showimage = next();
        assertEquals(R.drawable.img_masjedkoufe, G.imgnameshow);
        TouchImageView image = showimage.findViewById(R.id.touchImageView);
        // Spans of 200, 300 and 600 give the detector factors of about 1.5 and then 2, taking the
        // scale to 3 around (100, 200).
        pinch(image, 100, 200, 200, 300, 600);
        float[] before = {250, 300};
        image.getMatrix().mapPoints(before);
        // With the scale held at 3, the pivot formula returns the old pivot, because (1 - 3) / (1
        // - 3) is 1, so the screen point under (250, 300) must not move.
        pinch(image, 250, 300, 200, 300, 450);
        float[] after = {250, 300};
        image.getMatrix().mapPoints(after);
        assertEquals(3f, image.getScaleX(), 0.01f);
        assertEquals(before[0], after[0], 1f);
        assertEquals(before[1], after[1], 1f);
        showimage.onBackPressed();
        next().onBackPressed();
        assertTrue(next() instanceof Main);
    }

    /** Two fingers on a level line centred on (x, y) touch down, move apart to each span in turn, and lift. */
    static void pinch(View view, float x, float y, float... spans) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // The loop makes one pass more than there are spans: pass 0 puts both pointers down at the
        // first span, later passes move them to each span, and the extra pass cancels without new
        // coordinates.
        for (int i = 0; i <= spans.length; i++) {
            for (int p = 0; p < 2 && i < spans.length; p++) {
                ids[p].id = p;
                ids[p].toolType = MotionEvent.TOOL_TYPE_FINGER;
                // Pointer 0 sits half a span left of x and pointer 1 half a span right; for
                // example, span 200 at x 100 places them at 0 and 200.
                at[p].x = x + (p == 0 ? -spans[i] : spans[i]) / 2;
                at[p].y = y;
            }
            // Putting pointer index 1 into the action marks the second finger going down while
            // both pointers are reported.
            int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT
                    : i < spans.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_CANCEL;
            // The event time equals the pass number, and the event goes straight to onTouchEvent,
            // skipping dispatch.
            view.onTouchEvent(MotionEvent.obtain(0, i, action, 2, ids, at, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
        }
    }

    /** Opens the subject at position of the prayers' chapter (دعاها). */
    Showmatn open(int position) {
        Main main = launch();
        row(main.recy_titlesite, 2).performClick();
        Subject subject = next();
        row(subject.recy_subject, position).performClick();
        return next();
    }

    @Test
    public void eachTextFormFillsShowmatn() {
        Showmatn showmatn = open(0);
        assertEquals("دعای کمیل", showmatn.txttitle.getText().toString());
        assertEquals(2, showmatn.recy_showmatn.getAdapter().getItemCount());
        assertEquals("وَبِقُوَّتِكَ الَّتى قَهَرْتَ بِها كُلَّ شَىْءٍ", text(showmatn.recy_showmatn, 1, R.id.txtarabi));
        assertEquals("و به نیرویت که با آن بر همه چیز چیره شدی", text(showmatn.recy_showmatn, 1, R.id.txttarjomeh));

        showmatn.onBackPressed();
        Subject subject = next();
        row(subject.recy_subject, 1).performClick();
        showmatn = next();
        assertEquals(1, showmatn.recy_showmatn.getAdapter().getItemCount());
        // A text with no Arabic part shows as a single row with an empty Arabic line and the
        // translation lines joined by newlines.
        assertEquals("", text(showmatn.recy_showmatn, 0, R.id.txtarabi));
        assertEquals("دعا را با نام خدا آغاز کنید.\nبر محمد و آل محمد صلوات بفرستید.\n", text(showmatn.recy_showmatn, 0, R.id.txttarjomeh));

        showmatn.onBackPressed();
        subject = next();
        row(subject.recy_subject, 2).performClick();
        showmatn = next();
        assertEquals(3, showmatn.recy_showmatn.getAdapter().getItemCount());
        assertEquals("اَللّٰهُ اَكْبَرُ", text(showmatn.recy_showmatn, 2, R.id.txtarabi));

        showmatn.onBackPressed();
        subject = next();
        row(subject.recy_subject, 3).performClick();
        // Subject 3 has no text, so a toast appears and no screen starts; row 4's title is hidden.
        assertEquals("متن این موضوع موجود نیست", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(View.INVISIBLE, row(subject.recy_subject, 4).findViewById(R.id.txtsubject).getVisibility());
    }

    @Test
    public void readingControlsSizeHideAndChooseFonts() {
        Showmatn showmatn = open(0);
        // Thirty presses in each direction reach the limits 15 and 37, and the row's text size
        // follows that value.
        for (int i = 0; i < 30; i++) {
            showmatn.imgminus.performClick();
        }
        assertEquals("15", showmatn.txtfontsize.getText().toString());
        for (int i = 0; i < 30; i++) {
            showmatn.imgplus.performClick();
        }
        assertEquals("37", showmatn.txtfontsize.getText().toString());
        assertEquals(37f, ((TextView) row(showmatn.recy_showmatn, 0).findViewById(R.id.txtarabi)).getTextSize(), 0.5f);

        showmatn.imgarmsetad.performClick();
        // Hiding the translation leaves it 1 pixel high, and a second press brings it back.
        assertEquals(1, row(showmatn.recy_showmatn, 0).findViewById(R.id.txttarjomeh).getHeight());
        showmatn.imgarmsetad.performClick();
        assertTrue(row(showmatn.recy_showmatn, 0).findViewById(R.id.txttarjomeh).getHeight() > 1);

        showmatn.txtghalamarabi.performClick();
        RecyclerView fonts = ShadowDialog.getLatestDialog().findViewById(R.id.recy_choosefont);
        assertEquals(6, fonts.getAdapter().getItemCount());
        // Picking a font restarts Showmatn and stores the chosen Typeface in G.
        row(fonts, 5).performClick();
        showmatn = next();
        assertSame(G.fontType_arabi[5], G.font_arabi);

        showmatn.txtghalamtarjomeh.performClick();
        fonts = ShadowDialog.getLatestDialog().findViewById(R.id.recy_choosefont);
        // The translation font list has at least seven entries, with index 6 the one checked.
        assertEquals("نام فونت: رویا بولد", text(fonts, 6, R.id.txtnamefont));
        row(fonts, 6).performClick();
        showmatn = next();
        assertSame(G.fontType_tarjomeh[6], G.font_tarjomeh);
        assertSame(G.font_tarjomeh, ((TextView) row(showmatn.recy_showmatn, 0).findViewById(R.id.txttarjomeh)).getTypeface());
    }

    @Test
    public void searchNarrowsAsTextIsTypedAndOpensTexts() {
        Main main = launch();
        main.imgsearch.performClick();
        Search search = next();
        search.edtsearch.setText("");
        // Empty text matches all nine subjects, and each longer query narrows the list as the text
        // changes.
        assertEquals(9, search.recy_search.getAdapter().getItemCount());
        search.edtsearch.setText("دعای");
        assertEquals(3, search.recy_search.getAdapter().getItemCount());
        search.edtsearch.setText("دعای کمیل");
        assertEquals(1, search.recy_search.getAdapter().getItemCount());
        assertEquals("موضوع: دعاها", text(search.recy_search, 0, R.id.txtfasl));

        View star = row(search.recy_search, 0).findViewById(R.id.imgfavorite);
        star.performClick();
        // A star in the search results toggles the same database flag as the stars on other
        // screens.
        assertEquals(1, G.db.get_isfavorite(7));
        star.performClick();
        assertEquals(0, G.db.get_isfavorite(7));
        row(search.recy_search, 0).performClick();
        Showmatn showmatn = next();
        assertEquals("دعای کمیل", showmatn.txttitle.getText().toString());
        showmatn.onBackPressed();
        next().onBackPressed();
        assertTrue(next() instanceof Main);
    }

    @Test
    public void helpOpensTheHelpText() {
        Main main = launch();
        main.imghelp.performClick();
        Showmatn showmatn = next();
        assertEquals("راهنمای برنامه", showmatn.txttitle.getText().toString());
        // Help opens Showmatn with the help text in a single translation row.
        assertEquals("برای خواندن هر متن، فصل و موضوع آن را برگزینید.\nبا ستاره، متن به علاقه‌مندی‌ها افزوده می‌شود.\n",
                text(showmatn.recy_showmatn, 0, R.id.txttarjomeh));
        showmatn.onBackPressed();
        assertTrue(next() instanceof Main);
    }
}
