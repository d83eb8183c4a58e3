package com.braranor.addmoml

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.widget.Button
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Start: opens MainActivity on Robolectric's simulated phone with the apps that -Dapps lists,
 * taps its button once and prints what it shows before and after.
 */
@RunWith(RobolectricTestRunner::class)
class Phone {

    @Test
    fun run() {
        val activity = open(System.getProperty("apps", ""))
        val status = activity.findViewById<TextView>(R.id.tvStatus)
        val button = activity.findViewById<Button>(R.id.btnLaunchApp)
        println("${activity.title} | ${status.text} | ${button.text} (${if (button.isEnabled) "enabled" else "disabled"})")
        button.performClick()
        val intent = shadowOf(activity.application).nextStartedActivity
        println("${status.text} | ${ShadowToast.getTextOfLatestToast() ?: "no toast"} | ${intent ?: "no intent"}")
    }

    companion object {
        /**
         * Makes the phone strict, so that an intent nothing resolves throws, and installs each of
         * [apps], comma-separated: "package", or "package/activity" for an exported activity with
         * a launcher entry, then opens MainActivity there.
         */
        fun open(apps: String): MainActivity {
            val application = RuntimeEnvironment.getApplication()
            shadowOf(application).checkActivities(true)
            val packages = shadowOf(application.packageManager)
            for (app in apps.split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
                val (packageName, activityName) = "$app/".split('/')
                packages.installPackage(PackageInfo().also { it.packageName = packageName })
                if (activityName.isEmpty()) continue
                packages.addOrUpdateActivity(ActivityInfo().also {
                    it.packageName = packageName
                    it.name = activityName
                    it.exported = true
                })
                packages.addIntentFilterForActivity(
                    ComponentName(packageName, activityName),
                    IntentFilter(Intent.ACTION_MAIN).also { it.addCategory(Intent.CATEGORY_LAUNCHER) })
            }
            return Robolectric.buildActivity(MainActivity::class.java).setup().get()
        }
    }
}
