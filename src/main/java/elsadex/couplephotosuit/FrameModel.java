/*
 * Both ids are set once in the constructor and only read afterwards; EffectAdapter reads the
 * thumbnail id.
 */
package elsadex.couplephotosuit;

/**
 * One entry of a picture list: the thumbnail shown in the list and the drawable it applies.
 */
public class FrameModel {
    private int thumbId;
    private int frmId;

    public FrameModel(int thumbId, int frmId) {
        this.thumbId = thumbId;
        this.frmId = frmId;
    }

    public int getThumbId() {
        return thumbId;
    }

    public int getFrmId() {
        return frmId;
    }
}
