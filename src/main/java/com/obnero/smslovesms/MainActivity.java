/*
 * Acts as the app's home screen. It shows the main layout with a banner ad, starts OneSignal push
 * notifications, and opens one category screen per public View handler, each without a transition
 * animation. Back presses become an exit confirmation dialog. The banner created in onCreate is
 * destroyed in onDestroy, and the adView field links those two steps.
 */
package com.obnero.smslovesms;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.onesignal.OneSignal;

public class MainActivity extends AppCompatActivity {

    /**
     * Null until fbbannerad runs; onDestroy checks for null before destroying it.
     */
    private com.facebook.ads.AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, since fbbannerad finds its container in that layout and
        // would get null before it.
        fbbannerad();
        //OneSignal Init
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        // Notifications that arrive while the app is open show as system notifications, and the
        // device is unsubscribed whenever the user turns notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();


    }

    /**
     * Each handler like this one takes the clicked View, ignores it and starts one activity; the
     * handlers below differ only in the target class.
     */
    public void jonmodin(View view) {

        Intent intent = new Intent(MainActivity.this,JonmodinActivity.class);
        startActivity(intent);
        // Zero for both animation ids turns off the enter and exit animations; the call applies to
        // the startActivity just before it.
        overridePendingTransition(0, 0);
    }

    public void noboborsho(View view) {

        Intent intent = new Intent(MainActivity.this,NoboborshoActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void love(View view) {
        Intent intent = new Intent(MainActivity.this,LoveActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void prem(View view) {
        Intent intent = new Intent(MainActivity.this,PremActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void bondhu(View view) {
        Intent intent = new Intent(MainActivity.this,BondhuActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void bondhudto(View view) {
        Intent intent = new Intent(MainActivity.this,BondhuttoActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void onuparona(View view) {
        Intent intent = new Intent(MainActivity.this,OnuparonaActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void nari(View view) {
        Intent intent = new Intent(MainActivity.this,NariActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void islam(View view) {
        Intent intent = new Intent(MainActivity.this,IslamActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void eid(View view) {
        Intent intent = new Intent(MainActivity.this,EidActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void baba(View view) {
        Intent intent = new Intent(MainActivity.this,BabaActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void akakitto(View view) {
        Intent intent = new Intent(MainActivity.this,AkakittoActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void sadhinota(View view) {
        Intent intent = new Intent(MainActivity.this,ShadhinotaActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void rajnity(View view) {
        Intent intent = new Intent(MainActivity.this,RajnityActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void somaj(View view) {
        Intent intent = new Intent(MainActivity.this,SomajActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void songskity(View view) {
        Intent intent = new Intent(MainActivity.this,SongskityActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void dukkho(View view) {
        Intent intent = new Intent(MainActivity.this,DukkhoActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

     /**
      * super is not called, so Back never closes the screen directly; only the dialog's positive
      * button does.
      */
     @Override
     public void onBackPressed() {

        try{

            AlertDialog.Builder aDialog = new AlertDialog.Builder(this);
            aDialog.setTitle("আপনার দিনটি সুন্দর হোক...");
            aDialog.setMessage("আপনি কি বের হয়ে যেতে চান?");
            // A null listener just dismisses the dialog and leaves the screen open.
            aDialog.setNegativeButton("না", null);
            aDialog.setPositiveButton("হ্যা", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // finishAffinity closes this activity and every activity below it in the
                    // current task that shares its affinity.
                    finishAffinity();
                    finish();
                }
            }).show();

        }catch (Exception e){
            // Any failure while building or showing the dialog is reported as a short toast of its
            // message instead of crashing.
            Toast.makeText(this,e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a banner that was never created.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }


    public void fbbannerad() {
        // Creates a banner 50 dp high; loadAd below starts the request once the banner is attached
        // to the container.
        adView = new com.facebook.ads.AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.main_banner_container);
        adContainer.addView(adView);
        adView.loadAd();

    }
}
