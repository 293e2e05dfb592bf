/*
 * Holds process-wide state for the app as static fields and prepares it when the process starts.
 * onCreate initializes the AndroidNetworking library, builds and opens the shared database object,
 * reads two colors, loads typefaces from assets and fills the two font lookup arrays, so these
 * statics are only ready after it has run. The static helpers then read that state: persianizer
 * walks a view tree applying a loaded typeface, the toast and dialog helpers show centered
 * messages or a styled title, and checkinternet reports whether a mobile or Wi-Fi network is
 * connected.
 */
package com.example.mz;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.androidnetworking.AndroidNetworking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

public class G extends Application
{
    /**
     * Each static field without an initializer starts as null, or 0 for an int, and any value
     * assigned to it persists for the life of the process, shared by every caller.
     */
    public static Activity activity_amaken,activity_main,activity_places,activity_showmatn,activity_subject,activity_search,activity_favorite;
    public static int colorblack,colorghermez;
    public static ArrayList<HashMap<String,String>> subject_arr,placessubtitle_arr,title_arr,subtitle_arr,status_arr,status_host_arr,search_arr,favorite_arr;
    public static ArrayList<Integer> number_arr;
    /**
     * search_text starts empty and showtarjomeh starts as "yes"; the other strings in this
     * declaration stay null until assigned.
     */
    public static String part1,part2,places_title, subject,azkoja_bekoja_1,azkoja_bekoja_2, title,subtitle, font_change, search_text="",showtarjomeh="yes";
    public static Typeface fontkoodak,fontnazanin,fontfarnaz,fonthoma,fontkamran,fontlotus,fontmahsa,fontmorvarid,fontnazaninbold,fontpaatch,fontpaatchbold,fontroya,fonttitr,fontvahidbold,fontyas,fontyasbold,fontyekan,fontziba,font_arabi,font_tarjomeh,
            fontiransanas,fontiransanas_b,fontiransanas_light,fontiransanas_med,fontiransanas_ultralight, fontiransanas_fa,fontiransanas_fa_b,
            fontroyabd, fontlotusbd,fontyekanbold;
    public static String[] arabi_ar,detail,trajomeh_ar;
    /**
     * fontsize_ararbi starts at 28 and fontsize_tarjomeh at 15; the ints without an initializer
     * start at 0.
     */
    public static int alaki=0,id_title,id_subtitle,id_places_title,id_infofull , fontsize_ararbi=28, fontsize_tarjomeh=15, scroolToPosTitle=0, imgnameshow,pos;
    public static database db;
    public static Timer swipeTimer;
    /**
     * Nine drawable ids in a fixed order.
     */
    public static Integer[] slides = {R.drawable.img_slider_0_makkeh,R.drawable.img_slider_1_madineh,R.drawable.img_slider_2_najaf,R.drawable.img_slider_3_karbala,R.drawable.img_slider_4_kazemin,
            R.drawable.img_slider_5_samera,R.drawable.img_slider_6_mashhad,R.drawable.img_slider_7_ghom,R.drawable.img_slider_8_sourieh};
    /**
     * Holds the first eight ids of slides in the same order, without the last one.
     */
    public static Integer[] slides2 = {R.drawable.img_slider_0_makkeh,R.drawable.img_slider_1_madineh,R.drawable.img_slider_2_najaf,R.drawable.img_slider_3_karbala,R.drawable.img_slider_4_kazemin,
            R.drawable.img_slider_5_samera,R.drawable.img_slider_6_mashhad,R.drawable.img_slider_7_ghom};

