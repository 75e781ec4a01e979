package com.belterix.efvm;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.IOException;

/**
 * Plays an episode's audio (extras MP3URL, THETITLE and IMAGEURL, the episode's art): play starts
 * or resumes, pause pauses, stop stops (play then starts again from the beginning), replay starts
 * again from 0.
 */
public class Mp3Activity extends Activity {

    private static final String TAG = "Mp3Activity";
    private String path = "";
    private MediaPlayer player;

    /**
     * prepared: the stream is ready to start; preparing: prepareAsync runs and onPrepared will
     * start it.
     */
    private boolean prepared = false;
    private boolean preparing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mp3);

        // get URL info
        String thetitle = "Unknown";
        String image = null;
        Bundle theextras = getIntent().getExtras();
        if (theextras != null) {
            path = theextras.getString("MP3URL");
            thetitle = theextras.getString("THETITLE");
            image = theextras.getString("IMAGEURL");
        }

        TextView t = findViewById(R.id.aTitle);
        t.setText(thetitle);
        Picasso.get()
                .load(image)
                .placeholder(R.drawable.seriesplaceholder)
                .into((ImageView) findViewById(R.id.imageView1));

        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                preparing = false;
                prepared = true;
                // from the beginning, also after stop
                mp.seekTo(0);
                mp.start();
            }
        });
        try {
            player.setDataSource(path);
        } catch (IOException e) {
            Log.e(TAG, "setDataSource: " + path + ": " + e);
        }

        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
        findViewById(R.id.pause).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prepared && player.isPlaying()) {
                    player.pause();
                }
            }
        });
        findViewById(R.id.stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prepared) {
                    player.stop();
                    prepared = false;
                }
            }
        });
        findViewById(R.id.replay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prepared) {
                    player.seekTo(0);
                }
                play();
            }
        });
    }

    /**
     * Starts or resumes a prepared stream; otherwise prepares it, and onPrepared starts it.
     */
    private void play() {
        if (prepared) {
            player.start();
        } else if (!preparing) {
            preparing = true;
            player.prepareAsync();
        }
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
