/*
 * Shows one episode from the arguments MediaListActivity.onItemSelected puts into the intent,
 * loads its art with Picasso, and wires two buttons to the players. Listen sends the audio URL,
 * the title and the full art URL to Mp3Activity; Watch sends the video URL and the title to
 * Mp4Activity. args, title and image are final so the click listeners, which run later, can read
 * them.
 */
package com.belterix.efvm;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

/**
 * A fragment representing one episode: its title, author, date, description and art, with
 * Listen (Mp3Activity) and Watch (Mp4Activity). The arguments are those MediaListActivity puts.
 */
public class MediaDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_media_detail, container, false);

        final Bundle args = getArguments();
        // Read once and reused for the title view and for both intents.
        final String title = args.getString("ARG_TITLE");
        ((TextView) rootView.findViewById(R.id.aTitle)).setText(title);
        ((TextView) rootView.findViewById(R.id.aAuthor)).setText(args.getString("ARG_AUTHOR"));
        ((TextView) rootView.findViewById(R.id.aDate)).setText(args.getString("ARG_DATE"));
        ((TextView) rootView.findViewById(R.id.aDescription)).setText(args.getString("ARG_DESCRIPTION"));

        // The feed gives the art as a path on the site.
        final String image = getResources().getString(R.string.baseUrl) + args.getString("ARG_IMAGE");
        // Picasso loads in the background and shows the placeholder until the art arrives.
        Picasso.get()
                .load(image)
                .placeholder(R.drawable.seriesplaceholder)
                .into((ImageView) rootView.findViewById(R.id.image_view));

        rootView.findViewById(R.id.buttonListen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Mp3Activity.class);
                // Mp3Activity loads IMAGEURL as given, without adding baseUrl, so it gets the full
                // URL built above and shows the same art as this screen.
                intent.putExtra("MP3URL", args.getString("ARG_AUDIOURL"));
                intent.putExtra("THETITLE", title);
                intent.putExtra("IMAGEURL", image);
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.buttonWatch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Mp4Activity.class);
                // Only the video URL and title go to Mp4Activity; it gets no art.
                intent.putExtra("MP4URL", args.getString("ARG_VIDEOURL"));
                intent.putExtra("THETITLE", title);
                startActivity(intent);
            }
        });
        return rootView;
    }
}
