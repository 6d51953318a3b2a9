-- Tables and views that the program's SQL reads, with only the columns it reads.
-- Amounts, rates and quantities of Sales and Salesdetails are text, as the print query's casts expect.

CREATE TABLE company (CompanyId int PRIMARY KEY, ComName varchar(200), Add1 varchar(200), Add2 varchar(200), Add3 varchar(200),
    Pincode varchar(20), Email varchar(100), PhOff varchar(50), Mobile varchar(50), PhRes varchar(50), Website varchar(100),
    GSTIN varchar(30), DLNo varchar(50), CSTNo varchar(50), FSSAINo varchar(50), StateId int);
CREATE TABLE State (StateId int PRIMARY KEY, SName varchar(100), SCode varchar(10));
CREATE TABLE bank (BankName varchar(100), Branch varchar(100), AcNo varchar(50), IFSC varchar(20), DefaultBnk int, CompanyId int);
CREATE TABLE privilege (Thankyou varchar(500));

CREATE TABLE formtype (FormID int PRIMARY KEY, FormName varchar(100));
CREATE TABLE BillType (Id int PRIMARY KEY, BillType varchar(50));
CREATE TABLE Settings (id int PRIMARY KEY, PrintServiceId int, PrinterName varchar(200), FormType int, PageSize int, Copies int,
    Bank int, Terms int, Declaration int, Logo int, LogoPath varchar(500), SmallLogo varchar(500), Emblem int, Tax int, TaxAmt int,
    GST int, Vehicle int, DirectPrint int, PrintType int, TermsAndCondition varchar(2000), FinYearID int, Branch int, SalesType int,
    CompanyId int);

CREATE TABLE Unit (UnitId int PRIMARY KEY, UnitName varchar(50));
CREATE TABLE Brand (BrandId int PRIMARY KEY, B_Code varchar(50), B_Name varchar(200), B_Under int, CompanyId int);
CREATE TABLE Category (CategoryId int PRIMARY KEY, C_Code varchar(50), C_Name varchar(200), C_Under int, CompanyId int);
CREATE TABLE Item (ItemId int PRIMARY KEY, ItemCode varchar(50), ItemName varchar(200), HSN varchar(20), BrandName int, Category int,
    S_U_Value int, SalesUnit varchar(50), P_Rate decimal(18,2), SalesRate decimal(18,2), Com_Code varchar(50), Vehicle int,
    I_Value int, M_Level decimal(18,2), CompanyId int);
CREATE TABLE Item_Batch (Item_BId int PRIMARY KEY, ItemId int, BatchNo varchar(50), Barcode varchar(50), ExpiryDate date,
    Qty decimal(18,2), CP decimal(18,2), BP decimal(18,2), WP decimal(18,2), P_Rate decimal(18,2), SalesRate decimal(18,2),
    MRP decimal(18,2), CompanyId int, FinYearId int);
CREATE TABLE Item_Medical (ItemId int, BatchNo varchar(50), ExpiryDate date, Qty decimal(18,2), P_Rate decimal(18,2),
    SalesRate decimal(18,2), MRPRate decimal(18,2), CompanyId int);
-- Stock movements other than opening stock and sales, summed per batch by the stock view.
CREATE TABLE Stock_Movement (Item_BId int, PurchaseQty decimal(18,2) DEFAULT 0, PurRtrnQty decimal(18,2) DEFAULT 0,
    SalesRtrnQty decimal(18,2) DEFAULT 0, MF_Source_Qty decimal(18,2) DEFAULT 0, MF_Destination_Qty decimal(18,2) DEFAULT 0,
    DamageQty decimal(18,2) DEFAULT 0, Trsfr_From decimal(18,2) DEFAULT 0, Trsfr_To decimal(18,2) DEFAULT 0);

CREATE TABLE Customer (CustomerId int PRIMARY KEY, State int);
CREATE TABLE Sales (BillNo varchar(20), FormType int, SalesDate date, BillType int, SalesType int, PartyID int, PartyName varchar(200),
    DeliveryId int, GroupUnder int, TotalMRP varchar(20), NetAmount varchar(20), Roundoff varchar(20), GrandTotal varchar(20),
    AddDiscount varchar(20), TotalExciseDuty varchar(20), TotalTax varchar(20), Freight varchar(20), P_And_F varchar(20),
    CancelFlag int, CancelDate date, Cess varchar(20), Pre_bal varchar(20), VehicleNo varchar(50), DriverID int,
    DriverName varchar(100), DLNo varchar(50), EditFlag int, PONo varchar(50), CessTotal varchar(20), CurrentDate datetime,
    FinYearId int, CompanyId int);
-- ItemId is an Item_Batch.Item_BId.
CREATE TABLE Salesdetails (BillNo varchar(20), FormType int, slno int, Type varchar(20), SalesCode varchar(50), ItemId int,
    DUnit varchar(20), DQty varchar(20), DUnit1 varchar(20), DQty1 varchar(20), BatchNo varchar(50), SCGST varchar(20),
    SSGST varchar(20), SIGST varchar(20), SalesUnit varchar(20), MRPRate varchar(20), SalesRate varchar(20), Qty varchar(20),
    Total varchar(20), Disc varchar(20), DiscPer varchar(20), SCGSTRs varchar(20), SSGSTRs varchar(20), SIGSTRs varchar(20),
    Cess varchar(20), CessRs varchar(20), CCess decimal(18,2), CCessRs decimal(18,2), MFGCode varchar(50), FinYearId int, CompanyId int);

