/*
 * Holds store details for an advertised app and writes them to JSON. The score and comment-count
 * setters map unacceptable input to -1, the value those fields start with.
 */
package ad.reward.sdk.core.view;

import ad.sdk.core.base.log.Logger2;

import org.json.JSONObject;

public class AppInfo {
    public int appSize;
    public int commentNum = -1;
    public String downloadUrl = "";
    public String appName = "";
    public String packageName = "";
    public double score = -1.0d;
    /**
     * These are mutable statics read by setScore, so changing them changes validation for every
     * instance.
     */
    public static int MIN_SCORE = 1;
    public static int MAX_SCORE = 5;

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public String getAppName() {
        return this.appName;
    }

    public double getScore() {
        return this.score;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public int getCommentNum() {
        return this.commentNum;
    }

    public int getAppSize() {
        return this.appSize;
    }

    /**
     * Any exception is logged and the partly built object is returned, so keys after the failing
     * put are missing.
     */
    public JSONObject toJson() {
        JSONObject keyObj = new JSONObject();
        try {
            keyObj.put("app_name", getAppName());
            keyObj.put("app_size", getAppSize());
            keyObj.put("comment_num", getCommentNum());
            keyObj.put("download_url", getDownloadUrl());
            keyObj.put("package_name", getPackageName());
            keyObj.put("score", getScore());
        } catch (Exception ex) {
            Logger2.log(ex.toString());
        }
        return keyObj;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * The bounds are inclusive: 1 and 5 are kept, while 0.5 or 5.5 become -1. A NaN passes both
     * comparisons and is stored.
     */
    public void setScore(double score) {
        if (score < MIN_SCORE || score > MAX_SCORE) {
            this.score = -1.0d;
        } else {
            this.score = score;
        }
    }

    public void setAppSize(int appSize) {
        this.appSize = appSize;
    }

    /**
     * Zero is treated like a negative count, so setCommentNum(0) stores -1.
     */
    public void setCommentNum(int commentNum) {
        if (commentNum <= 0) {
            this.commentNum = -1;
        } else {
            this.commentNum = commentNum;
        }
    }
}
