/*
 * Gson model for one entry of the video list; each SerializedName maps a JSON key onto a field, so
 * the Java names can differ from the keys. Like and comment counts are kept as strings and
 * displayed unchanged.
 */
package com.ap.status_vedio.shortvideostatus2021;

import com.google.gson.annotations.SerializedName;

public class VideoList {
    @SerializedName("id")
    public int id;
    @SerializedName("comment_count")
    public String video_commentes;
    @SerializedName("like_count")
    public String video_like;
    @SerializedName("video_name")
    public String video_name;
    @SerializedName("video_url")
    public String video_url;

    public int getId() {
        return this.id;
    }

    public String getVideo_url() {
        return this.video_url;
    }

    public String getVideo_name() {
        return this.video_name;
    }

    public String getVideo_like() {
        return this.video_like;
    }

    public String getVideo_commentes() {
        return this.video_commentes;
    }
}
