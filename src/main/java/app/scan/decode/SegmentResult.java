package app.scan.decode;

/** Outcome of one mode pass: finished when an FNC1 ended the segment; the text may be null. */
final class SegmentResult {
    private final DecodedText decodedText;
    private final boolean finished;

    SegmentResult(boolean finished) { this(null, finished); }

    SegmentResult(DecodedText decodedText, boolean finished) {
        this.decodedText = decodedText;
        this.finished = finished;
    }

    DecodedText getDecodedText() { return decodedText; }
    boolean isFinished() { return finished; }
}
