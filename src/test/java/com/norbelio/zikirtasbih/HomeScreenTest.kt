/*
 * Robolectric tests of the counting screen, plus top-level helpers that the settings and dialog
 * tests call as well. Each test seeds the shared preferences with commit() before launching
 * HomeScreen, because the screen reads its count, target, vibration flag and theme from them at
 * start and again on resume. It then taps the counter button or runs toolbar menu items and checks
 * the shown count, check mark, colours, vibration and dialogs.
 */
package com.norbelio.zikirtasbih

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.os.Vibrator
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView
import com.norbelio.zikirtasbih.util.PrefKeys
import com.norbelio.zikirtasbih.util.TypefaceCache
import com.norbelio.zikirtasbih.view.HomeScreen
import com.norbelio.zikirtasbih.view.SettingScreen
import com.norbelio.zikirtasbih.view.VersionScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

fun prefs(): SharedPreferences =
    RuntimeEnvironment.getApplication().getSharedPreferences(PrefKeys.prefFile, Context.MODE_PRIVATE)

/**
 * Resolves a colour resource id to its ARGB value; themes are stored as the resource id itself, as
 * the teal extra below shows, so drawn colours are compared with this resolved value.
 */
fun color(id: Int) = RuntimeEnvironment.getApplication().getColor(id)

/**
 * Returns the controller rather than the activity, so a test can later pause and resume the same
 * instance.
 */
fun launchHome() = Robolectric.buildActivity(HomeScreen::class.java).setup()

fun HomeScreen.count() = findViewById<TextView>(R.id.counterTV).text.toString()
fun HomeScreen.tap() = findViewById<View>(R.id.counterBtn).performClick()
fun HomeScreen.checkShown() = findViewById<View>(R.id.img_check).visibility == View.VISIBLE
fun HomeScreen.areaColor() = (findViewById<View>(R.id.counterBtn).background as ColorDrawable).color
/**
 * The shadow reports the duration of the latest vibration, 0 when there has been none.
 */
fun HomeScreen.vibrated() = shadowOf(getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).milliseconds
fun HomeScreen.choose(id: Int) = findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)

/**
 * The cast throws if the latest dialog is not the support-library AlertDialog.
 */
fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog
fun AlertDialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
fun AlertDialog.press(which: Int) {
    getButton(which).performClick()
    // The dialog's click handling posts both the listener call and the dismissal to the main
    // looper, so the looper is idled before the caller checks isShowing or a recorded callback.
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private fun store(count: Int) = prefs().edit().putInt(PrefKeys.countKey, count).commit()

    @Test
    fun startShowsStoredCountOnGreenThemeInLato() {
        // With nothing stored the screen starts at 0 on green; assertSame holds because the cache
        // hands back one instance per font file.
        val screen = launchHome().get()
        val green = color(R.color.theme_green)
        assertEquals("0", screen.count())
        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(screen.getString(R.string.app_name), toolbar.title)
        assertEquals(green, screen.window.statusBarColor)
        assertEquals(green, (toolbar.background as ColorDrawable).color)
        assertEquals(green, screen.areaColor())
        assertSame(TypefaceCache.instance.loadTypeface("Lato-Hairline.ttf", screen),
            screen.findViewById<TextView>(R.id.counterTV).typeface)
    }

    @Test
    fun tapsCountToTargetThenShowCheckAndVibrate() {
        // 31 is two taps below the default target 33: the first tap gives 32 with no check or
        // vibration, the second reaches 33, shows the check and vibrates 1000 ms.
        store(31)
        val screen = launchHome().get()
        screen.tap()
        assertEquals("32", screen.count())
        assertFalse(screen.checkShown())
        assertEquals(0L, screen.vibrated())
        screen.tap()
        assertEquals("33", screen.count())
        assertTrue(screen.checkShown())
        assertEquals(1000L, screen.vibrated())
    }

    @Test
    fun tapAtTargetShowsReachedDialogAndKeepsCount() {
        store(33)
        val screen = launchHome().get()
        // At the target a tap does not increment; it opens the target-reached dialog instead.
        screen.tap()
        val dialog = latestDialog()
        assertEquals(screen.getString(R.string.msg_reach_zikr_target), dialog.text(android.R.id.message))
        assertEquals("33", screen.count())
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun tapAtLimitShowsLimitDialogWithTitle() {
        store(999999999)
        val screen = launchHome().get()
        // The count stays as it is and the latest dialog is the limit one, even though the count
        // is far past the target.
        screen.tap()
        val dialog = latestDialog()
        assertEquals(screen.getString(R.string.msg_exceed_counter_limit), dialog.text(android.R.id.message))
        assertEquals(screen.getString(R.string.title_exceed_counter_limit), dialog.text(R.id.alertTitle))
        assertEquals("999999999", screen.count())
    }

    @Test
    fun subtractAndResetHideCheckAndNeverGoBelowZero() {
        store(33)
        val screen = launchHome().get()
        assertTrue(screen.checkShown())
        screen.choose(R.id.action_substract)
        assertEquals("32", screen.count())
        assertFalse(screen.checkShown())
        // The tap brings 32 back to 33, so reset is tried from the target, where the check is
        // showing.
        screen.tap()
        screen.choose(R.id.action_reset)
        assertEquals("0", screen.count())
        assertFalse(screen.checkShown())
        screen.choose(R.id.action_substract)
        assertEquals("0", screen.count())
    }

    @Test
    fun menuOpensSettingsAndVersionWithTheme() {
        prefs().edit().putInt(PrefKeys.themeKey, R.color.theme_teal).commit()
        val screen = launchHome().get()
        screen.choose(R.id.action_settings)
        // nextStartedActivity removes the intent it returns, so the next call sees only the one
        // the version item started.
        assertEquals(SettingScreen::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.choose(R.id.action_version)
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(VersionScreen::class.java.name, intent.component!!.className)
        assertEquals(R.color.theme_teal, intent.getIntExtra("theme", 0))
        // VersionScreen loads the font when opened from the menu and when restored from saved state.
        val lato = TypefaceCache.instance.loadTypeface("Lato-Hairline.ttf", screen)
        // The second instance gets no intent, only an empty Bundle as saved state; both must show
        // the studio name and the cached Lato typeface.
        for (version in listOf(Robolectric.buildActivity(VersionScreen::class.java, intent).setup().get(),
                Robolectric.buildActivity(VersionScreen::class.java).setup(Bundle()).get())) {
            assertEquals(screen.getString(R.string.studio_name), version.findViewById<TextView>(R.id.studio_name).text)
            for (id in listOf(R.id.app_name_TV, R.id.studio_name)) assertSame(lato, version.findViewById<TextView>(id).typeface)
        }
    }

    @Test
    fun pauseStoresCountAndResumeRestoresSettings() {
        val home = launchHome()
        val screen = home.get()
        screen.tap()
        screen.tap()
        home.pause()
        assertEquals(2, prefs().getInt(PrefKeys.countKey, -1))
        prefs().edit().putInt(PrefKeys.countKey, 4).putInt(PrefKeys.targetKey, 5)
            .putBoolean(PrefKeys.vibrateKey, false).putInt(PrefKeys.themeKey, R.color.theme_teal).commit()
        home.resume()
        assertEquals("4", screen.count())
        assertEquals(color(R.color.theme_teal), screen.areaColor())
        assertFalse(screen.checkShown())
        // 4 becomes 5 and reaches the new target, so the check shows, yet the stored false flag
        // keeps the vibrator silent.
        screen.tap()
        assertTrue(screen.checkShown())
        assertEquals(0L, screen.vibrated())
        // A target lowered below the count shows no check mark.
        home.pause()
        prefs().edit().putInt(PrefKeys.targetKey, 3).commit()
        home.resume()
        // The count 5 saved at pause is kept; with target 3 it is past the target, not on it.
        assertEquals("5", screen.count())
        assertFalse(screen.checkShown())
    }
}
