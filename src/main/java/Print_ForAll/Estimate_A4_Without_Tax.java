package Print_ForAll;

/** A sales-bill layout; it prints as FormHead_Com_T_TAmt_Unit_Q_Gross_A4. */
public class Estimate_A4_Without_Tax extends FormHead_Com_T_TAmt_Unit_Q_Gross_A4 {
}
