/*
 * Builds a screen where the user picks a country calling code from a flag spinner, types a number,
 * and opens a wa.me link for that number. onCreate binds the views, fills two parallel arrays of
 * codes and flag drawables, and hands them to the inner SpinnerAdapter. The spinner listener
 * stores the chosen code in ulkeKodu, and the send button reads it later. A second view shares the
 * app's store link through the system chooser, and two banner ads are requested once the ad SDK is
 * started.
 */
package com.valratix.kig;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity {

    Button mesaj;
    TextView paylas;
    EditText numara;
    /**
     * Code picked in the spinner, with no leading plus; it is null until the spinner reports a
     * selection.
     */
    String ulkeKodu;
    String[] ulkeKodlari;
    Spinner ulkelerSpinner;
    private AdView mAdViewUst;
    private AdView mAdViewAlt;
    Integer[] ulkeBayraklari;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        numara = (EditText) findViewById(R.id.numara);
        paylas = (TextView) findViewById(R.id.paylas);
        mesaj = (Button) findViewById(R.id.mesaj);
        ulkelerSpinner = (Spinner) findViewById(R.id.ulkelerSpinner);
        mAdViewUst = (AdView) findViewById(R.id.adViewUst);
        mAdViewAlt = (AdView) findViewById(R.id.adViewAlt);

        // Codes and flags are parallel arrays of 14 entries each: index i of one must match index
        // i of the other, because the adapter reads both at the same position.
        ulkeKodlari = new String[]{
                "90",
                "49",
                "1",
                "44",
                "86",
                "82",
                "852",
                "886",
                "65",
                "41",
                "45",
                "31",
                "47",
                "33"};
        ulkeBayraklari = new Integer[]{
                R.drawable.tr,
                R.drawable.de,
                R.drawable.abd,
                R.drawable.gb,
                R.drawable.cn,
                R.drawable.kr,
                R.drawable.hk,
                R.drawable.tw,
                R.drawable.sg,
                R.drawable.ch,
                R.drawable.dk,
                R.drawable.nl,
                R.drawable.no,
                R.drawable.fr
        };

        // The codes are the adapter's items, so getItemAtPosition later returns a code string.
        SpinnerAdapter adapter = new SpinnerAdapter(getApplicationContext(), R.layout.item_spinner, ulkeKodlari, ulkeBayraklari);

        ulkelerSpinner.setAdapter(adapter);
        ulkelerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0, for example, gives "90".
                ulkeKodu = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mesaj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url ="https://Wa.me/" + ulkeKodu + numara.getText();
                Uri gidecegimizAdres = Uri.parse(url);
                Intent gidecegimizIntent = new Intent(Intent.ACTION_VIEW, gidecegimizAdres);
                // ACTION_VIEW lets whatever app handles the link open it, whether a chat app or a
                // browser.
                startActivity(gidecegimizIntent);
            }
        });

        paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri gidecegimizAdres = Uri.parse("https://play.google.com/store/apps/details?id=com.valratix.kig");
                // Parsing and then calling toString gives back the same text, which is shared as
                // plain text.
                shareMyMessage(gidecegimizAdres.toString());
            }
        });

        // The completion listener is empty, and the ad loads below do not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequestUst = new AdRequest
                .Builder()
                .build();
        // Each banner gets its own request.
        mAdViewUst.loadAd(adRequestUst);

        AdRequest adRequestAlt = new AdRequest
                .Builder()
                .build();
        mAdViewAlt.loadAd(adRequestAlt);

    }

    /**
     * Diğer kişilere mesaj oluşturma ve paylaşma :)
     */
    protected void shareMyMessage(String metin) {
        // A plain-text ACTION_SEND wrapped in a chooser shows the app picker on every share, using
        // the given title.
        Intent myIntent = new Intent(Intent.ACTION_SEND);
        myIntent.setType("text/plain");
        myIntent.putExtra(Intent.EXTRA_TEXT, metin);
        startActivity(Intent.createChooser(myIntent, "Gönderiyi paylaş !! "));
    }

    /**
     * Keeps its own references to the code and flag arrays so that each row can show both the text
     * and the image.
     */
    protected class SpinnerAdapter extends ArrayAdapter {

        Integer[] Image;
        String[] Text;

        public SpinnerAdapter(Context baglam, int spinner_item, String[] ulkeKodlari, Integer[] ulkeBayraklari) {
            super(baglam, spinner_item, ulkeKodlari);
            Image = ulkeBayraklari;
            Text = ulkeKodlari;
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused; attachToRoot is
            // false because the spinner adds the row itself.
            View row = getLayoutInflater().inflate(R.layout.item_spinner, parent, false);

            TextView kod = (TextView) row.findViewById(R.id.kod);
            ImageView bayrak = (ImageView) row.findViewById(R.id.bayrak);

            // The position must be valid in both arrays; if one array were shorter, this would
            // throw ArrayIndexOutOfBoundsException.
            kod.setText(Text[position]);
            bayrak.setImageResource(Image[position]);

            return row;
        }

        /**
         * The drop-down list and the closed spinner use the same row layout.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

    }
}
