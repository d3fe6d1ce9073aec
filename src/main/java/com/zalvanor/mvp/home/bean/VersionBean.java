/*
 * Plain bean wrapping one content entry of a parsed response, which holds a version and a download
 * url as Strings.
 */
package com.zalvanor.mvp.home.bean;

/**
 * Answer of Version: the newest app version code and where its APK is.
 */
public class VersionBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * A String, so comparing it with an installed version code needs a parse by the caller.
         */
        private String version;
        private String url;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
