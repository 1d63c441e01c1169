package com.norbelio.zikirtasbih.listener

import android.content.Context
import android.content.SharedPreferences
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatRadioButton
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.SwitchCompat
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import com.norbelio.zikirtasbih.R
import com.norbelio.zikirtasbih.util.PrefKeys
import com.norbelio.zikirtasbih.view.SettingScreen
import org.jetbrains.anko.DialogBuilderKt.createDialog
import org.jetbrains.anko.ToastsKt.showToast
import org.jetbrains.anko.appcompat.v7.DialogFactory

/**
 * Reads and writes the same prefs file as CounterClickListener. Every change is committed at once,
 * so the counter screen picks it up on its next restoreState.
 */
class SettingController(val screen: SettingScreen) : View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private val prefs: SharedPreferences = this.screen.getSharedPreferences(PrefKeys.prefFile, Context.MODE_PRIVATE)
    val prefsEditor = this.prefs.edit()

    private fun showThemeDialog() {
        val builder = AlertDialog.Builder(screen)

        // inflate and set the dialog layout to builder
        val inflatedView = screen.layoutInflater.inflate(R.layout.dialog_choose_theme, null)
        builder.setView(inflatedView)

        // get selected theme from prefs then check its radio button
        val selectedTheme = prefs.getInt(PrefKeys.themeKey, R.color.theme_green)
        // Relies on the radio group's child order: 0 green, 1 teal, 2 indigo, 3 night. Any unknown
        // stored value checks child 0.
        val btnToCheck: AppCompatRadioButton = when (selectedTheme) {
            R.color.theme_teal -> inflatedView.findViewById<RadioGroup>(R.id.theme_radio_group).getChildAt(1) as AppCompatRadioButton
            R.color.theme_indigo -> inflatedView.findViewById<RadioGroup>(R.id.theme_radio_group).getChildAt(2) as AppCompatRadioButton
            R.color.theme_night -> inflatedView.findViewById<RadioGroup>(R.id.theme_radio_group).getChildAt(3) as AppCompatRadioButton
            R.color.theme_green -> inflatedView.findViewById<RadioGroup>(R.id.theme_radio_group).getChildAt(0) as AppCompatRadioButton
            else -> inflatedView.findViewById<RadioGroup>(R.id.theme_radio_group).getChildAt(0) as AppCompatRadioButton
        }
        btnToCheck.isChecked = true

        // set both positive and negative button
        builder.setPositiveButton(R.string.setting_save) { dialogInterface, i ->

            val selectedId = inflatedView.findViewById<RadioGroup>(R.id.theme_radio_group).checkedRadioButtonId

            // map selectedId with theme id
            val selectedTheme = when (selectedId) {
                // The stored theme is the color resource id itself. It is compared against these
                // same ids wherever the theme is read back.
                R.id.theme_green -> R.color.theme_green
                R.id.theme_teal -> R.color.theme_teal
                R.id.theme_indigo -> R.color.theme_indigo
                R.id.theme_night -> R.color.theme_night
                else -> 0
            }

            // save theme to prefs
            prefsEditor.putInt(PrefKeys.themeKey, selectedTheme)
            // commit blocks until the value is written, so the screen only changes after the theme
            // is stored.
            prefsEditor.commit()

            // set theme label text
            val radioBtn: AppCompatRadioButton = inflatedView
                    .findViewById<RadioGroup>(R.id.theme_radio_group)
                    .findViewById(selectedId)

            // Updates the label directly, so the screen shows the new theme without calling
            // refreshViews.
            screen.findViewById<AppCompatTextView>(R.id.setting_theme_val).text = radioBtn.text

            // set new theme to activity's UI
            screen.setThemeColor(selectedTheme)
        }
        // Cancel only dismisses the dialog. The radio choice is not saved.
        builder.setNegativeButton(R.string.cancel, ThemeCancelListener)

        builder.show()
    }

    // save zikr target to preference
    fun setZikrTarget(zikrTarget: Int) {
        prefsEditor.putInt(PrefKeys.targetKey, zikrTarget)
        prefsEditor.commit()
    }

    fun showZikrTargetDialog() {

        val builder = AlertDialog.Builder(screen)

        // Get the layout inflater
        val inflatedView = screen.layoutInflater.inflate(R.layout.dialog_zikr_target_input, null)
        val inputZikrTarget = inflatedView.findViewById<AppCompatEditText>(R.id.zikr_target_ET)

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(inflatedView)
        // Add action buttons
        builder.setPositiveButton(R.string.setting_save) { dialogInterface, i ->
            // ignore empty or non-numeric input
            val targetCount = inputZikrTarget.text.toString().toIntOrNull() ?: return@setPositiveButton
            setZikrTarget(targetCount)

            // Shows the text as typed, so "033" is displayed while 33 is stored.
            screen.findViewById<AppCompatTextView>(R.id.setting_zikr_target_val).text = inputZikrTarget.text.toString()
            showToast(screen, R.string.zikr_target_saved)
        }

        builder.setNegativeButton(R.string.cancel, ZikrTargetCancelListener)

        // Create and show the AlertDialog
        builder.show()
    }

    /**
     *  Restore view contents with existing settings stored in user's preference
     */
    fun refreshViews() {
        // Get zikr target from pref and set to zikrTargetVal
        val zikrTarget = this.prefs.getInt(PrefKeys.targetKey, 33)
        // The default of 33 matches the counter's default target.
        this.screen.findViewById<AppCompatTextView>(R.id.setting_zikr_target_val).text = zikrTarget.toString()

        // Get vibrate status from pref and set to vibrationSwitchBtn
        val vibrationOn = prefs.getBoolean(PrefKeys.vibrateKey, true)
        this.screen.findViewById<SwitchCompat>(R.id.setting_vibration_switch).isChecked = vibrationOn

        // Get theme val from pref and set theme to screen and label to themeVal
        val theme = this.prefs.getInt(PrefKeys.themeKey, R.color.theme_green)
        this.screen.setThemeColor(theme)

        // set theme label for themeVal
        var themeLabel = " "
        when (theme) {
            R.color.theme_green -> themeLabel = this.screen.getString(R.string.theme_green)
            R.color.theme_teal -> themeLabel = this.screen.getString(R.string.theme_teal)
            R.color.theme_indigo -> themeLabel = this.screen.getString(R.string.theme_indigo)
            R.color.theme_night -> themeLabel = this.screen.getString(R.string.theme_night)
        }
        this.screen.findViewById<AppCompatTextView>(R.id.setting_theme_val).text = themeLabel
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            // Only the vibration switch is handled. Its state is stored as soon as it changes.
            R.id.setting_vibration_switch -> {
                // save vibrate status
                this.prefsEditor.putBoolean(PrefKeys.vibrateKey, isChecked)
                this.prefsEditor.commit()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_set_zikr_target -> this.showZikrTargetDialog()
            // Shows a notice only. Nothing is stored.
            R.id.btn_create__zikr_seq -> {
                // feature available on next version
                createDialog(this.screen, DialogFactory.getFactory(), R.string.available_on_next_release, null) {
                    it.setPositiveButton(android.R.string.yes) { }
                }.show()

            }
            R.id.btn_theme_setting -> this.showThemeDialog()
        }
    }
}
