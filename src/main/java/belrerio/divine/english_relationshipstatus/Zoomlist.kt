/*
 * Shows one quote received from MainActivity in the intent extra "local" and offers four ways to
 * pass it on: two sends aimed at fixed app packages, a clipboard copy and an open share. onCreate
 * first sets up a Facebook ads SDK banner and interstitial, then reads the extra into value, which
 * each button handler reads when tapped. onDestroy releases both ads.
 */
package belrerio.divine.english_relationshipstatus

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

class Zoomlist : AppCompatActivity() {

    /**
     * Both ad objects are kept in fields so that onDestroy can release them.
     */
    private var adView: AdView? = null

    private var interstitialAd: InterstitialAd? = null


    private var myClip: ClipData? = null
    private var myClipboard: ClipboardManager? = null
    /**
     * Stays empty until onCreate copies the incoming quote into it; the button handlers read it at
     * tap time.
     */
    private var value = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zoomlist)

        //banner facebook ads

        val adViewContainer = findViewById<View>(R.id.adViewContainer) as RelativeLayout
        adView = AdView(this, "FB_BANNER_PLACEMENT_ID", AdSize.BANNER_320_50)
        // The banner is built in code and added to adViewContainer, so the layout only needs that
        // RelativeLayout, not an ad view.
        adViewContainer.addView(adView)
        adView!!.loadAd()
        // Every callback is empty, so load errors, clicks and impressions on the banner have no
        // effect here.
        adView!!.setAdListener(object : com.facebook.ads.AdListener{
            override fun onError(ad: Ad, adError: AdError) {}

            override fun onAdLoaded(ad: Ad) {}

            override fun onAdClicked(ad: Ad) {}

            override fun onLoggingImpression(ad: Ad) {}
        })

        //intersititial add
        interstitialAd = InterstitialAd(this, "FB_INTERSTITIAL_PLACEMENT_ID")
        interstitialAd!!.loadAd()
        interstitialAd!!.setAdListener(object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {}

            override fun onInterstitialDismissed(ad: Ad) {}

            override fun onError(ad: Ad, adError: AdError) {}

            override fun onAdLoaded(ad: Ad) {
                // Shows the full-screen ad as soon as it loads, each time this screen is created
                // and the load succeeds.
                interstitialAd!!.show()

            }

            override fun onAdClicked(ad: Ad) {}

            override fun onLoggingImpression(ad: Ad) {}

        })


        var bundle = intent.extras
        // Precondition: the starting intent must carry extras with the key local, as MainActivity
        // supplies; bundle!! throws if the intent has no extras.
        value = bundle!!.getString("local")

        var textView: TextView = findViewById(R.id.textView) as TextView

        textView.setText(value)



        var hikeButton: ImageView = findViewById(R.id.image1)  as ImageView
        hikeButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                // setPackage limits the send to the app with that package name, and createChooser
                // wraps it with an empty title.
                setPackage("com.bsb.hike")
                putExtra(Intent.EXTRA_TEXT, value)
            }
            startActivity(Intent.createChooser(intent, ""))
        }

        var whatsappButton: ImageView = findViewById(R.id.image2) as ImageView
        whatsappButton.setOnClickListener{
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                // This follows the same pattern as the first button, with a different fixed
                // package.
                setPackage("com.whatsapp")
                putExtra(Intent.EXTRA_TEXT, value)
            }
            startActivity(Intent.createChooser(intent, ""))

        }


        var copyButton : ImageView= findViewById(R.id.image3) as ImageView
        copyButton.setOnClickListener{

            var clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip is labelled with the literal "value" and holds the quote text.
            var clip = ClipData.newPlainText("value",value)
            clipboard.setPrimaryClip(clip)

            Toast.makeText(this, "Text copy", Toast.LENGTH_SHORT).show();
        }

        var shareButton: ImageView = findViewById(R.id.image4) as ImageView
        shareButton.setOnClickListener{
            val sendIntent = Intent()
            sendIntent.setAction(Intent.ACTION_SEND)
            sendIntent.putExtra(Intent.EXTRA_TEXT, value)
            sendIntent.setType("text/plain")
            // Unlike the first two buttons, this send names no package and is not wrapped in a
            // chooser, so the system decides which app receives it.
            startActivity(sendIntent)
        }

        }

    override fun onDestroy() {
        //banner facebook ads
        if (adView != null) {
            // Each ad is destroyed only if it was created; both are assigned in onCreate before
            // super.onDestroy runs.
            adView!!.destroy()
        }
        //end banner ads
        //interstatial ads
        if (interstitialAd != null)
        {
            interstitialAd!!.destroy()
        }
        super.onDestroy()
    }


}
