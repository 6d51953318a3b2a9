package Elravik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;

import java.util.List;

import org.junit.jupiter.api.Test;

import support.TestSupport;

class Test_Result_Bill_A4_For_LetterHeadTest {

    @Test
    void printsThePatientAndTheResultsByDepartment() throws Exception {
        TestSupport.freshDatabase();
        Global_2.BILL_NO = "1";
        new Test_Result_Bill_A4_For_LetterHead().Autoprint();
        List<String> pages = TestSupport.printedPages();
        assertEquals(1, pages.size());
        String page = pages.get(0);
        for (String text : new String[]{">: Anita Das<", ">: 36 / Female<", ">: 1<", ">HAEMATOLOGY<", ">Haemoglobin<", ">14.2 g/dL<",
            ">13.00 g/dL - 17.00 g/dL<", ">BIOCHEMISTRY<", ">Blood Sugar Fasting<", ">95.0 mg/dL<", ">Cholesterol<", ">0.00 mg/dL - 200.00 mg/dL<"}) {
            assertTrue(page.contains(text), text);
        }
        assertTrue(page.indexOf(">HAEMATOLOGY<") < page.indexOf(">Haemoglobin<") && page.indexOf(">Haemoglobin<") < page.indexOf(">BIOCHEMISTRY<"));
        assertFalse(page.contains("WBC Count"));
        assertTrue(page.split("<rect").length > 30, "the barcode's bars");
        assertTrue(TestSupport.messages.isEmpty(), TestSupport.messages.toString());
    }
}
