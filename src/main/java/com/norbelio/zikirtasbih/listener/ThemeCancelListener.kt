/*
 * A single shared dialog button listener that only dismisses its dialog.
 */
package com.norbelio.zikirtasbih.listener

import android.content.DialogInterface

object ThemeCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        dialogInterface?.dismiss()
    }
}
