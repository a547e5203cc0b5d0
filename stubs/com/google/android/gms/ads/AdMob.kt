// Stand-in for Google's AdMob SDK (com.google.android.gms.ads), which no registry here serves: just the
// members that MainActivity calls. It fetches nothing; a load finishes a moment later on the main thread
// and each load and show is written to the Android log under the tag "AdMob".
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View

private const val TAG = "AdMob"
private const val LOAD_MILLIS = 500L
private val mainHandler = Handler(Looper.getMainLooper())

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

abstract class AdListener {
    open fun onAdLoaded() {}
}

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val loaded = Runnable { Log.i(TAG, "banner loaded") }

    fun loadAd(request: AdRequest) {
        mainHandler.postDelayed(loaded, LOAD_MILLIS)
    }

    fun pause() {
        Log.i(TAG, "banner paused")
    }

    fun resume() {
        Log.i(TAG, "banner resumed")
    }

    fun destroy() {
        mainHandler.removeCallbacks(loaded)
        Log.i(TAG, "banner destroyed")
    }
}

class InterstitialAd(context: Context) {
    private var adUnitId = ""
    private var listener: AdListener? = null
    private var loaded = false

    fun setAdUnitId(adUnitId: String) {
        this.adUnitId = adUnitId
    }

    fun setAdListener(listener: AdListener) {
        this.listener = listener
    }

    fun loadAd(request: AdRequest) {
        mainHandler.postDelayed({
            loaded = true
            Log.i(TAG, "interstitial $adUnitId loaded")
            listener?.onAdLoaded()
        }, LOAD_MILLIS)
    }

    fun isLoaded() = loaded

    fun show() {
        if (loaded) {
            loaded = false
            Log.i(TAG, "interstitial $adUnitId shown")
        }
    }
}
