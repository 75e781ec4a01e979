/*
 * Fills the alert detail layout with the title, date and text that
 * AlertListActivity.onItemSelected puts into the intent and AlertDetailActivity hands on as this
 * fragment's arguments.
 */
package com.belterix.efvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A fragment representing one alert: its title, date and text, from the arguments that
 * AlertListActivity puts.
 */
public class AlertDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_alert_detail, container, false);

        // Arguments must be set before the view is made; a missing key gives null, which setText
        // shows as empty text.
        Bundle args = getArguments();
        ((TextView) rootView.findViewById(R.id.aTitle)).setText(args.getString("ARG_TITLE"));
        ((TextView) rootView.findViewById(R.id.aDate)).setText(args.getString("ARG_DATE"));
        ((TextView) rootView.findViewById(R.id.aDescription)).setText(args.getString("ARG_DESCRIPTION"));
        return rootView;
    }
}
