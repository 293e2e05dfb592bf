/*
 * Launches the app from Splash against a local host that serves a temp copy of the content file.
 * It checks the database and the screens that result from several starts: the first download,
 * failure without network, host or bundled database, and later starts that reload only a table
 * whose version rose while keeping stars. It also checks sending a message through the form. Tests
 * edit or delete that copy to change what the host returns.
 */
package com.example.mz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.Map;

/** The first start, later starts and sending a message: the app against the stand-in hosts. */
public class NetworkTest extends AppRun {

    /**
     * Counts a table's rows straight from the open database in G, bypassing the app's own queries.
     */
    static long rows(String table) {
        return DatabaseUtils.queryNumEntries(G.db.mydb, table);
    }

    /**
     * Clearing both mobile and wifi network info makes the app's connectivity check find no
     * network; reset() undoes this.
     */
    static void offline() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
    }

    @Test
    public void firstStartDownloadsEveryTableThenOpensMain() {
        assertEquals(0, rows("tbl_status"));
        Main main = launch();
        // These counts follow the content file the host serves, so editing that file changes them.
        assertEquals(4, rows("tbl_status"));
        assertEquals(11, rows("tbl_info"));
        assertEquals(10, rows("tbl_places_info"));
        assertEquals(3, rows("tbl_sliderinfo"));
        assertEquals(3, main.recy_titlesite.getAdapter().getItemCount());
    }

    @Test
    public void firstStartWithoutNetworkOrHostStopsAtSplash() throws Exception {
        offline();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals("به اینترنت متصل و مجددا وارد شوید", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());

        // With the network restored, deleting the served file leaves the host with nothing to
        // answer, so this second start fails on the download instead.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).reset();
        Files.delete(content);
        Splash again = Robolectric.buildActivity(Splash.class).setup().get();
        waitFor(() -> "دریافت اطلاعات انجام نشد".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, rows("tbl_info"));
        // The last dialog must be dismissed and Splash finishing, with nothing stored in tbl_info.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(again.isFinishing());
    }

    @Test
    public void firstStartStopsWhenTheDatabaseCannotBeCopied() {
        Context app = RuntimeEnvironment.getApplication();
        // The open database is closed and its file deleted, so the next database object has to
        // copy it again; an empty AssetManager leaves nothing to copy.
        G.db.mydb.close();
        app.deleteDatabase("dbmafatihzaer2.db");
        database noAsset = new database(new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return new AssetManager();
            }
        });
        // The failed copy must surface as a RuntimeException and leave no database that checkdb
        // accepts.
        assertThrows(RuntimeException.class, noAsset::database);
        assertFalse(new database(app).checkdb());
    }

    @Test
    public void laterStartReloadsAChangedTableAndKeepsFavourites() throws Exception {
        launch();
        G.db.update_isfavorite(7, 1);
        // Raising the tbl_info version in the served file marks that table as changed, and the
        // edited title shows whether the table was reloaded.
        Files.writeString(content, Files.readString(content)
                .replace("\"name\": \"tbl_info\", \"value\": 1", "\"name\": \"tbl_info\", \"value\": 2")
                .replace("دعای کمیل", "دعای کمیل، نسخه دوم"));
        launch();
        assertEquals("2", G.db.get_status().get(0).get("value"));
        assertEquals("دعای کمیل، نسخه دوم", G.db.get_subject(4, 0).get(0).get("subject"));
        // The star set on subject 7 before the reload must survive it, and the status row named
        // favorite stays in fourth place.
        assertEquals(1, G.db.get_isfavorite(7));
        assertEquals("favorite", G.db.get_status().get(3).get("name"));
        assertEquals(11, rows("tbl_info"));
    }

    @Test
    public void laterStartWithSameVersionsNoHostOrNoNetworkKeepsStoredData() throws Exception {
        launch();
        // Changing text without raising any version must not reach the stored data, so the old
        // title stays.
        Files.writeString(content, Files.readString(content).replace("دعاها", "دعاهای تازه"));
        Main main = launch();
        assertEquals("دعاها", G.title_arr.get(2).get("title"));

        Files.delete(content);
        main = launch();
        assertEquals(3, main.recy_titlesite.getAdapter().getItemCount());

        offline();
        main = launch();
        assertEquals(3, main.recy_titlesite.getAdapter().getItemCount());
    }

    /** Fills the message form that the screen's message icon opens and sends it. */
    static void sendMessage(Activity screen, String message) {
        screen.findViewById(R.id.imgmessage).performClick();
        // The message icon first opens a dialog whose txtyes view opens the form; each click
        // replaces the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtyes).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edtname)).setText("زهرا");
        ((EditText) form.findViewById(R.id.edtmessage)).setText(message);
        form.findViewById(R.id.txtsabt).performClick();
    }

    @Test
    public void messagesFromMainAndShowmatnReachTheMessageHost() {
        Main main = launch();
        sendMessage(main, "");
        assertEquals("نوشتن پیام الزامی است", ShadowToast.getTextOfLatestToast());
        sendMessage(main, "متن دعا را اصلاح کنید");
        waitFor(() -> "پیام شما ارسال شد".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = host.messages.get(0);
        assertEquals("زهرا", sent.get("name"));
        // The family value arrives as no, although the test fills only name and message.
        assertEquals("no", sent.get("family"));
        assertEquals("متن دعا را اصلاح کنید", sent.get("message"));

        main.imghelp.performClick();
        Showmatn showmatn = next();
        // With the host stopped, the second send fails: only the first message is recorded, and no
        // log line may contain the URL-encoded sender name.
        host.stop();
        sendMessage(showmatn, "پیام دوم");
        waitFor(() -> "دریافت اطلاعات انجام نشد،با اطلاعات قبلی وارد شدید".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, host.messages.size());
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            assertFalse(log.msg.contains(Uri.encode("زهرا")));
        }
    }
}
