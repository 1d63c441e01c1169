/*
 * Drives a tasbih counter screen. Each tap on the counter button raises an in-memory count until
 * it equals the target or reaches maxCount. Reaching the target shows a check and, if enabled,
 * vibrates. Menu items step the count down, reset it, or open the settings and version screens.
 * The screen must call restoreState before taps count properly, because until then the target and
 * the count are both 0 and the first tap shows the target-reached dialog.
 */
package com.norbelio.zikirtasbih.listener

import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.view.MenuItem
import android.view.View
import com.norbelio.zikirtasbih.R
import com.norbelio.zikirtasbih.util.PrefKeys
import com.norbelio.zikirtasbih.view.HomeScreen
import com.norbelio.zikirtasbih.view.SettingScreen
import com.norbelio.zikirtasbih.view.VersionScreen
import org.jetbrains.anko.DialogBuilderKt.createDialog
import org.jetbrains.anko.appcompat.v7.DialogFactory

/**
 * The count lives in memory and reaches prefs only through saveCount. The target, vibrate flag and
 * theme are read from prefs only in restoreState.
 */
class CounterClickListener(private val screen: HomeScreen) : View.OnClickListener {

    private var targetCount = 0
    private var count = 0
    /**
     * Upper bound kept below Int.MAX_VALUE, so count++ runs only while count < maxCount and cannot
     * overflow.
     */
    private val maxCount = 999999999

    private var themeRes = R.color.theme_indigo
    private var vibrate = true

    private val prefs = screen.getSharedPreferences(PrefKeys.prefFile, Context.MODE_PRIVATE)
    /**
     * One editor shared by every saveCount call.
     */
    private val prefsEditor = prefs.edit()

    fun restoreState() {
        count = prefs.getInt(PrefKeys.countKey, 0)
        screen.setCounterText(count)

        targetCount = prefs.getInt(PrefKeys.targetKey, 33)
        vibrate = prefs.getBoolean(PrefKeys.vibrateKey, true)

        // Only exact equality shows the check, so a restored count above the target hides it.
        if (count == targetCount) {
            screen.showCheck()
        } else {
            screen.hideCheck()
        }

        themeRes = prefs.getInt(PrefKeys.themeKey, R.color.theme_green)
        screen.setThemeColor(themeRes)
    }

    fun handleMenuItem(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_substract -> if (this.count > 0) {
                // The count > 0 guard keeps the count from going below 0.
                this.count--
                screen.setCounterText(this.count)
                screen.hideCheck()
            }
            R.id.action_reset -> {
                this.count = 0
                screen.setCounterText(this.count)
                screen.hideCheck()
            }
            R.id.action_settings -> {
                val intent = Intent(screen, SettingScreen::class.java)
                screen.startActivity(intent)
            }
            R.id.action_version -> {
                val intent = Intent(screen, VersionScreen::class.java)
                // Passes the theme color resource id under the "theme" extra.
                intent.putExtra("theme", themeRes)
                screen.startActivity(intent)
            }
        }
        // Returns true for every item, including ids not matched above.
        return true
    }

    fun saveCount() {
        prefsEditor.putInt(PrefKeys.countKey, count)
        // commit writes synchronously, and its success result is ignored.
        prefsEditor.commit()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.counterBtn -> {
                // if count hasn't reached target count or limit, increment count
                if (count != targetCount && count < maxCount) {
                    // With target 33, the tap that moves the count from 32 to 33 shows the check
                    // and vibrates, and the next tap falls to the dialog branch. A count already
                    // above the target keeps rising until maxCount.
                    count++
                    screen.setCounterText(count)

                    // if count achieved target count...
                    if (count == targetCount) {
                        // get the vibrator system service
                        val vibrator = screen.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

                        // show check mark
                        screen.showCheck()

                        // and vibrate it if vibration is enabled
                        if (vibrate) {
                            vibrator.vibrate(1000L)
                        }
                    }
                } else if (count == targetCount) {  // if count equals to target count a.k.a count == targetCount
                    // show message count reaches target
                    createDialog(screen, DialogFactory.getFactory(), R.string.msg_reach_zikr_target, null) {
                        it.setPositiveButton(android.R.string.yes) { }
                    }.show()
                } else {
                    // Reached only when the count is at maxCount and differs from the target.
                    createDialog(screen, DialogFactory.getFactory(), R.string.msg_exceed_counter_limit, R.string.title_exceed_counter_limit) {
                        it.setPositiveButton(android.R.string.yes) { }
                    }.show()
                }
            }
        }
    }
}
