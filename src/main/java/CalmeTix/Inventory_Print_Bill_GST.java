/*
 * Chooses and runs the printer class for one saved sales bill. Inventory_Print_Bill first builds
 * SQL text for the bill header, the bill lines, the company heading and the default bank from the
 * bill number, form type, financial year and company id held in Global_2, and stores that text
 * back in Global_2. It then reads the Settings row for the form type into Global_2 layout codes. A
 * long if/else-if chain tests the company name and those codes from top to bottom, and only the
 * first match creates a printer object and calls its Autoprint. main sets a sample bill, company
 * name and state first, since the queries embed those values.
 */
package CalmeTix;

import Global.Global_2;

import InFine_Print.InFine_Bill;
import InFine_Print.InFine_GST_Invoice;
import InFine_Print.InFine_Invoive_Bill;
import InFine_Print.InFine_Quotation;
import InFine_Print.InFine_Receipt;
import InFine_Print.InFine_Statement;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;

import Inventory_POS.GST_3Inches_POS_GSTper_MRP_Max4U;
import Inventory_POS.GST_3Inches_POS_UnitPrice_MRP;
import Inventory_POS.GST_3Inches_POS_UnitPrice_MRP_GTotal_By;

import Print_A5.Print_A5_GST_Mankl;

import Print_Acknowledgment.Acknowledgment_LUT_A4;

import Print_Customize.A4_GreenMedia_HeaderFooter;
import Print_Customize.A4_LetterHead_NoHeaderFooter_For_Interspaces;
import Print_Customize.A4_Qatar_CashBill;
import Print_Customize.CochinTyres_Com_T_Unit_Q_Gross_A4;
import Print_Customize.CochinTyres_Estimate_A4_Without_Tax;
import Print_Customize.Compounding_GST_A4_AVANTIKA;
import Print_Customize.Estimate_A4_Without_Tax_Alayam;
import Print_Customize.KalloorStore_GST_A4_28052018;
import Print_Customize.WeCare_GST_A4_Compounding_MRP_Logo;

import Print_ForAll.Estimate_A4_Without_Tax;
import Print_ForAll.Estimate_HalfA4_WithoutTax;
import Print_ForAll.FormHead_Com_T_TAmt_Unit_Q_Gross_A4;

import CalmeTix_A3.GST_3Inches_BobyBrown_C_S_Category;
import CalmeTix_A3.GST_3Inches_Hotels;

import CalmeTix_A3_SprMrkt.GST_3Inches_C_S_Bonus;
import CalmeTix_A3_SprMrkt.GST_3Inches_KMA_MRP;
import CalmeTix_A3_SprMrkt.GST_3Inches_MRP_C_S_Apnabazar;

import CalmeTix_A4.GST_A4_Auto_Footer_Branch_NIGST;
import CalmeTix_A4.GST_A4_Auto_Footer_NIGST;
import CalmeTix_A4.GST_A4_Auto_Footer_NIGST_HSNWise;
import CalmeTix_A4.GST_A4_Estimate_Retail;
import CalmeTix_A4.GST_A4_Estimate_WholeSale;
import CalmeTix_A4.GST_A4_INFINE_NIGST;
import CalmeTix_A4.GST_A4_MRP_AutoLant_Common;
import CalmeTix_A4.GST_A4_MRP_Pee;
import CalmeTix_A4.GST_A4_MRP_Pee_Estimate;
import CalmeTix_A4.GST_A4_MRP_Pee_Rent;
import CalmeTix_A4.GST_A4_S_C_GST_4S;
import CalmeTix_A4.GST_A4_S_C_GST_AEGIS;
import CalmeTix_A4.GST_A4_ServiceBill;

import CalmeTix_A4_Half.GST_A4_Half_Full_AutoFooter;
import CalmeTix_A4_Half.GST_A4_half;
import CalmeTix_A4_Half.GST_Service_A4_Half;
import CalmeTix_A4_Half.GST_Service_A4_Half_AEGIS;

import CalmeTix_Compounding.Compounding_3inch;
import CalmeTix_Compounding.GST_A4_Compounding_Big;
import CalmeTix_Compounding.GST_A4_Half_Full_Compounding;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

/**
 * Keeps no state between calls except con and sql; inputs and results pass through static fields
 * of Global_2. Callers must set BILL_NO, Prn_FormTypeId, FIN_ID, COM_ID, COM_Name and StateId
 * before calling Inventory_Print_Bill.
 */
public class Inventory_Print_Bill_GST {

    /**
     * Replaced by a fresh DbConn on each call; its stmt runs the Settings query below.
     */
    DbConn con;
    /**
     * Holds the text of the last Settings query, which is printed to the console before it is run.
     */
    String sql = "";

