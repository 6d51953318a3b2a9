/*
 * Drives the Sales_Wise_Profit screen through its own listeners and checks the report table column
 * by column. open builds the sample database and shows the screen in a frame on the event thread.
 * Each test then types into filter fields, picks combo entries or presses keys through
 * TestSupport, all inside edt. Columns are read joined by "|", and the last row is the totals row.
 * TestSupport's timer answers dialogs, so messages holds any warning and searchKey decides what
 * the item search window does.
 */
package Reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static support.TestSupport.column;
import static support.TestSupport.edt;
import static support.TestSupport.field;
import static support.TestSupport.press;
import static support.TestSupport.type;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import support.TestSupport;

class Sales_Wise_ProfitTest {

    Sales_Wise_Profit screen;
    JFrame frame;
    JTable table;

    @BeforeEach
    void open() throws Exception {
        TestSupport.freshDatabase();
        edt(() -> {
            screen = new Sales_Wise_Profit();
            frame = TestSupport.show(screen);
            // The table is a private field read by reflection, so the tests see the same model the
            // screen fills.
            table = field(screen, "tbl_Sales_Wise_Profit");
        });
    }

    @AfterEach
    void close() throws Exception {
        edt(() -> frame.dispose());
    }

    @Test
    void showsTodaysSalesWithTheirProfitAndTotals() throws Exception {
        edt(() -> {
            assertEquals("Cough Syrup|Paracetamol 500|Vitamin C|-", column(table, "ITEM NAME"));
            assertEquals("2.00|6.00|10.00|18.00", column(table, "S.T. QTY"));
            assertEquals("50.00|22.00|8.00|80.00", column(table, "P. RATE"));
            assertEquals("20.00|18.00|20.00|58.00", column(table, "PROFIT"));
            // Profit % is profit over quantity times purchase rate: Cough Syrup 20 / (2 × 50) =
            // 20.00, Paracetamol 18 / (6 × 22) = 13.64, Vitamin C 20 / (10 × 8) = 25.00. The
            // totals row leaves it as "-".
            assertEquals("20.00|13.64|25.00|-", column(table, "PROFIT %"));
            assertEquals(" Total : 58.00", ((JLabel) field(screen, "lbl_Total")).getText());
        });
    }

    @Test
    void avgPRateTakesTheAverageOfTheGroupsPurchaseRates() throws Exception {
        edt(() -> {
            ((JComboBox) field(screen, "cbo_PRate_Wise")).setSelectedIndex(1);
            type(screen, "txt_ItemName", "Para");
            assertEquals("21.00|21.00", column(table, "P. RATE"));
            assertEquals("150.00|150.00", column(table, "SQXSRATE"));
            assertEquals("24.00|24.00", column(table, "PROFIT"));
        });
    }

    @Test
    void monthAndYearWiseMergeTheDaysOfTheirPeriod() throws Exception {
        edt(() -> {
            SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
            ((JXDatePicker) field(screen, "dtp_FromDate")).setDate(ymd.parse("2026-01-01"));
            ((JXDatePicker) field(screen, "dtp_ToDate")).setDate(ymd.parse("2026-01-31"));
            JComboBox daywise = field(screen, "cbo_Daywise");
            // The first entry gives one row per sale day: two days in the month, with 5 and 3
            // units.
            daywise.setSelectedIndex(0);
            assertEquals("01-10-2026|01-20-2026|-", column(table, "DATE"));
            assertEquals("5.00|3.00|8.00", column(table, "S.T. QTY"));
            for (int period = 1; period <= 2; period++) {
                // The next two entries merge those days into one row, dated by the later day, with
                // 8 units and 16.00 profit.
                daywise.setSelectedIndex(period);
                assertEquals("01-20-2026|-", column(table, "DATE"));
                assertEquals("8.00|8.00", column(table, "S.T. QTY"));
                assertEquals("16.00|16.00", column(table, "PROFIT"));
            }
            assertTrue(TestSupport.messages.isEmpty(), TestSupport.messages.toString());
        });
    }

