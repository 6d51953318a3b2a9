package InFine_Print;

import Print_ForAll.FormHead_Com_T_TAmt_Unit_Q_Gross_A4;

/** A sales-bill layout; it prints as FormHead_Com_T_TAmt_Unit_Q_Gross_A4. */
public class InFine_GST_Invoice extends FormHead_Com_T_TAmt_Unit_Q_Gross_A4 {
}
