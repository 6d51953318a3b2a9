-- Sample rows for the stand-in database: a company, its print settings, items, bills and a lab report.
INSERT INTO State VALUES (32, 'Kerala', '32'), (29, 'Karnataka', '29');
INSERT INTO company VALUES (1, 'ABC TRADERS', '12 Market Road', 'Ernakulam', 'Kerala', '682001', 'abc@example.com', '0484-2345678',
    '9876543210', '', 'www.example.com', '32ABCDE1234F1Z5', '', '', '', 32);
INSERT INTO bank VALUES ('State Bank', 'MG Road', '1234567890', 'SBIN0001234', 1, 1);
INSERT INTO privilege VALUES ('Thank You, Visit Again');
INSERT INTO formtype VALUES (1, 'TAX INVOICE'), (2, 'ESTIMATE');
INSERT INTO BillType VALUES (1, 'Cash'), (2, 'Credit');
INSERT INTO Settings VALUES (1, 1, 'PNG Printer', 1, 1, 1, 1, 1, 2, 2, '', '', 2, 1, 1, 1, 1, 1, 1,
    'Goods once sold will not be taken back', 1, 0, 0, 1);

INSERT INTO Unit VALUES (1, 'Nos'), (2, 'Kg'), (3, 'g/dL'), (4, 'mg/dL');
INSERT INTO Brand VALUES (1, 'B01', 'Cipla', 0, 1), (2, 'B02', 'Sun Pharma', 0, 1);
INSERT INTO Category VALUES (1, 'C01', 'Tablets', 0, 1), (2, 'C02', 'Syrups', 0, 1);
INSERT INTO Item VALUES (1, 'I001', 'Paracetamol 500', '3004', 1, 1, 1, 'Nos', 20, 25, '', 0, 1, 5, 1),
    (2, 'I002', 'Cough Syrup', '3004', 2, 2, 1, 'Nos', 50, 60, '', 0, 1, 20, 1),
    (3, 'I003', 'Vitamin C', '2936', 1, 1, 1, 'Nos', 8, 10, '', 0, 1, 5, 1);
INSERT INTO Item_Batch VALUES (1, 1, 'B1', '890001', '2028-12-31', 100, 19, 20, 21, 20, 25, 30, 1, 1),
    (2, 2, 'S1', '890002', '2028-12-31', 15, 49, 50, 51, 50, 60, 70, 1, 1),
    (3, 3, 'V1', '890003', '2028-12-31', 30, 7, 8, 9, 8, 10, 12, 1, 1),
    (4, 1, 'B2', '890004', '2028-12-31', 50, 21, 22, 23, 22, 25, 30, 1, 1);
INSERT INTO Item_Medical SELECT ItemId, BatchNo, ExpiryDate, Qty, P_Rate, SalesRate, MRP, CompanyId FROM Item_Batch;
INSERT INTO Stock_Movement (Item_BId, PurchaseQty, SalesRtrnQty, DamageQty) VALUES (1, 20, 1, 2);

INSERT INTO Customer VALUES (1, 32), (2, 29);
-- Bill 1, today: three lines; bill 2, today: the second batch of Paracetamol; bills 3 and 4 in January 2026.
INSERT INTO Sales (BillNo, FormType, SalesDate, BillType, SalesType, PartyID, PartyName, NetAmount, Roundoff, GrandTotal, AddDiscount,
    TotalTax, CancelFlag, VehicleNo, DriverName, DLNo, CessTotal, FinYearId, CompanyId) VALUES
    ('1', 1, CURRENT_DATE, 1, 1, 1, 'Ravi Kumar', '310.00', '-0.20', '340.00', '0', '30.20', 0, 'KL-07-AB-1234', 'Joseph', 'DL-55', '0', 1, 1),
    ('2', 1, CURRENT_DATE, 1, 1, 2, 'Suresh', '50.00', '0', '56.00', '0', '6.00', 0, '', '', '', '0', 1, 1),
    ('3', 1, '2026-01-10', 1, 1, 1, 'Ravi Kumar', '50.00', '0', '52.50', '0', '2.50', 0, '', '', '', '0', 1, 1),
    ('4', 1, '2026-01-20', 1, 1, 1, 'Ravi Kumar', '30.00', '0', '31.50', '0', '1.50', 0, '', '', '', '0', 1, 1);
INSERT INTO Salesdetails (BillNo, FormType, slno, ItemId, BatchNo, SCGST, SSGST, SIGST, MRPRate, SalesRate, Qty, Total, Disc,
    SCGSTRs, SSGSTRs, SIGSTRs, Cess, CessRs, FinYearId, CompanyId) VALUES
    ('1', 1, 1, 1, 'B1', '6', '6', '12', '30', '25', '4', '100', '0', '6', '6', '12', '0', '0', 1, 1),
    ('1', 1, 2, 2, 'S1', '6', '6', '12', '70', '60', '2', '120', '10', '6.60', '6.60', '13.20', '0', '0', 1, 1),
    ('1', 1, 3, 3, 'V1', '2.5', '2.5', '5', '12', '10', '10', '100', '0', '2.50', '2.50', '5', '0', '0', 1, 1),
    ('2', 1, 1, 4, 'B2', '6', '6', '12', '30', '25', '2', '50', '0', '3', '3', '6', '0', '0', 1, 1),
    ('3', 1, 1, 3, 'V1', '2.5', '2.5', '5', '12', '10', '5', '50', '0', '1.25', '1.25', '2.50', '0', '0', 1, 1),
    ('4', 1, 1, 3, 'V1', '2.5', '2.5', '5', '12', '10', '3', '30', '0', '0.75', '0.75', '1.50', '0', '0', 1, 1);

-- Lab report 1: three results in two departments, and one test without a result.
INSERT INTO Gender VALUES (1, 'Male'), (2, 'Female');
INSERT INTO Hptl_Dctr VALUES (1, 'Dr. Meera');
INSERT INTO Hptl_LabrtryDprmnt VALUES (1, 'HAEMATOLOGY'), (2, 'BIOCHEMISTRY');
INSERT INTO Hptl_L_TestName VALUES (1, 'Complete Blood Count', NULL, NULL, NULL, NULL), (2, 'Haemoglobin', 13, 17, 3, 3),
    (3, 'Blood Sugar Fasting', 70, 110, 4, 4), (4, 'Cholesterol', 0, 200, 4, 4), (5, 'WBC Count', 4000, 11000, 1, 1);
INSERT INTO Hptl_OP_Reg VALUES (1, 'OP100', 'P100', 'Anita Das', '1990-05-01', '36', 2, 'B+', '9000000001', 'Rose Villa', 'MG Road',
    'Kochi', 'Kerala', 'India', '682001', 1);
INSERT INTO Hptl_Lab_TestBill VALUES (1, CURRENT_DATE, 1, 1, 1, 2, 200, 1), (2, CURRENT_DATE, 1, 2, 3, 3, 100, 1),
    (3, CURRENT_DATE, 1, 2, 4, 4, 300, 1), (4, CURRENT_DATE, 1, 1, 1, 5, 150, 0);
INSERT INTO Hptl_Lab_TestRprt VALUES (1, '1', 1, 14.2, CURRENT_DATE), (2, '1', 1, 95, CURRENT_DATE),
    (3, '1', 1, 180, CURRENT_DATE), (4, '1', 1, NULL, CURRENT_DATE);
