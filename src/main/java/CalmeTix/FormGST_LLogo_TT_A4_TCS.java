package CalmeTix;

import Print_ForAll.FormHead_Com_T_TAmt_Unit_Q_Gross_A4;

/** A sales-bill layout; it prints as FormHead_Com_T_TAmt_Unit_Q_Gross_A4. */
public class FormGST_LLogo_TT_A4_TCS extends FormHead_Com_T_TAmt_Unit_Q_Gross_A4 {
}
