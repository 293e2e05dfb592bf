/*
 * Splash screen that, on start, fills the local database from the host on first launch, syncs it
 * when the host's table versions differ, or goes straight to Main. onCreate reads how many rows
 * tbl_status has: zero means a first run, which needs the internet and calls
 * getdbfromhost_AndroidNetworking to load everything. Otherwise, when online, it copies the local
 * versions into G.status_arr, and getStatusHost_AndroidNetworking fills G.status_host_arr from the
 * host and sets the is_update_* flags. Only if a version differs does it call
 * getdbfromhost_AndroidNetworking, which reloads just the flagged tables. Every path that doesn't
 * call finish() ends in login(), so that second method must run first on update runs.
 */
package com.example.mz;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends AppCompatActivity {
    /**
     * Row count of tbl_status read in onCreate; 0 marks a first run, and both callbacks reuse it
     * to choose between a full load and finish().
     */
    int counttblstatus;
    String Dir_backup = "MZ";
    String fileName;
    /**
     * Set to 1 by getStatusHost_AndroidNetworking when the first status entry differs, and read by
     * getdbfromhost_AndroidNetworking to clear and reload tbl_info.
     */
    int is_update_tblinfo = 0;
    int is_update_tblplacesinfo = 0;
    int is_update_tbl_sliderinfo = 0;
    /**
     * 1 when any of the three table flags was set; it gates the truncate-and-bump block in the
     * download callback.
     */
    int isupdate = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // With an empty tbl_status there is no local data to fall back on, so the first-run branch
        // quits when offline instead of opening Main.
        counttblstatus = G.db.get_counttblstatus();


        if (counttblstatus == 0) {
            if (G.checkinternet(Splash.this)) {
                G.toast_short(Splash.this, "خوش آمدید");
                getdbfromhost_AndroidNetworking();
            } else {
                G.toast_short(Splash.this, "به اینترنت متصل و مجددا وارد شوید");
                finish();
            }
        } else {
            if (G.checkinternet(Splash.this)) {
                // Local versions must be loaded before the host check, because its callback
                // compares G.status_arr entries 0 to 2 against the host's.
                G.status_arr = G.db.get_status();
                getStatusHost_AndroidNetworking();
            }else {
                // Offline with existing data: Main opens after 3 seconds using whatever is already
                // stored.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        login();
                    }
                }, 3000);
            }

        }
    }


    private void getdbfromhost_AndroidNetworking() {
        // Each path in both callbacks dismisses this dialog before leaving the screen.
        final ProgressDialog progress = new ProgressDialog(Splash.this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progress.setMessage("دریافت اطلاعات،صبور باشید!");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        // One response carries tbl_status, tbl_info, tbl_places_info and tbl_sliderinfo arrays,
        // and each block below reads only the arrays it needs.
        String url = "https://mz-data.example/MZ_GettablesFromHost";
        Log.i("mes2", url);

        AndroidNetworking.get(url)
                .setTag("getStatus")
                .setPriority(Priority.LOW)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject jobject_response) {
                        Log.i("mes1", jobject_response.toString());
                        try {

                            // On a first run the host's status rows are inserted as-is, so the
                            // next launch has versions to compare; on update runs tbl_status is
                            // only changed by the block below.
                            if(counttblstatus==0){
                                JSONArray jarray_tbl_status = jobject_response.getJSONArray("tbl_status");

                                if (jarray_tbl_status != null) {

                                    for (int i = 0; i < jarray_tbl_status.length(); i++) {
                                        JSONObject jobj_tbl_status = jarray_tbl_status.getJSONObject(i);
                                        int id = jobj_tbl_status.getInt("id");
                                        String name = jobj_tbl_status.getString("name");
                                        int value = jobj_tbl_status.getInt("value");

                                        G.db.insert_tbl_status(id,name,value);

                                    }
                                }

                            }

                            // Clear the outdated tables and store the host's new version values
                            if(isupdate!=0){
                                if (is_update_tblinfo==1){
                                    // This is called while the old tbl_info rows still exist, and
                                    // set_id_favorite_in_tblinfo runs after the new rows are
                                    // inserted; keep that order around the truncate.
                                    G.db.set_id_favorite_in_tblstatus();
                                    G.db.truncate_table("tbl_info");
                                    // Host entries are matched by position: entry 0 is written to
                                    // status id 1, entry 1 to id 2, entry 2 to id 3. For example,
                                    // local "3" against host "4" at entry 0 clears tbl_info and
                                    // stores 4 under id 1.
                                    int value = Integer.parseInt(G.status_host_arr.get(0).get("value"));
                                    G.db.update_tblstatus_value(1,value);
                                }

                                if (is_update_tblplacesinfo==1){
                                    G.db.truncate_table("tbl_places_info");
                                    int value = Integer.parseInt(G.status_host_arr.get(1).get("value"));
                                    G.db.update_tblstatus_value(2,value);
                                }

                                if (is_update_tbl_sliderinfo==1){
                                    G.db.truncate_table("tbl_sliderinfo");
                                    int value = Integer.parseInt(G.status_host_arr.get(2).get("value"));
                                    G.db.update_tblstatus_value(3,value);
                                }
                            }

                            // Reloads tbl_info on a first run or when its version changed;
                            // otherwise the array in the response is not read.
                            if (counttblstatus == 0 || is_update_tblinfo == 1) {
                                JSONArray jarray_tbl_info = jobject_response.getJSONArray("tbl_info");

                                if (jarray_tbl_info != null) {

                                    for (int i = 0; i < jarray_tbl_info.length(); i++) {

                                        JSONObject jobj_tbl_info_full = jarray_tbl_info.getJSONObject(i);

                                        int id = jobj_tbl_info_full.getInt("id");
                                        int id_title = jobj_tbl_info_full.getInt("id_title");
                                        String title = jobj_tbl_info_full.getString("title");
                                        int id_subtitle = jobj_tbl_info_full.getInt("id_subtitle");
                                        String subtitle = jobj_tbl_info_full.getString("subtitle");
                                        int row = jobj_tbl_info_full.getInt("row");
                                        String arabi = jobj_tbl_info_full.getString("arabi");
                                        String subject = jobj_tbl_info_full.getString("subject");
                                        String tarjomeh = jobj_tbl_info_full.getString("tarjomeh");
                                        String map = jobj_tbl_info_full.getString("map");
                                        int isdelete = jobj_tbl_info_full.getInt("isdelete");

                                        // The call passes subject before arabi, unlike the order
                                        // the fields are read in, and a fixed 0 before isdelete.
                                        G.db.insert_tbl_info(id,id_title,title,id_subtitle,subtitle,row,subject,arabi,tarjomeh,map,0,isdelete);

                                    }
                                }
                            }
                            // This runs after every successful parse, even when tbl_info was not
                            // reloaded.
                            G.db.set_id_favorite_in_tblinfo();

                            if (counttblstatus == 0 || is_update_tblplacesinfo == 1) {
                                JSONArray jarray_tbl_places_info = jobject_response.getJSONArray("tbl_places_info");

                                if (jarray_tbl_places_info != null) {

                                    for (int i = 0; i < jarray_tbl_places_info.length(); i++) {

                                        JSONObject jobj_tbl_placesinfo = jarray_tbl_places_info.getJSONObject(i);

                                        int id = jobj_tbl_placesinfo.getInt("id");
                                        int id_places_title = jobj_tbl_placesinfo.getInt("id_places_title");
                                        String places_title = jobj_tbl_placesinfo.getString("places_title");
                                        int id_places_subtitle = jobj_tbl_placesinfo.getInt("id_places_subtitle");
                                        String places_subtitle = jobj_tbl_placesinfo.getString("places_subtitle");
                                        int row = jobj_tbl_placesinfo.getInt("row");
                                        String subject = jobj_tbl_placesinfo.getString("subject");
                                        String detail = jobj_tbl_placesinfo.getString("detail");
                                        String map = jobj_tbl_placesinfo.getString("map");
                                        int isdelete = jobj_tbl_placesinfo.getInt("isdelete");

                                        G.db.insert_tbl_placesinfo(id,id_places_title,places_title,id_places_subtitle,places_subtitle,row,subject,detail,map,isdelete);

                                    }
                                }
                            }

                            if (counttblstatus == 0 || is_update_tbl_sliderinfo == 1) {

                                JSONArray jarray_tbl_titlesite = jobject_response.getJSONArray("tbl_sliderinfo");

                                if (jarray_tbl_titlesite != null) {

                                    for (int i = 0; i < jarray_tbl_titlesite.length(); i++) {

                                        JSONObject jobj_tbl_titlesite = jarray_tbl_titlesite.getJSONObject(i);

                                        int id = jobj_tbl_titlesite.getInt("id");
                                        int id_title = jobj_tbl_titlesite.getInt("id_title");
                                        String title = jobj_tbl_titlesite.getString("title");
                                        int position_slider = jobj_tbl_titlesite.getInt("position_slider");
                                        String detail_slider = jobj_tbl_titlesite.getString("detail_slider");
                                        int isdelete = jobj_tbl_titlesite.getInt("isdelete");

                                        G.db.insert_tbl_sliderinfo(id,id_title,title,position_slider,detail_slider,isdelete);
                                    }
                                }
                            }

                                // The short delay keeps the splash visible before Main opens.
                                progress.dismiss();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        login();
                                    }
                                }, 1500);

                        } catch (JSONException e) {
                            // A missing key or a wrongly typed field stops the parse here, after
                            // any rows already inserted; a first run then quits, while other runs
                            // continue with the local data.
                            e.printStackTrace();
                            G.toast_short(Splash.this, "خطا در دریافت اطلاعات ");
                            progress.dismiss();
                            if (counttblstatus == 0) finish(); else login();
                        }
                    }


                    @Override
                    public void onError(ANError anError) {
                        Log.i("mes3", anError.toString());
                        G.toast_short(Splash.this, "دریافت اطلاعات انجام نشد");
                        progress.dismiss();
                        // Network failure follows the same rule: with no local data the app
                        // closes, otherwise Main opens.
                        if (counttblstatus == 0) finish(); else login();
                    }
                });
    }

    /**
     * Left empty so Back can't leave the splash while a download or delay is pending.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Fetches only the host's table versions and decides whether a full download is needed.
     */
    private void getStatusHost_AndroidNetworking() {
        final ProgressDialog progress_star = new ProgressDialog(Splash.this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progress_star.setMessage("دریافت اطلاعات،صبور باشید!");
        progress_star.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress_star.show();

        String url = "https://mz-data.example/MZ_GetTblStatusFromHost";

        AndroidNetworking.get(url)
                .setTag("getStatus")
                .setPriority(Priority.LOW)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject jobject_response) {

                        try {
                            // A new list replaces any earlier one, so indices 0 to 2 always refer
                            // to this response.
                            G.status_host_arr = new ArrayList<>();
                            JSONArray jarray_tbl_status = jobject_response.getJSONArray("tbl_status");


                            if (jarray_tbl_status != null) {

                                for (int i = 0; i < jarray_tbl_status.length(); i++) {

                                    JSONObject jobj_tbl_status = jarray_tbl_status.getJSONObject(i);

                                    int id = jobj_tbl_status.getInt("id");
                                    String name = jobj_tbl_status.getString("name");
                                    // Values are stored as strings so they can be compared with
                                    // G.status_arr using equals; for example, host 5 becomes "5".
                                    int value = jobj_tbl_status.getInt("value");

                                    HashMap<String, String> hash_info = new HashMap<>();
                                    hash_info.put("id", String.valueOf(id));
                                    hash_info.put("name", name);
                                    hash_info.put("value", String.valueOf(value));

                                    G.status_host_arr.add(hash_info);
                                }
                            }


                            // A table whose local version differs from the host's is marked for update
                            if (!G.status_arr.get(0).get("value")
                                    .equals(G.status_host_arr.get(0).get("value"))) {
                                is_update_tblinfo = 1;
                                isupdate = 1;

                            }
                            if (!G.status_arr.get(1).get("value")
                                    .equals(G.status_host_arr.get(1).get("value"))) {
                                is_update_tblplacesinfo = 1;
                                isupdate = 1;

                            }
                            if (!G.status_arr.get(2).get("value")
                                    .equals(G.status_host_arr.get(2).get("value"))) {
                                is_update_tbl_sliderinfo = 1;
                                isupdate = 1;
                            }

                            // No version differs: Main opens after 2 seconds. Otherwise the full
                            // payload is fetched, and the flags set above decide which tables it
                            // replaces.
                            if (isupdate == 0) {
                                progress_star.dismiss();

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        login();
                                    }
                                }, 2000);
                            } else {
                                progress_star.dismiss();
                                getdbfromhost_AndroidNetworking();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Parse or network failure while checking versions doesn't block the
                            // user; Main opens with the existing data.
                            login();

                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        login();
                    }
                });
    }

    /**
     * Loads the slider titles into G.title_arr before starting Main, then finishes so the splash
     * is not kept on the back stack.
     */
    void login() {
        G.title_arr=G.db.get_title_from_tblsliderinfo();

        Intent intent_login = new Intent(Splash.this, Main.class);
        startActivity(intent_login);
        finish();

    }

}
