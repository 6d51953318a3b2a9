/*
 * Holds the library's static connection settings, which DbConn reads when it connects. These start
 * empty and are filled from Global_2 by the bill layout's constructor before it makes its DbConn.
 * Also holds static helpers for the screens: they style JTable headers and columns, select a combo
 * entry by id, colour low-stock rows and draw word-wrapped text.
 */
package InfineLib;

import Global.Global_2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/** The library's connection settings and the table and drawing helpers the screens share. */
public class InfineLib_2 {

    public static String DatabaseName = "";
    public static String localhost = "";
    public static String DUName = "";
    public static String DPwd = "";
    public static String sql = "";

    /** The reports' header: light blue and bold. */
    public static void setNewTableHead(JTable table) {
        JTableHeader header = table.getTableHeader();
        header.setBackground(Global_2.light_blue);
        header.setFont(new Font("Sans Serif", Font.BOLD, 14));
    }

    /**
     * The cast requires the header's default renderer to be a JLabel. Centring it affects every
     * column header that uses that renderer.
     */
    public static void HeaderRenderer_Align(JTable table) {
        ((JLabel) table.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(JLabel.CENTER);
    }

    public static void tbl_Align_Column_Right(JTable table, int column) {
        // A new renderer for that one column; it replaces any renderer already set on it.
        DefaultTableCellRenderer right = new DefaultTableCellRenderer();
        right.setHorizontalAlignment(JLabel.RIGHT);
        table.getColumnModel().getColumn(column).setCellRenderer(right);
    }

    /** Selects the ComboItem whose id is that number. */
    public static void setSelectedValue(JComboBox combo, int id) {
        for (int i = 0; i < combo.getItemCount(); i++) {
            Object item = combo.getItemAt(i);
            // The id is compared as text, so an item with id "07" does not match 7. Entries that
            // are not ComboItems are skipped, and if nothing matches, the selection is left as it
            // was.
            if (item instanceof ComboItem && ((ComboItem) item).getid().equals(String.valueOf(id))) {
                combo.setSelectedIndex(i);
                return;
            }
        }
    }

    /** Shows in red each row whose balance, in that column, is at or below its M_Level column. */
    public static void setNewRenderedTable_Stock(JTable table, final int column) {
        // findColumn gives -1 when no column is named M_Level; minimum is then null and no row is
        // marked low. The cast requires the model to be an AbstractTableModel.
        final int level = ((AbstractTableModel) table.getModel()).findColumn("M_Level");
        // Set as the default renderer for Object, so it covers every column whose class resolves
        // to Object and colours whole rows, not only the balance cell.
        table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, boolean focus, int row, int col) {
                super.getTableCellRendererComponent(t, value, selected, focus, row, col);
                Object balance = t.getModel().getValueAt(row, column);
                Object minimum = level < 0 ? null : t.getModel().getValueAt(row, level);
                // Both values must parse as doubles. For example, a balance of 5 against an
                // M_Level of 5 gives 5 <= 5, so the row is red; a balance of 6 is not.
                boolean low = balance != null && minimum != null
                        && Double.parseDouble(balance.toString()) <= Double.parseDouble(minimum.toString());
                // The foreground is set on every call because the one renderer component is reused
                // for all cells. A low row stays red even when selected.
                setForeground(low ? Color.RED : selected ? t.getSelectionForeground() : t.getForeground());
                return this;
            }
        });
    }

    /** Draws the text wrapped at word breaks to that width, line under line. */
    public static void drawString(Graphics g, String text, int x, int y, int width) {
        if (text == null) {
            return;
        }
        FontMetrics fm = g.getFontMetrics();
        String line = "";
        for (String word : text.split(" ")) {
            // A word starts a new line only when the current line is not empty, so a single word
            // wider than width is still drawn whole on its own line.
            if (!line.isEmpty() && fm.stringWidth(line + " " + word) > width) {
                g.drawString(line, x, y);
                // Each new line moves down by the font's full line height.
                y += fm.getHeight();
                line = word;
            } else {
                line = line.isEmpty() ? word : line + " " + word;
            }
        }
        // Draws the last collected line; empty text draws an empty string.
        g.drawString(line, x, y);
    }
}