CREATE TABLE Gender (GenderId int PRIMARY KEY, Gender varchar(20));
CREATE TABLE Hptl_Dctr (DctrId int PRIMARY KEY, DrName varchar(200));
CREATE TABLE Hptl_LabrtryDprmnt (L_DpmntId int PRIMARY KEY, L_DpmntName varchar(200));
CREATE TABLE Hptl_L_TestName (L_TestId int PRIMARY KEY, TestName varchar(200), minValue decimal(18,2), maxValue decimal(18,2),
    minUnit int, maxUnit int);
CREATE TABLE Hptl_OP_Reg (OP_RegId int PRIMARY KEY, OPNo varchar(20), PatientCode varchar(20), PatientName varchar(200), DOB date,
    Age varchar(20), Gender int, BloodGrp varchar(10), MobNo varchar(20), Address1 varchar(200), Address2 varchar(200),
    City varchar(100), State varchar(100), Country varchar(100), Pincode varchar(20), DctrId int);
CREATE TABLE Hptl_Lab_TestBill (Test_BillId int PRIMARY KEY, EntryDate date, OP_RegId int, L_DpmntId int, HeadId int, L_TestId int,
    Cost decimal(18,2), Status int);
CREATE TABLE Hptl_Lab_TestRprt (Test_BillId int, BillNo varchar(20), BillType int, Result float, ResultDate date);
GO

-- One row per sales line; P_Rate is the highest purchase rate of the line's batch.
CREATE VIEW VW_MAX_PRATE_BATCH_SalesDetails AS
SELECT s.SalesDate AS InventoryDate, I.ItemId, I.ItemCode, IB.BatchNo, I.ItemName, I.HSN, C.C_Name AS Category, B.B_Name AS BrandName,
    CAST(sd.SIGST AS float) AS SIGST, CAST(sd.SalesRate AS float) AS SalesRate, CAST(sd.MRPRate AS float) AS MRPRate,
    CAST(sd.Qty AS float) AS SQTY,
    (SELECT MAX(P.P_Rate) FROM Item_Batch P WHERE P.ItemId = IB.ItemId AND P.BatchNo = IB.BatchNo) AS P_Rate,
    sd.CompanyId, sd.FinYearId AS FinyearID
FROM Salesdetails sd
INNER JOIN Sales s ON s.BillNo = sd.BillNo AND s.FormType = sd.FormType AND s.CompanyId = sd.CompanyId AND s.FinYearId = sd.FinYearId
INNER JOIN Item_Batch IB ON IB.Item_BId = sd.ItemId
INNER JOIN Item I ON I.ItemId = IB.ItemId
LEFT JOIN Brand B ON B.BrandId = I.BrandName
LEFT JOIN Category C ON C.CategoryId = I.Category;
GO

-- One row per item batch with its movements and balance.
CREATE VIEW vw_Stockview_Batch_GroupBy_Item_BId AS
SELECT X.*, X.ItemQty + X.PurchaseQty - X.PurRtrnQty - X.SalesQty + X.SalesRtrnQty - X.MF_Source_Qty + X.MF_Destination_Qty
    - X.DamageQty - X.Trsfr_From + X.Trsfr_To AS BQty
FROM (SELECT I.ItemCode, IB.BatchNo, I.ItemName, IB.Barcode, ISNULL(B.B_Name, '') AS Brand, ISNULL(C.C_Name, '') AS Category,
        IB.CP, IB.BP, IB.WP, IB.P_Rate AS p_Rate, IB.MRP, IB.Qty AS ItemQty,
        ISNULL(M.PurchaseQty, 0.00) AS PurchaseQty, ISNULL(M.PurRtrnQty, 0.00) AS PurRtrnQty, ISNULL(S.SalesQty, 0.00) AS SalesQty,
        ISNULL(M.SalesRtrnQty, 0.00) AS SalesRtrnQty, ISNULL(M.MF_Source_Qty, 0.00) AS MF_Source_Qty,
        ISNULL(M.MF_Destination_Qty, 0.00) AS MF_Destination_Qty, ISNULL(M.DamageQty, 0.00) AS DamageQty,
        ISNULL(M.Trsfr_From, 0.00) AS Trsfr_From, ISNULL(M.Trsfr_To, 0.00) AS Trsfr_To, I.M_Level, IB.CompanyId, IB.FinYearId AS FinyearID
    FROM Item_Batch IB
    INNER JOIN Item I ON I.ItemId = IB.ItemId
    LEFT JOIN Brand B ON B.BrandId = I.BrandName
    LEFT JOIN Category C ON C.CategoryId = I.Category
    LEFT JOIN (SELECT Item_BId, SUM(PurchaseQty) AS PurchaseQty, SUM(PurRtrnQty) AS PurRtrnQty, SUM(SalesRtrnQty) AS SalesRtrnQty,
            SUM(MF_Source_Qty) AS MF_Source_Qty, SUM(MF_Destination_Qty) AS MF_Destination_Qty, SUM(DamageQty) AS DamageQty,
            SUM(Trsfr_From) AS Trsfr_From, SUM(Trsfr_To) AS Trsfr_To
        FROM Stock_Movement GROUP BY Item_BId) M ON M.Item_BId = IB.Item_BId
    LEFT JOIN (SELECT ItemId, CAST(SUM(CAST(Qty AS decimal(18,2))) AS decimal(18,2)) AS SalesQty
        FROM Salesdetails GROUP BY ItemId) S ON S.ItemId = IB.Item_BId) X;
GO
