/*
 * Prints one sales bill as a Printable. On the first print call it runs the four queries held in
 * Global_2 (head, sales, details, bank), keeps the item lines in rows and splits them into pages
 * by the height left between header and footer. Each page draws the company and bill header, its
 * share of rows and a page count; the last page also draws the totals, bank, terms and signature.
 * Global_2's flags choose the tax columns, vehicle line, bank and terms, and Autoprint starts the
 * job either straight to the named printer or through the dialog.
 */
package Print_ForAll;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.print.PrintService;
import javax.swing.JOptionPane;

/**
 * The sales-bill layout for all: company head, tax and tax amount, unit, quantity, gross. Columns
 * stand relative to the page's imageable width, so it fits A4, half A4, A5 and a 3-inch roll.
 */
public class FormHead_Com_T_TAmt_Unit_Q_Gross_A4 implements Printable {

    // <editor-fold defaultstate="collapsed" desc="Variable Declaration">
    DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * Formats the sales date as two-digit day, two-digit month and four-digit year, joined by
     * dashes.
     */
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    DbConn con;
    /**
     * Stays null until the first print call; N breaks mean N + 1 pages.
     */
    int[] pageBreaks;  // first row of each page after the first
    /**
     * Null until read runs. print tests that null so the database is read only once per object,
     * and printing the same object again shows the same data.
     */
    List<String[]> rows;  // item, qty, rate, disc, taxable, CGST%, CGST, SGST%, SGST, IGST%, IGST, total
    /**
     * Heights in page points. Rows are lineHeight apart and the first row's baseline is at
     * headHeight. footHeight is the room reserved on every page when counting rows per page.
     */
    int lineHeight = 12, headHeight = 150, footHeight = 190;
    // For Header
    String ComName = "", Add1 = "", Add2 = "", Add3 = "", Pincode = "", Email = "", PhOff = "", Mobile = "", GSTIN = "", State = "", StateCode = "";
    /**
     * TotalTax, Roundoff and GrandTotal start at "0", so they show 0.00 if they are never read.
     * BillNo stays empty unless the sales query returns a row, and an empty BillNo stops printing.
     */
    String BillNo = "", SalesDate = "", PartyName = "", VehicleNo = "", DriverName = "", DriverDLNo = "", TotalTax = "0", Roundoff = "0", GrandTotal = "0";
    // Bank
    String BankName = "", Branch = "", AcNo = "", IFSC = "";
    // </editor-fold>

    public FormHead_Com_T_TAmt_Unit_Q_Gross_A4() {
        // These must be copied before new DbConn, because DbConn reads them from InfineLib_2 when
        // it connects. Each new layout object opens its own connection.
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
    }

    @Override
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        try {
            if (rows == null) {
                read();
                // Rows per page come from the imageable height. For example, a height of 770
                // leaves 770 - 150 - 190 = 430 points, and 430 / 12 gives 35 rows. The minimum of
                // 1 keeps a very short page from giving zero.
                int perPage = Math.max(1, (int) (pf.getImageableHeight() - headHeight - footHeight) / lineHeight);
                // With 35 rows per page, 35 rows give (35 - 1) / 35 = 0 breaks, 36 give 1 and 71
                // give 2; an empty list also gives 0.
                pageBreaks = new int[Math.max(0, (rows.size() - 1) / perPage)];
                for (int b = 0; b < pageBreaks.length; b++) {
                    // Break b is the first row of page b + 2, so with 35 per page the breaks are
                    // 35, 70 and so on.
                    pageBreaks[b] = (b + 1) * perPage;
                }
            }
            // A bill that has no sales row prints no page.
            if (BillNo.isEmpty() || pageIndex > pageBreaks.length) {
                // Returning NO_SUCH_PAGE for an index past the last page tells the printer job the
                // document has ended.
                return NO_SUCH_PAGE;
            }
            ((Graphics2D) g).translate(pf.getImageableX(), pf.getImageableY());
            // After the translate, x 0 is the imageable left edge, and every column is placed as a
            // share of this width.
            int width = (int) pf.getImageableWidth();
            header(g, width);
            // A page runs from the previous break up to its own break; the last page runs to the
            // end of rows.
            int start = pageIndex == 0 ? 0 : pageBreaks[pageIndex - 1];
            int end = pageIndex == pageBreaks.length ? rows.size() : pageBreaks[pageIndex];
            // The returned y is one lineHeight below the last drawn row; the footer starts from
            // it.
            int y = Navigation(g, width, start, end);
            // Only the last page gets the footer, so the bill's totals are drawn once.
            if (pageIndex == pageBreaks.length) {
                footer(g, width, y);
            }
            g.setFont(new Font("Sans Serif", Font.PLAIN, 7));
            // Right-aligned just above the bottom of the imageable area, for example "Page 2 of
            // 3".
            right(g, "Page " + (pageIndex + 1) + " of " + (pageBreaks.length + 1), width, (int) pf.getImageableHeight() - 2);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
        return PAGE_EXISTS;
    }

