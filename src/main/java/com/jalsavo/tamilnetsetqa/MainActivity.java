/*
 * Inflates the activity layout and hands its ViewPager a SimpleFragmentPagerAdapter, which gets
 * the support fragment manager to hold the tab fragments and this activity as its Context.
 */
package com.jalsavo.tamilnetsetqa;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

/**
 * {@link MainActivity} class is the launcher activity: a pager of the five tabs, titled in its
 * tab strip.
 */

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), this));
    }
}
