/*
 * Carries one recycle-bin record between RestoreHandler, RestoreDao and the list screens. Its
 * fields match the media_file columns one to one, except selected. It is Serializable, so it can
 * travel in a Bundle.
 */
package model;

import java.io.Serializable;

/**
 * One record of the recycle bin: a deleted media file kept in the protect folder, or a file
 * recovered from a scan (scanRecFile, whose protect path is the original path). The selection
 * state is only for the list and is not stored.
 */
public class MediaFile implements Serializable {
    /**
     * The row id; 0 until inserted, and -1 if the insert failed.
     */
    private long id;
    private String fileName;
    // 0 document or other, 1 image, 2 video
    private int fileType;
    private String originalPath;
    /**
     * Where the kept bytes are now: for a deletion, a file in the deleted folder named
     * <deleteTime>_[n_]<name>.
     */
    private String protectPath;
    private String mimeType;
    /**
     * Taken from the kept copy, so it is the size of the last version that was copied.
     */
    private long fileSize;
    /**
     * Epoch milliseconds of the deletion; also the first part of the kept file's name and the sort
     * key of every list.
     */
    private long deleteTime;
    private boolean scanRecFile;
    private String scanFileType;
    /**
     * transient keeps it out of serialization, so a record passed through a Bundle arrives
     * unselected.
     */
    private transient boolean selected;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }

    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }

    public int getFileType() { return fileType; }
    public void setFileType(int fileType) { this.fileType = fileType; }

    public String getOriginalPath() { return originalPath; }
    public void setOriginalPath(String originalPath) { this.originalPath = originalPath; }

    public String getProtectPath() { return protectPath; }
    public void setProtectPath(String protectPath) { this.protectPath = protectPath; }

    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }

    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }

    public long getDeleteTime() { return deleteTime; }
    public void setDeleteTime(long deleteTime) { this.deleteTime = deleteTime; }

    public boolean isScanRecFile() { return scanRecFile; }
    public void setScanRecFile(boolean scanRecFile) { this.scanRecFile = scanRecFile; }

    public String getScanFileType() { return scanFileType; }
    public void setScanFileType(String scanFileType) { this.scanFileType = scanFileType; }

    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
