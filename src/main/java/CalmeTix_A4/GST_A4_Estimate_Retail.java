package CalmeTix_A4;

import Print_ForAll.FormHead_Com_T_TAmt_Unit_Q_Gross_A4;

/** A sales-bill layout; it prints as FormHead_Com_T_TAmt_Unit_Q_Gross_A4. */
public class GST_A4_Estimate_Retail extends FormHead_Com_T_TAmt_Unit_Q_Gross_A4 {
}
