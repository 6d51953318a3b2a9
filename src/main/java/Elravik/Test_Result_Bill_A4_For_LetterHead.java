/*
 * Prints a lab test result report for one bill on A4 letterhead, with patient details, a barcode
 * of the bill number and the test results grouped by department. Autoprint builds the report
 * queries into Global_2 fields and opens the print dialog, after which PrinterJob calls print once
 * or more for each page index. Each print call reloads the patient, company and bank rows and
 * works out the page breaks on its first call only. It then runs header, which moves the origin
 * and draws the patient block, and Navigation, which re-runs the detail query and draws that
 * page's rows. The page state (pageIndex, pageBreaks, textLines, yAxisChar) and the connection con
 * are shared between these methods, so the queries must be set before the job starts.
 */
package Elravik;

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
import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.print.PrintService;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import net.sourceforge.barbecue.Barcode;
import net.sourceforge.barbecue.BarcodeException;
import net.sourceforge.barbecue.BarcodeFactory;

public class Test_Result_Bill_A4_For_LetterHead implements Printable {

    // <editor-fold defaultstate="collapsed" desc="Variable Declaration"> 
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * Navigation closes this and replaces it with a new DbConn on every page, so print's next
     * queries run on the replacement connection.
     */
    DbConn con;
    CallableStatement callablestmt;
    private PrintService[] printService;
    private String text;
    /**
     * Set by print before header and Navigation run; Navigation uses it to pick this page's slice
     * of rows.
     */
    int pageIndex;
    /**
     * Null until the first print call, then fixed for the job; entry b is the index of the first
     * row on page b + 1.
     */
    int[] pageBreaks;  // array of page break line positions.
    /**
     * One department name per detail row, filled once by initTextLines and read by the page-break
     * count and by Navigation for the last page's end.
     */
    String[] textLines;
    int[] pageBreaks2;  // array of page break line positions.
    String[] textLines2;
    int rowCount = 0;
    /**
     * Baseline of the next line Navigation draws; it starts again at 230 on each page.
     */
    int yAxisChar = 0;
    static String GroupBy_HSN = "";
    String Sdate;
    String NetAmount, Roundoff, GrandTotal, AddDiscount, TotalTax, FormPartyID, DeliveryId = null, VehicleNo, DriverID, DriverName, DriverDLNo, CessTotal;
    // For Header
    String ComName, Add1, Add2, Add3, Pincode, Email, PhOff, Mobile, Website, GSTIN, FSSAINo, DLNo, CSTNo, State, StateCode, BillNo = "", ResultDate = "", RegDate = "", OPNo = "",
            PatientCode = "", PatientName = "", DOB = "", Age = "", Gender = "", DrName = "", BloodGrp = "", MobNo = "", Address1 = "", Address2 = "", City = "", Country = "", PatientPincode = "";
    // Bank
    String BankName = "", Branch = "", AcNo = "", IFSC = "";
    //TOTAL
    float G_total = 0, Gtotal = 0, Total_Taxable_value = 0, Total_S_Amount = 0, C_Amount = 0,
            Total_C_Amount = 0, S_Amount = 0, Taxable_value = 0, disc_total = 0, disc = 0,
            qty_total = 0, qty = 0, total_total = 0, total = 0,
            sgst_total = 0, sgst = 0, Igst = 0, Igst_total = 0, cgst_total = 0, cgst = 0, GST = 0,
            gross_total = 0, gross = 0, MRP_total = 0, MRP = 0, MRP_GTotal = 0,
            SaleRate_total = 0, SaleRate = 0, TaxableValue_total = 0, TaxableValue = 0,
            GSTPer_total = 0, GSTPer = 0, GST_Total = 0, CGST_Amount = 0, SGST_Amount = 0,
            Total_CGST_Amt = 0, Total_SGST_Amt = 0;
    // </editor-fold> 

