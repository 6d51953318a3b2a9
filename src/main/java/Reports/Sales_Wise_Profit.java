/*
 * Builds a Swing panel that reports sales profit per item from the VW_MAX_PRATE_BATCH_SalesDetails
 * view, for the company and financial year held in Global_2, over a from and to date range with
 * optional item, category and brand text filters. A change to either date or the grouping combo,
 * and each key in a filter field, calls SetTable_Stock_Batch_And_ItemWise. That method first
 * refuses to run if a sale in the range has a zero purchase rate. It then assembles one grouped
 * query from three string pieces, loads the rows behind a serial-number column, sums seven numeric
 * columns into a total row and a label, and reapplies column widths. The column index constants,
 * the query's column order and the totals loop must stay in step. Enter in a filter field opens a
 * search dialog that fills the field, and the toolbar resets, prints or exports the table as
 * shown.
 */
package Reports;

import Global.Global_2;

import InfineLib.ComboItem;
import InfineLib.DbConn;
import InfineLib.Excel_Export;
import InfineLib.Excel_Opener;
import InfineLib.InfineLib_2;
import InfineLib.RoundedCornerBorder;
import InfineLib.SearchDlgForm;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Keeps filter state, running totals and query strings in fields shared by the refresh method and
 * the key handlers. The sql field in particular is written both by the report refresh and by each
 * Enter search.
 */
public class Sales_Wise_Profit extends javax.swing.JPanel {

    /**
     * Formats totals with exactly two decimals and no grouping, so 1234.5 becomes 1234.50 and 0
     * becomes 0.00.
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * Created once in the constructor, after InfineLib_2 has been given host, database and login.
     * Its stmt is shared by the report query and every lookup query in this class.
     */
    DbConn con;
    Color light_blue = Global_2.light_blue;
    /**
     * Table column indexes. Index 0 is the serial number placed in front of the query's columns,
     * so each later constant equals the query column's 1-based position. Date is query column 1
     * and table column 1, and PROFIT % is query column 16 and table column 16. Reordering the
     * SELECT list without changing these throws off the totals loop and the widths.
     */
    final int SlNo_Field = 0;
    final int Date_Field = 1;
    final int ItemCode_Field = 2;
    final int BatchNo_Field = 3;
    final int ItemName_Field = 4;
    final int HSN_Field = 5;
    final int Category_Field = 6;
    final int Brand_Field = 7;
    final int IGST_Field = 8;
    final int SR_Field = 9;
    final int PR_Field = 10;
    final int MRP_Field = 11;
    final int STQTY_Field = 12;
    final int SQxSR_Field = 13;
    final int SQxPR_Field = 14;
    final int Profit_Field = 15;
    final int ProfitPer_Field = 16;
    String Cr, Dr;
    float Diff_CrDr, DrTotal, CrTotal;
    /**
     * Column totals, recomputed from zero on every refresh. SRT, PRT and MRPT add up per-row
     * rates, so two rows with sales rates 25 and 30 give 55.00, not an average.
     */
    float SRT = 0, PRT = 0, MRPT = 0, STQTYT = 0, SQxSRT = 0, SQxPRT = 0, ProfitT = 0, ProfitPer = 0, add = 0;
    Vector data = new Vector();
    Vector<String> columnNames = new Vector<String>();
    private int currentRow = 0;
    /**
     * Serial counter for the Slno column. It is reset to 1 before rows are read, so the first row
     * is numbered 1.
     */
    private int rowCount = 1;
    /**
     * Query pieces. sql is the base SELECT, sql2 the name filters, and sql3 the range, grouping
     * and order. The refresh clears all three after running the query.
     */
    String sql = "", sql1 = "", sql2 = "", sql3 = "";
    String GroupUnderId, From, To;
    String BillNo;
    String Stock_Types = "0";
    String CustomerId;
    String ItemName, Category, Brand;
    ResultSet rs;

    /**
     * Id of the chosen grouping as a numeric string: "1" day, "2" month or "3" year. It is copied
     * from cbo_Daywise on each refresh, and the initial "0" is overwritten before any query is
     * built.
     */
    String Daywise = "0";
    /**
     * 0 selects each group's highest purchase rate and 1 its average. The value is read from
     * cbo_PRate_Wise before each refresh.
     */
    int PRate_Wise = 0;

    /**
     * Builds the panel, points the shared InfineLib_2 settings at the database named in Global_2,
     * and opens a connection before anything queries. Both combos are filled before the listeners
     * are attached and before the first refresh, because the refresh casts both combos' selected
     * items and calls getid on them.
     */
    public Sales_Wise_Profit()        
    {        
        initComponents();        
        
        
        InfineLib_2.localhost = Global_2.localhost;       
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        
        con = new DbConn();       
        // Sets a shared static that the item search in txt_ItemNameKeyPressed tests. While it
        // stays 27, that search reads Item_Medical rows by name or batch number.
        Global_2.Com_Type_Id=27;        
        System.out.println("aaaaaa");
        dtp_ToDate.setDate(new Date());        
        dtp_FromDate.setDate(new Date());  
                       
        // The hidden id fields only carry the ids picked in the search dialogs. The report filters
        // on the visible name text, not on these ids.
        txt_ItemID.setVisible(false);
        txt_BrandId.setVisible(false);
        txt_CategoryId.setVisible(false);        
        txt_ItemName.requestFocus();
        dtp_ToDate.setDate(Calendar.getInstance().getTime());
        // Shows dates as day-month-year; the refresh separately formats them as yyyy-MM-dd for the
        // queries.
        dtp_ToDate.setFormats(new SimpleDateFormat("dd-MM-yyyy"));
        dtp_FromDate.setDate(Calendar.getInstance().getTime());
        dtp_FromDate.setFormats(new SimpleDateFormat("dd-MM-yyyy"));  
                
        btnToolsTipText();
        Style_Form();
        // Each combo's first added item becomes its selection, so the report opens grouped by day
        // with the highest purchase rate.
        Daywise_loadcombo();
        PRate_Wise_loadcombo();
                       
        // One listener type serves the two date pickers and the grouping combo. It is attached
        // only after both combos are filled, since it reads both selections. cbo_PRate_Wise gets
        // no listener here, so its choice takes effect at the next refresh from a date, the
        // grouping combo or a filter key.
        dtp_ToDate.addActionListener(new Reports_ActionListener());
        dtp_FromDate.addActionListener(new Reports_ActionListener());
        cbo_Daywise.addActionListener(new Reports_ActionListener());
        
        // First load, with today's date as both bounds and empty filters.
        SetTable_Stock_Batch_And_ItemWise();   
        System.out.println("bbbbb");               
    }

