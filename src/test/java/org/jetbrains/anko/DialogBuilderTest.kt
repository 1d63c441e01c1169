/*
 * Robolectric tests of the dialog builder on a live HomeScreen, reusing the home-screen helpers to
 * read dialog text and press buttons. One test goes through the factory with a message, a title
 * and an init block; the other calls the entry that takes a mask and checks which argument each
 * mask leaves out.
 */
package org.jetbrains.anko

import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import com.norbelio.zikirtasbih.R
import com.norbelio.zikirtasbih.launchHome
import com.norbelio.zikirtasbih.press
import com.norbelio.zikirtasbih.text
import org.jetbrains.anko.appcompat.v7.DialogFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogBuilderTest {
    private val message = R.string.msg_exceed_counter_limit
    private val title = R.string.title_exceed_counter_limit

    @Test
    fun factoryDialogShowsTitleAndMessageAndRunsPositiveCallback() {
        val screen = launchHome().get()
        var clicked: DialogInterface? = null
        // The init block adds a positive button to the wrapper before show(); its callback records
        // the DialogInterface it is given.
        val dialog = DialogBuilderKt.createDialog(screen, DialogFactory.getFactory(), message, title) {
            it.setPositiveButton(android.R.string.yes) { shown -> clicked = shown }
        }.show()
        assertEquals(screen.getString(title), dialog.text(R.id.alertTitle))
        assertEquals(screen.getString(message), dialog.text(android.R.id.message))
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        // The callback got the shown dialog itself, and it has run because press idles the main
        // looper.
        assertSame(dialog, clicked)
    }

    @Test
    fun defaultArgumentEntryLeavesOutTitleWithMask4AndInitWithMask8() {
        val screen = launchHome().get()
        var ran = false
        val init: (DialogWrapper<*>) -> Unit = { ran = true }
        // Mask 4 drops the title, so the title view stays empty while init still runs; mask 8
        // keeps the title but skips init.
        val untitled = DialogBuilderKt.createDialog(screen, DialogFactory.getFactory(), message, title, init, 4, null).show()
        assertEquals("", (untitled as AlertDialog).text(R.id.alertTitle))
        assertTrue(ran)
        ran = false
        val titled = DialogBuilderKt.createDialog(screen, DialogFactory.getFactory(), message, title, init, 8, null).show()
        assertEquals(screen.getString(title), (titled as AlertDialog).text(R.id.alertTitle))
        assertFalse(ran)
    }
}
