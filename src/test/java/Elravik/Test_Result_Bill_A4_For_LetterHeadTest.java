/*
 * Prints lab result report 1 with Test_Result_Bill_A4_For_LetterHead.Autoprint and checks the SVG
 * pages the printer writes. reportSaved rebuilds the sample database and sets Global_2.BILL_NO,
 * which Autoprint reads. Tests add or drop rows with TestSupport.update before printing, then read
 * the pages and the dialog messages TestSupport collected.
 */
package Elravik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;

import InfineLib.DbConn;

import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import support.TestSupport;

class Test_Result_Bill_A4_For_LetterHeadTest {

    @BeforeEach
    void reportSaved() throws Exception {
        TestSupport.freshDatabase();
        Global_2.BILL_NO = "1";
    }

    @Test
    void printsThePatientAndTheResultsByDepartment() throws Exception {
        new Test_Result_Bill_A4_For_LetterHead().Autoprint();
        List<String> pages = TestSupport.printedPages();
        assertEquals(1, pages.size());
        String page = pages.get(0);
        for (String text : new String[]{">: Anita Das<", ">: 36 / Female<", ">: 1<", ">HAEMATOLOGY<", ">Haemoglobin<", ">14.2 g/dL<",
            ">13.00 g/dL - 17.00 g/dL<", ">BIOCHEMISTRY<", ">Blood Sugar Fasting<", ">95.0 mg/dL<", ">Cholesterol<", ">0.00 mg/dL - 200.00 mg/dL<"}) {
            assertTrue(page.contains(text), text);
        }
        // Each department's heading must come before its tests, and the haematology results must
        // come before the biochemistry heading.
        assertTrue(page.indexOf(">HAEMATOLOGY<") < page.indexOf(">Haemoglobin<") && page.indexOf(">Haemoglobin<") < page.indexOf(">BIOCHEMISTRY<"));
        assertFalse(page.contains("WBC Count"));
        assertTrue(page.split("<rect").length > 30, "the barcode's bars");
        assertTrue(TestSupport.messages.isEmpty(), TestSupport.messages.toString());
    }

    @Test
    void aLongReportPrintsEveryResultWithinItsPagesAndClosesUsedConnections() throws Exception {
        // Sixty more tests, 100 to 159, each get a name, bill and report row for bill 1, so the
        // report runs past one page.
        for (int test = 100; test < 160; test++) {
            TestSupport.update("INSERT INTO Hptl_L_TestName VALUES (?, ?, ?, ?, ?, ?)", test, "Test " + test, 1, 2, 3, 3);
            TestSupport.update("INSERT INTO Hptl_Lab_TestBill VALUES (?, CURRENT_DATE, ?, ?, ?, ?, ?, ?)", test, 1, 1, 1, test, 10, 1);
            TestSupport.update("INSERT INTO Hptl_Lab_TestRprt VALUES (?, ?, ?, ?, CURRENT_DATE)", test, "1", 1, 5);
        }
        Test_Result_Bill_A4_For_LetterHead printer = new Test_Result_Bill_A4_For_LetterHead();
        // The connection is read before printing, so the check at the end sees the one the first
        // page used even if Autoprint replaces the field.
        DbConn first = TestSupport.field(printer, "con");
        printer.Autoprint();
        List<String> pages = TestSupport.printedPages();
        assertEquals(2, pages.size());
        String all = String.join("", pages);
        for (int test = 100; test < 160; test++) {
            // Splitting on the name gives one piece more than its occurrences, so each test must
            // print exactly once across both pages.
            assertEquals(1, all.split(">Test " + test + "<").length - 1, "Test " + test);
        }
        Matcher y = Pattern.compile("<text [^>]*y='([0-9.]+)'").matcher(all);
        while (y.find()) {
            // Every text baseline must stay at or above y = 805, that is 841 − 36, so no result is
            // drawn past the bottom of the page.
            assertTrue(Double.parseDouble(y.group(1)) <= 841 - 36, "a line below the page: y " + y.group(1));
        }
        assertTrue(first.connection.isClosed(), "the connection a page is done with is closed");
    }

    @Test
    void aFailingQueryShowsItsErrorAndEndsTheJob() throws Exception {
        TestSupport.update("DROP TABLE Hptl_Dctr");
        try {
            // The preemptive timeout fails the test, instead of hanging the run, if the job does
            // not end on the query error.
            assertTimeoutPreemptively(Duration.ofSeconds(60), () -> new Test_Result_Bill_A4_For_LetterHead().Autoprint());
        } finally {
            // the table back, so that a job that did not end on the error ends now, on no rows
            TestSupport.update("CREATE TABLE Hptl_Dctr (DctrId int PRIMARY KEY, DrName varchar(200))");
        }
        assertEquals(0, TestSupport.printedPages().size());
        assertEquals(1, TestSupport.messages.size(), TestSupport.messages.toString());
        assertTrue(TestSupport.messages.get(0).contains("Hptl_Dctr"), TestSupport.messages.get(0));
    }
}