    /**
     * Styles the panel, table and fields. Auto-resize is turned off so the fixed minimum and
     * maximum widths set in tbl_width hold, and a wide table scrolls sideways instead of squeezing
     * its 17 columns.
     */
    private void Style_Form() {        
        jPanel5.setBackground(light_blue);
        tbl_Sales_Wise_Profit.getTableHeader().setBackground(light_blue);
        tbl_Sales_Wise_Profit.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
        jScrollPane5.getViewport().setBackground(light_blue);
        jScrollPane5.setBorder(new LineBorder(Color.WHITE, 1)); 
        
        txt_ItemID.setBorder(new RoundedCornerBorder());
        txt_ItemName.setBorder(new RoundedCornerBorder());
        
        txt_BrandId.setBorder(new RoundedCornerBorder());
        txt_BrandName.setBorder(new RoundedCornerBorder());
        
        txt_CategoryId.setBorder(new RoundedCornerBorder());
        txt_Category.setBorder(new RoundedCornerBorder());
          
       
        PanelAcHead.setBackground(light_blue);
        
        // 25-pixel rows leave room for the 15-point table font set on the next line.
        tbl_Sales_Wise_Profit.setRowHeight(25);
        tbl_Sales_Wise_Profit.setFont(new Font("Sans Serif", Font.PLAIN, 15));
        tbl_Sales_Wise_Profit.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        tbl_Sales_Wise_Profit.setPreferredScrollableViewportSize(Toolkit.getDefaultToolkit().getScreenSize());
        InfineLib_2.setNewTableHead(tbl_Sales_Wise_Profit);
        InfineLib_2.HeaderRenderer_Align(tbl_Sales_Wise_Profit);
        
        tbl_Sales_Wise_Profit.setFont(new Font("Sans Serif", Font.PLAIN, 15));
        tbl_Sales_Wise_Profit.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tbl_Sales_Wise_Profit.setPreferredScrollableViewportSize(Toolkit.getDefaultToolkit().getScreenSize());
    }

    /**
     * Right-aligns the numeric columns and sets each column's width range. It has to run after
     * every setDataVector, because that call makes the table rebuild its columns from the model
     * and drop earlier per-column settings. getColumn throws if the table has fewer than 17
     * columns, which lands in the catch and shows a message.
     */
    private void tbl_width() {
        try {             
            
            // IGST and every column after it hold numbers and are aligned right; columns 0 to 7
            // keep the default alignment.
            InfineLib_2.tbl_Align_Column_Right(tbl_Sales_Wise_Profit, IGST_Field);
            InfineLib_2.tbl_Align_Column_Right(tbl_Sales_Wise_Profit, SR_Field);
            InfineLib_2.tbl_Align_Column_Right(tbl_Sales_Wise_Profit, PR_Field);
            InfineLib_2.tbl_Align_Column_Right(tbl_Sales_Wise_Profit, MRP_Field);
            InfineLib_2.tbl_Align_Column_Right(tbl_Sales_Wise_Profit, STQTY_Field);
            InfineLib_2.tbl_Align_Column_Right(tbl_Sales_Wise_Profit, SQxSR_Field);
            InfineLib_2.tbl_Align_Column_Right(tbl_Sales_Wise_Profit, SQxPR_Field);
            InfineLib_2.tbl_Align_Column_Right(tbl_Sales_Wise_Profit, Profit_Field);
            InfineLib_2.tbl_Align_Column_Right(tbl_Sales_Wise_Profit, ProfitPer_Field);
            
            System.out.println("width");                                    
            
            // Equal minimum and maximum pin the serial column at 40 pixels.
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(SlNo_Field).setMinWidth(40);
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(SlNo_Field).setMaxWidth(40); 
            
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(Date_Field).setMinWidth(100);
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(Date_Field).setMaxWidth(150); 
            
            // Batch No, column 3, gets no range here and keeps the table's default width.
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(ItemCode_Field).setMinWidth(100);
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(ItemCode_Field).setMaxWidth(150);      
            
            // Item names get the widest range, 150 to 500 pixels.
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(ItemName_Field).setMinWidth(150);
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(ItemName_Field).setMaxWidth(500); 
            
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(HSN_Field).setMinWidth(80);
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(HSN_Field).setMaxWidth(150);      
            
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(Category_Field).setMinWidth(100);
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(Category_Field).setMaxWidth(200);      
            
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(Brand_Field).setMinWidth(100);
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(Brand_Field).setMaxWidth(200);      
            
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(IGST_Field).setMinWidth(50);
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(IGST_Field).setMaxWidth(80);        
            
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(SR_Field).setMinWidth(100);
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(SR_Field).setMaxWidth(150);
            
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(PR_Field).setMinWidth(100);
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(PR_Field).setMaxWidth(150);
            
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(MRP_Field).setMinWidth(100);
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(MRP_Field).setMaxWidth(150);
            
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(STQTY_Field).setMinWidth(100);
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(STQTY_Field).setMaxWidth(150);
            
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(SQxSR_Field).setMinWidth(100);
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(SQxSR_Field).setMaxWidth(150);
            
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(SQxPR_Field).setMinWidth(100);
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(SQxPR_Field).setMaxWidth(150);
            
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(Profit_Field).setMinWidth(100);
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(Profit_Field).setMaxWidth(150);
            
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(ProfitPer_Field).setMinWidth(100);
            tbl_Sales_Wise_Profit.getColumnModel().getColumn(ProfitPer_Field).setMaxWidth(150);                      
        } catch (Exception e) {
            JOptionPane.showMessageDialog(Sales_Wise_Profit.this, "Error" + e.getMessage());
        }
    }

    /**
     * Fills the grouping combo. The ids must stay "1", "2" and "3", because the refresh compares
     * Integer.parseInt of the chosen id with those numbers, and any other number falls back to day
     * grouping.
     */
    private void Daywise_loadcombo() {
        try {
            System.out.println("Daywise_loadcombo");
            // Clearing first lets this run more than once without duplicate entries.
            cbo_Daywise.removeAllItems();
            cbo_Daywise.addItem(new ComboItem("1", "Day Wise"));
            cbo_Daywise.addItem(new ComboItem("2", "Month Wise"));
            cbo_Daywise.addItem(new ComboItem("3", "Year Wise"));            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(Sales_Wise_Profit.this, "Error" + e.getMessage());
        }
    }
    
    /**
     * The ids "0" and "1" are parsed with Integer.parseInt on each refresh, so they must stay
     * numeric.
     */
    private void PRate_Wise_loadcombo() {
        try {
            System.out.println("PRate_Wise_loadcombo");
            cbo_PRate_Wise.removeAllItems();
            // Only id 1 makes the refresh rewrite the query to averages; 0 leaves the MAX form
            // untouched.
            cbo_PRate_Wise.addItem(new ComboItem("0", "MAX P RATE"));
            cbo_PRate_Wise.addItem(new ComboItem("1", "AVG P RATE"));                      
        } catch (Exception e) {
            JOptionPane.showMessageDialog(Sales_Wise_Profit.this, "Error" + e.getMessage());
        }
    }

