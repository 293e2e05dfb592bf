/*
 * Runs the home screen: an auto-advancing image slider, a two-column grid of titles, a favorites
 * counter and buttons that lead to search, favorites, help, a preface dialog and a feedback form.
 * Shared state lives in fields of G, which this activity both reads (database, fonts, slides) and
 * writes (navigation flags, text arrays) before it starts the next screen. A Timer ticks every 2.5
 * s and posts each slide change to a main-thread Handler. The Timer is kept in G.swipeTimer, so
 * every path that leaves Main (and onDestroy) cancels it. The feedback path runs from a confirm
 * dialog to a form dialog to uploadMessage_AndroidNetworking, which sends the form as a GET
 * request and reports the outcome in a toast.
 */
package com.example.mz;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class Main extends AppCompatActivity {
    ImageView imgarmsetad,imgsetad,imgsearch,imgfavorite,imgmessage,imghelp;
    RecyclerView recy_titlesite;
    TextView txttitlemain,txtfavorite;
    ViewPager viewpager;
    /**
     * Index of the next slide to show; the slider runnable wraps it back to 0 once it reaches
     * G.slides.length.
     */
    int currentpageslider=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Published on G so RecyAdapDialogSubTitle can start Subject from this activity and then
        // finish it.
        G.activity_main=this;


        imgarmsetad=(ImageView) findViewById(R.id.imgarmsetad);
        imgsetad=(ImageView) findViewById(R.id.imgsetad);
        imgsearch=(ImageView) findViewById(R.id.imgsearch);
        imgfavorite=(ImageView) findViewById(R.id.imgfavorite);
        imgmessage=(ImageView) findViewById(R.id.imgmessage);
        imghelp=(ImageView) findViewById(R.id.imghelp);
        txttitlemain=(TextView) findViewById(R.id.txttitlemain);
        txtfavorite=(TextView) findViewById(R.id.txtfavorite);


        txttitlemain.setTypeface(G.fontiransanas_fa_b);
        txtfavorite.setTypeface(G.fonttitr);

        recy_titlesite=(RecyclerView) findViewById(R.id.recy_titlesite);
        viewpager=(ViewPager) findViewById(R.id.viewpager);

        //////// for auto Slider viewpager
        SliderAdapter adapter = new SliderAdapter(this);
        viewpager.setAdapter(adapter);
        // Auto start of viewpager
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Shows the current index, then advances it. With three slides the shown pages go
                // 0, 1, 2; after 2 the counter reaches 3 and resets, so the next tick shows 0.
                viewpager.setCurrentItem(currentpageslider,true);
                currentpageslider++;
                if (currentpageslider >= G.slides.length) {
                    currentpageslider = 0;
                }
            }
        };
        // The first tick fires after 2500 ms and then every 2500 ms. The Timer is stored on G so
        // click handlers, onDestroy and RecyAdapDialogSubTitle can cancel it. A cancelled Timer
        // accepts no new tasks, so each onCreate builds a fresh one.
        G.swipeTimer = new Timer();
        G.swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 2500 , 2500);
        //////// for auto Slider viewpager

        ///// find count favorite in database for set title
        int countfavorite=G.db.get_countfavorite();
        // A count of 0 leaves the label blank, and a count of 4 shows "(4)".
        if(countfavorite==0){
            txtfavorite.setText("");
        }else{
            txtfavorite.setText("("+countfavorite+")");
        }

        recy_titlesite.setAdapter(new RecyAdapTitle2(Main.this, G.alaki));
        recy_titlesite.setLayoutManager(new GridLayoutManager(Main.this, 2));

        imgsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the slider before leaving; otherwise the timer thread would keep posting
                // page changes for an activity that finish() is about to destroy.
                G.swipeTimer.purge();
                G.swipeTimer.cancel();
                // The flag is written before startActivity so it is already set when Search is
                // created.
                G.azkoja_bekoja_1="Main_be_search";
                Intent intent=new Intent(Main.this,Search.class);
                startActivity(intent);
                finish();
            }
        });
        imgfavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                G.swipeTimer.purge();
                G.swipeTimer.cancel();
                G.azkoja_bekoja_1="Main_be_favorite";
                Intent intent=new Intent(Main.this,Favorite.class);
                startActivity(intent);
                finish();
            }
        });
        // Feedback is a two-step flow: a confirm dialog opens, and only its yes button builds the
        // form dialog. Each click builds new dialogs.
        imgmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String matn_dialog="کاربر گرامی\n"+
                        "شما می توانید پیشنهاد یا انتقاد خود یا اصلاح متن را از این طریق برای مدیر برنامه ثبت فرمایید.";
                final Dialog dialog_yesno=new Dialog(Main.this);
                dialog_yesno.setContentView(R.layout.dialog_yesno);

                final TextView txttitledialoge=(TextView) dialog_yesno.findViewById(R.id.txttitledialoge);
                final TextView txtmatndialog=(TextView) dialog_yesno.findViewById(R.id.txtmatndialog);
                final TextView txtyes=(TextView) dialog_yesno.findViewById(R.id.txtyes);
                final TextView txtno=(TextView) dialog_yesno.findViewById(R.id.txtno);

                txttitledialoge.setTypeface(G.fontnazaninbold);
                txtmatndialog.setTypeface(G.fontiransanas_fa_b);
                txtyes.setTypeface(G.fonttitr);
                txtno.setTypeface(G.fonttitr);

                txttitledialoge.setText("ارسال گزارش");
                txtmatndialog.setText(matn_dialog);
                txtyes.setText("ارسال");
                txtno.setText("انصراف");
                txtyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // This form dialog is created fresh each time yes is tapped, so fields
                        // typed earlier are not kept.
                        final Dialog dialog_message=new Dialog(Main.this);
                        dialog_message.setContentView(R.layout.dialog_message);

                        TextView txttitledialoge=(TextView) dialog_message.findViewById(R.id.txttitledialoge);
                        TextView txtsabt=(TextView) dialog_message.findViewById(R.id.txtsabt);
                        TextView txtcancle=(TextView) dialog_message.findViewById(R.id.txtcancle);
                        final EditText edtfamily=(EditText) dialog_message.findViewById(R.id.edtfamily);
                        final EditText edtname=(EditText) dialog_message.findViewById(R.id.edtname);
                        final EditText edtemail=(EditText) dialog_message.findViewById(R.id.edtemail);
                        final EditText edtmobile=(EditText) dialog_message.findViewById(R.id.edtmobile);
                        final EditText edtmessage=(EditText) dialog_message.findViewById(R.id.edtmessage);

                        txttitledialoge.setTypeface(G.fontiransanas_fa_b);
                        edtfamily.setTypeface(G.fontiransanas_fa_b);
                        edtname.setTypeface(G.fontiransanas_fa_b);
                        edtemail.setTypeface(G.fontiransanas_fa_b);
                        edtmobile.setTypeface(G.fontiransanas_fa_b);
                        edtmessage.setTypeface(G.fontiransanas_fa_b);
                        txtsabt.setTypeface(G.fonttitr);
                        txtcancle.setTypeface(G.fonttitr);

                        txtsabt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final String message=edtmessage.getText().toString();
                                // The message is the only required field; when it is empty, a
                                // toast is shown and both dialogs stay open.
                                if(message.equals("")){
                                    G.toast_short(Main.this,"نوشتن پیام الزامی است");
                                }else{
                                    // Both dialogs are closed before the request starts; the
                                    // outcome arrives later as a toast from the network callback.
                                    dialog_yesno.dismiss();
                                    String name_send=edtname.getText().toString();
                                    String family_send=edtfamily.getText().toString();
                                    String mobile_send=edtmobile.getText().toString();
                                    String email_send=edtemail.getText().toString();
                                    // Each empty optional field becomes "no", so every query
                                    // parameter is sent with a value. For example, a blank mobile
                                    // field is sent as mobile=no.
                                    if(name_send.equals("")){name_send="no";}
                                    if(family_send.equals("")){family_send="no";}
                                    if(mobile_send.equals("")){mobile_send="no";}
                                    if(email_send.equals("")){email_send="no";}
                                    G.toast_short(Main.this,"صبور باشید");
                                    dialog_message.dismiss();
                                    uploadMessage_AndroidNetworking(name_send,family_send,mobile_send,email_send,message);
                                }
                            }
                        });
                        txtcancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog_message.dismiss();
                            }
                        });

                        dialog_message.show();
                    }
                });
                txtno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_yesno.dismiss();
                    }
                });

                dialog_yesno.show();
            }
        });
        imghelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets up Showmatn with a single empty entry in G.arabi_ar and the help text in
                // G.trajomeh_ar[0].
                G.arabi_ar=new String[1];
                G.arabi_ar[0]="";

                String matn=G.db.get_help();
                // Each "/" in the stored help text becomes a line break. "a/b" gives "a\nb\n", and
                // because String.split drops trailing empty pieces, "a/b/" gives the same result.
                String[] str=matn.split("/");
                String joined="";
                G.trajomeh_ar=new String[1];
                for(int i=0;i<str.length;i++){
                    joined+=str[i]+"\n";
                }
                G.trajomeh_ar[0]=joined;
                G.id_infofull=2;
                G.subject="راهنمای برنامه";
                G.azkoja_bekoja_2="main_be_showmatn";
                // The slider is stopped here too because this path finishes Main.
                G.swipeTimer.purge();
                G.swipeTimer.cancel();
                Intent intent=new Intent(Main.this,Showmatn.class);
                startActivity(intent);
                finish();
            }
        });
        imgarmsetad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preface text is split on "/" and the pieces are placed in G.detail before
                // the dialog's adapter is created.
                String matn=G.db.get_pishgoftar();
                String[] str=matn.split("/");
                G.detail=str;
                final Dialog DialogPishgoftar=new Dialog(Main.this);
                DialogPishgoftar.setContentView(R.layout.dialog_pishgoftar);
                RecyclerView recy_pishgoftar=(RecyclerView) DialogPishgoftar.findViewById(R.id.recy_pishgoftar);
                recy_pishgoftar.setAdapter(new ReAdDiPlacesSubTitleDetail(Main.this,G.alaki));
                recy_pishgoftar.setLayoutManager(new LinearLayoutManager(Main.this));
                DialogPishgoftar.show();
            }
        });

    }
    /**
     * Sends the feedback as query parameters on a GET request. Uri.encode escapes spaces,
     * non-ASCII text and characters such as & and ?, so a value cannot break into another
     * parameter.
     */
    public void uploadMessage_AndroidNetworking(String name_send,String family_send,String mobile_send,String email_send,String message_send) {
        String url = "https://api.mafatih.example/InsertMessage?name="+Uri.encode(name_send)+"&family="+Uri.encode(family_send)+"&mobile="+Uri.encode(mobile_send)+"&email="+Uri.encode(email_send)+"&message="+Uri.encode(message_send);
        // Only the part before '?' is logged, which keeps the user's entries out of the log. The
        // literal always contains '?', so indexOf never returns -1.
        Log.i("mes2",url.substring(0,url.indexOf('?')));
        // The request runs asynchronously and the listener's callbacks report the result. The tag
        // "getStatus" is what the library uses to identify the request, for example when
        // cancelling by tag.
        AndroidNetworking.get(url)
                .setTag("getStatus")
                .setPriority(Priority.LOW)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject jobject_response) {
                        Log.i("mes1",jobject_response.toString());
                        try {
                            // Success requires "result" to equal "ok". Any other value shows the
                            // failure toast. A missing key throws JSONException, which is caught
                            // and shows the same toast.
                            if(jobject_response.getString("result").equals("ok")){
                                G.toast_short(Main.this,"پیام شما ارسال شد");
                            }else{
                                G.toast_short(Main.this,"پیام ارسال نشد بعدا سعی کنید");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            G.toast_short(Main.this,"پیام ارسال نشد بعدا سعی کنید");
                        }
                    }
                    @Override
                    public void onError(ANError anError) {
                        // Network and HTTP failures end up here; the error is logged and a toast
                        // is shown.
                        Log.i("mes3",anError.toString());
                        G.toast_short(Main.this,"دریافت اطلاعات انجام نشد،با اطلاعات قبلی وارد شدید");
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled again in case Main is destroyed without a click handler having
        // cancelled it; repeated Timer.cancel calls have no effect.
        G.swipeTimer.cancel();
    }

    //////////////////////////////////////////////////////////////////////   Double Back onBackPressed
    private long oldCurrentTimeMillis;
    private int time_interval = 2000;
    @Override
    public void onBackPressed() {
        // Exits only if the previous press was less than 2000 ms ago. A press at 10000 ms records
        // the time; a press at 11500 ms exits because 12000 > 11500; a press at 12500 ms instead
        // shows the toast again and records the new time.
        if(oldCurrentTimeMillis + time_interval > System.currentTimeMillis()){
            super.onBackPressed();
        }else{
            onFirstBackPressed();
            oldCurrentTimeMillis = System.currentTimeMillis();
        }
    }
    public void onFirstBackPressed(){
        G.toast_short(this,"برای خروج دوبار بازگشت را بزنید");
    }

}
