/*
 * Shows the fixed statuses array as a scrolling list and passes the tapped row's text to Zoomlist
 * in the intent extra keyed "local". onCreate does all setup in one pass: it starts a Google
 * banner load, then creates and loads an interstitial that shows itself once loading finishes,
 * then binds the array to the list and installs the tap listener. The banner reference is shared
 * with the lifecycle overrides, which pass pause, resume and destroy on to it. The back key goes
 * to AppRater.app_launched instead of the default handling.
 */
package belrerio.divine.english_relationshipstatus

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

/**
 * List screen, opened by the splash. It lists every string in statuses and opens Zoomlist with the
 * tapped row's text.
 * It also loads a banner and a full-screen ad each time it is created.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Assigned from the layout in onCreate; onPause, onResume and onDestroy still test it for null
     * before calling into it, so they do nothing if it is unset.
     */
    private var mAdView: AdView? = null

     internal var bb: ArrayAdapter<String>? = null

    /**
     * lateinit, so reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException; showInterstitial depends on it and runs only from the
     * listener set up in onCreate.
     */
    internal lateinit var mInterstitialAd:  InterstitialAd;

    /**
     * Source data for the list, shown in array order, so row position n displays statuses[n].
     * Entries are not deduplicated, so a repeated quote shows as separate rows. Leading spaces in
     * some entries stay part of the text that is shown, passed to Zoomlist and shared from there.
     */
    internal val statuses = arrayOf(" If you kiss my neck, I'm not responsible for what happens next...",
    "Relationship Status: Waiting for a miracle!",
    "I'm in love with my mobile. It's getting pretty serious.",
    " I'm not single, I'm not taken. I'm simply on research for the one who deserves my heart. Because they say good things take time.",
    " Find someone who can change your life, and not just your relationship status.",
    "Friendzoned should be a relationship status in Facebook.",
    "Any person can say that they love you. Only a few will actually prove it.",
    "Facebook needs a relationship status that says, been there, done that... no thanks!",
    " Relationship Status: Sleeping in my bed diagonally. Sometimes with Pizza!",
    " Facebook should have a limit on how many times you can change your relationship status. After 3 it should default to 'Unstable'",
    "There should be a relationship status for 'I don't even know what's going on.'",
    "I don't understand those couples that fight and a minute later change their Facebook status to 'Single'",
    "I fight with my parents but you don't see me change my status to 'Orphan'",
    "There should be a relationship status for 'I don't even know what's going on.'",
    "Before I met you, I never knew what it was like to be able to look at someone and smile for no reason.",
    "Current Relationship Status: Sleeping diagonally across the Queen size bed.",
    "Current Relationship Status: Made dinner for two. Ate both.",
    "The best relationship usually begins unexpectedly.",
    " Choose me. Or lose me. I'm not a backup plan and definitely not a second choice.",
    "'Single' and 'Relationship' are just titles. Your heart determines your true relationship status.",
    "Relationship Status: Single by choice. Her choice.",
    "Relationship Status: Looking for a Wi-Fi connection.",
    "My gum lasts longer than new age Facebook relationship.",
    " Love + Trust + Loyalty = Unbreakable Relationship",
    " There should be a relationship status on Facebook called, 'I don't know what the hell is going on.'",
    " Instead of 'Single' as a relationship status, I prefer 'Independently owned and operated.'",
    " Being Married won't heal you and being Single won't kill you waiting on God is Never a waste of time.",
    " I'm ready to change my Facebook relationship status if you are.",
    " 2016: Single,  2017: Single ... 2020: Single",
    " Never define yourself by your relationship status, your income or your looks. It's your generosity, kindness and compassion that counts.",
    "Single and in a relationship are just titles. Your heart determines your true relationship status.",
    " No, I'm not single. I'm in a long distance relationship because my boyfriend lives in the future.",
    " I'm not perfect. I'll annoy you, piss you off, say stupid things, then take it all back. But put that all aside, and you'll never find a person who cares or loves you more than me.",
    "Physical attractions are common, but a real mental connection is rare. If you find it, hold onto it.",
    " The greatest relationships are the ones you never expected to be in.",
    " A true relationship is two unperfect people refusing to give up on each other.",
    " Real man make your panties wet, not your eyes.",
    "When someone makes you the happiest person and the saddest person at the same time, that's when it's real. That's when it's worth something.",
    "Don't worry when I fight with you, worry when I stop because it means there's nothing left for us to fight for.",
    " Some people come into your life and you just know you will never be able to replace them if they left.",
    " Best relationship talk like best friends, play like children, argue like husband and wife, protect each wife, protect each other like brother and sister.",
    " Real men make your panties wet, not your eyes.",
    "I want us to last. I don't want to have an amazing couple of months and then it be all over in a flash. I don't want to experience the feelings of hurt, confusion, and disappointment again. No matter what we run into and no matter how hard things get, I want us to stick together.",
    " Don't mix bad words with your bad mood. You'll have many opportunities to change a mood, but you'll never get the opportunity to replace the words you spoke.",
    " I'm jealous of people who get to see you every day.",
    "It's amazing how one day someone walks into your life and you can't remember how you ever lived without them.",
    " Relationship include: fights, jealousy, arguments, faith, tears, disagreements, but a real relationship fights through all that with love.",
    "The best feeling in the world is knowing that you actually mean something to someone.",
    "The most desired gift of love is not diamonds or roses or chocolate. It is focused attention.",
    " I've come to realize that the only people I want in my life are the ones who want me in theirs even when I have nothing else to offer them but myself.",
    "Meeting you was fate, becoming your friend was a choice, falling in love with you was beyond my control.",
    " Someday, someone might come into your life and love you the way you've always wanted.",
    "When I text you, it means I miss you. When I don't text you, it means I'm waiting for you to miss me.",
    "A morning text doesn't only mean 'Good Morning'. It also means 'I think about you when I wake up'.",
    "No one said a relationship would be easy.",
    "Apologizing does not always mean that you're wrong and the other person is right. It just means that you value your relationship more than your ego.",
    "Never above you. Never below you. Always beside you.",
    "Every relationship goes through a struggle, but only strong relationships get through it.",
    "Ultimately the bond of all companionship, whether in marriage or in friendship, is a conversation.",
    "Touch her heart not her body, steal her attention not her virginity. Make her smile don't waste her tears.",
    "When I'm with you, hours feel like seconds, when we're apart, days feel like years.",
    "No matter how impossible, unattainable, or unimaginable something may seem. If it's meant to be, it'll be.",
    "Whether it's a friendship or relationship, all bonds are built on trust. Without it, you have nothing.",
    " I wanna be the girl who makes you bad days better. The one that makes you say, 'My life has changed since I met her.",
    " I automatically smile when you message me :)",
    "Words fall short when ever I want to tell you how special you are to me, but all I can say is, that my word is full of smiles when ever I think of you.",
    "When two people really care about each other, they always find a way to make it work. No matter how hard it is.",
    "I'm a simple person who hides a thousand feelings behind the happiest smile.",
    " If you kiss my neck, I'm not responsible for what happens next.",
    " Someday, someone might come into your life and love you the way you've always wanted.",
    " I want to be your favorite hello and your hardest goodbye.",
    " If you find a girl that is willing to go through hell just so she can keep the relationship going, you really shouldn't take her love for granted.",
    "Trust is the fruit of a relationship in which you know you are loved.",
    "Girls are sensitive, they overthink every little thing and they care way more than they should, but that's what makes their love so strong.",
    "Never put off repairing a relationship you value. If sorry needs to be said say it now. Tomorrow isn't guaranteed to any of us.",
    " I can't replace you because there is no one else like you.",
    " A relationship is when someone accept your past, supports your present and encourages your future.",
    "Being in a relationship isn't about the kissing, the dates, or the showing off. It's about being with someone who makes you happy in a way that no one else can.",
    "We don't meet people by accident. They are meant to cross our path for a reason.",
    " A good friend know all your stories. A best friend helped you write them.",
    "No matter how 'busy' a person's day may be. If they 'really care', they'll always find time for you.",
    "It's sad when you realize you aren't as important to someone as you thought you were.",
    "There will be bumps and bruises in any relationship. But if you'll come together as one and help heal each other wounds. Things will work out just fine.",
    "All relationships go through hell, real ones get through it.",
    "I want to sleep with you. I don't mean have sex. I mean sleep. Together: Under my blankets. In my bed. With my hand on your chest and your arm around me. With the window cracked, so it's chilly and we have to cuddle closer: no talking, just sleepy, blissfully happy, silence.",
    "in a relationship one person is always right and the other person is male.",
    "The best feeling in the world is knowing that you actually mean something to someone.",
    " A perfect relationship isn't perfect it's just that bother people never gave up.",
    "I don't know where I stand with you. And I don't know what I mean to you. All I know is every time I think of you. I want to be with you.",
    "The best relationship usually begin unexpectedly.",
    " One day you're going to miss her chasing you, you're going to miss her annoyingness. and you're going to miss how much she cared.",
    " A relationship with no arguments is a relationship with a lot of secrets.",
    "We have to recognize that there cannot be relationships unless there is a commitment, unless there is loyalty, unless there is love, patience, persistence.",
    "When I miss you I re-read our old conversations and smile like an idiot.",
    "To be honest with you, I don't have the words to make you feel better, but I do have the arms to give you a hug, ears to listen to whatever you want to talk about, and I have a heart; a heart that's aching to see you smile again.",
    " I want a marriage not just wedding. I want a family not just a baby. I want a home not just a house. I want a future not just promises.",
    "If the relationship doesn't make you a better person, then you are with the wrong one.",
    "The greatest relationship are the ones you never expected to be in.",
    " There comes a time in every relationship when you'll realize that love just isn't enough.",
    "Never give up on something that you can't go a day without thinking about.",
    "A relationship is like a house. When a light bulb burns out you do not go and buy a new house, you fix the light bulb.")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must provide adView, left_drawer and, through the row layout, textView1; the
        // lookups below fail at runtime if any is missing or of another type.
        setContentView(R.layout.activity_list__view)


        mAdView = findViewById<AdView>(R.id.adView)
        val bannerRequest = AdRequest.Builder().build()
        // The !! throws NullPointerException if activity_list__view has no view with id adView.
        mAdView!!.loadAd(bannerRequest)


        mInterstitialAd = InterstitialAd(this);
        // The ad unit id comes from the string resource interstitial_full_screen and is set before
        // loadAd, which needs it.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen))

        val interstitialRequest: AdRequest = AdRequest.Builder().build()
        // loadAd starts an asynchronous request, and completion is reported through the listener
        // attached on the next line.
        mInterstitialAd.loadAd(interstitialRequest)
        mInterstitialAd.setAdListener(object:AdListener() {

            override fun onAdLoaded() {
                // Shows the full-screen ad as soon as it finishes loading, so each onCreate whose
                // request succeeds puts the ad over the list without any user action.
                showInterstitial()
            }
        })

        // The as cast throws ClassCastException if the view with id left_drawer is not a ListView.
        var listView: ListView = findViewById<View>(R.id.left_drawer) as ListView
        // Each row inflates customlist and the adapter writes the string into that row's
        // textView1, the same view the click handler reads back. With this array the adapter
        // creates one row per entry.
        var adapter= ArrayAdapter<String>(this, R.layout.customlist, R.id.textView1, statuses)
        listView.adapter = adapter

        listView.setOnItemClickListener(object : AdapterView.OnItemClickListener  {
            // Only the tapped row's view is used; position and id are ignored, and the text read
            // from the view is what gets passed on.
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long){
                val intent = Intent(this@MainActivity, Zoomlist::class.java)
                // The text is taken from the tapped row's view rather than from statuses[position].
                // What Zoomlist shows is whatever the row displays.
                val status = (view.findViewById<View>(R.id.textView1) as TextView).text.toString()
                // Zoomlist reads the text back with the same key "local", so both sides must keep
                // the key identical or the hand-off breaks.
                intent.putExtra("local", status)
                // Both lines log under tag Check: first the quote text, then the literal word
                // local rather than any value.
                Log.i("Check", status)
                Log.i("Check", "local")
                // Starts Zoomlist on top of this screen. The list stays in the back stack, so
                // returning from Zoomlist shows it again.
                startActivity(intent)
            }
        })

    }

    /**
     * Called only from onAdLoaded. The isLoaded check means show is called only on a ready ad.
     * Otherwise the method does nothing and no retry is made.
     */
    private fun showInterstitial() {
        if(mInterstitialAd.isLoaded()) {
            mInterstitialAd.show()
        }
    }
    /**
     * The banner is paused before super.onPause, and onResume resumes it after super.onResume. The
     * banner is therefore active only while the activity is in the foreground.
     */
    public override fun onPause() {
        if (mAdView != null) {
            mAdView!!.pause()
        }
        super.onPause()
    }


    public override fun onResume() {
        super.onResume()
        if (mAdView != null) {
            mAdView!!.resume()
        }
    }

    public override fun onDestroy() {
        // Releases the banner before super.onDestroy tears the activity down. The null check skips
        // this if onCreate never assigned the banner.
        if (mAdView != null) {
            mAdView!!.destroy()
        }

        super.onDestroy()
    }
    /**
     * Calls AppRater.app_launched with this activity and does not call super.onBackPressed, so the
     * default back behavior is not run from this method.
     */
    override fun onBackPressed() {

        AppRater.app_launched(this)
    }

}
