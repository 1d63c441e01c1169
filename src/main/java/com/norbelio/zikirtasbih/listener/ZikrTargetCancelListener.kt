/*
 * A cancel listener for the zikr target dialog that only dismisses it.
 */
package com.norbelio.zikirtasbih.listener

import android.content.DialogInterface

object ZikrTargetCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        dialogInterface?.dismiss()
    }
}
