/*
 * Shows a stock report in a JTable, read from the vw_Stockview_Batch_GroupBy_Item_BId view and
 * narrowed by four text filters: item name, category, brand and barcode. The constructor copies
 * connection settings from Global_2 into InfineLib_2, opens one DbConn whose statement runs every
 * query here, fills the stock-type combo, styles the form and loads the table once.
 * SetTable_Stock_Batch_And_ItemWise is the only loader: the combo listener, the reset button and
 * the filter fields' key handlers all end by calling it, and each call rereads the filter texts.
 * Pressing Enter in the item, brand or category field opens a modal search dialog and writes the
 * chosen record back into the fields, while the toolbar buttons reset, export, print, or export
 * and open the table.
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
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

public class Stock_Summary extends javax.swing.JPanel {

    /**
     * Pattern with at least one integer digit and exactly two decimals, so 1234.5 formats as
     * "1234.50". The key handlers declare a local SearchDlgForm also named df, which hides this
     * field inside those methods.
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * Single connection for the panel; its stmt runs the report query and every lookup in the key
     * handlers. It is created in the constructor only after the InfineLib_2 settings have been
     * assigned.
     */
    DbConn con;
    /**
     * Read once from Global_2 when the panel is built, so a later change to Global_2.light_blue
     * does not recolour an open panel.
     */
    Color light_blue = Global_2.light_blue;

    final int SlNo_Field = 0;
    final int VoucherNo_Field = 1;
    final int Date_Field = 2;
    final int AcHead_Field = 3;
    final int AcGroupName_Field = 4;
    final int Cr_Field = 5;
    final int Dr_Field = 6;
    final int Narration_Field = 7;

    String Cr;
    String Dr;
    float Diff_CrDr;
    float DrTotal;
    float CrTotal;

    /**
     * SetTable_Stock_Batch_And_ItemWise builds its rows and headers in locals of the same names,
     * so these fields are not what the table model receives.
     */
    Vector data = new Vector();
    Vector<String> columnNames = new Vector();
    private int currentRow = 0;
    /**
     * Serial-number counter for the Slno column; the loader sets it to 1 before reading rows and
     * again after the model is filled.
     */
    private int rowCount = 1;

    /**
     * Shared SQL scratch strings. The loader clears sql and sql2 before building and again after
     * executing, and the key handlers overwrite sql with their own lookups, so no query depends on
     * text left over from an earlier one.
     */
    String sql = "";
    String sql1 = "";
    String sql2 = "";
    String sql3 = "";
    String GroupUnderId, From, To, BillNo;
    /**
     * Id of the selected stock type, "1" for ItemWise or "2" for Batch once the combo listener
     * runs. It starts as "0" and stays so after construction, because the constructor selects a
     * combo item before the listener is attached.
     */
    String Stock_Types = "0";
    String CustomerId;

    /**
     * Filter values for the current load, recomputed from the text fields on every call to the
     * loader, with single quotes already doubled.
     */
    String ItemName;
    String Category;
    String Brand;
    String Barcode;

    ResultSet rs;

    /**
     * Creates new form Stock_Summary
     */
    public Stock_Summary() {
        // Must run first: every later line in the constructor uses components that initComponents
        // creates.
        initComponents();

        // Connection host, database name, user and password are copied into InfineLib_2's static
        // fields before the DbConn on the next statement is constructed.
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        con = new DbConn();

        // The combo is filled before a value is selected in it, so the selection below has
        // ComboItems to match against.
        Stock_Types_loadcombo();
        // Com_Type_Id 27 shows the stock-type combo with id 2 (Batch) preselected; any other value
        // hides it and preselects id 1 (ItemWise).
        if (Global_2.Com_Type_Id == 27) {
            cbo_Stock_Types.setVisible(true);
            InfineLib_2.setSelectedValue(cbo_Stock_Types, 2);
        } else {
            cbo_Stock_Types.setVisible(false);
            InfineLib_2.setSelectedValue(cbo_Stock_Types, 1);
        }
        System.out.println("aaaaaa");

        System.out.println("bbbbb");

        // These three fields hold ids returned by the search dialogs but stay hidden; the report
        // query filters only on the visible name, category, brand and barcode texts.
        txt_ItemID.setVisible(false);
        txt_BrandId.setVisible(false);
        txt_CategoryId.setVisible(false);
        txt_ItemName.requestFocus();
        btnToolsTipText();
        Style_Form();
        // First load with all filters empty, which takes the loader's final else branch: only the
        // company and financial-year match applies.
        SetTable_Stock_Batch_And_ItemWise();
        // Added after the preselection above, so that selection triggers no reload and leaves
        // Stock_Types at "0"; from here on every user change of the combo reloads the table.
        cbo_Stock_Types.addActionListener(new Stock_Combo_ActionListener());

    }

    /**
     * Applies the light_blue theme, flat header, rounded text-field borders and table sizing; it
     * only changes appearance and runs once from the constructor.
     */
    private void Style_Form() {
        jPanel1.setBackground(light_blue);
        jPanel5.setBackground(light_blue);

        //Table Format
        tbl_Stock.getTableHeader().setBackground(light_blue);
        tbl_Stock.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
        jScrollPane5.getViewport().setBackground(light_blue);
        jScrollPane5.setBorder(new LineBorder(Color.WHITE, 1));
        
         //Text-fields Format
        txt_ItemID.setBorder(new RoundedCornerBorder());
        txt_ItemName.setBorder(new RoundedCornerBorder());
        txt_BrandId.setBorder(new RoundedCornerBorder());
        txt_BrandName.setBorder(new RoundedCornerBorder());
        txt_CategoryId.setBorder(new RoundedCornerBorder());
        txt_Category.setBorder(new RoundedCornerBorder());
        txt_Barcode.setBorder(new RoundedCornerBorder());
        
        PanelAcHead.setBackground(light_blue);
        jPanel1.setBackground(light_blue);
        
         tbl_Stock.setRowHeight(25);
       tbl_Stock.setFont(new Font("Sans Serif", Font.PLAIN, 15));
        // With auto-resize off, columns keep their own widths and the scroll pane scrolls sideways
        // instead of squeezing all the report columns into the view.
        tbl_Stock.setAutoResizeMode(tbl_Stock.AUTO_RESIZE_OFF);
        // Asks for a viewport as large as the whole screen; the scroll pane still limits what is
        // shown to the space the layout gives it.
        tbl_Stock.setPreferredScrollableViewportSize(Toolkit.getDefaultToolkit().getScreenSize());

    }

    /**
     * Sets tooltips on the Edit, Print, Reset and Export buttons and makes all five toolbar
     * buttons flat, with no border, fill or focus ring, so only their icons show; btn_Send gets no
     * tooltip.
     */
    public void btnToolsTipText() {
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
     * Puts Edit back on and Print off; the Edit handler later turns Export and the item field on,
     * but not Print.
     */
    private void Reset_Btn() {
        btnEdit.setEnabled(true);
        btnPrint.setEnabled(false);
    }

    /**
     * Clears every filter and hidden id field, restores the default stock type by Com_Type_Id as
     * the constructor does, and reloads. setText(null) leaves an empty document, so the loader
     * then sees "" for each filter and applies no text condition.
     */
    private void Reset_Stock() {
        txt_ItemName.setText(null);
        txt_ItemID.setText(null);
        txt_BrandId.setText(null);
        txt_BrandName.setText(null);
        txt_Category.setText(null);
        txt_CategoryId.setText(null);
        txt_Barcode.setText(null);

        txt_ItemName.requestFocus();
        if (Global_2.Com_Type_Id == 27) {
            InfineLib_2.setSelectedValue(cbo_Stock_Types, 2);
        } else {
            InfineLib_2.setSelectedValue(cbo_Stock_Types, 1);
        }
        txt_ItemName.requestFocus();
        SetTable_Stock_Batch_And_ItemWise();
    }

    /**
     * Replaces the designer's placeholder strings with two ComboItems, id "1" ItemWise and id "2"
     * Batch. The id is what the listener stores in Stock_Types and the name is what the export
     * file is named after.
     */
    private void Stock_Types_loadcombo() {
        try {
            cbo_Stock_Types.removeAllItems();
            cbo_Stock_Types.addItem(new ComboItem("1", "ItemWise"));
            cbo_Stock_Types.addItem(new ComboItem("2", "Batch"));

        } catch (Exception e) {
            // Any failure while filling the combo is shown in a message box and construction
            // carries on with whatever items were added.
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());
        }
    }

    /**
     * Rebuilds the whole table from the database. The query is three pieces joined in order: a
     * fixed select list (sql), a WHERE part holding one LIKE per non-empty filter, each ending in
     * "and" (sql2), and a company, financial-year and ordering tail that completes the last "and"
     * (sql3). On success the model's rows and headers are replaced and column widths and renderers
     * are set again.
     */
    private void SetTable_Stock_Batch_And_ItemWise() {
        try {
            // single quotes are doubled so the filters stay inside the SQL literals
            ItemName = txt_ItemName.getText().replace("'", "''");
            Category = txt_Category.getText().replace("'", "''");
            Brand = txt_BrandName.getText().replace("'", "''");
            Barcode = txt_Barcode.getText().replace("'", "''");
            
            System.out.println("werwe");

            sql = "";
            sql2 = "";
            System.out.println("Global.Reports_Id " + Global_2.Reports_Id);
            System.out.println("Global.Com_Type_Id-" + Global_2.Com_Type_Id);
            sql = "select ItemCode,BatchNo,ItemName,Barcode,Brand,Category,CP,BP,WP,p_Rate,MRP,ItemQty as Open_Qty,"
                    + "PurchaseQty as P_Qty,PurRtrnQty,SalesQty as Sales_Qty,SalesRtrnQty,MF_Source_Qty,MF_Destination_Qty,DamageQty as Damage_Qty,Trsfr_From,Trsfr_To,BQty,M_Level from vw_Stockview_Batch_GroupBy_Item_BId ";

            // One branch per combination of non-empty filters: fifteen explicit cases plus the
            // final else for all empty. For example, item "soap" and barcode "890" with the rest
            // empty produce " where ItemName like '%soap%' and Barcode like '%890%' and ". A new
            // filter field would need every combination added here.
            if (!ItemName.isEmpty() && Category.isEmpty() && Brand.isEmpty() && Barcode.isEmpty()) {
                sql2 = " where ItemName like '%" + ItemName + "%' and  ";

            } else if (ItemName.isEmpty() && !Category.isEmpty() && Brand.isEmpty() && Barcode.isEmpty()) {

                sql2 = " where Category LIKE '%" + Category + "%'  and ";

            } else if (ItemName.isEmpty() && Category.isEmpty() && !Brand.isEmpty() && Barcode.isEmpty()) {
                sql2 = " where Brand LIKE '%" + Brand + "%' and ";

            } else if (!ItemName.isEmpty() && !Category.isEmpty() && Brand.isEmpty() && Barcode.isEmpty()) {

                sql2 = " where ItemName like '%" + ItemName + "%' and Category like '%" + Category + "%' and ";

            } else if (!ItemName.isEmpty() && Category.isEmpty() && !Brand.isEmpty() && Barcode.isEmpty()) {
                sql2 = " where ItemName like '%" + ItemName + "%' and Brand like '%" + Brand + "%' and  ";

            } else if (!ItemName.isEmpty() && !Category.isEmpty() && !Brand.isEmpty() && Barcode.isEmpty()) {
                sql2 = " where ItemName like '%" + ItemName + "%' and Category like '%" + Category + "%' and Brand like '%" + Brand + "%' and  ";

            } else if (ItemName.isEmpty() && !Category.isEmpty() && !Brand.isEmpty() && Barcode.isEmpty()) {
                sql2 = " where Category  like '%" + Category + "%' and Brand  like '%" + Brand + "%' and  ";

            } else if (!ItemName.isEmpty() && Category.isEmpty() && Brand.isEmpty() && !Barcode.isEmpty()) {

                sql2 = " where ItemName like '%" + ItemName + "%' and Barcode like '%" + Barcode + "%'  and ";

            } else if (ItemName.isEmpty() && !Category.isEmpty() && Brand.isEmpty() && !Barcode.isEmpty()) {

                sql2 = " where Category LIKE '%" + Category + "%'  and Barcode like '%" + Barcode + "%' and ";

            } else if (ItemName.isEmpty() && Category.isEmpty() && !Brand.isEmpty() && !Barcode.isEmpty()) {
                sql2 = " where Brand LIKE '%" + Brand + "%' and Barcode like '%" + Barcode + "%' and ";

            } else if (!ItemName.isEmpty() && !Category.isEmpty() && Brand.isEmpty() && !Barcode.isEmpty()) {

                sql2 = " where ItemName like '%" + ItemName + "%' and Category like '%" + Category + "%' and Barcode like '%" + Barcode + "%' and ";

            } else if (!ItemName.isEmpty() && Category.isEmpty() && !Brand.isEmpty() && !Barcode.isEmpty()) {
                sql2 = " where ItemName like '%" + ItemName + "%' and Brand like '%" + Brand + "%' and  Barcode like '%" + Barcode + "%' and ";

            } else if (!ItemName.isEmpty() && !Category.isEmpty() && !Brand.isEmpty() && !Barcode.isEmpty()) {
                sql2 = " where ItemName like '%" + ItemName + "%' and Category like '%" + Category + "%' and Brand like '%" + Brand + "%' and  Barcode like '%" + Barcode + "%' and ";

            } else if (ItemName.isEmpty() && !Category.isEmpty() && !Brand.isEmpty() && !Barcode.isEmpty()) {
                sql2 = " where Category  like '%" + Category + "%' and Brand  like '%" + Brand + "%' and  Barcode like '%" + Barcode + "%' and ";

            } else if (ItemName.isEmpty() && Category.isEmpty() && Brand.isEmpty() && !Barcode.isEmpty()) {

                sql2 = " where Barcode like '%" + Barcode + "%' and ";

            } else {
                // All four filters empty: sql2 is just " where ", and sql3 supplies the only
                // conditions.
                sql2 = " where  ";

            }

            System.out.println("Stock_Types-" + Stock_Types);
            // Either branch closes the WHERE with CompanyId and FinyearID taken from Global_2 and
            // orders rows by ItemName.
            if (Stock_Types.matches("1")) {
                sql3 = "  CompanyId='" + Global_2.COM_ID + "' and FinyearID = '" + Global_2.FIN_ID + "'    order by ItemName ";
            } else {
                sql3 = " CompanyId = '" + Global_2.COM_ID + "' and  FinyearID = '" + Global_2.FIN_ID + "'   order by ItemName ";
            }
            sql = sql + sql2 + sql3;
            sql2 = "";
            System.out.println("Stock- " + sql);
            // Runs on the shared statement. If this throws, the catch below shows the error and
            // the rows already in the table are left untouched, because nothing has been removed
            // yet.
            ResultSet rs = con.stmt.executeQuery(sql);
            sql = "";
            sql2 = "";

            DefaultTableModel dm = (DefaultTableModel) tbl_Stock.getModel();
            int tbl_rowCount = dm.getRowCount();
            // Removes rows from the last index down to 0, so each removal leaves the indices still
            // to be removed unchanged.
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }

            ResultSetMetaData md = rs.getMetaData();

            int cols = md.getColumnCount();
            // Headers are "Slno" followed by one name per result column from the metadata. The
            // select list has 23 columns, so the table gets 24, and table column k holds result
            // column k.
            Vector<String> columnNames = new Vector<String>();

            int columnCount = md.getColumnCount();
// Get the column names
            columnNames.add("Slno");
            for (int column = 1; column <= columnCount; column++) {
                columnNames.add(md.getColumnName(column));
            }
// Get all rows.
            rowCount = 1;
            // The rows go into this local Vector and are handed to the model in one setDataVector
            // call after the loop.
            Vector<Vector<Object>> data = new Vector<Vector<Object>>();

            while (rs.next()) {

                // Capacity cols is only an initial size; the Vector grows to cols + 1 because the
                // serial number is added first.
                Vector row = new Vector(cols);
                // Serial numbers restart at 1 on every load, so they number the rows currently
                // shown rather than any database key.
                row.addElement(rowCount);
                for (int i = 1; i <= cols; i++) {
                    // Every value is read as a String, so numbers appear exactly as the driver
                    // renders them and df is not applied to them.
                    row.addElement(rs.getString(i));
                    System.out.println(rs.getString(i) + "-" + i);
                    // Reads M_Level by name for each column; if the result set had no M_Level
                    // column, getString would throw and the whole load would end in the error
                    // dialog.
                    System.out.println(rs.getString("M_Level"));

                }
                data.add(row);
                rowCount++;
            }

            // Replaces both data and headers in one call, which makes the table rebuild its column
            // model; all width settings below must therefore come after this line or they would be
            // lost.
            dm.setDataVector(data, columnNames);

            rowCount = 1;
            // Slno is kept between 50 and 80 pixels wide, and column 1 (ItemCode) is at least 80.
            tbl_Stock.getColumnModel().getColumn(0).setMinWidth(50);
            tbl_Stock.getColumnModel().getColumn(0).setMaxWidth(80);
            tbl_Stock.getColumnModel().getColumn(1).setMinWidth(80);
            // Width 0 hides table column 21, which by the shift of one for Slno is result column
            // 21, Trsfr_To. The column stays in the model, and an index beyond the column count
            // would throw into the catch.
            tbl_Stock.getColumnModel().getColumn(21).setMinWidth(0);
            tbl_Stock.getColumnModel().getColumn(21).setMaxWidth(0);

            InfineLib_2.setNewTableHead(tbl_Stock);
            for (int i = 0; i <= tbl_Stock.getRowCount(); i++) {
                InfineLib_2.setNewRenderedTable_Stock(tbl_Stock, 22);
            }
            InfineLib_2.HeaderRenderer_Align(tbl_Stock);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());
        }

    }

    /**
     * Reacts to any action on the stock-type combo: stores the selected ComboItem's id in
     * Stock_Types, then reloads the table.
     */
    class Stock_Combo_ActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent ae) {
            System.out.println("   Stock Summery   ");
            ComboItem StockType = (ComboItem) cbo_Stock_Types.getSelectedItem();
            // A null selection would make this throw inside the listener; the loader itself reads
            // Stock_Types only as a string.
            Stock_Types = StockType.getid();
            SetTable_Stock_Batch_And_ItemWise();

        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Designer-built layout. The calls below create the components, wire the event handlers
        // and place them; custom styling is applied afterwards in Style_Form.
        PanelAcHead = new javax.swing.JPanel();
        btnEdit = new javax.swing.JButton();
        btnReset = new javax.swing.JButton();
        btnExport = new javax.swing.JButton();
        btnPrint = new javax.swing.JButton();
        btn_Send = new javax.swing.JButton();
        txt_BrandId = new javax.swing.JTextField();
        txt_ItemID = new javax.swing.JTextField();
        txt_CategoryId = new javax.swing.JTextField();
        jPanel1 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        jLabel47 = new javax.swing.JLabel();
        txt_ItemName = new javax.swing.JTextField();
        jLabel48 = new javax.swing.JLabel();
        txt_BrandName = new javax.swing.JTextField();
        jLabel49 = new javax.swing.JLabel();
        txt_Category = new javax.swing.JTextField();
        cbo_Stock_Types = new javax.swing.JComboBox<>();
        jLabel1 = new javax.swing.JLabel();
        txt_Barcode = new javax.swing.JTextField();
        jScrollPane5 = new javax.swing.JScrollPane();
        tbl_Stock = new javax.swing.JTable();

        PanelAcHead.setBackground(new java.awt.Color(255, 255, 255));
        PanelAcHead.setMaximumSize(new java.awt.Dimension(35, 32767));

        // Icons load from the /Images classpath folder; a missing resource makes getResource
        // return null, and the ImageIcon constructor then throws while the panel is being built.
        btnEdit.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/edit.png"))); // NOI18N
        btnEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEditActionPerformed(evt);
            }
        });

        btnReset.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Refresh_3030.png"))); // NOI18N
        // Reset has both a mouse-click listener and an action listener, and each calls
        // btnResetActionPerformed, so one mouse click runs the reset handler twice.
        btnReset.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                btnResetMouseClicked(evt);
            }
        });
        btnReset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnResetActionPerformed(evt);
            }
        });

        btnExport.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/export3030.png"))); // NOI18N
        btnExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExportActionPerformed(evt);
            }
        });

        btnPrint.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/print_3030.png"))); // NOI18N
        btnPrint.setMaximumSize(new java.awt.Dimension(75, 23));
        btnPrint.setMinimumSize(new java.awt.Dimension(75, 23));
        btnPrint.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPrintActionPerformed(evt);
            }
        });

        btn_Send.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Email25x25.png"))); // NOI18N
        btn_Send.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_SendActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout PanelAcHeadLayout = new javax.swing.GroupLayout(PanelAcHead);
        PanelAcHead.setLayout(PanelAcHeadLayout);
        PanelAcHeadLayout.setHorizontalGroup(
            PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, PanelAcHeadLayout.createSequentialGroup()
                .addGap(23, 23, 23)
                .addComponent(txt_BrandId, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_ItemID, javax.swing.GroupLayout.PREFERRED_SIZE, 16, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_CategoryId, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnEdit, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnReset, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnExport, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnPrint, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btn_Send, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        PanelAcHeadLayout.setVerticalGroup(
            PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(PanelAcHeadLayout.createSequentialGroup()
                .addGroup(PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(txt_ItemID, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_CategoryId, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_BrandId, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(btnEdit, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnReset, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnExport, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnPrint, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(btn_Send, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel5.setMaximumSize(new java.awt.Dimension(32767, 40));

        jLabel47.setText("Item Name");

        // Item name, brand and category each have a key-pressed handler (Enter opens a search
        // dialog) and a key-released handler (reload), so every keystroke in them reloads on press
        // and again on release.
        txt_ItemName.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_ItemNameKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_ItemNameKeyReleased(evt);
            }
        });

        jLabel48.setText("Brand");

        txt_BrandName.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_BrandNameKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_BrandNameKeyReleased(evt);
            }
        });

        jLabel49.setText("Category");

        txt_Category.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_CategoryKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_CategoryKeyReleased(evt);
            }
        });

        // Placeholder items only; Stock_Types_loadcombo removes them and adds the two ComboItems
        // before anything reads the combo.
        cbo_Stock_Types.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        jLabel1.setText("Barcode");

        // Barcode has only a key-released handler: it reloads on each key but has no Enter search
        // dialog.
        txt_Barcode.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_BarcodeKeyReleased(evt);
            }
        });

        javax.swing.GroupLayout jPanel5Layout = new javax.swing.GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel49)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_Category, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(54, 54, 54)
                .addComponent(jLabel48)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_BrandName, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(38, 38, 38)
                .addComponent(jLabel47)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_ItemName, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(28, 28, 28)
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(txt_Barcode, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, Short.MAX_VALUE)
                .addComponent(cbo_Stock_Types, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addGap(0, 11, Short.MAX_VALUE)
                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel49)
                    .addComponent(txt_Category, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel48)
                    .addComponent(txt_BrandName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel47)
                    .addComponent(txt_ItemName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cbo_Stock_Types, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1)
                    .addComponent(txt_Barcode, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // Designer placeholder model with four empty rows and four read-only columns; the first
        // load replaces its data and headers through setDataVector.
        tbl_Stock.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane5.setViewportView(tbl_Stock);

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane5))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane5, javax.swing.GroupLayout.DEFAULT_SIZE, 328, Short.MAX_VALUE)
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(PanelAcHead, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(PanelAcHead, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Turns Edit off, turns Export and the item name field on, and changes nothing else; Reset_Btn
     * is what turns Edit back on.
     */
    private void btnEditActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnEditActionPerformed
        try {
            btnEdit.setEnabled(false);
            btnExport.setEnabled(true);
            System.out.println("   Stock Summery   ");
            txt_ItemName.setEnabled(true);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_btnEditActionPerformed

    /**
     * Passes null as the event, which works because the reset handler never reads its argument.
     */
    private void btnResetMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btnResetMouseClicked
        try {
            btnResetActionPerformed(null);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_btnResetMouseClicked

    /**
     * Empties the data vector and fires a structure change so the old rows and headers are cleared
     * at once, then Reset_Stock clears the filters and reloads, the loader runs again, and
     * Reset_Btn restores the button states.
     */
    private void btnResetActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnResetActionPerformed
        try {
            DefaultTableModel dm = (DefaultTableModel) tbl_Stock.getModel();
            dm.getDataVector().removeAllElements();
            dm.fireTableStructureChanged();
            Reset_Stock();
            SetTable_Stock_Batch_And_ItemWise();
            Reset_Btn();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_btnResetActionPerformed

    /**
     * Names the file after the selected stock type, so Batch gives "Batch_Stock_Reports.xls". With
     * nothing selected the cast returns null, getName throws, and the message box shows the error.
     */
    private void btnExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnExportActionPerformed
        try {
            ComboItem StockType = (ComboItem) cbo_Stock_Types.getSelectedItem();
            String StockTypeName = StockType.getName().trim();
            System.out.println(StockTypeName + "_Stock_Reports.xls");
            Global_2.Export_to_Excel(tbl_Stock, StockTypeName + "_Stock_Reports.xls");

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_btnExportActionPerformed

    /**
     * Writes the table to Stock_Reports.xls, resolved against the process's working directory,
     * opens that file, then shows two yes/no prompts, one for PDF and one for mail.
     */
    private void btn_SendActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_SendActionPerformed
        try {
            Excel_Export exp = new Excel_Export(); //export object                    
            File file = new File("Stock_Reports.xls");

            exp.exportTable(tbl_Stock, file);

            Excel_Opener opn = new Excel_Opener();
            opn.openTable(file);
            JOptionPane.showConfirmDialog(null, "Do you want to Create PDF ?", "PDF", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            JOptionPane.showConfirmDialog(null, "Do you want to Send Mail?", "Email", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_btn_SendActionPerformed

    /**
     * On Enter, searches Item_Batch joined to item by name or batch number with the same escaped
     * text, limited to I_Value '1' and the current company. Any other key skips the search, but
     * the table is still reloaded at the end.
     */
    private void txt_ItemNameKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_ItemNameKeyPressed
        try {
            if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                String strSearch = txt_ItemName.getText();
                String strEscaped = strSearch.replace("'", "''");
                sql = "SELECT  I.ItemId,IM.BatchNo,I.ItemName as ItemName,IM.ExpiryDate,IM.Qty,IM.P_Rate,IM.SalesRate "
                        + ",IM.MRP FROM  Item_Batch IM left join item  I on I.itemid =IM.ItemId where   (I.ItemName LIKE '%" + strEscaped + "%' or IM.BatchNo  LIKE '%" + strEscaped
                        + "%') and I.I_Value='1' and IM.CompanyId='" + Global_2.COM_ID + "' ORDER BY I.itemid,IM.BatchNo ASC";

                // The dialog is modal (second argument true), so setVisible below blocks until the
                // user closes it, and IdValue1 can be read right after.
                SearchDlgForm df = new SearchDlgForm(null, true);
                df.setTable(strSearch, sql);
                df.setTitle("Search Window");
                df.setTable_SalesPurchase();
                df.setLocation(100, 250);
                df.setSize(600, 150);
                df.setVisible(true);
                // IdValue1 "0" means nothing was chosen. Any value that is not an integer makes
                // parseInt throw, and the catch shows the message.
                if (Integer.parseInt(df.IdValue1) != 0) {
                    // Looks the chosen item up by id and copies its id and name into the fields;
                    // with several matching rows the last one read wins.
                    sql = "Select ItemId ,ItemCode ,ItemName,SalesUnit, P_Rate,SalesRate  FROM  item  where  ItemId ='" + df.IdValue1 + "' order by ItemName asc";
                    System.out.println(sql);
                    df.IdValue = "0";

                    ResultSet rs = con.stmt.executeQuery(sql);
                    while (rs.next()) {
                        txt_ItemID.setText(rs.getString("ItemId"));
                        txt_ItemName.setText(rs.getString("ItemName"));
                    }
                    // Moves focus on to Category; the Enter handlers chain item to category to
                    // brand and back to item.
                    txt_Category.requestFocus();
                }
            }
            SetTable_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_ItemNameKeyPressed

    /**
     * Same pattern as the item search, but against Brand rows of the current company matched by
     * B_Name. The chosen BrandId and B_Name are filled in, then focus returns to the item name
     * field.
     */
    private void txt_BrandNameKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_BrandNameKeyPressed
        try {
            if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                String strSearch = txt_BrandName.getText();
                sql = "SELECT  BrandId ,B_Name ,B_Code,B_Under from Brand  where B_Name LIKE '%" + strSearch.replace("'", "''") + "%' and  CompanyId='" + Global_2.COM_ID + "' ";

                SearchDlgForm df = new SearchDlgForm(null, true);
                df.setTable(strSearch, sql);
                df.setTitle("Search Window");
                df.setTable_SalesPurchase();
                df.setLocation(100, 250);
                df.setSize(600, 150);
                df.setVisible(true);
                // Zero from IdValue1 means no brand was chosen, and nothing is copied into the
                // fields.
                if (Integer.parseInt(df.IdValue1) != 0) {
                    sql = "Select BrandId ,B_Name ,B_Code,B_Under from Brand"
                            + "  where  BrandId ='" + df.IdValue1 + "' and  CompanyId='" + Global_2.COM_ID + "'";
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
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_BrandNameKeyPressed

    /**
     * Same pattern against Category rows of the current company matched by C_Name. The chosen id
     * and name are filled in, then focus moves to the brand field.
     */
    private void txt_CategoryKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_CategoryKeyPressed
        try {
            if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                String strSearch = txt_Category.getText();
                sql = "SELECT CategoryId, C_Code,C_Name ,C_Under from Category where C_Name LIKE '%" + strSearch.replace("'", "''") + "%' and  CompanyId='" + Global_2.COM_ID + "' ";

                SearchDlgForm df = new SearchDlgForm(null, true);
                df.setTable(strSearch, sql);
                df.setTitle("Search Window");
                df.setTable_SalesPurchase();
                df.setLocation(100, 250);
                df.setSize(600, 150);
                df.setVisible(true);
                if (Integer.parseInt(df.IdValue1) != 0) {
                    sql = "Select CategoryId, C_Code,C_Name ,C_Under from Category "
                            + " where  CategoryId ='" + df.IdValue1 + "' and  CompanyId='" + Global_2.COM_ID + "'";
                    System.out.println(sql);
                    df.IdValue1 = "0";
                    ResultSet rs = con.stmt.executeQuery(sql);
                    while (rs.next()) {
                        txt_CategoryId.setText(rs.getString("CategoryId"));
                        txt_Category.setText(rs.getString("C_Name"));

                    }
                    txt_BrandName.requestFocus();

                }
            }
            SetTable_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_CategoryKeyPressed

    /**
     * Each released key reloads the table with the current text, so the report follows typing one
     * key at a time.
     */
    private void txt_CategoryKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_CategoryKeyReleased
        try {
            SetTable_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_CategoryKeyReleased

    private void txt_BrandNameKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_BrandNameKeyReleased
        try {
            SetTable_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_BrandNameKeyReleased

    private void txt_ItemNameKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_ItemNameKeyReleased
        try {
            SetTable_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_ItemNameKeyReleased

    private void txt_BarcodeKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_BarcodeKeyReleased
        try {
            SetTable_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_BarcodeKeyReleased

    /**
     * JTable.print opens the standard print dialog and prints the table; a PrinterException or a
     * refused print job ends up in the message box.
     */
    private void btnPrintActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnPrintActionPerformed
        try {
            tbl_Stock.print();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
       
    }//GEN-LAST:event_btnPrintActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone start: the frame and panel are built on the event dispatch thread. Only host
        // and database name are copied here, because the constructor copies all four connection
        // settings again before connecting.
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {

                InfineLib_2.localhost = Global_2.localhost;
                InfineLib_2.DatabaseName = Global_2.DatabaseName;
                JFrame f = new JFrame();
                Stock_Summary p = new Stock_Summary();
                f.getContentPane().add(p);
                Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
                // Frame spans the full screen width at a fixed height of 500, and DISPOSE_ON_CLOSE
                // releases only this window.
                f.setSize(dim.width, 500);
                f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                f.setVisible(true);
            }
        });

    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel PanelAcHead;
    private javax.swing.JButton btnEdit;
    private javax.swing.JButton btnExport;
    private javax.swing.JButton btnPrint;
    private javax.swing.JButton btnReset;
    private javax.swing.JButton btn_Send;
    /**
     * Raw JComboBox, because after loading it holds ComboItem objects that the listener and the
     * export handler cast back.
     */
    private javax.swing.JComboBox cbo_Stock_Types;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel47;
    private javax.swing.JLabel jLabel48;
    private javax.swing.JLabel jLabel49;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JTable tbl_Stock;
    private javax.swing.JTextField txt_Barcode;
    /**
     * Hidden holders for the ids chosen in the brand, category and item search dialogs.
     */
    private javax.swing.JTextField txt_BrandId;
    private javax.swing.JTextField txt_BrandName;
    private javax.swing.JTextField txt_Category;
    private javax.swing.JTextField txt_CategoryId;
    private javax.swing.JTextField txt_ItemID;
    private javax.swing.JTextField txt_ItemName;
    // End of variables declaration//GEN-END:variables
}