    public static Typeface[] fontType_arabi=new Typeface[8];
    public static Typeface[] fontType_tarjomeh=new Typeface[8];
    public static String[] font_str_arabi = {"پیش فرض عربی","فونت شماره یک","فونت شماره دو","فونت شماره سه","فونت شماره چهار","فونت شماره پنج"};
    public static String[] fontname_str_arabi = {"نازنین بولد","ایران سانز بولد","ایران سانز","تیتر","کودک","هما"};
    public static String[] font_str_tarjomeh = {"پیش فرض ترجمه","فونت شماره یک","فونت شماره دو","فونت شماره سه","فونت شماره چهار","فونت شماره پنج","فونت شماره شش"};
    public static String[] fontname_str_tarjomeh = {"ایران سانز","نازنین","کودک","هما","یکان بولد","لوتوس بولد","رویا بولد"};

    @Override public void onCreate() {
        super.onCreate();
        // Initialized with the application context rather than an activity context, before any
        // other setup in this method.
        AndroidNetworking.initialize(getApplicationContext());
        // The database object is constructed, then database() and open() are called in this order,
        // and the single instance is kept in the static db field for all callers.
        db=new database(G.this);
        db.database();
        db.open();
        // Colors are resolved once through ContextCompat so callers can use the int values without
        // a Context of their own.
        colorblack= ContextCompat.getColor(G.this,R.color.black);
        colorghermez= ContextCompat.getColor(G.this,R.color.red);
        // Each createFromAsset call reads a file from the assets font folder; a missing file makes
        // it throw, which would stop onCreate before the later fonts and the arrays are set.
        fontfarnaz= Typeface.createFromAsset(G.this.getAssets(),"font/BFarnaz.ttf");
        fonthoma= Typeface.createFromAsset(G.this.getAssets(),"font/BHoma.ttf");
        fontkamran= Typeface.createFromAsset(G.this.getAssets(),"font/BKamran.ttf");
        fontkoodak= Typeface.createFromAsset(G.this.getAssets(),"font/BKoodak.ttf");
        fontlotus= Typeface.createFromAsset(G.this.getAssets(),"font/BLotus.ttf");
        fontlotusbd= Typeface.createFromAsset(G.this.getAssets(),"font/BLotusBd.ttf");
        fontmahsa= Typeface.createFromAsset(G.this.getAssets(),"font/BMahsa.ttf");
        fontmorvarid= Typeface.createFromAsset(G.this.getAssets(),"font/BMorvarid.TTF");
        fontnazanin= Typeface.createFromAsset(G.this.getAssets(),"font/BNazanin.ttf");
        fontnazaninbold= Typeface.createFromAsset(G.this.getAssets(),"font/BNazaninBold.ttf");
        fontpaatch= Typeface.createFromAsset(G.this.getAssets(),"font/BPaatch.ttf");
        fontpaatchbold= Typeface.createFromAsset(G.this.getAssets(),"font/BPaatchBold.ttf");
        fontroya= Typeface.createFromAsset(G.this.getAssets(),"font/BRoya.ttf");
        fontroyabd= Typeface.createFromAsset(G.this.getAssets(),"font/BRoyaBd.ttf");
        fonttitr= Typeface.createFromAsset(G.this.getAssets(),"font/BTitr.ttf");
        fontvahidbold= Typeface.createFromAsset(G.this.getAssets(),"font/BVahidBold.ttf");
        fontyas= Typeface.createFromAsset(G.this.getAssets(),"font/BYas.ttf");
        fontyasbold= Typeface.createFromAsset(G.this.getAssets(),"font/BYasBold.ttf");
        fontyekan= Typeface.createFromAsset(G.this.getAssets(),"font/BYekan.ttf");
        fontyekanbold= Typeface.createFromAsset(G.this.getAssets(),"font/BYekanBold.ttf");
        fontziba= Typeface.createFromAsset(G.this.getAssets(),"font/Bziba.ttf");

        fontiransanas= Typeface.createFromAsset(G.this.getAssets(),"font/IRANSansMobile.ttf");
        fontiransanas_b= Typeface.createFromAsset(G.this.getAssets(),"font/IRANSansMobile_Bold.ttf");
        fontiransanas_light= Typeface.createFromAsset(G.this.getAssets(),"font/IRANSansMobile_Light.ttf");
        fontiransanas_med= Typeface.createFromAsset(G.this.getAssets(),"font/IRANSansMobile_Medium.ttf");
        fontiransanas_ultralight= Typeface.createFromAsset(G.this.getAssets(),"font/IRANSansMobile_UltraLight.ttf");
        fontiransanas_fa= Typeface.createFromAsset(G.this.getAssets(),"font/IRANSansMobile(FaNum).ttf");
        fontiransanas_fa_b= Typeface.createFromAsset(G.this.getAssets(),"font/IRANSansMobile(FaNum)_Bold.ttf");

        // Start-up defaults for the two kinds of text; they are the same objects as index 0 of
        // fontType_arabi and fontType_tarjomeh.
        font_arabi=fontnazaninbold;
        font_tarjomeh=fontiransanas_fa;

        // Indices 0 to 5 are filled, the same count as the entries in font_str_arabi and
        // fontname_str_arabi.
        fontType_arabi[0]=fontnazaninbold;
        fontType_arabi[1]=fontiransanas_fa_b;
        fontType_arabi[2]=fontiransanas_fa;
        fontType_arabi[3]=fonttitr;
        fontType_arabi[4]=fontkoodak;
        fontType_arabi[5]=fonthoma;

        // Indices 0 to 6 are filled, the same count as the entries in font_str_tarjomeh and
        // fontname_str_tarjomeh.
        fontType_tarjomeh[0]=fontiransanas_fa;
        fontType_tarjomeh[1]=fontnazanin;
        fontType_tarjomeh[2]=fontkoodak;
        fontType_tarjomeh[3]=fonthoma;
        fontType_tarjomeh[4]=fontyekanbold;
        fontType_tarjomeh[5]=fontlotusbd;
        fontType_tarjomeh[6]=fontroyabd;

    }

