/*
 * Runs a scripted chat: ten prompt texts each reveal a fixed pair of message layouts when tapped,
 * the first at once and its partner 500 ms later. Pair N is the layout whose name spells the
 * number plus the one with its last letter doubled, both tied to txtN. A reset dialog hides every
 * pair and shows all prompts again, an about dialog only displays content, and two buttons open
 * VoiceCallActivity and VideoCallActivity on top of this screen.
 */
package com.lorveno.video.call;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ChatActivity extends AppCompatActivity {
    /**
     * Each dialog is built anew every time its button is tapped; the field holds the latest
     * instance so that dialog's own button listeners can dismiss it.
     */
    private Dialog ResetDialoge, AboutDialoge;
CircleImageView voice_Call,video_call,about;
/**
 * Twenty layouts in ten pairs: the plain name shows as soon as its prompt is tapped, and the name
 * with the doubled last letter follows after the delay.
 */
LinearLayout layoutone,layoutonee,layouttwo,layouttwoo,layoutthree,layoutthreee,layoutfour,layoutfourr,
        layoutfive,layoutfivee,layoutsix,layoutsixx,layoutseven,layoutsevenn,layouteight,layouteightt,layoutnine,layoutninee,layoutten,layouttenn;

/**
 * One prompt per pair; a prompt is hidden once used and only the reset dialog shows it again.
 */
TextView txt1,txt2,txt3,txt4,txt5,txt6,txt7,txt8,txt9,txt10;
ImageView image_reset;
/**
 * Looked up from the reset dialog's layout and reassigned each time that dialog is built.
 */
TextView yes,no;
ArrayList<String>list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);



        // The reset icon opens the dialog that returns the chat to its starting state.
        image_reset=findViewById(R.id.image_reset);

        layoutone=findViewById(R.id.layoutone);
        // All twenty layouts start hidden so only the prompts show; the reset dialog's yes button
        // restores exactly this state.
        layoutone.setVisibility(View.GONE);
        layoutonee=findViewById(R.id.layoutonee);
        layoutonee.setVisibility(View.GONE);

        layouttwo=findViewById(R.id.layouttwo);
        layouttwo.setVisibility(View.GONE);
        layouttwoo=findViewById(R.id.layouttwoo);
        layouttwoo.setVisibility(View.GONE);

        layoutthree=findViewById(R.id.layoutthree);
        layoutthree.setVisibility(View.GONE);
        layoutthreee=findViewById(R.id.layoutthreee);
        layoutthreee.setVisibility(View.GONE);


        layoutfour=findViewById(R.id.layoutfour);
        layoutfour.setVisibility(View.GONE);
        layoutfourr=findViewById(R.id.layoutfourr);
        layoutfourr.setVisibility(View.GONE);


        layoutfive=findViewById(R.id.layoutfive);
        layoutfive.setVisibility(View.GONE);
        layoutfivee=findViewById(R.id.layoutfivee);
        layoutfivee.setVisibility(View.GONE);


        layoutsix=findViewById(R.id.layoutsix);
        layoutsix.setVisibility(View.GONE);
        layoutsixx=findViewById(R.id.layoutsixx);
        layoutsixx.setVisibility(View.GONE);


        layoutseven=findViewById(R.id.layoutseven);
        layoutseven.setVisibility(View.GONE);
        layoutsevenn=findViewById(R.id.layoutsevenn);
        layoutsevenn.setVisibility(View.GONE);

        layouteight=findViewById(R.id.layouteight);
        layouteight.setVisibility(View.GONE);
        layouteightt=findViewById(R.id.layouteightt);
        layouteightt.setVisibility(View.GONE);

        layoutnine=findViewById(R.id.layoutnine);
        layoutnine.setVisibility(View.GONE);
        layoutninee=findViewById(R.id.layoutninee);
        layoutninee.setVisibility(View.GONE);

        layoutten=findViewById(R.id.layoutten);
        layoutten.setVisibility(View.GONE);
        layouttenn=findViewById(R.id.layouttenn);
        layouttenn.setVisibility(View.GONE);




        // The dialog is built before show because the ResetDialoge field is null until the first
        // build.
        image_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResetDialoge();
                ResetDialoge.show();
            }
        });

        voice_Call=findViewById(R.id.voice_call);
         video_call=findViewById(R.id.video_Call);
       about=findViewById(R.id.about);

        // Ten prompt views, one per layout pair; their wording is set just below, while nothing
        // here sets what the message layouts contain.
        txt1=findViewById(R.id.text1);
        txt2=findViewById(R.id.text2);
        txt3=findViewById(R.id.text3);
        txt4=findViewById(R.id.text4);
        txt5=findViewById(R.id.text5);
        txt6=findViewById(R.id.text6);
        txt7=findViewById(R.id.text7);
        txt8=findViewById(R.id.text8);
        txt9=findViewById(R.id.text9);
        txt10=findViewById(R.id.text10);

        txt1.setText("Hello!");
        txt2.setText("How are You?");
        txt3.setText("What Your Name");
        txt4.setText("How old are You?");
        txt5.setText("Nice to meet you");
        txt6.setText("Where are you from ?");
        txt7.setText("What kindof food you like");
        txt8.setText("Do You Like the Application");
        txt9.setText("Where are you?");
        txt10.setText("GoodBye");

        txt1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The prompt hides so the same pair cannot be revealed twice before a reset.
                txt1.setVisibility(View.GONE);
                layoutone.setVisibility(View.VISIBLE);
                // A Handler made on the main thread posts to the main looper, so the runnable can
                // touch views. Tapped at 0 ms, layoutone appears at once and layoutonee at about
                // 500 ms.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        layoutonee.setVisibility(View.VISIBLE);
                    }
                }, 500);



            }
        });
        // Same reveal for pair two: layouttwo now, layouttwoo after 500 ms.
        txt2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                txt2.setVisibility(View.GONE);
                layouttwo.setVisibility(View.VISIBLE);
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        layouttwoo.setVisibility(View.VISIBLE);
                    }
                }, 500);


            }
        });
        // Pair three reveals in the same order: layoutthree now, layoutthreee after the delay.
        txt3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                txt3.setVisibility(View.GONE);
                layoutthree.setVisibility(View.VISIBLE);
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        layoutthreee.setVisibility(View.VISIBLE);
                    }
                }, 500);


            }
        });
        // Pair four; each listener posts on its own new Handler, so several taps within half a
        // second each complete their own reveal.
        txt4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                txt4.setVisibility(View.GONE);
                layoutfour.setVisibility(View.VISIBLE);
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        layoutfourr.setVisibility(View.VISIBLE);
                    }
                }, 500);


            }
        });
        // Pair five, same order and delay: layoutfive, then layoutfivee.
        txt5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                txt5.setVisibility(View.GONE);
                layoutfive.setVisibility(View.VISIBLE);
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        layoutfivee.setVisibility(View.VISIBLE);
                    }
                }, 500);


            }
        });
        // Pair six: layoutsix at once, layoutsixx after 500 ms.
        txt6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                txt6.setVisibility(View.GONE);
                layoutsix.setVisibility(View.VISIBLE);
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        layoutsixx.setVisibility(View.VISIBLE);
                    }
                }, 500);


            }
        });
        // Pair seven: layoutseven at once, layoutsevenn after 500 ms.
        txt7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                txt7.setVisibility(View.GONE);
                layoutseven.setVisibility(View.VISIBLE);
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        layoutsevenn.setVisibility(View.VISIBLE);
                    }
                }, 500);


            }
        });
        // Pair eight: layouteight at once, layouteightt after 500 ms.
        txt8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                txt8.setVisibility(View.GONE);
                layouteight.setVisibility(View.VISIBLE);
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        layouteightt.setVisibility(View.VISIBLE);
                    }
                }, 500);


            }
        });
        // Pair nine: layoutnine at once, layoutninee after 500 ms.
        txt9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                txt9.setVisibility(View.GONE);
                layoutnine.setVisibility(View.VISIBLE);
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        layoutninee.setVisibility(View.VISIBLE);
                    }
                }, 500);


            }
        });
        // Pair ten, the last prompt; its partner layout is layouttenn.
        txt10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                txt10.setVisibility(View.GONE);
                layoutten.setVisibility(View.VISIBLE);
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        layouttenn.setVisibility(View.VISIBLE);
                    }
                }, 500);


            }
        });




        // This screen is not finished, so it stays in the back stack with its revealed messages;
        // the accept screens start ChatActivity with a plain intent rather than finishing back to
        // it.
        voice_Call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChatActivity.this, VoiceCallActivity.class));
            }
        });
        // The video button works the same way, opening VideoCallActivity above this screen.
        video_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChatActivity.this, VideoCallActivity.class));
            }
        });

        // The about dialog is rebuilt on every tap and shown straight away.
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutDialoge();
                AboutDialoge.show();
            }
        });


    }


    /**
     * Builds the reset confirmation over the whole window. requestFeature has to come before
     * setContentView or the window rejects it, and the transparent background lets the layout draw
     * its own shape. Being cancelable, backing out closes it without resetting anything.
     */
    private void ResetDialoge() {

        ResetDialoge = new Dialog(ChatActivity.this, R.style.mydialog);
        ResetDialoge.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ResetDialoge.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // MATCH_PARENT in both directions lets the dialog layout cover the whole screen.
        ResetDialoge.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ResetDialoge.setCancelable(true);
        ResetDialoge.setContentView(R.layout.reset_layout);

        // Found in the dialog's content view, so these lookups must follow setContentView.
        yes = ResetDialoge.findViewById(R.id.yes);
        no = ResetDialoge.findViewById(R.id.no);


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hides both layouts of all ten pairs, covering any that were revealed.
                layoutone.setVisibility(View.GONE);
                layoutonee.setVisibility(View.GONE);
                layouttwo.setVisibility(View.GONE);
                layouttwoo.setVisibility(View.GONE);
                layoutthree.setVisibility(View.GONE);
                layoutthreee.setVisibility(View.GONE);
                layoutfour.setVisibility(View.GONE);
                layoutfourr.setVisibility(View.GONE);
                layoutfive.setVisibility(View.GONE);
                layoutfivee.setVisibility(View.GONE);
                layoutsix.setVisibility(View.GONE);
                layoutsixx.setVisibility(View.GONE);
                layoutseven.setVisibility(View.GONE);
                layoutsevenn.setVisibility(View.GONE);
                layouteight.setVisibility(View.GONE);
                layouteightt.setVisibility(View.GONE);
                layoutnine.setVisibility(View.GONE);
                layoutninee.setVisibility(View.GONE);
                layoutten.setVisibility(View.GONE);
                layouttenn.setVisibility(View.GONE);



                // Brings every prompt back so each pair can be revealed again.
                txt1.setVisibility(View.VISIBLE);
                txt2.setVisibility(View.VISIBLE);
                txt3.setVisibility(View.VISIBLE);
                txt4.setVisibility(View.VISIBLE);
                txt5.setVisibility(View.VISIBLE);
                txt6.setVisibility(View.VISIBLE);
                txt7.setVisibility(View.VISIBLE);
                txt8.setVisibility(View.VISIBLE);
                txt9.setVisibility(View.VISIBLE);
                txt10.setVisibility(View.VISIBLE);
                // Dismissed only after the chat is reset, so the dialog closes onto the restored
                // screen.
                ResetDialoge.dismiss();

            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog and leaves the chat as it is.
                ResetDialoge.dismiss();
            }
        });


    }

    /**
     * Same full-screen, transparent, untitled window as the reset dialog, but with the about
     * content and no buttons wired, so cancelling it, such as with the back button, is how it
     * closes.
     */
    private void AboutDialoge() {

        AboutDialoge = new Dialog(ChatActivity.this, R.style.mydialog);
        AboutDialoge.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        AboutDialoge.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AboutDialoge.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AboutDialoge.setCancelable(true);
        AboutDialoge.setContentView(R.layout.about_dialoge);

    }



}
