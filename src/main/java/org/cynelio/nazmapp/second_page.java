/*
 * Shows a menu screen whose buttons each open another activity. Buttons btn1 to btn11 all launch
 * Json_parshings with a String extra named "count" holding that button's number, "1" to "11", so
 * one target screen serves eleven entries told apart only by that extra. Buttons btn12, btn13 and
 * btn15 start New_videos, Youtube and Favorite with no extras. All wiring happens once in
 * onCreate, after the layout is inflated.
 */
package org.cynelio.nazmapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class second_page extends AppCompatActivity {
    Button btn1;
    Button btn2;
    /**
     * Each button field is bound in onCreate to one layout id, in order from btn1 to btn15, and
     * keeps that reference for the life of the activity.
     */
    Button btn3,btn4,btn5,btn6,btn7,btn8,btn9,btn10,btn11,btn12,btn13,btn14,btn15;
    /**
     * Shared by all eleven numbered listeners: each click overwrites it just before building its
     * Intent, so it only ever holds the most recently chosen number, and the receiving screen gets
     * the value through the extra, not through this field.
     */
    private String count;
    ActionBar actionBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, because they search the
        // inflated view tree; looking up ids before this would return null, and setting a listener
        // on null throws a NullPointerException.
        setContentView(R.layout.second_pages);
        actionBar = getSupportActionBar();
        Actionbar_Activity.customTitle(getLayoutInflater(), actionBar);
        // A layout id absent from second_pages would leave its field null and make the matching
        // setOnClickListener call crash during onCreate.
        btn1 = findViewById(R.id.btn_dure_samin);
        btn2 = findViewById(R.id.kalam_mohamad);
        btn3 = findViewById(R.id.kalam_tahir);
        btn4 = findViewById(R.id.dure_adan);
        btn5 = findViewById(R.id.bukhare_dil);
        btn6 = findViewById(R.id.hadarat_mirjaNashir);
        btn7 = findViewById(R.id.yejindagi_haihamari);
        btn8 = findViewById(R.id.sakib_jiravi);
        btn9 = findViewById(R.id.mubarak_ahamad);
        btn10 = findViewById(R.id.jamilUrRahaman);
        btn11 = findViewById(R.id.miskulegias);
        btn12 = findViewById(R.id.new_najaams);
        btn13 = findViewById(R.id.vidio_najams);
        btn14 = findViewById(R.id.najms_podecast);
        btn15 = findViewById(R.id.favorites);

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked example: tapping btn1 stores "1" and sends the extra "count" with value
                // "1"; the number is passed as text, so the receiver must read a String extra, not
                // an int.
                count = "1";
                // Every numbered button targets the same class; the only difference between these
                // eleven handlers is the literal assigned to count.
                Intent intent = new Intent(getApplicationContext(), Json_parshings.class);
                intent.putExtra("count", count);
                startActivity(intent);
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = "2";
                Intent intent = new Intent(getApplicationContext(), Json_parshings.class);
                intent.putExtra("count", count);
                startActivity(intent);
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = "3";
                Intent intent = new Intent(getApplicationContext(), Json_parshings.class);
                intent.putExtra("count", count);
                startActivity(intent);
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = "4";
                Intent intent = new Intent(getApplicationContext(), Json_parshings.class);
                intent.putExtra("count", count);
                startActivity(intent);
            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = "5";
                Intent intent = new Intent(getApplicationContext(), Json_parshings.class);
                intent.putExtra("count", count);
                startActivity(intent);
            }
        });
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = "6";
                Intent intent = new Intent(getApplicationContext(), Json_parshings.class);
                intent.putExtra("count", count);
                startActivity(intent);
            }
        });
        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = "7";
                Intent intent = new Intent(getApplicationContext(), Json_parshings.class);
                intent.putExtra("count", count);
                startActivity(intent);
            }
        });
        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = "8";
                Intent intent = new Intent(getApplicationContext(), Json_parshings.class);
                intent.putExtra("count", count);
                startActivity(intent);
            }
        });
        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = "9";
                Intent intent = new Intent(getApplicationContext(), Json_parshings.class);
                intent.putExtra("count", count);
                startActivity(intent);
            }
        });
        btn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two-digit entries stay plain strings, so btn10 sends "10" and btn11 sends "11",
                // with no padding or conversion.
                count = "10";
                Intent intent = new Intent(getApplicationContext(), Json_parshings.class);
                intent.putExtra("count", count);
                startActivity(intent);
            }
        });
        btn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = "11";
                Intent intent = new Intent(getApplicationContext(), Json_parshings.class);
                intent.putExtra("count", count);
                startActivity(intent);
            }
        });
        btn12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the numbered buttons, this handler uses the activity itself as the
                // context and attaches no extra, so New_videos starts with nothing but its class
                // name.
                Intent newvideo = new Intent(second_page.this, New_videos.class);
                startActivity(newvideo);
            }
        });
        btn13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Youtube is opened the same way as New_videos, with the activity as context and
                // no data attached.
                Intent youtube = new Intent(second_page.this, Youtube.class);
                startActivity(youtube);
            }
        });

        btn15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favorite is likewise started with no extras.
                Intent favorite = new Intent(second_page.this, Favorite.class);
                startActivity(favorite);
            }
        });
    }

    /**
     * Only forwards to the superclass; no field is cleared or released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