    // Applies fontkoodak to every TextView in the view tree
    public static void persianizer(ViewGroup root) {
        // Recursion handles nested layouts: each ViewGroup child is descended into before its
        // later siblings are examined, so every TextView at any depth, including subclasses such
        // as Button, is reached.
        int children = root.getChildCount();
        for (int i = 0; i < children; i++) {
            View child = root.getChildAt(i);

            if (child instanceof ViewGroup) {
                persianizer((ViewGroup) child);
            } else if (child instanceof TextView) {
                // The tag is cast to String and null-checked so untagged views skip the
                // comparison; a tag of "icon" in any letter case and every other view both end
                // with fontkoodak set.
                String tag = (String) child.getTag();
                if (tag!=null &&tag.equalsIgnoreCase("icon")) {
                    ((TextView) child).setTypeface(fontkoodak);
                }
                else {
                    ((TextView) child).setTypeface(fontkoodak);
                }
            }
        }
    }
    /**
     * Shows a short toast centered on screen with zero x and y offsets; toast_long below differs
     * only in using LENGTH_LONG.
     */
    public static void toast_short(Context context, String matn) {
        Toast toast = Toast.makeText(context, matn, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    public static void toast_long(Context context, String matn) {
        Toast toast = Toast.makeText(context, matn, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    /**
     * Returns true when either the mobile or the Wi-Fi network reports CONNECTED; getNetworkInfo
     * returns null for a type the device lacks, hence the null checks. For example, Wi-Fi
     * connected with mobile info null gives false OR true, so the result is true; other network
     * types are not checked.
     */
    public static boolean checkinternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
    }
    /**
     * Builds a dialog from the dialog_armsetad layout, sets its txttitle view to matn in the bold
     * FaNum typeface and shows it; no button or dismiss handler is wired here, so it closes
     * through Dialog's default cancel behavior. fontiransanas_fa_b must already have been loaded
     * by onCreate.
     */
    public static void dialog_armsetad(Context context,String matn) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_armsetad);
        TextView txttitle=(TextView)dialog.findViewById(R.id.txttitle);
        txttitle.setTypeface(fontiransanas_fa_b);
        txttitle.setText(matn);
        dialog.show();
    }
}