    /**
     * Does all its work through side effects on Global_2 and through the chosen printer's
     * Autoprint, and returns nothing. Any exception, whether from the query, from parsing a
     * setting or from the printer class itself, ends the method and shows its message in a dialog.
     * If no branch of the chain matches, nothing prints and no message appears.
     */
    public void Inventory_Print_Bill() {
        try {

            // Copies the login settings from Global_2 into InfineLib_2 before the DbConn is built,
            // in the same order main uses.
            InfineLib_2.DatabaseName = Global_2.DatabaseName;
            InfineLib_2.localhost = Global_2.localhost;
            InfineLib_2.DUName = Global_2.UName;
            InfineLib_2.DPwd = Global_2.UPwd;

            con = new DbConn();
            int S_Id = 0;
            // Resets the layout codes so an earlier bill's settings do not carry over when no
            // Settings row is found. With these zeros, only the branches that test a company name
            // alone can still match. PrintServiceId, setPrinterName, DirectPrint, setPrintType,
            // intBranch, the logo paths, the terms text, S_SalesType and FormName are not reset,
            // so they keep earlier values in that case.
            Global_2.S_FormType = 0;
            Global_2.S_PageSize = 0;
            Global_2.S_Bank = 0;
            Global_2.Terms = 0;
            Global_2.Logo = 0;
            Global_2.Emblem = 0;
            Global_2.Declaration = 0;
            Global_2.S_Tax = 0;
            Global_2.S_TaxAmt = 0;
            Global_2.GST = 0;
            Global_2.Vehicle = 0;
            Global_2.S_FormName = "";

            // Only built and stored here, not executed. It selects the bill's header row by bill
            // number, form type, financial year and company. GrandValue adds GrandTotal and
            // TotalTax as floats, so a GrandTotal of 1000 and a TotalTax of 180 give 1180. The
            // keys are pasted into the text in quotes, so they must already be set when this line
            // runs.
            Global_2.print_Sales = "select SalesDate ,Sales.BillType as BillTypeId ,SalesType ,FormType ,"
                    + "PartyID ,PartyName,DeliveryId,GroupUnder ,TotalMRP ,NetAmount ,Roundoff ,GrandTotal ,AddDiscount ,"
                    + "TotalExciseDuty ,TotalTax ,Freight ,(cast(GrandTotal as float)+ cast(TotalTax as float)) as GrandValue,"
                    + "P_And_F,CancelFlag ,CancelDate ,Cess ,Pre_bal ,isnull(VehicleNo,'') as VehicleNo,"
                    + "DriverID ,DriverName ,isnull(DLNo,'') as DriverDLNo,EditFlag,PONo,isnull(CessTotal,'0') as CessTotal,"
                    + "Sales.CurrentDate,B.BillType  from sales  left Join BillType B on B.Id=Sales.BillType "
                    + "WHERE Billno='" + Global_2.BILL_NO + "' and FormType='" + Global_2.Prn_FormTypeId + "' and FinYearId = '" + Global_2.FIN_ID + "' and Companyid = '" + Global_2.COM_ID + "' ";

            // Builds the line-item query and orders it by slno. A customer whose State equals
            // Global_2.StateId, or who has no state (isnull gives 0), gets CGST and SGST with IGST
            // forced to 0; any other state gets IGST with CGST and SGST forced to 0. GrandTotal
            // per line follows the same split. With Total 500 and Disc 50, TaxableValue is 450.00.
            // The local total adds CGSTRs 40.5, SGSTRs 40.5 and CessRs 0 to give 531.00, while the
            // interstate total adds IGSTRs 81 to give 531.00; that interstate sum includes no
            // cess.
            Global_2.print_Salesdetails = "SELECT sd.slno as slno ,sd.Type as Type,sd.SalesCode as SalesCode,"
                    + "sd.ItemId as ItemId,I.ItemName as ItemName,sd.DUnit as DUnit,sd.DQty as DQty,sd.DUnit1 as DUnit1,"
                    + "sd.DQty1 as DQty1,sd.BatchNo as BatchNo, CASE cast(isnull(Cu.State,0) as float) "
                    + " WHEN " + Global_2.StateId      //Organization's State.StateID
                    + "  THEN CAST(SD.SCGST AS FLOAT) WHEN 0  THEN CAST(SD.SCGST AS FLOAT) ELSE 0 END as CGST ,"
                    + "CASE cast(isnull(Cu.State,0) as float) "
                    + " WHEN " + Global_2.StateId
                    + "  THEN CAST(SD.SSGST AS FLOAT) WHEN 0  THEN CAST(SD.SSGST AS FLOAT) ELSE 0 END as SGST,"
                    + "CASE cast(isnull(Cu.State,0) as float) "
                    + " WHEN " + Global_2.StateId
                    + "  THEN 0 WHEN 0 THEN 0 ELSE CAST(SD.SIGST AS FLOAT) END as IGST ,"
                    + "sd.SalesUnit as SalesUnit,sd.MRPRate as MRPRate,sd.SalesRate as SalesRate,(sd.Qty+' '+ u.UnitName )as Qty, "
                    + "sd.Total as Total,sd.Disc as Disc,sd.DiscPer as DiscPer,"
                    + "cast(round(cast(sd.Total as float)-cast(sd.Disc as float),2) as numeric(36,2)) as TaxableValue,"
                    + "CASE cast(isnull(Cu.State,0) as float) "
                    + " WHEN " + Global_2.StateId
                    + "  THEN CAST(SD.SCGSTRs AS FLOAT) WHEN 0  THEN CAST(SD.SCGSTRs AS FLOAT) ELSE 0 END as CGSTRs ,"
                    + "CASE cast(isnull(Cu.State,0) as float) "
                    + " WHEN " + Global_2.StateId
                    + "  THEN CAST(SD.SSGSTRs AS FLOAT) WHEN 0  THEN CAST(SD.SSGSTRs AS FLOAT) ELSE 0 END as SGSTRs,"
                    + "CASE cast(isnull(Cu.State,0) as float) "
                    + " WHEN " + Global_2.StateId
                    + "  THEN 0 WHEN 0 THEN 0 ELSE CAST(SD.SIGSTRs AS FLOAT) END as IGSTRs ,"
                    + "CASE  cast(isnull(Cu.State,0) as float) "
                    + " WHEN " + Global_2.StateId
                    + "  THEN cast(round(cast(sd.SCGSTRs as float)+cast(sd.SSGSTRs as float)+"
                    + "ISNULL(sd.CessRs ,'0')+cast(sd.Total as float)-cast(sd.Disc as float),2) as numeric(36,2)) "
                    + "WHEN 0 THEN cast(round(cast(sd.SCGSTRs as float)+cast(sd.SSGSTRs as float)+"
                    + "ISNULL(sd.CessRs ,'0')+cast(sd.Total as float)-cast(sd.Disc as float),2) as numeric(36,2)) "
                    + "ELSE cast(round(cast(sd.SIGSTRs as float)+cast(sd.Total as float)-cast(sd.Disc as float),2) as numeric(36,2)) END as GrandTotal,"
                    + "isnull(sd.MFGCode,'') as MFGCode,"
                    + "ISNULL(B.B_Name,'') AS BrandName," + "ISNULL(C.C_Name,'') AS Category,"
                    + "I.Com_Code,sd.Qty as sQty, "
                    + "isnull(I.Vehicle,0) as Vehicle ,ISNULL(sd.Cess ,'0') AS Cess, "
                    + "ISNULL(sd.CessRs ,'0') AS CessRs, "
                    + "cast( cast(sd.SalesRate as float)+(cast(sd.SalesRate as float)*(CAST(SD.SCGST AS FLOAT)+ CAST(SD.SSGST AS FLOAT)+CAST(SD.Cess AS FLOAT))/100)  as numeric(36,2))"
                    + "as UnitPrice,ISNULL(sd.CCessRs,0) as CCessRs,ISNULL(sd.CCess,0) as CCess, "
                    + "cast(cast(round( (cast(round(cast(sd.SalesRate as float)*cast(sd.qty as float),2,1)as numeric(36,2))-cast(sd.Disc as float))*"
                    + "(cast(sd.SCGST as float)+cast(sd.SSGST as float)+cast(sd.CESS as float))/100 +"
                    + "(cast(round(cast(sd.SalesRate as float)*cast(sd.qty as float),2,1)as numeric(36,2))-cast(sd.Disc as float)),2,1)as numeric(36,2)) "
                    + "/cast(sd.qty as float)  as numeric(36,2)) as Base_UnitPrice "
                    + "from Salesdetails  sd "
                    + " INNER JOIN Item_Batch IB ON IB.Item_BId = sd.ItemId "
                    + " INNER JOIN Item I ON I.ItemId = IB.ItemId "
                    + " left join Unit u On u.Unitid= I.S_U_Value "
                    + " LEFT JOIN Brand B ON B.BrandId=I.BrandName "
                    + "LEFT JOIN Category C ON C.CategoryId=I.Category "
                    + "INNER JOIN Sales s ON S.BillNo=sd.BillNo AND Sd.FormType=s.FormType "
                    + "left join Customer Cu on Cu.CustomerId=s.PartyID left join State st on st.StateId=Cu.State "
                    + "WHERE sd.Billno='" + Global_2.BILL_NO + "' and sd.FormType='" + Global_2.Prn_FormTypeId + "'  "
                    + "and sd.Companyid = '" + Global_2.COM_ID + "' and sd.FinYearId = '" + Global_2.FIN_ID + "' order by sd.slno";
            // In the logged query, UnitPrice raises SalesRate by the stored CGST, SGST and Cess
            // percents whatever the customer's state, so a rate of 100 at 9+9+0 becomes 118.00.
            // Base_UnitPrice truncates rate times qty to two places (the third ROUND argument 1),
            // subtracts Disc, adds tax on that, truncates again and divides by qty. For rate
            // 10.555 and qty 3: 31.665 becomes 31.66, less Disc 1.66 gives 30.00, plus 18% gives
            // 35.40, and 35.40 / 3 is 11.80. A qty of 0 makes that division fail when the query
            // runs. The inner joins to Item_Batch and Item drop lines without matching rows.
            System.out.println("Global.print_Salesdetails " + Global_2.print_Salesdetails);
            // Company heading for the printout, with the state name and code joined in. ISNULL
            // turns a missing state or DLNo into an empty string rather than null.
            Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,isnull(DLNo,'') as DLNo,"
                    + "CSTNo,FSSAINo,ISNULL(S.SName,'') AS SName,ISNULL(S.SCode,'') AS SCode from company C "
                    + "left join State S ON S.StateId=C.StateId where CompanyId='" + Global_2.COM_ID + "'";

            // Selects only the bank rows flagged DefaultBnk='1' for this company; the printer
            // classes get no other bank.
            Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='" + Global_2.COM_ID + "'";

            // Reads the layout settings stored for this form type and company. The left join to
            // formtype keeps the settings row even when no form name matches, but FormName is then
            // null.
            sql = "SELECT  s.id,s.PrintServiceId,s.PrinterName, s.FormType,f.FormName,s.PageSize ,s.Copies,s.Bank,"
                    + "s.Terms,s.Declaration,s.Logo,s.LogoPath,s.SmallLogo,s.Emblem,s.Tax,s.TaxAmt,s.GST,s.Vehicle,"
                    + "s.DirectPrint,s.PrintType ,s.TermsAndCondition,s.FinYearID ,Branch,s.SalesType "
                    + "FROM Settings s left join formtype f on s.FormType=f.FormID where s.FormType='" + Global_2.Prn_FormTypeId + "' and "
                    + "s.CompanyId='" + Global_2.COM_ID + "'";

            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            // Every row overwrites the same globals, so if several Settings rows match, the last
            // row returned decides the layout. If none match, the reset values from above remain.
            while (rs.next()) {

                // Integer.parseInt throws NumberFormatException on a null or non-numeric column.
                // That abandons the whole print and shows the message in a dialog.
                S_Id = Integer.parseInt(rs.getString("id"));
                Global_2.PrintServiceId = Integer.parseInt(rs.getString("PrintServiceId"));
                Global_2.setPrinterName = rs.getString("PrinterName");
                Global_2.DirectPrint = Integer.parseInt(rs.getString("DirectPrint"));
                Global_2.S_FormType = Integer.parseInt(rs.getString("FormType"));
                // trim() on a null FormName, from a missing formtype row, throws
                // NullPointerException and ends the method the same way.
                Global_2.FormName=Global_2.S_FormName = rs.getString("FormName").trim();
                Global_2.S_PageSize = Integer.parseInt(rs.getString("PageSize"));
                Global_2.S_Bank = Integer.parseInt(rs.getString("Bank"));
                Global_2.Terms = Integer.parseInt(rs.getString("Terms"));
                Global_2.Logo = Integer.parseInt(rs.getString("Logo"));
                Global_2.Logopath = rs.getString("LogoPath");
                Global_2.SmallLogo = rs.getString("SmallLogo");
                Global_2.Emblem = Integer.parseInt(rs.getString("Emblem"));
                Global_2.Declaration = Integer.parseInt(rs.getString("Declaration"));
                Global_2.S_Tax = Integer.parseInt(rs.getString("Tax"));
                Global_2.S_TaxAmt = Integer.parseInt(rs.getString("TaxAmt"));
                Global_2.GST = Integer.parseInt(rs.getString("GST"));
                Global_2.Vehicle = Integer.parseInt(rs.getString("Vehicle"));
                Global_2.setPrintType = Integer.parseInt(rs.getString("PrintType"));
                Global_2.intBranch = Integer.parseInt(rs.getString("Branch"));
                Global_2.S_TermsAndCondition = rs.getString("TermsAndCondition");
                Global_2.S_SalesType = Integer.parseInt(rs.getString("SalesType"));
            }

            // A positive Sales_PageSize, chosen elsewhere for this sale, overrides the page size
            // stored in Settings. Zero or a negative value leaves the stored value in force. For
            // example, a stored 1 with a Sales_PageSize of 3 routes the bill through the
            // page-size-3 branches.
            if (Global_2.Sales_PageSize > 0) {
                Global_2.S_PageSize = Global_2.Sales_PageSize;
            }
            System.out.println("Global.S_PageSize " + Global_2.S_PageSize + " Global.Sales_PageSize - " + Global_2.Sales_PageSize);

            System.out.println("Global.COM_Name " + Global_2.COM_Name);
            System.out.println("Global.S_FormType " + Global_2.S_FormType);
            System.out.println("Global.S_PageSize  " + Global_2.S_PageSize);
            System.out.println("Global.Logo " + Global_2.Logo);

            System.out.println("PEARL");

            // The chain is tested in order and only the first true branch runs, so moving a branch
            // can change which printer an existing company gets. String.matches treats each name
            // as a regular expression that must cover the whole name, so a dot in a pattern
            // matches any character. A name that is not trimmed must match without surrounding
            // spaces. This first branch, like several below, tests the company name alone and
            // ignores every setting.
            if (Global_2.COM_Name.matches("SAPHIRE FOODS")) {
                System.out.println("aaaaaaa");
                Compounding_3inch prn = new Compounding_3inch();
                prn.Autoprint();
            } else if (Global_2.COM_Name.matches("PEARL PHARMACEUTICALS")) {
                System.out.println("aaaaaaa");

            } else if (Global_2.COM_Name.matches("GREEN MEDIA") && Global_2.S_PageSize == 1 && Global_2.Logo == 1 && Global_2.Emblem == 1) {
                System.out.println("AutoZone Trading & Contracting W.L.L.");
                A4_GreenMedia_HeaderFooter a4 = new A4_GreenMedia_HeaderFooter();
                a4.Autoprint();
            } else if (Global_2.COM_Name.trim().matches("INTERSPACES") && Global_2.S_PageSize == 1) {
                System.out.println("INTERSPACES");
                A4_LetterHead_NoHeaderFooter_For_Interspaces a4 = new A4_LetterHead_NoHeaderFooter_For_Interspaces();
                a4.Autoprint();
            } else if (Global_2.COM_Name.matches("AutoZone Trading & Contracting W.L.L.")) {
                System.out.println("AutoZone Trading & Contracting W.L.L.");
                A4_Qatar_CashBill a4 = new A4_Qatar_CashBill();
                a4.Autoprint();
            } else if ((Global_2.COM_Name.matches("DNA Automation") && Global_2.S_PageSize == 1 && Global_2.S_FormType == 1 && Global_2.Logo == 1 && Global_2.S_FormType != 5) || (Global_2.COM_Name.matches("Kitchenette & beyond") && Global_2.S_PageSize == 1 && Global_2.S_FormType == 1 && Global_2.Logo == 1 && Global_2.S_FormType != 5)) {
                System.out.println("Global.COM_Name.matches(DNA Automation) || Global.COM_Name.matches(Kitchenette & beyond) && Global.S_FormType == 1 && Global.Logo == 1 != 4");
                FormGST_CLogo_TT_A4 a4 = new FormGST_CLogo_TT_A4();
                a4.Autoprint();
            } else if ((Global_2.COM_Name.matches("DNA Automation") && Global_2.S_PageSize == 1) || (Global_2.COM_Name.matches("Kitchenette & beyond") && Global_2.S_PageSize == 1 && Global_2.S_FormType == 2 && Global_2.Logo == 1 && Global_2.S_FormType != 5)) {
                System.out.println("Global.COM_Name.matches(DNA Automation) || Global.COM_Name.matches(Kitchenette & beyond) && Global.S_FormType == 2 && Global.Logo == 1 != 4");
                FormGST_CLogo_TT_A4 a4 = new FormGST_CLogo_TT_A4();
                a4.Autoprint();
            } else if ((Global_2.COM_Name.matches("DNA Automation") && Global_2.S_PageSize == 1) || (Global_2.COM_Name.matches("Kitchenette & beyond") && Global_2.S_PageSize == 1 && Global_2.S_FormType == 3 && Global_2.Logo == 1 && Global_2.S_FormType != 5)) {
                System.out.println("Global.COM_Name.matches(DNA Automation) || Global.COM_Name.matches(Kitchenette & beyond) && Global.S_FormType == 3 && Global.Logo == 1 != 4");
                FormGST_CLogo_TT_A4 a4 = new FormGST_CLogo_TT_A4();
                a4.Autoprint();
            } else if ((Global_2.COM_Name.trim().matches("ALWYN TRADING CO.") && Global_2.S_FormType == 1) || (Global_2.S_FormType == 4 && Global_2.Logo == 1)) {
                System.out.println("Global.COM_Name.trim().matches(\"ALWYN TRADING COMPANY\") && Global.S_FormType == 1 || Global.S_FormType == 4 && Global.Logo == 1");
                FormGST_LLogo_TT_A4_TCS a4 = new FormGST_LLogo_TT_A4_TCS();
                a4.Autoprint();
            } else if ((Global_2.COM_Name.trim().matches("ALWYN TRADING CO.") && Global_2.S_FormType == 2) || (Global_2.S_FormType == 5 && Global_2.Logo == 1)) {
                FormGST_LLogo_TT_A4_TCS a4 = new FormGST_LLogo_TT_A4_TCS();
                a4.Autoprint();
            } else if ((Global_2.COM_Name.trim().matches("ALWYN TRADING CO.") && Global_2.S_FormType == 3 && Global_2.Logo == 1)) {
                FormGST_LLogo_TT_A4_TCS a4 = new FormGST_LLogo_TT_A4_TCS();
                a4.Autoprint();
            } else if ((Global_2.COM_Name.trim().matches("InFine Solutions") && Global_2.S_FormType == 1)) {
                System.out.println("InFine_GST_Invoice");
                InFine_GST_Invoice a4 = new InFine_GST_Invoice();
                a4.Autoprint();
            } else if ((Global_2.COM_Name.trim().matches("InFine Solutions") && Global_2.S_FormType == 2)) {
                System.out.println("InFine_Invoive_Bill");
                InFine_Invoive_Bill a4 = new InFine_Invoive_Bill();
                a4.Autoprint();
            } else if ((Global_2.COM_Name.trim().matches("InFine Solutions") && Global_2.S_FormType == 3)) {
                System.out.println("InFine_Bill");
                InFine_Bill a4 = new InFine_Bill();
                a4.Autoprint();
            } else if ((Global_2.COM_Name.trim().matches("InFine Solutions") && Global_2.S_FormType == 4)) {
                System.out.println("InFine_Quotation");
                InFine_Quotation a4 = new InFine_Quotation();
                a4.Autoprint();
            } else if ((Global_2.COM_Name.trim().matches("InFine Solutions") && Global_2.S_FormType == 5)) {
                GST_A4_INFINE_NIGST a4 = new GST_A4_INFINE_NIGST();
                a4.Autoprint();
            } else if ((Global_2.COM_Name.trim().matches("InFine Solutions") && Global_2.S_FormType == 6)) {
                InFine_Receipt a4 = new InFine_Receipt();
                a4.Autoprint();
            } else if ((Global_2.COM_Name.trim().matches("InFine Solutions") && Global_2.S_FormType == 7)) {
                InFine_Statement a4 = new InFine_Statement();
                a4.Autoprint();

            } else if (Global_2.COM_Name.matches("APNA BAZAAR") && Global_2.S_FormType == 1 && Global_2.Logo == 1 && Global_2.Emblem == 1) {
                System.out.println("GST_3Inches_MRP_C_S_Apnabazar");
                GST_3Inches_MRP_C_S_Apnabazar a4 = new GST_3Inches_MRP_C_S_Apnabazar();
                a4.Autoprint();
            } else if (Global_2.COM_Name.matches("APNA BAZAAR") && Global_2.S_FormType == 2 && Global_2.Logo == 1 && Global_2.Emblem == 1) {
                System.out.println("SUPERMARKET GST_3Inches_MRP_C_S_Apnabazar 2");
                GST_3Inches_MRP_C_S_Apnabazar a4 = new GST_3Inches_MRP_C_S_Apnabazar();
                a4.Autoprint();
            } else if (Global_2.COM_Name.matches("APNA BAZAAR") && Global_2.S_FormType == 3 && Global_2.Logo == 1 && Global_2.Emblem == 1) {
                System.out.println("SUPERMARKET GST_3Inches_MRP_C_S_Apnabazar 3");
                GST_3Inches_MRP_C_S_Apnabazar a4 = new GST_3Inches_MRP_C_S_Apnabazar();
                a4.Autoprint();
            } else if (Global_2.COM_Name.matches("KMA-SUPERMARKET") && Global_2.S_FormType == 1 && Global_2.Logo == 1 && Global_2.Emblem == 1) {
                System.out.println("SUPERMARKET KMA 1");
                FormGST_SuperMrkt_3Inches_MRP a4 = new FormGST_SuperMrkt_3Inches_MRP();
                a4.Autoprint();
            } else if (Global_2.COM_Name.matches("KMA-SUPERMARKET") && Global_2.S_FormType == 2 && Global_2.Logo == 1 && Global_2.Emblem == 1) {
                System.out.println("SUPERMARKET KMA 2 GST_3Inches_KMA_MRP");
                GST_3Inches_KMA_MRP a4 = new GST_3Inches_KMA_MRP();
                a4.Autoprint();
            } else if (Global_2.COM_Name.matches("KMA-SUPERMARKET") && Global_2.S_FormType == 3 && Global_2.Logo == 1 && Global_2.Emblem == 1) {
                System.out.println("SUPERMARKET KMA 3 ");
                GST_3Inches_KMA_MRP a4 = new GST_3Inches_KMA_MRP();
                a4.Autoprint();
            } else if (Global_2.COM_Name.matches("COCHIN TYRES") && Global_2.S_PageSize == 1 && Global_2.Logo == 1 && Global_2.Emblem == 2 && Global_2.S_Tax == 1) {
                System.out.println("COCHIN TYRES");
                if (Global_2.S_TaxAmt == 1) {
                    System.out.println("FormHead_Com_T_Unit_Q_Gross_A4 Logo");
                    FormHead_Com_T_TAmt_Unit_Q_Gross_A4 Frm8 = new FormHead_Com_T_TAmt_Unit_Q_Gross_A4();
                    Frm8.Autoprint();
                } else if (Global_2.S_TaxAmt == 2) {
                    System.out.println("FormHead_Com_T_Unit_Q_Gross_A4 Logo");
                    CochinTyres_Com_T_Unit_Q_Gross_A4 Frm8 = new CochinTyres_Com_T_Unit_Q_Gross_A4();
                    Frm8.Autoprint();
                }
            } else if (Global_2.COM_Name.matches("COCHIN TYRES") && Global_2.S_PageSize == 1 && Global_2.Logo == 1 && Global_2.Emblem == 2 && Global_2.S_Tax == 2) {
                System.out.println("Estimate_A4_Without_Tax ");
                System.out.println("COCHIN TYRES");
                CochinTyres_Estimate_A4_Without_Tax Frm8 = new CochinTyres_Estimate_A4_Without_Tax();
                Frm8.Autoprint();
            } else if (Global_2.COM_Name.matches("Blue Berry") && Global_2.S_PageSize == 4 && Global_2.Logo == 1 && Global_2.Emblem == 1) {
                System.out.println("Blue Berry");
                BlueBerry_Logo_GST A4 = new BlueBerry_Logo_GST();
                A4.Autoprint();
            } else if (Global_2.COM_Name.matches("ALAYAM SOLAR POWER TECH")) {
                System.out.println("ALAYAM SOLAR POWER TECH Estimate_A4_Without_Tax_Alayam");
                Estimate_A4_Without_Tax_Alayam A4 = new Estimate_A4_Without_Tax_Alayam();
                A4.Autoprint();
            } else if ((Global_2.COM_Name.matches("CARE SYSTEMS")) && Global_2.S_FormType != 4) {
                System.out.println("CARE_SYSTEMS_GST_Com_T_TAmt_Unit_Q_Gross_A4");
                CARE_SYSTEMS A4 = new CARE_SYSTEMS();
                A4.Autoprint();
            } else if ((Global_2.COM_Name.matches("Pee Pee Agencies") && Global_2.S_FormType != 5 && Global_2.S_FormType != 6 && Global_2.S_FormType != 7)) {
                System.out.println("Pee Pee Agencies");
                GST_A4_MRP_Pee A4 = new GST_A4_MRP_Pee();
                A4.Autoprint();
            } else if ((Global_2.COM_Name.matches("Pee Pee Agencies") && Global_2.S_FormType == 5)) {
                System.out.println("Pee Pee Agencies");
                GST_A4_MRP_Pee_Estimate A4 = new GST_A4_MRP_Pee_Estimate();
                A4.Autoprint();
            } else if ((Global_2.COM_Name.matches("Pee Pee Agencies") && Global_2.S_FormType == 6)) {
                System.out.println("Pee Pee Agencies");
                GST_A4_MRP_Pee_Rent A4 = new GST_A4_MRP_Pee_Rent();
                A4.Autoprint();
            } else if ((Global_2.COM_Name.matches("Pee Pee Agencies") && Global_2.S_FormType == 7)) {
                System.out.println("Pee Pee Agencies Acknowledgment_LUT_A4");
                Acknowledgment_LUT_A4 A4 = new Acknowledgment_LUT_A4();
                A4.Autoprint();
            } else if (((Global_2.COM_Name.matches("DNA Automation") || (Global_2.COM_Name.matches("CARE SYSTEMS") && Global_2.S_PageSize == 2 && Global_2.S_FormType == 4)) || (Global_2.S_FormType == 5 && Global_2.Logo == 2))) {
                System.out.println("DNA Automation || CARE SYSTEMS && Global.S_FormType == 2 && Global.Logo == 2");
                GST_Service_A4_Half a4 = new GST_Service_A4_Half();
                a4.Autoprint();
            } else if ((Global_2.COM_Name.matches("Bobby Brown") && Global_2.Logo == 2)) {
                System.out.println("DNA Automation ||Global.S_FormType == 2 && Global.Logo == 2");
                GST_3Inches_BobyBrown_C_S_Category a4 = new GST_3Inches_BobyBrown_C_S_Category();
                a4.Autoprint();
            } else if ((Global_2.COM_Name.matches("FATHIMA MATHA")) || (Global_2.COM_Name.matches("SPAN")) || (Global_2.COM_Name.matches("LAKSHMI INDUSTRIES") && Global_2.Logo == 2)) {
                System.out.println("Compounding........");
                if (Global_2.S_PageSize == 1) {
                    System.out.println("GST_A4_Compounding_Big");
                    GST_A4_Compounding_Big a4 = new GST_A4_Compounding_Big();
                    a4.Autoprint();
                } else if (Global_2.S_PageSize == 2) {
                    System.out.println("GST_A4_Half_Full_Compounding");
                    GST_A4_Half_Full_Compounding a4 = new GST_A4_Half_Full_Compounding();
                    a4.Autoprint();
                }
            } else if ((Global_2.S_PageSize == 1 && Global_2.COM_Name.matches("AEGIS BUILD CARE SOLUTIONS")) || (Global_2.COM_Name.matches("B.Tech Trading & Contractors") && Global_2.Logo == 2 && Global_2.Emblem == 2 && Global_2.S_Tax == 1)) {
                System.out.println("AEGIS BUILD CARE SOLUTIONS");
                if (Global_2.S_Tax == 1 && Global_2.S_TaxAmt == 2) {
                    System.out.println("GST_A4_S_C_GST_AEGIS");
                    GST_A4_S_C_GST_AEGIS a4 = new GST_A4_S_C_GST_AEGIS();
                    a4.Autoprint();
                } else {
                    System.out.println("GST_A4_MRP_AutoLant_Common");
                    GST_A4_MRP_AutoLant_Common a4 = new GST_A4_MRP_AutoLant_Common();
                    a4.Autoprint();
                }
            } else if (Global_2.S_PageSize == 1 && Global_2.COM_Name.matches("4S DISTRIBUTORS") && Global_2.Logo == 2 && Global_2.Emblem == 2 && Global_2.S_Tax == 1) {
                System.out.println("4S DISTRIBUTORS");
                System.out.println("GST_A4_S_C_GST_4S");
                GST_A4_S_C_GST_4S a4 = new GST_A4_S_C_GST_4S();
                a4.Autoprint();
            } else if (Global_2.S_PageSize == 1 && Global_2.COM_Name.matches("KALLOOR STORES") && Global_2.Logo == 2 && Global_2.Emblem == 2 && Global_2.S_Tax == 1) {
                System.out.println("KALLOOR STORES");
                System.out.println("KalloorStore_GST_A4_28052018");
                KalloorStore_GST_A4_28052018 a4 = new KalloorStore_GST_A4_28052018();
                a4.Autoprint();
            } else if (Global_2.S_PageSize == 1 && Global_2.COM_Name.matches("WECare Trading Co.") && Global_2.Logo == 1 && Global_2.Emblem == 1 && Global_2.S_Tax == 1) {
                System.out.println("WECare Trading Co.");
                System.out.println("WeCare_GST_A4_Compounding_MRP_Logo");
                WeCare_GST_A4_Compounding_MRP_Logo a4 = new WeCare_GST_A4_Compounding_MRP_Logo();
                a4.Autoprint();
            } else if ((Global_2.S_PageSize == 1 && Global_2.COM_Name.trim().matches("Avanthika Churidar Collections") && Global_2.Logo == 1 && Global_2.Emblem == 1 && Global_2.GST == 1)) {
                System.out.println("Avanthika Churidar Collections");
                System.out.println("Compounding_GST_A4_AVANTIKA");
                Compounding_GST_A4_AVANTIKA a4 = new Compounding_GST_A4_AVANTIKA();
                a4.Autoprint();
            } else if (Global_2.S_PageSize == 1 && Global_2.S_FormType == 4 && Global_2.Logo == 2 && Global_2.Emblem == 2) {
                System.out.println("GST_A4_ServiceBill");
                GST_A4_ServiceBill a4 = new GST_A4_ServiceBill();
                a4.Autoprint();
            } else if (Global_2.S_PageSize == 2 && Global_2.S_FormType == 4 && Global_2.Logo == 2 && Global_2.Emblem == 2) {
                System.out.println("GST_Service_A4_Half_AEGIS");
                GST_Service_A4_Half_AEGIS a4 = new GST_Service_A4_Half_AEGIS();
                a4.Autoprint();
            } else if (Global_2.S_PageSize == 1 && Global_2.Logo == 2 && Global_2.Emblem == 1 && Global_2.S_Tax == 1) {
                System.out.println("FormGST_LEmblem_NoGross_A4");
                FormGST_LEmblem_NoGross_A4 A4 = new FormGST_LEmblem_NoGross_A4();
                A4.Autoprint();
            } else if (Global_2.S_PageSize == 1 && Global_2.Logo == 2 && Global_2.Emblem == 2 && Global_2.S_Tax == 1) {

                if (Global_2.S_TaxAmt == 1) {
                    if (Global_2.COM_Name.matches("MANAKKIL BUILDWARE") || Global_2.COM_Name.matches("JESSICA CREATION") || Global_2.COM_Name.matches("PM CREATION")) {
                        System.out.println("GST_A4_Auto_Footer_NIGST");
                        GST_A4_Auto_Footer_NIGST Frm8 = new GST_A4_Auto_Footer_NIGST();
                        Frm8.Autoprint();
                    } else if (Global_2.intBranch == 1) {
                        System.out.println("GST_A4_Auto_Footer_Branch_NIGST");
                        GST_A4_Auto_Footer_Branch_NIGST Frm8 = new GST_A4_Auto_Footer_Branch_NIGST();
                        Frm8.Autoprint();
                    } else if (Global_2.intBranch == 2) {
                        System.out.println("GST_A4_Auto_Footer_NIGST_HSNWise");
                        GST_A4_Auto_Footer_NIGST_HSNWise Frm8 = new GST_A4_Auto_Footer_NIGST_HSNWise();
                        Frm8.Autoprint();
                    } else {
                        System.out.println("GST_A4_Auto_Footer_NIGST");
                        GST_A4_Auto_Footer_NIGST Frm8 = new GST_A4_Auto_Footer_NIGST();
                        Frm8.Autoprint();
                    }
                } else if (Global_2.S_TaxAmt == 2) {
                    System.out.println("FormHead_Com_T_Unit_Q_Gross_A4");
                    if (Global_2.COM_Name.matches("MANAKKIL BUILDWARE")) {
                        System.out.println("GST_A4_Auto_Footer_NIGST");
                        GST_A4_Auto_Footer_NIGST Frm8 = new GST_A4_Auto_Footer_NIGST();
                        Frm8.Autoprint();
                    } else {
                        System.out.println("GST_A4_MRP_AutoLant_Common");
                        GST_A4_MRP_AutoLant_Common Frm8 = new GST_A4_MRP_AutoLant_Common();
                        Frm8.Autoprint();
                    }
                }
            } else if (Global_2.S_PageSize == 1 && Global_2.Logo == 2 && Global_2.Emblem == 2 && Global_2.S_Tax == 2 && Global_2.GST == 2) {
                System.out.println("Estimate_A4_Without_Tax ");
                Estimate_A4_Without_Tax Frm8 = new Estimate_A4_Without_Tax();
                Frm8.Autoprint();
            } else if (Global_2.S_PageSize == 1 && Global_2.Logo == 2 && Global_2.Emblem == 2 && Global_2.S_Tax == 2 && Global_2.GST == 1) {
                System.out.println("GST_A4_BillOfSupply ");
                System.out.println("GST_A4_Compounding_Big");
                GST_A4_Compounding_Big a4 = new GST_A4_Compounding_Big();
                a4.Autoprint();
            } else if (Global_2.S_PageSize == 2 && Global_2.Logo == 2 && Global_2.Emblem == 2 && Global_2.GST == 1 && Global_2.S_Tax == 1) {
                System.out.println("Global.S_PageSize == 2 + Global.Logo == 2 + Global.Emblem == 2 + Global.S_Tax == 1");
                if (Global_2.S_TaxAmt == 1) {
                    System.out.println("GST_A4_half ");
                    GST_A4_half Frm8 = new GST_A4_half();
                    Frm8.Autoprint();
                } else if (Global_2.S_TaxAmt == 2) {
                    System.out.println("GST_A4_half ");
                    GST_A4_half Frm8 = new GST_A4_half();
                    Frm8.Autoprint();
                }
            } else if (Global_2.S_PageSize == 7 && Global_2.Logo == 2 && Global_2.Emblem == 2 && Global_2.GST == 1) {
                System.out.println("GST_A4_Half_Full_AutoFooter");
                GST_A4_Half_Full_AutoFooter Frm8 = new GST_A4_Half_Full_AutoFooter();
                Frm8.Autoprint();
            } else if (Global_2.S_PageSize == 2 && Global_2.Logo == 2 && Global_2.Emblem == 2 && Global_2.S_Tax == 2) {
                System.out.println("Estimate_HalfA4_WithoutTax ");
                Estimate_HalfA4_WithoutTax Frm8 = new Estimate_HalfA4_WithoutTax();
                Frm8.Autoprint();
            } else if (Global_2.S_PageSize == 3 && Global_2.Logo == 2 && Global_2.Emblem == 2 && Global_2.S_Tax == 1 && Global_2.setPrintType == 2 && (Global_2.P_SalesId == 0 || Global_2.P_SalesId == 9)) {
                if (Global_2.S_TaxAmt == 3) {
                    System.out.println("GST_3Inches_KMA_MRP Global.S_TaxAmt == 3 ");
                    GST_3Inches_KMA_MRP Frm8 = new GST_3Inches_KMA_MRP();
                    Frm8.Autoprint();
                } else if (Global_2.S_TaxAmt == 2) {
                    System.out.println("GST_3Inches_GST");
                    GST_3Inches_GST Frm8 = new GST_3Inches_GST();
                    Frm8.Autoprint();
                } else if (Global_2.S_TaxAmt == 1) {
                    System.out.println("GST_3Inches_C_S Jaiva");
                    GST_3Inches_C_S Frm8 = new GST_3Inches_C_S();
                    Frm8.Autoprint();
                } else {
                    GST_3Inches_Hotels Frm8 = new GST_3Inches_Hotels();
                    Frm8.Autoprint();
                }
            } else if (Global_2.S_PageSize == 3 && Global_2.Logo == 2 && Global_2.Emblem == 2 && Global_2.S_Tax == 1 && Global_2.setPrintType == 2 && Global_2.P_SalesId == 10) {
                if (Global_2.S_SalesType == 1) {
                    System.out.println("GST_3Inches_POS_UnitPrice_MRP Global.S_TaxAmt == 3 ");
                    GST_3Inches_POS_UnitPrice_MRP Frm8 = new GST_3Inches_POS_UnitPrice_MRP();
                    Frm8.Autoprint();
                } else if (Global_2.S_SalesType == 2) {
                    System.out.println("GST_3Inches_KMA_MRP Global.S_TaxAmt == 3 ");
                    GST_3Inches_KMA_MRP Frm8 = new GST_3Inches_KMA_MRP();
                    Frm8.Autoprint();
                } else if (Global_2.S_SalesType == 3) {

                    GST_3Inches_POS_GSTper_MRP_Max4U a4 = new GST_3Inches_POS_GSTper_MRP_Max4U();
                    a4.Autoprint();
                } else if (Global_2.S_SalesType == 4) {
                    System.out.println("GST_3Inches_POS_UnitPrice_MRP_GTotal_By.........");
                    GST_3Inches_POS_UnitPrice_MRP_GTotal_By a4 = new GST_3Inches_POS_UnitPrice_MRP_GTotal_By();
                    a4.Autoprint();
                } else if (Global_2.S_TaxAmt == 2) {
                    System.out.println("GST_3Inches_GST");
                    GST_3Inches_GST Frm8 = new GST_3Inches_GST();
                    Frm8.Autoprint();
                } else if (Global_2.S_TaxAmt == 1) {
                    System.out.println("GST_3Inches_C_S Jaiva");
                    GST_3Inches_C_S Frm8 = new GST_3Inches_C_S();
                    Frm8.Autoprint();
                } else {
                    GST_3Inches_Hotels Frm8 = new GST_3Inches_Hotels();
                    Frm8.Autoprint();
                }
            } else if (Global_2.S_PageSize == 3 && Global_2.Logo == 2 && Global_2.Emblem == 2 && Global_2.S_Tax == 1 && Global_2.setPrintType == 2 && Global_2.P_SalesId == 7) {
                System.out.println("GST_3Inches_C_S_Bonus");
                GST_3Inches_C_S_Bonus Frm8 = new GST_3Inches_C_S_Bonus();
                Frm8.Autoprint();
            } else if (Global_2.S_PageSize == 5 && Global_2.Logo == 2 && Global_2.Emblem == 2 && Global_2.S_Tax == 1 && Global_2.setPrintType == 5) {
                if (Global_2.S_TaxAmt == 2) {
                    System.out.println("Form8_8B_8Inches_new ");
                }
            } else if (Global_2.S_PageSize == 2 && Global_2.Logo == 2 && Global_2.Emblem == 2 && Global_2.S_Tax == 1 && Global_2.setPrintType == 5) {
                if (Global_2.S_TaxAmt == 2) {
                    System.out.println("Form8_8B_8Inches_new ");
                }
            } else if (Global_2.S_PageSize == 6 && Global_2.S_FormType == 1 && Global_2.Logo == 2 && Global_2.Emblem == 2 && Global_2.GST == 1) {
                Print_A5_GST_Mankl prn = new Print_A5_GST_Mankl();
                prn.Autoprint();
            } else if (Global_2.S_PageSize == 6 && Global_2.S_FormType == 2 && Global_2.Logo == 2 && Global_2.Emblem == 2 && Global_2.GST == 1) {
                Print_A5_GST_Mankl prn = new Print_A5_GST_Mankl();
                prn.Autoprint();
            } else if (Global_2.S_PageSize == 6 && Global_2.S_FormType == 3 && Global_2.Logo == 2 && Global_2.Emblem == 2 && Global_2.GST == 1) {
                Print_A5_GST_Mankl prn = new Print_A5_GST_Mankl();
                prn.Autoprint();
            } else if (Global_2.S_PageSize == 1 && Global_2.S_FormType == 6 && Global_2.Logo == 1 && Global_2.Emblem == 1 && Global_2.GST == 1) {
                GST_A4_Estimate_Retail prn = new GST_A4_Estimate_Retail();
                prn.Autoprint();
            } else if (Global_2.S_PageSize == 1 && Global_2.S_FormType == 7 && Global_2.Logo == 1 && Global_2.Emblem == 1 && Global_2.GST == 2) {
                GST_A4_Estimate_WholeSale prn = new GST_A4_Estimate_WholeSale();
                prn.Autoprint();
            } else if (Global_2.S_PageSize == 1 && Global_2.S_FormType == 8 && Global_2.Logo == 1 && Global_2.Emblem == 1 && Global_2.GST == 2) {
                Acknowledgment_LUT_A4 prn = new Acknowledgment_LUT_A4();
                prn.Autoprint();
            }
            else if (Global_2.Logo == 3 && Global_2.Emblem == 3 && Global_2.GST == 2) {
                System.out.println("Compounding........");
                if (Global_2.S_PageSize == 1) {
                    System.out.println("GST_A4_Compounding_Big........");
                    GST_A4_Compounding_Big a4 = new GST_A4_Compounding_Big();
                    a4.Autoprint();
                } else if (Global_2.S_PageSize == 2) {
                    System.out.println("GST_A4_Half_Full_Compounding......");
                    GST_A4_Half_Full_Compounding a4 = new GST_A4_Half_Full_Compounding();
                    a4.Autoprint();
                } else if (Global_2.S_PageSize == 3) {
                    System.out.println("Compounding_3inch.....");
                    Compounding_3inch prn = new Compounding_3inch();
                    prn.Autoprint();
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }

    }

    /**
     * Standalone entry point. StateId and COM_Name must be loaded before Inventory_Print_Bill,
     * because the line query embeds StateId and the dispatch chain matches on COM_Name. FIN_ID and
     * COM_ID are not set here and keep whatever values Global_2 already holds.
     */
    public static void main(String args[]) {
        // Sample settings: bill 1 of form type 1; the company's name and state are read as a login reads them
        Global_2.BILL_NO = "1";
        Global_2.Prn_FormTypeId = "1";
        try {
            // Copies the login settings into InfineLib_2 before the DbConn below is built,
            // mirroring the start of Inventory_Print_Bill.
            InfineLib_2.DatabaseName = Global_2.DatabaseName;
            InfineLib_2.localhost = Global_2.localhost;
            InfineLib_2.DUName = Global_2.UName;
            InfineLib_2.DPwd = Global_2.UPwd;
            // Uses a bound parameter for the company id, unlike the string-built queries in
            // Inventory_Print_Bill.
            PreparedStatement ps = new DbConn().connection.prepareStatement("select ComName,StateId from company where CompanyId=?");
            ps.setString(1, Global_2.COM_ID);
            ResultSet rs = ps.executeQuery();
            // If no company row matches, COM_Name and StateId keep their earlier values and
            // printing is still attempted with them.
            if (rs.next()) {
                Global_2.COM_Name = rs.getString("ComName");
                Global_2.StateId = rs.getInt("StateId");
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
        // Runs the print on a new instance, which opens its own DbConn.
        new Inventory_Print_Bill_GST().Inventory_Print_Bill();
    }
}
