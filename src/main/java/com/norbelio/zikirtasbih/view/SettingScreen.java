/*
 * Settings activity that hands its three clickable rows and the vibration switch to one
 * SettingController, created in onCreate with this activity. The casts in onCreate require the
 * controller to implement both View.OnClickListener and CompoundButton.OnCheckedChangeListener.
 * Views are found through a per-activity map from id to view. On every resume the controller's
 * refreshViews runs.
 */
package com.norbelio.zikirtasbih.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import com.norbelio.zikirtasbih.R;
import com.norbelio.zikirtasbih.ResourceIds.ViewIds;
import com.norbelio.zikirtasbih.listener.SettingController;

import java.util.HashMap;

public final class SettingScreen extends AppCompatActivity {
    public SettingController controller;
    private HashMap viewCache;

    /**
     * Unlike the home screen's version, this tints only the status bar (on Lollipop and up) and
     * the action bar. color is a color resource id resolved with ResourcesCompat.getColor.
     */
    public final void setThemeColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(ResourcesCompat.getColor(this.getResources(), color, null));
        }

        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(ResourcesCompat.getColor(this.getResources(), color, null)));
        }

    }

    // Looks a view up once and keeps it by id.
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null entry means not found yet, so an id missing from the layout is looked up again on
        // every call.
        View view1 = (View) this.viewCache.get(id);
        if (view1 == null) {
            view1 = this.findViewById(id);
            this.viewCache.put(id, view1);
        }

        return view1;
    }

    @Override
    protected void onCreate(Bundle ins) {
        super.onCreate(ins);
        this.setContentView(R.layout.activity_setting_screen);
        this.controller = new SettingController(this);
        LinearLayoutCompat btn_set_zikr_target = (LinearLayoutCompat) this.findViewCached(ViewIds.btn_set_zikr_target);
        // All four listeners are the same controller object, so it has to tell the rows and the
        // switch apart itself.
        btn_set_zikr_target.setOnClickListener((View.OnClickListener) this.controller);
        SwitchCompat vibration_switch = (SwitchCompat) this.findViewCached(ViewIds.setting_vibration_switch);
        vibration_switch.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) this.controller);
        LinearLayoutCompat theme_setting = (LinearLayoutCompat) this.findViewCached(ViewIds.btn_theme_setting);
        theme_setting.setOnClickListener((View.OnClickListener) this.controller);
        LinearLayoutCompat creat_zikr_seq = (LinearLayoutCompat) this.findViewCached(ViewIds.btn_create__zikr_seq);
        creat_zikr_seq.setOnClickListener((View.OnClickListener) this.controller);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again each time the screen returns, so values changed elsewhere
        // appear here.
        this.controller.refreshViews();
    }
}