    @Test
    void aSoldItemWithoutPurchaseRateInTheRangeStopsTheReport() throws Exception {
        edt(() -> {
            // Adds a batch with no purchase rate and a sale of it on bill 3. With the default
            // dates, the first filter raises no warning; the report warns only after the start
            // date moves back.
            TestSupport.update("INSERT INTO Item_Batch (Item_BId, ItemId, BatchNo, Qty, P_Rate, CompanyId, FinYearId) VALUES (?, ?, ?, ?, ?, ?, ?)",
                    9, 2, "S0", 5, null, 1, 1);
            TestSupport.update("INSERT INTO Salesdetails (BillNo, FormType, slno, ItemId, SalesRate, Qty, SIGST, MRPRate, FinYearId, CompanyId)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", "3", 1, 2, 9, "60", "1", "12", "70", 1, 1);
            type(screen, "txt_ItemName", "Vitamin");
            assertEquals("Vitamin C|-", column(table, "ITEM NAME"));
            assertTrue(TestSupport.messages.isEmpty(), TestSupport.messages.toString());
            ((JXDatePicker) field(screen, "dtp_FromDate")).setDate(new SimpleDateFormat("yyyy-MM-dd").parse("2026-01-01"));
            type(screen, "txt_ItemName", "Vit");
            // The warning names Cough Syrup although the name filter is Vit, and the table
            // afterwards still shows only Vitamin C.
            assertEquals("Kindly update Purchase Rate on Item : Cough Syrup", TestSupport.messages.get(0));
            assertEquals("Vitamin C|-", column(table, "ITEM NAME"));
        });
    }

    @Test
    void filtersCombineItemCategoryAndBrand() throws Exception {
        edt(() -> {
            type(screen, "txt_ItemName", "cough");
            assertEquals("Cough Syrup|-", column(table, "ITEM NAME"));
            type(screen, "txt_ItemName", "");
            type(screen, "txt_Category", "Tab");
            type(screen, "txt_BrandName", "Cipla");
            // Category and brand filters combine: tablets of that brand leave two items, adding
            // Vit leaves one, and another brand leaves only the totals row.
            assertEquals("Paracetamol 500|Vitamin C|-", column(table, "ITEM NAME"));
            type(screen, "txt_ItemName", "Vit");
            assertEquals("Vitamin C|-", column(table, "ITEM NAME"));
            type(screen, "txt_BrandName", "Sun");
            assertEquals("-", column(table, "ITEM NAME"));
        });
    }

    @Test
    void enterInItemNamePicksFromTheSearchWindowAnItemOfTheCompany() throws Exception {
        TestSupport.update("INSERT INTO Item VALUES (7, 'I007', 'Aspirin', '3004', 1, 1, 1, 'Nos', 20, 25, '', 0, 1, 5, 2)");
        TestSupport.update("INSERT INTO Item_Medical VALUES (7, 'A1', '2028-12-31', 10, 2, 3, 4, 2)");
        edt(() -> {
            JTextField item = field(screen, "txt_ItemName");
            item.setText("Para");
            // Enter opens the search window, which is answered with this key. Escape leaves the
            // typed text; Enter takes the selected row and fills the name and id.
            TestSupport.searchKey = KeyEvent.VK_ESCAPE;
            press(item, KeyEvent.VK_ENTER);
            assertEquals("Para", item.getText());
            TestSupport.searchKey = KeyEvent.VK_ENTER;
            press(item, KeyEvent.VK_ENTER);
            assertEquals("Paracetamol 500", item.getText());
            assertEquals("1", ((JTextField) field(screen, "txt_ItemID")).getText());
            assertEquals("Paracetamol 500|-", column(table, "ITEM NAME"));
            // Aspirin, inserted above, is not picked: the id stays 1.
            item.setText("Aspirin");
            press(item, KeyEvent.VK_ENTER);
            assertEquals("1", ((JTextField) field(screen, "txt_ItemID")).getText());
        });
    }

    @Test
    void exportWritesTheTableAsShown() throws Exception {
        edt(() -> {
            File file = new File("Sales_Wise_Profit_Reports.xls");
            ((JButton) field(screen, "btnExport")).doClick();
            List<String> lines = Files.readAllLines(file.toPath());
            file.delete();
            // The file holds the header, the three items and the totals row. In the totals, 370.00
            // − 312.00 gives the 58.00 profit.
            assertEquals(5, lines.size());
            assertTrue(lines.get(0).startsWith("Slno\tDATE\tITEM CODE\tBATCH NO\tITEM NAME\t"));
            assertTrue(lines.get(2).contains("\tParacetamol 500\t"));
            assertTrue(lines.get(4).startsWith("-\t-\t-\t-\t-\t-\t-\t-\tTotal-\t95.00\t80.00\t112.00\t18.00\t370.00\t312.00\t58.00\t-"));
        });
    }

    @Test
    void printSendsTheTableToThePrinter() throws Exception {
        edt(() -> {
            ((JButton) field(screen, "btnPrint")).doClick();
            assertTrue(TestSupport.printedPages().get(0).contains(">Paracetamol 500<"));
        });
    }
}
