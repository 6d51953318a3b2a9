/*
 * Writes a JTable's column names as the first line and then one line per row. Fields are
 * tab-separated and the file is encoded as UTF-8.
 */
package InfineLib;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JTable;

/** Writes a table as tab-separated text, which spreadsheet programs open under an .xls name. */
public class Excel_Export {

    public void exportTable(JTable table, File file) throws IOException {
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            for (int column = 0; column < table.getColumnCount(); column++) {
                // Each name is followed by a tab, except the last column's, which ends the line.
                out.print(table.getColumnName(column) + (column < table.getColumnCount() - 1 ? "\t" : "\n"));
            }
            for (int row = 0; row < table.getRowCount(); row++) {
                for (int column = 0; column < table.getColumnCount(); column++) {
                    Object value = table.getValueAt(row, column);
                    // A null cell becomes an empty field, so the later values keep their column
                    // positions.
                    out.print((value == null ? "" : value) + (column < table.getColumnCount() - 1 ? "\t" : "\n"));
                }
            }
        }
    }
}
