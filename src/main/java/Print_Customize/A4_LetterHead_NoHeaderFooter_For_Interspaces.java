package Print_Customize;

import Print_ForAll.FormHead_Com_T_TAmt_Unit_Q_Gross_A4;

/** A sales-bill layout; it prints as FormHead_Com_T_TAmt_Unit_Q_Gross_A4. */
public class A4_LetterHead_NoHeaderFooter_For_Interspaces extends FormHead_Com_T_TAmt_Unit_Q_Gross_A4 {
}
