package InfineLib;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

/** Opens a file with the desktop's program for it. */
public class Excel_Opener {

    public void openTable(File file) throws IOException {
        Desktop.getDesktop().open(file);
    }
}
