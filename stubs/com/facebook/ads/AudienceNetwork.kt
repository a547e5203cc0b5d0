// Stand-in for Meta's Audience Network SDK (com.facebook.ads), whose ad service can't be reached here:
// just the members that Zoomlist calls. It fetches nothing; a load finishes a moment later on the main
// thread and each load and show is written to the Android log under the tag "AudienceNetwork".
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

private const val TAG = "AudienceNetwork"
private const val LOAD_MILLIS = 500L
private val mainHandler = Handler(Looper.getMainLooper())

interface Ad

class AdError

enum class AdSize { BANNER_320_50 }

interface AdListener {
    fun onError(ad: Ad, adError: AdError)
    fun onAdLoaded(ad: Ad)
    fun onAdClicked(ad: Ad)
    fun onLoggingImpression(ad: Ad)
}

interface InterstitialAdListener : AdListener {
    fun onInterstitialDisplayed(ad: Ad)
    fun onInterstitialDismissed(ad: Ad)
}

class AdView(context: Context, private val placementId: String, adSize: AdSize) : View(context), Ad {
    private var listener: AdListener? = null
    private val loaded = Runnable {
        Log.i(TAG, "banner $placementId loaded")
        listener?.onAdLoaded(this)
    }

    fun setAdListener(listener: AdListener) {
        this.listener = listener
    }

    fun loadAd() {
        mainHandler.postDelayed(loaded, LOAD_MILLIS)
    }

    fun destroy() {
        mainHandler.removeCallbacks(loaded)
        Log.i(TAG, "banner $placementId destroyed")
    }
}

class InterstitialAd(context: Context, private val placementId: String) : Ad {
    private var listener: InterstitialAdListener? = null
    private var loaded = false
    private val load = Runnable {
        loaded = true
        Log.i(TAG, "interstitial $placementId loaded")
        listener?.onAdLoaded(this)
    }

    fun setAdListener(listener: InterstitialAdListener) {
        this.listener = listener
    }

    fun loadAd() {
        mainHandler.postDelayed(load, LOAD_MILLIS)
    }

    fun show(): Boolean {
        if (!loaded) return false
        loaded = false
        Log.i(TAG, "interstitial $placementId shown")
        listener?.onInterstitialDisplayed(this)
        return true
    }

    fun destroy() {
        mainHandler.removeCallbacks(load)
        Log.i(TAG, "interstitial $placementId destroyed")
    }
}