    public Test_Result_Bill_A4_For_LetterHead() {
        // <editor-fold defaultstate="collapsed" desc="Constructor">    

        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        // Needs con, so it must come after the connection above is opened; it stores the thank-you
        // text in Global_2.ThankYou.
        privilege();
        printService = PrinterJob.lookupPrintServices();

        // </editor-fold>
    }

//-------------METHOD FOR PRINTING THE CONTENTS -------
   @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {
        // Java printing may call print more than once for the same page index, so each call
        // re-runs the queries below and redraws the whole page.
        pageIndex = pIndex;
        try {
            System.out.println("print_Sales " + Global_2.print_Sales);
            // Only the first row is read, and print_Sales is the same detail query, so the patient
            // fields come from the first result row; with no row the fields keep their previous
            // values.
            ResultSet rs_sales = con.stmt.executeQuery(Global_2.print_Sales);
            if (rs_sales.next()) {
                BillNo = rs_sales.getString("BillNo");
                ResultDate=rs_sales.getString("ResultDate");
                RegDate=rs_sales.getString("EntryDate");
                OPNo=rs_sales.getString("OPNo");
                PatientCode=rs_sales.getString("PatientCode");
                PatientName=rs_sales.getString("PatientName");
                DOB=rs_sales.getString("DOB");
                Age=rs_sales.getString("Age");
                Gender=rs_sales.getString("Gender");
                DrName=rs_sales.getString("DrName");
                BloodGrp=rs_sales.getString("BloodGrp");
                MobNo=rs_sales.getString("MobNo");
                Address1=rs_sales.getString("Address1");
                Address2=rs_sales.getString("Address2");
                City=rs_sales.getString("City");
                Country=rs_sales.getString("Country");
                PatientPincode=rs_sales.getString("Pincode");
            }
           
            System.out.println("print_head " + Global_2.print_head);
            ResultSet rs_Header = con.stmt.executeQuery(Global_2.print_head);
            if (rs_Header.next()) {
                ComName = rs_Header.getString("ComName");
                Add1 = rs_Header.getString("Add1");
                Add2 = rs_Header.getString("Add2");
                Add3 = rs_Header.getString("Add3");
                Pincode = rs_Header.getString("Pincode");
                Email = rs_Header.getString("Email");
                PhOff = rs_Header.getString("PhOff");
                Mobile = rs_Header.getString("Mobile");
                Website = rs_Header.getString("Website");
                GSTIN = rs_Header.getString("GSTIN");
                FSSAINo = rs_Header.getString("FSSAINo");
                DLNo = rs_Header.getString("DLNo");
                CSTNo = rs_Header.getString("CSTNo");
                State = rs_Header.getString("SName");
                // The "Code : " prefix is added here, so StateCode is ready to draw as it stands.
                StateCode = "Code : " + rs_Header.getString("SCode");
            }
            System.out.println("print_Bank " + Global_2.print_Bank);
            ResultSet rs_Bank = con.stmt.executeQuery(Global_2.print_Bank);
            if (rs_Bank.next()) {
                BankName = rs_Bank.getString("BankName");
                Branch = rs_Bank.getString("Branch");
                AcNo = rs_Bank.getString("AcNo");
                IFSC = rs_Bank.getString("IFSC");
            }
           
            // The break positions are worked out once per object; later calls, including repeat
            // calls for one page, reuse them.
            if (pageBreaks == null) {
                initTextLines(g);
                System.out.println("rowCount1-" + textLines.length);
                // Rows start at 230 and step 12 points, and each department heading takes 40 more,
                // so a page keeps room for the bill's every heading. Worked example: an 806-point
                // imageable height and two departments give (806 - 230 - 80) / 12 = 41 lines per
                // page. With 100 rows, numBreaks is 99 / 41 = 2 and the breaks are [41, 82],
                // giving pages 0 to 2. With no rows, (0 - 1) / 41 truncates to 0, so one page
                // still prints with no rows on it.
                long headings = Arrays.stream(textLines).distinct().count();
                int linesPerPage = Math.max(1, (int) ((pf.getImageableHeight() - 230 - 40 * headings) / 12));
                int numBreaks = (textLines.length - 1) / linesPerPage;
                pageBreaks = new int[numBreaks];
                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }

            // Valid pages run from 0 to pageBreaks.length. With breaks [41, 82], index 3 returns
            // NO_SUCH_PAGE, which ends the job.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }
              // header must run first: it translates the Graphics to the imageable area, and
              // Navigation draws in those moved coordinates.
              header(g, pf);
            Navigation(g, pf);
            
        } catch (Exception ex) {
            // Any failure shows a dialog and ends the job, so no page prints without its rows.
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return NO_SUCH_PAGE;
        }
        return PAGE_EXISTS;
    }

