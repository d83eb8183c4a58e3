/*
 * Tests MainActivity on Robolectric's simulated phone: each test installs apps via Phone.open,
 * taps the launch button once and checks the status text, the toast and the started intent.
 */
package com.braranor.addmoml

import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val target = "com.mi.globalminusscreen"

    private fun MainActivity.status() = findViewById<TextView>(R.id.tvStatus).text.toString()

    /**
     * Returns the status after one tap and the next started activity, which is null when none was
     * started.
     */
    private fun tap(apps: String): Pair<String, Intent?> {
        val activity = Phone.open(apps)
        activity.findViewById<TextView>(R.id.btnLaunchApp).performClick()
        return activity.status() to shadowOf(activity.application).nextStartedActivity
    }

    @Test
    fun statusTellsWhetherTheTargetIsInstalled() {
        // An empty list installs nothing.
        assertEquals("目标应用未安装", Phone.open("").status())
        assertEquals("目标应用已安装，点击按钮启动", Phone.open(target).status())
    }

    @Test
    fun tapStartsTheAlias() {
        val (status, intent) = tap("$target/$target.LauncherAlias")
        assertEquals("应用启动成功！", status)
        assertEquals("正在启动应用...", ShadowToast.getTextOfLatestToast())
        assertEquals(ComponentName(target, "$target.LauncherAlias"), intent!!.component)
        // The flags are compared exactly, so the intent must carry NEW_TASK and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags)
    }

    @Test
    fun tapFallsBackToTheLaunchIntent() {
        // Only a Home launcher entry exists, so the intent targets it instead of the alias.
        val (status, intent) = tap("$target/$target.Home")
        assertEquals("使用默认方式启动成功！", status)
        assertEquals(ComponentName(target, "$target.Home"), intent!!.component)
    }

    @Test
    fun tapStartsNothingWhenThePackageHasNoLaunchIntent() {
        // A bare package gets no activity, so no intent starts.
        val (status, intent) = tap(target)
        assertEquals("应用未安装", status)
        assertNull(intent)
    }
}
