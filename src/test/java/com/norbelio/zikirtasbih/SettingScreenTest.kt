/*
 * Robolectric tests of the settings screen, each opened the way the app opens it: HomeScreen's
 * settings menu item starts an intent, and SettingScreen is built from that intent. The tests
 * drive the target dialog, vibration switch, theme dialog and sequence button, then check the
 * shared preferences, the labels, the status bar colour and how a newly launched HomeScreen
 * behaves with the stored values. Helpers from the home-screen tests seed and read the same
 * preference file.
 */
package com.norbelio.zikirtasbih

import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.support.v7.widget.SwitchCompat
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import com.norbelio.zikirtasbih.util.PrefKeys
import com.norbelio.zikirtasbih.view.SettingScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingScreenTest {
    /**
     * Returns the controller, not the activity, so a test can pause and resume the screen.
     */
    private fun settings() = launchHome().get().let {
        it.choose(R.id.action_settings)
        Robolectric.buildActivity(SettingScreen::class.java, shadowOf(it).nextStartedActivity).setup()
    }

    private fun SettingScreen.label(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Opens the target dialog and types the input without pressing a button, so the caller picks
     * which button the entry meets.
     */
    private fun SettingScreen.targetDialog(input: String): AlertDialog {
        findViewById<View>(R.id.btn_set_zikr_target).performClick()
        return latestDialog().apply { findViewById<EditText>(R.id.zikr_target_ET)!!.setText(input) }
    }

    @Test
    fun zikrTargetSavesTypedNumberAndHomeCountsToIt() {
        val screen = settings().get()
        // "02" is stored as the number 2 while the label keeps the text as typed; a short toast
        // confirms the save.
        screen.targetDialog("02").press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(2, prefs().getInt(PrefKeys.targetKey, 0))
        assertEquals("02", screen.label(R.id.setting_zikr_target_val))
        assertEquals(screen.getString(R.string.zikr_target_saved), ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
        // The new HomeScreen starts at 0, since no count is stored, so two taps reach the saved
        // target 2.
        val home = launchHome().get()
        home.tap()
        home.tap()
        assertTrue(home.checkShown())
    }

    @Test
    fun zikrTargetStoresNothingForEmptyOrNonNumericInputOrCancel() {
        val screen = settings().get()
        // Empty and non-numeric text are not saved on OK, and a valid 12 is dropped on Cancel, so
        // the label keeps the default 33.
        screen.targetDialog("").press(DialogInterface.BUTTON_POSITIVE)
        screen.targetDialog("abc").press(DialogInterface.BUTTON_POSITIVE)
        val dialog = screen.targetDialog("12")
        dialog.press(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(dialog.isShowing)
        assertFalse(prefs().contains(PrefKeys.targetKey))
        assertEquals("33", screen.label(R.id.setting_zikr_target_val))
    }

    @Test
    fun vibrationSwitchStoresFlagAtOnceAndHomeFollowsIt() {
        // Target 1 lets one tap on the next HomeScreen reach it, the moment it would otherwise
        // vibrate.
        prefs().edit().putInt(PrefKeys.targetKey, 1).commit()
        settings().get().findViewById<SwitchCompat>(R.id.setting_vibration_switch).performClick()
        // One click turns the switch off and stores false straight away, with no confirm step.
        assertFalse(prefs().getBoolean(PrefKeys.vibrateKey, true))
        val home = launchHome().get()
        home.tap()
        assertTrue(home.checkShown())
        assertEquals(0L, home.vibrated())
    }

    @Test
    fun themeDialogChecksStoredThemeAndSaveAppliesIt() {
        val screen = settings().get()
        screen.findViewById<View>(R.id.btn_theme_setting).performClick()
        val dialog = latestDialog()
        // With no theme stored, green is checked.
        assertEquals(R.id.theme_green, dialog.findViewById<RadioGroup>(R.id.theme_radio_group)!!.checkedRadioButtonId)
        dialog.findViewById<RadioButton>(R.id.theme_indigo)!!.performClick()
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        // Save stores the colour resource id, shows the theme name and repaints this screen's
        // status bar at once; a new HomeScreen then uses the colour.
        assertEquals(R.color.theme_indigo, prefs().getInt(PrefKeys.themeKey, 0))
        assertEquals(screen.getString(R.string.theme_indigo), screen.label(R.id.setting_theme_val))
        assertEquals(color(R.color.theme_indigo), screen.window.statusBarColor)
        assertEquals(color(R.color.theme_indigo), launchHome().get().areaColor())
    }

    @Test
    fun themeDialogChecksFirstForUnknownValueAndCancelStoresNothing() {
        val screen = settings().get()
        // The value is stored while the screen is open, as an unknown one fails its colour lookup.
        for ((stored, checked) in listOf(R.color.theme_teal to R.id.theme_teal, 12345 to R.id.theme_green)) {
            prefs().edit().putInt(PrefKeys.themeKey, stored).commit()
            screen.findViewById<View>(R.id.btn_theme_setting).performClick()
            val dialog = latestDialog()
            assertEquals(checked, dialog.findViewById<RadioGroup>(R.id.theme_radio_group)!!.checkedRadioButtonId)
            // Night is picked and then cancelled, so the stored value, known or unknown, must come
            // through unchanged.
            dialog.findViewById<RadioButton>(R.id.theme_night)!!.performClick()
            dialog.press(DialogInterface.BUTTON_NEGATIVE)
            assertEquals(stored, prefs().getInt(PrefKeys.themeKey, 0))
        }
    }

    @Test
    fun createZikrSequenceShowsNoticeAndStoresNothing() {
        val screen = settings().get()
        // The whole preference map is kept, so a write by the button to any key fails the test.
        val before = prefs().all
        screen.findViewById<View>(R.id.btn_create__zikr_seq).performClick()
        assertEquals(screen.getString(R.string.available_on_next_release), latestDialog().text(android.R.id.message))
        assertEquals(before, prefs().all)
    }

    @Test
    fun resumeShowsStoredSettings() {
        val controller = settings()
        // Values changed while paused must all show after resume: target label, switch state,
        // theme name and status bar colour.
        controller.pause()
        prefs().edit().putInt(PrefKeys.targetKey, 50).putBoolean(PrefKeys.vibrateKey, false)
            .putInt(PrefKeys.themeKey, R.color.theme_night).commit()
        val screen = controller.resume().get()
        assertEquals("50", screen.label(R.id.setting_zikr_target_val))
        assertFalse(screen.findViewById<SwitchCompat>(R.id.setting_vibration_switch).isChecked)
        assertEquals(screen.getString(R.string.theme_night), screen.label(R.id.setting_theme_val))
        assertEquals(color(R.color.theme_night), screen.window.statusBarColor)
    }
}
