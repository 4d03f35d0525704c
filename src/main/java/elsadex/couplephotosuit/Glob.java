package elsadex.couplephotosuit;

/**
 * Values shared between screens.
 */
public class Glob {

    /**
     * Path of the last saved picture, shown by SaveActivity.
     */
    public static String shareuri;
}
