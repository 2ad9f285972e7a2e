/*
 * Holds the latest-package reply with plain getters and setters. fileUrl is what
 * DownloadUtil1.downloadFile fetches into elroVan.apk.
 */
package com.elrovan.app.bean;

/**
 * The latest package: version is compared with the app's version code, isForce 1 allows no skipping, fileUrl is the download.
 */
public class UpdateBean {

    /**
     * The int used in comparisons. A reply without it reads 0, which is never above a real version
     * code.
     */
    private int version;
    /**
     * Despite its name this is text, kept apart from the numeric version and suited for display.
     */
    private String versionCode;
    /**
     * Compared against 1. Any other value, including 0 when absent, lets the user skip the update.
     */
    private int isForce;
    private String appendInformation;
    private String fileUrl;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public String getAppendInformation() {
        return appendInformation;
    }

    public void setAppendInformation(String appendInformation) {
        this.appendInformation = appendInformation;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
