/*
 * Walks the places path from the slider through Amaken, Places, a section dialog, Detail and
 * Showimage, then back to Main. It also checks that stars toggled on Subject, Favorite and
 * Showmatn reach the database and Main's count, and that the preface lists its paragraphs. Each
 * click starts a screen that next() then builds, because each screen finishes itself on leaving.
 */
package com.example.mz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Places, favourites and the preface: the screens of Amaken, Places, Detail and Favorite. */
public class PlacesFavoritesTest extends AppRun {

    @Test
    public void placesFromTheSliderToTheImageAndBackToMain() {
        Main main = launch();
        // The first slider page opens Amaken, which shows eight places from the content file.
        main.viewpager.getChildAt(0).performClick();
        Amaken amaken = next();
        assertEquals(8, amaken.recyamaken.getAdapter().getItemCount());
        row(amaken.recyamaken, 1).performClick();
        Places places = next();
        assertEquals("اماکن : مدینه منوره", places.txttitle.getText().toString());
        row(places.recy_placessubtitle, 0).performClick();

        // A tap on a section opens a dialog rather than an activity, so the test reads it as the
        // latest dialog.
        Dialog section = ShadowDialog.getLatestDialog();
        assertEquals("اماکن: مدینه منوره\nمسجدالنبی", ((TextView) section.findViewById(R.id.txttitle)).getText().toString());
        RecyclerView subjects = section.findViewById(R.id.recy_sub);
        assertEquals("روضه نبوی", text(subjects, 0, R.id.txtsubtitle));
        row(subjects, 0).performClick();
        Detail detail = next();
        assertEquals("روضه نبوی", detail.txttitle.getText().toString());
        // Row 1 is the second slash-separated piece of the subject's detail text, and the image id
        // comes from its map name with the extension dropped.
        assertEquals("زائران در آن نماز می‌گزارند.", text(detail.recy_matn, 1, R.id.txtitemdetail));
        assertEquals(R.drawable.amaken_subject_003_300x200, G.imgnameshow);

        detail.imgdetail.performClick();
        Showimage showimage = next();
        // Each back press starts the previous screen anew, so the chain Showimage, Detail, Places,
        // Amaken is rebuilt one next() at a time.
        showimage.onBackPressed();
        detail = next();
        detail.onBackPressed();
        places = next();
        places.onBackPressed();
        amaken = next();
        // Amaken's separate image opens Places with a different title from the one the grid row
        // gave.
        amaken.imgsurieh.performClick();
        places = next();
        assertEquals("اماکن : سوریه", places.txttitle.getText().toString());
        places.onBackPressed();
        next().onBackPressed();
        assertTrue(next() instanceof Main);
    }

    @Test
    public void starredSubjectsShowInFavoriteAndOpenTheirTexts() {
        Main main = launch();
        row(main.recy_titlesite, 2).performClick();
        Subject subject = next();
        View star = row(subject.recy_subject, 1).findViewById(R.id.imgfavorite);
        star.performClick();
        // Two clicks on the same star clear it again, because the star toggles the database flag
        // between 0 and 1.
        star.performClick();
        assertEquals(0, G.db.get_isfavorite(8));
        star.performClick();
        assertEquals(1, G.db.get_isfavorite(8));
        row(subject.recy_subject, 2).findViewById(R.id.imgfavorite).performClick();
        subject.onBackPressed();
        main = next();
        // With two subjects starred, Main shows the count in brackets.
        assertEquals("(2)", main.txtfavorite.getText().toString());

        main.imgfavorite.performClick();
        Favorite favorite = next();
        assertEquals(2, favorite.recy_favorite.getAdapter().getItemCount());
        row(favorite.recy_favorite, 1).performClick();
        Showmatn arabic = next();
        assertEquals(3, arabic.recy_showmatn.getAdapter().getItemCount());
        assertEquals("سُبْحانَ اللّٰهِ", text(arabic.recy_showmatn, 0, R.id.txtarabi));
        arabic.onBackPressed();
        favorite = next();
        assertEquals("آداب دعا", text(favorite.recy_favorite, 0, R.id.txtsubject));
        row(favorite.recy_favorite, 0).performClick();
        Showmatn showmatn = next();
        assertEquals("آداب دعا", showmatn.txttitle.getText().toString());
        // Showmatn's star and the Favorite row's star toggle the same database flag.
        showmatn.imgfavorite.performClick();
        assertEquals(0, G.db.get_isfavorite(8));
        showmatn.imgfavorite.performClick();
        assertEquals(1, G.db.get_isfavorite(8));

        showmatn.onBackPressed();
        favorite = next();
        star = row(favorite.recy_favorite, 0).findViewById(R.id.imgfavorite);
        star.performClick();
        assertEquals(0, G.db.get_isfavorite(8));
        star.performClick();
        assertEquals(1, G.db.get_isfavorite(8));
        favorite.onBackPressed();
        assertTrue(next() instanceof Main);
    }

    @Test
    public void prefaceDialogListsItsParagraphs() {
        Main main = launch();
        main.imgarmsetad.performClick();
        RecyclerView paragraphs = ShadowDialog.getLatestDialog().findViewById(R.id.recy_pishgoftar);
        assertEquals(3, paragraphs.getAdapter().getItemCount());
        assertEquals("متن عربی هر دعا با ترجمه فارسی آن آمده است.", text(paragraphs, 1, R.id.txtitemdetail));
    }
}
