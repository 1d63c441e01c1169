package com.norbelio.zikirtasbih

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.norbelio.zikirtasbih.view.HomeScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/**
 * Starts the app: HomeScreen through its lifecycle as a device runs it, then a picture of its window
 * in target/home-screen.png. Run it by name: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test
    fun launch() {
        val screen = Robolectric.buildActivity(HomeScreen::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val view = screen.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        FileOutputStream("target/home-screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
