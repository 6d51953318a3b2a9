package support;

import Global.Global_2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Test helpers: a new stand-in database with the sample rows, an answer for every dialog the
 * program opens (so no run waits for a click), and the text of what the stand-in printer printed.
 */
public class TestSupport {

    /** The messages of the message and question dialogs shown, in order. */
    public static final List<String> messages = new CopyOnWriteArrayList<String>();
    /** The key the search window gets: Enter picks the selected row, Escape closes it. */
    public static int searchKey = KeyEvent.VK_ENTER;

    private static final Set<Window> answered = Collections.newSetFromMap(new WeakHashMap<Window, Boolean>());

    static {
        new Timer(100, event -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing() && answered.add(window)) {
                    answer((JDialog) window);
                }
            }
        }).start();
    }

    public interface Action {
        void run() throws Exception;
    }

    /** Runs the action on the event thread, as the user's clicks and keys run. */
    public static void edt(Action action) throws Exception {
        Exception[] failure = new Exception[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    action.run();
                } catch (Exception e) {
                    failure[0] = e;
                }
            });
        } catch (InvocationTargetException e) {
            throw (Error) e.getCause();
        }
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    private static void answer(JDialog dialog) {
        JOptionPane pane = find(dialog, JOptionPane.class);
        JTable table = find(dialog, JTable.class);
        List<String> buttons = new ArrayList<String>();
        for (AbstractButton button : findAll(dialog, AbstractButton.class)) {
            buttons.add(button.getText());
        }
        if (buttons.contains("Abort")) {
            return; // the printing status of JTable.print, which closes when the pages are printed
        } else if (pane != null) {
            messages.add(String.valueOf(pane.getMessage()));
            dialog.dispose();
        } else if (table != null) {
            press(table, searchKey);
        } else {
            for (AbstractButton button : findAll(dialog, AbstractButton.class)) {
                if ("Print".equals(button.getText())) {
                    button.doClick();
                    return;
                }
            }
            dialog.dispose();
        }
    }

    /** Makes a new database of the sample rows the program's database, and sets the sample company. */
    public static void freshDatabase() throws Exception {
        Global_2.DatabaseName = "T" + System.nanoTime();
        Global_2.COM_ID = "1";
        Global_2.FIN_ID = "1";
        stubs.SqlServerStandIn.main(new String[]{Global_2.DatabaseName,
            Paths.get(TestSupport.class.getResource("/sample_rows.sql").toURI()).toString()});
        messages.clear();
        searchKey = KeyEvent.VK_ENTER;
        freshPrinter();
    }

    /** Points the stand-in printer at a new, empty folder. */
    public static void freshPrinter() throws Exception {
        System.setProperty("stub.printed.dir", Files.createTempDirectory("printed").toString());
    }

    /** Shows the screen in a frame 500 pixels high, as its main does. */
    public static JFrame show(JPanel screen) {
        JFrame frame = new JFrame();
        frame.getContentPane().add(screen);
        frame.setSize(1400, 500);
        frame.setVisible(true);
        return frame;
    }

    /** Runs one statement with its values as parameters on the program's database. */
    public static void update(String sql, Object... values) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:sqlserver://localhost;databaseName=" + Global_2.DatabaseName,
                Global_2.UName, Global_2.UPwd); PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                st.setObject(i + 1, values[i]);
            }
            st.executeUpdate();
        }
    }

    /** The SVG of each page printed since the last freshDatabase, in print order. */
    public static List<String> printedPages() throws Exception {
        File[] files = new File(System.getProperty("stub.printed.dir")).listFiles((dir, name) -> name.endsWith(".svg"));
        Arrays.sort(files);
        List<String> pages = new ArrayList<String>();
        for (File file : files) {
            pages.add(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        }
        return pages;
    }

    /** A private field of the screen, as its own code reaches it. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /** The column of the table whose title is given, its cells joined by "|". */
    public static String column(JTable table, String title) {
        StringBuilder cells = new StringBuilder();
        for (int row = 0; row < table.getRowCount(); row++) {
            cells.append(row > 0 ? "|" : "").append(table.getValueAt(row, table.getColumnModel().getColumnIndex(title)));
        }
        return cells.toString();
    }

    /** Types the text into the screen's field, as a key released there refreshes the report. */
    public static void type(Object screen, String fieldName, String text) throws Exception {
        JTextField field = field(screen, fieldName);
        field.setText(text);
        press(field, KeyEvent.VK_A);
    }

    /** Presses and releases a key on the component, as its key listeners hear it from the keyboard. */
    public static void press(Component target, int keyCode) {
        for (KeyListener listener : target.getKeyListeners()) {
            listener.keyPressed(new KeyEvent(target, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED));
            listener.keyReleased(new KeyEvent(target, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED));
        }
    }

    public static <T> T find(Container root, Class<T> type) {
        List<T> all = findAll(root, type);
        return all.isEmpty() ? null : all.get(0);
    }

    public static <T> List<T> findAll(Container root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(findAll((Container) c, type));
            }
        }
        return found;
    }
}
