/*
 * Prints sale bill 1 of the freshly loaded sample database through Inventory_Print_Bill_GST.main
 * and checks the SVG pages written to the printer folder, as text between tags. saleSaved rebuilds
 * the database and the printer folder and resets the Global_2 values the start reads. Tests change
 * rows with TestSupport.update before printing. printedPages lists every page in the folder, so a
 * test that prints twice calls freshPrinter between the prints.
 */
package CalmeTix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import support.TestSupport;

class Inventory_Print_Bill_GSTTest {

    @BeforeEach
    void saleSaved() throws Exception {
        TestSupport.freshDatabase();
        Global_2.StateId = 0; // no login: the start reads the company's state and name
        Global_2.COM_Name = "";
        Global_2.Sales_PageSize = 0;
        Global_2.P_SalesId = 0;
    }

    /** Prints bill 1 through the start, and gives the printed pages. */
    List<String> print() throws Exception {
        Inventory_Print_Bill_GST.main(new String[0]);
        return TestSupport.printedPages();
    }

    @Test
    void printsTheBillWithItsLinesAndTotals() throws Exception {
        List<String> pages = print();
        assertEquals(1, pages.size());
        String page = pages.get(0);
        // The expected figures trace through. Cough Syrup's 110.00 plus 6.60 CGST and 6.60 SGST
        // gives 123.20. The bill's 310.00 taxable value plus 15.10 + 15.10 gives 340.20, which
        // rounds off by -0.20 to 340.00.
        for (String text : new String[]{">ABC TRADERS<", ">TAX INVOICE<", ">Bill No : 1<", ">To : Ravi Kumar<", ">Paracetamol 500<",
            ">4 Nos<", ">Cough Syrup<", ">10.00<", ">110.00<", ">6% 6.60<", ">123.20<", ">Vitamin C<", ">2.5% 2.50<",
            ">Taxable Value : 310.00<", ">CGST : 15.10   SGST : 15.10   IGST : 0.00<", ">Total : 340.20<", ">Round Off : -0.20<",
            ">340.00<", ">Bank : State Bank, MG Road<", ">Goods once sold will not be taken back<", ">Vehicle : KL-07-AB-1234   Driver : Joseph   DL No : DL-55<"}) {
            assertTrue(page.contains(text), text);
        }
        assertTrue(TestSupport.messages.isEmpty(), TestSupport.messages.toString());
    }

    @Test
    void anotherStatesCustomerPaysIgstAndATaxFreeFormHasNoTaxColumns() throws Exception {
        // Moving every customer to state 29 turns the split taxes into IGST. Cough Syrup's 6.60 +
        // 6.60 becomes one 12% 13.20, and the bill's 15.10 + 15.10 becomes 30.20 IGST.
        TestSupport.update("UPDATE Customer SET State = ?", 29);
        String page = print().get(0);
        assertTrue(page.contains(">0% 0.00<") && page.contains(">12% 13.20<") && page.contains(">CGST : 0.00   SGST : 0.00   IGST : 30.20<"));
        // With these four settings at 2, the page keeps its lines and its 340.20 total but drops
        // the tax columns and the bank, terms and vehicle sections.
        TestSupport.update("UPDATE Settings SET Tax = ?, Bank = ?, Terms = ?, Vehicle = ?", 2, 2, 2, 2);
        TestSupport.freshPrinter();
        page = print().get(0);
        assertTrue(page.contains(">Paracetamol 500<") && page.contains(">Total : 340.20<"));
        for (String text : new String[]{">CGST<", "IGST", "Bank :", "Goods once sold", "Vehicle :"}) {
            assertFalse(page.contains(text), text);
        }
    }

    @Test
    void aLongBillPagesItsLinesAndEndsWithTheTotals() throws Exception {
        // Adds 67 lines, serial numbers 4 to 70, each worth 1 with no tax. The total grows from
        // 340.20 to 407.20 and the lines run onto a second page; the grand total may appear only
        // on the last page.
        for (int line = 4; line <= 70; line++) {
            TestSupport.update("INSERT INTO Salesdetails (BillNo, FormType, slno, ItemId, SCGST, SSGST, SIGST, SalesRate, Qty, Total, Disc,"
                    + " SCGSTRs, SSGSTRs, SIGSTRs, Cess, CessRs, FinYearId, CompanyId) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    "1", 1, line, 3, "0", "0", "0", "1", "1", "1", "0", "0", "0", "0", "0", "0", 1, 1);
        }
        List<String> pages = print();
        assertEquals(2, pages.size());
        assertTrue(pages.get(0).contains(">Page 1 of 2<") && pages.get(0).contains(">ABC TRADERS<"));
        assertFalse(pages.get(0).contains("Grand Total"));
        assertTrue(pages.get(1).contains(">Page 2 of 2<") && pages.get(1).contains(">70<") && pages.get(1).contains(">Grand Total<"));
        assertTrue(pages.get(1).contains(">Total : 407.20<"));
    }

    @Test
    void aNamedCompanyGetsItsLayoutAndAMissingBillPrintsNothing() throws Exception {
        TestSupport.update("UPDATE company SET ComName = ?", "COCHIN TYRES");
        TestSupport.update("UPDATE Settings SET Logo = ?, Emblem = ?, DirectPrint = ?", 1, 2, 2);
        String page = print().get(0);
        assertTrue(page.contains(">Cough Syrup<") && page.contains(">340.00<"));
        TestSupport.freshPrinter();
        // Called straight on a new instance with a bill number that has no rows, the print must
        // write no page and show no message.
        Global_2.BILL_NO = "999";
        new Inventory_Print_Bill_GST().Inventory_Print_Bill();
        assertEquals(0, TestSupport.printedPages().size());
        assertTrue(TestSupport.messages.isEmpty(), TestSupport.messages.toString());
    }

    @Test
    void aSaleOfSalesId9KeepsTheLayoutOfItsPageSize() throws Exception {
        TestSupport.update("UPDATE Settings SET PageSize = ?", 6);
        Global_2.P_SalesId = 9;
        // Standard output is captured to see which layout the print traces, and it is restored in
        // finally so later tests write to the console again.
        PrintStream out = System.out;
        ByteArrayOutputStream traced = new ByteArrayOutputStream();
        System.setOut(new PrintStream(traced, true));
        try {
            assertEquals(1, print().size());
        } finally {
            System.setOut(out);
        }
        assertFalse(traced.toString().contains("GST_3Inches"), "an A5 bill printed as a 3-inch one");
    }
}
