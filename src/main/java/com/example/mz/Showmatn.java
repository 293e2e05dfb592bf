/*
 * Shows one text as a scrolling list and lets the user change its display size, switch the second
 * text on or off, pick fonts, mark it as a favourite and send feedback to a server. onCreate reads
 * the shared settings held in G, sets up the views, and attaches every click handler. The size,
 * translation-toggle and font choices are written back to G, and the list adapter is rebuilt so
 * that rows pick up the new values. Feedback passes through two stacked dialogs before
 * uploadMessage_AndroidNetworking sends it as an HTTP GET. onBackPressed uses a route string in G
 * to choose the screen to reopen.
 */
package com.example.mz;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class Showmatn extends AppCompatActivity
{
    /**
     * View references, filled in onCreate by findViewById; the click handlers read them later.
     */
    ImageView imgarmsetad , imgfavorite , imgminus , imgplus , imgmessage;
    TextView txttitle , txtfontsize , txtghalamarabi , txtghalamtarjomeh;
    RecyclerView recy_showmatn;
    /**
     * Cached favourite flag for G.id_infofull: 0 means not chosen, any other value means chosen;
     * the favourite handler keeps it in step with the database.
     */
    int isfavorite;




    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showmatn);


        // Publishes this instance through G before any handler is attached, so other code can
        // reach the live activity.
        G.activity_showmatn = this;


        imgarmsetad = (ImageView)findViewById(R.id.imgarmsetad);
        imgfavorite = (ImageView)findViewById(R.id.imgfavorite);
        imgminus = (ImageView)findViewById(R.id.imgminus);
        imgplus = (ImageView)findViewById(R.id.imgplus);
        imgmessage = (ImageView)findViewById(R.id.imgmessage);
        txttitle = (TextView)findViewById(R.id.txttitle);
        txtfontsize = (TextView)findViewById(R.id.txtfontsize);
        txtghalamarabi = (TextView)findViewById(R.id.txtghalamarabi);
        txtghalamtarjomeh = (TextView)findViewById(R.id.txtghalamtarjomeh);
        txttitle.setTypeface(G.fontnazaninbold);
        txtfontsize.setTypeface(G.fonttitr);
        txtghalamarabi.setTypeface(G.fontiransanas_fa_b);
        txtghalamtarjomeh.setTypeface(G.fontiransanas_fa_b);
        recy_showmatn = (RecyclerView)findViewById(R.id.recy_showmatn);
        txttitle.setText(G.subject);



       // The -1 and 1 ids both hide the favourite icon and both font pickers; only other ids read
       // the favourite flag from the database and show those controls.
       if(G.id_infofull == -1)
       {
           imgfavorite.setVisibility(View.INVISIBLE);
           txtghalamarabi.setVisibility(View.INVISIBLE);
           txtghalamtarjomeh.setVisibility(View.INVISIBLE);

       }
       else if(G.id_infofull == 1)
       {
           imgfavorite.setVisibility(View.INVISIBLE);
           txtghalamarabi.setVisibility(View.INVISIBLE);
           txtghalamtarjomeh.setVisibility(View.INVISIBLE);
       }
       else
       {
           isfavorite = G.db.get_isfavorite(G.id_infofull);
           imgfavorite.setVisibility(View.VISIBLE);
           txtghalamarabi.setVisibility(View.VISIBLE);
           txtghalamtarjomeh.setVisibility(View.VISIBLE);

           // Only exactly 0 shows the empty icon; any other stored value shows the chosen icon.
           if (isfavorite == 0)
           {
               imgfavorite.setImageResource(R.drawable.xml_favorite_notchoose_sefid);
           }
           else
           {
               imgfavorite.setImageResource(R.drawable.xml_favorite_choose_sefid);
           }

       }


       txtfontsize.setText(String.valueOf(G.fontsize_ararbi));
       // The list contents come from G.alaki; this first adapter uses whatever size and font
       // values G holds when the screen opens.
       recy_showmatn.setAdapter(new RecyAdapShowMatn(Showmatn.this , G.alaki));
       recy_showmatn.setLayoutManager(new LinearLayoutManager(Showmatn.this));




           // Flips the flag in the database first, then in the cached field, then the icon, so all
           // three agree. If the stored value was anything other than 0 (for example 2), the first
           // click writes 0.
           imgfavorite.setOnClickListener(new View.OnClickListener()
           {
               @Override
               public void onClick(View v)
               {

                   if (isfavorite == 0)
                   {
                       G.db.update_isfavorite(G.id_infofull,1);
                       isfavorite = 1;
                       imgfavorite.setImageResource(R.drawable.xml_favorite_choose_sefid);
                   } else {
                       G.db.update_isfavorite(G.id_infofull,0);
                       isfavorite = 0;
                       imgfavorite.setImageResource(R.drawable.xml_favorite_notchoose_sefid);

                   }


               }
           });






           imgplus.setOnClickListener(new View.OnClickListener()
           {
               @Override
               public void onClick(View v)
               {

                   // Caps the Arabic size at 37: from 36 one click gives 37, and further clicks do
                   // nothing. The translation size moves by the same step but has no cap of its
                   // own, so the gap between the two sizes stays fixed.
                   if(G.fontsize_ararbi < 37)
                   {
                       G.fontsize_ararbi++;
                       G.fontsize_tarjomeh++;
                       txtfontsize.setText(String.valueOf(G.fontsize_ararbi));
                       // A new adapter and layout manager make every row bind again, so the
                       // changed size in G shows at once.
                       recy_showmatn.setAdapter(new RecyAdapShowMatn(Showmatn.this , G.alaki));
                       recy_showmatn.setLayoutManager(new LinearLayoutManager(Showmatn.this));
                   }

               }
           });






           imgminus.setOnClickListener(new View.OnClickListener()
           {
               @Override
               public void onClick(View v)
               {
                   // Floor of 15, the mirror of the plus handler: from 16 one click gives 15, then
                   // the click is ignored.
                   if(G.fontsize_ararbi > 15)
                   {
                       G.fontsize_ararbi--;
                       G.fontsize_tarjomeh--;
                       txtfontsize.setText(String.valueOf(G.fontsize_ararbi));
                       recy_showmatn.setAdapter(new RecyAdapShowMatn(Showmatn.this , G.alaki));
                       recy_showmatn.setLayoutManager(new LinearLayoutManager(Showmatn.this));
                   }

               }
           });


           // G.font_change is set before the picker opens, so the picker adapter can tell whether
           // a chosen font is meant for the Arabic text or for the translation.
           txtghalamarabi.setOnClickListener(new View.OnClickListener()
           {
               @Override
               public void onClick(View v)
               {
                    G.font_change = "arabi";
                   final Dialog DialogChooseFont = new Dialog(Showmatn.this);
                   DialogChooseFont.setContentView(R.layout.dialog_choosefont);
                   TextView txttitlechoosefont = (TextView) DialogChooseFont.findViewById(R.id.txttitlechoosefont);
                   RecyclerView recy_choosefont = (RecyclerView) DialogChooseFont.findViewById(R.id.recy_choosefont);
                   txttitlechoosefont.setTypeface(G.fontiransanas_fa_b);
                   txttitlechoosefont.setText("انتخاب قلم نمایش متن عربی");
                   recy_choosefont.setAdapter(new RecyAdapDialogChooseFont(Showmatn.this, G.alaki));
                   recy_choosefont.setLayoutManager(new LinearLayoutManager(Showmatn.this));
                   DialogChooseFont.show();

               }
           });

           // Same picker as the Arabic one, but it tags the choice for the translation text and
           // shows a different title.
           txtghalamtarjomeh.setOnClickListener(new View.OnClickListener()
           {
               @Override
               public void onClick(View v)
               {
                   G.font_change = "tarjomeh";
                   final Dialog DialogChooseFont = new Dialog(Showmatn.this);
                   DialogChooseFont.setContentView(R.layout.dialog_choosefont);
                   TextView txttitlechoosefont = (TextView) DialogChooseFont.findViewById(R.id.txttitlechoosefont);
                   RecyclerView recy_choosefont = (RecyclerView) DialogChooseFont.findViewById(R.id.recy_choosefont);
                   txttitlechoosefont.setTypeface(G.fontiransanas_fa_b);
                   txttitlechoosefont.setText("انتخاب قلم نمایش ترجمه");
                   recy_choosefont.setAdapter(new RecyAdapDialogChooseFont(Showmatn.this, G.alaki));
                   recy_choosefont.setLayoutManager(new LinearLayoutManager(Showmatn.this));
                   DialogChooseFont.show();

               }
           });




        // Opens a confirmation dialog; confirming opens a second, form dialog with name, family,
        // e-mail, mobile and message fields. Cancelling either dialog closes only that dialog.
        imgmessage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                final String matn_dialog = "کاربر گرامی\n" +
                                          "شما می توانید پیشنهاد یا انتقاد خود یا اصلاح متن را از این طریق برای مدیر برنامه ثبت فرمایید.";

                final Dialog dialog_yesno = new Dialog(Showmatn.this);
                dialog_yesno.setContentView(R.layout.dialog_yesno);
                TextView txttitledialoge = (TextView) dialog_yesno.findViewById(R.id.txttitledialoge);
                TextView txtmatndialog = (TextView) dialog_yesno.findViewById(R.id.txtmatndialog);
                TextView txtyes = (TextView) dialog_yesno.findViewById(R.id.txtyes);
                TextView txtno = (TextView) dialog_yesno.findViewById(R.id.txtno);

                txttitledialoge.setTypeface(G.fontnazaninbold);
                txtmatndialog.setTypeface(G.fontiransanas_fa_b);
                txtyes.setTypeface(G.fonttitr);
                txtno.setTypeface(G.fonttitr);

                txttitledialoge.setText("ارسال گزارش");
                txtmatndialog.setText(matn_dialog);
                txtyes.setText("ارسال");
                txtno.setText("انصراف");



                // The form dialog is built fresh on each confirm, so fields from an earlier,
                // cancelled form are not carried over.
                txtyes.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {

                        final Dialog dialog_message = new Dialog(Showmatn.this);
                        dialog_message.setContentView(R.layout.dialog_message);
                        TextView txttitledialoge = (TextView) dialog_message.findViewById(R.id.txttitledialoge);
                        final TextView txtsabt = (TextView) dialog_message.findViewById(R.id.txtsabt);
                        final TextView txtcancle = (TextView) dialog_message.findViewById(R.id.txtcancle);
                        final EditText edtfamily = (EditText) dialog_message.findViewById(R.id.edtfamily);
                        final EditText edtname = (EditText) dialog_message.findViewById(R.id.edtname);
                        final EditText edtemail = (EditText) dialog_message.findViewById(R.id.edtemail);
                        final EditText edtmobile = (EditText) dialog_message.findViewById(R.id.edtmobile);
                        final EditText edtmessage = (EditText) dialog_message.findViewById(R.id.edtmessage);

                        txttitledialoge.setTypeface(G.fontiransanas_fa_b);
                        edtfamily.setTypeface(G.fontiransanas_fa_b);
                        edtname.setTypeface(G.fontiransanas_fa_b);
                        edtemail.setTypeface(G.fontiransanas_fa_b);
                        edtmobile.setTypeface(G.fontiransanas_fa_b);
                        edtmessage.setTypeface(G.fontiransanas_fa_b);
                        txtsabt.setTypeface(G.fonttitr);
                        txtcancle.setTypeface(G.fonttitr);


                        txtsabt.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {

                                String message = edtmessage.getText().toString();

                                // An empty message only shows a toast and leaves both dialogs
                                // open; whitespace-only text counts as non-empty and is sent.
                                if(message.equals(""))
                                {
                                    G.toast_short(Showmatn.this , "نوشتن پیام الزامی است");
                                }
                                else
                                {
                                    // The confirmation dialog stays open under the form until a
                                    // valid submit and is closed here. The form closes just before
                                    // the upload starts, so a second submit of the same form
                                    // cannot happen.
                                    dialog_yesno.dismiss();
                                    String name = edtname.getText().toString();
                                    String family = edtfamily.getText().toString();
                                    String mobile = edtmobile.getText().toString();
                                    String email = edtemail.getText().toString();

                                    // Each blank optional field becomes the literal "no", so the
                                    // request never carries an empty parameter.
                                    if(name.equals(""))
                                        name = "no";
                                    if(family.equals(""))
                                        family = "no";
                                    if(mobile.equals(""))
                                        mobile = "no";
                                    if(email.equals(""))
                                        email = "no";

                                    G.toast_short(Showmatn.this , "صبور باشید");
                                    dialog_message.dismiss();
                                    uploadMessage_AndroidNetworking(name,family,mobile,email,message);
                                }
                            }
                        });


                        // Closes only the form; the confirmation dialog under it stays open.
                        txtcancle.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                dialog_message.dismiss();
                            }
                        });

                        dialog_message.show();

                    }
                });


                txtno.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialog_yesno.dismiss();
                    }
                });

                dialog_yesno.show();
            }
        });




        // Flips G.showtarjomeh between "yes" and "no". Any value other than "yes", including a
        // value never set by this screen, becomes "yes".
        imgarmsetad.setOnClickListener(new View.OnClickListener()
       {
           @Override
           public void onClick(View v)
           {
               if(G.showtarjomeh.equals("yes"))
               {
                   G.showtarjomeh = "no";
               }
               else
               {
                   G.showtarjomeh = "yes";
               }

               // The list is rebuilt so that rows bind again and follow the new toggle value.
               recy_showmatn.setAdapter(new RecyAdapShowMatn(Showmatn.this , G.alaki));
               recy_showmatn.setLayoutManager(new LinearLayoutManager(Showmatn.this));

           }
       });


    }// end onCreate



    /**
     * Sends the feedback as query parameters of a GET request and reports the outcome with a toast
     * on the activity. The response must be a JSON object whose "result" field is "ok" for
     * success.
     */
    public void uploadMessage_AndroidNetworking(String name, String family, String mobile, String email, String message)
    {

        // Uri.encode escapes each value, so spaces, "&", "=" and non-Latin text in the message
        // cannot break the query string.
        String url = "https://app-backend.example/InsertMessage?name="+Uri.encode(name)+"&family="+Uri.encode(family)+"&mobile="+Uri.encode(mobile)+"&email="+Uri.encode(email)+"&message="+Uri.encode(message);
        // Logs only the part before '?', so the user's name, contact details and message stay out
        // of the log.
        Log.i("mes2",url.substring(0,url.indexOf('?')));
        // Low priority, with a tag that the networking library can use to find or cancel this
        // request.
        AndroidNetworking.get(url)
                .setTag("getStatus")
                .setPriority(Priority.LOW)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener()
                {
                    @Override
                    public void onResponse(JSONObject jobject_response)
                    {
                        Log.i("mes1",jobject_response.toString());


                        try
                        {
                            // Any other "result" value counts as a failure; a response without the
                            // "result" key throws JSONException and is handled in the catch below.
                            if (jobject_response.getString("result").equals("ok"))
                            {
                                G.toast_short(Showmatn.this, "پیام شما ارسال شد");

                            }
                            else
                            {
                                G.toast_short(Showmatn.this, "پیام ارسال نشد بعدا سعی کنید");

                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                            G.toast_short(Showmatn.this, "پیام ارسال نشد بعدا سعی کنید");
                        }


                    }
                    // Called on transport failure or when the body cannot be parsed as JSON; the
                    // error is logged and a toast is shown.
                    @Override
                    public void onError(ANError anError)
                    {
                        Log.i("mes3",anError.toString());

                        G.toast_short(Showmatn.this, "دریافت اطلاعات انجام نشد،با اطلاعات قبلی وارد شدید");
                    }
                });
    }


    /**
     * Reopens the screen named in G.azkoja_bekoja_2 and finishes this one, so the back stack does
     * not grow. When none of the four values match, the press does nothing and this screen stays
     * open.
     */
    @Override
    public void onBackPressed()
    {
        if (G.azkoja_bekoja_2.equals("main_be_showmatn"))
        {
            Intent intent = new Intent(this,Main.class);
            startActivity(intent);
            finish();
        }

        if (G.azkoja_bekoja_2.equals("subject_be_showmatn"))
        {
            Intent intent = new Intent(this,Subject.class);
            startActivity(intent);
            finish();
        }

        if (G.azkoja_bekoja_2.equals("search_be_showmatn"))
        {
            Intent intent = new Intent(this,Search.class);
            startActivity(intent);
            finish();
        }

        if (G.azkoja_bekoja_2.equals("favorite_be_showmatn"))
        {
            Intent intent = new Intent(this,Favorite.class);
            startActivity(intent);
            finish();
        }

    }



}
