package Inventory_POS;

import Print_ForAll.FormHead_Com_T_TAmt_Unit_Q_Gross_A4;

/** A sales-bill layout; it prints as FormHead_Com_T_TAmt_Unit_Q_Gross_A4. */
public class GST_3Inches_POS_GSTper_MRP_Max4U extends FormHead_Com_T_TAmt_Unit_Q_Gross_A4 {
}