    //----------------privilege----------------------------------------
    private void privilege() {
        try {
            InfineLib_2.sql = "select Thankyou from privilege";
            ResultSet rs = con.stmt.executeQuery(InfineLib_2.sql);
            System.out.println("privilege " + InfineLib_2.sql);
            // If several rows exist the last one wins; with no rows Global_2.ThankYou keeps
            // whatever it held.
            while (rs.next()) {
                Global_2.ThankYou = rs.getString("Thankyou");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }

  /**
   * Splits text into chunks of 28 characters with the \G lookbehind and steps each chunk 7 points
   * lower. Example: 60 characters at y give chunks of 28, 28 and 4 at y - 3, y + 4 and y + 11. A
   * null text throws.
   */
  private void drawString(Graphics g, String text, int x, int y) {
    y=y-10;
    for (String line : text.split("(?<=\\G.{28})")) {
      y=y+7;
      g.drawString(line, x, y);
    }
  }
   /**
    * A plain int sum, so a base near Integer.MAX_VALUE wraps to a negative number.
    */
   public static int addIncrement(int baseNumber, int increment) {
        return baseNumber + increment;
    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escapeSql(String value) {
        // Example: O'Neil becomes O''Neil. A null stays null, and concatenating it into a query
        // gives the text null.
        return value == null ? null : value.replace("'", "''");
    }
   
   
    // <editor-fold defaultstate="collapsed" desc="Header">  
    public void header(Graphics g, PageFormat pf) {
        try {

            // Anchors of the two blocks: the right labels sit at x 400 and their values at x 470,
            // the left labels at x 25 and their values at x 80, on rows y 125, 140, 155 and 170.
            int XHeadBillNo = 350, YHeadPatientName = 125;

            Graphics2D g2d = (Graphics2D) g;
            // The translation stays on this Graphics for the rest of the page, including
            // everything Navigation draws.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

            Global_2.GST = 1;
           
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Reg No", XHeadBillNo + 50, YHeadPatientName);
            g.drawString("Reg Date", XHeadBillNo + 50, YHeadPatientName + 15);
            g.drawString("Result Date", XHeadBillNo + 50, YHeadPatientName + 30);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            g.drawString(": " + BillNo, XHeadBillNo + 120, YHeadPatientName);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString(": " + RegDate, XHeadBillNo + 120, YHeadPatientName + 15);
            g.drawString(": " + ResultDate, XHeadBillNo + 120, YHeadPatientName + 30);
            
            Barcode barcode =null;
            try {
                int barWidth = 1;
                Graphics2D g2 = (Graphics2D) g;
                // The barcode encodes the bill number offset by this amount
                int  increment = 200000;
               // BillNo must parse as an int. A null or non-numeric value throws
               // NumberFormatException, which this inner catch takes too: no barcode is drawn, and
               // the patient block below still is. Example: BillNo "1" encodes as "200001".
               int BarcodeNo=  addIncrement(Integer.parseInt(BillNo), increment);
                 System.out.println("BarcodeNo=="+BarcodeNo);
                barcode = BarcodeFactory.createCode128B(String.valueOf(BarcodeNo));
                barcode.setBarWidth(barWidth);
                barcode.setBarHeight(8);
                barcode.setFont(null);
                // Drawn at (390, 160), under the Result Date row at y 155.
                barcode.draw(g2, 390,160);

            } catch (BarcodeException | NumberFormatException e) {
                e.printStackTrace();
            }

            g.drawString("Name ", XHeadBillNo - 325, YHeadPatientName);
            g.drawString("Age / Sex ", XHeadBillNo - 325, YHeadPatientName + 15);
            g.drawString("Ref. By ", XHeadBillNo - 325, YHeadPatientName + 30);
            g.drawString("Hospital ", XHeadBillNo - 325, YHeadPatientName + 45);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            g.drawString(": " + PatientName, XHeadBillNo - 270, YHeadPatientName);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString(": " + Age +" / "+Gender, XHeadBillNo - 270, YHeadPatientName + 15);
            g.drawString(": ", XHeadBillNo - 270, YHeadPatientName + 30);
            g.drawString(": ", XHeadBillNo - 270, YHeadPatientName + 45);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));

            // These totals are reset on every header call, so each page starts from zero.
            cgst_total = 0;
            gross_total = 0;
            sgst_total = 0;
            total_total = 0;
            
            disc_total = 0;
           
            GST_Total = 0;

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
    // </editor-fold> 

    private void initTextLines(Graphics g) {
        try {
            // Runs only once per object; the row count and departments from this first query
            // decide the page breaks for the whole job.
            if (textLines == null) {
                System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
                // Each entry holds its row's department, for the line count and the headings of
                // the page-break calculation. If the query fails, textLines stays null, and print
                // hits the failure at its next use.
                Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                ResultSet rslt = stmt.executeQuery(Global_2.print_Salesdetails);
                // The scroll-insensitive result set lets last() give the row count, and
                // beforeFirst() rewinds it for the loop below.
                rslt.last();
                int rowSize = rslt.getRow();
                rslt.beforeFirst();

                textLines = new String[rowSize];
                while (rslt.next()) {
                    // getRow is 1-based, so row 1 goes to index 0.
                    textLines[rslt.getRow() - 1] = rslt.getString("L_DpmntName");
                }
                System.out.println("textLines-" + textLines + " rowSize=" + rowSize);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }

    }

    /**
     * Sizes textLines2 to the row count of print_Sales and leaves every entry null. It also
     * replaces con with a new connection.
     */
    private void initTextLines2(Graphics g) {
        try {
            if (textLines2 == null) {
                System.out.println("GroupBy_HSN " + Global_2.print_Sales);
                con = new DbConn();
                Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                ResultSet rslt = stmt.executeQuery(Global_2.print_Sales);
                rslt.last();
                int rowSize = rslt.getRow();
                rslt.beforeFirst();

                textLines2 = new String[rowSize];
               
                System.out.println("textLines-" + textLines2);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
    
    
    
    // <editor-fold defaultstate="collapsed" desc="Navigation">  
    public void Navigation(Graphics g, PageFormat pf) {
        // Re-runs the detail query on every call, copies all rows into arr and draws only the rows
        // from start up to end. The indexes assume the query returns the same rows, in the same
        // order, as when textLines was built.
        try {

            System.out.println("Navigation..................");
            System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
            // With breaks [41, 82] and 100 rows, page 0 draws rows 0 to 40, page 1 draws rows 41
            // to 81, and page 2 draws rows 82 to 99.
            int start = (pageIndex == 0) ? 0 : (pageBreaks[pageIndex - 1]);
            int end = (pageIndex == pageBreaks.length) ? (textLines.length) : pageBreaks[pageIndex];
            // The connection of the last call is closed, with its statements and result sets.
            con.connection.close();
            con = new DbConn();
            Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rslt = stmt.executeQuery(Global_2.print_Salesdetails);
            int rowSize = 0;
            System.out.println("rowSize- " + rowSize);
            rslt.last();
            rowSize = rslt.getRow();
            System.out.println("rowSize- " + rowSize);
            rslt.beforeFirst();
            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();
            // Columns follow the select list in Autoprint, 0-based: 19 department, 21 the test
            // name from T, 22 and 23 the min and max values with units, 24 the result and 28 the
            // unit name.
            String[][] arr = new String[rowSize][columnSize];
            int i = 0;
           
            Total_SGST_Amt = 0;
            Total_CGST_Amt = 0;
            SGST_Amount = 0;
            CGST_Amount = 0;

            while (rslt.next()) {
                // Rows past the count taken at last() are not copied, so arr is never overrun.
                if(i<rowSize){
                    for (int j = 0; j < columnSize; j++) {
                        arr[i][j] = rslt.getString(j + 1);
                    }
                    i++;
                }else{
                    break;
                }
             
            }
             Statement stmt1 = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
               ResultSet resultSetDepartments = stmt1.executeQuery("select * from Hptl_LabrtryDprmnt");
                List<String> departmentList = new ArrayList<>();
                while (resultSetDepartments.next()) {
                    // Get the department name from the ResultSet
                    String departmentName = resultSetDepartments.getString("L_DpmntName");

                    // Add the department name to the ArrayList
                    departmentList.add(departmentName);
                }

                // Convert the list to an array
                String[] departments = departmentList.toArray(new String[0]);
                
              // The column titles sit between two rules at y 190 and 210, spanning x 12 to 566.
              g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
                g.drawString("Test Description", 30, 203);
                g.drawString("Value Observed", 270, 203);
                g.drawString("Referance Range", 450, 203);
                g.drawLine(12, 190, 566, 190);
                g.drawLine(12, 210, 566, 210);
           
                 yAxisChar=230;
                    g.setFont(new Font("Serif", Font.PLAIN, 8));
                 g.setFont(new Font("Serif", Font.BOLD, 15));
                 g.setFont(new Font("Serif", Font.PLAIN, 8));
                 // Only this last font, bold Serif 10, is in effect when the rows and headings are
                 // drawn.
                 g.setFont(new Font("Serif", Font.BOLD, 10));
                    String currentHeader = null;
                 // Iterate through the rows of this page
            for (int line = start; line < end; line++) {
                // Rows of one department come together because Autoprint's query orders by
                // department id. A heading is drawn only when the department changes, and also at
                // the top of each page, since currentHeader starts null.
                String header = arr[line][19];
                System.out.println("header= "+header);
                System.out.println("currentHeader= "+currentHeader);
                // Check if the current header is different from the previous one
                if (!header.equals(currentHeader)) {
                    // Print the new header
                   
                    // Update the current header
                    yAxisChar=yAxisChar+20;
                    currentHeader = header;
                    FontMetrics fn = g.getFontMetrics();
                    int textWidth = fn.stringWidth(header);
                     g.drawString(header,30,yAxisChar);
                    g.drawLine(30, yAxisChar+2, 30+textWidth,  yAxisChar+2);
                     yAxisChar=yAxisChar+20;
                }

                g.setFont(new Font("Serif", Font.BOLD, 10));
               System.out.println("Test Name== "+arr[line][20]);
                InfineLib_2.drawString(g,arr[line][21], 28, yAxisChar,200);
                System.out.println("Result== "+arr[line][24]+" "+arr[line][28]);
                
                // The result and its unit go under the Value Observed column at x 280.
                g.drawString(arr[line][24]+" "+arr[line][28], 280, yAxisChar);
                System.out.println("Min max Values== "+arr[line][22] +" - "+arr[line][23]);
                // The range is built from the min and max columns, which already carry their unit
                // names, and drawn at x 450.
                g.drawString(arr[line][22] +" - "+arr[line][23], 450, yAxisChar);
                // This 12-point step is the same per-row height that print divides by to count
                // lines per page.
                yAxisChar=yAxisChar+12;
            }
            // Left at 670 once the rows are drawn; the next page sets it back to 230.
            yAxisChar=670;
            
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="footer">  
    public void footer(Graphics g, PageFormat pf) {
        // Only translates the origin to the imageable area and draws nothing.
        try {

            Graphics2D g2d = (Graphics2D) g;
            g2d.translate(pf.getImageableX(), pf.getImageableY());

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    // </editor-fold>
    public void Autoprint() {

        // One string serves both queries. It keeps only results whose value is greater than 0 and
        // orders by department id, which groups the headings. BILL_NO is escaped, while COM_ID
        // below is concatenated as it stands.
        Global_2.print_Sales = Global_2.print_Salesdetails = "select Rpt.BillNo,Bill.EntryDate,ResultDate,R.OPNo,R.PatientName as PatientName,R.PatientCode as PatientCode,R.DOB,Age,ISNULL(G.GenderId,'') as GenderId,ISNULL(G.Gender,'') as Gender,R.BloodGrp,ISNULL(R.MobNo,'') as MobNo,ISNULL(R.Address1,'') as Address1,ISNULL(R.Address2,'') as Address2,ISNULL(R.City,'') as City,ISNULL(R.State,'') as State,ISNULL(R.Country,'') as Country,ISNULL(R.Pincode,'') as Pincode,Hptl_Dctr.DrName as DrName,D.L_DpmntName,H.TestName, T.TestName,ISNULL(cast(T.minValue as varchar) +' '+a.UnitName,'') as MinValue,ISNULL(cast(T.maxValue as varchar)+' '+u.UnitName,'') as MaxValue,ISNULL(cast(Rpt.Result as varchar),'') AS Result, Cost, case Status when 0 then 'Not Given' when 1 then 'Given' end as Status ,ISNULL(B.BillType,'') as BillType,ISNULL(a.UnitName,'' ) as UnitName from Hptl_Lab_TestRprt Rpt inner join Hptl_Lab_TestBill Bill on Bill.Test_BillId = Rpt.Test_BillId left join Hptl_L_TestName T on T.L_TestId= Bill.L_TestId inner join Hptl_L_TestName H on H.L_TestId = Bill.HeadId inner join Hptl_OP_Reg R on R.OP_RegId = Bill.OP_RegId inner join Hptl_Dctr on Hptl_Dctr.DctrId = R.DctrId inner join Hptl_LabrtryDprmnt D on D.L_DpmntId = Bill.L_DpmntId    left join unit a on a.UnitID = T.minUnit left join unit u on u.UnitID = T.maxUnit   left Join Gender G on G.GenderId=R.Gender Left Join BillType B on B.Id=Rpt.BillType WHERE Rpt.BillNo='" + escapeSql(Global_2.BILL_NO) + "' and cast(ISNULL(Rpt.Result,0) as float)>0 ORDER BY D.L_DpmntId  ASC ";
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='" + Global_2.COM_ID + "'";
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='" + Global_2.COM_ID + "'";

        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(this);
        // Printing starts only if the user confirms the dialog. job.print then calls print for
        // each page until it returns NO_SUCH_PAGE.
        boolean ok = job.printDialog();
        if (ok) {
            try {
                job.print();
            } catch (PrinterException ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
        }
    }

    public static void main(String args[]) {
        // Swing settings are put before any dialog is shown. DatabaseName is set before the
        // constructor runs, because the constructor copies it into InfineLib_2 and opens the
        // connection.
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        Global_2.DatabaseName = "InFine_Bricks";
        InfineLib_2.DatabaseName = "InFine_Bricks";
        Global_2.BILL_NO = "1";
        Global_2.Prn_FormTypeId = "1";
        // Autoprint builds print_head and print_Bank again with the same text, along with the
        // detail query, before it prints.
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='" + Global_2.COM_ID + "'";
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='" + Global_2.COM_ID + "'";
        Test_Result_Bill_A4_For_LetterHead Frm8 = new Test_Result_Bill_A4_For_LetterHead();
        Frm8.Autoprint();
    }
}
