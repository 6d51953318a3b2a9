package Print_Customize;

import Print_ForAll.FormHead_Com_T_TAmt_Unit_Q_Gross_A4;

/** A sales-bill layout; it prints as FormHead_Com_T_TAmt_Unit_Q_Gross_A4. */
public class KalloorStore_GST_A4_28052018 extends FormHead_Com_T_TAmt_Unit_Q_Gross_A4 {
}
