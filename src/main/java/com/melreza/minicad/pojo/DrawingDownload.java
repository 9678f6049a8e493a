/*
 * Holds one market drawing as the backend sends it, filled by Gson from fields named after the
 * JSON keys. There are no setters, so a key missing from the reply leaves its field at the Java
 * default: 0, false or null. The uploader and the preview images come as nested objects of their
 * own.
 */
package com.melreza.minicad.pojo;

import java.util.Date;
import java.util.List;

/**
 * A market drawing. collected, liked and hasBuy are the calling user's state; downLoad is the
 * address of the file, which only its buyer may fetch.
 */
public class DrawingDownload {

    /**
     * The id that getDrawingDetail, toggleAction and placeOrder take.
     */
    private long id;
    private String title;
    private double price;
    /**
     * Size text as sent, not a byte count.
     */
    private String fileSize;
    private String fileType;
    /**
     * Parsed with ApiClient's "yyyy-MM-dd HH:mm:ss" date format when the reply comes through
     * ApiClient.
     */
    private Date addTime;
    private Date editTime;
    private int seeCount;
    private int likeCount;
    private boolean collected;
    private boolean liked;
    private boolean hasBuy;
    private String downLoad;
    private UserAccount userAccount;
    /**
     * Null, not empty, when the reply has no filePreviews key.
     */
    private List<FilePreviews> filePreviews;

    /** The uploader. */
    public static class UserAccount {
        /**
         * 0 when absent from the reply.
         */
        private long userId;
        private String nick;
        private String avatar;

        public long getUserId() {
            return userId;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /** One preview image and its thumbnail. */
    public static class FilePreviews {
        private String imgUrl;
        private String thumbUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public Date getAddTime() {
        return addTime;
    }

    public Date getEditTime() {
        return editTime;
    }

    public int getSeeCount() {
        return seeCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isHasBuy() {
        return hasBuy;
    }

    public String getDownLoad() {
        return downLoad;
    }

    public UserAccount getUserAccount() {
        return userAccount;
    }

    public List<FilePreviews> getFilePreviews() {
        return filePreviews;
    }
}
