/*
 * A mutable holder with no logic; each getter returns what its setter last stored. Being
 * Serializable, it can be put whole into a Bundle or Intent extra.
 */
package com.game.bluewhale.recycle.file.model;

import java.io.Serializable;

/**
 * A file found by a scan: fileType is "photo", "video", "document" or "apk"; fileDate is the last
 * modification in epoch milliseconds; recovery tells whether it was restored.
 */
public class ScanFileBean implements Serializable {
    public String fileType;
    public String fileExtension;
    public String fileName;
    public long fileDate;
    public String filePath;
    public long fileSize;
    /**
     * False for a new bean until setRecovery is called.
     */
    public boolean recovery;

    public String getFileType() { return fileType; }
    public void setFileType(String fileType) { this.fileType = fileType; }
    public String getFileExtension() { return fileExtension; }
    public void setFileExtension(String fileExtension) { this.fileExtension = fileExtension; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public long getFileDate() { return fileDate; }
    public void setFileDate(long fileDate) { this.fileDate = fileDate; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    public boolean isRecovery() { return recovery; }
    public void setRecovery(boolean recovery) { this.recovery = recovery; }
}
