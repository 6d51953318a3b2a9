/*
 * Holds the program's shared settings as static fields that any class reads and writes: the
 * database connection values, the current company and session, and the flags, queries and names
 * that drive bill printing. Export_to_Excel writes a JTable through Excel_Export and then opens
 * the written file through Excel_Opener.
 */
package Global;

import InfineLib.Excel_Export;
import InfineLib.Excel_Opener;

import java.awt.Color;
import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * The program's shared settings. The connection and company values start as working samples.
 */
public class Global_2 {

    // Connection
    public static String localhost = "localhost";
    /**
     * FormHead_Com_T_TAmt_Unit_Q_Gross_A4's constructor copies these four values into InfineLib_2
     * before it opens its DbConn, so a change here reaches each bill layout created afterwards.
     */
    public static String DatabaseName = "InFine_Bricks";
    public static String UName = "sa";
    public static String UPwd = "infine";

    // Company and session
    public static String COM_ID = "1";
    public static String FIN_ID = "1";
    public static String COM_Name = "";
    public static int StateId = 0;
    public static int Com_Type_Id = 0;
    public static int Reports_Id = 0;

    // Printing
    public static String BILL_NO = "";
    public static String Prn_FormTypeId = "";
    public static String print_Sales = "";
    public static String print_Salesdetails = "";
    public static String print_head = "";
    public static String print_Bank = "";
    public static String S_FormName = "";
    public static String FormName = "";
    public static String setPrinterName = "";
    public static String Logopath = "";
    public static String SmallLogo = "";
    public static String S_TermsAndCondition = "";
    public static String ThankYou = "";
    /**
     * The bill layout acts on a flag only when it equals 1: S_Tax adds the tax columns, S_Bank the
     * bank lines, Terms the terms text and Vehicle the vehicle line. Static ints start at 0, so
     * each is off until set.
     */
    public static int S_FormType, S_PageSize, S_Bank, Terms, Logo, Emblem, Declaration, S_Tax, S_TaxAmt, GST, Vehicle;
    /**
     * With DirectPrint at 1, Autoprint skips the print dialog and looks for the printer named by
     * setPrinterName.
     */
    public static int PrintServiceId, DirectPrint, setPrintType, intBranch, S_SalesType, Sales_PageSize, P_SalesId;

    /**
     * InfineLib_2.setNewTableHead uses this as the header background.
     */
    public static Color light_blue = new Color(204, 229, 255);

    /** Writes the table to the file and opens it with the desktop's program for it. */
    public static void Export_to_Excel(JTable table, String fileName) {
        // A failure in writing or in opening ends in a dialog showing the exception's message; if
        // only the opening fails, the file is already written.
        try {
            File file = new File(fileName);
            new Excel_Export().exportTable(table, file);
            new Excel_Opener().openTable(file);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }
}
