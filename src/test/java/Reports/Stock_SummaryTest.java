/*
 * Drives the Stock_Summary screen and checks its batch table column by column: one row per batch,
 * with no totals row. open rebuilds the sample database, sets Global_2.Com_Type_Id, and builds and
 * shows the screen on the event thread. Tests then type into its filters or press Enter through
 * TestSupport and read columns joined by "|". Export, send and print are checked through the files
 * and pages they write.
 */
package Reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static support.TestSupport.column;
import static support.TestSupport.edt;
import static support.TestSupport.field;
import static support.TestSupport.press;
import static support.TestSupport.type;

import Global.Global_2;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import support.TestSupport;

class Stock_SummaryTest {

    Stock_Summary screen;
    JFrame frame;
    JTable table;

    @BeforeEach
    void open() throws Exception {
        TestSupport.freshDatabase();
        Global_2.Com_Type_Id = 27;
        edt(() -> {
            screen = new Stock_Summary();
            frame = TestSupport.show(screen);
            table = field(screen, "tbl_Stock");
        });
    }

    @AfterEach
    void close() throws Exception {
        edt(() -> frame.dispose());
    }

    @Test
    void showsEachBatchWithItsBalanceAndMarksLowStock() throws Exception {
        edt(() -> {
            assertEquals("Cough Syrup|Paracetamol 500|Paracetamol 500|Vitamin C", column(table, "ItemName"));
            assertEquals("S1|B1|B2|V1", column(table, "BatchNo"));
            assertEquals("2.00|4.00|2.00|18.00", column(table, "Sales_Qty"));
            assertEquals("13.00|115.00|48.00|12.00", column(table, "BQty"));
            // prepareRenderer returns the cell as the table would paint it. Cough Syrup's row,
            // with 13.00 left, is red in view column 3, while Paracetamol's first batch is not.
            assertEquals(Color.RED, table.prepareRenderer(table.getCellRenderer(0, 3), 0, 3).getForeground());
            assertNotEquals(Color.RED, table.prepareRenderer(table.getCellRenderer(1, 3), 1, 3).getForeground());
        });
    }

    @Test
    void filtersCombineItemCategoryBrandAndBarcode() throws Exception {
        edt(() -> {
            type(screen, "txt_ItemName", "para");
            assertEquals("B1|B2", column(table, "BatchNo"));
            // The barcode filter adds to the name filter, narrowing the two Paracetamol batches to
            // B2.
            type(screen, "txt_Barcode", "0004");
            assertEquals("B2", column(table, "BatchNo"));
            type(screen, "txt_ItemName", "");
            type(screen, "txt_Barcode", "");
            type(screen, "txt_Category", "Tab");
            type(screen, "txt_BrandName", "Cipla");
            assertEquals("B1|B2|V1", column(table, "BatchNo"));
            type(screen, "txt_BrandName", "Sun");
            // No batch matches, so the table has no rows at all.
            assertEquals("", column(table, "BatchNo"));
            assertTrue(TestSupport.messages.isEmpty(), TestSupport.messages.toString());
        });
    }

    @Test
    void enterInCategoryPicksFromTheSearchWindow() throws Exception {
        edt(() -> {
            JTextField category = field(screen, "txt_Category");
            category.setText("syr");
            // Enter opens the category search, which TestSupport answers with Enter, so "syr"
            // becomes Syrups with id 2 and the table narrows to S1.
            press(category, KeyEvent.VK_ENTER);
            assertEquals("Syrups", category.getText());
            assertEquals("2", ((JTextField) field(screen, "txt_CategoryId")).getText());
            assertEquals("S1", column(table, "BatchNo"));
        });
    }

    @Test
    void enterInItemNamePicksFromTheSearchWindowAnItemOfTheCompany() throws Exception {
        TestSupport.update("INSERT INTO Item VALUES (7, 'I007', 'Aspirin', '3004', 1, 1, 1, 'Nos', 20, 25, '', 0, 1, 5, 2)");
        TestSupport.update("INSERT INTO Item_Batch VALUES (7, 7, 'A1', '890007', '2028-12-31', 10, 1, 2, 3, 2, 3, 4, 2, 1)");
        edt(() -> {
            JTextField item = field(screen, "txt_ItemName");
            item.setText("para");
            press(item, KeyEvent.VK_ENTER);
            assertEquals("Paracetamol 500", item.getText());
            assertEquals("1", ((JTextField) field(screen, "txt_ItemID")).getText());
            // Aspirin and its batch are inserted above, yet Enter on its name keeps the id at 1.
            item.setText("Aspirin");
            press(item, KeyEvent.VK_ENTER);
            assertEquals("1", ((JTextField) field(screen, "txt_ItemID")).getText());
        });
    }

    @Test
    void exportAndSendWriteTheTableAsShown() throws Exception {
        edt(() -> {
            ((JButton) field(screen, "btnExport")).doClick();
            ((JButton) field(screen, "btn_Send")).doClick();
        });
        for (String name : new String[]{"Batch_Stock_Reports.xls", "Stock_Reports.xls"}) {
            List<String> lines = Files.readAllLines(new File(name).toPath());
            new File(name).delete();
            assertEquals(5, lines.size());
            assertTrue(lines.get(0).startsWith("Slno\tItemCode\tBatchNo\tItemName\t"));
            assertTrue(lines.get(2).startsWith("2\tI001\tB1\tParacetamol 500\t890001\tCipla\tTablets\t"));
        }
    }

    @Test
    void printSendsTheTableToThePrinter() throws Exception {
        // Only the click needs the event thread; the pages are read afterwards from the printer
        // folder.
        edt(() -> ((JButton) field(screen, "btnPrint")).doClick());
        assertTrue(TestSupport.printedPages().get(0).contains(">Vitamin C<"));
    }
}
