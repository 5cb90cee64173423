/*
 * RecyclerView adapter that turns each VideoList entry into a full-page card for ViewPager2: a
 * looping VideoView, like and comment counts, the title, a like toggle and a share button.
 * onCreateViewHolder inflates the card layout once per holder; onBindViewHolder resets the spinner
 * and like icon, points the VideoView at the entry's URL and installs click and prepare listeners.
 * Playback starts in the prepare listener, which also hides the spinner and scales the video to
 * fill the view. The list is held by reference, so the caller's reordering shows up on later
 * binds.
 */
package com.ap.status_vedio.shortvideostatus2021;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.ybq.android.spinkit.style.Wave;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {
    Handler handler;
    /**
     * Holds only the entry of the latest bind and is overwritten on every call.
     */
    VideoList videoList;
    List<VideoList> videoLists;
    Context context;
    ViewPager2 viewPager;
    int flag = 0;

    public VideoAdapter(List<VideoList> videoLists, Context context, ViewPager2 viewPager) {
        this.videoLists = videoLists;
        this.context = context;
        this.viewPager = viewPager;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the view itself, using the parent's
        // layout params.
        return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list, parent, false));
    }

    /**
     * Caches the card's child views so each bind reuses them instead of searching the layout
     * again.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        TextView commentcount;
        ImageView img;
        TextView likecount;
        ProgressBar progressBar;
        ImageView share;
        TextView video_name;
        VideoView videoView;
        /**
         * The like flag of this card. It is reset, with the icon, whenever the card is bound.
         */
        boolean clicked = true;

        public VideoHolder(View itemView) {
            super(itemView);
            this.videoView = itemView.findViewById(R.id.videoView);
            this.img = itemView.findViewById(R.id.myimage);
            this.likecount = itemView.findViewById(R.id.likecount);
            this.commentcount = itemView.findViewById(R.id.commentcount);
            this.video_name = itemView.findViewById(R.id.video_name);
            this.share = itemView.findViewById(R.id.share);
            this.progressBar = itemView.findViewById(R.id.spin_kit);
        }
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, int position) {
        // Each bind installs a new Wave animation on the spinner, which stays visible until the
        // video is prepared.
        Wave wave = new Wave();
        holder.progressBar.setIndeterminateDrawable(wave);
        holder.progressBar.setVisibility(View.VISIBLE);
        // Recycled holders would otherwise keep the previous card's like state and icon.
        holder.clicked = true;
        holder.img.setImageResource(R.drawable.unlike);
        this.videoList = this.videoLists.get(position);
        // Setting the path starts preparing the video asynchronously; the onPrepared listener
        // below runs once it is ready.
        holder.videoView.setVideoPath(this.videoList.getVideo_url());
        // The counts are strings from the JSON and are shown exactly as sent.
        holder.likecount.setText(this.videoList.getVideo_like());
        holder.commentcount.setText(this.videoList.getVideo_commentes());
        holder.video_name.setText(this.videoList.getVideo_name());
        holder.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clicked true means not liked, so the first tap on the video switches to the like
                // icon and the next tap restores unlike.
                if (holder.clicked) {
                    holder.clicked = false;
                    holder.img.setImageResource(R.drawable.like);
                    return;
                }
                holder.clicked = true;
                holder.img.setImageResource(R.drawable.unlike);
            }
        });
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while starting the chooser is caught and ignored, so the tap then
                // does nothing.
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "Tika Took");
                    String message = "\nLet me Download Tika Took App and Enjoy Short Video Status\n\nhttps://play.google.com/store/apps/details?id=com.ap.status_vedio.shortvideostatus2021\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, message);
                    Intent chooser = Intent.createChooser(i, "choose one");
                    // The context may be the application context, which needs a new task
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    VideoAdapter.this.context.startActivity(chooser);
                } catch (Exception e) {
                }
            }
        });
        holder.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                // INVISIBLE keeps the spinner's space in the layout.
                holder.progressBar.setVisibility(View.INVISIBLE);
                // Looping replays the video for as long as the card is shown.
                mp.setLooping(true);
                // Scale the view so the video fills it while keeping its aspect ratio
                float videoRatio = ((float) mp.getVideoWidth() / mp.getVideoHeight()) / ((float) holder.videoView.getWidth() / holder.videoView.getHeight());
                if (videoRatio >= 1.0f) {
                    holder.videoView.setScaleX(videoRatio);
                    holder.videoView.setScaleY(1.0f);
                } else {
                    holder.videoView.setScaleX(1.0f);
                    holder.videoView.setScaleY(1.0f / videoRatio);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One page per entry in the list.
        return this.videoLists.size();
    }
}