    /**
     * Shared handler for the date pickers and the grouping combo. It copies both combo choices
     * into Daywise and PRate_Wise, then reruns the report. The refresh reads the same combos again
     * itself, so these fields hold the latest choice either way.
     */
    class Reports_ActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent ae) {
            // The cast expects ComboItem, and both combos are filled only with ComboItem objects
            // in this class.
            ComboItem Daywisecbo = (ComboItem) cbo_Daywise.getSelectedItem();
            Daywise = Daywisecbo.getid();
            ComboItem cboPRate_Wise = (ComboItem) cbo_PRate_Wise.getSelectedItem();
            PRate_Wise = Integer.parseInt(cboPRate_Wise.getid()); 
            
            SetTable_Stock_Batch_And_ItemWise();            
        }
    }

    /**
     * Sets tooltips and makes the five toolbar buttons show only their icons by turning off
     * border, fill, focus painting and opacity. btn_Send gets no tooltip here.
     */
    public void btnToolsTipText() {
        // Swing renders a tooltip that starts with <html> as HTML, so this one shows bold blue
        // text.
        btnEdit.setToolTipText("<html><b><font color=blue>Edit</font></b></html>");
        btnPrint.setToolTipText("Print");
        btnReset.setToolTipText("Reset");
        btnExport.setToolTipText("Export");

        btnExport.setBorderPainted(false);
        btnExport.setContentAreaFilled(false);
        btnExport.setFocusPainted(false);
        btnExport.setOpaque(false); 
       
        btnEdit.setBorderPainted(false);
        btnEdit.setContentAreaFilled(false);
        btnEdit.setFocusPainted(false);
        btnEdit.setOpaque(false);        
       
        btnReset.setBorderPainted(false);
        btnReset.setContentAreaFilled(false);
        btnReset.setFocusPainted(false);
        btnReset.setOpaque(false);
        
       
        btnPrint.setBorderPainted(false);
        btnPrint.setContentAreaFilled(false);
        btnPrint.setFocusPainted(false);
        btnPrint.setOpaque(false);
        
        
        btn_Send.setBorderPainted(false);
        btn_Send.setContentAreaFilled(false);
        btn_Send.setFocusPainted(false);
        btn_Send.setOpaque(false);
    }

    /**
     * Puts the Edit and Print buttons back to their reset state; the reset handler calls it last.
     */
    private void Reset_Btn() {
        btnEdit.setEnabled(true);
        btnPrint.setEnabled(false);
    }

    /**
     * Clears the three filter texts and their hidden ids, moves both dates back to today, and
     * reruns the report for today's sales with no name filters. setText(null) leaves each field
     * empty, so the refresh reads empty strings and adds no name condition.
     */
    private void Reset_Stock() {
        txt_ItemName.setText(null);
        txt_ItemID.setText(null);    
        txt_BrandId.setText(null);
        txt_BrandName.setText(null);
        txt_Category.setText(null);
        txt_CategoryId.setText(null);  
                
        txt_ItemName.requestFocus();        
        dtp_ToDate.setDate(new Date());       
        dtp_FromDate.setDate(new Date());         

        txt_ItemName.requestFocus();
        
        SetTable_Stock_Batch_And_ItemWise();
    }
    
    /**
     * Reads a purchase-rate string as a float for the zero-rate check. Null, blank and unparseable
     * text all give 0, and a percent sign is dropped first. So " 12.5 % " gives 12.5 and "abc"
     * gives 0, which the caller treats as a missing rate.
     */
    private float parse(String val) {
    try {
              
        if (val == null || val.trim().isEmpty()) {
            System.out.println("parse 0f: 0.0");
            return 0.0f;
        }
        // Clean percentage and spaces if present
        return Float.parseFloat(val.replace("%", "").trim());
    } catch (Exception e) {
        // Any parse failure counts as a zero rate, so text such as "N/A" in P_Rate also blocks the
        // report.
        return 0.0f;
    }
}
    
    /**
     * Rebuilds the whole report from the current controls. It reads both combos, formats the
     * dates, escapes the filter text, runs the zero-rate check as a parameterised query, then
     * builds and runs the grouped query as one string. Next it replaces the table data, computes
     * totals, appends a total row, updates the label and reapplies widths last. Any exception
     * stops the rebuild where it happened and shows a message, so the table can be left without
     * its total row.
     */
    private void SetTable_Stock_Batch_And_ItemWise() {
        try {             
            
            System.out.println("SetTable_Stock_Batch_And_ItemWise");
            // Reading the combos here, rather than relying on the fields, keeps the query in step
            // with what is on screen whichever handler called.
            ComboItem cboPRate_Wise = (ComboItem) cbo_PRate_Wise.getSelectedItem();
            PRate_Wise = Integer.parseInt(cboPRate_Wise.getid());
            System.out.println("PRate_Wise= " + PRate_Wise); 
            
            ComboItem Daywisecbo = (ComboItem) cbo_Daywise.getSelectedItem();
            Daywise = Daywisecbo.getid();
          
            String ToDate = "";
            String FromDate = "";

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // yyyy-MM-dd serves both as parameters for the check and inside the literals of the
            // main query. If From Date is after To Date, BETWEEN matches nothing, the check
            // passes, and the table shows only a total row of zeros.
            ToDate = dateFormat.format(dtp_ToDate.getDate());
            FromDate = dateFormat.format(dtp_FromDate.getDate());
            // Quotes are doubled so the filter text stays inside its SQL literal
            ItemName = txt_ItemName.getText().replace("'", "''");
            Category = txt_Category.getText().replace("'", "''");
            Brand = txt_BrandName.getText().replace("'", "''");

            // Clearing sql matters because the Enter search handlers leave their lookup query in
            // the same field.
            sql = "";
            sql2 = "";
            
            System.out.println("Global.Reports_Id " + Global_2.Reports_Id);
            System.out.println("Global.Com_Type_Id-" + Global_2.Com_Type_Id);
            System.out.println("Stock_Types 11 - " + Stock_Types);
            
            String P_Rate = "0";
            String Item_Name = "";
            String SalesRate = "0";
            
            // Any item sold in the report's company, year and date range without a purchase rate blocks the report
            sql = "SELECT * FROM VW_MAX_PRATE_BATCH_SalesDetails WHERE InventoryDate between ? and ? and CompanyId=? and FinyearID=? ";        
            System.out.println("sql="+sql);
            // This check reads the view's rows of that range without the name filters, so a zero
            // rate on an item sold in the range stops the report whatever the filters. A NULL
            // P_Rate counts as missing, since parse returns 0 for it.
            PreparedStatement ps1 = con.connection.prepareStatement(sql);
            ps1.setString(1, FromDate);
            ps1.setString(2, ToDate);
            ps1.setString(3, Global_2.COM_ID);
            ps1.setString(4, Global_2.FIN_ID);
            ResultSet rs1 = ps1.executeQuery();   
            // Stops at the first row whose rate parses to 0 and names that row's item, so with
            // several such items the user sees one per attempt. The statement is closed before the
            // dialog, which also closes its result set, and the return leaves the table as it was.
            while (rs1.next()) {            
                P_Rate = rs1.getString("P_Rate");
                Item_Name = rs1.getString("ItemName");                
                float rate = parse(P_Rate);        
                if (rate == 0.00) {
                    ps1.close();
                    JOptionPane.showMessageDialog(this, "Kindly update Purchase Rate on Item : " + Item_Name);
                    return;                    
                }
            }        
            // Reached only when every row in the range has a non-zero rate, or when the range has
            // no rows.
            ps1.close();
            
            System.out.println(" if (Global.Com_Type_Id == 27) start");
           // Each result row is one group of sales with quantities summed as DECIMAL(18,2). The
           // amounts multiply the summed quantity by the group's highest sales rate and highest
           // P_Rate. If 3 units sold at 10 and 2 units at 12 fall in one group, SQxSRATE is 5 x 12
           // = 60.00, not 54.00. PROFIT is SQxSRATE minus SQxPRATE, and PROFIT % is PROFIT over
           // SQxPRATE times 100. With qty 4, sales rate 25 and P rate 20 that gives 100.00, 80.00,
           // 20.00 and 25.00. NULLIF turns a zero cost into NULL, so PROFIT % comes back NULL
           // instead of failing with a divide error. The Date column is CONVERT style 110 text,
           // mm-dd-yyyy. The string ends in WHERE, so sql2 and sql3 must supply the whole
           // condition. The Date is the latest of the group's dates, so month and year groups run.
           sql = "SELECT    CONVERT(VARCHAR(10), CAST(MAX(InventoryDate) AS DATETIME), 110)  AS Date,    MAX(ItemCode) AS [Item Code],    MAX(BatchNo) AS [Batch No],    MAX(ItemName) AS [Item Name],    ISNULL(MAX(HSN),'') AS HSN,    ISNULL(MAX(Category),'') AS Category,    ISNULL(MAX(BrandName),'') AS Brand,    CAST(MAX(SIGST) AS DECIMAL(18,2)) AS IGST,    CAST(MAX(SalesRate) AS DECIMAL(18,2)) AS [Sales Rate],    CAST(MAX(P_Rate) AS DECIMAL(18,2)) AS [P. Rate],    CAST(MAX(MRPRate) AS DECIMAL(18,2)) AS MRP,    CAST(SUM(CAST(SQTY AS DECIMAL(18,2))) AS DECIMAL(18,2)) AS [S.T. QTY],    CAST(SUM(CAST(SQTY AS DECIMAL(18,2))) * MAX(SalesRate) AS DECIMAL(18,2)) AS SQxSRATE,    CAST(SUM(CAST(SQTY AS DECIMAL(18,2))) * MAX(P_Rate) AS DECIMAL(18,2)) AS SQxPRATE,    CAST(        (SUM(CAST(SQTY AS DECIMAL(18,2))) * MAX(SalesRate)) -        (SUM(CAST(SQTY AS DECIMAL(18,2))) * MAX(P_Rate))    AS DECIMAL(18,2)) AS PROFIT,    CAST(        (            (                (SUM(CAST(SQTY AS DECIMAL(18,2))) * MAX(SalesRate)) -                (SUM(CAST(SQTY AS DECIMAL(18,2))) * MAX(P_Rate))            )            /            NULLIF(SUM(CAST(SQTY AS DECIMAL(18,2))) * MAX(P_Rate), 0)        ) * 100    AS DECIMAL(18,2)) AS [PROFIT %]FROM VW_MAX_PRATE_BATCH_SalesDetails WHERE ";            
            
            // AVG P RATE takes each group's average P_Rate instead of its highest.
            if (PRate_Wise==1){
                // String.replace changes every occurrence, so the P. Rate column, SQxPRATE,
                // PROFIT, PROFIT % and its NULLIF all switch together, while the column keeps its
                // P. Rate heading. With rates 10 and 14 in one group and 5 units sold, SQxPRATE
                // becomes 5 x 12 = 60.00 instead of 5 x 14 = 70.00.
                sql = sql.replace("MAX(P_Rate)", "AVG(P_Rate)");
            }
                // Picks one of eight cases according to which of the three filters are non-empty;
                // the last case, all empty, adds only a space. Every other fragment ends in "and"
                // so the date condition in sql3 can follow. Each LIKE has % on both sides, so the
                // filter is a substring match: item text "ABC" also keeps "ABC 500" and "XABC".
                // Typed % or _ keep their LIKE meaning.
                if (!ItemName.isEmpty() && Category.isEmpty() && Brand.isEmpty()) {
                    sql2 = " ItemName like '%" + ItemName + "%' and ";
                } else if (ItemName.isEmpty() && !Category.isEmpty() && Brand.isEmpty()) {
                    sql2 = " Category LIKE '%" + Category + "%' and ";
                } else if (ItemName.isEmpty() && Category.isEmpty() && !Brand.isEmpty()) {
                    sql2 = " BrandName like '%" + Brand + "%' and ";
                } else if (!ItemName.isEmpty() && !Category.isEmpty() && Brand.isEmpty()) {
                    sql2 = " ItemName like '%" + ItemName + "%' and Category like '%" + Category + "%' and ";
                } else if (!ItemName.isEmpty() && Category.isEmpty() && !Brand.isEmpty()) {
                    sql2 = " ItemName like '%" + ItemName + "%' and BrandName like '%" + Brand + "%' and  ";
                } else if (!ItemName.isEmpty() && !Category.isEmpty() && !Brand.isEmpty()) {
                    sql2 = " ItemName like '%" + ItemName + "%' and Category like '%" + Category + "%' and BrandName like '%" + Brand + "%' and  ";
                } else if (ItemName.isEmpty() && !Category.isEmpty() && !Brand.isEmpty()) {
                    sql2 = " Category like '%" + Category + "%' and BrandName like '%" + Brand + "%' and  ";
                } else {
                    sql2 = " ";
                }

                System.out.println("Daywise= " + Daywise);
                // Each sql3 keeps the same range, company and year condition and differs only in
                // GROUP BY and ORDER BY. Day wise gives one row per item per date; month wise one
                // per item per month number, ordered by month; year wise one per item per year,
                // ordered by name. Any id other than 1, 2 or 3 groups by day.
                if (Integer.parseInt(Daywise) == 1) {
                    // ItemId and ItemName are grouping keys but BatchNo is not. So sales from
                    // several batches of one item on one day form one row, whose Batch No and Item
                    // Code show the group's MAX values. Company and year come from Global_2 as
                    // quoted literals.
                    sql3 = "  InventoryDate between '" + FromDate + "' and '" + ToDate + "' and  CompanyId='" + Global_2.COM_ID + "' and FinyearID = '" + Global_2.FIN_ID + "'    group by ItemId,InventoryDate,ItemName order by InventoryDate,ItemName ";
                } else if (Integer.parseInt(Daywise) == 2) {
                    sql3 = "  InventoryDate between '" + FromDate + "' and '" + ToDate + "' and  CompanyId='" + Global_2.COM_ID + "' and FinyearID = '" + Global_2.FIN_ID + "'    group by ItemId,DATEPART(MONTH,InventoryDate),ItemName  order by DATEPART(MONTH,InventoryDate), ItemName ";
                } else if (Integer.parseInt(Daywise) == 3) {
                    sql3 = "  InventoryDate between '" + FromDate + "' and '" + ToDate + "' and  CompanyId='" + Global_2.COM_ID + "' and FinyearID = '" + Global_2.FIN_ID + "'    group by ItemId,DATEPART(YEAR,InventoryDate),ItemName   order by ItemName ";
                } else {
                    sql3 = "  InventoryDate between '" + FromDate + "' and '" + ToDate + "' and  CompanyId='" + Global_2.COM_ID + "' and FinyearID = '" + Global_2.FIN_ID + "'    group by ItemId,InventoryDate,ItemName  order by InventoryDate,ItemName ";
                    
                }
            
            // The order matters. The base ends in WHERE, sql2 adds zero to three conditions each
            // ending in and, and sql3 starts with the date condition and carries GROUP BY and
            // ORDER BY.
            sql = sql + sql2 + sql3;
            System.out.println("Sales Wise profit - " + sql);
          
            // Runs on the shared con.stmt. Under JDBC, running another query on the same Statement
            // closes this ResultSet, so the rows are read to the end here before any other code in
            // this class queries again.
            ResultSet rs = con.stmt.executeQuery(sql);
            sql = "";
            sql2 = "";
            sql3 = "";

            DefaultTableModel dm = (DefaultTableModel) tbl_Sales_Wise_Profit.getModel();
            int tbl_rowCount = dm.getRowCount(); //returns row count of your table  
            // Removes rows from the last one down so each index stays valid while earlier rows
            // remain; setDataVector below replaces the data in any case.
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }

            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();

            // This local list shadows the columnNames field. The headers become "Slno" followed by
            // each result column name the driver reports, in upper case.
            Vector<String> columnNames = new Vector<String>();
            int columnCount = md.getColumnCount();
            columnNames.add("Slno");
            for (int column = 1; column <= columnCount; column++) {
                columnNames.add(md.getColumnName(column).toUpperCase());
            }

            rowCount = 1;
            Vector<Vector<Object>> data = new Vector<Vector<Object>>();
            // Each row holds the serial number as an Integer, then every column as text from
            // getString; a SQL NULL stays null in its cell.
            while (rs.next()) {
                Vector row = new Vector(cols);
                row.addElement(rowCount);
                for (int i = 1; i <= cols; i++) {
                    row.addElement(rs.getString(i));
                }
                data.add(row);
                rowCount++;
            }

            // Replaces rows and headers in one step. The model keeps its anonymous subclass, but
            // the table rebuilds its columns, which is why tbl_width runs at the end.
            dm.setDataVector(data, columnNames);
            
            rowCount = 1;
            float Total = 0;
            float add = 0;
            
            SRT = 0;
            PRT = 0;
            MRPT = 0;
            STQTYT = 0;
            SQxSRT = 0;
            SQxPRT = 0;
            ProfitT = 0;
            
            // Sums the data rows before the total row is added, so the total row never counts
            // itself. Only PROFIT is tested for null or empty and then counted as 0. The other six
            // columns go straight to Float.parseFloat, so each must hold a number or the rebuild
            // stops in the catch. The sums are floats, so long reports can gather small fractional
            // drift before df rounds them to two places.
            for (int i = 0; i <= tbl_Sales_Wise_Profit.getRowCount() - 1; i++) {        
                
                SRT = SRT + Float.parseFloat(tbl_Sales_Wise_Profit.getValueAt(i, SR_Field).toString());    //sRate
                PRT = PRT + Float.parseFloat(tbl_Sales_Wise_Profit.getValueAt(i, PR_Field).toString());    //pRate
                MRPT = MRPT + Float.parseFloat(tbl_Sales_Wise_Profit.getValueAt(i, MRP_Field).toString());    //MRPRate                
                STQTYT = STQTYT + Float.parseFloat(tbl_Sales_Wise_Profit.getValueAt(i, STQTY_Field).toString());    //SalesQty
                SQxSRT = SQxSRT + Float.parseFloat(tbl_Sales_Wise_Profit.getValueAt(i, SQxSR_Field).toString());    //InvValue
                SQxPRT = SQxPRT + Float.parseFloat(tbl_Sales_Wise_Profit.getValueAt(i, SQxPR_Field).toString());    //PurValue
                                
                if (tbl_Sales_Wise_Profit.getValueAt(i, Profit_Field) != null && !tbl_Sales_Wise_Profit.getValueAt(i, Profit_Field).toString().isEmpty()) {
                    add = Float.parseFloat(tbl_Sales_Wise_Profit.getValueAt(i, Profit_Field).toString()); 
                } else {                    
                    add = 0;                    
                }
                // For example, rows with PROFIT 20.00, 15.50 and NULL add to 35.50.
                ProfitT = ProfitT + add;
                add = 0;
            }
            lbl_Total.setFont(new java.awt.Font("Serif", Font.BOLD, 20));
            lbl_Total.setForeground(Color.BLUE);
            // Shows only the profit sum, so profits of 20.00 and 15.50 give " Total : 35.50".
            lbl_Total.setText(" Total : " +df.format(ProfitT) );

            // Seventeen cells match the seventeen columns: dashes for the text columns and PROFIT
            // %, the Total- label in the IGST column, and the seven sums in columns 9 to 15. The
            // row is part of the model, so printing and export include it.
            dm.addRow(new Object[]{ "-", "-", "-", "-","-", "-","-", "-","Total-", df.format(SRT), df.format(PRT), df.format(MRPT), df.format(STQTYT),df.format(SQxSRT), df.format(SQxPRT), df.format(ProfitT), "-"});  

            // Runs after setDataVector so the widths and alignment apply to the rebuilt columns.
            tbl_width();
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(Sales_Wise_Profit.this, "Error" + e.getMessage());
        }
    }

    
    /**
     * Generated layout code. It creates the toolbar panel, the filter panel and the table, wires
     * each control to its handler, and stacks the three vertically.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        PanelAcHead = new JPanel();
        btnEdit = new JButton();
        btnReset = new JButton();
        btnExport = new JButton();
        btnPrint = new JButton();
        btn_Send = new JButton();
        txt_BrandId = new JTextField();
        txt_ItemID = new JTextField();
        txt_CategoryId = new JTextField();
        jPanel5 = new JPanel();
        jLabel47 = new JLabel();
        txt_ItemName = new JTextField();
        jLabel48 = new JLabel();
        txt_BrandName = new JTextField();
        jLabel49 = new JLabel();
        txt_Category = new JTextField();
        jLabel5 = new JLabel();
        dtp_ToDate = new JXDatePicker();
        dtp_FromDate = new JXDatePicker();
        jLabel6 = new JLabel();
        cbo_Daywise = new JComboBox<>();
        lbl_Total = new JLabel();
        cbo_PRate_Wise = new JComboBox<>();
        jScrollPane5 = new JScrollPane();
        tbl_Sales_Wise_Profit = new JTable();

        PanelAcHead.setBackground(new Color(255, 255, 255));
        PanelAcHead.setMaximumSize(new Dimension(35, 32767));
        // Icons load from the classpath under /Images. getResource returns null for a missing file
        // and ImageIcon then throws, so the panel cannot be built without them.
        btnEdit.setIcon(new ImageIcon(getClass().getResource("/Images/edit.png")));
        btnEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnEditActionPerformed(evt);
            }
        });

        btnReset.setIcon(new ImageIcon(getClass().getResource("/Images/Refresh_3030.png")));
        btnReset.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                btnResetMouseClicked(evt);
            }
        });

        btnReset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnResetActionPerformed(evt);
            }
        });
        
        btnExport.setIcon(new ImageIcon(getClass().getResource("/Images/export3030.png")));
        btnExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnExportActionPerformed(evt);
            }
        });
        btnPrint.setIcon(new ImageIcon(getClass().getResource("/Images/print_3030.png")));
        btnPrint.setMaximumSize(new Dimension(75, 23));
        btnPrint.setMinimumSize(new Dimension(75, 23));
        btnPrint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPrintActionPerformed(evt);
            }
        });
        btn_Send.setIcon(new ImageIcon(getClass().getResource("/Images/Email25x25.png")));
        btn_Send.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_SendActionPerformed(evt);
            }
        });
        // The hidden id fields sit at the left of the toolbar, and a stretchable gap pushes the
        // five buttons to the right edge.
        GroupLayout PanelAcHeadLayout = new GroupLayout(PanelAcHead);
        PanelAcHead.setLayout(PanelAcHeadLayout);
        PanelAcHeadLayout.setHorizontalGroup(
                PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, PanelAcHeadLayout.createSequentialGroup()
                    .addComponent(txt_BrandId, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(txt_ItemID, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(txt_CategoryId, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(btnEdit, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(btnReset, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(btnExport, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(btnPrint, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(btn_Send, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
            );
            PanelAcHeadLayout.setVerticalGroup(
                PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(btnEdit, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addComponent(btnReset, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addComponent(btnExport, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addComponent(btnPrint, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addComponent(btn_Send, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addGroup(PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_ItemID, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_CategoryId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_BrandId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            );

            jPanel5.setMaximumSize(new Dimension(32767, 40));

            jLabel47.setText("Item Name");

            // Both key events lead to a refresh; the pressed handler also opens the search dialog
            // on Enter.
            txt_ItemName.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    txt_ItemNameKeyPressed(evt);
                }
                public void keyReleased(KeyEvent evt) {
                    txt_ItemNameKeyReleased(evt);
                }
            }
            );

            jLabel48.setText("Brand");

            txt_BrandName.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    txt_BrandNameKeyPressed(evt);
                }
                public void keyReleased(KeyEvent evt) {
                    txt_BrandNameKeyReleased(evt);
                }
            }
                                        );

                                        jLabel49.setText("Category");

                                        txt_Category.addKeyListener(new KeyAdapter() {
                                            public void keyPressed(KeyEvent evt) {
                                                txt_CategoryKeyPressed(evt);
                                            }
                                            public void keyReleased(KeyEvent evt) {
                                                txt_CategoryKeyReleased(evt);
                                            }
                                        }

                                                );

                                                jLabel5.setText("To Date");

                                                // These generated date handlers have empty bodies.
                                                // The refresh on a date change comes from the
                                                // Reports_ActionListener the constructor adds.
                                                dtp_ToDate.addActionListener(new ActionListener() {
                                                    public void actionPerformed(ActionEvent evt) {
                                                        dtp_ToDateActionPerformed(evt);
                                                    }
                                                }
                                                            );

                                                            dtp_FromDate.addActionListener(new ActionListener() {
                                                                public void actionPerformed(ActionEvent evt) {
                                                                    dtp_FromDateActionPerformed(evt);
                                                                }
                                                            }
                                                                        );

                                                                        jLabel6.setText("From Date");

                                                                        cbo_Daywise.setFont(new Font("Tahoma", 0, 14));

                                                                        lbl_Total.setText("Total : 0.00");                               

                                                            cbo_PRate_Wise.setFont(new Font("Tahoma", 0, 14)); 

                                                            // The filter panel lines up category and brand, then
                                                            // item name above the grouping combo, the total
                                                            // label above the purchase-rate combo, and the two
                                                            // date pickers on the right.
                                                            GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
                                                            jPanel5.setLayout(jPanel5Layout);
                                                            jPanel5Layout.setHorizontalGroup(
                                                                jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addGroup(jPanel5Layout.createSequentialGroup()
                                                                    .addContainerGap()
                                                                    .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(jLabel49)
                                                                        .addComponent(jLabel48, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE))
                                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                                    .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                        .addComponent(txt_Category, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                                                                        .addComponent(txt_BrandName))
                                                                    .addGap(18, 18, 18)
                                                                    .addComponent(jLabel47)
                                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                    .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                        .addComponent(cbo_Daywise, 0, 150, Short.MAX_VALUE)
                                                                        .addComponent(txt_ItemName)) 
                                                                    .addGap(73, 73, 73)
                                                                    .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(lbl_Total, GroupLayout.PREFERRED_SIZE, 218, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(cbo_PRate_Wise, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)) 
                                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 163, Short.MAX_VALUE)
                                                                    .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                        .addGroup(jPanel5Layout.createSequentialGroup()
                                                                            .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                                                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                            .addComponent(dtp_FromDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                                                                            .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                            .addComponent(dtp_ToDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                                                    .addContainerGap())
                                                            );
                                                            jPanel5Layout.setVerticalGroup(
                                                                jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addGroup(jPanel5Layout.createSequentialGroup()
                                                                    .addContainerGap()
                                                                    .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                        .addComponent(dtp_FromDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(jLabel6)
                                                                        .addComponent(txt_ItemName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(jLabel47)
                                                                        .addComponent(txt_Category, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(jLabel49)
                                                                        .addComponent(lbl_Total))
                                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                    .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                        .addComponent(txt_BrandName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(jLabel48)
                                                                        .addComponent(dtp_ToDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(jLabel5)
                                                                        .addComponent(cbo_Daywise, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(cbo_PRate_Wise, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                            );

                                                            // Placeholder four-column model. The first refresh
                                                            // replaces its data and columns through
                                                            // setDataVector on this same model object, so the
                                                            // isCellEditable override stays in force.
                                                            tbl_Sales_Wise_Profit.setModel(new DefaultTableModel(
                                                                    new Object[][]{
                                                                        {null, null, null, null},
                                                                        {null, null, null, null},
                                                                        {null, null, null, null},
                                                                        {null, null, null, null}
                                                                    },
                                                                    new String[]{
                                                                        "Title 1", "Title 2", "Title 3", "Title 4"
                                                                    }
                                                                ) {
                                                                    boolean[] canEdit = new boolean[]{
                                                                        false, false, false, false
                                                                    };

                                                                    // Returns the canEdit entry for the column, and
                                                                    // every entry here is false.
                                                                    public boolean isCellEditable(int rowIndex, int columnIndex) {
                                                                        return canEdit[columnIndex];
                                                                    }
                                                                });
                                                                jScrollPane5.setViewportView(tbl_Sales_Wise_Profit);

                                                                // Stacks the toolbar, the filter panel and the
                                                                // scrolling table; only the table grows vertically
                                                                // with the panel.
                                                                GroupLayout layout = new GroupLayout(this);
                                                                this.setLayout(layout);
                                                                layout.setHorizontalGroup(
                                                                    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                    .addGroup(layout.createSequentialGroup()
                                                                        .addContainerGap()
                                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                            .addComponent(PanelAcHead, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                            .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                            .addComponent(jScrollPane5))
                                                                        .addContainerGap())
                                                                );
                                                                layout.setVerticalGroup(
                                                                    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                    .addGroup(layout.createSequentialGroup()
                                                                        .addContainerGap()
                                                                        .addComponent(PanelAcHead, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(jScrollPane5, GroupLayout.DEFAULT_SIZE, 341, Short.MAX_VALUE)
                                                                        .addContainerGap())
                                                                );
                                                            }// </editor-fold>                        

    /**
     * Disables Edit itself and enables Export and the item field; Reset_Btn turns Edit back on.
     */
    private void btnEditActionPerformed(ActionEvent evt) { 
        try {
            btnEdit.setEnabled(false);          
            btnExport.setEnabled(true);
            System.out.println("   Stock Summery   ");           
            txt_ItemName.setEnabled(true);            
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage(), "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }                                         

    /**
     * Routes a mouse click to the same reset logic, passing null since that handler does not read
     * its event.
     */
    private void btnResetMouseClicked(MouseEvent evt) {                                      
        try {
            btnResetActionPerformed(null);
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage(), "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }                                     

    /**
     * Clears the table model's data and fires a structure change. Reset_Stock then clears filters
     * and dates and rebuilds the report, the refresh runs once more here with the same cleared
     * filters, and Reset_Btn restores the buttons last.
     */
    private void btnResetActionPerformed(ActionEvent evt) {                                         
       try {
            DefaultTableModel dm = (DefaultTableModel) tbl_Sales_Wise_Profit.getModel();
            // getDataVector returns the model's own row storage, so removing its elements empties
            // the table directly; fireTableStructureChanged then tells the table to redraw.
            dm.getDataVector().removeAllElements();
            dm.fireTableStructureChanged();
            Reset_Stock();
            SetTable_Stock_Batch_And_ItemWise();
            Reset_Btn();
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }                                        

    /**
     * JTable.print with no arguments shows the print dialog and prints the table as displayed,
     * total row included. A PrinterException is shown as a message.
     */
    private void btnPrintActionPerformed(ActionEvent evt) {
        try {
            tbl_Sales_Wise_Profit.print();
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    /**
     * Exports the table, total row included, to Sales_Wise_Profit_Reports.xls and opens it. The
     * path is relative, so java.io.File resolves it against the process's working directory.
     */
    private void btnExportActionPerformed(ActionEvent evt) {                                          
        try 
        {            
            Excel_Export exp=new Excel_Export();            
            java.io.File file = new File("Sales_Wise_Profit_Reports.xls");

            exp.exportTable(tbl_Sales_Wise_Profit, file);

            Excel_Opener opn = new Excel_Opener(); 
            opn.openTable(file);            
            
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }                                                                               
    
    /**
     * Exports the table to Stock_Reports.xls in the working directory and opens it, then asks two
     * yes-or-no questions.
     */
    private void btn_SendActionPerformed(ActionEvent evt) {                                         
        try 
        {            
            Excel_Export exp=new Excel_Export();            
            java.io.File file = new File("Stock_Reports.xls");

            exp.exportTable(tbl_Sales_Wise_Profit, file);

            Excel_Opener opn = new Excel_Opener(); 
            opn.openTable(file);             
           
            JOptionPane.showConfirmDialog(null, "Do you want to Create PDF ?", "PDF", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            JOptionPane.showConfirmDialog(null, "Do you want to Send Mail?", "Email", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage());
        }
    } 
    
    /**
     * Each key release reruns the report with the category text typed so far.
     */
    private void txt_CategoryKeyReleased(KeyEvent evt) {                                         
        try {
           
            SetTable_Stock_Batch_And_ItemWise(); 
         } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }                                        

    /**
     * On Enter, searches the current company's categories whose name contains the typed text. It
     * fills the id and name from the chosen row and moves focus to the brand field. Every key then
     * refreshes the report.
     */
    private void txt_CategoryKeyPressed(KeyEvent evt) {                                        
        try {
             // Enter opens the category search, and any other key only refreshes.
             if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                String strSearch = txt_Category.getText();

                // Writes to the shared sql field; the refresh clears it again before building its
                // own query.
                sql = "SELECT CategoryId, C_Code,C_Name ,C_Under from Category where C_Name LIKE '%" + strSearch.replace("'", "''") + "%' and  CompanyId='" + Global_2.COM_ID + "' ";
                SearchDlgForm df = new SearchDlgForm(null, true);
                df.setTable(strSearch, sql);
                df.setTitle("Search Window");
                df.setTable_SalesPurchase();
                df.setLocation(100, 250);
                df.setSize(600, 150);
                df.setVisible(true);

                // If df.IdValue1 is not an integer, parseInt throws, and the catch shows the
                // message and skips the refresh below. A zero id leaves the fields as typed.
                if (Integer.parseInt(df.IdValue1) != 0) {
                    sql = "Select CategoryId, C_Code,C_Name ,C_Under from Category  where  CategoryId ='" + df.IdValue1 + "' and  CompanyId='" + Global_2.COM_ID + "'";
                    System.out.println(sql);
                    df.IdValue1 = "0";
                    // Runs on the shared con.stmt. If several rows came back, the loop would leave
                    // the last one in the fields.
                    ResultSet rs = con.stmt.executeQuery(sql);
                    while (rs.next()) {
                        txt_CategoryId.setText(rs.getString("CategoryId"));
                        // The field now holds the full stored name, so the report filter becomes
                        // that name as a substring match.
                        txt_Category.setText(rs.getString("C_Name"));
                    }
                    txt_BrandName.requestFocus();
                }
            }
             
             SetTable_Stock_Batch_And_ItemWise();    
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }                                       

    /**
     * Each key release reruns the report with the brand text typed so far.
     */
    private void txt_BrandNameKeyReleased(KeyEvent evt) {                                          
        try {
           
            SetTable_Stock_Batch_And_ItemWise(); 
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }                                         

    /**
     * On Enter, searches the current company's brands whose name contains the typed text, fills
     * the brand id and name from the chosen row, and moves focus to the item field. Every key then
     * refreshes the report.
     */
    private void txt_BrandNameKeyPressed(KeyEvent evt) {                                         
        try {
              if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                String strSearch = txt_BrandName.getText();

                sql = "SELECT  BrandId ,B_Name ,B_Code,B_Under from Brand  where B_Name LIKE '%" + strSearch.replace("'", "''") + "%' and  CompanyId='" + Global_2.COM_ID + "' ";
                SearchDlgForm df = new SearchDlgForm(null, true);
                df.setTable(strSearch, sql);
                df.setTitle("Search Window");
                df.setTable_SalesPurchase();
                df.setLocation(100, 250);
                df.setSize(600, 150);
                df.setVisible(true);

              
                // A zero id leaves the brand fields as typed; any other integer loads that brand
                // for the current company.
                if (Integer.parseInt(df.IdValue1) != 0) {
                    sql = "Select BrandId ,B_Name ,B_Code,B_Under from Brand  where  BrandId ='" + df.IdValue1 + "' and  CompanyId='" + Global_2.COM_ID + "'";
                    System.out.println(sql);
                    df.IdValue = "0";
                    ResultSet rs = con.stmt.executeQuery(sql);
                    while (rs.next()) {
                        txt_BrandId.setText(rs.getString("BrandId"));
                        txt_BrandName.setText(rs.getString("B_Name"));
                    }
                    txt_ItemName.requestFocus();
                }
            }
              SetTable_Stock_Batch_And_ItemWise();     
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }                                        

    /**
     * Each key release reruns the report with the item text typed so far.
     */
    private void txt_ItemNameKeyReleased(KeyEvent evt) {                                         
        try {
           
            SetTable_Stock_Batch_And_ItemWise();
          } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }                                        

    /**
     * On Enter, opens an item search, then fills the item id and name from the chosen row and
     * moves focus to the category field. Every key then refreshes the report.
     */
    private void txt_ItemNameKeyPressed(KeyEvent evt) {                                        
        try {
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                String strSearch = txt_ItemName.getText();

                // Global_2.Com_Type_Id is 27 after this panel's constructor unless other code
                // changes it. So the usual branch is the Item_Medical search, matching name or
                // batch number among items with I_Value '1'.
                if (Global_2.Com_Type_Id == 27){
                    sql = "SELECT  I.ItemId,IM.BatchNo,I.ItemName as ItemName,IM.ExpiryDate,IM.Qty,IM.P_Rate,IM.SalesRate ,IM.MRPRate  FROM  Item_Medical IM left join item  I on I.itemid =IM.ItemId where   (I.ItemName LIKE '%" + strSearch.replace("'", "''") + "%' or IM.BatchNo  LIKE '%" + strSearch.replace("'", "''") + "%') and I.I_Value='1' and IM.CompanyId='" + Global_2.COM_ID + "' ORDER BY I.itemid,IM.BatchNo ASC";
                }else{
                    sql = "SELECT  ItemId ,ItemCode ,ItemName,SalesUnit, P_Rate,SalesRate  FROM  item  where ItemName LIKE '%" + strSearch.replace("'", "''") + "%' and  CompanyId='" + Global_2.COM_ID + "' and  CompanyId='" + Global_2.COM_ID + "' ";
                }
                SearchDlgForm df = new SearchDlgForm(null, true);
                df.setTable(strSearch, sql);
                df.setTitle("Search Window");
                df.setTable_SalesPurchase();
                df.setLocation(100, 250);
                df.setSize(600, 150);
                df.setVisible(true);

                if (Integer.parseInt(df.IdValue1) != 0) {
                    // The chosen item is looked up by ItemId alone, with no company condition, and
                    // only its id and name are kept.
                    sql = "Select ItemId ,ItemCode ,ItemName,SalesUnit, P_Rate,SalesRate  FROM  item  where  ItemId ='" + df.IdValue1 + "' order by ItemName asc";
                    System.out.println(sql);
                    df.IdValue = "0";
                    ResultSet rs = con.stmt.executeQuery(sql);
                    while (rs.next()) {
                        txt_ItemID.setText(rs.getString("ItemId"));                        
                        txt_ItemName.setText(rs.getString("ItemName"));
                    }

                    // Focus moves on to the next filter, category, once an item is chosen.
                    txt_Category.requestFocus();
                }
            }
            SetTable_Stock_Batch_And_ItemWise(); 
           
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }                                       

    private void dtp_ToDateActionPerformed(ActionEvent evt) {                                    
    }                                   

    private void dtp_FromDateActionPerformed(ActionEvent evt) {                                     
    }                                    

    // Variables declaration - do not modify                     
    private JPanel PanelAcHead;
    private JButton btnEdit;
    private JButton btnExport;
    private JButton btnPrint;
    private JButton btnReset;
    private JButton btn_Send;
    /**
     * Raw JComboBox holding ComboItem objects; the refresh and the listener cast the selection
     * back to ComboItem.
     */
    private JComboBox cbo_Daywise;
    private JComboBox cbo_PRate_Wise;
    private JXDatePicker dtp_FromDate;
    private JXDatePicker dtp_ToDate;
    private JLabel jLabel47;
    private JLabel jLabel48;
    private JLabel jLabel49;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel5;
    private JScrollPane jScrollPane5;
    private JLabel lbl_Total;
    private JTable tbl_Sales_Wise_Profit;
    private JTextField txt_BrandId;
    private JTextField txt_BrandName;
    private JTextField txt_Category;
    private JTextField txt_CategoryId;
    private JTextField txt_ItemID;
    private JTextField txt_ItemName;
    // End of variables declaration   
   
    public static void main(String[] args) {
        // Starts the panel alone in a frame on the Swing event thread. Only host and database name
        // are set here; the constructor copies them again, together with the user name and
        // password.
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {

                InfineLib_2.localhost = Global_2.localhost;
                InfineLib_2.DatabaseName = Global_2.DatabaseName;
                JFrame f = new JFrame();
                Sales_Wise_Profit p = new Sales_Wise_Profit();
                f.getContentPane().add(p);
                
                Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
               

                // Full screen width and 500 pixels tall. DISPOSE_ON_CLOSE releases the frame when
                // it closes instead of calling System.exit.
                f.setSize(dim.width, 500);
                f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                f.setVisible(true);

            }
        });
    }
}
