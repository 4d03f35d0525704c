package elsadex.couplephotosuit;

/**
 * Adapter of the frame list. The editor only declares a field of this type.
 */
public class FrameAdapter {
}
