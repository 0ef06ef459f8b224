/*
 * Shows the app's about text: onCreateView inflates the about layout and fills its text view with
 * the about string resource, parsed as HTML by fromHtml. fromHtml picks the Html.fromHtml overload
 * by Android version, because the one-argument form is deprecated from API 24 on.
 */
package com.jalsavo.tamilnetsetqa;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * {@link Fragment} class displays the information about application
 */

public class AboutFragment extends Fragment {

    public AboutFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.about, container, false);
        TextView textView = rootView.findViewById(R.id.abouttext);
        textView.setText(fromHtml(getResources().getString(R.string.about)));
        return rootView;
    }

    @SuppressWarnings("deprecation")
    public static CharSequence fromHtml(String html){
        CharSequence result;
        // Legacy mode parses markup the way the older one-argument call does, so the text looks
        // alike on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }
}
