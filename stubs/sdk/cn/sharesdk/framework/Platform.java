/*
 * Stand-in for ShareSDK's Platform (a share target such as WeChat or QQ), which no registry
 * serves. Here a platform is only a name; it holds no account or authorization.
 */
package cn.sharesdk.framework;

public class Platform {
    public static final int SHARE_IMAGE = 2;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * 没有保存授权，无需移除
     */
    public void removeAccount(boolean removeCookie) {
    }

    /**
     * What one share sends: title, text, image file and link.
     */
    public static class ShareParams {
        /** 0: title, text and link; SHARE_IMAGE: the image alone */
        private int shareType;
        private String title;
        private String text;
        private String imagePath;
        private String url;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getShareType() {
            return shareType;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getUrl() {
            return url;
        }
    }
}
