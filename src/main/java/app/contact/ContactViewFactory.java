package app.contact;

import java.io.File;

/**
 * File and view helpers of the card screens.
 */
public final class ContactViewFactory {

    /** Deletes the file; true when it is gone. */
    public static boolean deleteFile(File file) {
        return file.delete();
    }
}
