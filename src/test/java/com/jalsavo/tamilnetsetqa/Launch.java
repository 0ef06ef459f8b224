/*
 * Drives the app under Robolectric with three helpers that MainActivityTest also uses.
 * startLauncherActivity resolves and starts the manifest's launcher activity. show moves the pager
 * to a tab and drains the main looper, so that tab's fragment exists. texts flattens a page into
 * its visible strings. start chains the three over every tab and prints each tab's title followed
 * by its page.
 */
package com.jalsavo.tamilnetsetqa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link Launch} is the app's start, with Robolectric as its host: it starts the launcher activity
 * as Android does, then selects each tab and prints its title and the text of its page. Run it as
 * the README says; the system property firebase.database.json names the database file.
 */

@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // Reads the page count from the adapter each time the loop runs; the pager's tab strip is
        // child 0 of the pager.
        FragmentActivity activity = startLauncherActivity();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        for (int position = 0; position < pager.getAdapter().getCount(); position++) {
            View page = show(activity, position);
            // The tab strip's middle TextView holds the title of the selected tab.
            System.out.println("== " + ((TextView) ((ViewGroup) pager.getChildAt(0)).getChildAt(1)).getText());
            for (String text : texts(page)) {
                System.out.println(text);
            }
        }
    }

    /** Starts the activity that the manifest names as the launcher, as Android starts it. */
    static FragmentActivity startLauncherActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the pager and its adapter exist when this returns.
        return (FragmentActivity) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Selects the tab at the position, lets the screen lay out and returns the tab's page. */
    static View show(FragmentActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(position, false);
        // Runs the main looper's pending tasks, so the pager's fragment transaction commits and
        // the page is made before the lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        // This tag has the form FragmentPagerAdapter gives its fragments, with the position
        // standing for the item id (tab 2 becomes android:switcher:<pager id>:2). A tab with no
        // such fragment gives null here, and getView then throws.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    /** The text of every TextView that the view shows, in the order they are laid out. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false when this view or any ancestor is hidden or gone, so collapsed or
        // hidden text never reaches the list.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        // Depth-first with each parent before its children, so a question row gives its question
        // and then its answers in the order the container holds them, e.g. Q9, A9, Q10, A10.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