    /** Reads the company, the bill, its lines and the bank from the queries Inventory_Print_Bill built. */
    private void read() throws Exception {
        System.out.println("print_head " + Global_2.print_head);
        // Only the first row of each single-row query is read. Every named column must exist in
        // it, or getString throws and the error dialog is shown.
        ResultSet rs = con.stmt.executeQuery(Global_2.print_head);
        if (rs.next()) {
            ComName = rs.getString("ComName");
            Add1 = rs.getString("Add1");
            Add2 = rs.getString("Add2");
            Add3 = rs.getString("Add3");
            Pincode = rs.getString("Pincode");
            Email = rs.getString("Email");
            PhOff = rs.getString("PhOff");
            Mobile = rs.getString("Mobile");
            GSTIN = rs.getString("GSTIN");
            State = rs.getString("SName");
            StateCode = rs.getString("SCode");
        }
        System.out.println("print_Sales " + Global_2.print_Sales);
        rs = con.stmt.executeQuery(Global_2.print_Sales);
        if (rs.next()) {
            // The bill number comes from Global_2.BILL_NO, not from the query. It is set only when
            // the sales query returns a row, which is what print tests before drawing anything.
            BillNo = Global_2.BILL_NO;
            // A null date prints as empty text instead of being passed to the formatter.
            SalesDate = rs.getDate("SalesDate") == null ? "" : sdf2.format(rs.getDate("SalesDate"));
            PartyName = rs.getString("PartyName");
            VehicleNo = rs.getString("VehicleNo");
            DriverName = rs.getString("DriverName");
            DriverDLNo = rs.getString("DriverDLNo");
            TotalTax = rs.getString("TotalTax");
            Roundoff = rs.getString("Roundoff");
            GrandTotal = rs.getString("GrandTotal");
        }
        System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
        // A new list on each read. The details query's order becomes the order of lines and of
        // serial numbers.
        rows = new ArrayList<String[]>();
        rs = con.stmt.executeQuery(Global_2.print_Salesdetails);
        while (rs.next()) {
            // Stored as strings in the order listed at the rows field; number() turns them into
            // floats when they are drawn or summed.
            rows.add(new String[]{rs.getString("ItemName"), rs.getString("Qty"), rs.getString("SalesRate"), rs.getString("Disc"),
                rs.getString("TaxableValue"), rs.getString("CGST"), rs.getString("CGSTRs"), rs.getString("SGST"), rs.getString("SGSTRs"),
                rs.getString("IGST"), rs.getString("IGSTRs"), rs.getString("GrandTotal")});
        }
        System.out.println("print_Bank " + Global_2.print_Bank);
        rs = con.stmt.executeQuery(Global_2.print_Bank);
        // With no bank row, the bank fields stay empty.
        if (rs.next()) {
            BankName = rs.getString("BankName");
            Branch = rs.getString("Branch");
            AcNo = rs.getString("AcNo");
            IFSC = rs.getString("IFSC");
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Header">
    private void header(Graphics g, int width) {
        // Header baselines are fixed at 14 to 134 points, which keeps them above headHeight, where
        // the rows begin.
        g.setFont(new Font("Sans Serif", Font.BOLD, 14));
        centre(g, ComName, width, 14);
        g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
        centre(g, text(Add1) + " " + text(Add2) + " " + text(Add3) + " " + text(Pincode), width, 28);
        centre(g, "Ph: " + text(PhOff) + "  Mob: " + text(Mobile) + "  Email: " + text(Email), width, 40);
        centre(g, "GSTIN: " + text(GSTIN) + "  State: " + text(State) + "  Code: " + text(StateCode), width, 52);
        g.drawLine(0, 58, width, 58);
        g.setFont(new Font("Sans Serif", Font.BOLD, 11));
        centre(g, Global_2.FormName, width, 72);
        g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
        g.drawString("Bill No : " + BillNo, 0, 88);
        right(g, "Date : " + SalesDate, width, 88);
        g.drawString("To : " + text(PartyName), 0, 100);
        // Draws the vehicle line at 112 only when the flag is 1; otherwise that space stays blank.
        if (Global_2.Vehicle == 1) {
            g.drawString("Vehicle : " + text(VehicleNo) + "   Driver : " + text(DriverName) + "   DL No : " + text(DriverDLNo), 0, 112);
        }
        g.drawLine(0, 122, width, 122);
        g.setFont(new Font("Sans Serif", Font.BOLD, 8));
        // The heads and columns() both follow S_Tax, so head c lines up with x[c]: 9 entries with
        // tax and 6 without.
        String[] heads = Global_2.S_Tax == 1
                ? new String[]{"Item", "Qty", "Rate", "Disc", "Taxable", "CGST", "SGST", "IGST", "Total"}
                : new String[]{"Item", "Qty", "Rate", "Disc", "Taxable", "Total"};
        int[] x = columns(width);
        // Sl goes at the left edge and Item starts at x[0]; every other head is right-aligned to
        // its column's right edge.
        g.drawString("Sl", 0, 134);
        g.drawString(heads[0], x[0], 134);
        for (int c = 1; c < heads.length; c++) {
            right(g, heads[c], x[c], 134);
        }
        g.drawLine(0, 140, width, 140);
    }
    // </editor-fold>

    /** Right edges of the columns after Item (Item's left edge first), as parts of the width. */
    private int[] columns(int width) {
        // Shares of the width: Item's left edge first, then each column's right edge. With a width
        // of 540 and tax on, Qty ends at 0.33 × 540 = 178 and Total at 540.
        double[] at = Global_2.S_Tax == 1
                ? new double[]{0.05, 0.33, 0.41, 0.48, 0.57, 0.68, 0.79, 0.90, 1.0}
                : new double[]{0.05, 0.55, 0.66, 0.75, 0.87, 1.0};
        int[] x = new int[at.length];
        for (int c = 0; c < at.length; c++) {
            // Truncated to whole points.
            x[c] = (int) (at[c] * width);
        }
        return x;
    }

    // <editor-fold defaultstate="collapsed" desc="Navigation">
    private int Navigation(Graphics g, int width, int start, int end) {
        g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
        int[] x = columns(width);
        // The first row's baseline is headHeight on every page.
        int y = headHeight;
        for (int line = start; line < end; line++) {
            String[] r = rows.get(line);
            // The serial number is line + 1, so numbering continues across pages: a page starting
            // at row 35 shows 36 first.
            g.drawString(String.valueOf(line + 1), 0, y);
            // The item name is cut to the Item column's width less 50 points. In the 540 example
            // that is 178 - 27 - 50 = 101 points.
            g.drawString(fit(g, text(r[0]), x[1] - x[0] - 50), x[0], y);
            right(g, text(r[1]), x[1], y);
            right(g, amount(r[2]), x[2], y);
            right(g, amount(r[3]), x[3], y);
            right(g, amount(r[4]), x[4], y);
            if (Global_2.S_Tax == 1) {
                // Each tax cell shows the rate and then the amount, for example "9% 45.00",
                // right-aligned to its column.
                right(g, percent(r[5]) + " " + amount(r[6]), x[5], y);
                right(g, percent(r[7]) + " " + amount(r[8]), x[6], y);
                right(g, percent(r[9]) + " " + amount(r[10]), x[7], y);
            }
            // The line total always goes in the last column, whichever layout is in use.
            right(g, amount(r[11]), x[x.length - 1], y);
            y += lineHeight;
        }
        // y is one lineHeight past the last baseline, so the closing rule sits 4 points under the
        // last row.
        g.drawLine(0, y - 8, width, y - 8);
        return y;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="footer">
    /** The last page: the totals, then the bank, the terms and the signature. */
    private void footer(Graphics g, int width, int y) {
        // Sums every row of the bill, not only this page's rows; values that do not parse count as
        // 0.
        float taxable = 0, cgst = 0, sgst = 0, igst = 0, total = 0;
        for (String[] r : rows) {
            taxable += number(r[4]);
            cgst += number(r[6]);
            sgst += number(r[8]);
            igst += number(r[10]);
            total += number(r[11]);
        }
        g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
        // 62% of the width: the x of the Grand Total label and the width limit for the wrapped
        // terms.
        int label = (int) (width * 0.62);
        y += 4;
        // Each later y += lineHeight inside a call moves down one line before that line is drawn.
        right(g, "Taxable Value : " + df.format(taxable), width, y);
        if (Global_2.S_Tax == 1) {
            right(g, "CGST : " + df.format(cgst) + "   SGST : " + df.format(sgst) + "   IGST : " + df.format(igst), width, y += lineHeight);
        }
        right(g, "Total : " + df.format(total), width, y += lineHeight);
        // TotalTax and Roundoff come from the sales query as read, not from the row sums.
        right(g, "Total Tax : " + amount(TotalTax), width, y += lineHeight);
        right(g, "Round Off : " + amount(Roundoff), width, y += lineHeight);
        g.setFont(new Font("Sans Serif", Font.BOLD, 10));
        y += lineHeight + 2;
        g.drawString("Grand Total", label, y);
        right(g, amount(GrandTotal), width, y);
        g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
        if (Global_2.S_Bank == 1) {
            g.drawString("Bank : " + text(BankName) + ", " + text(Branch), 0, y += lineHeight);
            g.drawString("A/c No : " + text(AcNo) + "   IFSC : " + text(IFSC), 0, y += lineHeight);
        }
        if (Global_2.Terms == 1) {
            g.drawString("Terms & Conditions", 0, y += lineHeight);
            // The terms wrap at label - 10, so they stay left of the Grand Total label.
            InfineLib_2.drawString(g, Global_2.S_TermsAndCondition, 0, y += lineHeight, label - 10);
        }
        // The company line sits three lines below the last drawn line, and the signatory line
        // three lines below that.
        right(g, "For " + text(ComName), width, y += 3 * lineHeight);
        right(g, "Authorised Signatory", width, y + 3 * lineHeight);
    }
    // </editor-fold>

    private static String text(String value) {
        // Turns null into empty text and trims the spaces at both ends.
        return value == null ? "" : value.trim();
    }

    /**
     * Null, empty or unreadable text counts as 0. For example, "abc" gives 0 and " 12.5 " gives
     * 12.5.
     */
    private float number(String value) {
        try {
            return Float.parseFloat(text(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Always two decimals, for example "12.5" gives "12.50" and null gives "0.00".
     */
    private String amount(String value) {
        return df.format(number(value));
    }

    private String percent(String value) {
        // Drops trailing zeros: 9.00 gives "9%" and 2.50 gives "2.5%".
        return new DecimalFormat("0.##").format(number(value)) + "%";
    }

    private static void centre(Graphics g, String text, int width, int y) {
        // Null text draws as empty at the centre; the x is half of the width left over.
        g.drawString(text(text), (width - g.getFontMetrics().stringWidth(text(text))) / 2, y);
    }

    private static void right(Graphics g, String text, int x, int y) {
        // Places the text so that it ends at x.
        g.drawString(text, x - g.getFontMetrics().stringWidth(text), y);
    }

    /** Cuts the text to that width. */
    private static String fit(Graphics g, String text, int width) {
        FontMetrics fm = g.getFontMetrics();
        // Removes one character at a time from the end until the text fits. At least one character
        // is always kept, even if it is still too wide.
        while (text.length() > 1 && fm.stringWidth(text) > width) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    /** Prints straight to the printer of the settings when DirectPrint is 1, else through the print dialog. */
    public void Autoprint() {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(this);
        try {
            if (Global_2.DirectPrint == 1) {
                // If no service has that name, the job stays on its default printer.
                for (PrintService service : PrinterJob.lookupPrintServices()) {
                    if (service.getName().equals(Global_2.setPrinterName)) {
                        job.setPrintService(service);
                    }
                }
                job.print();
            } else if (job.printDialog()) {
                job.print();
            }
        } catch (PrinterException ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
}
