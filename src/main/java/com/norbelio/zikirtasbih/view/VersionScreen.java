/*
 * Activity that shows the app name and the studio name in a hairline font loaded from the assets.
 * onCreate reads a "theme" int extra and logs it next to a color resource id. It applies the font
 * only when there is saved state or intent extras.
 */
package com.norbelio.zikirtasbih.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;

import com.norbelio.zikirtasbih.R;
import com.norbelio.zikirtasbih.ResourceIds.ViewIds;
import com.norbelio.zikirtasbih.util.TypefaceCache;

import java.util.HashMap;

public final class VersionScreen extends AppCompatActivity {
    private HashMap viewCache;

    // Looks a view up once and keeps it by id.
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view1 = (View) this.viewCache.get(id);
        if (view1 == null) {
            view1 = this.findViewById(id);
            this.viewCache.put(id, view1);
        }

        return view1;
    }

    public final void loadFont() {
        // One typeface from the shared cache is set on both text views; it is null if the asset
        // failed to load.
        Typeface tt_200 = TypefaceCache.instance.loadTypeface("Lato-Hairline.ttf", this);
        AppCompatTextView app_name_TV = (AppCompatTextView) this.findViewCached(ViewIds.app_name_TV);
        app_name_TV.setTypeface(tt_200);
        AppCompatTextView studio_name = (AppCompatTextView) this.findViewCached(ViewIds.studio_name);
        studio_name.setTypeface(tt_200);
    }

    @Override
    protected void onCreate(Bundle ins) {
        super.onCreate(ins);
        this.setContentView(R.layout.activity_version_screen);
        // HomeScreen's menu hands the theme in the Intent's extras; ins is non-null when restoring
        // saved state.
        if (ins != null || this.getIntent().getExtras() != null) {
            // getIntExtra returns 0 when the key is absent.
            int themeValue = this.getIntent().getIntExtra("theme", 0);
            Log.d("test", "current theme val: " + themeValue);
            Log.d("test", "color theme value: " + R.color.theme_indigo);
            // The font is applied only inside this branch, so a start with no extras and no saved
            // state keeps the layout's default typeface.
            this.loadFont();
        }

    }
}
