/*
 * Activity that shows the counter and wires its clickable area and options menu to a
 * CounterClickListener, which onCreate creates with this activity. It offers setters for the
 * counter text, the theme color and the check image. Saving and restoring the count go through the
 * listener on pause and resume. Every view lookup goes through a per-activity map from id to view.
 */
package com.norbelio.zikirtasbih.view;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.lb.auto_fit_textview.AutoResizeTextView;
import com.norbelio.zikirtasbih.R;
import com.norbelio.zikirtasbih.ResourceIds.ViewIds;
import com.norbelio.zikirtasbih.listener.CounterClickListener;
import com.norbelio.zikirtasbih.util.TypefaceCache;

import java.util.HashMap;

public final class HomeScreen extends AppCompatActivity {
    public CounterClickListener controller;
    /**
     * Created on first lookup; the cached views stay valid only while the content view set in
     * onCreate is unchanged.
     */
    private HashMap viewCache;

    public final void setCounterText(int count) {
        AutoResizeTextView counterTV = (AutoResizeTextView) this.findViewCached(ViewIds.counterTV);
        counterTV.setText(String.valueOf(count));
    }

    /**
     * color is a color resource id, not an ARGB value; each use resolves it with
     * ResourcesCompat.getColor. The status bar is tinted only on Lollipop and up, where
     * Window.setStatusBarColor exists.
     */
    public final void setThemeColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(ResourcesCompat.getColor(this.getResources(), color, null));
        }

        ActionBar actionBar = this.getSupportActionBar();
        // getSupportActionBar returns null until setSupportActionBar has run in onCreate.
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(ResourcesCompat.getColor(this.getResources(), color, null)));
        }

        ConstraintLayout counterBtn = (ConstraintLayout) this.findViewCached(ViewIds.counterBtn);
        counterBtn.setBackgroundColor(ResourcesCompat.getColor(this.getResources(), color, null));
    }

    // Looks a view up once and keeps it by id.
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The id is boxed as the key, and null means not found yet, so an id missing from the
        // layout is stored as null and searched again on every call.
        View view1 = (View) this.viewCache.get(id);
        if (view1 == null) {
            view1 = this.findViewById(id);
            this.viewCache.put(id, view1);
        }

        return view1;
    }

    public final void loadFont() {
        // loadTypeface returns null if the asset cannot be loaded.
        Typeface tt = TypefaceCache.instance.loadTypeface("Lato-Hairline.ttf", this);
        AutoResizeTextView counterTV = (AutoResizeTextView) this.findViewCached(ViewIds.counterTV);
        counterTV.setTypeface(tt);
    }

    public final void showCheck() {
        AppCompatImageView tick_img = (AppCompatImageView) this.findViewCached(ViewIds.img_check);
        tick_img.setVisibility(View.VISIBLE);
    }

    public final void hideCheck() {
        AppCompatImageView tick_img = (AppCompatImageView) this.findViewCached(ViewIds.img_check);
        tick_img.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle ins) {
        super.onCreate(ins);
        this.setContentView(R.layout.activity_home_screen);
        Toolbar myToolbar = (Toolbar) this.findViewCached(ViewIds.toolbar);
        this.setSupportActionBar(myToolbar);
        // The controller must exist before the click listener is set and before onResume calls
        // restoreState; onCreate always runs before onResume.
        this.controller = new CounterClickListener(this);

        ConstraintLayout counterBtn = (ConstraintLayout) this.findViewCached(ViewIds.counterBtn);
        // The cast requires CounterClickListener to implement View.OnClickListener, or it throws
        // ClassCastException at run time.
        counterBtn.setOnClickListener((View.OnClickListener) this.controller);
        this.loadFont();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.menu_home_screen, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The boolean result tells the framework whether the item was consumed.
        return this.controller.handleMenuItem(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause runs whenever the screen leaves the foreground, so the count is stored before
        // the process can be killed.
        this.controller.saveCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.controller.restoreState();
    }
}
