/*
 * Mutable holder for the PDF417 segment and file fields that Pdf417Reader copies out of ZXing's
 * metadata and attaches to a decoded Result. Every field is public and also has a setter.
 * segmentCount, timestamp, fileSize and checksum start at -1, so a value that copyOf never set
 * stays distinguishable from a real zero, while segmentIndex defaults to 0.
 */
package app.barcode;

/**
 * PDF417专有的元数据，后者可能包含在{@link com.google.zxing.ResultMetadataType#PDF417_EXTRA_METADATA}中
 */
public final class Pdf417ResultMetadata {

    /** 该段在序列中的序号 */
    public int segmentIndex;

    /**文件id */
    public String fileId;

    /** 如果这是最后一个分段，则为true */
    public boolean lastSegment;

    /** 这个文件的段数，如果未知，则-1 */
    public int segmentCount = -1;

    /** 发件人 */
    public String sender;

    /** 收件人 */
    public String addressee;

    /**文件名*/
    public String fileName;

    /**
     * Stores the array reference passed to setOptionalData without copying it, so later changes to
     * that array show here.
     */
    public int[] optionalData;

    /**发送时间戳*/
    public long timestamp = -1L;

    /**文件大小*/
    public long fileSize = -1L;

    /**校验码 */
    public int checksum = -1;

    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    /**是否为最后一帧 */
    public boolean isLastSegment() {
        return lastSegment;
    }

    public void setLastSegment(boolean lastSegment) {
        this.lastSegment = lastSegment;
    }

    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setChecksum(int checksum) {
        this.checksum = checksum;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Deprecated
    public void setOptionalData(int[] optionalData) {
        this.optionalData = optionalData;
    }
}
