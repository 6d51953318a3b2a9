/*
 * A dialog that lists the rows of any SQL query in a table that cannot be edited. The caller
 * builds it, calls setTable with the query, and may call setTable_SalesPurchase to put the
 * keyboard on the first row. It then shows the dialog and reads IdValue after it closes. Enter or
 * a double click copies the selected row's first column into IdValue and IdValue1 and closes the
 * dialog; Escape closes it and leaves both fields unchanged.
 */
package InfineLib;

import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The search window: shows the rows of a query; Enter or a double click picks a row, whose first
 * column becomes IdValue and IdValue1. Escape or closing the window leaves both "0".
 */
public class SearchDlgForm extends JDialog {

    /**
     * "0" stays the result when the dialog closes without a pick or with no row selected.
     */
    public String IdValue = "0";
    public String IdValue1 = "0";
    JTable table = new JTable();

    public SearchDlgForm(Frame parent, boolean modal) {
        super(parent, modal);
        // With no default editor, cells of Object-class columns cannot be edited, so a double
        // click reaches pick instead of starting an edit.
        table.setDefaultEditor(Object.class, null);
        getContentPane().add(new JScrollPane(table));
        table.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Consuming Enter stops the table's own Enter binding, which would move the
                    // selection to the next row, so pick reads the row the user chose.
                    evt.consume();
                    pick();
                } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    dispose();
                }
            }
        });
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    pick();
                }
            }
        });
    }

    public void setTable(String search, String sql) {
        try {
            // Each call opens its own connection and closes it after the model is built. If the
            // query fails, the message is shown and the table keeps its previous model.
            DbConn con = new DbConn();
            ResultSet rs = con.stmt.executeQuery(sql);
            ResultSetMetaData md = rs.getMetaData();
            Vector<String> columnNames = new Vector<String>();
            for (int column = 1; column <= md.getColumnCount(); column++) {
                columnNames.add(md.getColumnName(column));
            }
            Vector<Vector<Object>> data = new Vector<Vector<Object>>();
            while (rs.next()) {
                Vector<Object> row = new Vector<Object>();
                for (int column = 1; column <= md.getColumnCount(); column++) {
                    // Every value is taken as a string, so the table shows, and pick returns, the
                    // text form of numbers and dates. Column names come from the result's
                    // metadata.
                    row.add(rs.getString(column));
                }
                data.add(row);
            }
            table.setModel(new DefaultTableModel(data, columnNames));
            con.connection.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    /** Readies the table for the keyboard: first row selected, focus on the table. */
    public void setTable_SalesPurchase() {
        // The guard is needed because setRowSelectionInterval(0, 0) throws on an empty table.
        if (table.getRowCount() > 0) {
            table.setRowSelectionInterval(0, 0);
        }
        table.requestFocus();
    }

    private void pick() {
        int row = table.getSelectedRow();
        if (row >= 0) {
            // Reads the first column of the selected view row, and both fields get the same text.
            // A null cell gives the text "null".
            IdValue = IdValue1 = String.valueOf(table.getValueAt(row, 0));
        }
        dispose();
    }
}
