package belrerio.divine.english_relationshipstatus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v7.app.AlertDialog

/** The rate prompt that Back on the list shows: Rate opens the app's store page, Exit leaves the app. */
object AppRater {
    fun app_launched(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(R.string.app_name)
            .setMessage("If you enjoy this app, please take a moment to rate it.")
            .setPositiveButton("Rate") { _, _ ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
            }
            .setNegativeButton("Exit") { _, _ -> (context as Activity).finish() }
            .show()
    }
}
