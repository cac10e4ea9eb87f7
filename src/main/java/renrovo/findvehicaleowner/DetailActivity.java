/*
 * Shows the vehicle record held in MainActivity.dataModel as eleven label and value rows, plus a
 * Facebook banner and an AdMob interstitial when ads are enabled. onCreate inflates the layout,
 * fills the rows through setView, then creates the ads. The interstitial sits in front of leaving:
 * the back button in the layout and the system back key both show it if it has loaded, and closing
 * it finishes the activity. Otherwise back works as normal.
 */
package renrovo.findvehicaleowner;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class DetailActivity extends AppCompatActivity {
    /**
     * Always created in onCreate, even with ads off, so the back handlers can call isLoaded
     * without a null check. With no ad unit set and no load requested, it never reports loaded.
     */
    private InterstitialAd mInterstitialAd;
    public boolean isvisit = false;
    private ImageView back_Press;
    private TextView txtLabel1, txtValue1, txtLabel2, txtValue2, txtLabel3, txtValue3, txtLabel4, txtValue4, txtLabel5, txtValue5, txtLabel6, txtValue6;
    private TextView txtLabel7, txtValue7, txtLabel8, txtValue8, txtLabel9, txtValue9, txtLabel10, txtValue10, txtLabel11, txtValue11;
    private InteractiveScrollView scrollView;
    private com.facebook.ads.AdView adView;

    /**
     * Starts loading an interstitial into mInterstitialAd; isLoaded turns true only after this
     * load completes.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setView must follow setContentView, because it looks up views that exist only once this
        // layout is inflated.
        setContentView(R.layout.content_detail2);
        setView();
        // Pans the window instead of resizing it when a soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        isvisit = false;
        if (Zentura_Const.isActive_adMob) {
            RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
            // The banner size is fixed at 320 by 50. The view is added to the container before
            // loadAd, so it shows once the ad arrives.
            adView = new com.facebook.ads.AdView(this, Zentura_Const.FB_BANNER_AD_PUB_ID, com.facebook.ads.AdSize.BANNER_320_50);
            // Add the ad view to your activity layout
            adViewContainer.addView(adView);
            // Request an ad
            adView.loadAd();
        }
        mInterstitialAd = new InterstitialAd(this);
        if (Zentura_Const.isActive_adMob) {
            mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                // Closing the ad ends the activity, so an ad shown from either back path takes the
                // place of the back navigation itself.
                @Override
                public void onAdClosed() {
                    finish();
                    requestNewInterstitial();
                }
            });
            requestNewInterstitial();
        }
    }

    /**
     * Looks up each view and writes all eleven labels, then copies the matching field of
     * MainActivity.dataModel into each value view. MainActivity.dataModel must be non-null before
     * this runs.
     */
    private void setView() {
        back_Press = findViewById(R.id.back_Press);
        scrollView = findViewById(R.id.scrollView);
        txtLabel1 = findViewById(R.id.txtLabel1);
        txtValue1 = findViewById(R.id.txtValue1);
        txtLabel2 = findViewById(R.id.txtLabel2);
        txtValue2 = findViewById(R.id.txtValue2);

        txtLabel3 = findViewById(R.id.txtLabel3);
        txtValue3 = findViewById(R.id.txtValue3);
        txtLabel4 = findViewById(R.id.txtLabel4);
        txtValue4 = findViewById(R.id.txtValue4);
        txtLabel5 = findViewById(R.id.txtLabel5);
        txtValue5 = findViewById(R.id.txtValue5);
        txtLabel6 = findViewById(R.id.txtLabel6);
        txtValue6 = findViewById(R.id.txtValue6);
        txtLabel7 = findViewById(R.id.txtLabel7);
        txtValue7 = findViewById(R.id.txtValue7);
        txtLabel8 = findViewById(R.id.txtLabel8);
        txtValue8 = findViewById(R.id.txtValue8);
        txtLabel9 = findViewById(R.id.txtLabel9);
        txtValue9 = findViewById(R.id.txtValue9);
        txtLabel10 = findViewById(R.id.txtLabel10);
        txtValue10 = findViewById(R.id.txtValue10);
        txtLabel11 = findViewById(R.id.txtLabel11);
        txtValue11 = findViewById(R.id.txtValue11);
        txtLabel1.setText("Registration No :");
        txtLabel2.setText("Owner Name :");
        txtLabel3.setText("Registration Date :");
        txtLabel4.setText("Model Name :");
        txtLabel5.setText("Vehicle Age :");
        txtLabel6.setText("Vehicle Class :");
        txtLabel7.setText("Fuel Type :");
        txtLabel8.setText("Chasis Number :");
        txtLabel9.setText("Engine Number :");
        // The City row shows the rto field.
        txtLabel10.setText("City :");
        txtLabel11.setText("State :");
        // A null field skips its setText, leaving whatever text the layout gives that value view.
        if (MainActivity.dataModel.getRegn_number() != null) {
            txtValue1.setText(MainActivity.dataModel.getRegn_number());
        }
        if (MainActivity.dataModel.getName() != null) {
            txtValue2.setText(MainActivity.dataModel.getName());
        }
        if (MainActivity.dataModel.getRdate() != null) {
            txtValue3.setText(MainActivity.dataModel.getRdate());
        }
        if (MainActivity.dataModel.getMaker() != null) {
            txtValue4.setText(MainActivity.dataModel.getMaker());
        }
        if (MainActivity.dataModel.getVh_age() != null) {
            txtValue5.setText(MainActivity.dataModel.getVh_age());
        }
        if (MainActivity.dataModel.getVh_class() != null) {
            txtValue6.setText(MainActivity.dataModel.getVh_class());
        }
        if (MainActivity.dataModel.getFuel_type() != null) {
            txtValue7.setText(MainActivity.dataModel.getFuel_type());
        }
        if (MainActivity.dataModel.getChassis_number() != null) {
            txtValue8.setText(MainActivity.dataModel.getChassis_number());
        }
        if (MainActivity.dataModel.getEngine_number() != null) {
            txtValue9.setText(MainActivity.dataModel.getEngine_number());
        }
        if (MainActivity.dataModel.getRto() != null) {
            txtValue10.setText(MainActivity.dataModel.getRto());
        }
        if (MainActivity.dataModel.getState() != null) {
            txtValue11.setText(MainActivity.dataModel.getState());
        }
        // Makes the same choice as onBackPressed: show the interstitial if it has loaded, else go
        // back. onBackPressed checks isLoaded again, so here it takes its super branch.
        back_Press.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    onBackPressed();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    /**
     * With ads off or no ad loaded yet, back falls through to the normal behaviour. Otherwise the
     * press only shows the ad, and onAdClosed finishes the activity later.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

}
