package CalmeTix_A3_SprMrkt;

import Print_ForAll.FormHead_Com_T_TAmt_Unit_Q_Gross_A4;

/** A sales-bill layout; it prints as FormHead_Com_T_TAmt_Unit_Q_Gross_A4. */
public class GST_3Inches_C_S_Bonus extends FormHead_Com_T_TAmt_Unit_Q_Gross_A4 {
}
